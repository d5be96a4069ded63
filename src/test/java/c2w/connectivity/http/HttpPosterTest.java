package c2w.connectivity.http;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import testsupport.World;

public class HttpPosterTest {
    static HttpServer server;
    static String base;
    static final List<String> segments = new CopyOnWriteArrayList<>();

    static class Events implements HttpPostListener {
        final Map<Integer, String> replies = new ConcurrentHashMap<>();
        final Map<Integer, String> errors = new ConcurrentHashMap<>();
        final Map<Integer, Boolean> completed = new ConcurrentHashMap<>();
        final List<String> status = new CopyOnWriteArrayList<>();

        public void onHttpPostStatus(int id, String s) { status.add(id + ":" + s); }
        public void onHttpPostError(int id, String error) { errors.put(id, error); }
        public void onHttpReply(int id, String reply) { replies.put(id, reply); }
        public void onHttpPostCompleted(int id, boolean ok) { completed.put(id, ok); }
    }

    static String body(HttpExchange ex) throws IOException {
        InputStream in = ex.getRequestBody();
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        int n;
        while ((n = in.read(buf)) > 0) {
            bos.write(buf, 0, n);
        }
        return bos.toString("UTF-8");
    }

    static void answer(HttpExchange ex, int status, String text) throws IOException {
        byte[] b = text.getBytes("UTF-8");
        ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        OutputStream os = ex.getResponseBody();
        os.write(b);
        os.close();
    }

    @BeforeClass
    public static void startServer() throws IOException {
        World.init();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 10);
        server.createContext("/echo", ex -> answer(ex, 200,
                ex.getRequestMethod() + " " + (ex.getRequestMethod().equals("GET") ? ex.getRequestURI().getRawQuery() : body(ex))));
        server.createContext("/missing", ex -> answer(ex, 404, "no"));
        server.createContext("/needslength", ex -> answer(ex, 411, ""));
        server.createContext("/api/segpost.php", ex -> {
            segments.add(URLDecoder.decode(body(ex), "UTF-8"));
            answer(ex, 200, "OK");
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    @Test
    public void getAndPostThroughTheQueue() throws Exception {
        Events e = new Events();
        HttpPoster poster = new HttpPoster(e);
        assertTrue(poster.get(1, base + "/echo", "a=1&b=x+y"));
        assertTrue(poster.post(2, base + "/echo", "ID=42&T=7"));
        World.waitFor(() -> e.completed.size() == 2, 10000);
        assertEquals("GET a=1&b=x+y", e.replies.get(1));
        assertEquals("POST ID=42&T=7", e.replies.get(2));
        assertTrue(e.completed.get(1) && e.completed.get(2));
        assertTrue(e.status.contains("1:Connecting..."));
        assertTrue(e.status.contains("2:Done, reply: 200:OK"));
        assertTrue(e.errors.isEmpty());
    }

    @Test
    public void destroyEndsTheWaitingWorker() throws Exception {
        HttpPoster poster = new HttpPoster(new Events());
        Thread t = World.worker(poster, "workerThread");
        Thread.sleep(100); // waiting on the empty queue
        poster.destroy();
        t.join(5000);
        assertFalse(t.isAlive());
    }

    @Test
    public void failuresAreReported() throws Exception {
        int closed;
        try (ServerSocket s = new ServerSocket(0)) {
            closed = s.getLocalPort();
        }
        Events e = new Events();
        HttpPoster poster = new HttpPoster(e);
        poster.get(3, "http://127.0.0.1:" + closed + "/x", "");
        poster.get(4, base + "/missing", "");
        World.waitFor(() -> e.completed.size() == 2, 10000);
        assertTrue(e.errors.get(3), e.errors.get(3).startsWith("ioEX: "));
        assertFalse(e.completed.get(3));
        assertEquals("", e.replies.get(4));
        assertFalse(e.completed.get(4));
    }

    @Test
    public void segmentedPostWhenTheServerWantsALength() throws Exception {
        StringBuilder payload = new StringBuilder();
        for (int i = 0; i < 400; i++) {
            payload.append("v").append(i).append('&');
        }
        Events e = new Events();
        new HttpPoster(e).post(5, base + "/needslength", payload.toString());
        World.waitFor(() -> e.completed.containsKey(5), 10000);
        assertTrue(e.completed.get(5));
        assertEquals(2, segments.size());
        String first = segments.get(0);
        String last = segments.get(1);
        assertTrue(first, first.matches("KEY=\\w+&SEGNO=0&PATH=/needslength&PAYLOAD=.*"));
        assertTrue(last, last.matches("KEY=\\w+&SEGNO=1&LASTSEG=1&PAYLOAD=.*"));
        assertEquals(payload.toString(), first.substring(first.indexOf("PAYLOAD=") + 8) + last.substring(last.indexOf("PAYLOAD=") + 8));
    }
}
