package c2w.connectivity.socket;

import c2w.localization.GpTexts;
import c2w.util.storage.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.io.Connector;
import javax.microedition.io.SocketConnection;
import javax.microedition.io.StreamConnection;

/**
 * A class to receive data from a remote gateway.
 */
public class ClientSocket implements Runnable {

	/**
	 * Set only by stop; the worker loop, ConnectTo and Close all check it.
	 */
	private boolean terminated = false;
	private SocketListener owner;
	private String URL;

	public static final int READY = 1;
	public static final int CONNECTING = 2;
	public static final int CONNECTED = 3;
	public static final int DISCONNECTING = 4;
	public static final int ERROR = 5;

	private int state = READY;
	private Thread t = null;
	/**
	 * Monitor guarding the handoff of URL and connectRequested between ConnectTo and the worker.
	 */
	private Object wtConnect;
	/**
	 * Records a request made while the worker was not yet waiting, so that notify is not lost.
	 */
	private boolean connectRequested = false;
	private int id;

	/**
	 * Constructor
	 * 
	 * @param ownr
	 *            Owning object, which receives socket events.
	 * @param ID
	 *            Id of the created socket.
	 */
	public ClientSocket(SocketListener ownr, int ID) {
		id = ID;
		owner = ownr;
		wtConnect = new Object();
		// The worker reports READY at once, so the owner must accept callbacks before this
		// constructor returns.
		t = new Thread(this);
		t.start();
	}

	/**
	 * Indicates weather the socket is connected.
	 */
	public boolean isConnected() {
		return state == CONNECTED;
	}

	/**
	 * Connects to the gateway.
	 * 
	 * @param url
	 *            The remote gateway URL.
	 */
	public void ConnectTo(String url) {
		synchronized (wtConnect) {
			// A request while connected, or after stop, is ignored.
			if (state != CONNECTED && !terminated) {
				URL = url;
				terminated = false;
				connectRequested = true;
				wtConnect.notify();
			}
		}
	}

	InputStream is;
	OutputStream os;
	SocketConnection sc;
	StreamConnection scbt;
	Sender sender;

	/**
	 * Sends the supplied message to the gateway.
	 */
	public void Send(String msg) {
		// sender is assigned only once the worker has opened a connection, so this needs a prior
		// successful connect.
		sender.send(msg);
	}

	/**
	 * Closes the socket.
	 */
	public void Close() {
		Log.log("ClientSocket::Close - state=" + String.valueOf(state));
		// Does nothing before any connection or after stop.
		if (state != READY && !terminated) {
			state = DISCONNECTING;
			owner.onSocketProgress(id, state, GpTexts.get(GpTexts.S_DISCONNECTING));
			// Closes the streams the worker reads from; the worker's own finally block then runs
			// cleanup as well.
			cleanup();
		}
	}

	/**
	 * Worker entry point.
	 */
	public void run() {
		while (!terminated) {
			try {
				// Wait to receive notification from Connect.
				state = READY;
				owner.onSocketProgress(id, state, GpTexts.get(GpTexts.S_READYCONN));
				synchronized (wtConnect) {
					// Skips the wait when a request is already pending.
					if (!connectRequested) {
						wtConnect.wait();
					}
					connectRequested = false;
					if (terminated) {
						return;
					}
				}
				state = CONNECTING;
				owner.onSocketProgress(id, state, GpTexts.get(GpTexts.S_CONNECTING));
				// Only one of sc and scbt is non-null afterwards, so cleanup closes the right
				// connection.
				if (URL.startsWith("btspp://")) {
					Log.log("connecting to device...");
					scbt = (StreamConnection) Connector.open(URL);
					sc = null;
					Log.log("opening input stream...");
					is = scbt.openInputStream();
					Log.log("opening output stream...");
					os = scbt.openOutputStream();
					Log.log("streams opened");
				} else {
					sc = (SocketConnection) Connector.open(URL);
					scbt = null;
					is = sc.openInputStream();
					os = sc.openOutputStream();
				}
				sender = new Sender(os, owner);
				state = CONNECTED;
				owner.onSocketProgress(id, state, GpTexts.get(GpTexts.S_CONNECTED));
				owner.onSocketOpen(id);
				try
				{
					int N = 1024;
					byte[] buf = new byte[N];
					Log.log("flushing...");
					// Discards at most 1024 bytes already buffered at connect time; with 1500
					// available, up to 1024 are dropped and the rest are delivered below.
					int n = is.available();
					if (n > 0) {
						Log.log("flushing " + String.valueOf(n));
						is.read(buf, 0, Math.min(n, N)); // flush
						Log.log("flushed");
					}
					else
						Log.log("nothing to flush");
					int v = is.read();
					if (v > -1) { // first received byte
						buf[0] = (byte) v;
						// Decodes with the platform default encoding.
						owner.onSocketDataRx(id, new String(buf, 0, 1));
					}
					while (!terminated && state == CONNECTED) {
						try {
							n = is.read(buf);
							if (n > -1) {
								owner.onSocketDataRx(id, new String(buf, 0, n));
							} else {
								break; // closed by the other side
							}
						} catch (IOException ioe) {
							String msg = new String("IOErxIgn:" 
									+ ioe.getMessage() + " state: " + String.valueOf(state));
							owner.onSocketError(id, msg);
							Log.log(msg);
							break;
						}
					}
					Log.log("stopped rx loop");
				} finally {
					// Runs on every exit from the receive loop, including the break on end of
					// stream.
					cleanup();
				}
			} catch (ConnectionNotFoundException cnfe) {
				// Caught before IOException, its superclass; the loop then returns to READY and
				// waits for another request.
				state = ERROR;
				owner.onSocketError(id, GpTexts.get(GpTexts.S_CONN_FAILED));
				Log.log("EX_cnfe: " + cnfe.toString());
			} catch (IOException ioe) {
				state = ERROR;
				owner.onSocketError(id,
						"IOErx:" + ioe.getMessage());
				Log.log("IOE in oloop: " + ioe.toString());
				cleanup();
			} catch (Exception e) {
				state = ERROR;
				owner.onSocketError(id, "Erx:" + e.getMessage());
				Log.log("Ex in oloop:" + e.toString());
				cleanup();
			}
		}
	}

	/**
	 * Synchronized so a Close from another thread and the worker do not interleave; each handle is
	 * nulled after closing so a second call skips it.
	 */
	private synchronized void cleanup() {
		if (is != null) {
			try {
				is.close();
				is = null;
			} catch (IOException ioe) {
				Log.log("IOE Closing is:" + ioe.getMessage());
			}
		}
		if (os != null) {
			try {
				// Waits at most 5 × 200 ms = 1 s for the Sender to finish before closing the
				// output stream.
				for (int n = 0; !sender.isIdle() && n < 5; n++) {
					Thread.sleep(200);
				}
				os.close();
				os = null;
			} catch (IOException ioe) {
				Log.log("IOE Closing os:" + ioe.getMessage());
			} catch (InterruptedException inte) {
				Log.log("IntE Closing os:" + inte.getMessage());
			}
		}
		if (sc != null) {
			try {
				sc.close();
				sc = null;
			} catch (IOException ioe) {
				Log.log("IOE Closing sc:" + ioe.getMessage());
			}
		}
		if (scbt != null) {
			try {
				scbt.close();
				scbt = null;
			} catch (IOException ioe) {
				Log.log("IOE Closing scbt:" + ioe.getMessage());
			}
		}
		// Reported even when nothing was open.
		owner.onSocketClose(id);
	}

	/**
	 * Stops the worker thread, and closes the socket.
	 */
	public void stop() {
		// Set before the notify so the woken worker sees it and returns.
		terminated = true;
		synchronized (wtConnect) {
			wtConnect.notify();
		}
		if (sender != null) {
			sender.shutdown();
		}
		cleanup();
	}
}
