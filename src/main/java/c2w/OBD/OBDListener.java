/*
 * Callback contract an OBD device object uses to report outgoing data, status, errors, log lines
 * and timeouts; the constants are codes passed to onMbsDataUpdated and on to subscribers.
 */
package c2w.OBD;

public interface OBDListener {
	public void onMbsOutgoingData(String data);
	public void onMbsStatus(String status);
	public void onMbsError(String error);
	public void onMbsDataUpdated(int what);
	public void onMbsLog(String line);
	public void onMbsTimeout();
	
	public final int OBD_DATA_UPD        = 1000;
	public final int OBD_ERROR           = 1001;
	public final int OBD_STATUS          = 1002;
	public final int OBD_DTC_UPD         = 1003;
	public final int OBD_SENSOR_UPD      = 1004;
	public final int OBD_FF_UPD          = 1005;
	public final int OBD_ALL_SENSOR_UPD  = 1006;
	public final int OBD_TIMEOUT         = 1007;
}
