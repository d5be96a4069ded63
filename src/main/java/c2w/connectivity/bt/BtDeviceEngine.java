/*
 * Wraps one ClientSocket, created in the constructor with id 0, and turns its open, close, error
 * and progress callbacks into numbered topics sent to every subscriber. The error and progress
 * texts are stored before the notification, so a subscriber can read them with the getters from
 * inside notifyMe. Received data and transmit-done callbacks are ignored.
 */
package c2w.connectivity.bt;

import c2w.connectivity.socket.ClientSocket;
import c2w.connectivity.socket.SocketListener;
import c2w.intercom.Publisher;
import c2w.intercom.Subscriber;
import c2w.util.storage.Log;

import java.util.Vector;

/*
 * Receives events from a "ClientSocket" as its listener
 * and publishes them as BT device events to its subscribers.
 */
public class BtDeviceEngine implements SocketListener, Publisher {
	/**
	 * Topic ids passed to notifyMe. The topicId given to subscribe and unsubscribe is not used for
	 * filtering, so every subscriber receives all four.
	 */
	public static final int	SOCKET_OPEN 		= 100 ;
	public static final int	SOCKET_CLOSE 		= 101 ;
	public static final int	SOCKET_ERROR 		= 102 ;	
	public static final int	SOCKET_PROGRESS 	= 103 ;	

	public BtDeviceEngine() {
		super() ;
	    clientSocket = new ClientSocket(this, 0 /* Socket1 Id */);
	}
	
	public boolean start(String btUrl) {
		// Connects only when no connection is open and the URL is non-empty; otherwise it returns
		// false and leaves the socket alone.
		if(!clientSocket.isConnected() && btUrl.length()>0) {
		    clientSocket.ConnectTo( btUrl ) ;
		    return true ;
		} else
			return false ;
	}
	
	public boolean stop() {
		if(clientSocket!=null) {
			if(clientSocket.isConnected())
				clientSocket.Close() ;
		}
	    return true ;

	}


	// SocketListener interface
	public void onSocketOpen(int id) {
		notifySubscribers( SOCKET_OPEN ) ;
	}
	
	public void onSocketClose(int id) {
		notifySubscribers( SOCKET_CLOSE ) ;
	}
	
	public void onSocketDataRx(int id, String data) {
	}
	
	public void onSocketDataTxDone(int id) {
	}
	
	public void onSocketError(int id, String err) {
		lastSocketError = err ;
		notifySubscribers( SOCKET_ERROR ) ;
	}

	public void onSocketProgress(int id, int progress, String msg) {
		lastSocketProgress = msg ;
		notifySubscribers( SOCKET_PROGRESS ) ;
	}

	public String getLastSocketError() { return lastSocketError ; }
	public String getLastSocketProgress() { return lastSocketProgress ; }

	protected ClientSocket 	clientSocket = null;
	protected String		lastSocketError = "";
	protected String		lastSocketProgress = "";
	


	// publisher
	public boolean 	subscribe(Subscriber subs, int topicId) {
		// make sure it appears once only 
		subscribers.removeElement(subs) ;
		synchronized(subscribers) {
			subscribers.addElement(subs) ;
		}
		return true ;
	}
	
	public boolean 	unsubscribe(Subscriber subs, int topicId) {
		synchronized(subscribers) {
			return subscribers.removeElement(subs) ;
		}
	}
	
	/**
	 * Calls subscribers in the order they subscribed while holding the list lock. An exception
	 * from one subscriber is logged, and the remaining subscribers are still notified.
	 */
	public void		notifySubscribers(int topicId) {
		synchronized(subscribers) {
			int N = subscribers.size() ;
			for(int n=0 ; n<N ; n++) { 
				try {					
					((Subscriber)subscribers.elementAt(n)).notifyMe( topicId ) ;
				} catch( Exception e ) {
					Log.log("EX in notifySubscribers(" + String.valueOf(topicId) + "): " + e.toString()) ;
				}
			}
		}
	}

	protected Vector subscribers = new Vector();



}
