/*
 * Runs a Bluetooth serial-port server on its own thread. run() registers the service, then accepts
 * clients one after another and keeps each client's output stream. write() sends text to every
 * stored stream from the caller's thread, and shutdown() closes the notifier to end the accept
 * loop before joining the thread. Status texts go to the optional StatusListener.
 */
package c2w.connectivity.bt;

import c2w.intercom.StatusListener;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Date;
import java.util.Vector;

import javax.bluetooth.DataElement;
import javax.bluetooth.DiscoveryAgent;
import javax.bluetooth.LocalDevice;
import javax.bluetooth.ServiceRecord;
import javax.bluetooth.UUID;
import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;
import javax.microedition.io.StreamConnectionNotifier;

public class BtServer extends Thread {
	private StatusListener listener = null ;
	final UUID RFCOMM_UUID = new UUID(0x1101);
	private LocalDevice m_LclDevice = null;
	private StreamConnectionNotifier m_StrmNotf = null;
	private StreamConnection m_StrmConn = null;
	private boolean terminated = false ;
	private String greeting = null ;
	private String portName = "" ;
	private String lastError = "" ;
	private boolean isOperational = false ;
	//----------------------------------------------------------------
	private Vector clients ;
	/**
	 * A null greeting turns the greeting off, and a null port name becomes "SPP", which appears as
	 * the service name in the URL.
	 */
	public BtServer(String greeting, String portName, StatusListener listener) {
		super() ;
		this.greeting =
			greeting==null ? null : new String(greeting) ;
	    this.portName =
	    	portName==null ? "SPP" : new String(portName) ;
		this.listener = listener ;
		clients = new Vector() ;
	}
	/**
	 * Closing the notifier makes a blocked acceptAndOpen throw, so run() leaves through its catch.
	 * terminated is set first so that this exit is not reported as an error, and the join happens
	 * only if the server came up.
	 */
	public void shutdown() {
		onStatus("stopping..") ;
		terminated = true ;
		try {
			if( m_StrmNotf!=null ) {
				onStatus("m_StrmNotf.close()") ;
				m_StrmNotf.close();
			}
		} catch (IOException e) {
		}
		closeAllClients() ;
		try {
			if( m_StrmConn!=null ) {
				onStatus("m_StrmConn.close()") ;
				m_StrmConn.close();
			}
		} catch (IOException e) {
		}
		m_StrmConn = null ;
		
		try 
		{
			if (isOperational && isAlive()) {
				onStatus("join()") ;
        		join();
			}
		} catch( InterruptedException e ) {
		}
		
		isOperational = false ;
		onStatus("stopped") ;
	}
	/**
	 * Returns true whatever the property holds.
	 */
	public boolean isPowered() {
		String JSR82_ver = System.getProperty( "bluetooth.api.version" ) ;
		if( JSR82_ver==null ) {
			return true ;
		}
		// assume power on
		return true ;
	}
	public boolean isOperational() { return isOperational ; }
	public String getLastError() { return lastError ; }
	
	public void run() {
		// The URL asks for authentication and encryption but not authorization.
		String m_strUrl = "btspp://localhost:"+RFCOMM_UUID +";name="+portName
				+";authorize=false"
				+";authenticate=true"
				+";encrypt=true" ;
		try {
			//Get LocalDevice Obj and set it as Discoverable so that it can be
			//Discovered in the Remote side
			m_LclDevice = LocalDevice.getLocalDevice();
			m_LclDevice.setDiscoverable(DiscoveryAgent.GIAC);
	
			// Create a SPP server
			m_StrmNotf = (StreamConnectionNotifier) Connector.open(m_strUrl);
			// get the service record to add attributes to it
			ServiceRecord rec = m_LclDevice.getRecord(m_StrmNotf);
	      
			// Add the UUID here too
			DataElement elem2 = new DataElement(DataElement.DATSEQ);
			// Sets three attributes on the service record before any client can connect, including
			// the Serial Port UUID 0x1101 and an availability byte of 0xFF.
			elem2.addElement(new DataElement(DataElement.UUID, new UUID(0x1101)));
			rec.setAttributeValue(0x0001, elem2);
			
			DataElement elem = new DataElement(DataElement.DATSEQ);
			elem.addElement(new DataElement(DataElement.UUID, new UUID(0x1002)));
			rec.setAttributeValue( 0x0005, elem );
			DataElement availability = new DataElement(DataElement.U_INT_1, 0xFF);
			rec.setAttributeValue( 0x0008, availability );

			// All set
			isOperational = true ;
			onStatus("listening...") ;
			while( !terminated ) {
				// wait for a client to connect
				if( m_StrmConn!=null )
					m_StrmConn.close() ; // the earlier client's stream stays open until it is closed
				// Blocks until a client connects. Only the newest connection object is kept, while
				// each client's output stream stays in clients.
				m_StrmConn = m_StrmNotf.acceptAndOpen() ;
				OutputStream os = m_StrmConn.openOutputStream() ;
				clients.addElement(os) ;
				// send an optional greeting 
				if(greeting!=null && greeting.length()>0) {
					// For example, with greeting "LOG" the line is "LOG " followed by the current
					// Date.toString() and then CR LF.
					String line = greeting + " " + new Date().toString() + "\r\n" ;
					try {
						os.write( line.getBytes() ) ;
						os.flush() ;
					} catch (IOException e) {
						clients.removeElement(os) ; // gone already: keep listening
					}
				}
				onStatus( String.valueOf(clients.size()) 
							+" clients connected" ) ;
			}
			
			isOperational = false ;
			closeAllClients() ;
			if( m_StrmConn!=null )
				m_StrmConn.close() ;
			m_StrmConn = null ;	
		} catch (Exception e) {
			m_StrmConn = null ;
			closeAllClients() ;
			// onerror
			if(!terminated) {
				lastError = e.toString() ;
				isOperational = false ;
				onStatus("error!") ;
			}
		}
	}

	/**
	 * Synchronized with closeAllClients, so the list is not swapped in the middle of the loop. A
	 * failed stream is set to null and removed only after the loop, so the indexes stay valid.
	 * Returns false when the server is down or no client is left.
	 */
	public synchronized boolean write(String data, boolean CRLF ) {
		for (int n=0; n<clients.size();n++) {
			OutputStream os = (OutputStream) clients.elementAt(n) ;
			try {
				if (isOperational && os!=null) {
					os.write( data.getBytes() ) ;
					if(CRLF) {
						os.write('\r') ; 
						os.write('\n') ; 
					} 
					os.flush() ;
				}
		    } catch (IOException e) {
		    	clients.setElementAt(null, n) ;
		    }
		}
		int nDisc = 0 ;
        while(clients.removeElement(null))
        	nDisc++ ;
        if(nDisc>0)
        	onStatus(String.valueOf(clients.size()) 
        				+" clients connected") ;
        return isOperational() && clients.size()>0 ;
	}

	private void onStatus(String s) {
		if(listener!=null)
			listener.onStatus(s) ;
	}
	/**
	 * Closes every stored stream, ignoring errors, and starts a fresh empty list.
	 */
	private synchronized void closeAllClients(){
		for (int n=0; n<clients.size();n++) {
			try {
				OutputStream os = (OutputStream) clients.elementAt(n) ;
				if( os!=null )
					os.close() ;
		    } catch (IOException e) {
		    }
		}
		clients = new Vector() ;
	}
	  
}
