/*
 * Stand-in camera (no camera device here): a Player whose VideoControl takes the display modes Camera uses and
 * returns a real JPEG of the requested size from getSnapshot.
 */
package standin;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.microedition.lcdui.StringItem;
import javax.microedition.media.Control;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;
import javax.microedition.media.control.VideoControl;

public class CameraPlayer implements Player, VideoControl {
    private int state = UNREALIZED;
    private int width = 160;
    private int height = 120;
    private boolean visible;

    public void realize() {
        if (state == UNREALIZED) {
            state = REALIZED;
        }
    }

    public void prefetch() {
        realize();
        if (state == REALIZED) {
            state = PREFETCHED;
        }
    }

    public void start() {
        prefetch();
        state = STARTED;
    }

    public void stop() {
        if (state == STARTED) {
            state = PREFETCHED;
        }
    }

    public void deallocate() {
        if (state == PREFETCHED) {
            state = REALIZED;
        }
    }

    public void close() {
        state = CLOSED;
    }

    public long setMediaTime(long now) {
        return 0;
    }

    public long getMediaTime() {
        return TIME_UNKNOWN;
    }

    public int getState() {
        return state;
    }

    public long getDuration() {
        return TIME_UNKNOWN;
    }

    public String getContentType() {
        return "image/jpeg";
    }

    public void setLoopCount(int count) {
    }

    public void addPlayerListener(PlayerListener listener) {
    }

    public void removePlayerListener(PlayerListener listener) {
    }

    public Control[] getControls() {
        return new Control[] {this};
    }

    public Control getControl(String type) {
        return type.endsWith("VideoControl") && state != UNREALIZED ? this : null;
    }

    public Object initDisplayMode(int mode, Object arg) {
        if (mode == USE_GUI_PRIMITIVE) {
            return new StringItem(null, "[viewfinder]");
        }
        if (mode == USE_DIRECT_VIDEO && arg != null) {
            return null;
        }
        throw new IllegalArgumentException("display mode " + mode);
    }

    public void setDisplaySize(int w, int h) {
        width = w;
        height = h;
    }

    public void setDisplayFullScreen(boolean fullScreenMode) {
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public byte[] getSnapshot(String imageType) throws MediaException {
        int w = width;
        int h = height;
        if (imageType != null) {
            String[] params = imageType.split("&");
            for (int i = 0; i < params.length; i++) {
                String[] kv = params[i].split("=");
                if (kv.length != 2) {
                    throw new MediaException("bad image type " + imageType);
                }
                if (kv[0].equals("encoding") && !kv[1].equals("image/jpg") && !kv[1].equals("image/jpeg")) {
                    throw new MediaException("unsupported encoding " + kv[1]);
                } else if (kv[0].equals("width")) {
                    w = Integer.parseInt(kv[1]);
                } else if (kv[0].equals("height")) {
                    h = Integer.parseInt(kv[1]);
                }
            }
        }
        if (state != STARTED) {
            throw new MediaException("camera not started");
        }
        BufferedImage frame = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = frame.createGraphics();
        for (int y = 0; y < h; y++) {
            g.setColor(new Color((255 * y) / h, 128, 255 - (255 * y) / h));
            g.drawLine(0, y, w, y);
        }
        g.dispose();
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        try {
            ImageIO.write(frame, "jpg", jpeg);
        } catch (IOException e) {
            throw new MediaException(e.getMessage());
        }
        return jpeg.toByteArray();
    }
}
