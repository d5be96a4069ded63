package c2w.connectivity.gps;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class GpsTest {
    final List<Boolean> locks = new ArrayList<>();
    int updates;
    final gps g = new gps(new gpsListener() {
        public void onGpsLockChange(boolean lock) { locks.add(lock); }
        public void onGpsDataUpdated() { updates++; }
    });

    @Test
    public void rmcAndGgaInChunksSplitAnywhere() {
        String nmea = "garbage$GPGGA,123519,4807.038,N,01131.000,E,1,08,0.9,545.4,M,46.9,M,,*47\r\n"
                + "$GPRMC,123519,A,4807.038,N,01131.000,E,022.4,084.4,230394,003.1,W*6A\r\n$GPR";
        for (int i = 0; i < nmea.length(); i += 7) {
            g.processNmeaRaw(nmea.substring(i, Math.min(nmea.length(), i + 7)));
        }
        assertEquals(2, updates);
        assertTrue(g.isValidData());
        assertEquals(48.1173, g.latitude(), 0.00001);
        assertEquals(11.51667, g.longitude(), 0.00001);
        assertEquals(41.5, g.speed(), 0.05);
        assertEquals(84.0, g.course(), 0.001);
        assertEquals(545.0, g.altitude(), 0.001);
        assertEquals(8, g.satcount());
        assertEquals("23-03-94 12:35:19", g.timestamp());
        assertEquals(List.of(true), locks);
    }

    @Test
    public void southWestAndLosingTheLock() {
        g.processNmeaLine("$GPRMC,010203,A,3351.000,S,15112.000,W,0.0,,010120,,*00\r\n");
        assertEquals(-33.85, g.latitude(), 0.00001);
        assertEquals(-151.2, g.longitude(), 0.00001);
        g.processNmeaLine("$GPGGA,010204,,,,,0,00,,,M,,M,,*00\r\n");
        assertFalse(g.isValidData());
        assertEquals(0.0, g.latitude(), 0.0);
        assertEquals(-1.0, g.course(), 0.0);
        assertEquals("", g.timestamp());
        assertEquals(List.of(true, false), locks);
        g.processNmeaLine("$GPRMC,1,2\r\n"); // too short: ignored
        assertEquals(2, updates);
    }
}
