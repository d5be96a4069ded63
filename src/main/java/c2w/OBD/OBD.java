/*
 * Drives an OBD-II session as an event-driven state machine. Once the link is up it identifies the
 * adapter, walks the supported-PID lists, reads the VIN and protocol, then cycles through live
 * sensor requests. Incoming frames arrive through onObdMessage and onCarPalResponse and are parsed
 * into two SensorCollection instances and a fault-code Vector. Each frame is then fed to
 * stateMachine as a reply event, and stateMachine chooses the next request. UI requests for fault
 * codes, clearing or a freeze frame are queued in pendingEvents and taken up one at a time when a
 * live-scan reply completes. A watchdog timer injects timeout events from its own thread, and
 * OBDListener receives outgoing data, status text, timeouts and update notices.
 */
package c2w.OBD;

import c2w.util.storage.Log;
import c2w.util.string.Arrayutil;
import c2w.util.string.NumFormat;

import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

public class OBD {

    /**
     * The MBS_* values are the coarse states that getState reports to callers; the finer internal
     * states declared further down are folded into these.
     */
    public static final int MBS_UNKNOWN = -1;

    public static final int MBS_IDLE = 0;

    public static final int MBS_INIT = 1;

    public static final int MBS_CONNECTING = 2;

    public static final int MBS_CONNECTED = 3;

    public static final int MBS_BUSY = 4;

    /**
     * DCMD_* codes are passed to SendCommandToDevice for adapter-level commands, as opposed to the
     * OBD byte requests sent through SendObdCommandToDevice; currentCommand goes back to DCMD_NONE
     * on disconnect or error.
     */
    protected static final int DCMD_NONE = 0;
    protected static final int DCMD_INIT = 1;

    protected static final int DCMD_READPROT = 2;

    protected static final int DCMD_OBD = 3;

    protected int currentCommand = DCMD_NONE;
    protected static final int maxRawDataLogSize = 3000;

    /**
     * One-shot timer restarted on each OBD message and on connect; when it expires it feeds
     * E_WDTIMEOUT into stateMachine, which calls mListener.onMbsTimeout.
     */
    protected eventTimer watchdog;

    protected OBDListener mListener;
    protected int featureLevel;

    /**
     * Java runs the field initializers further down before this body, so the values set here win,
     * for example isLogging ends up true although its declaration says false. iState is not set
     * here and keeps its initial 0, which is CONNECTING, so start() can take effect on a new
     * instance.
     */
    public OBD(int featureLevel, OBDListener aListener) {
        super();

        mListener = aListener;
        responseBuffer = "";
        this.featureLevel = featureLevel;
        // Live sensors and freeze-frame sensors are kept in separate collections built with the
        // same feature level, so a freeze-frame scan never overwrites live readings.
        iSensors = new SensorCollection(featureLevel);
        iFreezeFrameSensors = new SensorCollection(featureLevel);

        pendingEvents = new eventQueue();
        rawdataLog = new StringBuffer();
        isLogging = true;

        watchdog = new eventTimer(this);
    }

    public String getObdType() {
        return "undefined";
    }

    /**
     * E_BTCONNECTED is handled only in the CONNECTING state; in any other state stateMachine
     * returns false and nothing is reset or sent.
     */
    public void start() {
        stateMachine(E_BTCONNECTED);
    }

    /**
     * The pending watchdog is cancelled before the disconnect event, which forces iState to
     * CONNECTING and clears currentCommand and responseBuffer, so a later start() begins a fresh
     * session.
     */
    public void stop() {
        watchdog.stop();
        stateMachine(E_BTDISCONNECTED);
    }

    /**
     * WT_* handshake states report MBS_INIT and every BUSY_* state in the list reports MBS_BUSY;
     * any value not listed here, such as BUSY_FFCHK, falls through to MBS_UNKNOWN.
     */
    public int getState() {

        switch (iState) {
            case CONNECTING:
                return MBS_CONNECTING;

            case WT_IDENT:
            case WT_PIDLIST:
            case WT_VIN:
            case WT_PROTOCOL:
                return MBS_INIT;

            case BUSY_DTC_1:
            case BUSY_DTC_2:
            case BUSY_DTC_3:
            case BUSY_DTC_CLR:
            case BUSY_FFSCAN:
            case BUSY_PERF_ACC_ARMED1:
            case BUSY_PERF_ACC_ARMED2:
            case BUSY_PERF_ACC_RUNNING1:
            case BUSY_PERF_ACC_RUNNING2:
            case BUSY_SCAN:
                return MBS_BUSY;

            case READY_FOR_DTC_CMD:
                return MBS_IDLE;
        }
        return MBS_UNKNOWN;
    }

    public int getIntState() {
        return iState;
    }


    //------------------------------------------------------------------
    // Data frame (from the data device, i.e. OBD device)
    //------------------------------------------------------------------

    public void onRawData(String data) {
    }

    //------------------------------------------
    // OBD Queries:
    //------------------------------------------

    /**
     * Enqueue an update request:
     */
    public boolean refreshDtc() {
        // Only READY_FOR_DTC_CMD handles the request directly by moving to BUSY_DTC_1. If the
        // machine is already in BUSY_DTC_1 from an earlier request, the check below also sees
        // BUSY_DTC_1, so this returns true and nothing is queued. In every other state the event
        // is queued, and BUSY_SCAN takes it up on its next E_REPLY_COMPLETE.
        iFaultCodeScanInProgress = true;
        stateMachine(E_REQUEST_DTCVAL);
        if (iState == BUSY_DTC_1) {
            //It can be processed now:
            return true;
        }

        //Else, queue it for later:
        pendingEvents.put(E_REQUEST_DTCVAL);
        return false;
    }

    /**
     * Enqueue a clear 'dtc' request:
     */
    public boolean clearDtc() {
        //state must be ready for next command to process this now:

        iFaultCodeScanInProgress = true;
        // Same pattern as refreshDtc. On the immediate path READY_FOR_DTC_CMD moves to
        // BUSY_DTC_CLR; otherwise the request waits in pendingEvents until BUSY_SCAN handles it.
        stateMachine(E_REQUEST_DTCCLEAR);
        if (iState == BUSY_DTC_CLR) {
            //It can be processed immediately:
            return true;
        }

        //Else, queue it for later:
        pendingEvents.put(E_REQUEST_DTCCLEAR);
        return false;
    }

    public int getDtcCount() {
        return iFaultCodes.size();
    }

    // 1 pending
    // 2 stored
    public int getDtcCount(int kind) {
        // Linear count over the current fault list, matched against each code's getTypeI; the list
        // is emptied whenever a new read or clear starts, so the count reflects only the latest
        // reads.
        int m = 0;
        for (int n = 0; n < iFaultCodes.size(); n++) {
            if (getDtc(n).getTypeI() == kind) {
                m++;
            }
        }
        return m;
    }

    public FaultCode getDtc(int n) {
        // Out-of-range indexes yield a default-constructed FaultCode instead of null or an
        // exception, so callers can index freely without a bounds check.
        if (0 > n || n >= getDtcCount()) {
            return new FaultCode();
        }
        return (FaultCode) iFaultCodes.elementAt(n);
    }

    public boolean haveDtc() {
        return iHaveFaultCodeData;
    }

    /**
     * Uses PID 28 of the live collection. When that PID is registered, the answer is true only if
     * its status is WARNING. When it is absent, the answer becomes true once getScanCycles reports
     * at least one completed cycle, because the PID did not show up in the supported lists.
     */
    public boolean isNonObdVehicle() {
        // dtc will never be supported, return true
        int idx = iSensors.getFirstIdx(28);
        if (idx != -1) {
            int status = iSensors.getStatus(idx);
            if (status == SensorCollection.WARNING) {
                return true;
            }
        } else if (iSensors.getScanCycles() > 0) {
            return true;
        }

        return false;
    }

    public String getVIN() {
        return iVIN;
    }

    public void setVIN(String vin) {
        iVIN = vin;
    }

    public String getDeviceID() {
        return iDeviceID;
    }

    public String getProtocol() {
        return iObdProtocol;
    }

    /**
     * Returns 4 until fault codes, freeze-frame data and at least one live scan cycle are
     * available; a non-empty freeze-frame collection must also have completed a cycle.
     */
    public int getSmileyLevel() {
        if (!haveDtc()
                || !haveFF()
                || iSensors.getScanCycles() == 0
                || (iFreezeFrameSensors.size() > 0 && iFreezeFrameSensors.getScanCycles() == 0)) {
            return 4;//loading
        }

        if (getDtcCount() > 0) {
            return 3;//unlucky
        }

        // Alarms weigh five times as much as warnings. Example: 1 alarm and 0 warnings with 40
        // active sensors gives penalty 5, and 50 > 40 returns 2. With 0 alarms, 3 warnings and 40
        // active sensors, 30 > 40 fails and the result is 1.
        int penalty = 5 * getSensorCount(SensorCollection.ALARM) + getSensorCount(SensorCollection.WARNING);
        if (penalty == 0) {
            return 0;
        } else if (penalty * 10 > getActiveSensorCount()) {
            return 2;
        }
        return 1;//lucky
    }

    /**
     * returns the numbers of ECUs involved so far in data queries
     */
    public int getEcuCount() {
        return iSensors.getEcuCount();
    }

    /**
     * returns the number of sensors in the collection.
     */
    public int getSensorCount() {
        return iSensors.size();
    }

    /**
     * The number of sensors for a given status.
     */
    public int getSensorCount(int status) {
        int count = 0;
        for (int n = 0; n < iSensors.size(); n++) {
            if (iSensors.getStatus(n) == status) {
                count++;
            }
        }
        return count;
    }

    public int getActiveSensorCount() {
        int count = 0;
        for (int n = 0; n < iSensors.size(); n++) {
            if (iSensors.isEnabled(n)) {
                count++;
            }
        }
        return count;
    }

    public String getSensorName(int n) {
        // The ECU index is added only when the same PID is reported by more than one source,
        // giving names such as "[2] " followed by the sensor name.
        if (iSensors.getSourceCount(iSensors.getPid(n)) <= 1) {
            return iSensors.getName(n);
        }

        return "[" + iSensors.getEcuIndex(n) + "] " + iSensors.getName(n);
    }

    public int getEcuIndex(int n) {
        return iSensors.getEcuIndex(n);
    }

    public int getSensorId(int n) {
        return iSensors.getPid(n);
    }

    public String getSensorValueT(int n) {
        return iSensors.getValueT(n);
    }

    public double getSensorValue(int n) {
        return iSensors.getValue(n);
    }

    public String getSensorUnit(int n) {
        return iSensors.getUnit(n);
    }

    public double getSensorMinValue(int n) {
        return iSensors.getMinValue(n);
    }

    public double getSensorMaxValue(int n) {
        return iSensors.getMaxValue(n);
    }

    public boolean isSensorNumeric(int idx) {
        return iSensors.isSensorNumeric(idx);
    }

    public void resetMinMax() {
        iSensors.resetMinMax();
    }

    public void resetMinMax(int n) {
        iSensors.resetMinMax(n);
    }

    public int getFirstSensorIdx(int pid) {
        return iSensors.getFirstIdx(pid);
    }

    public int[] getSensorIdxList(int pid) {
        return iSensors.getIdxList(pid);
    }

    public boolean isSensorPresent(int pid) {
        return iSensors.isPidPresent(pid);
    }

    public boolean isSensorEnabled(int n) {
        return iSensors.isEnabled(n);
    }

    public void enableSensor(int n) {
        iSensors.enable(n);
    }

    public void disableSensor(int n) {
        iSensors.disable(n);
    }

    public int getSensorStatus(int idx) {
        return iSensors.getStatus(idx);
    }

    public boolean haveFF() {
        // Logs the flag on every call, and getSmileyLevel calls this each time it runs.
        Log.log(iHaveFreezeFrameData + "");
        return iHaveFreezeFrameData;
    }

    /**
     * Follows the refreshDtc pattern: BUSY_FFSCAN right after the call means the request was taken
     * up now; otherwise E_REQUEST_FFSCAN waits in pendingEvents for BUSY_SCAN to handle it.
     */
    public boolean requestFreezeFrame() {
        // state must be ready for next command to process this now:
        iFreezeFrameScanInProgress = false;
        stateMachine(E_REQUEST_FFSCAN);
        if (iState == BUSY_FFSCAN) {
            // It can be processed immediately:
            return true;
        }

        // Else, queue it for later:
        pendingEvents.put(E_REQUEST_FFSCAN);
        return false;
    }

    /**
     * freeze frame
     */
    public int getFFSensorCount() {
        // The whole freeze-frame collection counts only if some sensor registered for PID 2 holds
        // a value above zero; otherwise the result is 0 even when other freeze-frame sensors
        // exist.
        int[] idxList = iFreezeFrameSensors.getIdxList(2);
        for (int i = 0; i < idxList.length; i++) {
            if (iFreezeFrameSensors.getValue(idxList[i]) > 0) {
                return iFreezeFrameSensors.size();
            }
        }
        return 0;
    }

    /**
     * freeze frame
     */
    public String getFFSensorName(int n) {
        // Unlike getSensorName, this adds the ECU prefix based on how many ECUs the whole
        // freeze-frame collection has, not on how many sources the PID has.
        if (iFreezeFrameSensors.getEcuCount() <= 1) {
            return iFreezeFrameSensors.getName(n);
        }

        return "[" + iFreezeFrameSensors.getEcuIndex(n) + "] " + iFreezeFrameSensors.getName(n);
    }

    /**
     * freeze frame
     */
    public int getFFSensorId(int n) {
        return iFreezeFrameSensors.getPid(n);
    }

    /**
     * freeze frame
     */
    public String getFFSensorValueT(int n) {
        return iFreezeFrameSensors.getValueT(n);
    }

    /**
     * freeze frame
     */
    public double getFFSensorValue(int n) {
        return iFreezeFrameSensors.getValue(n);
    }

    /**
     * freeze frame
     */
    public String getFFSensorUnit(int n) {
        return iFreezeFrameSensors.getUnit(n);
    }

    /**
     * freeze frame
     */
    public int[] getFFSensorIdxList(int pid) {
        return iFreezeFrameSensors.getIdxList(pid);
    }

    //------------------------------------------
    // Internals
    //------------------------------------------

    protected int iState = 0;

    /**
     * Created in the constructor; getRawDataLog returns its text.
     */
    protected StringBuffer rawdataLog;

    protected boolean isLogging = false;

    /**
     * Cleared in the constructor and whenever a disconnect or link error reaches stateMachine.
     */
    protected String responseBuffer;

    /**
     * Read by the E_REPLY_CP branches of stateMachine to pick out the device ID, the "NO DATA" end
     * of the PID lists, and the protocol name.
     */
    protected String iLastReplyLine;

    protected boolean iFaultCodeScanInProgress = false;

    protected boolean iFreezeFrameScanInProgress = false;

    /**
     * Set when the protocol reply completes, from whether the protocol text contains "CAN";
     * onDtcResponse uses it to choose between two reply layouts.
     */
    protected boolean iCanProtocol = false;

    protected Vector iFaultCodes = new Vector();

    protected SensorCollection iSensors = null;
    protected SensorCollection iFreezeFrameSensors = null;

    protected boolean iExpectedResponseFound = false;

    protected String iVIN = "";

    protected String iDeviceID = "";

    protected String iObdProtocol = "";

    /**
     * -1 means the first PID list has not been asked for yet, 0 means the list walk is finished,
     * and any other value is the next list PID to request. onPidResponse sets it from register,
     * and a "NO DATA" line forces it to 0.
     */
    protected int iNextPidList = 0;

    /**
     * Position of the last requested live sensor: an index into iSensors, or into pidsToScan when
     * a custom list is set. RequestNextSensor advances it before use.
     */
    protected int iNextSensor = 0;

    /**
     * Set to -1 when a freeze-frame scan starts, so the first increment in requestNextFFSensor
     * lands on index 0.
     */
    protected int iNextFFSensor = 0;

    protected boolean iHaveFaultCodeData = false;

    protected boolean iHaveFreezeFrameData = false;

    /**
     * Set back to -1 each time the fault list is cleared for a new read or clear.
     */
    protected int iMilState = -1;

    private static final boolean iOnlyDtcSupported = false;

    //*********************************************
    //states:
    //*********************************************
    protected eventQueue pendingEvents;

    /**
     * Internal states. iState holds one of these, and getState maps them to the public MBS_*
     * values.
     */
    protected static final int CONNECTING = 0;
    protected static final int WT_IDENT = 1;
    protected static final int WT_PIDLIST = 2;
    protected static final int WT_VIN = 3;
    protected static final int WT_PROTOCOL = 4;
    protected static final int BUSY_SCAN = 5;
    protected static final int BUSY_DTC_1 = 6;
    protected static final int BUSY_DTC_2 = 7;
    protected static final int BUSY_DTC_3 = 8;
    protected static final int BUSY_DTC_CLR = 9;
    protected static final int BUSY_FFCHK = 10;
    protected static final int BUSY_FFSCAN = 11;
    protected static final int BUSY_PERF_ACC_ARMED1 = 12;
    protected static final int BUSY_PERF_ACC_ARMED2 = 13;
    protected static final int BUSY_PERF_ACC_RUNNING1 = 14;
    protected static final int BUSY_PERF_ACC_RUNNING2 = 15;
    protected static final int READY_FOR_DTC_CMD = 16;

    //*********************************************
    //events:
    //*********************************************
    //System Events:
    protected static final int E_NULL = 0;
    protected static final int E_BTCONNECTED = 1;
    protected static final int E_BTDISCONNECTED = 2;
    protected static final int E_BTERROR = 3;
    protected static final int E_REPLY_OBD = 4;
    protected static final int E_REPLY_CP = 5;
    protected static final int E_REPLY_COMPLETE = 6;
    //UI-Requested Events:
    protected static final int E_REQUEST_DTCVAL = 7;
    protected static final int E_REQUEST_DTCCLEAR = 8;
    protected static final int E_REQUEST_FFSCAN = 9;
    protected static final int E_REQUEST_PERFRUN_ACC = 10;
    protected static final int E_CANCEL = 11;
    protected static final int E_TIMEOUT = 12;
    /**
     * Handled the same way as E_TIMEOUT: stateMachine reports it to the listener before applying
     * the current state's rules.
     */
    protected static final int E_WDTIMEOUT = 120;


    /**
     * Dispatches on the first byte of a decoded reply. 'A', 'B', 'C'/'G' and 'I' are the mode
     * 0x01, 0x02, 0x03/0x07 and 0x09 requests plus 0x40, as in OBD-II replies. An empty array
     * returns early, so it neither resets the watchdog nor raises an event.
     */
    protected void onObdMessage(char[] msg) {
        if (msg.length == 0) {
            return;
        }

        switch (msg[0]) {
            case 'A':
                onPidResponse(msg);
                break;

            case 'B':
                //Freeze Frame
                onFreezeFrameResponse(msg);
                break;

            case 'C':
            case 'G':
                //DTCs:
                onDtcResponse(msg);
                break;

            case 'I':
                //VIN:
                onVINResponse(msg);
                break;

            default:
                break;
        }

        //reset watchdog:
        watchdog.start(15, E_WDTIMEOUT);

        // The frame is parsed first, so when E_REPLY_OBD reaches stateMachine the collections and
        // fault list already hold the new data.
        stateMachine(E_REPLY_OBD);
    }


    //------------------------------------------------------------------
    // Data frame parsers
    //------------------------------------------------------------------

    protected void onDtcResponse(char[] msg) {

        // Non-CAN layout: one mode byte followed by three 2-byte code slots, so at least 7 bytes
        // are required to reach index 6. The loop reads slots n = 0, 2, 4 as bytes 1-2, 3-4 and
        // 5-6.
        if (!iCanProtocol && msg.length >= 7) {
            //assume msg is a complete DTC reply from one ecu, with three code slots

            for (int n = 0; n < 5; n += 2) {
                // Example: {'C', 0x01, 0x33, 0, 0, 0, 0} gives 0x0133 as one STORED code, and the
                // two all-zero slots are skipped as empty. Codes are appended without a duplicate
                // check.
                int dtc = (msg[n + 1] << 8) | msg[n + 2];
                if (dtc > 0) {
                    iFaultCodes.addElement(new FaultCode(dtc, msg[0] == 'C' ? FaultCode.STORED : FaultCode.PENDING));
                }
            }

        } else if (iCanProtocol && msg.length > 2 && (msg.length & 0x01) == 0) {
            //assume msg is a complete DTC reply from one (CAN ecu), with the code count at index 1
            int nCodes = (msg[1] << 1);
            // msg[1] is the code count and each code takes two bytes. Example: length 6 with
            // msg[1] = 3 asks for 6 bytes, which is clamped to 4. Because the length is even, the
            // clamped value stays even and every pair read below stays inside the array.
            if (nCodes > msg.length - 2) {
                nCodes = msg.length - 2;
            }

            // Pairs start at index 2, right after the mode byte and the count byte.
            for (int n = 0; n < nCodes; n += 2) {
                int dtc = (msg[n + 2] << 8) | msg[n + 3];
                if (dtc > 0) {
                    iFaultCodes.addElement(new FaultCode(dtc, msg[0] == 'C' ? FaultCode.STORED : FaultCode.PENDING));
                }
            }
        }
    }

    /**
     * Every live reply is credited to source index 1, since no ECU identifier is taken from the
     * frame here.
     */
    private void onPidResponse(char[] msg) {

        int sourceIdx = 1;

        Log.log("onPID:");

        if (msg.length < 2) {
            return;
        }

        switch (msg[1]) {
            case 0x00:
            case 0x20:
            case 0x40:
            case 0x60:
            case 0x80:
            case 0xA0:
            case 0xC0:
            case 0xE0:
                // PIDs that are multiples of 0x20 are supported-PID lists. register adds their
                // sensors and returns the next list PID, and that value drives the WT_PIDLIST walk
                // in stateMachine.
                iNextPidList = iSensors.register(sourceIdx, msg);
                iSensors.setSensorUnavailable(sourceIdx, 2);
                break;

            //mode 1 sensors:
            default:
                iSensors.setValue(sourceIdx, msg);
                break;
        }
        // The listener is told about every 'A' reply, list replies included.
        mListener.onMbsDataUpdated(OBDListener.OBD_SENSOR_UPD);
    }

    private void onFreezeFrameResponse(char[] msg) {
        Log.log("onFFPID:" + NumFormat.arrayToHex(msg));

        if (msg.length < 3) {
            return;
        }

        //drop the frame number byte at index 2
        for (int i = 3; i < msg.length; i++) {
            msg[i - 1] = msg[i];
        }

        switch (msg[1]) {
            case 0x00:
            case 0x20:
            case 0x40:
            case 0x60:
            case 0x80:
            case 0xA0:
            case 0xC0:
            case 0xE0:
                iNextPidList = iFreezeFrameSensors.register(1, msg);
                break;

            //mode 1 sensors:
            default:
                iFreezeFrameSensors.setValue(1, msg);
                break;
        }
    }


    /**
     * Handles only replies whose second byte is 0x02; byte 2 is the segment sequence number. A
     * reply can carry several segments back to back, and each one starts with its own 0x49 0x02 n
     * header.
     */
    private void onVINResponse(char[] msg) {

        if (msg.length < 3) {
            return;
        }

        switch (msg[1]) {
            case 0x02:

                // Sequence 1 starts a new VIN, so any text from an earlier read is dropped.
                if (msg[2] == 0x01) {
                    iVIN = "";
                }

                // Header of the following segment. A match at index 0 cannot happen, because
                // msg[2] already holds the current sequence and not the next one.
                char[] next = new char[] {0x49, 0x02, (char) (msg[2] + 1)};

                //have a next sequence of data in same packet?
                int inext = Arrayutil.findInArray(msg, next);
                if (inext != -1) {
                    // With a following segment in the same packet, this segment's text runs from
                    // index 3 up to index 6 at most, so at most four characters are taken before
                    // the recursion.
                    int N = 7;
                    if (msg.length < N) {
                        N = msg.length;
                    }

                    //add this bit:
                    for (int n = 3; n < N && iVIN.length() < 32; n++) {
                        if (msg[n] >= ' ' && msg[n] < 127) {
                            iVIN += msg[n];
                        }
                    }

                    //re-run with next portion:
                    char[] tempLog = new char[msg.length - inext];
                    for (int n = inext; n < msg.length; n++) {
                        tempLog[n - inext] = msg[n];
                    }
                    // The tail begins at the next header, so its byte 2 is the next sequence
                    // number and the VIN is not reset again. The recursion repeats until no
                    // further header is found.
                    onVINResponse(tempLog);
                    break;
                }

                //Else, assume first 3 chars are row's id + sequence,
                // so VIN chars start at index 3:
                for (int n = 3; n < msg.length && iVIN.length() < 32; n++) {
                    // Only printable ASCII is appended, and the VIN is capped at 32 characters
                    // across all segments; it is trimmed later in WT_VIN.
                    if (msg[n] >= ' ' && msg[n] < 127) {
                        iVIN += msg[n];
                    }
                }

                break;
        }

    }

    /**
     * Logs the line and raises E_REPLY_CP; the state handlers read the line itself from
     * iLastReplyLine.
     */
    protected void onCarPalResponse(String msg) {
        Log.log("" + msg);

        stateMachine(E_REPLY_CP);
    }


    //-----------------------------------------------------------------
    // New State transition function
    //-----------------------------------------------------------------

    /**
     * Return true if processed
     */
    protected boolean stateMachine(int e) {
        // s keeps the entry state so that a change can be reported to the listener at the end.
        int iPendingEvent = E_NULL;
        int s = iState;
        boolean processed = true;

        Log.log(iState + "/" + e);

        // Events that apply in every state are handled before the per-state switch. After a
        // disconnect or error the per-state switch sees CONNECTING; after a timeout it sees the
        // unchanged state.
        switch (e) {
            case E_BTDISCONNECTED:
            case E_BTERROR:
                iState = CONNECTING;
                currentCommand = DCMD_NONE;
                responseBuffer = "";
                break;

            case E_TIMEOUT:
            case E_WDTIMEOUT:
                mListener.onMbsTimeout();
                break;
        }

        //Finite states:
        switch (iState) {
            case CONNECTING:
                switch (e) {
                    // A new session clears fault codes, both sensor collections and the MIL state,
                    // then sends the init command with a 45-second watchdog.
                    case E_BTCONNECTED:
                        iFaultCodes.removeAllElements();
                        iHaveFaultCodeData = false;
                        iMilState = -1;

                        iSensors.clear();
                        iFreezeFrameSensors.clear();

                        watchdog.start(45, E_WDTIMEOUT);
                        iState = WT_IDENT;
                        iExpectedResponseFound = false;
                        SendCommandToDevice(DCMD_INIT);

                        break;

                    default:
                        processed = false;
                        break;
                }
                break;


            case WT_IDENT:
                switch (e) {
                    //On Bluetooth received a line from ATresponse
                    case E_REPLY_CP:
                        if (-1 != iLastReplyLine.indexOf("")) {
                            iDeviceID = iLastReplyLine;
                            iExpectedResponseFound = true;
                        }
                        if (-1 != iLastReplyLine.indexOf("")) {
                            iDeviceID = iLastReplyLine;
                            iExpectedResponseFound = true;
                        }
                        if (-1 != iLastReplyLine.indexOf("")) {
                            iDeviceID = iLastReplyLine;
                            iExpectedResponseFound = true;
                        }
                        break;

                    // The handshake moves on only if a matching identification line was seen
                    // during this reply. Otherwise the machine stays in WT_IDENT until another
                    // completion arrives.
                    case E_REPLY_COMPLETE:
                        //proceed:
                        if (iExpectedResponseFound) {
                            iState = WT_PIDLIST;
                            iNextPidList = -1;
                            SendObdCommandToDevice(new char[] {0x01, 0x00});
                        }
                        break;

                    default:
                        processed = false;
                        break;
                }
                break;


            case WT_PIDLIST:
                switch (e) {
                    case E_REPLY_OBD:
                        break;

                    case E_REPLY_CP:
                        if (-1 != iLastReplyLine.indexOf("NO DATA") && iNextPidList > 0) {
                            iNextPidList = 0;//reached end of list
                        }
                        break;

                    // Example walk: -1 sends 01 00; a list reply sets iNextPidList to, say, 0x20,
                    // so 01 20 is sent next; when register returns 0 or a "NO DATA" line arrives,
                    // the VIN request 09 02 follows.
                    case E_REPLY_COMPLETE:
                        if (iNextPidList == 0) {
                            //Proceed:
                            iState = WT_VIN;
                            SendObdCommandToDevice(new char[] {0x09, 0x02});
                        } else if (iNextPidList == -1) {
                            //Start:
                            SendObdCommandToDevice(new char[] {0x01, 0x00});
                        } else {
                            //Request next list of pids:
                            SendObdCommandToDevice(new char[] {0x01, (char) iNextPidList});
                        }
                        break;

                    default:
                        processed = false;
                        break;
                }
                break;


            case WT_VIN:
                switch (e) {
                    case E_REPLY_OBD:
                        break;

                    case E_REPLY_COMPLETE:
                        //Proceed:
                        iVIN = iVIN.trim();
                        iObdProtocol = "---";
                        iState = WT_PROTOCOL;
                        //Request next:
                        SendCommandToDevice(DCMD_READPROT);
                        break;

                    default:
                        processed = false;
                        break;
                }
                break;

            case WT_PROTOCOL:
                switch (e) {
                    case E_REPLY_CP:
                        if (-1 != iLastReplyLine.indexOf("")) {
                            iObdProtocol = iLastReplyLine;
                        } else if (-1 != iLastReplyLine.indexOf("ISO")) {
                            iObdProtocol = iLastReplyLine;
                        } else if (-1 != iLastReplyLine.indexOf("No protocol")) {
                            iObdProtocol = iLastReplyLine;
                        }
                        break;

                    case E_REPLY_COMPLETE:
                        //Proceed:
                        iObdProtocol = iObdProtocol.trim();
                        // Deciding this here fixes the DTC reply layout that onDtcResponse will
                        // use for the rest of the session.
                        iCanProtocol = -1 != iObdProtocol.indexOf("CAN");
                        iNextSensor = 0;
                        // If no sensors have been registered, 01 00 is sent again without a state
                        // change, so the next completion repeats this branch.
                        if (iSensors.size() == 0) {
                            SendObdCommandToDevice(new char[] {0x01, 0x00});
                        } else {
                            iState = BUSY_SCAN;
                            RequestNextSensor();
                        }
                        break;

                    default:
                        processed = false;
                        break;
                }
                break;

            case BUSY_SCAN:
                switch (e) {
                    case E_REPLY_OBD:
                        break;

                    case E_REPLY_CP:
                        break;

                    case E_REPLY_COMPLETE:

                    //process any event in queue first:
                    iPendingEvent = pendingEvents.get();

                    // Queued requests take priority over the live scan. Example: refreshDtc called
                    // during a scan queues E_REQUEST_DTCVAL, and on the next completion the
                    // machine sends 01 01 and enters BUSY_DTC_1 instead of asking for another
                    // sensor.
                    if (iPendingEvent != E_NULL) {
                        //process immediately:
                        switch (iPendingEvent) {
                            case E_REQUEST_DTCVAL:
                                //Reset and queue next command:
                                iState = BUSY_DTC_1;
                                iFaultCodes.removeAllElements();
                                iHaveFaultCodeData = false;
                                iMilState = -1;
                                SendObdCommandToDevice(new char[] {0x01, 0x01});
                                break;

                            case E_REQUEST_DTCCLEAR:
                                //Reset and queue next command:
                                iState = BUSY_DTC_CLR;
                                iFaultCodes.removeAllElements();
                                iHaveFaultCodeData = false;
                                iMilState = -1;
                                SendObdCommandToDevice(new char[] {0x04});
                                break;

                            case E_REQUEST_FFSCAN:
                                //Reset and queue next command:
                                iState = BUSY_FFSCAN;
                                iFreezeFrameSensors.clear();
                                iHaveFreezeFrameData = false;
                                iNextFFSensor = -1;
                                SendObdCommandToDevice(new char[] {0x02, 0x00, 0x00});
                                Log.log("Req FF");
                                break;
                        }
                        // No sensor request is sent on this path; the live scan resumes when the
                        // DTC or freeze-frame sequence returns to BUSY_SCAN.
                        break;
                    }

                    //Else, continue scan process:
                    if (iSensors.size() == 0) {
                        SendObdCommandToDevice(new char[] {0x01, 0x00});
                    } else {
                        RequestNextSensor();
                    }
                    break;

                default:
                    processed = false;
                    break;
            }
            break;


        case BUSY_DTC_1:
            switch (e) {
                case E_REPLY_CP:
                    break;

                // The fault-code read runs 01 01, then 03 (stored codes, 'C' replies), then 07
                // (pending codes, 'G' replies), one step per completion. onDtcResponse appends the
                // codes as the replies arrive.
                case E_REPLY_COMPLETE:
                    //Proceed:
                    iState = BUSY_DTC_2;
                    SendObdCommandToDevice(new char[] {0x03});
                    break;

                default:
                    processed = false;
                    break;
            }
            break;


        case BUSY_DTC_2:
            switch (e) {
                case E_REPLY_COMPLETE:
                    //Proceed:
                    iState = BUSY_DTC_3;
                    SendObdCommandToDevice(new char[] {0x07});
                    break;

                default:
                    processed = false;
                    break;
            }
            break;


        case BUSY_DTC_3:
            //Receive DTCs, wait for reply complete
            switch (e) {
                // Both code lists have been received, so the data is marked available and the live
                // scan resumes before the listener is notified.
                case E_REPLY_COMPLETE:
                    //Done:
                    iHaveFaultCodeData = true;
                    iFaultCodeScanInProgress = false;

                    //Return to generic scan state:
                    iState = BUSY_SCAN;
                    RequestNextSensor();

                    mListener.onMbsDataUpdated(OBDListener.OBD_DTC_UPD);
                    break;

                default:
                    processed = false;
                    break;
            }
            break;


        case BUSY_DTC_CLR:
            switch (e) {
                case E_REPLY_COMPLETE:
                    //Re-read the DTCs after clearing:
                    iState = BUSY_DTC_1;
                    SendObdCommandToDevice(new char[] {0x01, 0x01});
                    break;

                // This default does not clear processed, so any other event in this state returns
                // true without changing state.
                default:
                    break;
            }
            break;


        case BUSY_FFSCAN:
            switch (e) {
                case E_REPLY_COMPLETE:
                    // Each completion asks for the next enabled freeze-frame PID; when the list
                    // runs out, the freeze frame is marked complete and the live scan resumes.
                    if (requestNextFFSensor()) {
                        iState = BUSY_FFSCAN; // no need to do actual state change
                        break;
                    }

                    //end of stream:
                    //Return to generic scan state:
                    iState = BUSY_SCAN;

                    //Data ready
                    iHaveFreezeFrameData = true;
                    iFreezeFrameScanInProgress = false;
                    Log.log("");

                    mListener.onMbsDataUpdated(OBDListener.OBD_FF_UPD);
                    RequestNextSensor();
                    break;

                default:
                    processed = false;
                    break;
            }
            break;

        case READY_FOR_DTC_CMD:
            //process requests:
            switch (e) {
                case E_REQUEST_DTCVAL:
                    //Reset and queue next command:
                    mListener.onMbsStatus("Retrieving...");

                    iState = BUSY_DTC_1;
                    iFaultCodes.removeAllElements();
                    iHaveFaultCodeData = false;
                    iMilState = -1;
                    SendObdCommandToDevice(new char[] {0x01, 0x01});
                    break;

                case E_REQUEST_DTCCLEAR:
                    //queue next command:
                    mListener.onMbsStatus("Clearing...");

                    iState = BUSY_DTC_CLR;
                    iFaultCodes.removeAllElements();
                    iHaveFaultCodeData = false;
                    iMilState = -1;
                    SendObdCommandToDevice(new char[] {0x04});
                    break;

                default:
                    processed = false;
                    break;
            }
            break;

        default:
            processed = false;
            break;

    }

    //Trigger UI event for change in connection states:
    if (processed && s != iState) {
        // Fires only when the event was processed and the state differs from the entry state s.
        mListener.onMbsDataUpdated(OBDListener.OBD_DATA_UPD);
    }
    return processed;
}

/**
 * When null, the scan walks every registered live sensor; otherwise it walks these PIDs in order,
 * and iNextSensor indexes this list.
 */
protected Vector pidsToScan = null;

/**
 * The Vector is kept as given, not copied, and its elements must be Integer because
 * RequestNextSensor casts them.
 */
public void setSensorScan(Vector pids) {
    pidsToScan = pids;
}

/**
 * The list comes from iSensors.getPidsToScan for this PID.
 */
public void setSensorScan(int aPid) {
    pidsToScan = iSensors.getPidsToScan(aPid);
}

/**
 * Loops until a PID is chosen, wrapping at the end of the list. Each wrap completes a scan cycle
 * and sends OBD_ALL_SENSOR_UPD. Example: 3 sensors with iNextSensor at 2, sensor 0 disabled and
 * sensor 1 enabled: the index becomes 3 and wraps to 0 (cycle done), sensor 0 is skipped, and 01
 * with sensor 1's PID is sent. Getting back to the starting index accepts that sensor even if it
 * is disabled.
 */
protected void RequestNextSensor() {

    int iCurrentSensor = iNextSensor;
    int thePid = -1;

    while (thePid == -1) {

        if (pidsToScan == null) {
            //1) Iterating through mode 1 sensors
            iNextSensor++;
            if (iNextSensor >= iSensors.size()) {
                iNextSensor = 0;
                iSensors.onScanCycleCompleted();

                mListener.onMbsDataUpdated(OBDListener.OBD_ALL_SENSOR_UPD);
            }

            //Scan if enabled, or we have reached back to original index (scan 1st sensor):
            if (iSensors.isEnabled(iNextSensor) || iCurrentSensor == iNextSensor) {
                //Get this cycle's pid:
                thePid = iSensors.getPid(iNextSensor);
                // A PID this large does not fit the single PID byte of a mode 01 request, so it is
                // skipped.
                if (thePid >= 0x100) {
                    thePid = -1;//Don't scan farther than mode 1
                }
            }
        } else {
            //2) Iterating with User-defined list of sensors to scan
            iNextSensor++;
            if (iNextSensor >= pidsToScan.size()) {
                iNextSensor = 0;
                iSensors.onScanCycleCompleted();

                mListener.onMbsDataUpdated(OBDListener.OBD_ALL_SENSOR_UPD);
            }
            // In list mode a PID is used only if the collection has it, and the starting index is
            // again accepted after a full cycle.
            int aPid = ((Integer) pidsToScan.elementAt(iNextSensor)).intValue();

            //check if aPid is available:
            if (iSensors.isPidPresent(aPid) || iCurrentSensor == iNextSensor) {
                thePid = aPid;
            }

        }
    }

    //Request this cycle's pid:
    SendObdCommandToDevice(new char[] {0x01, (char) thePid});
}

/**
 * Steps through enabled freeze-frame sensors with requests of the form 02, PID, 00. The trailing
 * 00 is the frame number, the byte that onFreezeFrameResponse removes.
 */
protected boolean requestNextFFSensor() {
    if (iFreezeFrameSensors.size() == 0) {
        return false;//no freeze frame implemented
    }

    int thePid = -1;

    while (thePid == -1) {
        iNextFFSensor++;
        // Reaching the end finishes the pass: the index resets, the cycle is counted, and false
        // tells BUSY_FFSCAN to go back to scanning.
        if (iNextFFSensor >= iFreezeFrameSensors.size()) {
            iNextFFSensor = 0;
            iFreezeFrameSensors.onScanCycleCompleted();
            return false;
        }

        //Scan if enabled:
        if (iFreezeFrameSensors.isEnabled(iNextFFSensor)) {
            //Get this cycle's pid:
            thePid = iFreezeFrameSensors.getPid(iNextFFSensor);
            if (thePid >= 0x100) {
                thePid = -1;//Don't scan farther than mode 1
            }
        }
    }

    //Request this cycle's pid:
    SendObdCommandToDevice(new char[] {0x02, (char) thePid, 0x00});
    return true;
}

/**
 * Empty strings are dropped; anything else is handed to the listener to send.
 */
protected void SendDataToDevice(String s) {
    if (s.length() > 0) {
        mListener.onMbsOutgoingData(s);
    }
}

/**
 * In charge of sending bytes to the device
 */
protected void SendObdCommandToDevice(char[] data) {
}

protected void SendCommandToDevice(int cmd) {
}

/**
 * Sends text to the listener; calls written as Log.log still go to the imported utility class, not
 * to this method.
 */
protected void Log(String line) {
    mListener.onMbsLog(line);
}

/**
 * Queue of Integer-boxed event codes with no duplicate check, so repeated requests are kept and
 * handled once each.
 */
protected class eventQueue {
private Vector queue;

public eventQueue() {
    queue = new Vector();
}

public void put(int event) {
    queue.addElement(new Integer(event));
}

/**
 * Removes from the front; E_NULL on an empty queue is how BUSY_SCAN knows that nothing is waiting.
 */
public int get() {
    if (queue.size() > 0) {
        int e = ((Integer) queue.elementAt(0)).intValue();
        queue.removeElementAt(0);
        return e;
    }
    return E_NULL;
}
}

/**
 * Returns the literal text "NULL" rather than null when no log buffer exists.
 */
public String getRawDataLog() {
    if (rawdataLog != null) {
        return rawdataLog.toString();
    }
    return "NULL";
}

/**
 * One-shot timer that feeds a stored event code back into the owning OBD's stateMachine.
 */
protected static class eventTimer {
private Timer timer;
private int event;
private final OBD obd;

protected eventTimer(OBD obd) {
    this.obd = obd;
    timer = null;
    event = OBD.E_NULL;
}

/**
 * Any running timer is cancelled and replaced with a new java.util.Timer, so only the latest start
 * can fire; the delay is secs * 1000 milliseconds, for example 15 seconds becomes 15000.
 */
public void start(int secs, int event_to_fire) {
    if (timer != null) {
        timer.cancel();
    }

    timer = new Timer();
    event = event_to_fire;
    timer.schedule(new EventTimerTask(this), secs * 1000);
}

public void stop() {
    if (timer != null) {
        timer.cancel();
    }
    timer = null;
}

private static class EventTimerTask extends TimerTask {
    private final eventTimer owner;

    private EventTimerTask(eventTimer timer) {
        owner = timer;
    }

    /**
     * The owner is stopped first so it holds no finished timer, and then the event is delivered.
     * stateMachine therefore runs on the Timer's own thread here, not on the thread that delivers
     * device data.
     */
    public void run() {
        owner.stop();
        owner.obd.stateMachine(owner.event);
    }
}

}

}
