/*
 * Runs a SimpleListener callback once after a delay, or repeatedly at a fixed period, on a
 * java.util.Timer thread. start replaces any previous Timer and task, and stop cancels and clears
 * both. start, stop and isRunning guard the shared fields with one lock object. The task only
 * clears running while it is still the current task, so a stale task cannot reset the flag. The
 * listener is called outside the lock.
 */
package c2w.intercom;

import java.util.Timer;
import java.util.TimerTask;

/**
 *         Wraps the work using a {@link java.util.Timer} object with TimerTask.
 */

public class WrappedTimer {
    private Timer timer = null;
    private TimerTask task = null;
    private SimpleListener listener;
    private Object lock;

    // Tracks whether a scheduled run is still pending.
    private boolean running = false;

    private boolean repeat = false;

    /**
     * @param listener
     *            Is notified right after the timer timeout.
     */
    public WrappedTimer(SimpleListener listener) {
        this.listener = listener;

        lock = new Object();
    }

    public void start(long timeout, boolean repeat) {
        synchronized (lock) {
            this.repeat = repeat;

            if (task != null) {
                task.cancel();
            }
            if (timer != null) {
                timer.cancel();
            }

            // A new Timer is created on every start because a cancelled Timer cannot schedule
            // again.
            timer = new Timer();
            task = new TheTimerTask(this);

            if (repeat) {
                // Repeat mode fires at once (delay 0) and then every timeout milliseconds, while
                // one-shot mode waits timeout before its single run.
                timer.schedule(task, 0, timeout);
            } else {
                timer.schedule(task, timeout);
            }

            running = true;
        }
    }

    public void stop() {
        synchronized (lock) {
            running = false;
            if (task != null) {
                task.cancel();
            }
            if (timer != null) {
                timer.cancel();
            }

            task = null;
            timer = null;
        }
    }

    public boolean isRunning() {
        synchronized (lock) {
            // Reports false after stop, which nulls timer, and after a one-shot run, which clears
            // running.
            return (timer != null && running);
        }
    }

    private static class TheTimerTask extends TimerTask {
        private final WrappedTimer owner;

        private TheTimerTask(WrappedTimer context) {
            owner = context;
        }

        @Override
        public void run() {
            try {
                synchronized (owner.lock) {
                    if (owner.task == this && !owner.repeat) {
                        owner.running = false;
                    }
                }

                if (owner.listener != null) {
                    owner.listener.onNotification();
                }
            } catch (Exception ignoreMe) {
            }
        }
    }
}
