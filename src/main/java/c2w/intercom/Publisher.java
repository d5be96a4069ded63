/*
 * Contract for an event source that registers subscribers per integer event code.
 */
package c2w.intercom;

public interface Publisher {
    boolean subscribe(Subscriber who, int event);

    boolean unsubscribe(Subscriber who, int event);

    void notifySubscribers(int event);
}
