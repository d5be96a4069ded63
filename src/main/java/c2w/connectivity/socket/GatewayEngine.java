package c2w.connectivity.socket;

import c2w.intercom.Publisher;
import c2w.intercom.Subscriber;

import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

/**
 * Main class of gateway engine
 */
public class GatewayEngine implements SocketListener, Publisher {

	// topics:
	public static final int SOCKET_OPEN = 0x100; // 256 + m
	/**
	 * Each topic adds the connection id, so with ids 0 and 1 SOCKET_CLOSE becomes 272 or 273.
	 * Topics are 16 apart, so ids must stay below 16 for topics not to overlap.
	 */
	public static final int SOCKET_CLOSE = 0x110; // 272 + m
	public static final int SOCKET_ERROR = 0x120; // 288 + m
	public static final int SOCKET_PROGRESS = 0x130; // 304 + m
	public static final int SOCKET_RX = 0x140; // 320 + m

	/**
	 * One end of the bridge: whatever this socket receives is relayed to the connection whose id
	 * is mate.
	 */
	protected class Connection {
		String url = "";
		ClientSocket sock;
		String lastSocketError = "";
		String lastSocketProgress = "";
		/**
		 * Counted as String length in characters, and only for data handed on while the socket was
		 * connected.
		 */
		int nSent; // bytes sent
		int nReceived; // bytes received
		int mate;
		Timer timer;

		protected Connection(SocketListener listener, int id, int mate) {
			sock = new ClientSocket(listener, id);
			nReceived = 0;
			nSent = 0;
			this.mate = mate;
			timer = new Timer();
		}

		protected void Connect() {
			lastSocketError = "";
			lastSocketProgress = "";
			sock.ConnectTo(url);
		}
		
		protected void Send(String data) {
			// Data for a socket that is not connected is dropped, not queued.
			if (sock.isConnected())
				{
				sock.Send(data);
				nSent += data.length();
				}
		}
		
		protected boolean isConnected() {
			return sock.isConnected();
		}
		
		protected int sentBytes() {
			return nSent;
		}
		
		protected int receivedBytes() {
			return nReceived;
		}
		
		protected void ScheduleReconnect() {
			// A cancelled java.util.Timer cannot schedule again, so a new one is made. Cancelling
			// also drops any reconnect already pending, so at most one is pending.
			timer.cancel();
			timer = new Timer();
			// Retries 2000 ms after the close.
			timer.schedule(new ReconnectTimer(GatewayEngine.this, this), 2000);
		}
	}
	
    protected static class ReconnectTimer extends TimerTask
    {
    	private Connection conn;
    	final private GatewayEngine outer;
    	
        ReconnectTimer(final GatewayEngine engine, final Connection conn)
        {
    		outer = engine;
    		this.conn = conn;
        }
    	
		public void run() {
	        // The socket may have been reconnected in the meantime.
	        if (!conn.isConnected())
	        {
	            conn.Connect();
	        }
		}
    }

	Connection[] connection;

	public GatewayEngine() {
		// the sockets' threads report at once: they wait until the array is there
		synchronized (this) {
			// Ids 0 and 1 are each other's mate, so data flows both ways between the two gateways.
			connection = new Connection[] { new Connection(this, 0, 1),
					new Connection(this, 1, 0) };
		}
	}

	boolean keepOpen = false;
	
	  /**
     * All the subscribers.
     */
    protected Vector subscribers = new Vector();

	/**
	 * Starts the engine.
	 * 
	 * @param url1
	 *            Url of first gateway
	 * @param url2
	 *            Url of second gateway
	 */
	public void start(String url1, String url2) {
		// Closes any current connections first. keepOpen is set only afterwards, so those closes
		// schedule no reconnect.
		stop();
		connection[0].url = url1;
		connection[1].url = url2;
		keepOpen = true;
		doConnect();

	}

	/**
	 * Stops the engine, and disconnect both sockets from their gateways.
	 */
	public void stop() {
		// Cleared before closing, so the onSocketClose calls that follow schedule no reconnect.
		keepOpen = false;
		for (int n = 0; n < connection.length; n++) {
			connection[n].timer.cancel(); // no reconnect after a stop
			if (connection[n].sock.isConnected()) {
				connection[n].sock.Close();
			}
		}
	}

	protected void doConnect() {
		for (int n = 0; n < connection.length; n++) {
			if (!connection[n].sock.isConnected()) {
				connection[n].Connect();
			}
		}
	}

	/**
	 * Returns the status of connection with a gateway.
	 * 
	 * @param id
	 *            Identifier of that gateway.
	 * @return True if connected.
	 */
	public boolean isOpen(int id) {
		if (id >= 0 && id < connection.length)
			return connection[id].isConnected();
		return false;
	}

	/**
	 * Returns the amount of bytes that were sent to a gateway.
	 * 
	 * @param id
	 *            Identifier of that gateway.
	 * @return Amount of bytes, or -1 for an unknown identifier.
	 */
	public int sentBytes(int id) {
		if (id >= 0 && id < connection.length)
			return connection[id].sentBytes();
		return -1;
	}

	/**
	 * Returns the amount of bytes that were received from a gateway.
	 * 
	 * @param id
	 *            Identifier of that gateway.
	 * @return Amount of bytes, or -1 for an unknown identifier.
	 */
	public int receivedBytes(int id) {
		if (id >= 0 && id < connection.length)
			return connection[id].receivedBytes();
		return -1;
	}

	/******************************************************************************************
	 * Implementation of SocketListener
	 * 
	 ******************************************************************************************/

	/**
	 * Called by ClientSocket when it is connected to a gateway, to notify this
	 * object. For internal use.
	 * 
	 * @param id
	 *            Identifier of the connected gateway.
	 */
	public void onSocketOpen(int id) {
		notifySubscribers(SOCKET_OPEN + id);
	}

	/**
	 * Called by ClientSocket when it is disconnected from a gateway, to notify
	 * this object. For internal use.
	 * 
	 * @param id
	 *            Identifier of the connected gateway.
	 */
	public void onSocketClose(int id) {
		notifySubscribers(SOCKET_CLOSE + id);
		// Only a running engine reconnects after a close, whether the close came from an error or
		// from the remote side.
		if (keepOpen && id >= 0 && id < connection.length)
			connection[id].ScheduleReconnect();
	}

	/**
	 * Called by ClientSocket when it receives data from a gateway, to notify
	 * this object. For internal use.
	 * 
	 * @param id
	 *            Identifier of the connected gateway.
	 * @param data
	 *            The received data, as an unparsed string.
	 */
	public void onSocketDataRx(int id, String data) {
		if (id >= 0 && id < connection.length) {
			connection[id].nReceived += data.length();
			// Received data is forwarded to the mate, and counted here even when the mate is down
			// and drops it.
			int id2 = connection[id].mate;
			if (id2 >= 0 && id2 < connection.length)
				connection[id2].Send(data);
			notifySubscribers(SOCKET_RX + id);
		}
	}

	/**
	 * Called by ClientSocket when a message was sent to a gateway, to notify
	 * this object. For internal use.
	 * 
	 * @param id
	 *            Identifier of the connected gateway.
	 */
	public void onSocketDataTxDone(int id) {
	}

	/**
	 * Called by ClientSocket when a socket error occurs, to notify this object.
	 * For internal use.
	 * 
	 * @param id
	 *            Identifier of the connected gateway.
	 * @param msg
	 *            The error message.
	 */
	public synchronized void onSocketError(int id, String msg) {
		// Sender reports its errors with id -1, which this check drops with no notification and no
		// close.
		if (id >= 0 && id < connection.length) {
			connection[id].lastSocketError = msg;
			notifySubscribers(SOCKET_ERROR + id);
			// Close() does nothing on a READY socket. Otherwise its cleanup reports the close,
			// which may schedule a reconnect.
			connection[id].sock.Close();
		}
	}

	/**
	 * Called by ClientSocket when a socket progress occurs, to notify this
	 * object. For internal use.
	 * 
	 * @param id
	 *            Identifier of the connected gateway.
	 * @param state
	 *            The socket state.
	 * @param msg
	 *            The progress message.
	 */
	public synchronized void onSocketProgress(int id, int state, String msg) {
		// Synchronized, like the constructor block, so a socket's first report waits until the
		// array is assigned.
		if (id >= 0 && id < connection.length) {
			connection[id].lastSocketProgress = msg;
			notifySubscribers(SOCKET_PROGRESS + id);
		}
	}

	/**
	 * Returns a description of the latest socket error.
	 * 
	 * @param id
	 *            Identifier of a gateway.
	 * @return The error descripton.
	 */
	public String getLastSocketError(int id) {
		if (id >= 0 && id < connection.length)
			return connection[id].lastSocketError;
		return "";
	}

	/**
	 * Returns a description of the latest socket progress.
	 * 
	 * @param id
	 *            Identifier of a gateway.
	 * @return The progress descripton.
	 */
	public String getLastSocketProgress(int id) {
		if (id >= 0 && id < connection.length)
			return connection[id].lastSocketProgress;
		return "";
	}

	
    /******************************************************************************************
     * Implementation of Publisher
     * 
     ******************************************************************************************/
	
    /**
     * Adds the given subscriber. The topic is ignored; subscribers are
     * notified on all topics.
     * 
     * @param subs
     *            the subscriber
     * @param topic
     *            the topic being subscribed for
     * @return always true.
     * @see c2w.intercom.Publisher#subscribe(c2w.intercom.Subscriber, int)
     */
    public boolean subscribe(Subscriber subs, int topic) {
        subscribers.addElement(subs);
        return true;
    }

    /**
     * Removes the given subscriber. The topic is ignored.
     * 
     * @param subs
     *            the subscriber
     * @param topic
     *            the topic to for which the susbcription needs to be removed.
     * @return false if and only if the subscriber was not registered.
     * @see c2w.intercom.Publisher#unsubscribe(c2w.intercom.Subscriber, int)
     */
    public boolean unsubscribe(Subscriber subs, int topic) {
        return subscribers.removeElement(subs);
    }

    /**
     * Notifies the subscribers about an event on the given topic.
     * 
     * @param topic
     *            the topic on which there is a change
     */
	public void notifySubscribers(int topic) {
		// Vector's add and remove lock this same object, so subscribers change only between
		// notifications.
		synchronized (subscribers) {
			int N = subscribers.size();
			for (int n = 0; n < N; n++) {
				((Subscriber) subscribers.elementAt(n)).notifyMe(topic);
			}
		}
	}

}
