package c2w.connectivity.socket;

import static org.junit.Assert.*;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import testsupport.World;

public class GatewayEngineTest {

    /** a gateway: a local TCP server that hands over each accepted connection */
    static class Gateway {
        final ServerSocket server;
        final BlockingQueue<Socket> accepted = new ArrayBlockingQueue<>(5);

        Gateway() throws Exception {
            server = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
            Thread t = new Thread(() -> {
                try {
                    while (true) {
                        accepted.add(server.accept());
                    }
                } catch (Exception e) {
                    // closed
                }
            });
            t.setDaemon(true);
            t.start();
        }

        String url() {
            return "socket://127.0.0.1:" + server.getLocalPort();
        }

        Socket next() throws InterruptedException {
            Socket s = accepted.poll(10, TimeUnit.SECONDS);
            assertNotNull(s);
            return s;
        }
    }

    static String read(Socket s, int n) throws Exception {
        InputStream in = s.getInputStream();
        byte[] b = new byte[n];
        int got = 0;
        s.setSoTimeout(5000);
        while (got < n) {
            got += in.read(b, got, n - got);
        }
        return new String(b);
    }

    @Test
    public void relaysBothWaysCountsAndReconnects() throws Exception {
        World.init();
        Gateway a = new Gateway();
        Gateway b = new Gateway();
        GatewayEngine engine = new GatewayEngine();
        engine.start(a.url(), b.url());
        Socket sa = a.next();
        Socket sb = b.next();
        World.waitFor(() -> engine.isOpen(0) && engine.isOpen(1), 5000);
        Thread.sleep(200);

        sa.getOutputStream().write("hello".getBytes());
        assertEquals("hello", read(sb, 5));
        sb.getOutputStream().write("world!".getBytes());
        assertEquals("world!", read(sa, 6));
        World.waitFor(() -> engine.receivedBytes(0) == 5 && engine.sentBytes(1) == 5
                && engine.receivedBytes(1) == 6 && engine.sentBytes(0) == 6, 2000);
        assertEquals(-1, engine.sentBytes(2));

        sa.close(); // the first gateway goes away: the engine connects again
        Socket again = a.next();
        World.waitFor(() -> engine.isOpen(0), 5000);
        Thread.sleep(200);
        again.getOutputStream().write("back".getBytes());
        assertEquals("back", read(sb, 4));

        again.close(); // and away again, then the engine stops before it connects anew
        World.waitFor(() -> !engine.isOpen(0), 5000);
        engine.stop();
        World.waitFor(() -> !engine.isOpen(0) && !engine.isOpen(1), 5000);
        assertNull(a.accepted.poll(3, TimeUnit.SECONDS));
    }

    @Test
    public void aStoppedSocketEndsItsThread() throws Exception {
        ClientSocket socket = new ClientSocket(new GatewayEngine(), 5);
        Thread t = World.worker(socket, "t");
        Thread.sleep(100); // waiting for a connect request
        socket.stop();
        t.join(5000);
        assertFalse(t.isAlive());
    }
}
