package location;

import static org.junit.Assert.*;

import org.junit.Test;
import testsupport.World;

public class LocationTest {

    @Test
    public void providerReportsTheDevicesFix() throws Exception {
        System.clearProperty("location.fix");
        locationInterface provider = locationInterface.getProvider();
        assertTrue(provider instanceof locationImpl);
        Thread.sleep(300);
        assertNull(provider.getPosition());

        System.setProperty("location.fix", "55.6761,12.5683");
        World.waitFor(() -> provider.getPosition() != null, 5000);
        assertEquals(55.6761, provider.getPosition().lati, 1e-9);
        assertEquals(12.5683, provider.getPosition().longi, 1e-9);

        System.setProperty("location.fix", "no fix");
        World.waitFor(() -> provider.getPosition() == null, 5000);
    }
}
