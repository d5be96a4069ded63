package ZaldeRa;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Properties;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Displayable;

import c2w.OBD.OBD;
import c2w.OBD.ObdEngine;
import c2w.ui.page.GraphicalPage;
import c2w.ui.page.ProgressPage;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import standin.BtWorld;
import standin.ObdAdapter;
import standin.SimCar;
import standin.VendorServer;
import testsupport.Relay;
import testsupport.World;

/** The program as a user runs it: MicroEmulator with the MIDlet, the emulated Bluetooth world and the vendor
 * stand-in. The world fills up from test to test: no adapter, then a refused one, then the others. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MoBilScanTest {
    static Properties world;
    static File vendorLog;
    static MoBilScan m;

    @BeforeClass
    public static void setUp() throws Exception {
        System.setProperty("bluecove.emulator.properties", "stubs/bluecove.emulator.properties");
        world = BtWorld.load();
        vendorLog = File.createTempFile("vendor", ".log");
        int port = new VendorServer(new File("stubs/whitelist.txt"), vendorLog).start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        BtWorld.startPhone();
        m = (MoBilScan) World.startMidlet("ZaldeRa.MoBilScan");
        World.waitFor(() -> World.current(m) == m.pageManager.overviewPage, 10000);
    }

    static String vendorLog() throws Exception {
        return new String(Files.readAllBytes(vendorLog.toPath()));
    }

    static String item(MoBilScan.ListPage page, int n) {
        return page.getItemString(n);
    }

    static String items(MoBilScan.ListPage page) {
        StringBuilder sb = new StringBuilder();
        for (int n = 0; n < page.getItemCount(); n++) {
            sb.append(page.getItemString(n)).append('\n');
        }
        return sb.toString();
    }

    static void shows(Displayable d) throws InterruptedException {
        World.waitFor(() -> World.current(m) == d, 5000);
    }

    static ProgressPage search() throws Exception {
        World.command(m, m.pageManager.cmdSearch);
        World.waitFor(() -> World.current(m) instanceof ProgressPage, 5000);
        return (ProgressPage) World.current(m);
    }

    @Test
    public void a_startPostsTheStartupRecord() throws Exception {
        World.waitFor(() -> {
            try {
                return vendorLog().contains("startup");
            } catch (Exception e) {
                return false;
            }
        }, 10000);
        assertTrue(vendorLog().contains("startup ID=0B1000000100 T="));
        assertTrue(vendorLog().contains("SWREV=1.0.0"));
        assertTrue(item(m.pageManager.overviewPage, 1).startsWith("OBD connection: "));
    }

    @Test
    public void b_searchWithNoAdapterAround() throws Exception {
        ProgressPage progress = search();
        World.waitFor(() -> progress.getText().equals("No devices found"), 15000);
        World.command(m, GraphicalPage.cmdOk);
        shows(m.pageManager.overviewPage);
    }

    /** moves the selection of a list page to item n with the down key */
    static void select(MoBilScan.ListPage page, int n) throws InterruptedException {
        while (page.getCurrentItem() != n) {
            int item = page.getCurrentItem();
            World.display(m).keyPressed(item > n ? -1 : -2);
            World.waitFor(() -> page.getCurrentItem() != item, 5000);
        }
    }

    static int indexOf(MoBilScan.ListPage page, String name) {
        for (int n = 0; n < page.getItemCount(); n++) {
            if (page.getItemString(n).equals(name)) {
                return n;
            }
        }
        throw new AssertionError(name + " not listed");
    }

    @Test
    public void c_searchWhereTheVendorRefusesAll() throws Exception {
        BtWorld.startAdapter(world, "0B1000000004");
        search();
        World.waitFor(() -> World.current(m) instanceof Alert, 20000);
        Alert a = (Alert) World.current(m);
        assertEquals("Error", a.getTitle());
        assertEquals("Not accepted :\n0B1000000004", a.getString());
        assertTrue(vendorLog().contains("adapterid=0B1000000004 -> REFUSED"));
    }

    @Test
    public void d_searchSelectAndConnect() throws Exception {
        for (String address : new String[] {"0B1000000001", "0B1000000002", "0B1000000003", "0B1000000005"}) {
            BtWorld.startAdapter(world, address);
        }
        World.command(m, Alert.DISMISS_COMMAND);
        shows(m.pageManager.overviewPage);
        search();
        MoBilScan.DeviceSelectionPage selection = m.pageManager.deviceSelectionPage;
        World.waitFor(() -> World.current(m) == selection, 30000);
        String names = items(selection);
        assertTrue(names.contains("OBDII\n"));
        assertTrue(names.contains("MoBilScan CAN29\n"));
        assertFalse(names.contains("ELM327 Clone"));
        assertTrue(vendorLog().contains("devid=JAVAME0B1000000100 adapterid=0B1000000001 -> OK"));
        assertFalse(vendorLog().contains("adapterid=0B1000000003"));

        select(selection, indexOf(selection, "OBDII"));
        World.command(m, GraphicalPage.cmdOk);
        World.waitFor(() -> m.obdEngine.getState() == OBD.MBS_BUSY, 30000);
        World.waitFor(() -> item(m.pageManager.overviewPage, 5).equals("VIN: WDB2030461A123456"), 5000);
        assertTrue(m.settings.getObdURL().startsWith("btspp://0B1000000001:"));
        assertEquals("OBDII", m.settings.getObdName());
        shows(m.pageManager.overviewPage);
        String overview = items(m.pageManager.overviewPage);
        assertTrue(overview, overview.contains("BT connection: OBDII (Connected)"));
        assertTrue(overview, overview.contains("Device: ELM327 v1.5\nELM327\nAUTO, ISO 15765-4 (CAN 11/500)"));
    }

    @Test
    public void e_sensorValues() throws Exception {
        World.display(m).keyPressed(-4); // right
        shows(m.pageManager.sensorPage);
        World.waitFor(() -> items(m.pageManager.sensorPage).contains("Engine RPM: "), 10000);
        // after the first scan cycle the sensors the car lacks (bank 3) are gone and the list stays
        World.waitFor(() -> !items(m.pageManager.sensorPage).contains("B3"), 20000);
        World.waitFor(() -> m.obdEngine.getSensorMaxValue(m.obdEngine.getFirstSensorIdx(0x0C))
                > m.obdEngine.getSensorMinValue(m.obdEngine.getFirstSensorIdx(0x0C)) + 100, 20000);
        int rpm = m.obdEngine.getFirstSensorIdx(0x0C);
        World.command(m, m.pageManager.cmdResetMinMax);
        // the scan goes on: a value may come in between, a step of a few rpm
        assertEquals(m.obdEngine.getSensorMinValue(rpm), m.obdEngine.getSensorMaxValue(rpm), 50);

        select(m.pageManager.sensorPage, rpm);
        World.command(m, m.pageManager.cmdDisableScan);
        assertFalse(m.obdEngine.isSensorEnabled(rpm));
        assertTrue(item(m.pageManager.sensorPage, rpm), item(m.pageManager.sensorPage, rpm).startsWith("- Engine RPM: "));
        World.command(m, m.pageManager.cmdEnableScan);
        assertTrue(m.obdEngine.isSensorEnabled(rpm));
    }

    @Test
    public void f_freezeFrame() throws Exception {
        World.command(m, GraphicalPage.cmdNext);
        World.command(m, GraphicalPage.cmdNext);
        shows(m.pageManager.freezeFramePage);
        World.waitFor(() -> items(m.pageManager.freezeFramePage).contains("Engine RPM: 2450"), 10000);
    }

    @Test
    public void g_faultCodesAndClearing() throws Exception {
        World.command(m, GraphicalPage.cmdPrev);
        MoBilScan.ListPage codes = m.pageManager.faultCodePage;
        shows(codes);
        World.waitFor(() -> items(codes).contains("P0420 (pending) Catalyst System Efficiency Below Threshold"), 10000);
        assertTrue(items(codes).contains("P0300 (stored) Random/Multiple Cylinder Misfire Detected"));

        World.command(m, m.pageManager.cmdClear);
        World.waitFor(() -> World.current(m) instanceof Alert, 5000);
        Alert warning = (Alert) World.current(m);
        assertTrue(warning.getString().startsWith("You are about to clear all diagnostic information"));
        World.command(m, m.pageManager.cmdCancel);
        shows(codes);
        // back on the page the codes are read again, "Please wait" meanwhile
        World.waitFor(() -> items(codes).contains("P0300"), 10000);

        World.command(m, m.pageManager.cmdClear);
        World.waitFor(() -> World.current(m) instanceof Alert, 5000);
        World.command(m, GraphicalPage.cmdOk);
        World.waitFor(() -> items(codes).equals("No fault codes\n"), 10000);
    }

    @Test
    public void h_adapterWithoutSerialPortService() throws Exception {
        search();
        MoBilScan.DeviceSelectionPage selection = m.pageManager.deviceSelectionPage;
        World.waitFor(() -> World.current(m) == selection, 30000);
        select(selection, indexOf(selection, "OBD NoSerial"));
        World.command(m, GraphicalPage.cmdOk);
        World.waitFor(() -> World.current(m) instanceof ProgressPage, 5000);
        ProgressPage progress = (ProgressPage) World.current(m);
        World.waitFor(() -> progress.getText().equals("No useful services found"), 20000);
        assertTrue(m.settings.getObdURL().startsWith("btspp://0B1000000001:"));
        World.command(m, GraphicalPage.cmdOk);
    }

    @Test
    public void i_nonObdCarAndLostConnection() throws Exception {
        SimCar nonObd = new SimCar("VF1AAAAA555555555", "", "", 5);
        Relay relay = new Relay(new ObdAdapter("elm327", ObdAdapter.ISO9141, nonObd).listenTcp(0));
        m.settings.setObdURL("socket://127.0.0.1:" + relay.port());
        m.pageManager.showPage(m.pageManager.overviewPage);
        World.command(m, m.pageManager.cmdConnect);
        World.waitFor(() -> item(m.pageManager.overviewPage, 4).equals("AUTO, ISO 9141-2")
                && m.obdEngine.getState() == OBD.MBS_BUSY, 30000);
        World.waitFor(() -> items(m.pageManager.faultCodePage).equals(
                "Caution: the vehicle is not OBD compliant, and may have fault codes which are not shown here\n"
                + "No fault codes\n"), 20000);

        relay.drop();
        World.waitFor(() -> m.obdEngine.getState() == OBD.MBS_CONNECTING, 10000);
        World.command(m, m.pageManager.cmdConnect);
        World.waitFor(() -> m.obdEngine.getState() == OBD.MBS_BUSY, 30000);
        World.command(m, m.pageManager.cmdDisconnect);
        World.waitFor(() -> m.obdEngine.getState() == OBD.MBS_CONNECTING, 10000);
        World.command(m, m.pageManager.cmdConnect);
        World.waitFor(() -> m.obdEngine.getState() == OBD.MBS_BUSY, 30000);
    }

    @Test
    public void j_settingsKeptAcrossRestart() throws Exception {
        World.command(m, GraphicalPage.cmdPrev);
        shows(m.pageManager.settingsPage);
        m.pageManager.onItemSelection(m.pageManager.settingsPage, 0); // ELM327 -> CarPal Mk3
        m.pageManager.onItemSelection(m.pageManager.settingsPage, 0); // -> ObdKey
        m.pageManager.onItemSelection(m.pageManager.settingsPage, 1); // none -> en
        m.pageManager.onItemSelection(m.pageManager.settingsPage, 1); // -> da
        assertTrue(items(m.pageManager.settingsPage).startsWith("Device: ObdKey\nLanguage: da\n"));
        String url = m.settings.getObdURL();

        World.command(m, GraphicalPage.cmdExit);
        MoBilScan restarted = (MoBilScan) World.startMidlet("ZaldeRa.MoBilScan");
        assertNotSame(m, restarted);
        m = restarted;
        assertEquals(ObdEngine.OBD_OBDKEY, m.settings.getObdType());
        assertEquals("da", m.settings.getLocale());
        assertEquals(url, m.settings.getObdURL());
        assertEquals("ObdKey - ASCII", m.obdEngine.getObdType());
    }

    @Test
    public void k_pagesAndKeys() throws Exception {
        World.waitFor(() -> World.current(m) == m.pageManager.overviewPage, 10000);
        World.display(m).keyPressed(-3); // left wraps to the last page
        shows(m.pageManager.settingsPage);
        World.display(m).keyPressed(-4);
        shows(m.pageManager.overviewPage);
        World.command(m, GraphicalPage.cmdNext);
        shows(m.pageManager.sensorPage);

        m.pageManager.startRepeat(javax.microedition.lcdui.Canvas.RIGHT, 100);
        World.waitFor(() -> World.current(m) == m.pageManager.settingsPage, 5000);
        m.pageManager.stopRepeat();
        Thread.sleep(300);
        Displayable stopped = World.current(m);
        Thread.sleep(400);
        shows(stopped);
    }
}
