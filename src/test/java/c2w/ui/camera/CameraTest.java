package c2w.ui.camera;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.awt.image.BufferedImage;

import javax.imageio.ImageIO;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

import c2w.ui.page.CameraPage;
import c2w.ui.page.GraphicalPage;
import c2w.ui.page.PageAttributes;
import c2w.ui.page.PageManager;
import org.junit.Test;
import testsupport.World;

public class CameraTest {

    static BufferedImage jpeg(byte[] data) throws Exception {
        assertNotNull(data);
        assertEquals(0xFF, data[0] & 0xFF);
        assertEquals(0xD8, data[1] & 0xFF);
        return ImageIO.read(new ByteArrayInputStream(data));
    }

    @Test
    public void viewfinderAndCapture() throws Exception {
        World.init();
        PageManager none = new PageManager() {
            public void onUpKey(GraphicalPage p) { }
            public void onDownKey(GraphicalPage p) { }
            public void onLeftKey(GraphicalPage p) { }
            public void onRightKey(GraphicalPage p) { }
            public void onFireKey(GraphicalPage p) { }
            public void onItemSelection(GraphicalPage p, int item) { }
            public Display getTheDisplay() { return null; }
            public void ShowFirstPage() { }
            public void dismissDialog() { }
            public boolean isActive() { return true; }
            public void startRepeat(int keyCode, int interval) { }
            public void stopRepeat() { }
            public void commandAction(Command c, Displayable d) { }
        };
        CameraPage page = new CameraPage(none, new PageAttributes());
        page.showNotify();
        assertTrue(page.cam.available());
        page.capture();
        BufferedImage shot = jpeg(page.getImageData());
        assertTrue(shot.getWidth() > 0 && shot.getHeight() > 0);
        page.hideNotify();

        Form form = new Form("camera");
        Camera cam = new Camera(form, 176, 144);
        cam.start();
        assertTrue(cam.available());
        assertEquals(1, form.size()); // the viewfinder
        BufferedImage small = jpeg(cam.capture(Camera.IMG240x320));
        assertEquals(240, small.getWidth());
        assertEquals(320, small.getHeight());
        cam.close();
        cam.start();
        assertEquals(1, form.size()); // the new viewfinder in place of the old
        cam.close();
    }
}
