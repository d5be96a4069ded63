/*
 * Reads the local Bluetooth limits and address once, in the constructor; the getters only return
 * these cached values.
 */
package c2w.connectivity.bt;

import c2w.util.string.numParser;

import javax.bluetooth.BluetoothStateException;
import javax.bluetooth.LocalDevice;

public class BtProperties {
	
	public BtProperties() {
		super() ;
		try {
			btOk = false ;
			
			String prop ; 
			// If the Bluetooth stack cannot start, getLocalDevice throws here and every field
			// keeps its default, so btOk stays false.
			LocalDevice.getLocalDevice() ;
			// When the property is absent, the count stays 0, so isSingleChannel returns true.
			prop = LocalDevice.getProperty("bluetooth.connected.devices.max") ;
			if (prop!=null)
				iMaxBtDevices = numParser.asInteger(prop, 0) ;
	
			LocalDevice.getLocalDevice() ;
			prop = LocalDevice.getProperty("bluetooth.connected.page") ;
			if (prop!=null)
				bPageWhenConnected =  prop.equalsIgnoreCase("true") ;
			
			myBtAddr = LocalDevice.getLocalDevice().getBluetoothAddress() ;
			// btOk is true only for a 12-character address, which is the length of a 48-bit
			// address written in hex.
			btOk = myBtAddr.length()==12 ;
		} catch (BluetoothStateException e) {
			// fake address
			myBtAddr = "ABADCAFE" ;
		}
	}
	
	private boolean btOk = false ;
	private boolean bPageWhenConnected = false ;
	private int iMaxBtDevices = 0 ;
	private String myBtAddr = "" ;
	
	public boolean isSingleChannel(){
		return getMaxBtDevices()<2 ;
	}
	
	public boolean isBtOk() {
		return btOk ;
	}
	public boolean canPageWhenConnected() {
		return bPageWhenConnected ;
	}
	public int getMaxBtDevices() {
		return iMaxBtDevices ;
	}
	public String getMyBtAddr() {
		return myBtAddr ;
	}
	
}
