package c2w.OBD;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The reply parsers and decoders a session rests on, fed with adapter replies in a given state. */
public class ObdParsingTest {

    static class Recorder implements OBDListener {
        final List<String> sent = new ArrayList<>();

        public void onMbsOutgoingData(String data) { sent.add(data); }
        public void onMbsStatus(String status) { }
        public void onMbsError(String error) { }
        public void onMbsDataUpdated(int what) { }
        public void onMbsLog(String line) { }
        public void onMbsTimeout() { }

        String last() {
            return sent.get(sent.size() - 1);
        }
    }

    final Recorder rec = new Recorder();

    /** the car supports engine RPM only, so the scan that follows a DTC read has a sensor to ask */
    static <T extends OBD> T withRpmSensor(T obd) {
        obd.iSensors.register(1, new char[] {0x41, 0x00, 0x00, 0x10, 0x00, 0x00});
        return obd;
    }

    @Test
    public void elmInitGoesFromResetToIdentificationToProtocolToPidList() {
        OBD_ELM elm = new OBD_ELM(2, rec);
        elm.start();
        elm.onRawData("ATZ\r\r\rELM327 v1.5\r\r>");
        elm.onRawData("ATE0\rOK\r\r>");
        elm.onRawData("OK\r\r>");
        elm.onRawData("ELM327 v1.5\r\r");
        elm.onRawData(">");
        assertEquals("ELM327 v1.5", elm.getDeviceID());
        elm.onRawData("AUTO, ISO 9141-2\r\r>");
        assertEquals(List.of("ATZ\r", "ATE0\r", "ATSP0\r", "ATI\r", "ATDP\r", "0100\r"), rec.sent);
        assertEquals(OBD.MBS_INIT, elm.getState());
    }

    @Test
    public void obdKeySendsNothingToInitTheUnitAndGoesOn() {
        OBD_ObdKey key = new OBD_ObdKey(2, rec);
        key.start();
        key.onRawData("OBDKey 1.40\r\r>");
        key.onRawData("OK\r\r>");
        assertEquals(List.of("ATZ\r", "ATE0\r", "ATI\r"), rec.sent);
        key.onRawData("OBDKey 1.40\r\r>");
        key.onRawData("AUTO, ISO 15765-4 (CAN 11/500)\r\r>");
        assertTrue(key.isCan11);
        assertEquals(OBD.WT_VIN, key.getIntState());
        assertEquals("0902\r", rec.last());
    }

    @Test
    public void elmSkipsEchoAndSearchingAndEndsThePidListOnNoData() {
        OBD_ELM elm = new OBD_ELM(2, rec);
        elm.iState = OBD.WT_PIDLIST;
        elm.iNextPidList = -1;
        elm.lastCommand = "0100";
        elm.onRawData("0100\rSEARCHING...\r41 00 00 10 00 01\r\r>");
        assertEquals(1, elm.getSensorCount());
        assertEquals("0120\r", rec.last());
        elm.onRawData("NO DATA\r\r>");
        assertEquals(OBD.WT_VIN, elm.getIntState());
        assertEquals("0902\r", rec.last());
    }

    @Test
    public void elmJoinsTheFramesOfACanReply() {
        OBD_ELM elm = new OBD_ELM(2, rec);
        elm.iState = OBD.WT_VIN;
        elm.onRawData("014\r0: 49 02 01 57 44 42\r1: 32 30 33 30 34 36 31\r2: 41 31 32 33 34 35 36\r\r>");
        assertEquals("WDB2030461A123456", elm.getVIN());
        assertEquals(OBD.WT_PROTOCOL, elm.getIntState());
        assertEquals("ATDP\r", rec.last());
    }

    @Test
    public void elmTakesIsoVinLinesOneByOne() {
        OBD_ELM elm = new OBD_ELM(2, rec);
        elm.iState = OBD.WT_VIN;
        elm.onRawData("49 02 01 00 00 00 57\r49 02 02 44 42 32 30\r49 02 03 33 30 34 36\r"
                + "49 02 04 31 41 31 32\r49 02 05 33 34 35 36\r\r>");
        assertEquals("WDB2030461A123456", elm.getVIN());
    }

    @Test
    public void dtcRepliesOfCanAndIsoCars() {
        OBD_ELM elm = withRpmSensor(new OBD_ELM(2, rec));
        elm.iState = OBD.BUSY_DTC_2;
        elm.iCanProtocol = true;
        elm.onRawData("43 02 03 00 C1 71\r\r>");
        assertEquals("07\r", rec.last());
        elm.iCanProtocol = false;
        elm.onRawData("47 04 20 0A 80 00 00\r\r>");
        assertTrue(elm.haveDtc());
        assertEquals("010C\r", rec.last());
        assertEquals(4, elm.getDtcCount());
        assertEquals("P0300", elm.getDtc(0).getName());
        assertEquals(FaultCode.STORED, elm.getDtc(0).getTypeI());
        assertEquals("U0171", elm.getDtc(1).getName());
        assertEquals("P0420", elm.getDtc(2).getName());
        assertEquals(FaultCode.PENDING, elm.getDtc(2).getTypeI());
        assertEquals("P0A80", elm.getDtc(3).getName());
        assertEquals(2, elm.getDtcCount(FaultCode.STORED));
    }

    @Test
    public void sensorsOfTwoEcus() {
        SensorCollection sensors = new SensorCollection(2);
        sensors.register(0x10, new char[] {0x41, 0x00, 0x00, 0x10, 0x00, 0x00}); // RPM
        sensors.register(0x18, new char[] {0x41, 0x20, 0x00, 0x00, 0x40, 0x00}); // evap pressure only
        assertArrayEquals(new int[] {0, -1}, sensors.getIdxList(0x0C));
        assertArrayEquals(new int[] {-1, 1}, sensors.getIdxList(0x32));
        sensors.setValue(0x18, new char[] {0x41, 0x32, 0xFF, 0x38}); // a signed word: -200
        assertEquals(-0.5, sensors.getValue(1), 1e-9);
    }

    @Test
    public void obdKeyRepliesByProtocol() {
        OBD_ObdKey key = withRpmSensor(new OBD_ObdKey(2, rec));
        key.iState = OBD.WT_VIN;
        key.isCan11 = true;
        key.onRawData("07 E8 10 14 49 02 01 57 44 42\r07 E8 21 32 30 33 30 34 36 31\r07 E8 22 41 31 32 33 34 35 36\r\r>");
        assertEquals("WDB2030461A123456", key.getVIN());

        key.isCan11 = false;
        key.isCan29 = true;
        key.iState = OBD.BUSY_DTC_2;
        key.iCanProtocol = true;
        key.onRawData("18 DA F1 10 04 43 01 03 00\r\r>");
        assertEquals("P0300", key.getDtc(0).getName());

        key.isCan29 = false;
        key.iCanProtocol = false;
        key.iState = OBD.BUSY_DTC_3;
        key.onRawData("0A 48 6B 10 47 01 71 04 20 00 00\r\r>");
        assertEquals(3, key.getDtcCount());
        assertEquals("P0420", key.getDtc(2).getName());
    }
}
