package c2w.OBD;

import static org.junit.Assert.*;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;
import standin.ObdAdapter;
import standin.SimCar;
import testsupport.Relay;
import testsupport.World;

/** Whole OBD sessions: ObdEngine over ClientSocket to the stand-in adapter, for each adapter type and car protocol. */
public class ObdSessionTest {

    static ObdEngine connect(String url, int type) throws Exception {
        ObdEngine obd = new ObdEngine(2, type);
        obd.start(url);
        World.waitFor(() -> obd.getState() == OBD.MBS_BUSY && obd.getSensorCount() > 0, 20000);
        return obd;
    }

    static ObdEngine session(String kind, String protocol, int type, String id, String protocolName) throws Exception {
        SimCar car = new SimCar();
        ObdEngine obd = connect("socket://127.0.0.1:" + new ObdAdapter(kind, protocol, car).listenTcp(0), type);
        assertEquals(id, obd.getDeviceID());
        assertTrue(obd.getProtocol(), obd.getProtocol().endsWith(protocolName));
        assertEquals("WDB2030461A123456", obd.getVIN());

        // live values follow the car
        World.waitFor(() -> obd.getFirstSensorIdx(0x0C) >= 0
                && Math.abs(obd.getSensorValue(obd.getFirstSensorIdx(0x0C)) - car.rpm()) < 150, 10000);
        assertEquals("/min", obd.getSensorUnit(obd.getFirstSensorIdx(0x0C)));

        obd.refreshDtc();
        World.waitFor(obd::haveDtc, 10000);
        assertEquals(3, obd.getDtcCount());
        assertEquals("P0300;Random/Multiple Cylinder Misfire Detected;stored", obd.getDtc(0).getText());
        assertEquals("P0171;System too Lean (Bank 1);stored", obd.getDtc(1).getText());
        assertEquals("P0420;Catalyst System Efficiency Below Threshold (Bank 1);pending", obd.getDtc(2).getText());

        obd.requestFreezeFrame();
        World.waitFor(() -> obd.haveFF() && obd.getFFSensorCount() == 5, 10000);
        assertEquals(2450.0, obd.getFFSensorValue(obd.getFFSensorIdxList(0x0C)[0]), 0.5);
        assertEquals(62.0, obd.getFFSensorValue(obd.getFFSensorIdxList(0x0D)[0]), 0.5);
        return obd;
    }

    @Test
    public void elm327OnCan11ClearsCodesAndReconnectsAfterADrop() throws Exception {
        World.init();
        SimCar car = new SimCar();
        Relay relay = new Relay(new ObdAdapter("elm327", ObdAdapter.CAN11, car).listenTcp(0));
        ObdEngine obd = connect("socket://127.0.0.1:" + relay.port(), ObdEngine.OBD_ELM);
        assertEquals("ELM327 v1.5", obd.getDeviceID());
        assertEquals("AUTO, ISO 15765-4 (CAN 11/500)", obd.getProtocol());
        assertEquals("WDB2030461A123456", obd.getVIN());
        obd.refreshDtc();
        World.waitFor(() -> obd.haveDtc() && obd.getDtcCount() == 3, 10000);

        obd.clearDtc();
        World.waitFor(() -> obd.haveDtc() && obd.getDtcCount() == 0, 10000);
        assertEquals(0, car.storedCount());
        obd.requestFreezeFrame();
        World.waitFor(obd::haveFF, 10000);
        assertEquals(0, obd.getFFSensorCount());

        relay.drop();
        World.waitFor(() -> obd.getState() == OBD.MBS_CONNECTING, 10000);
        obd.start("socket://127.0.0.1:" + relay.port());
        World.waitFor(() -> obd.getState() == OBD.MBS_BUSY, 20000);
        obd.stop();
    }

    @Test
    public void aResetConnectionGoesBackToConnecting() throws Exception {
        World.init();
        try (ServerSocket adapter = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            ObdEngine obd = new ObdEngine(2, ObdEngine.OBD_ELM);
            obd.start("socket://127.0.0.1:" + adapter.getLocalPort());
            Socket s = adapter.accept();
            s.getInputStream().read(new byte[4]); // ATZ
            s.getOutputStream().write('?');
            Thread.sleep(300); // taken in: the socket reads on
            s.setSoLinger(true, 0);
            s.close(); // reset
            World.waitFor(() -> obd.getState() == OBD.MBS_CONNECTING, 5000);
        }
    }

    @Test
    public void elm327OnIso9141() throws Exception {
        World.init();
        session("elm327", ObdAdapter.ISO9141, ObdEngine.OBD_ELM, "ELM327 v1.5", "ISO 9141-2").stop();
    }

    @Test
    public void carPalOnCan29() throws Exception {
        World.init();
        ObdEngine obd = session("carpal", ObdAdapter.CAN29, ObdEngine.OBD_CPMK3, "CarPal Mk3 v1.0", "(CAN 29/500)");
        assertEquals("CarPal Mk3", obd.getObdType());
        obd.stop();
    }

    @Test
    public void obdKeyOnCan11() throws Exception {
        World.init();
        session("obdkey", ObdAdapter.CAN11, ObdEngine.OBD_OBDKEY, "OBDKey 1.40", "(CAN 11/500)").stop();
    }

    @Test
    public void obdKeyOnCan29() throws Exception {
        World.init();
        session("obdkey", ObdAdapter.CAN29, ObdEngine.OBD_OBDKEY, "OBDKey 1.40", "(CAN 29/500)").stop();
    }

    @Test
    public void obdKeyOnIso9141() throws Exception {
        World.init();
        session("obdkey", ObdAdapter.ISO9141, ObdEngine.OBD_OBDKEY, "OBDKey 1.40", "ISO 9141-2").stop();
    }
}
