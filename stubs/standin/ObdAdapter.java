/*
 * Stand-in OBD adapter (no adapter or car here): a simulated car behind an adapter that answers AT commands and
 * OBD requests as an ELM327 (kinds "elm327" and "carpal") or in ObdKey's reply form (kind "obdkey"), for CAN
 * 11-bit, CAN 29-bit and ISO 9141-2. It listens on a TCP port and/or as an SPP service of the Bluetooth stack of
 * the thread that calls listenSpp.
 */
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;

import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;
import javax.microedition.io.StreamConnectionNotifier;

public class ObdAdapter {
    public static final String CAN11 = "can11";
    public static final String CAN29 = "can29";
    public static final String ISO9141 = "iso9141";

    final String kind;
    final String protocol;
    final SimCar car;
    private boolean echo;
    private boolean headers;
    private boolean searched;

    public ObdAdapter(String kind, String protocol, SimCar car) {
        this.kind = kind;
        this.protocol = protocol;
        this.car = car;
    }

    /** serves one TCP client after another on the port; returns the port (0 picks a free one) */
    public int listenTcp(int port) throws IOException {
        final ServerSocket server = new ServerSocket(port, 5, java.net.InetAddress.getLoopbackAddress());
        Thread t = new Thread("adapter-tcp-" + server.getLocalPort()) {
            public void run() {
                while (!server.isClosed()) {
                    try {
                        Socket s = server.accept();
                        try {
                            serve(s.getInputStream(), s.getOutputStream());
                        } finally {
                            s.close();
                        }
                    } catch (IOException e) {
                        // client gone; wait for the next
                    }
                }
            }
        };
        t.setDaemon(true);
        t.start();
        return server.getLocalPort();
    }

    /** serves SPP clients on the calling thread's Bluetooth stack, one after another, until the stack goes */
    public void listenSpp(String serviceName) throws IOException {
        StreamConnectionNotifier notifier = (StreamConnectionNotifier) Connector.open(
                "btspp://localhost:0000110100001000800000805F9B34FB;name=" + serviceName
                        + ";authenticate=false;encrypt=false");
        while (true) {
            StreamConnection c = notifier.acceptAndOpen();
            try {
                serve(c.openInputStream(), c.openOutputStream());
            } catch (IOException e) {
                // client gone
            } finally {
                c.close();
            }
        }
    }

    /** one session: fresh adapter settings, the same car */
    void serve(InputStream in, OutputStream out) throws IOException {
        echo = true;
        headers = false;
        searched = false;
        StringBuilder line = new StringBuilder();
        int ch;
        while ((ch = in.read()) != -1) {
            if (ch == '\r') {
                String reply = (echo ? line + "\r" : "") + answer(line.toString()) + "\r>";
                out.write(reply.getBytes("ISO-8859-1"));
                out.flush();
                line.setLength(0);
            } else if (ch != '\n' && ch != ' ') {
                line.append((char) ch);
            }
        }
    }

    String answer(String command) {
        String cmd = command.toUpperCase();
        if (cmd.startsWith("AT")) {
            return answerAt(cmd.substring(2));
        }
        if (cmd.length() < 2 || cmd.length() % 2 != 0) {
            return "?";
        }
        int[] request = new int[cmd.length() / 2];
        try {
            for (int i = 0; i < request.length; i++) {
                request[i] = Integer.parseInt(cmd.substring(2 * i, 2 * i + 2), 16);
            }
        } catch (NumberFormatException e) {
            return "?";
        }
        int[][] messages = car.request(request, isCan());
        String prefix = "";
        if (!searched && !kind.equals("obdkey")) {
            prefix = "SEARCHING...\r";
        }
        searched = true;
        if (messages == null) {
            return prefix + "NO DATA\r";
        }
        StringBuilder sb = new StringBuilder(prefix);
        for (int m = 0; m < messages.length; m++) {
            if (kind.equals("obdkey")) {
                formatObdKey(sb, messages[m]);
            } else {
                formatElm(sb, messages[m]);
            }
        }
        return sb.toString();
    }

    private String answerAt(String at) {
        if (at.equals("Z")) {
            pause(300); // a reset takes a while, as on a real adapter
            echo = true;
            headers = false;
            searched = false;
            return "\r" + id() + "\r";
        }
        if (at.equals("I")) {
            return id() + "\r";
        }
        if (at.equals("E0") || at.equals("E1")) {
            echo = at.equals("E1");
            return "OK\r";
        }
        if (at.equals("H0") || at.equals("H1")) {
            headers = at.equals("H1");
            return "OK\r";
        }
        if (at.startsWith("SP") || at.equals("L0") || at.equals("L1")) {
            return "OK\r";
        }
        if (at.equals("DP")) {
            return "AUTO, " + protocolName() + "\r";
        }
        return "?\r";
    }

    private static void pause(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    String id() {
        if (kind.equals("obdkey")) {
            return "OBDKey 1.40";
        }
        if (kind.equals("carpal")) {
            return "CarPal Mk3 v1.0";
        }
        return "ELM327 v1.5";
    }

    String protocolName() {
        if (protocol.equals(CAN11)) {
            return "ISO 15765-4 (CAN 11/500)";
        }
        if (protocol.equals(CAN29)) {
            return "ISO 15765-4 (CAN 29/500)";
        }
        return "ISO 9141-2";
    }

    private boolean isCan() {
        return !protocol.equals(ISO9141);
    }

    private String header() {
        if (protocol.equals(CAN11)) {
            return "7E8";
        }
        if (protocol.equals(CAN29)) {
            return "18 DA F1 10";
        }
        return "48 6B 10";
    }

    private static void hex(StringBuilder sb, int[] bytes, int from, int to) {
        for (int i = from; i < to; i++) {
            if (sb.length() > 0 && sb.charAt(sb.length() - 1) != '\r') {
                sb.append(' ');
            }
            sb.append(String.format("%02X", bytes[i] & 0xFF));
        }
    }

    /** ELM327: headers off as set by ATZ; CAN replies longer than 7 bytes come as numbered frames */
    private void formatElm(StringBuilder sb, int[] msg) {
        if (isCan() && msg.length > 7) {
            sb.append(String.format("%03X\r", msg.length));
            int frame = 0;
            for (int i = 0; i < msg.length; frame++) {
                int n = frame == 0 ? 6 : 7;
                sb.append(frame % 16).append(':');
                hex(sb, msg, i, Math.min(msg.length, i + n));
                sb.append('\r');
                i += n;
            }
            return;
        }
        if (headers) {
            sb.append(header());
            if (isCan()) {
                sb.append(String.format(" %02X", msg.length));
            }
        }
        hex(sb, msg, 0, msg.length);
        sb.append('\r');
    }

    /** ObdKey: ISO lines start with their length byte, CAN lines with the id (2 or 4 bytes) and the PCI byte */
    private void formatObdKey(StringBuilder sb, int[] msg) {
        String id = protocol.equals(CAN11) ? "07 E8" : header();
        if (!isCan()) {
            sb.append(String.format("%02X ", msg.length + 3)).append(header());
            hex(sb, msg, 0, msg.length);
            sb.append('\r');
        } else if (msg.length <= 7) {
            sb.append(id).append(String.format(" %02X", msg.length));
            hex(sb, msg, 0, msg.length);
            sb.append('\r');
        } else {
            sb.append(id).append(String.format(" %02X %02X", 0x10 | (msg.length >> 8), msg.length & 0xFF));
            hex(sb, msg, 0, 6);
            sb.append('\r');
            for (int i = 6, seq = 1; i < msg.length; i += 7, seq++) {
                sb.append(id).append(String.format(" %02X", 0x20 | (seq & 0x0F)));
                hex(sb, msg, i, Math.min(msg.length, i + 7));
                sb.append('\r');
            }
        }
    }
}
