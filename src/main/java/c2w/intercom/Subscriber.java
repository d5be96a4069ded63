/*
 * Receives integer event codes through notifyMe, with no other payload.
 */
package c2w.intercom;

public interface Subscriber {
    void notifyMe(int event);
}
