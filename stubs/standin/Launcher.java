/*
 * Launcher (the host's part): the BlueCove emulator stacks of the phone and of the stand-in OBD adapters listed in
 * the world file, the phone's stack as the default for the MIDlet's threads, then MicroEmulator's window with the
 * MIDlet jar on MicroEmulator's MIDlet class path and its manifest as the application properties.
 * Usage: Launcher <world file> <MIDlet jar> [more MicroEmulator arguments] <MIDlet class>
 */
package standin;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.jar.JarFile;

public class Launcher {
    public static void main(String[] args) throws Exception {
        System.setProperty("bluecove.emulator.properties", args[0]);
        if (System.getProperty("bluecove.connect.timeout") == null) {
            System.setProperty("bluecove.connect.timeout", "5000");
        }
        Properties world = BtWorld.load();
        for (String address : BtWorld.adapters(world)) {
            BtWorld.startAdapter(world, address);
            System.out.println("adapter " + address + " \"" + world.getProperty(address + ".deviceName") + "\" "
                    + world.getProperty(address + ".adapter") + " " + world.getProperty(address + ".protocol", ""));
        }
        System.out.println("phone " + BtWorld.startPhone());
        List<String> emulatorArgs = new ArrayList<String>();
        emulatorArgs.add("--appclasspath");
        emulatorArgs.add(args[1]);
        emulatorArgs.addAll(Arrays.asList(args).subList(2, args.length));
        File jad = File.createTempFile("mobilscan", ".jad");
        jad.deleteOnExit();
        JarFile jar = new JarFile(args[1]);
        OutputStream out = new FileOutputStream(jad);
        jar.getManifest().write(out);
        out.close();
        jar.close();
        emulatorArgs.add("--propertiesjad");
        emulatorArgs.add(jad.getPath());
        org.microemu.app.Main.main(emulatorArgs.toArray(new String[0]));
    }
}
