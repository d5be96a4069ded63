package c2w.OBD;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;

public class FaultCodeInfoTest {

    @Test
    public void descriptionsInTheChosenLanguageWithTheDefaultAsFallback() throws Exception {
        // a German table beside the class, on the test class path
        File de = new File(new File(FaultCodeInfoTest.class.getResource("").toURI()), "de.bin");
        byte[] text = "P0171=System zu mager (Bank 1)\nP0300=Zuendaussetzer erkannt\n".getBytes("UTF-8");
        for (int i = 0; i < text.length; i++) {
            text[i] ^= 0x55;
        }
        try (FileOutputStream out = new FileOutputStream(de)) {
            out.write(text);
        }
        try {
            FaultCodeInfo.overrideLanguage("de");
            assertEquals("Zuendaussetzer erkannt", new FaultCode(0x0300, FaultCode.STORED).getDesc());
            assertEquals("Catalyst System Efficiency Below Threshold (Bank 1)", new FaultCode(0x0420, 1).getDesc());
            // the last code of the file
            assertEquals("Transmission Range Sensor Circuit Malfunction (PRNDL Input)",
                    new FaultCode(0x0705, 1).getDesc());
            assertEquals("", new FaultCode(0x0999, 1).getDesc());
            assertEquals("", new FaultCode(0xC100, 1).getDesc());
        } finally {
            de.delete();
        }
    }
}
