/*
 * Stand-in vendor server (the vendor's server can't be had here), on 127.0.0.1; the program reaches it through the
 * JVM's HTTP proxy setting, so it sees absolute request URIs. getwhitelist.php answers OK for the adapter
 * addresses in the whitelist file and REFUSED for others; startuplog.php appends each startup record to the log.
 * Usage: VendorServer <port> <whitelist file> <log file>
 */
package standin;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public class VendorServer implements HttpHandler {
    private final File whitelist;
    private final File log;
    private HttpServer server;

    public VendorServer(File whitelist, File log) {
        this.whitelist = whitelist;
        this.log = log;
    }

    /** starts on the port (0 picks a free one) and returns the port */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 10);
        server.createContext("/", this);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String query = ex.getRequestURI().getRawQuery();
        if (ex.getRequestMethod().equals("POST")) {
            query = read(ex.getRequestBody());
        }
        Map<String, String> params = parse(query);
        String reply;
        int status = 200;
        if (path.endsWith("/mscan/filter/getwhitelist.php")) {
            String adapter = params.get("adapterid");
            List<String> allowed = Files.readAllLines(whitelist.toPath());
            reply = adapter != null && allowed.contains(adapter.toUpperCase()) ? "OK" : "REFUSED";
            record("whitelist devid=" + params.get("devid") + " adapterid=" + adapter + " -> " + reply);
        } else if (path.endsWith("/mscan/api/startuplog.php")) {
            reply = "OK";
            record("startup ID=" + params.get("ID") + " T=" + params.get("T") + " SWREV=" + params.get("SWREV"));
        } else {
            status = 404;
            reply = "not found";
        }
        byte[] body = reply.getBytes("UTF-8");
        ex.sendResponseHeaders(status, body.length);
        OutputStream os = ex.getResponseBody();
        os.write(body);
        os.close();
    }

    private synchronized void record(String line) throws IOException {
        FileWriter w = new FileWriter(log, true);
        try {
            w.write(new Date() + " " + line + "\n");
        } finally {
            w.close();
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        int n;
        while ((n = in.read(buf)) > 0) {
            bos.write(buf, 0, n);
        }
        return bos.toString("UTF-8");
    }

    private static Map<String, String> parse(String query) throws IOException {
        Map<String, String> m = new LinkedHashMap<String, String>();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    m.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return m;
    }

    public static void main(String[] args) throws IOException {
        VendorServer v = new VendorServer(new File(args[1]), new File(args[2]));
        System.out.println("vendor stand-in on 127.0.0.1:" + v.start(Integer.parseInt(args[0])));
    }
}
