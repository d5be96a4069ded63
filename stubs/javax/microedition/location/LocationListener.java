/*
 * Stand-in for JSR-179 (no location device here): the listener a provider reports to.
 */
package javax.microedition.location;

public interface LocationListener {
    void locationUpdated(LocationProvider provider, Location location);

    void providerStateChanged(LocationProvider provider, int newState);
}
