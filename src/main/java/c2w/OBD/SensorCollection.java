/*
 * Keeps the sensors each ECU reports and turns raw OBD frames into scaled values, display text and
 * a status, all reached through one flat index that runs across the ECUs. Registration feeds
 * bitmap responses into register, which builds sensor objects per PID according to the feature
 * level and returns the next bitmap PID to request until the chain ends. Data frames then go
 * through setValue, which hands each frame to every sensor keyed at its PID, at that PID plus
 * 0x100, and so on. After each scan cycle, onScanCycleCompleted drops sensors marked unavailable,
 * rebuilds the lookup maps and recomputes derived sensors, so global indices can shift between
 * cycles. The unit system, MAF scaling and O2 bank layout live on the outer object and are shared
 * by all ECUs.
 */
package c2w.OBD;

import c2w.util.storage.Log;
import c2w.util.string.NumFormat;

import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

public class SensorCollection {

    /**
     * Status codes kept in Sensor.status; UNAVAILABLE also marks a sensor for removal at the end
     * of the next scan cycle.
     */
    static public final int WARNING = 1;
    static public final int ALARM = 2;
    static public final int NEUTRAL = 0;
    static public final int UNAVAILABLE = -1;

    /**
     * Kept sorted by ascending ECU id by register, and that order fixes the global index order
     * used by every idx-based getter.
     */
    protected Vector ecu; // EcuSensors
    /**
     * Counts calls to onScanCycleCompleted since construction or the last clear().
     */
    protected int nScanCycles;
    /**
     * PIDs whose sensors were disabled when clear() last ran; finalizeRegistration disables them
     * again on any ECU that registers one of those PIDs.
     */
    protected Vector cachedDisableStatus;

    /**
     * Keys for computed sensors: the low byte is the frame PID they read, and the high byte keeps
     * them apart from the real sensor with the same low byte, so the setValue chain pid,
     * pid+0x100, pid+0x200 can reach them.
     */
    static public final int PID_ACCELERATION = 0x020D;
    static public final int PID_POWER = 0x010D;
    static public final int PID_TORQUE = 0x030D;
    static public final int PID_FUEL_PER_HOUR = 0x0110;
    static public final int PID_FUEL_PER_DIST = 0x0310;

    /**
     * Read by every doCalcValue and setUnits; besides the default SI, UNITS_US changes
     * temperature, flow, fuel and speed, while UNITS_UK changes only speed.
     */
    public final int UNITS_SI = 0;
    public final int UNITS_UK = 1;
    public final int UNITS_US = 2;
    protected int units = UNITS_SI;

    /**
     * Gates registration: 0 registers no sensor, 1 or more enables the basic set, 2 or more adds
     * the extended set.
     */
    protected int featureLevel = 0;

    /**
     * Set to B2S4 or B4S2 when an ECU reports PID 0x13 or 0x1D; it decides the bank/sensor
     * suffixes and which fuel trims are hidden. It is shared by all ECUs.
     */
    protected int iLambdaSensorMapping = 0;

    /**
     * Written by the MafScaling sensor from its byte A; 0 keeps FlowSensor on its fixed 0.01
     * scale.
     */
    protected int mafScaling = 0;

    /**
     * Sensors of one ECU, kept in registration order, with a PID-to-position map that must stay in
     * step with the sensors vector.
     */
    class EcuSensors {

        /**
         * Values stored in the outer iLambdaSensorMapping field: 2 banks of 4 O2 sensors, or 4
         * banks of 2.
         */
        protected final int B2S4 = 1;
        protected final int B4S2 = 2;

        /**
         * ECU identifier used for lookup and for ordering within the outer ecu vector.
         */
        protected int id;

        /**
         * Maps Integer PID to Integer position in sensors; it is rebuilt whenever sensors are
         * removed, because positions shift.
         */
        protected Hashtable pid2idx;

        protected Vector sensors;         // Sensor
        /**
         * Subset of sensors, also present in sensors, that onScanCycleCompleted recomputes from
         * other sensors' values.
         */
        protected Vector derivedSensors;  // DerivedSensor

        EcuSensors(int newId) {
            pid2idx = null;
            sensors = null;
            derivedSensors = null;

            clear(newId);
        }

        /**
         * Starts with fresh, empty containers so nothing from an earlier registration survives.
         */
        protected void clear(int newId) {
            id = newId;
            pid2idx = new Hashtable();
            sensors = new Vector();
            derivedSensors = new Vector();
        }

        //Number of sensors registered for this ECU
        protected int size() {
            return sensors.size();
        }

        //processes a sensor list response, detecting available sensors
        protected int register(char pidMsg[]) {
            // pidBase is the bitmap PID this response answers, such as 0x00 or 0x20; its 32 data
            // bits describe PIDs pidBase+1 to pidBase+0x20.
            int pidBase = extractPid(pidMsg);
            int pidBits = extractData(pidMsg);
            // The top bit stands for pidBase+1, and each shift moves one PID further.
            int mask = 0x80000000;

            Log.log("Sreg!" + String.valueOf(id) + ":" + NumFormat.IntToHex(pidBits, 8));

            int size0 = size();

            // Only 31 bits are checked here; bit 0, which stands for pidBase+0x20, is kept as the
            // flag saying that another bitmap follows.
            for (int n = 1; n < 0x20; n++) {
                if ((pidBits & mask) != 0) {    //avalability bit
                    register(pidBase + n);
                }
                mask >>>= 1;
            }

            //end of message & different sensors
            boolean moreDataExpected = ((pidBits & 0x00000001) == 1) && (size() > size0);
            // The chain continues only if bit 0 is set and this response added at least one
            // sensor, so a repeated or fully filtered response ends registration. Example: base
            // 0x20 with bits 0x80000001 registers 0x21 and returns 0x40.
            if (!moreDataExpected) {
                finalizeRegistration();
            }

            // Returns the next bitmap PID to request, or 0 once registration for this ECU is
            // finished and finalized.
            return moreDataExpected ? pidBase + 0x20 : 0;
        }

        protected void enableAll() {
            for (int n = 0; n < sensors.size(); n++) {
                ((Sensor) sensors.elementAt(n)).enabled = true;
            }
        }


        protected void disableAll() {
            for (int n = 0; n < sensors.size(); n++) {
                ((Sensor) sensors.elementAt(n)).enabled = false;
            }
        }

        /**
         * Returns the position within this ECU's sensors, or -1 when the PID is not registered.
         */
        protected int getIdx(int pid) {
            Integer idx = (Integer) pid2idx.get(new Integer(pid));
            if (idx != null) {
                return idx.intValue();
            }
            return -1;
        }

        /**
         * Looks the sensor up by its key, which may be a computed key such as 0x10D, and returns
         * the frame PIDs it needs, or null when there is no such sensor.
         */
        protected Vector getPidsToScan(int pid) {
            int idx = getIdx(pid);
            return (idx == -1) ? null : ((Sensor) sensors.elementAt(idx)).getPidsToScan();
        }

        protected void setValue(char pidMsg[]) {

            // A frame needs its PID at index 1 and at least one data byte at index 2.
            if (pidMsg.length < 3) {
                return;
            }

            //Locate Sensor
            int pid = pidMsg[1];
            // Walks pid, pid+0x100, pid+0x200 and stops at the first key that is not registered.
            // Example: a frame for 0x06 updates the B1 trim at 0x06 and then the B3 trim at 0x106.
            for (int idx = getIdx(pid); (idx >= 0) && (idx < sensors.size()); idx = getIdx(pid)) {
                ((Sensor) sensors.elementAt(idx)).setValue(pidMsg);
                // Companion sensors that read other bytes of the same frame are registered at the
                // frame PID plus 0x100.
                pid += 0x100;
            }
        }

        protected void resetMinMax() {
            for (int n = 0; n < sensors.size(); n++) {
                ((Sensor) sensors.elementAt(n)).resetMaxMin();
            }
        }

        /**
         * Maps one available PID to one or two sensor objects; PIDs in neither switch are ignored.
         */
        private void register(int pid) {
            boolean registered = false;
            // registered goes back to false in the default branch, so a PID reaches the second
            // switch only when it is not in the basic set.
            if (featureLevel >= 1) {
                registered = true;
                switch (pid) {
                    case 0x02:
                        appendAndRegister(new FFtriggerSensor());
                        break;
                    case 0x04:
                        appendAndRegister(new LoadSensor());
                        break;
                    case 0x05:
                        appendAndRegister(new EngineTempSensor());
                        break;
                    case 0x0A:
                        appendAndRegister(new FuelPressureSensor());
                        break;
                    case 0x0B:
                        appendAndRegister(new ManifoldPressureSensor());
                        break;
                    case 0x0C:
                        appendAndRegister(new RpmSensor());
                        break;
                    case 0x0D:
                        appendAndRegister(new SpeedSensor());
                        break;
                    case 0x0F:
                        appendAndRegister(new IntakeTempSensor());
                        break;
                    case 0x11:
                        appendAndRegister(new PctSensor(pid, ObdTexts.get(ObdTexts.S_THROTTLE_POS)));
                        break;
                    default:
                        registered = false;
                        break;
                }
            }

            // Extended set; a PID handled here registers a second sensor at pid+0x100 when one
            // frame carries two readings.
            if (!registered && featureLevel >= 2) {
                switch (pid) {
                    case 0x03:
                        appendAndRegister(new FuelSystemSensor(pid, "A"));
                        appendAndRegister(new FuelSystemSensor(pid + 0x100, "B"));
                        break;
                    case 0x06:
                        appendAndRegister(new FuelTrimSensor(pid, FuelTrimSensor.STFT, " B1"));
                        appendAndRegister(new FuelTrimSensor(0x100 + pid, FuelTrimSensor.STFT, " B3"));
                        break;
                    case 0x07:
                        appendAndRegister(new FuelTrimSensor(pid, FuelTrimSensor.LTFT, " B1"));
                        appendAndRegister(new FuelTrimSensor(0x100 + pid, FuelTrimSensor.LTFT, " B3"));
                        break;
                    case 0x08:
                        appendAndRegister(new FuelTrimSensor(pid, FuelTrimSensor.STFT, " B2"));
                        appendAndRegister(new FuelTrimSensor(0x100 + pid, FuelTrimSensor.STFT, " B4"));
                        break;
                    case 0x09:
                        appendAndRegister(new FuelTrimSensor(pid, FuelTrimSensor.LTFT, " B2"));
                        appendAndRegister(new FuelTrimSensor(0x100 + pid, FuelTrimSensor.LTFT, " B4"));
                        break;
                    case 0x0E:
                        appendAndRegister(new TimingAdvanceSensor());
                        break;
                    case 0x10:
                        appendAndRegister(new FlowSensor());
                        break;
                    case 0x12:
                        appendAndRegister(new SecondaryAirSensor());
                        break;
                    case 0x13:
                        // Also records the 2-bank, 4-sensor O2 layout that finalizeRegistration
                        // and setAvailableO2Sensors rely on.
                        appendAndRegister(new O2LocationSensor2x4(this));
                        iLambdaSensorMapping = B2S4;
                        break;
                    case 0x14:
                    case 0x15:
                    case 0x16:
                    case 0x17:
                    case 0x18:
                    case 0x19:
                    case 0x1A:
                    case 0x1B:
                        // The voltage sensor reads byte A of the frame, and the trim at pid+0x100
                        // reads byte B of the same frame.
                        appendAndRegister(new O2VoltageSensor(pid));
                        appendAndRegister(new FuelTrimSensor(0x100 + pid, FuelTrimSensor.STFT, ""));
                        break;
                    case 0x1C:
                        appendAndRegister(new OBDtypeSensor());
                        break;
                    case 0x1D:
                        appendAndRegister(new O2LocationSensor4x2(this));
                        iLambdaSensorMapping = B4S2;
                        break;
                    case 0x1F:
                        appendAndRegister(new NumberSensor(pid, ObdTexts.get(ObdTexts.S_SECS_SINCE_START), "s"));
                        break;
                    case 0x21:
                        appendAndRegister(new NumberSensor(pid, ObdTexts.get(ObdTexts.S_DIST_WITH_MIL), "km"));
                        break;
                    case 0x22:
                        appendAndRegister(new FuelPressureSensorRel());
                        break;
                    case 0x23:
                        appendAndRegister(new FuelPressureSensorHi(pid));
                        break;
                    case 0x24:
                    case 0x25:
                    case 0x26:
                    case 0x27:
                    case 0x28:
                    case 0x29:
                    case 0x2A:
                    case 0x2B:
                        // Extended O2 frames: the LambdaSensor companion reads word AB and the
                        // voltage sensor reads word CD.
                        appendAndRegister(new O2VoltageSensorExt(pid));
                        appendAndRegister(new LambdaSensor(0x100 + pid));
                        break;
                    case 0x2C:
                        appendAndRegister(new PctSensor(pid, ObdTexts.get(ObdTexts.S_CMD_EGR)));
                        break;
                    case 0x2D:
                        appendAndRegister(new EgrErrorSensor());
                        break;
                    case 0x2E:
                        appendAndRegister(new PctSensor(pid, ObdTexts.get(ObdTexts.S_CMD_EVAP)));
                        break;
                    case 0x2F:
                        appendAndRegister(new PctSensor(pid, ObdTexts.get(ObdTexts.S_FUEL_LEVEL)));
                        break;
                    case 0x30:
                        appendAndRegister(new NumberSensorSmall(pid, ObdTexts.get(ObdTexts.S_WARMUPS_SINCE_CLR), ""));
                        break;
                    case 0x31:
                        appendAndRegister(new NumberSensor(pid, ObdTexts.get(ObdTexts.S_DIST_SINCE_CLR), "km"));
                        break;
                    case 0x32:
                        appendAndRegister(new EvapPressureSensor());
                        break;
                    case 0x33:
                        appendAndRegister(new BaroPressureSensor());
                        break;
                    case 0x34:
                    case 0x35:
                    case 0x36:
                    case 0x37:
                    case 0x38:
                    case 0x39:
                    case 0x3A:
                    case 0x3B:
                        // Current O2 frames: the LambdaSensor companion reads word AB and the
                        // current sensor reads word CD.
                        appendAndRegister(new O2CurrentSensor(pid));
                        appendAndRegister(new LambdaSensor(0x100 + pid));
                        break;
                    case 0x3C:
                        appendAndRegister(new TempSensor(pid, ObdTexts.get(ObdTexts.S_CAT_TEMP) + " B1S1"));
                        break;
                    case 0x3D:
                        appendAndRegister(new TempSensor(pid, ObdTexts.get(ObdTexts.S_CAT_TEMP) + " B1S2"));
                        break;
                    case 0x3E:
                        appendAndRegister(new TempSensor(pid, ObdTexts.get(ObdTexts.S_CAT_TEMP) + " B2S1"));
                        break;
                    case 0x3F:
                        appendAndRegister(new TempSensor(pid, ObdTexts.get(ObdTexts.S_CAT_TEMP) + " B2S2"));
                        break;
                    case 0x42:
                        appendAndRegister(new NumberSensor(pid, ObdTexts.get(ObdTexts.S_ECU_VOLTAGE), "mV"));
                        break;
                    case 0x43:
                        appendAndRegister(new AbsLoadSensor());
                        break;
                    case 0x44:
                        appendAndRegister(new LambdaSensor(pid, ObdTexts.get(ObdTexts.S_SUFFIX_SET)));
                        break;
                    case 0x45:
                        appendAndRegister(new PctSensor(pid, ObdTexts.get(ObdTexts.S_THROTTLE_POS) + ObdTexts.get(ObdTexts.S_SUFFIX_REL)));
                        break;
                    case 0x46:
                        appendAndRegister(new AmbientTempSensor());
                        break;
                    case 0x47:
                        appendAndRegister(new PctSensor(pid, ObdTexts.get(ObdTexts.S_THROTTLE_POS) + " B"));
                        break;
                    case 0x48:
                        appendAndRegister(new PctSensor(pid, ObdTexts.get(ObdTexts.S_THROTTLE_POS) + " C"));
                        break;
                    case 0x49:
                        appendAndRegister(new PctSensor(pid, ObdTexts.get(ObdTexts.S_PEDAL_POS) + " D"));
                        break;
                    case 0x4A:
                        appendAndRegister(new PctSensor(pid, ObdTexts.get(ObdTexts.S_PEDAL_POS) + " E"));
                        break;
                    case 0x4B:
                        appendAndRegister(new PctSensor(pid, ObdTexts.get(ObdTexts.S_PEDAL_POS) + " F"));
                        break;
                    case 0x4C:
                        appendAndRegister(new PctSensor(pid, ObdTexts.get(ObdTexts.S_THROTTLE_POS) + " CTRL"));
                        break;
                    case 0x4D:
                        appendAndRegister(new NumberSensor(pid, ObdTexts.get(ObdTexts.S_TIME_WITH_MIL), "min"));
                        break;
                    case 0x4E:
                        appendAndRegister(new NumberSensor(pid, ObdTexts.get(ObdTexts.S_TIME_SINCE_CLR), "min"));
                        break;
                    case 0x50:
                        appendAndRegister(new MafScaling());
                        break;
                    case 0x51:
                        appendAndRegister(new FuelTypeSensor());
                        break;
                    case 0x52:
                        appendAndRegister(new PctSensor(pid, ObdTexts.get(ObdTexts.S_ALC_PCT)));
                        break;
                    case 0x53:
                        appendAndRegister(new AbsEvapPressureSensor());
                        break;
                    case 0x54:
                        appendAndRegister(new EvapPressureSensorHi());
                        break;
                    case 0x55:
                        appendAndRegister(new FuelTrimSensor(pid, FuelTrimSensor.STFT, " B1(s)"));
                        appendAndRegister(new FuelTrimSensor(0x100 + pid, FuelTrimSensor.STFT, " B3(s)"));
                        break;
                    case 0x56:
                        appendAndRegister(new FuelTrimSensor(pid, FuelTrimSensor.LTFT, " B1(s)"));
                        appendAndRegister(new FuelTrimSensor(0x100 + pid, FuelTrimSensor.LTFT, " B3(s)"));
                        break;
                    case 0x57:
                        appendAndRegister(new FuelTrimSensor(pid, FuelTrimSensor.STFT, " B2(s)"));
                        appendAndRegister(new FuelTrimSensor(0x100 + pid, FuelTrimSensor.STFT, " B4(s)"));
                        break;
                    case 0x58:
                        appendAndRegister(new FuelTrimSensor(pid, FuelTrimSensor.LTFT, " B2(s)"));
                        appendAndRegister(new FuelTrimSensor(0x100 + pid, FuelTrimSensor.LTFT, " B4(s)"));
                        break;
                    case 0x59:
                        appendAndRegister(new FuelPressureSensorHi(pid));
                        break;
                    case 0x5A:
                        appendAndRegister(new PctSensor(pid, ObdTexts.get(ObdTexts.S_THROTTLE_POS) + " R"));
                        break;
                }
            }
        }

        private void appendAndRegister(Sensor s) {
            // A sensor whose PID is already present is discarded, so the first one registered for
            // a key wins and the map and vector stay in step.
            int exIdx = getIdx(s.pid);

            if (exIdx == -1) {
                sensors.addElement(s);
                pid2idx.put(new Integer(s.pid), new Integer(sensors.size() - 1));
            }
        }

        private void appendAndRegisterDerived(DerivedSensor s) {
            // Computed sensors are added only when the sensors they depend on are already
            // registered on this ECU.
            if (s.isDefined()) {
                appendAndRegister(s);
                derivedSensors.addElement(s);
            }
        }

        private void finalizeRegistration() {

            //Fix O2 sensor name
            if (iLambdaSensorMapping != 0) {
                // Runs each time registration for this ECU ends; it appends a bank/sensor suffix
                // to every O2-related sensor, including the +0x100 companions.
                String suffix[] = null;
                if (iLambdaSensorMapping == B2S4) {
                    suffix = new String[]{" B1S1", " B1S2", " B1S3", " B1S4", " B2S1", " B2S2", " B2S3", " B2S4"};
                } else {
                    suffix = new String[]{" B1S1", " B1S2", " B2S1", " B2S2", " B3S1", " B3S2", " B4S1", " B4S2"};
                }

                // Position n in the suffix table matches bit n of the O2 location byte and PID
                // 0x14+n, 0x24+n and 0x34+n.
                for (int n = 0; n < 8; n++) {
                    setSensorSuffix(0x14 + n, suffix[n]);
                    setSensorSuffix(0x14 + 256 + n, suffix[n]);
                    setSensorSuffix(0x24 + n, suffix[n]);
                    setSensorSuffix(0x24 + 256 + n, suffix[n]);
                    setSensorSuffix(0x34 + n, suffix[n]);
                    setSensorSuffix(0x34 + 256 + n, suffix[n]);
                }
            }

            //Recover cached DisableStatus
            if (cachedDisableStatus != null) {
                // Reapplies the disable state gathered by clear(); PIDs that this ECU did not
                // register are skipped.
                for (int n = 0; n < cachedDisableStatus.size(); n++) {
                    int pid = ((Integer) cachedDisableStatus.elementAt(n)).intValue();
                    int idx = getIdx(pid);
                    if (idx > -1) {
                        ((Sensor) sensors.elementAt(idx)).enabled = false;
                    }
                }
            }
        }

        public void onScanCycleCompleted() {
            //drop sensors flagged as unavailable
            boolean anyRemoved = false;
            // Removes sensors flagged UNAVAILABLE during the cycle; n is stepped back so the
            // element that slides into the freed slot is not skipped.
            for (int n = 0; n < sensors.size(); n++) {
                Sensor s = (Sensor) sensors.elementAt(n);
                if (s.status == UNAVAILABLE) {
                    sensors.removeElementAt(n);
                    n--;
                    anyRemoved = true;
                }
            }

            //rebuild the PID to index map
            if (anyRemoved) {
                // Positions after a removed sensor have moved down, so the whole map is rebuilt
                // from the vector.
                pid2idx.clear();
                for (int n = 0; n < sensors.size(); n++) {
                    Sensor s = (Sensor) sensors.elementAt(n);
                    pid2idx.put(new Integer(s.pid), new Integer(n));
                }
            }

            // Computed sensors are refreshed after the removals, and their isDefined call looks up
            // current positions again.
            for (int n = 0; n < derivedSensors.size(); n++) {
                DerivedSensor s = (DerivedSensor) derivedSensors.elementAt(n);
                s.doCalcValue();
            }
        }


        /**
         * Appends rather than replaces, so the suffix is added once for each call.
         */
        private void setSensorSuffix(int pid, String suffix) {
            int idx = getIdx(pid);
            if (idx > -1) {
                Sensor s = ((Sensor) sensors.elementAt(idx));
                s.name = s.name + suffix;
            }
        }

        /**
         * Called by the O2 location sensors on each update; bit n of v tells whether O2 position n
         * exists, and every sensor tied to a missing position is marked unavailable.
         */
        private void setAvailableO2Sensors(int v) {
            int mask = 1;

            // Example: v = 0x03 marks positions 2 to 7 unavailable and keeps the sensors at 0x14,
            // 0x15 and their companions.
            for (int n = 0; n < 8; n++) {
                if ((v & mask) == 0) {
                    setSensorUnavailable(0x14 + n);
                    setSensorUnavailable(0x14 + 256 + n);
                    setSensorUnavailable(0x24 + n);
                    setSensorUnavailable(0x24 + 256 + n);
                    setSensorUnavailable(0x34 + n);
                    setSensorUnavailable(0x34 + 256 + n);

                }
                mask <<= 1;
            }

            // A 2-bank layout has no bank 3 or 4, so every +0x100 fuel trim companion is hidden
            // and each bank's trims stay only while one of its four sensors is present.
            if (iLambdaSensorMapping == B2S4) {

                //fix lambda/oxygen correction sensors
                setSensorUnavailable(0x106);
                setSensorUnavailable(0x107);
                setSensorUnavailable(0x108);
                setSensorUnavailable(0x109);
                setSensorUnavailable(0x155);
                setSensorUnavailable(0x156);
                setSensorUnavailable(0x157);
                setSensorUnavailable(0x158);


                // Bits 0-3 are bank 1 (trims 0x06/0x07), and bits 4-7 are bank 2 (trims
                // 0x08/0x09).
                if ((v & 0x0F) == 0) {
                    setSensorUnavailable(0x06);
                    setSensorUnavailable(0x07);
                }

                if ((v & 0xF0) == 0) {
                    setSensorUnavailable(0x08);
                    setSensorUnavailable(0x09);
                }
            } else if (iLambdaSensorMapping == B4S2) {
                if ((v & 0x03) == 0) {
                    setSensorUnavailable(0x06);
                    setSensorUnavailable(0x07);
                }
                if ((v & 0x0C) == 0) {
                    setSensorUnavailable(0x08);
                    setSensorUnavailable(0x09);
                }
                if ((v & 0x30) == 0) {
                    setSensorUnavailable(0x106);
                    setSensorUnavailable(0x107);
                }
                if ((v & 0xC0) == 0) {
                    setSensorUnavailable(0x108);
                    setSensorUnavailable(0x109);
                }
            }
        }

        /**
         * The sensor stays listed until the next onScanCycleCompleted removes it.
         */
        public void setSensorUnavailable(int pid) {
            int idx = getIdx(pid);
            if (idx > -1) {
                Sensor s = ((Sensor) sensors.elementAt(idx));
                s.status = UNAVAILABLE;
            }
        }
    }

    class Sensor {
        /**
         * Shown through getName; the O2 suffix logic and FFtriggerSensor change it after
         * construction.
         */
        protected String name;     //Package
        protected String unit;
        protected int pid;

        //Raw values
        protected double value = 0.0;        // Scaled value
        protected double maxvalue = 0.0;     // Max
        protected double minvalue = 0.0;     // Min
        /**
         * Up to four data bytes packed big-endian: byte A in bits 24-31 and byte D in bits 0-7.
         */
        protected int rawValue;          // Data as-is
        /**
         * Data bytes actually present in the last frame (frame length minus the two header chars),
         * checked by isValidInRawValue.
         */
        protected int validBytesInRawValue;
        /**
         * Display text built by doCalcValue; it is set to empty while the sensor is unavailable.
         */
        protected String valueT = "";
        /**
         * Toggled through the outer enable/disable methods; computed sensors show "---" when one
         * of their inputs is disabled.
         */
        protected boolean enabled = true;
        /**
         * False for sensors whose valueT is a label rather than a number, as reported by
         * isSensorNumeric.
         */
        protected boolean isNumeric = true;
        protected Vector pidsToScan = null; //what OBD frames have to be scanned to update this sensor's value
        //Masks, helpers:

        //Bytes
        static final int A = 1;
        /**
         * Selectors for extractFromRawValue and isValidInRawValue; the byte selectors A to D also
         * equal the number of bytes they need.
         */
        static final int B = 2;
        static final int C = 3;
        static final int D = 4;
        //Words
        static final int AB = 5;
        static final int CD = 6;
        //Dword
        static final int ABCD = 7;

        //Status
        protected int status = NEUTRAL;  //0:NORMAL 1:WARNING 2:ALARM
        /**
         * Same value as the outer ALARM constant.
         */
        public static final int ALARM = 2;

        /**
         * By default a sensor is refreshed by frames of its own PID; subclasses that compute from
         * other frames replace pidsToScan.
         */
        protected Sensor(int pid, String name, String unit) {
            this.pid = pid;
            this.name = name;
            this.unit = unit;

            this.pidsToScan = new Vector(1);
            this.pidsToScan.addElement(new Integer(pid));
        }

        Vector getPidsToScan() {
            return this.pidsToScan;
        }


        //Updates object using new PID raw data
        protected void setValue(char pidMsg[]) {
            // The raw value is stored even for unavailable sensors, but no value is derived from
            // it.
            this.rawValue = extractData(pidMsg);
            // Example: a frame of 4 chars carries 2 data bytes, so A, B and AB are valid while CD
            // and ABCD are not.
            this.validBytesInRawValue = pidMsg.length - 2;

            // Once unavailable, a sensor stops recalculating until the scan-cycle pass removes it.
            if (status == UNAVAILABLE) {
                valueT = "";
            } else {
                doCalcValue();
                // min and max start at 0, so minvalue stays at or below 0 for positive readings
                // until resetMaxMin seeds both from the current value.
                if (value > maxvalue) maxvalue = value;
                if (value < minvalue) minvalue = value;
            }
        }


        //Extracts one or more raw value
        protected int extractFromRawValue(int what) {
            // Example: rawValue 0x1AF80000 gives A = 0x1A, B = 0xF8, AB = 0x1AF8 and CD = 0; an
            // unknown selector gives 0.
            switch (what) {
                case A:
                    return (this.rawValue >>> 24) & 0xFF;
                case B:
                    return (this.rawValue >>> 16) & 0xFF;
                case C:
                    return (this.rawValue >>> 8) & 0xFF;
                case D:
                    return (this.rawValue >>> 0) & 0xFF;
                case AB:
                    return (this.rawValue >>> 16) & 0xFFFF;
                case CD:
                    return (this.rawValue >>> 0) & 0xFFFF;
                case ABCD:
                    return this.rawValue;
            }
            return 0;
        }

        // returns true if the raw value contains a given portion
        protected boolean isValidInRawValue(int what) {
            // Unknown selectors are reported as invalid.
            switch (what) {
                case A:
                    return this.validBytesInRawValue >= A;
                case B:
                    return this.validBytesInRawValue >= B;
                case C:
                    return this.validBytesInRawValue >= C;
                case D:
                    return this.validBytesInRawValue >= D;
                case AB:
                    // A word needs the bytes up to its last one: AB needs 2, and CD or ABCD need
                    // all 4.
                    return this.validBytesInRawValue >= B;
                case CD:
                    return this.validBytesInRawValue >= D;
                case ABCD:
                    return this.validBytesInRawValue >= D;
            }
            return false;
        }

        //Calculates formatted textual value, SI value and set status
        protected void doCalcValue() {

        }

        //Updates the unit text for the current unit system
        protected void setUnits() {

        }

        /**
         * Starts a new min/max window at the current value.
         */
        protected void resetMaxMin() {
            this.maxvalue = value;
            this.minvalue = value;
        }
    }

    //Derived sensors are computed using other sensors' values
    class DerivedSensor extends Sensor {

        /**
         * Base for sensors computed from other sensors; as written, isDefined is always false, so
         * the subclass must override it to get registered.
         */
        DerivedSensor(int pid, String name, String unit) {
            super(pid, name, unit);
        }

        boolean isDefined() {
            return false;
        }
    }

    //
    //Inner classes for supported Sensors
    //

    class FFtriggerSensor extends Sensor {
        /**
         * The sensor's name and unit are replaced on each update by the fault code it carries.
         */
        protected FFtriggerSensor() {
            super(0x02, ObdTexts.get(ObdTexts.S_FF_TRIGGER),
                    "");
            this.isNumeric = false;
        }

        protected void doCalcValue() {
            // Word AB holds the code; 0 clears both the text and the name.
            value = extractFromRawValue(AB);
            if (value == 0.0) {
                valueT = "";
                name = "";
            } else {
                // The FaultCode built from that number supplies both the display text and the
                // name.
                FaultCode fc = new FaultCode((int) value, FaultCode.STORED);
                valueT = fc.getDesc();
                name = fc.getName();
            }
            unit = "";
        }
    }

    class FuelSystemSensor extends Sensor {
        /**
         * Display-only sensor; pid 0x03 reads byte A and the companion at 0x103 reads byte B of
         * the same frame.
         */
        protected FuelSystemSensor(int pid, String suffix) {
            super(pid, ObdTexts.get(ObdTexts.S_FUEL_SYS) + suffix, "");
            isNumeric = false;
        }

        protected void doCalcValue() {
            int v = 0;
            // Any other pid leaves v at 0, which gives "?".
            if (pid == 0x3) v = extractFromRawValue(A);
            else if (pid == 0x103) v = extractFromRawValue(B);

            valueT = "";
            // The lowest set bit decides the text, so if several bits are set only the first is
            // shown.
            if ((v & 1) != 0) {
                valueT = ObdTexts.get(ObdTexts.S_FS_OPEN);
                status = NEUTRAL;
            } else if ((v & 2) != 0) {
                valueT = ObdTexts.get(ObdTexts.S_FS_CLOSED);
                status = NEUTRAL;
            } else if ((v & 4) != 0) {
                valueT = ObdTexts.get(ObdTexts.S_FS_OPEND);
                status = NEUTRAL;
            } else if ((v & 8) != 0) {
                // Values 8 and 16 set ALARM; values 1, 2 and 4 set NEUTRAL.
                valueT = ObdTexts.get(ObdTexts.S_FS_OPENF);
                status = ALARM;
            } else if ((v & 16) != 0) {
                valueT = ObdTexts.get(ObdTexts.S_FS_CLOSEDF);
                status = ALARM;
            } else {
                // With no known bit set, the status keeps its previous value.
                valueT = "?";
            }
        }
    }

    class LoadSensor extends PctSensor {
        /**
         * Percentage from byte A, inherited from PctSensor, with a load warning added.
         */
        protected LoadSensor() {
            super(0x04, ObdTexts.get(ObdTexts.S_CALC_LOAD));
        }

        protected void doCalcValue() {
            super.doCalcValue();
            // Example: A = 0xF5 (245) gives about 96.1, which is above 95, so WARNING.
            if (value > 95.0) status = WARNING;
            else status = NEUTRAL;

            valueT = String.valueOf((int) value);
        }
    }

    class EngineTempSensor extends TempSensor {
        protected EngineTempSensor() {
            super(0x05, ObdTexts.get(ObdTexts.S_COOLANT_TEMP));
        }

        protected void doCalcValue() {
            // Byte A with a 40 offset; example A = 0x8A (138) gives 98, above 97, so WARNING.
            value = extractFromRawValue(A);
            value -= 40.0;
            // Thresholds are checked in Celsius before any Fahrenheit conversion, so the status
            // does not depend on units.
            if ((value < -10.0) || (value > 110.0)) status = ALARM;
            else if ((value < 0.0) || (value > 97.0)) status = WARNING;
            else status = NEUTRAL;

            // Only UNITS_US converts; UK stays in Celsius, matching TempSensor.setUnits, which
            // this class inherits.
            if (units == UNITS_US)
                value = value * 9.0 / 5.0 + 32.0;

            valueT = String.valueOf((int) value);
        }
    }

    class FuelTrimSensor extends Sensor {
        /**
         * Selects which name text the constructor uses.
         */
        final static protected int STFT = 1;
        final static public int LTFT = 2;

        protected FuelTrimSensor(int pid, int kind, String suffix) {
            super(pid, ObdTexts.get((kind == STFT) ? ObdTexts.S_ST_FUEL_TRIM : ObdTexts.S_LT_FUEL_TRIM) + suffix, "%");
        }

        protected void doCalcValue() {
            // The main sensor reads byte A and the +0x100 companion reads byte B of the same
            // frame.
            int v = extractFromRawValue(pid < 256 ? A : B);

            // 0xFF or a missing byte marks the trim unavailable, so it is dropped at the end of
            // the cycle.
            if ((v == 255) || (!isValidInRawValue(pid < 256 ? A : B))) {
                value = 0.0;
                valueT = "";
                status = UNAVAILABLE;
            } else {
                // 128 is zero trim; example v = 144 gives 12.5%, above 10, so WARNING.
                value = (0.78125 * (v - 128));
                if (Math.abs(value) > 95.0) status = ALARM;
                else if (Math.abs(value) > 10.0) status = WARNING;
                else status = NEUTRAL;

                // Above 10% the value is shown as a whole number, below that with one decimal;
                // example 12.5 shows "12".
                if (Math.abs(value) > 10.0)
                    valueT = String.valueOf((int) value);
                else
                    valueT = String.valueOf(NumFormat.setMaxDecimals(value, 1));
            }
        }
    }

    class FuelPressureSensor extends Sensor {
        /**
         * Fixed at 0.03 bar per count of byte A by the constructor.
         */
        double scale = 0.0;

        protected FuelPressureSensor() {
            super(0x0a, ObdTexts.get(ObdTexts.S_FUEL_PRESS), "bar");
            scale = 0.03;
        }

        protected void doCalcValue() {
            // Example: A = 100 gives 3.0 bar.
            value = extractFromRawValue(A);
            value *= scale;
            valueT = String.valueOf(NumFormat.setMaxDecimals(value, 1));
        }
    }

    class ManifoldPressureSensor extends Sensor {
        double scale = 0.0;

        protected ManifoldPressureSensor() {
            super(0x0b, ObdTexts.get(ObdTexts.S_MAP), "bar");
            scale = 0.01;
        }

        protected void doCalcValue() {
            // Example: A = 150 gives 1.5 bar, which is not above 1.5, so NEUTRAL; 151 gives
            // WARNING.
            value = extractFromRawValue(A);
            value *= scale;
            if (value > 2.0) status = ALARM;
            else if (value > 1.5) status = WARNING;
            else status = NEUTRAL;

            valueT = String.valueOf(NumFormat.setMaxDecimals(value, 1));
        }
    }

    class RpmSensor extends Sensor {
        protected RpmSensor() {
            super(0x0c, ObdTexts.get(ObdTexts.S_RPM), ObdTexts.get(ObdTexts.S__MIN));
        }

        protected void doCalcValue() {
            // Word AB divided by 4; example AB = 0x1AF8 (6904) gives 1726.
            value = (extractFromRawValue(AB) >>> 2) & 0x3fff;
            valueT = String.valueOf((int) value);
            if ((value < 10.0) || (value > 8000.0)) status = ALARM;
            else if ((value < 500.0) || (value > 6000)) status = WARNING;
            else status = NEUTRAL;

            // Standing still would otherwise raise an alarm for an RPM below 10; isEngineStopped
            // reads the first RPM and speed sensors, whose values may come from the current or the
            // previous frame.
            if (isEngineStopped()) status=NEUTRAL;
        }

    }

    class SpeedSensor extends Sensor {
        protected SpeedSensor() {
            super(0x0d, ObdTexts.get(ObdTexts.S_SPEED), ObdTexts.get(ObdTexts.S_KMH));
        }

        protected void doCalcValue() {
            value = extractFromRawValue(A);
            // Any non-SI system uses miles per hour, so UK and US both convert here, in line with
            // setUnits.
            if (units != UNITS_SI) value *= 0.6214;
            valueT = String.valueOf((int) value);
        }

        protected void setUnits() {
            switch (units) {
                case UNITS_SI:
                    unit = ObdTexts.get(ObdTexts.S_KMH);
                    break;
                default:
                    unit = ObdTexts.get(ObdTexts.S_MPH);
                    break;
            }
        }
    }

    class AccelerationSensor extends Sensor {
        /**
         * Speed and time of the last accepted sample; value holds the smoothed acceleration
         * between calls.
         */
        private double lastSpeed;
        private long lastT;

        /**
         * Fed by speed frames (0x0D), so byte A is the speed in km/h and the result is in km/h per
         * second.
         */
        protected AccelerationSensor(int pid) {
            super(pid, ObdTexts.get(ObdTexts.S_ACCELERATION), ObdTexts.get(ObdTexts.S_KMH) + "/s");

            this.pidsToScan = new Vector(1);
            this.pidsToScan.addElement(new Integer(0x0d));

        }

        protected void doCalcValue() {
            // Wall-clock time in milliseconds.
            double speed = extractFromRawValue(A);
            long t = new Date().getTime();

            // The first sample only seeds the history and reports 0.
            if (!hasLastSpeed) {
                hasLastSpeed = true;
                this.value = 0;
                lastSpeed = speed;
                lastT = t;
            } else {
                // Samples closer than 0.2 s to the last accepted one are skipped and keep the
                // previous value, which limits noise from small time steps.
                double dt = (t - lastT) / 1000.0;

                if (t <= 0) this.value = 0.0;

                else if (dt >= 0.2) {
                    double acc = (speed - lastSpeed) / dt;
                    // Only positive acceleration is capped at 15; braking is not limited.
                    if (acc > 15.0) acc = 15;

                    // Averages half of the new reading with half of the old value. Example: 50 to
                    // 60 km/h in 1 s gives 10, so from 0 the value becomes 5.
                    this.value = 0.5 * acc + this.value * 0.5;
                    lastSpeed = speed;
                    lastT = t;
                }

            }
            this.valueT = String.valueOf(NumFormat.setMaxDecimals(this.value, 1));
        }

        private boolean hasLastSpeed = false;
    }

    class PowerSensor extends Sensor {

        /**
         * History as in AccelerationSensor, plus the last smoothed acceleration.
         */
        private double lastSpeed;
        private double lastAcc;
        private long lastT;

        protected PowerSensor(int pid) {
            super(pid, ObdTexts.get(ObdTexts.S_POWER), ObdTexts.get(ObdTexts.S_HK));
            // Computed from speed frames (0x0D); byte A is speed in km/h and the result is in
            // horsepower.
            this.pidsToScan = new Vector(1);
            this.pidsToScan.addElement(new Integer(0x00d));
        }

        protected void doCalcValue() {
            double speed = extractFromRawValue(A);
            long t = new Date().getTime();

            // The first sample seeds the history and reports 0.
            if (!hasLastSpeed) {
                hasLastSpeed = true;
                this.value = 0;
                lastSpeed = speed;
                lastT = t;
                lastAcc = 0.0;
            } else {
                double dt = (t - lastT) / 1000.0;

                if (t <= 0) this.value = 0.0;

                else if (dt >= 0.2) {
                    // Accepted only 0.2 s or more after the last accepted sample; positive values
                    // are capped at 15 km/h per second.
                    double acc = (speed - lastSpeed) / dt;
                    if (acc > 15.0) acc = 15;

                    // Smoothing is applied to acceleration here, not to power.
                    acc = 0.5 * acc + lastAcc * 0.5;

                    // Both speed and acceleration are divided by 3.6 to get SI units; drive force
                    // times speed plus drag gives watts, raised by the assumed transmission loss.
                    // Example: a steady 36 km/h gives 2661 W / 0.85 = 3131 W, about 4 hp.
                    this.value = Watt2Hp * (Mass * speed / 3.6 * acc / 3.6 + drag(speed)) / (1 - TxLoss);
                    // Coasting or braking would give negative power, which is shown as 0.
                    if (this.value < 0.0) this.value = 0.0;

                    lastSpeed = speed;
                    lastT = t;
                    lastAcc = acc;
                }

            }
            this.valueT = String.valueOf((int) this.value);
        }

        double drag(double v) {
            // v is in km/h; dividing v cubed by 46.656, which is 3.6 cubed, gives m/s cubed.
            // Example: 36 km/h gives 451.5 W.
            double airDrag = 0.5 * Cw * FrontArea * rho * v * v * v / 46.656;
            // Rolling resistance force times speed in m/s; example: 36 km/h gives 2209.5 W.
            double rollDrag = RollCoeff * Mass * g * v / 3.6;
            return airDrag + rollDrag;
        }

        private boolean hasLastSpeed = false;

        /**
         * Fixed physical values; vehicle mass, drag coefficient and frontal area are per-instance
         * defaults.
         */
        private static final double rho = 1.29;
        private static final double g = 9.82;
        private static final double RollCoeff = 0.015;   // average tires
        private static final double TxLoss = 0.15;   // rough estimate, 15%
        private static final double Watt2Hp = 0.001359622;
        private double Cw = 0.35;
        private double Mass = 1500;
        private double FrontArea = 2.0;
    }

    class TimingAdvanceSensor extends Sensor {
        protected TimingAdvanceSensor() {
            super(0x0e, ObdTexts.get(ObdTexts.S_TIMING_ADV), "\ufffd");
        }

        protected void doCalcValue() {
            value = extractFromRawValue(A);
            // 128 is zero; example A = 148 gives 10 degrees.
            value = 0.5 * (value - 128.0);
            valueT = String.valueOf((int) value);
        }
    }

    class IntakeTempSensor extends TempSensor {
        protected IntakeTempSensor() {
            super(0x0f, ObdTexts.get(ObdTexts.S_INTAKE_TEMP));
        }

        protected void doCalcValue() {
            value = extractFromRawValue(A);
            value -= 40.0;
            // Thresholds: below -20 or above 90 is ALARM, below 0 or above 70 is WARNING, checked
            // in Celsius.
            if ((value < -20.0) || (value > 90.0)) status = ALARM;
            else if ((value < 0.0) || (value > 70.0)) status = WARNING;
            else status = NEUTRAL;

            if (units == UNITS_US)
                value = value * 9.0 / 5.0 + 32.0;

            valueT = String.valueOf((int) value);
        }
    }

    class FlowSensor extends Sensor {

        /**
         * Per-count factor used only when a MAF scaling byte has been received.
         */
        double K = 1.52590218966964222e-5;

        protected FlowSensor() {
            super(0x10, ObdTexts.get(ObdTexts.S_MAF_FLOW), "g/s");
        }

        protected void doCalcValue() {
            // Example: AB = 4000 with mafScaling 0 gives 40 g/s.
            value = extractFromRawValue(AB);

            // mafScaling comes from the shared outer field that MafScaling sets, so any ECU's
            // scaling byte applies to every FlowSensor.
            if (mafScaling == 0) value *= 0.01;
            else value = value * 10 * mafScaling * K;


            // Zero airflow is a warning, unless isEngineStopped reports both RPM and speed at 0.
            if (value == 0) status = WARNING;
            else status = NEUTRAL;

            if (isEngineStopped()) status=NEUTRAL;

            // The US value keeps one decimal; other systems show whole g/s.
            if (units == UNITS_US) {
                value *= 0.1323; // In Lb/m
                valueT = String.valueOf(NumFormat.setMaxDecimals(value, 1));
            } else {
                valueT = String.valueOf((int) value);
            }
        }

        protected void setUnits() {
            switch (units) {
                case UNITS_US:
                    unit = "lb/m";
                    break;
                default:
                    unit = "g/s";
                    break;
            }
        }
    }

    //fuel flow, L/h
    class FuelBurnSensor extends Sensor {
        /**
         * Fuel rate from MAF frames (0x10); registering it at PID_FUEL_PER_HOUR lets the 0x10
         * setValue chain reach it.
         */
        protected FuelBurnSensor(int pid) {
            super(pid, ObdTexts.get(ObdTexts.S_FUEL_BURN), ObdTexts.get(ObdTexts.S_L_PER_HOUR));

            // Replaces the default scan list, which would otherwise hold the computed key.
            this.pidsToScan = new Vector(1);
            this.pidsToScan.addElement(new Integer(0x010));

        }

        protected void doCalcValue() {
            // Always uses the fixed 0.01 g/s scale, whatever mafScaling holds.
            double airflow = extractFromRawValue(AB);
            airflow *= 0.01;

            if (airflow == 0) status = WARNING;
            else status = NEUTRAL;

            if (isEngineStopped()) status=NEUTRAL;

            // Example: 10 g/s of air gives about 3.47 l/h.
            value = 0.34737299174989145 * airflow;

            // Litres per hour to US gallons per hour.
            if (units == UNITS_US) value /= 3.7854;

            valueT = String.valueOf(NumFormat.setMaxDecimals(value, 1));
        }

        protected void setUnits() {
            switch (units) {
                case UNITS_US:
                    unit = "gal/h";
                    break;
                default:
                    unit = "l/h";
                    break;
            }
        }
    }

    class SecondaryAirSensor extends Sensor {
        protected SecondaryAirSensor() {
            super(0x12, ObdTexts.get(ObdTexts.S_SEC_AIR), "");
            this.isNumeric = false;
        }

        protected void doCalcValue() {
            // The lowest set bit wins; the status is never changed.
            int v = extractFromRawValue(A);
            if ((v & 1) != 0) {
                valueT = ObdTexts.get(ObdTexts.S_SECAIR_UPSTR);
            } else if ((v & 2) != 0) {
                valueT = ObdTexts.get(ObdTexts.S_SECAIR_DNSTR);
            } else if ((v & 4) != 0) {
                valueT = ObdTexts.get(ObdTexts.S_SECAIR_OFF);
            } else {
                valueT = "?";
            }
        }
    }

    class O2LocationSensor2x4 extends Sensor {
        /**
         * The ECU this sensor belongs to, so each update can mark that ECU's missing O2 positions.
         */
        EcuSensors e;

        protected O2LocationSensor2x4(EcuSensors e) {
            super(0x13, ObdTexts.get(ObdTexts.S_O2_LOC), "");
            this.e = e;
            this.isNumeric = false;
        }

        protected void doCalcValue() {
            // Bit n of byte A is O2 position n in the 2-bank, 4-sensor layout.
            int v = extractFromRawValue(A);

            valueT = "";
            // Each entry after the first is written with a leading comma.
            if ((v & 1) != 0) valueT += "B1S1";
            if ((v & 2) != 0) valueT += ", B1S2";
            if ((v & 4) != 0) valueT += ", B1S3";
            if ((v & 8) != 0) valueT += ", B1S4";
            if ((v & 16) != 0) valueT += ", B2S1";
            if ((v & 32) != 0) valueT += ", B2S2";
            if ((v & 64) != 0) valueT += ", B2S3";
            if ((v & 128) != 0) valueT += ", B2S4";

            unit = "";

            // Runs on each update; sensors marked here are removed at the end of the cycle.
            e.setAvailableO2Sensors(v);
        }
    }

    class O2LocationSensor4x2 extends Sensor {
        EcuSensors e;

        protected O2LocationSensor4x2(EcuSensors e) {
            super(0x1d, ObdTexts.get(ObdTexts.S_O2_LOC), "");
            this.e = e;
            this.isNumeric = false;
        }

        protected void doCalcValue() {
            // Bit n of byte A is O2 position n in the 4-bank, 2-sensor layout.
            int v = extractFromRawValue(A);

            valueT = "";
            if ((v & 1) != 0) valueT += "B1S1";
            if ((v & 2) != 0) valueT += ", B1S2";
            if ((v & 4) != 0) valueT += ", B2S1";
            if ((v & 8) != 0) valueT += ", B2S2";
            if ((v & 16) != 0) valueT += ", B3S1";
            if ((v & 32) != 0) valueT += ", B3S2";
            if ((v & 64) != 0) valueT += ", B4S1";
            if ((v & 128) != 0) valueT += ", B4S2";

            unit = "";

            // Shares setAvailableO2Sensors, which reads iLambdaSensorMapping to choose the bank
            // grouping.
            e.setAvailableO2Sensors(v);
        }
    }

    class O2VoltageSensor extends Sensor {
        protected O2VoltageSensor(int pid) {
            super(pid, ObdTexts.get(ObdTexts.S_O2_SENSOR), "mV");
        }

        protected void doCalcValue() {
            // 5 mV per count; example A = 90 gives 450 mV.
            value = extractFromRawValue(A);
            value *= 5;
            valueT = String.valueOf((int) value);
        }
    }

    class OBDtypeSensor extends Sensor {
        protected OBDtypeSensor() {
            super(0x1c, ObdTexts.get(ObdTexts.S_OBD_TYPE), "");
            this.isNumeric = false;
        }

        protected void doCalcValue() {
            int v = extractFromRawValue(A);
            // Only type 5 and unknown codes raise WARNING.
            status = NEUTRAL;
            switch (v) {
                case 1:
                    valueT = "OBDII";
                    break;
                case 2:
                    valueT = "OBD";
                    break;
                case 3:
                    valueT = "OBDI/II";
                    break;
                case 4:
                    valueT = "OBDI";
                    break;
                case 5:
                    valueT = "NON-OBD";
                    status = WARNING;
                    break;
                case 6:
                    valueT = "EOBD";
                    break;
                case 7:
                    valueT = "EOBD/II";
                    break;
                case 8:
                    valueT = "EOBD/I";
                    break;
                case 9:
                    valueT = "EOBD/I/II";
                    break;
                case 10:
                    valueT = "JOBD";
                    break;
                case 11:
                    valueT = "JOBD/OBDII";
                    break;
                case 12:
                    valueT = "JOBD/EOBD";
                    break;
                case 13:
                    valueT = "JOBD/EOBD/OBDII";
                    break;
                case 14:
                    valueT = "EURO IV B1";
                    break;
                case 15:
                    valueT = "EURO V B2";
                    break;
                case 16:
                    valueT = "EURO C";
                    break;
                case 17:
                    valueT = "EMD";
                    break;
                default:
                    valueT = "???";
                    status = WARNING;
                    break;
            }
            unit = "";
        }
    }

    class NumberSensor extends Sensor {
        protected NumberSensor(int pid, String name, String unit) {
            super(pid, name, unit);
        }

        protected void doCalcValue() {
            // Needs both bytes of AB; a short frame marks the sensor unavailable, and it is
            // removed after the cycle.
            if (!isValidInRawValue(AB)) {
                value = 0.0;
                valueT = "";
                status = UNAVAILABLE;
            } else {
                value = extractFromRawValue(AB);
                valueT = String.valueOf((int) value);
                status = NEUTRAL;
            }
        }
    }

    class NumberSensorSmall extends Sensor {
        protected NumberSensorSmall(int pid, String name, String unit) {
            super(pid, name, unit);
        }

        protected void doCalcValue() {
            // Byte A only, with no length check or status change.
            value = extractFromRawValue(A);
            valueT = String.valueOf((int) value);
        }
    }

    class FuelPressureSensorRel extends Sensor {
        double scale = 0.0;

        protected FuelPressureSensorRel() {
            super(0x22, ObdTexts.get(ObdTexts.S_FUEL_PRESS), "bar");
            scale = 0.00079;
        }

        protected void doCalcValue() {
            // Example: AB = 1000 gives 0.79 bar.
            value = extractFromRawValue(AB);
            value *= scale;
            valueT = String.valueOf(NumFormat.setMaxDecimals(value, 1));
        }
    }

    class FuelPressureSensorHi extends Sensor {
        double scale = 0.0;

        protected FuelPressureSensorHi(int pid) {
            super(pid, ObdTexts.get(ObdTexts.S_FUEL_PRESS), "bar");
            scale = 0.1;
        }

        protected void doCalcValue() {
            // Example: AB = 1000 gives 100 bar, shown as a whole number.
            value = extractFromRawValue(AB);
            value *= scale;
            valueT = String.valueOf((int) value);
        }
    }

    class LambdaSensor extends Sensor {
        /**
         * Registered as the +0x100 companion of extended O2 frames; the other constructor serves
         * PID 0x44.
         */
        protected LambdaSensor(int pid) {
            super(pid, ObdTexts.get(ObdTexts.S_LAMBDA_SENSOR), "");
        }

        protected LambdaSensor(int pid, String suffix) {
            super(pid, ObdTexts.get(ObdTexts.S_LAMBDA_SENSOR) + suffix, "");
        }

        protected void doCalcValue() {
            // Needs both bytes of AB, otherwise unavailable.
            if (!isValidInRawValue(AB)) {
                value = 0.0;
                valueT = "";
                status = UNAVAILABLE;
            } else {
                value = extractFromRawValue(AB);
                // Example: AB = 0x8000 (32768) gives about 0.999, shown with up to three decimals.
                value *= 3.05e-5;
                valueT = String.valueOf(NumFormat.setMaxDecimals(value, 3));
                status = NEUTRAL;
            }
        }
    }

    class O2VoltageSensorExt extends Sensor {
        protected O2VoltageSensorExt(int pid) {
            super(pid, ObdTexts.get(ObdTexts.S_O2_SENSOR), "mV");
        }

        protected void doCalcValue() {
            // Needs all four data bytes because the voltage is in word CD.
            if (!isValidInRawValue(CD)) {
                value = 0.0;
                valueT = "";
                status = UNAVAILABLE;
            } else {
                value = extractFromRawValue(CD);
                // Example: CD = 4000 gives 488 mV.
                value *= 0.122;
                valueT = String.valueOf((int) value);
                status = NEUTRAL;
            }
        }
    }

    class O2CurrentSensor extends Sensor {
        protected O2CurrentSensor(int pid) {
            super(pid, ObdTexts.get(ObdTexts.S_O2_SENSOR), "mA");
        }

        protected void doCalcValue() {
            // 0x8000 is zero current and each count is 1/256 mA; example CD = 0x8080 gives 0.5 mA.
            value = extractFromRawValue(CD) - 0x8000;
            value *= (1.0 / 0x100);
            valueT = String.valueOf(NumFormat.setMaxDecimals(value, 1));
        }
    }

    class PctSensor extends Sensor {
        protected PctSensor(int pid, String name) {
            super(pid, name, "%");
        }

        protected void doCalcValue() {
            int v = extractFromRawValue(A);
            // Byte A over the 0-255 range; example 0x80 gives 50.2, shown as "50".
            value = v * (100.0 / 0xFF);
            valueT = String.valueOf((int) value);
        }
    }

    class EgrErrorSensor extends Sensor {
        protected EgrErrorSensor() {
            super(0x2d, ObdTexts.get(ObdTexts.S_EGR_ERR), "%");
        }

        protected void doCalcValue() {
            int v = extractFromRawValue(A);
            // 128 is zero error; example A = 64 gives -50%.
            value = 0.78125 * (v - 128);
            valueT = String.valueOf(NumFormat.setMaxDecimals(value, 1));
        }
    }

    class EvapPressureSensor extends Sensor {
        protected EvapPressureSensor() {
            super(0x32, ObdTexts.get(ObdTexts.S_EVAP_PRESS), "mbar");
        }

        protected void doCalcValue() {
            // The short cast makes AB signed; example 0xFFFF becomes -1, giving -0.0025.
            value = (short) extractFromRawValue(AB);
            value *= 0.0025;
            valueT = String.valueOf(NumFormat.setMaxDecimals(value, 1));
        }
    }

    class AbsEvapPressureSensor extends Sensor {
        protected AbsEvapPressureSensor() {
            super(0x53, ObdTexts.get(ObdTexts.S_EVAP_PRESS) + " (abs)", "kPa");
        }

        protected void doCalcValue() {
            value = extractFromRawValue(AB);
            // Example: AB = 20000 gives 100.00.
            value *= 0.005;
            valueT = String.valueOf(NumFormat.setMaxDecimals(value, 2));
        }
    }

    class EvapPressureSensorHi extends Sensor {
        protected EvapPressureSensorHi() {
            super(0x54, ObdTexts.get(ObdTexts.S_EVAP_PRESS), "Pa");
        }

        protected void doCalcValue() {
            // Offset by 0x8000 so values can be negative; example AB = 0x7F00 gives -256 Pa.
            value = extractFromRawValue(AB) - 0x8000;
            valueT = String.valueOf(NumFormat.setMaxDecimals(value, 0));
        }
    }

    class BaroPressureSensor extends Sensor {
        protected BaroPressureSensor() {
            super(0x33, ObdTexts.get(ObdTexts.S_BARO_PRESS), "mbar");
        }

        protected void doCalcValue() {
            // Example: A = 101 gives 1010 mbar.
            value = extractFromRawValue(A);
            value *= 10;
            valueT = String.valueOf((int) value);
        }
    }

    class AbsLoadSensor extends Sensor {
        protected AbsLoadSensor() {
            super(0x43, ObdTexts.get(ObdTexts.S_ABS_LOAD), "%");
        }

        protected void doCalcValue() {
            // Not capped at 100; example AB = 512 gives about 200.8%.
            value = extractFromRawValue(AB);
            value *= 100.0 / 0xFF;
            valueT = String.valueOf((int) value);
        }
    }

    class AmbientTempSensor extends TempSensor {
        protected AmbientTempSensor() {
            super(0x46, ObdTexts.get(ObdTexts.S_AMBIENT_TEMP));
        }

        protected void doCalcValue() {
            // Byte A with a 40 offset and no status update.
            value = extractFromRawValue(A);
            value -= 40.0;
            if (units == UNITS_US)
                value = value * 9.0 / 5.0 + 32.0;

            valueT = String.valueOf((int) value);
        }
    }

    class TempSensor extends Sensor {
        protected TempSensor(int pid, String name) {
            // Shared base for temperature sensors; subclasses replace doCalcValue but keep
            // setUnits.
            super(pid, name, "\u00b0C");
        }

        protected void doCalcValue() {
            // Word AB in tenths of a degree with a 40 offset; example AB = 8000 gives 760.
            value = extractFromRawValue(AB);
            value *= 0.1;
            value -= 40.0;

            if (units == UNITS_US)
                value = value * 9.0 / 5.0 + 32.0;

            valueT = String.valueOf((int) value);
        }

        /**
         * The unit label switches only for UNITS_US, matching the conversion done in the
         * doCalcValue methods.
         */
        protected void setUnits() {
            switch (units) {
                case UNITS_US:
                    unit = "\u00b0F";
                    break;
                default:
                    unit = "\u00b0C";
                    break;
            }
        }
    }

    class MafScaling extends Sensor {
        protected MafScaling() {
            super(0x50, "MAF scale", "");
        }

        protected void doCalcValue() {
            // Stores the scaling into the shared outer field, where FlowSensor reads it.
            mafScaling = extractFromRawValue(A);
            // Marked unavailable on purpose, so the sensor leaves the list after the cycle while
            // mafScaling keeps the value.
            this.status = UNAVAILABLE;
            valueT = "";
            value = -1;
        }
    }

    class FuelTypeSensor extends Sensor {
        protected FuelTypeSensor() {
            super(0x51, ObdTexts.get(ObdTexts.S_FUEL_TYPE), "");
            this.isNumeric = false;
        }

        protected void doCalcValue() {
            // Codes 0x09 to 0x0F reuse the single-fuel texts with the dual prefix.
            int v = extractFromRawValue(A);
            switch (v) {
                case 0x01:
                    valueT = ObdTexts.get(ObdTexts.S_FT_GASOLINE);
                    break;
                case 0x02:
                    valueT = ObdTexts.get(ObdTexts.S_FT_METHANOL);
                    break;
                case 0x03:
                    valueT = ObdTexts.get(ObdTexts.S_FT_ETHANOL);
                    break;
                case 0x04:
                    valueT = ObdTexts.get(ObdTexts.S_FT_DIESEL);
                    break;
                case 0x05:
                    valueT = ObdTexts.get(ObdTexts.S_FT_LPG);
                    break;
                case 0x06:
                    valueT = ObdTexts.get(ObdTexts.S_FT_CNG);
                    break;
                case 0x07:
                    valueT = ObdTexts.get(ObdTexts.S_FT_PROPANE);
                    break;
                case 0x08:
                    valueT = ObdTexts.get(ObdTexts.S_FT_BATTERY);
                    break;
                case 0x09:
                    valueT = ObdTexts.get(ObdTexts.S_FT_DUAL) + ObdTexts.get(ObdTexts.S_FT_GASOLINE);
                    break;
                case 0x0A:
                    valueT = ObdTexts.get(ObdTexts.S_FT_DUAL) + ObdTexts.get(ObdTexts.S_FT_METHANOL);
                    break;
                case 0x0B:
                    valueT = ObdTexts.get(ObdTexts.S_FT_DUAL) + ObdTexts.get(ObdTexts.S_FT_ETHANOL);
                    break;
                case 0x0C:
                    valueT = ObdTexts.get(ObdTexts.S_FT_DUAL) + ObdTexts.get(ObdTexts.S_FT_LPG);
                    break;
                case 0x0D:
                    valueT = ObdTexts.get(ObdTexts.S_FT_DUAL) + ObdTexts.get(ObdTexts.S_FT_CNG);
                    break;
                case 0x0E:
                    valueT = ObdTexts.get(ObdTexts.S_FT_DUAL) + ObdTexts.get(ObdTexts.S_FT_PROPANE);
                    break;
                case 0x0F:
                    valueT = ObdTexts.get(ObdTexts.S_FT_DUAL) + ObdTexts.get(ObdTexts.S_FT_BATTERY);
                    break;
                // Any other code shows "??" and leaves the status as it was.
                default:
                    valueT = "??";
            }
        }
    }

    // Needs values from fuel burn and speed sensors
    class FuelBurnSensor_Normalized extends DerivedSensor {
        /**
         * Positions of the inputs within this ECU, refreshed by each isDefined call.
         */
        int idx_fuel = -1;
        int idx_speed = -1;
        EcuSensors sensors;

        /**
         * Works within one ECU; the inputs are the PID_FUEL_PER_HOUR sensor (0x110) and the speed
         * sensor (0x0D).
         */
        protected FuelBurnSensor_Normalized(EcuSensors sensors) {
            super(PID_FUEL_PER_DIST, ObdTexts.get(ObdTexts.S_FUEL_BURN), ObdTexts.get(ObdTexts.S_KM_PER_L));

            this.sensors = sensors;

            // Its value depends on speed and MAF frames, so both are reported for scanning.
            this.pidsToScan = new Vector(2);
            this.pidsToScan.addElement(new Integer(0x00d));
            this.pidsToScan.addElement(new Integer(0x010));
        }

        /**
         * Refreshing the positions here keeps them correct after onScanCycleCompleted removes
         * sensors.
         */
        boolean isDefined() {
            idx_fuel = sensors.getIdx(0x110);
            idx_speed = sensors.getIdx(0x0d);
            return (idx_fuel != -1) && (idx_speed != -1);
        }

        /**
         * Frames never update this sensor; its value is computed only in onScanCycleCompleted.
         */
        protected void setValue(char pidMsg[]) {
        }

        protected void doCalcValue() {

            // "---" remains when an input is missing or disabled.
            value = 0.0;
            valueT = "---";

            if (isDefined()) {
                Sensor fuel = (Sensor) sensors.sensors.elementAt(idx_fuel);
                Sensor speed = (Sensor) sensors.sensors.elementAt(idx_speed);
                if ((fuel != null) && (speed != null)) {
                    if (fuel.enabled && speed.enabled) {

                        // Speed divided by fuel rate; example 90 km/h at 6 l/h gives 15; a zero
                        // fuel rate gives -1.
                        if (fuel.value > 0.0) {

                            if (units == UNITS_US) {
                                value = speed.value / fuel.value;
                            } else {
                                value = speed.value / fuel.value;

                            }
                        } else value = -1.0;

                        // Set only when both inputs are enabled.
                        valueT = String.valueOf(NumFormat.setMaxDecimals(value, 1));
                    }
                }
            }
        }

        protected void setUnits() {
            switch (units) {
                case UNITS_US:
                    unit = "mpg";
                    break;
                default:
                    unit = "km/l";
                    break;
            }
        }
    }

    // Needs value from Power sensor and rpm
    class TorqueSensor extends DerivedSensor {
        /**
         * Positions of the PID_POWER (0x10D) and RPM (0x0C) sensors within this ECU, refreshed by
         * isDefined.
         */
        int idx_power = -1;
        int idx_rpm = -1;
        EcuSensors sensors;
        /**
         * Example: 100 hp at 3000 rpm gives 7023.5 × 100 / 3000 ≈ 234 Nm.
         */
        final double Ktorque = 7023.5; // conversion factor from HP and RPM to Nm

        protected TorqueSensor(EcuSensors sensors) {
            super(PID_TORQUE, ObdTexts.get(ObdTexts.S_TORQUE), ObdTexts.get(ObdTexts.S_NM));

            this.sensors = sensors;

            // Power comes from speed frames and RPM from its own frames, so both are scanned.
            this.pidsToScan = new Vector(2);
            this.pidsToScan.addElement(new Integer(0x00d));
            this.pidsToScan.addElement(new Integer(0x00c));
        }

        /**
         * Both inputs must be on the same ECU; positions are looked up again on each call.
         */
        boolean isDefined() {
            idx_power = sensors.getIdx(0x10d);
            idx_rpm = sensors.getIdx(0x00c);
            return (idx_rpm != -1) && (idx_power != -1);
        }

        /**
         * Not fed by frames; computed in onScanCycleCompleted.
         */
        protected void setValue(char pidMsg[]) {
        }

        protected void doCalcValue() {
            value = 0.0;
            valueT = "---";

            if (isDefined()) {
                Sensor power = (Sensor) sensors.sensors.elementAt(idx_power);
                Sensor rpm = (Sensor) sensors.sensors.elementAt(idx_rpm);
                if ((power != null) && (rpm != null)) {
                    if (power.enabled && rpm.enabled) {

                        // An RPM of 0 gives 0 instead of dividing by zero.
                        if (rpm.value > 0.0) {

                            if (units == UNITS_US) {
                                value = Ktorque * power.value / rpm.value;
                            } else {
                                value = Ktorque * power.value / rpm.value; // Conversion factor from HP and RPM to Nm

                            }
                        } else value = 0.0;

                        // Shown as whole newton-metres and set only while both inputs are enabled.
                        valueT = String.valueOf((int) value);
                    }
                }
            }
        }

        /**
         * Every unit system shows Nm.
         */
        protected void setUnits() {
            switch (units) {
                default:
                case UNITS_SI:
                    unit = "Nm";
                    break;
                case UNITS_UK:
                case UNITS_US:
                    unit = "Nm";
                    break;
            }
        }
    }

    //
    //SensorCollection class
    //

    public SensorCollection(int nFeatureLevel) {
        // The feature level is fixed for the object's lifetime and applies to every ECU registered
        // later.
        ecu = new Vector();
        featureLevel = nFeatureLevel;
        nScanCycles = 0;
        cachedDisableStatus = null;
    }

    /**
     * Total across all ECUs, which is the upper bound (exclusive) of every global index.
     */
    public int size() {
        int count = 0;

        for (int n = 0; n < ecu.size(); n++) {
            count += ((EcuSensors) ecu.elementAt(n)).size();
        }

        return count;
    }

    public void clear() {

        //gathers disabled status
        int N = size();
        // Disabled sensors are collected by PID, since global indices mean nothing once the ECUs
        // are dropped.
        cachedDisableStatus = new Vector();

        // Must run before ecu is replaced below, because isEnabled and getPid read the current
        // sensors.
        for (int n = 0; n < N; n++) {
            if (!isEnabled(n)) cachedDisableStatus.addElement(new Integer(getPid(n)));
        }
        // Drops all ECUs and their sensors; the next register calls rebuild them and reapply
        // cachedDisableStatus.
        ecu = new Vector();
        nScanCycles = 0;
    }

    public int register(int ecuID, char pidMsg[]) {
        Log.log("Sreg:" + NumFormat.arrayToHex(pidMsg));

        // A bitmap response needs at least the PID at index 1; shorter input ends the chain with
        // 0.
        if (pidMsg.length < 2) {
            return 0;
        }

        EcuSensors e = getEcu(ecuID);
        if (e == null) {
            // Finds the first ECU with a larger or equal id so the vector stays sorted. Example:
            // with ids 0x10 and 0x18, a new 0x11 goes to position 1.
            int n = 0;
            while ((n < ecu.size()) && (ecuID > ((EcuSensors) ecu.elementAt(n)).id)) n++;
            ecu.insertElementAt(new EcuSensors(ecuID), n);
            e = getEcu(ecuID);
            Log.log("ECU " + NumFormat.IntToHex(ecuID, 2) + " reg as #" + String.valueOf(n));
        }

        // Returns the next bitmap PID to request for this ECU, or 0 when its registration is
        // complete.
        return e.register(pidMsg);
    }

    public Vector getPidsToScan(int pid) {
        // Concatenates the scan needs of every ECU that has a sensor under this key, so a frame
        // PID can appear more than once.
        Vector v = new Vector();
        for (int n = 0; n < ecu.size(); n++) {
            Vector ve = ((EcuSensors) ecu.elementAt(n)).getPidsToScan(pid);
            if (ve != null) {
                for (int m = 0; m < ve.size(); m++) v.addElement(ve.elementAt(m));
            }
        }
        // null rather than an empty vector when no ECU knows the key.
        return (v.size() == 0) ? null : v;
    }

    //null if not found
    private Sensor getSensor(int idx) {
        // Turns a global index into an ECU and a local position. Example: with ECUs of 5 and 3
        // sensors, idx 6 is position 1 of the second ECU.
        if (idx < 0) return null;

        int base = 0;
        for (int n = 0; n < ecu.size(); n++) {
            EcuSensors e = (EcuSensors) ecu.elementAt(n);
            int localIdx = idx - base;
            if ((localIdx >= 0) && (localIdx < e.size())) return (Sensor) e.sensors.elementAt(localIdx);
            base += e.size();
        }
        return null;
    }

    //null if not found
    private EcuSensors getEcu(int id) {
        // Linear search by id; null when the ECU has not been registered.
        for (int n = 0; n < ecu.size(); n++) {
            EcuSensors e = (EcuSensors) ecu.elementAt(n);
            if (e.id == id) return e;
        }
        return null;
    }

    //PID specials
    public boolean isEngineStopped() {
        // Uses the first RPM and speed sensors in ECU-id order.
        int idx1 = getFirstIdx(0x0c);
        int idx2 = getFirstIdx(0x0d);

        // Reports stopped only when both sensors exist and both last values are exactly 0; if
        // either is missing it reports false.
        if ((idx1 != -1) && (idx2 != -1)) {
            if ((getValue(idx1) == 0.0) && (getValue(idx2) == 0.0)) return true;
        }

       return false;
    }

    //Enable or disable sensors at runtime
    public void enableAll() {
        for (int n = 0; n < ecu.size(); n++) {
            ((EcuSensors) ecu.elementAt(n)).enableAll();
        }
    }

    public void disableAll() {
        for (int n = 0; n < ecu.size(); n++) {
            ((EcuSensors) ecu.elementAt(n)).disableAll();
        }
    }

    /**
     * Out-of-range indices are ignored.
     */
    public void enable(int idx) {
        Sensor s = getSensor(idx);
        if (s != null) s.enabled = true;
    }

    public void disable(int idx) {
        Sensor s = getSensor(idx);
        if (s != null) s.enabled = false;
    }

    public boolean isEnabled(int idx) {
        Sensor s = getSensor(idx);
        return (s == null) ? false : s.enabled;
    }

    //get one, first only
    //using global index since they are 'visible'
    public int getFirstIdx(int pid) {
        // Global index of the sensor in the lowest-id ECU that has this PID, or -1.
        int base = 0;
        for (int n = 0; n < ecu.size(); n++) {
            EcuSensors e = (EcuSensors) ecu.elementAt(n);
            int idx = e.getIdx(pid);
            if (idx != -1) return base + idx;
            base += e.size();
        }
        return -1;
    }

    //get all
    //used for massive sets
    public int[] getIdxList(int pid) {
        // One slot per ECU in ECU-id order, holding that ECU's global index for the PID or -1.
        int base = 0;
        int idxList[] = new int[ecu.size()];
        for (int n = 0; n < ecu.size(); n++) {
            EcuSensors e = (EcuSensors) ecu.elementAt(n);
            int idx = e.getIdx(pid);
            idxList[n] = (idx == -1) ? -1 : base + idx;
            base += e.size();
        }
        return idxList;
    }

    /**
     * True when at least one ECU registered the PID.
     */
    public boolean isPidPresent(int pid) {
        return getSourceCount(pid) != 0;
    }

    public int getPid(int idx) {
        Sensor s = getSensor(idx);
        return (s == null) ? -1 : s.pid;
    }

    //Non-zero if there is at least an ECU offering such PID
    public int getSourceCount(int pid) {
        // Counts ECUs, not sensors, because each ECU holds at most one sensor per key.
        int count = 0;

        for (int n = 0; n < ecu.size(); n++) {
            EcuSensors e = (EcuSensors) ecu.elementAt(n);
            if (-1 != e.getIdx(pid)) count++;
        }
        return count;
    }

    public void setValue(int ecuID, char pidMsg[]) {

        // Frames without a data byte are dropped here as well as in EcuSensors.setValue.
        if (pidMsg.length < 3) {
            return;
        }

        EcuSensors e = getEcu(ecuID);
        // Frames from an ECU that never registered are ignored.
        if (e != null) e.setValue(pidMsg);
    }

    /**
     * Index-based getters return 0, "" or NEUTRAL for an index outside 0 to size()-1 instead of
     * failing.
     */
    public double getValue(int idx) {
        Sensor s = getSensor(idx);
        return (s == null) ? 0 : s.value;
    }

    public double getMinValue(int idx) {
        Sensor s = getSensor(idx);
        return (s == null) ? 0 : s.minvalue;
    }

    public double getMaxValue(int idx) {
        Sensor s = getSensor(idx);
        return (s == null) ? 0 : s.maxvalue;
    }

    public String getValueT(int idx) {
        Sensor s = getSensor(idx);
        return (s == null) ? "" : s.valueT;
    }

    public String getUnit(int idx) {
        Sensor s = getSensor(idx);
        return (s == null) ? "" : s.unit;
    }

    public String getName(int idx) {
        Sensor s = getSensor(idx);
        return (s == null) ? "" : s.name;
    }

    public int getStatus(int idx) {
        Sensor s = getSensor(idx);
        return (s == null) ? NEUTRAL : s.status;
    }

    public String getEcuID(int idx) {
        int ecuIdx = getEcuIndex(idx);
        // Returns the id in decimal, not hex.
        return (ecuIdx == -1) ? "" : String.valueOf(((EcuSensors) ecu.elementAt(ecuIdx)).id);
    }

    /**
     * Same walk as getSensor, but returns the ECU's position in ecu, or -1.
     */
    public int getEcuIndex(int idx) {
        int base = 0;
        for (int n = 0; n < ecu.size(); n++) {
            EcuSensors e = (EcuSensors) ecu.elementAt(n);
            int localIdx = idx - base;
            if ((localIdx >= 0) && (localIdx < e.size())) return n;
            base += e.size();
        }
        return -1;
    }

    public boolean isSensorNumeric(int idx) {
        Sensor s = getSensor(idx);
        return (s != null) && s.isNumeric;
    }

    public int getEcuCount() {
        return ecu.size();
    }

    public int getUnits() {
        return units;
    }

    /**
     * Starts a new min/max window for every sensor on every ECU.
     */
    public void resetMinMax() {
        for (int n = 0; n < ecu.size(); n++) {
            EcuSensors e = (EcuSensors) ecu.elementAt(n);
            e.resetMinMax();
        }
    }

    public void resetMinMax(int idx) {
        Sensor s = getSensor(idx);
        if (s != null) s.resetMaxMin();
    }


    /**
     * Call once after each full pass of frames; sensors flagged unavailable vanish here, so global
     * indices taken earlier may point elsewhere afterwards.
     */
    public void onScanCycleCompleted() {
        for (int n = 0; n < ecu.size(); n++) {
            EcuSensors e = (EcuSensors) ecu.elementAt(n);
            e.onScanCycleCompleted();
        }

        nScanCycles++;
    }

    public int getScanCycles() {
        return nScanCycles;
    }

    //Extracts PID# from a PID message (as received from OBD interface)
    // NOT the #FF, but the first Data
    private static int extractPid(char pidMsg[]) {
        // Index 0 is skipped; index 1 holds the PID, or -1 is returned when the message is too
        // short.
        return (pidMsg.length > 1) ? pidMsg[1] : -1;
    }

    //Extracts PID data from a PID message (as received from OBD interface)
    private static int extractData(char pidMsg[]) {
        // Data starts at index 2 and is packed big-endian into 32 bits, with missing bytes left 0.
        // Example: chars 0x41, 0x0C, 0x1A, 0xF8 give 0x1AF80000.
        int pidBits = 0;
        if (pidMsg.length > 1) {
            if (pidMsg.length > 2) pidBits |= pidMsg[2] << 24;
            if (pidMsg.length > 3) pidBits |= pidMsg[3] << 16;
            if (pidMsg.length > 4) pidBits |= pidMsg[4] << 8;
            if (pidMsg.length > 5) pidBits |= pidMsg[5] << 0;
        }
        return pidBits;
    }

    //only for interface support
    public void setSensorUnavailable(int ecuID, int pid) {
        // Lets callers flag a PID on one ECU so that the next scan-cycle pass removes it.
        EcuSensors e = getEcu(ecuID);
        if (e != null) e.setSensorUnavailable(pid);
    }

}
