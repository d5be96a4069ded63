/*
 * Stand-in for MMAPI's Manager, put before MicroEmulator's jar on the class path (MicroEmulator's gives no
 * camera): "capture://..." gives the stand-in camera of standin.CameraPlayer; other locators have no player here.
 */
package javax.microedition.media;

import java.io.IOException;

import standin.CameraPlayer;

public final class Manager {
    public static Player createPlayer(String locator) throws IOException, MediaException {
        if (locator != null && locator.startsWith("capture://")) {
            return new CameraPlayer();
        }
        throw new MediaException("no player for " + locator);
    }
}
