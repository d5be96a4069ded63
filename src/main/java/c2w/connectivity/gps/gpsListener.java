package c2w.connectivity.gps;

/**
 * Callbacks run synchronously on the thread that feeds the gps parser.
 */
public interface gpsListener {

    //called from gps.processNmeaLine() only when lock changes. use latitude/longitude/etc for locked value
    void onGpsLockChange(final boolean bLock);

    //called every time an RMC or GGA sentence is parsed
    void onGpsDataUpdated();
}
