package c2w.util.platform;

import static org.junit.Assert.*;

import com.nokia.mid.ui.DeviceControl;
import org.junit.Test;
import testsupport.World;

public class BacklightKeeperTest {

    @Test
    public void lightsOnlyOnNokiaAndSonyEricsson() throws Exception {
        for (String platform : new String[] {"Nokia6230i/2.0", "SonyEricssonK800i/R1KG001"}) {
            DeviceControl.lights[0] = 0;
            System.setProperty("microedition.platform", platform);
            BacklightKeeper keeper = new BacklightKeeper();
            keeper.start();
            World.waitFor(() -> DeviceControl.lights[0] == 100, 2000);
            keeper.stop();
        }
        DeviceControl.lights[0] = 0;
        System.setProperty("microedition.platform", "MicroEmulator-2.0");
        BacklightKeeper keeper = new BacklightKeeper();
        keeper.start();
        Thread.sleep(300);
        assertEquals(0, DeviceControl.lights[0]);
        keeper.stop();
    }
}
