/*
 * Stand-in for JSR-179 (no location device here): a plain GPS device that reports the fixes it is given in the
 * system property "location.fix" ("latitude,longitude") to its listener, once for each new value.
 */
package javax.microedition.location;

public class LocationProvider {
    public static final int AVAILABLE = 1;
    public static final int TEMPORARILY_UNAVAILABLE = 2;
    public static final int OUT_OF_SERVICE = 3;

    private LocationListener listener;
    private Thread device;

    public static LocationProvider getInstance(Criteria criteria) throws LocationException {
        return new LocationProvider();
    }

    public void setLocationListener(LocationListener aListener, int interval, int timeout, int maxAge) {
        listener = aListener;
        final long period = interval > 0 ? interval * 1000L : 100L;
        if (device == null) {
            device = new Thread() {
                public void run() {
                    String last = null;
                    while (listener != null) {
                        String fix = System.getProperty("location.fix");
                        if (fix != null && !fix.equals(last)) {
                            last = fix;
                            report(fix);
                        }
                        try {
                            Thread.sleep(period);
                        } catch (InterruptedException e) {
                            return;
                        }
                    }
                }
            };
            device.setDaemon(true);
            device.start();
        }
    }

    private void report(String fix) {
        int comma = fix.indexOf(',');
        try {
            double lat = Double.parseDouble(fix.substring(0, comma).trim());
            double lon = Double.parseDouble(fix.substring(comma + 1).trim());
            listener.providerStateChanged(this, AVAILABLE);
            listener.locationUpdated(this, new Location(new QualifiedCoordinates(lat, lon)));
        } catch (RuntimeException e) {
            listener.providerStateChanged(this, TEMPORARILY_UNAVAILABLE);
        }
    }
}
