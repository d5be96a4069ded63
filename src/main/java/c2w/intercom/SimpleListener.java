/*
 * Callback with no arguments that WrappedTimer invokes when its timeout fires.
 */
package c2w.intercom;

public interface SimpleListener {
    public void onNotification();
}
