/*
 * Runs a two-step Bluetooth lookup on its own worker thread. First an inquiry collects nearby
 * devices, and their friendly names are matched against prefixes given by the caller. Then, after
 * the caller picks one of the matches, a Serial Port service search yields a connection URL.
 * Public methods and DiscoveryListener callbacks only set fields and notify syncSemaphor, while
 * run() waits on that monitor between steps and reports every outcome through the
 * BTDiscoveryOwner. The expected call order is findDevicesMatching, then the owner's
 * onDevicesFound, then findDeviceServices or cancelSearch.
 */
package c2w.connectivity.bt;

import c2w.localization.GpTexts;
import c2w.util.storage.Log;
import c2w.util.string.NumFormat;

import java.io.IOException;
import java.util.Vector;

import javax.bluetooth.BluetoothStateException;
import javax.bluetooth.DeviceClass;
import javax.bluetooth.DiscoveryAgent;
import javax.bluetooth.DiscoveryListener;
import javax.bluetooth.LocalDevice;
import javax.bluetooth.RemoteDevice;
import javax.bluetooth.ServiceRecord;
import javax.bluetooth.UUID;

public class BtSearcher2step implements Runnable, DiscoveryListener  {
	
	/**
	 * Pairs a matched device with the name read during filtering. These are the elements handed to
	 * onDevicesFound, and findDeviceServices indexes into the same list.
	 */
	public class BtDeviceInfo {
		BtDeviceInfo(RemoteDevice device, String name) {
			this.device = device ;
			this.name = name ;
		}
		public String name ;
		public RemoteDevice device ;
	}
	
	private static final int READY = 0 ;
	private static final int DEVICE_SEARCH = 1 ;
	private static final int SERVICE_SEARCH = 2 ;
	private static final int WT_USERSELECT = 3 ;
	
	/**
	 * Written by the constructor and run(); cancelSearch and findDeviceServices read it to tell
	 * which wait the worker is in.
	 */
	private int state = READY ;

	private DiscoveryAgent discoveryAgent = null ;
	

	private BTDiscoveryOwner owner ;
	private Vector allDevices = new Vector(), matchingDevices = new Vector() ;
	private ServiceRecord theServiceRecord = null ;
	private int theSearchId = -1 ;
	/**
	 * -1 means no choice yet, -2 means the selection was cancelled, and 0 or more is an index into
	 * matchingDevices.
	 */
	private int theDeviceIdx = -1 ;
	private int devDiscResult ;
	private int servDiscResult ;
	/**
	 * A single monitor shared by every waker: a notify sent during any step ends that step's wait.
	 */
	private Object syncSemaphor ;  
	private String[] thePrefix ;
	private Thread workerThread ;
	private boolean terminated = false ;
	/**
	 * Kept under the lock, so a request made before run() reaches its first wait is still seen by
	 * the while loop.
	 */
	private boolean searchRequested = false ;
	
	public BtSearcher2step(BTDiscoveryOwner Owner) {
		super() ;
		
		owner = Owner ;
		
		syncSemaphor = new Object() ;
		
		state = READY ;
		
		workerThread = new Thread(this) ;
		
		workerThread.start() ;
		
	}

	
	final private boolean usefilter = true ;	
	
	/**
	 * Sets terminated and wakes the worker, which returns at its next terminated check. It then
	 * joins the thread, except when run() itself calls it on its error paths.
	 */
	public void destroy() {
		try {
			terminated = true ;
			synchronized(syncSemaphor) {
				syncSemaphor.notify() ; 
			}
			// the worker thread may call this itself and must not join on itself
			if(Thread.currentThread()!=workerThread)
	 			workerThread.join() ;
		} catch (InterruptedException e) {
		}
	}
	
	
	public void findDevicesMatching(String[] prefix){

		// Ignored unless the worker is idle. The discovery agent is fetched on first use only, and
		// if that fails an error is reported and no search is queued.
		if(state==READY){
     		if (discoveryAgent == null) {
         		try {
	         		LocalDevice localDevice = LocalDevice.getLocalDevice();
	         		discoveryAgent = localDevice.getDiscoveryAgent();
	        	} catch (Exception e) {
	            	System.err.println("Can't initialize bluetooth: " + e);
	            	owner.onBtdError("BT init failed") ;
	            	return ;
	        	}
	        	owner.onBtdProgress("Initializing") ;
			}
			// The prefixes are stored before the notify, so the worker sees them when it wakes.
			thePrefix = prefix ;
			
			synchronized(syncSemaphor) {
				searchRequested = true ;
				syncSemaphor.notify() ;
			}
		} 
	}



	public void deviceDiscovered(final RemoteDevice btDevice, final DeviceClass cod) {
		// Only the three listed major classes are kept, and a device already in allDevices is
		// skipped, so repeated reports count once. Example: a second new device produces the text
		// S_FOUND + "2" + S_FDEVICES.
		switch (cod.getMajorDeviceClass()) {
			case 0x0000:
			case 0x0100: // data
			case 0x1F00: // unspecified
				if ((allDevices.indexOf(btDevice) == -1)) {
					Log.log("DDmaC:" + NumFormat.IntToHex(cod.getMajorDeviceClass(), 8)) ;
					Log.log("DDmiC:" + NumFormat.IntToHex(cod.getMinorDeviceClass(), 8)) ;
					allDevices.addElement(btDevice);
					StringBuffer msg = new StringBuffer() ;
					msg.append(GpTexts.get(GpTexts.S_FOUND)) ;
					msg.append("" + allDevices.size()) ;
					if(allDevices.size()==1)
						msg.append( GpTexts.get(GpTexts.S_FDEVICE) ) ;
					else
						msg.append( GpTexts.get(GpTexts.S_FDEVICES) ) ;
					owner.onBtdProgress( msg.toString() ) ;
				}
				break ;
			default:

		}
	}


	public void inquiryCompleted(final int discType) {
		// The code is stored before the notify, so run() reads it after its inquiry wait.
		devDiscResult = discType ;
		synchronized(syncSemaphor) {
			syncSemaphor.notify() ;
		}
	}

	public void findDeviceServices(int devIdx) {
		Log.log("findDeviceServices(" + devIdx + ") - state=" + state) ;

		if(state!=WT_USERSELECT)
			return ;

		// An index outside 0..matchingDevices.size()-1 is ignored, and the worker keeps waiting.
		if(devIdx>=0 && devIdx<matchingDevices.size()) {
			theDeviceIdx = devIdx ;
			synchronized(syncSemaphor) {
				syncSemaphor.notify() ;
			}
		}
	}


	public void servicesDiscovered(int transID, ServiceRecord[] servRecord) {
		Log.log("sD:" + transID + "/" + servRecord.length) ;
		// Keeps only the first record of each batch; a later batch in the same search replaces it.
		if(servRecord.length>0) {
			theServiceRecord = servRecord[0] ;
		}
	}



	public void serviceSearchCompleted(int transID, int respCode) {
		servDiscResult = respCode ;
		Log.log("ssCD:" + transID + "/" + respCode) ;
		// Clearing theSearchId stops a later cancelSearch from cancelling a finished transaction.
		// The worker is woken either way.
		if(theSearchId==transID) {
			theSearchId = -1 ;
		} else
			System.err.println("Unexpected transaction index: " + transID) ;
		
		synchronized (syncSemaphor) {
			syncSemaphor.notify() ;
		}
	}

	/**
	 * Each branch makes the worker leave its current wait: the inquiry is cancelled, the service
	 * search is cancelled with its result forced to TERMINATED, or the selection is cancelled with
	 * index -2. In READY nothing happens.
	 */
	public void cancelSearch() {
		if (state == DEVICE_SEARCH) {
			discoveryAgent.cancelInquiry(this);
			synchronized (syncSemaphor) {
				syncSemaphor.notify() ;
			}
		} else if (state == SERVICE_SEARCH) {
			if (theSearchId != -1) {
				discoveryAgent.cancelServiceSearch(theSearchId);
			}
			theServiceRecord = null ;
			servDiscResult = DiscoveryListener.SERVICE_SEARCH_TERMINATED ;
			synchronized (syncSemaphor) {
				syncSemaphor.notify() ;
			}
		} else if (state == WT_USERSELECT) {
			theDeviceIdx = -2 ;
			synchronized (syncSemaphor) {
				syncSemaphor.notify() ;
			}
		}
	}



	/**
	 * Each loop pass is one search round. Empty results and cancellations go back to READY for the
	 * next request, while every path that returns ends the worker thread for good.
	 */
	public void run() {
		while(!terminated) {
			
			state = READY ;
			
			// wait for ad hoc search request
			
			try {
				synchronized(syncSemaphor) {
					while (!searchRequested && !terminated)
						syncSemaphor.wait() ;
					searchRequested = false ;
				}
				if(terminated)
					return ;
			} catch (InterruptedException e) {
				System.err.println("Unexpected exception: " + e) ;
				owner.onBtdError("E1: " + e.toString()) ;
				return ; // E1
			}

			owner.onBtdProgress( GpTexts.get(GpTexts.S_FINDING_DEV) ) ;

			// Device search transition----------------------------------------------------
			state = DEVICE_SEARCH ;
	
			// matchingDevices is the same Vector object given to the owner, so clearing it also
			// empties the list the owner received in the previous round.
			allDevices.removeAllElements() ;
			matchingDevices.removeAllElements() ;
			
			try {
				discoveryAgent.startInquiry(DiscoveryAgent.GIAC, this);
			} catch (BluetoothStateException e) {
				System.err.println("Can't start inquiry now: " + e);
				owner.onBtdError(GpTexts.get(GpTexts.S_E_NOSEARCH)) ;
				return ;
			}

			// Wait for inquiry completion or cancellation
			
			try {
				synchronized(syncSemaphor) {
					syncSemaphor.wait() ;
				}
				if(terminated)
					return ;
			} catch (InterruptedException e) {
				System.err.println("Unexpected exception: " + e) ;
				owner.onBtdError("E2: " + e.toString()) ;
				return ;
			}

			owner.onBtdProgress( GpTexts.get(GpTexts.S_SEARCH_COMPLETED) ) ;
			
			// A completed inquiry keeps its devices. An error is reported and then, like a cancel,
			// discards the devices, so the round ends with none found. Any other code stops the
			// worker.
			switch (devDiscResult) {
				case DiscoveryListener.INQUIRY_COMPLETED:
					break ;
					
				case DiscoveryListener.INQUIRY_ERROR:
					owner.onBtdError( GpTexts.get(GpTexts.S_E_SEARCHERR) ) ;
					// fall through
				case DiscoveryListener.INQUIRY_TERMINATED:
					allDevices.removeAllElements() ;
					break ;
						
				default:
					System.err.println("system error: unexpected device discovery code: " + devDiscResult) ;
					owner.onBtdError("E3") ;
					destroy() ;
					return ;
			}

			// filter by friendly name prefix
			if (allDevices.size() == 0) {
				state = READY ;
				owner.onBtdProgress( GpTexts.get(GpTexts.S_NO_DEVICES) ) ;
				owner.onDevicesFound(null) ;
				continue ;
			} else {
				// Asks each device for its name; a device whose name cannot be read is skipped.
				// The prefix match is case-insensitive on the start of the name, so "ab" matches
				// "ABC-1".
				for (int i = 0; i < allDevices.size(); i++) {
					String stat = String.valueOf(i+1)
										+"/"
										+allDevices.size()
										+"..."  ;
					owner.onBtdProgress(stat) ;
					RemoteDevice rd = (RemoteDevice) allDevices.elementAt(i);
					try {
						String name = rd.getFriendlyName(true);
						owner.onBtdProgress(name) ;

						boolean found = false ;
						for(int n=0 ; !found && n< thePrefix.length  ; n++) {
							if (name.toUpperCase().startsWith(thePrefix[n].toUpperCase()))
							{
								found = true ;
							}
						}

						if(found) {
							BtDeviceInfo info = new BtDeviceInfo(rd,name) ;
							matchingDevices.addElement(info);
						}
						
					} catch (IOException e) {
						// nop, error not fatal
						continue ;
					}
				}
			}
			
			// Reset before the list is published, so an index or record left over from an earlier
			// round cannot be used.
			theServiceRecord = null ;
			theSearchId = -1 ;
			theDeviceIdx = -1 ;
			servDiscResult = -1 ;
			
			if (matchingDevices.size() == 0) {
				state = READY ;
				owner.onBtdProgress( GpTexts.get(GpTexts.S_NO_DEVICES) ) ;
				owner.onDevicesFound(null) ;
				continue ;
			}

			// Wait for user selection transition------------------------------
			state = WT_USERSELECT ;
			// The owner may call findDeviceServices or cancelSearch inside onDevicesFound, which
			// sets theDeviceIdx at once. The wait is then skipped, because that notify came before
			// any waiter existed.
			owner.onDevicesFound(matchingDevices) ;
			if(theDeviceIdx == -1) {
				try {
					synchronized(syncSemaphor) {
						syncSemaphor.wait() ;
					}
					if(terminated)
						return ;
				} catch (InterruptedException e) {
					System.err.println("Unexpected exception: " + e) ;
					owner.onBtdError("E4: " + e.toString()) ;
					return ; // E4
				}
			}
        	
			// Note: this is NOT an else of the above if ! /////////////////////////////
			// It refers to 'theDeviceIdx' value at the return of the above IF block
			
			// devIdx selected from the user menu/list
			if(theDeviceIdx>=0) { 
        		// Service Search transition ------------------
 				owner.onBtdProgress( GpTexts.get(GpTexts.S_FINDING_SERVICES) ) ;
				
				Log.log( "SS:" + theDeviceIdx ) ;
   				
				BtDeviceInfo	info = (BtDeviceInfo) matchingDevices.elementAt(theDeviceIdx) ;
				
				RemoteDevice rd = info.device ;
				
				// 0x1101 is the Serial Port UUID, the same one BtServer advertises.
				UUID[] uuidSet1 = new UUID[] {new UUID(0x1101)};

				try {
					// state is set before the call, so an early cancelSearch takes the service
					// branch. Until searchServices returns, theSearchId is still -1, and such a
					// cancel only forces the TERMINATED result.
					state = SERVICE_SEARCH ;
					theSearchId = discoveryAgent.searchServices(null, uuidSet1, rd, this);
					Log.log("tSI:"+theSearchId) ;
				} catch (BluetoothStateException e) {
					System.err.println("Can't start inquiry now: " + e);
					owner.onBtdError(GpTexts.get(GpTexts.S_E_NOSEARCH)) ;
					return ;
				}

				try {
					synchronized(syncSemaphor) {
						syncSemaphor.wait() ;
					}
					if(terminated)
						return ;
				} catch (InterruptedException e) {
					System.err.println("Unexpected exception: " + e) ;
					owner.onBtdError("E6: " + e.toString()) ;
					return ; // E6
				}
				
				// Every outcome other than completion clears theServiceRecord, so a record already
				// received is discarded. An unknown code stops the worker.
				switch (servDiscResult) {
				case DiscoveryListener.SERVICE_SEARCH_COMPLETED:
					break ;
					
				case DiscoveryListener.SERVICE_SEARCH_TERMINATED:
					owner.onBtdProgress( GpTexts.get(GpTexts.S_E_CANCELLED) ) ;
					theServiceRecord = null ;
					break ;
						
				case DiscoveryListener.SERVICE_SEARCH_NO_RECORDS:
	    			owner.onBtdProgress( GpTexts.get(GpTexts.S_NO_SERVICES) ) ;
					theServiceRecord = null ;
	    			break ;
	    			
	        	case DiscoveryListener.SERVICE_SEARCH_ERROR:
	        		owner.onBtdProgress( GpTexts.get(GpTexts.S_E_SEARCHERR_S) ) ;
	        		theServiceRecord = null ;
					break ;
					
				case DiscoveryListener.SERVICE_SEARCH_DEVICE_NOT_REACHABLE:
		    		owner.onBtdProgress( GpTexts.get(GpTexts.S_E_UNREACHABLE) ) ;
					theServiceRecord = null ;
		    		break ;

						
				default:
					System.err.println("system error: unexpected service discovery code: " + servDiscResult) ;
					owner.onBtdError("E5") ;
					destroy() ;
					return ;
				}
			}
			// ---------------------------------------------------
			// transitions complete

			// == cancelled or failure -> READY
			
 			if (theServiceRecord != null) {
				// Success gives a URL without authentication or encryption, plus the host name.
				// Empty strings mean a device was chosen but no record or name was obtained. Null
				// for both means the selection was cancelled.
				try {
					owner.onDeviceDataComplete( theServiceRecord.getConnectionURL(ServiceRecord.NOAUTHENTICATE_NOENCRYPT, false), 
													theServiceRecord.getHostDevice().getFriendlyName(true) ) ;
				} catch (IOException e) {
					String s = GpTexts.get(GpTexts.S_E_INTERNAL)+" 42" ;
					owner.onBtdProgress(s) ;
					theServiceRecord = null ;
					owner.onDeviceDataComplete( "", "" ) ;
					continue ;
				}
			} else if(theDeviceIdx>=0) {
				// user selected a device but there's no spp service
				owner.onDeviceDataComplete( "", "" ) ;
			} else {
				// no device selected for spp service
				owner.onDeviceDataComplete( null, null ) ;
			}
		}
	}
	


}
