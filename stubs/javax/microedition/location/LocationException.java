/*
 * Stand-in for JSR-179 (no location device here): thrown when no provider can be had.
 */
package javax.microedition.location;

public class LocationException extends Exception {
    public LocationException(String s) {
        super(s);
    }
}
