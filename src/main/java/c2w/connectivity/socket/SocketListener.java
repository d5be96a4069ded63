package c2w.connectivity.socket;

/**
 * Interface for receiving data from a gateway through a socket.
 * <p>
 * This is to be implemented by the user.
 * </p>
 */
public interface SocketListener {

	 /**
	  * Called by ClientSocket when it is connected to a gateway, to
	  * notify this object. For internal use.
	  * @param id Identifier of the connected gateway.
	  */
	 public void onSocketOpen(int id);

	 /**
	  * Called by ClientSocket when it is disconnected from a gateway, to
	  * notify this object. For internal use.
	  * @param id Identifier of the connected gateway.
	  */
	 public void onSocketClose(int id);
	 
	 /**
	  * Called by ClientSocket when it receives data from a gateway, to
	  * notify this object. For internal use.
	  * 
	  * @param id Identifier of the connected gateway.
	  * @param data The received data, as an unparsed string.
	  */
	 public void onSocketDataRx(
			 int id, String data);

	 /**
	  * Called by ClientSocket when a message was sent to a gateway, to
	  * notify this object. For internal use.
	  * @param id Identifier of the connected gateway.
	  */
	 public void onSocketDataTxDone(int id);
	 
	 /**
	  * Called by ClientSocket when a socket error occurs, to
	  * notify this object. For internal use.
	  * @param id Identifier of the connected gateway.
	  * @param msg The error message.
	  */
	 public void onSocketError(int id, String msg);

	 /**
	  * Called by ClientSocket when a socket progress occurs, to
	  * notify this object. For internal use.
	  * @param id Identifier of the connected gateway.
	  * @param state The socket state.
	  * @param msg The progress message.
	  */
	 public void onSocketProgress(int id, int state, String msg);
	 

}
