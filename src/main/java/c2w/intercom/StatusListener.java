/*
 * Callback that receives a status message as a single String.
 */
package c2w.intercom;

public interface StatusListener {
    public void onStatus(String stat);
}
