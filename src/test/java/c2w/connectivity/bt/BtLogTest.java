package c2w.connectivity.bt;

import static org.junit.Assert.*;

import java.io.InputStream;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.bluetooth.DiscoveryAgent;
import javax.bluetooth.LocalDevice;
import javax.bluetooth.UUID;
import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;

import c2w.util.storage.Log;
import org.junit.Test;
import standin.BtWorld;

public class BtLogTest {

    @Test
    public void loggedLinesReachAClientOfTheDebugLogService() throws Exception {
        System.setProperty("bluecove.emulator.properties", "stubs/bluecove.emulator.properties");
        BtWorld.startPhone();
        Log.enable(true);
        Log.log("first"); // starts the "MBS DebugLog" service on the phone

        BlockingQueue<String> received = new ArrayBlockingQueue<>(100);
        Thread client = new Thread(() -> {
            try {
                BtWorld.becomeDevice(7);
                String url = null;
                for (int i = 0; i < 20 && url == null; i++) {
                    url = LocalDevice.getLocalDevice().getDiscoveryAgent()
                            .selectService(new UUID(0x1101), 0, false);
                }
                StreamConnection c = (StreamConnection) Connector.open(url);
                InputStream in = c.openInputStream();
                StringBuilder line = new StringBuilder();
                int ch;
                while ((ch = in.read()) != -1) {
                    if (ch == '\n') {
                        received.add(line.toString().trim());
                        line.setLength(0);
                    } else {
                        line.append((char) ch);
                    }
                }
            } catch (Exception e) {
                received.add("error " + e);
            }
        });
        client.setDaemon(true);
        client.start();

        String greeting = received.poll(60, TimeUnit.SECONDS);
        assertNotNull(greeting);
        assertTrue(greeting, greeting.startsWith("MBS DebugLog "));
        Log.log("hello over the air");
        String line = received.poll(10, TimeUnit.SECONDS);
        while (line != null && !line.equals("hello over the air")) {
            line = received.poll(10, TimeUnit.SECONDS);
        }
        assertEquals("hello over the air", line);

        assertTrue(Log.allToString().contains("first\nhello over the air\n"));
        assertEquals("hello over the air", Log.get(Log.size() - 1));
        Log.enable(false);
        int n = Log.size();
        Log.log("not kept");
        assertEquals(n, Log.size());
        assertEquals("", Log.get(n));
    }
}
