package testsupport;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

import org.microemu.DisplayAccess;
import org.microemu.DisplayComponent;
import org.microemu.EmulatorContext;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.ui.noui.NoUiDisplayComponent;
import org.microemu.app.util.DeviceEntry;
import org.microemu.device.DeviceDisplay;
import org.microemu.device.FontManager;
import org.microemu.device.InputMethod;
import org.microemu.device.impl.DeviceImpl;
import org.microemu.device.j2se.J2SEDevice;
import org.microemu.device.j2se.J2SEDeviceDisplay;
import org.microemu.device.j2se.J2SEFontManager;
import org.microemu.device.j2se.J2SEInputMethod;

/** The hosts for the tests: MicroEmulator without a window (as its Headless does) and the emulated Bluetooth world. */
public class World {
    static Common common;
    static boolean midletGiven;

    static class Context implements EmulatorContext {
        final DisplayComponent displayComponent = new NoUiDisplayComponent();
        final InputMethod inputMethod = new J2SEInputMethod();
        final DeviceDisplay deviceDisplay = new J2SEDeviceDisplay(this);
        final FontManager fontManager = new J2SEFontManager();

        public DisplayComponent getDisplayComponent() { return displayComponent; }
        public InputMethod getDeviceInputMethod() { return inputMethod; }
        public DeviceDisplay getDeviceDisplay() { return deviceDisplay; }
        public FontManager getDeviceFontManager() { return fontManager; }
        public InputStream getResourceAsStream(String name) { return MIDletBridge.getCurrentMIDlet().getClass().getResourceAsStream(name); }
        public boolean platformRequest(String url) { return false; }
    }

    /** MicroEmulator's device, display, connections and an in-memory record store, without a MIDlet */
    public static synchronized void init() {
        if (common == null) {
            System.setProperty("java.awt.headless", "true");
            common = new Common(new Context());
            common.initParams(new ArrayList<>(Arrays.asList("--rms", "memory")), entry(), J2SEDevice.class);
        }
    }

    static DeviceEntry entry() {
        return new DeviceEntry("Default device", null, DeviceImpl.DEFAULT_LOCATION, true, false);
    }

    /** starts the MIDlet as MicroEmulator does, on the system class loader, with the jar's application properties;
     * a second call is a restart with the same record store */
    public static MIDlet startMidlet(String midletClass) throws Exception {
        File jad = File.createTempFile("midlet", ".jad");
        jad.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(jad)) {
            out.write(("MIDlet-1: MoBilScan, , " + midletClass + "\nMIDlet-Name: MoBilScan\nMIDlet-Vendor: ZaldeRa\n"
                    + "MIDlet-Version: 1.0.0\nMicroEdition-Profile: MIDP-2.0\nMicroEdition-Configuration: CLDC-1.1\n").getBytes());
        }
        synchronized (World.class) {
            init();
            if (!midletGiven) {
                common.initParams(new ArrayList<>(Arrays.asList("--appclassloader", "system", midletClass,
                        "--propertiesjad", jad.getPath())), entry(), J2SEDevice.class);
                midletGiven = true;
            }
        }
        MIDletBridge.setCurrentMIDlet(null);
        common.initMIDlet(true);
        waitFor(() -> MIDletBridge.getCurrentMIDlet() != null, 10000);
        return MIDletBridge.getCurrentMIDlet();
    }

    public static DisplayAccess display(MIDlet m) {
        return MIDletBridge.getMIDletAccess(m).getDisplayAccess();
    }

    public static Displayable current(MIDlet m) {
        return display(m).getCurrent();
    }

    public static void command(MIDlet m, Command c) {
        display(m).commandAction(c, current(m));
    }

    /** the worker thread an object keeps in a private field */
    public static Thread worker(Object owner, String field) throws Exception {
        Field f = owner.getClass().getDeclaredField(field);
        f.setAccessible(true);
        return (Thread) f.get(owner);
    }

    public static void waitFor(BooleanSupplier cond, long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (!cond.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
        }
    }
}
