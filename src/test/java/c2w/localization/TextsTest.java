package c2w.localization;

import static org.junit.Assert.*;

import java.util.Hashtable;
import java.util.Vector;

import Rsrc.MbsTexts;
import c2w.OBD.ObdTexts;
import org.junit.Test;

public class TextsTest {

    @Test
    public void textsByOverrideByLocaleAndDefault() {
        TextTable.overrideLanguage("da");
        assertEquals("Afslut", GpTexts.get(GpTexts.S_CMD_EXIT));
        assertEquals("Oversigt", MbsTexts.get(MbsTexts.S_OVERVIEW));
        assertEquals("gemt", ObdTexts.get(ObdTexts.S_STORED));
        assertEquals("Status", GpTexts.get(GpTexts.S_STATUS)); // not in Danish: the default language
        assertEquals("", GpTexts.get(12345));

        TextTable.overrideLanguage("");
        System.setProperty("microedition.locale", "de-DE");
        assertEquals("Ende", new GpTexts().doGet(GpTexts.S_CMD_EXIT));
        System.setProperty("microedition.locale", "fi");
        assertEquals("Exit", new GpTexts().doGet(GpTexts.S_CMD_EXIT));
    }

    @Test
    public void allTextsAsCsv() {
        Vector csv = new GpTexts().getAllTextsAsCSV();
        String header = (String) csv.elementAt(0);
        assertTrue(header.startsWith("code;code(hex);"));
        String[] languages = header.substring("code;code(hex);".length()).split(";");
        String exit = null;
        for (int n = 1; n < csv.size(); n++) {
            if (((String) csv.elementAt(n)).startsWith("5;0005;")) {
                exit = (String) csv.elementAt(n);
            }
        }
        String[] cells = exit.split(";", -1);
        assertEquals(languages.length + 2, cells.length);
        for (int i = 0; i < languages.length; i++) {
            String expected = languages[i].equals("en") ? "Exit" : languages[i].equals("da") ? "Afslut"
                    : languages[i].equals("de") ? "Ende" : null;
            if (expected != null) {
                assertEquals(expected, cells[i + 2]);
            }
        }
    }

    @Test
    public void encodedStringsFromTheWordTable() {
        System.setProperty("microedition.locale", "no"); // no Norwegian table here: English, not German
        EncodedStringTable table = new EncodedStringTable() {
            protected Hashtable init_de() {
                Hashtable t = new Hashtable();
                tblAdd(t, new Integer(1), new byte[] {0});
                return t;
            }

            protected Hashtable init_en() {
                Hashtable t = new Hashtable();
                tblAdd(t, new Integer(1), new byte[] {13, 14});          // Fuel System
                tblAdd(t, new Integer(1), new byte[] {4, 11});           // Low Pressure, on a new line
                tblAdd(t, new Integer(2), new byte[] {0, -1, 2});        // word 0, word 130 (two bytes)
                tblAdd(t, new Integer(4), new byte[] {-1, 5});           // word 133 first
                return t;
            }
        };
        assertEquals("Fuel System\nLow Pressure", table.doGet(1));
        assertEquals("Circuit " + WordTable.getWord(130, false), table.doGet(2));
        assertEquals("", table.doGet(3));
        assertEquals("CAN", table.doGet(4));
    }
}
