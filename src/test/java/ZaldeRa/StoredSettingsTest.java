package ZaldeRa;

import static org.junit.Assert.*;

import java.io.File;

import Rsrc.MbsTexts;
import c2w.OBD.OBD;
import org.junit.Test;
import standin.BtWorld;
import standin.ObdAdapter;
import standin.SimCar;
import standin.VendorServer;
import testsupport.World;

/** Settings stored before a start: every value comes back, the language applies and the adapter is connected. */
public class StoredSettingsTest {

    @Test
    public void storedSettingsApplyAtStart() throws Exception {
        World.init();
        int adapterPort = new ObdAdapter("obdkey", ObdAdapter.CAN29, new SimCar()).listenTcp(0);
        MbsSettings stored = new MbsSettings(null);
        assertTrue(stored.isOk());
        stored.setObdName("OBDKey");
        stored.setObdURL("socket://127.0.0.1:" + adapterPort);
        stored.setLicenseKey("KEY-1234");
        stored.setGpsName("GPS 1");
        stored.setGpsURL("btspp://0B1000000009:1");
        stored.setObdType(4);
        stored.setLocale("de");
        stored.setPhoneNumber("+4512345678");

        System.setProperty("bluecove.emulator.properties", "stubs/bluecove.emulator.properties");
        int port = new VendorServer(new File("stubs/whitelist.txt"), File.createTempFile("vendor", ".log")).start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        BtWorld.startPhone();
        MoBilScan m = (MoBilScan) World.startMidlet("ZaldeRa.MoBilScan");

        MbsSettings s = m.settings;
        assertEquals("OBDKey", s.getObdName());
        assertEquals("socket://127.0.0.1:" + adapterPort, s.getObdURL());
        assertEquals("KEY-1234", s.getLicenseKey());
        assertEquals("GPS 1", s.getGpsName());
        assertEquals("btspp://0B1000000009:1", s.getGpsURL());
        assertEquals(4, s.getObdType());
        assertEquals("de", s.getLocale());
        assertEquals("+4512345678", s.getPhoneNumber());

        assertEquals("Überblick", MbsTexts.get(MbsTexts.S_OVERVIEW));
        World.waitFor(() -> m.obdEngine.getState() == OBD.MBS_BUSY, 20000);
        assertEquals("OBDKey 1.40", m.obdEngine.getDeviceID());
        assertEquals("ObdKey - ASCII", m.obdEngine.getObdType());
    }
}
