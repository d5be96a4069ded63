/*
 * Stand-in car for the stand-in OBD adapter (no car here): one engine ECU with supported-PID bitmaps, sensor values
 * that change over time, a VIN, stored and pending DTCs that mode 04 clears, and a freeze frame.
 */
package standin;

import java.util.ArrayList;
import java.util.List;

public class SimCar {
    // mode 01 PIDs the engine ECU supports
    static final int[] PIDS = {0x01, 0x03, 0x04, 0x05, 0x06, 0x07, 0x0B, 0x0C, 0x0D, 0x0E, 0x0F, 0x10, 0x11, 0x13,
        0x1C, 0x1F, 0x20, 0x21, 0x2F, 0x33, 0x40, 0x42, 0x46};
    // mode 02 PIDs of the freeze frame
    static final int[] FF_PIDS = {0x02, 0x04, 0x05, 0x0C, 0x0D};

    private final long start = System.currentTimeMillis();
    private final String vin;
    private final int obdStandard;
    private final List<Integer> stored = new ArrayList<Integer>();
    private final List<Integer> pending = new ArrayList<Integer>();
    private boolean haveFreezeFrame = true;

    /** dtcs like "P0300,P0171" (stored) and "P0420" (pending) */
    public SimCar(String vin, String storedDtcs, String pendingDtcs, int obdStandard) {
        this.vin = vin;
        this.obdStandard = obdStandard;
        parse(storedDtcs, stored);
        parse(pendingDtcs, pending);
    }

    public SimCar() {
        this("WDB2030461A123456", "P0300,P0171", "P0420", 6);
    }

    private static void parse(String dtcs, List<Integer> into) {
        for (String d : dtcs.split(",")) {
            d = d.trim();
            if (d.length() == 5) {
                int code = Integer.parseInt(d.substring(1), 16);
                code |= "PCBU".indexOf(d.charAt(0)) << 14;
                into.add(code);
            }
        }
    }

    public synchronized int storedCount() {
        return stored.size();
    }

    double seconds() {
        return (System.currentTimeMillis() - start) / 1000.0;
    }

    public synchronized int rpm() {
        return (int) (850 + 1600 * (1 + Math.sin(seconds() / 4)) / 2);
    }

    public synchronized int speed() {
        return Math.max(0, (rpm() - 900) / 30);
    }

    /**
     * Answers one request; null for NO DATA, else the reply messages (ISO replies longer than one frame come as
     * several messages, each with its service byte).
     */
    public synchronized int[][] request(int[] req, boolean can) {
        switch (req[0]) {
            case 0x01:
                return req.length == 2 ? one(current(req[1])) : null;
            case 0x02:
                return req.length == 3 ? one(freezeFrame(req[1])) : null;
            case 0x03:
                return dtcReply(0x43, stored, can);
            case 0x04:
                stored.clear();
                pending.clear();
                haveFreezeFrame = false;
                return new int[][] {{0x44}};
            case 0x07:
                return dtcReply(0x47, pending, can);
            case 0x09:
                return req.length == 2 && req[1] == 0x02 ? vinReply(can) : null;
            default:
                return null;
        }
    }

    private static int[][] one(int[] msg) {
        return msg == null ? null : new int[][] {msg};
    }

    private static int[] bitmap(int[] pids, int base) {
        long bits = 0;
        for (int pid : pids) {
            if (pid > base && pid <= base + 0x20) {
                bits |= 1L << (base + 0x20 - pid);
            }
        }
        return new int[] {(int) (bits >> 24) & 0xFF, (int) (bits >> 16) & 0xFF, (int) (bits >> 8) & 0xFF,
            (int) bits & 0xFF};
    }

    private static boolean supports(int[] pids, int pid) {
        for (int p : pids) {
            if (p == pid) {
                return true;
            }
        }
        return false;
    }

    private static int[] msg(int service, int pid, int... data) {
        int[] m = new int[2 + data.length];
        m[0] = service;
        m[1] = pid;
        System.arraycopy(data, 0, m, 2, data.length);
        return m;
    }

    private int[] current(int pid) {
        if (pid % 0x20 == 0) {
            if (pid != 0 && !supports(PIDS, pid)) {
                return null;
            }
            int[] b = bitmap(PIDS, pid);
            return msg(0x41, pid, b[0], b[1], b[2], b[3]);
        }
        if (!supports(PIDS, pid)) {
            return null;
        }
        double t = seconds();
        double wave = (1 + Math.sin(t / 4)) / 2;
        int rpm = rpm();
        switch (pid) {
            case 0x01:
                return msg(0x41, pid, (stored.isEmpty() ? 0 : 0x80) | stored.size(), 0x07, 0xFF, 0x00);
            case 0x03:
                return msg(0x41, pid, 0x02, 0x00);
            case 0x04:
                return msg(0x41, pid, (int) ((20 + 50 * wave) * 255 / 100));
            case 0x05:
                return msg(0x41, pid, (int) Math.min(90, 20 + 2 * t) + 40);
            case 0x06:
            case 0x07:
                return msg(0x41, pid, 128 + (int) (4 * Math.sin(t)));
            case 0x0B:
                return msg(0x41, pid, (int) (30 + 60 * wave));
            case 0x0C:
                return msg(0x41, pid, (rpm * 4) >> 8, (rpm * 4) & 0xFF);
            case 0x0D:
                return msg(0x41, pid, speed());
            case 0x0E:
                return msg(0x41, pid, (int) ((10 + 5 * wave + 64) * 2));
            case 0x0F:
                return msg(0x41, pid, 25 + 40);
            case 0x10:
                int maf = rpm * 100 / 250;
                return msg(0x41, pid, maf >> 8, maf & 0xFF);
            case 0x11:
                return msg(0x41, pid, (int) ((15 + 40 * wave) * 255 / 100));
            case 0x13:
                return msg(0x41, pid, 0x03);
            case 0x1C:
                return msg(0x41, pid, obdStandard);
            case 0x1F:
                return msg(0x41, pid, ((int) t) >> 8 & 0xFF, (int) t & 0xFF);
            case 0x21:
                return msg(0x41, pid, 0x00, stored.isEmpty() ? 0 : 42);
            case 0x2F:
                return msg(0x41, pid, 62 * 255 / 100);
            case 0x33:
                return msg(0x41, pid, 101);
            case 0x42:
                return msg(0x41, pid, 14100 >> 8, 14100 & 0xFF);
            case 0x46:
                return msg(0x41, pid, 18 + 40);
            default:
                return null;
        }
    }

    private int[] freezeFrame(int pid) {
        if (!haveFreezeFrame) {
            return null;
        }
        if (pid == 0x00) {
            int[] b = bitmap(FF_PIDS, 0);
            return new int[] {0x42, 0x00, 0x00, b[0], b[1], b[2], b[3]};
        }
        int dtc = stored.isEmpty() ? 0 : stored.get(0);
        switch (pid) {
            case 0x02:
                return new int[] {0x42, pid, 0x00, dtc >> 8, dtc & 0xFF};
            case 0x04:
                return new int[] {0x42, pid, 0x00, 35 * 255 / 100};
            case 0x05:
                return new int[] {0x42, pid, 0x00, 88 + 40};
            case 0x0C:
                return new int[] {0x42, pid, 0x00, (2450 * 4) >> 8, (2450 * 4) & 0xFF};
            case 0x0D:
                return new int[] {0x42, pid, 0x00, 62};
            default:
                return null;
        }
    }

    /** CAN: one message with the code count; ISO: three codes a frame, padded with zeros */
    private static int[][] dtcReply(int service, List<Integer> codes, boolean can) {
        if (can) {
            int[] m = new int[2 + 2 * codes.size()];
            m[0] = service;
            m[1] = codes.size();
            for (int i = 0; i < codes.size(); i++) {
                m[2 + 2 * i] = codes.get(i) >> 8;
                m[3 + 2 * i] = codes.get(i) & 0xFF;
            }
            return new int[][] {m};
        }
        int frames = Math.max(1, (codes.size() + 2) / 3);
        int[][] reply = new int[frames][7];
        for (int f = 0; f < frames; f++) {
            reply[f][0] = service;
            for (int i = 0; i < 3 && 3 * f + i < codes.size(); i++) {
                reply[f][1 + 2 * i] = codes.get(3 * f + i) >> 8;
                reply[f][2 + 2 * i] = codes.get(3 * f + i) & 0xFF;
            }
        }
        return reply;
    }

    /** CAN: one 20-byte message; ISO: five messages of 4 characters, the first padded with zeros */
    private int[][] vinReply(boolean can) {
        if (can) {
            int[] m = new int[3 + vin.length()];
            m[0] = 0x49;
            m[1] = 0x02;
            m[2] = 0x01;
            for (int i = 0; i < vin.length(); i++) {
                m[3 + i] = vin.charAt(i);
            }
            return new int[][] {m};
        }
        String padded = "\0\0\0" + vin;
        int[][] reply = new int[5][7];
        for (int f = 0; f < 5; f++) {
            reply[f][0] = 0x49;
            reply[f][1] = 0x02;
            reply[f][2] = f + 1;
            for (int i = 0; i < 4; i++) {
                reply[f][3 + i] = padded.charAt(4 * f + i);
            }
        }
        return reply;
    }
}
