package c2w.util.storage;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.microemu.cldc.file.FileSystem;
import testsupport.World;

public class SimpleLogFileTest {

    @Test
    public void appendsLinesThroughFileConnection() throws Exception {
        World.init();
        File root = Files.createTempDirectory("fs").toFile();
        new File(root, "card").mkdir();
        Map<String, String> config = new HashMap<>();
        config.put("fsRoot", root.getPath());
        new FileSystem().registerImplementation(config);

        assertTrue(SimpleLogFile.dirExists("file:///card/"));
        assertFalse(SimpleLogFile.dirExists("file:///card/nothere/"));

        SimpleLogFile log = new SimpleLogFile("file:///card/mbs.log");
        assertTrue(log.isOpen());
        log.log("first");
        log.close();
        log = new SimpleLogFile("file:///card/mbs.log");
        log.log("second");
        log.close();
        assertEquals("first\nsecond\n", new String(Files.readAllBytes(new File(root, "card/mbs.log").toPath())));
        assertFalse(new SimpleLogFile("file:///nocard/x.log").isOpen());
    }
}
