package c2w.OBD;

import static org.junit.Assert.*;

import c2w.intercom.Subscriber;
import org.junit.Test;
import standin.ObdAdapter;
import standin.SimCar;
import testsupport.World;

public class ObdSessionTest {

    static ObdEngine connect(String kind, String protocol, int type, SimCar car) throws Exception {
        World.init();
        int port = new ObdAdapter(kind, protocol, car).listenTcp(0);
        ObdEngine obd = new ObdEngine(2, type);
        obd.start("socket://127.0.0.1:" + port);
        World.waitFor(() -> obd.getState() == OBD.MBS_BUSY && obd.getSensorCount() > 0, 20000);
        return obd;
    }

    @Test
    public void elmSessionOnCan11() throws Exception {
        ObdEngine obd = connect("elm327", ObdAdapter.CAN11, ObdEngine.OBD_ELM, new SimCar());
        assertEquals("ELM327 v1.5", obd.getDeviceID());
        System.out.println(obd.getProtocol() + " / " + obd.getVIN() + " / " + obd.getSensorCount());
        for (int n = 0; n < obd.getSensorCount(); n++) System.out.println(obd.getSensorName(n) + "=" + obd.getSensorValueT(n) + obd.getSensorUnit(n));
        obd.refreshDtc();
        World.waitFor(obd::haveDtc, 10000);
        for (int n = 0; n < obd.getDtcCount(); n++) System.out.println(obd.getDtc(n).getText());
        obd.requestFreezeFrame();
        World.waitFor(obd::haveFF, 10000);
        for (int n = 0; n < obd.getFFSensorCount(); n++) System.out.println(obd.getFFSensorName(n) + "=" + obd.getFFSensorValueT(n));
        obd.stop();
    }
}
