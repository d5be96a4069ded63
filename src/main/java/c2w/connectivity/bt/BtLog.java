/*
 * Sends each log line, ending in CR LF, to the clients of a BtServer thread started in the
 * constructor; the log name serves as both greeting and service name.
 */
package c2w.connectivity.bt;

public class BtLog {
	protected BtServer btserver ;
	
	public BtLog(String logName) {
		super() ;
		btserver = new BtServer(logName, logName, null) ;
		if( btserver.isPowered())
			btserver.start() ;
	}
	
	public boolean isOpen() {
		return btserver.isOperational() ;
	}
	
	public void log(String line) {
		btserver.write( line, true ) ;
	}
	
	public void close() {
		btserver.shutdown() ;
	}
}
