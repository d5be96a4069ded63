/*
 * The emulated Bluetooth world (host's part, no radio here): BlueCove emulator stacks in this JVM for the phone
 * and for the stand-in OBD adapters, with names and kinds from bluecove.emulator.properties.
 */
package standin;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.bluetooth.BluetoothStateException;
import javax.bluetooth.DiscoveryAgent;
import javax.bluetooth.LocalDevice;

import com.intel.bluetooth.BlueCoveImpl;

public class BtWorld {
    public static final long BASE_ADDRESS = 0x0B1000000000L;
    public static final int PHONE_ID = 0x100;

    /** makes the calling thread play device id (address BASE_ADDRESS + id) */
    public static Object becomeDevice(int id) throws BluetoothStateException {
        BlueCoveImpl.useThreadLocalBluetoothStack();
        BlueCoveImpl.setConfigProperty("bluecove.stack", "emulator");
        BlueCoveImpl.setConfigProperty("bluecove.emu.rmiRegistryPort", "0");
        BlueCoveImpl.setConfigProperty("bluecove.deviceID", String.valueOf(id));
        Object stack = BlueCoveImpl.getThreadBluetoothStackID();
        LocalDevice.getLocalDevice().setDiscoverable(DiscoveryAgent.GIAC);
        return stack;
    }

    /** the phone: the calling thread and every thread that plays no device use its stack; returns its address */
    public static String startPhone() throws BluetoothStateException {
        BlueCoveImpl.setDefaultThreadBluetoothStackID(becomeDevice(PHONE_ID));
        return LocalDevice.getLocalDevice().getBluetoothAddress();
    }

    /** the world file: the system property bluecove.emulator.properties names it */
    public static Properties load() throws IOException {
        Properties p = new Properties();
        FileInputStream in = new FileInputStream(System.getProperty("bluecove.emulator.properties"));
        try {
            p.load(in);
        } finally {
            in.close();
        }
        return p;
    }

    /** the addresses of the adapters in the world file, in order */
    public static List<String> adapters(Properties world) {
        List<String> list = new ArrayList<String>();
        for (int id = 1; id < PHONE_ID; id++) {
            String addr = String.format("%012X", BASE_ADDRESS + id);
            if (world.getProperty(addr + ".deviceName") != null) {
                list.add(addr);
            }
        }
        return list;
    }

    /** starts the device of that address in its own thread: an adapter with an SPP service, or, for adapter
     * "none", a device with no service */
    public static void startAdapter(Properties world, final String address) throws InterruptedException {
        final String kind = world.getProperty(address + ".adapter", "elm327");
        final ObdAdapter adapter = new ObdAdapter(kind, world.getProperty(address + ".protocol", ObdAdapter.CAN11),
                new SimCar());
        final int id = (int) (Long.parseLong(address, 16) - BASE_ADDRESS);
        final Object ready = new Object();
        final boolean[] started = {false};
        Thread t = new Thread("adapter-" + address) {
            public void run() {
                try {
                    becomeDevice(id);
                    synchronized (ready) {
                        started[0] = true;
                        ready.notifyAll();
                    }
                    if (kind.equals("none")) {
                        synchronized (this) {
                            wait();
                        }
                    } else {
                        adapter.listenSpp("OBD");
                    }
                } catch (Exception e) {
                    System.err.println("adapter " + address + ": " + e);
                }
                synchronized (ready) {
                    started[0] = true;
                    ready.notifyAll();
                }
            }
        };
        t.setDaemon(true);
        t.start();
        synchronized (ready) {
            while (!started[0]) {
                ready.wait();
            }
        }
    }
}
