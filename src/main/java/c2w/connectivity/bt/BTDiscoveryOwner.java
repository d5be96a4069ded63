/*
 * Callbacks a Bluetooth device search uses to report progress, errors, the devices found and the
 * final connection URL and name.
 */
package c2w.connectivity.bt;

import java.util.Vector;

public interface BTDiscoveryOwner {
	void onBtdProgress(String s) ;
	void onBtdError(String s) ;
	void onBtdInitCompleted(boolean bOk) ;
	void onDevicesFound(Vector vDevices) ;
	void onDeviceDataComplete(String sUrl, String sName) ;
}
