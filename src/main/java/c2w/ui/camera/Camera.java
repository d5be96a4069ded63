/*
 * Wraps an MMAPI capture Player and its VideoControl so a viewfinder can be shown and JPEG
 * snapshots taken. The viewfinder is either an Item appended to a Form or direct video drawn over
 * a Canvas. start creates the player lazily through initialize, which tries sized image and video
 * locators and then unsized ones. close releases the player and removes the viewfinder from the
 * form, so the next start builds both again. capture starts the camera, tries snapshot sizes from
 * a chosen index toward smaller ones, then the same sizes rotated, then the device default, and
 * keeps the bytes and dimensions of the last result.
 */
package c2w.ui.camera;

import c2w.util.storage.Log;
import c2w.util.string.StringUtil;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.StringItem;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.control.VideoControl;

/**
 * A wrapper for a VideoCapture type camera
 */
public class Camera {
	
	/**
	 * Null until initialize succeeds and set back to null by close; start treats null as the sign
	 * that a new player is about to be built.
	 */
	private Player player = null;
	private VideoControl vc = null;
	private Form form = null;
	/**
	 * In Form mode this is the GUI Item appended to the form; in Canvas mode it only holds what
	 * initDisplayMode returns and is never appended, since form is null.
	 */
	private Item viewFinder = null;
	/**
	 * Requested viewfinder size, also used in the sized capture locators; if either value is not
	 * positive, initialize skips those locators.
	 */
	private int width;
	private int height;
	private Canvas canvas;
	/**
	 * Bytes of the last snapshot, kept until clear or the next capture, which resets it to null
	 * before trying.
	 */
	private byte[] imageData = null;
	private int imgWidth = 0; // Note: unknown width/height is left as 0/0. It can't be -1/-1 because that means "device default"
	private int imgHeight = 0;
	
	/**
	 * Fixed-size camera
	 */
	public Camera(Form form)
	{
		this.form = form;
		this.canvas = null;
		// 250x250 is both the viewfinder size and the size asked for in the first capture
		// locators.
		this.width = 250;
		this.height = 250;
	}
	
	/**
	 * Variable size camera
	 */
	public Camera(Form form, int width, int height)
	{
		this.form = form;
		this.canvas = null;
		this.width = width;
		this.height = height;
	}
	
	/**
	 * Fullscreen camera
	 */
	public Camera(Canvas c)
	{
		this.form = null;
		this.canvas = c;
		// The size is read once here, so later changes to the canvas size are not followed.
		width = canvas.getWidth();
		height = canvas.getHeight();
	}
	
	/**
	 * Can we use/did we manage to get the camera
	 */
	public boolean available()
	{
		// False before the first start, because initialize is what sets both fields.
		return player != null && vc != null;
	}
	
	/**
	 * Returns null instead of throwing so initialize can fall through its list of locators; only
	 * successes are logged.
	 */
	private Player tryCreatePlayer(String locator)
	{
		try
		{
			Player p = Manager.createPlayer(locator);
			Log.log("created player:" + locator);
			return p;
		}
		catch (MediaException e)
		{
			return null;
		}
		catch (IOException e)
		{
			return null;
		}
	}
	
	/**
	 * This method gets the camera initialized
	 *
	 */
	private void initialize()
	{
		// Does nothing once a player exists, so repeated start calls reuse one player.
		if (player==null)
		{
			try
			{
				if (width > 0 && height > 0)
				{
					player = tryCreatePlayer("capture://image?width="	+ String.valueOf(width) + "&height=" + String.valueOf(height));
					if (player==null)
						player = tryCreatePlayer("capture://video?width="+ String.valueOf(width) + "&height=" + String.valueOf(height));
				}
				if (player==null)
					player = tryCreatePlayer("capture://image");
				if (player==null)
					player = tryCreatePlayer("capture://video");
				if (player == null)
				{
					Log.log("unable to create player");
					throw new RuntimeException("Unable to initialize camera (1)");
				}
				// The player must be realized before getControl can return its VideoControl.
				player.realize();
				vc = (VideoControl) player.getControl("VideoControl");
				if (vc == null)
				{
					Log.log("unable to create vc");
					// Releasing the player here lets a later start retry from scratch instead of
					// reusing a player with no control.
					close(); // the device is not kept
					throw new RuntimeException("Unable to initialize camera (2)");
				}
				// Form mode gets a GUI-primitive Item sized width x height; Canvas mode draws
				// direct video fullscreen on the canvas.
				if (canvas==null)
				{
					viewFinder = (Item) vc.initDisplayMode(VideoControl.USE_GUI_PRIMITIVE, null);
					vc.setDisplaySize(width, height);
				}
				else
				{
					viewFinder = (Item) vc.initDisplayMode(VideoControl.USE_DIRECT_VIDEO, canvas);
					vc.setDisplayFullScreen(true);
				}
			}
			catch (MediaException me)
			{
				// The RuntimeExceptions thrown above are not caught here and pass through
				// unchanged; a MediaException closes the player and becomes an unchecked
				// exception.
				Log.log("MMIEx:" + me.getMessage());
				close(); // the device is not kept
				throw new RuntimeException(me.getMessage());
			}
		}
	}
	
	/**
	 * This method starts the camera capture, and start the viewfinder
	 *
	 */
	public void start()
	{
		// Read before initialize sets player, so the viewfinder is appended only by the start that
		// created the player.
		boolean fresh = (player == null); // the viewfinder goes into the form once
		initialize();
		if (vc==null) return;
		if (form != null)
			if (viewFinder != null && fresh)
				form.append(viewFinder);
		// Direct video on a Canvas stays invisible until setVisible(true) is called.
		if (canvas != null)
			vc.setVisible(true);
		
		// Starting only when not already STARTED lets start be called repeatedly, as capture does.
		if (player.getState() != Player.STARTED)
		{
			try
			{
				player.start();
			}
			catch (MediaException me)
			{
				Log.log("Cam.start:" + me.toString());
				// With no form the failure is thrown; with a form the message is appended as a
				// StringItem and start returns normally.
				if (form == null)
					throw new RuntimeException(me.getMessage());
				else
					form.append(new StringItem("MMIEx", me.getMessage()));
			}
			catch (IllegalStateException e)
			{
				Log.log("Cam.start:" + e.toString());
				if (form == null)
					throw new RuntimeException(e.getMessage());
				else
					form.append(new StringItem("IsEx", e.getMessage()));
			}
		}
	}
	
	/**
	 * This method stops the camera capture
	 *
	 */
	public void stop()
	{
		// Does nothing before the first start; a MediaException is ignored and an
		// IllegalStateException is shown on the form when there is one.
		if (player != null) {
			try
			{
				player.stop();
			}
			catch (MediaException me){

			}
			catch (IllegalStateException e){
				if (form != null)
					form.append(new StringItem("IsEx", e.getMessage()));
			}
		}
	}
	
	/**
	 * This method closes the camera
	 *
	 */
	public void close()
	{
		if (player != null)
		{
			player.close();
			player = null;
		}
		// Walks backward so each delete does not shift the indexes still to be visited.
		if (form != null && viewFinder != null)
			for (int n = form.size() - 1; n >= 0; n--)
				if (form.get(n) == viewFinder)
					form.delete(n); // a new viewfinder goes in at the next start
	}
	
	public void setVisible(boolean vis)
	{
		// Does nothing before initialize; showing also starts a player that is not running, and a
		// start failure becomes a RuntimeException.
		if (player != null && vc != null)
		{
			vc.setVisible(vis);
			if (vis && player.getState() != Player.STARTED)
				try {
					player.start();
				} catch (MediaException e) {
					throw new RuntimeException(e.getMessage());
				}
		}
	}
	
	/**
	 * Parallel arrays indexed by the IMG constants, ordered from largest to smallest; index 3
	 * means 480 wide and 640 high.
	 */
	private final int widths[] = {  1536,  1200,   600,   480,   240,   120 };
	private final int heights[] = { 2048,  1600,   800,   640,   320,   160 };
	
	public static final int IMG1536x2048 = 0;
	public static final int IMG1200x1600 = 1;
	public static final int IMG600x800   = 2;
	public static final int IMG480x640   = 3;
	public static final int IMG240x320   = 4;
	public static final int IMG160x120   = 5;
	
	public static final int IMGLARGEST  = 0;
	public static final int IMGSMALLEST = 5;
	public static final int IMGSVGA = 2;
	public static final int IMGVGA = 3;
	public static final int IMGQVGA = 4;
	
	/**
	 * Returns the arrays themselves, so a caller writing into them changes the sizes capture asks
	 * for.
	 */
	public int[] getCaptureWidths()
	{
		return widths;
	}
	
	public int[] getCaptureHeights()
	{
		return heights;
	}
	
	/**
	 * Index 4 yields "240x320".
	 */
	public String[] getCaptureSizes()
	{
		String sizes[] = new String[widths.length];
		for (int n=0;n<widths.length;n++)
			sizes[n] = new String(String.valueOf(widths[n]) + "x" + String.valueOf(heights[n]));
		return sizes;
	}
	
	/**
	 * This method gets the snapshot
	 * @return The snapshot in jpeg format
	 */
	public byte[] capture()
	{
		return capture(IMGLARGEST);
	}
	
	/**
	 * This method gets the snapshot
	 * @param imgSizeIdx Size index of the captured image
	 * @return The snapshot in jpeg format
	 */
	public byte[] capture(int imgSizeIdx)
	{
		// start builds and runs the player first and may throw if no camera can be opened; a
		// negative index falls back to the largest size.
		start();
		if (imgSizeIdx<0)
			imgSizeIdx=IMGLARGEST;
		if (player == null || vc == null)
			return imageData;
		try
		{
			imageData = null;
			boolean done = false;
			// From index 3 this tries 480x640, then 240x320, then 120x160; the first success
			// records its size. A MediaException moves on to the next size, while a
			// SecurityException ends all attempts and leaves null.
			for (int n=imgSizeIdx; !done && n<widths.length; n++)
			{
				try
				{
					String enc = "encoding=image/jpg&width=" + String.valueOf(widths[n]) + "&height=" + String.valueOf(heights[n]);
					Log.log("attempting capture: " + enc);
					imageData = vc.getSnapshot(enc);
					done=true;
					imgWidth = widths[n];
					imgHeight = heights[n];
				}
				catch (MediaException me) { imageData=null; }
				catch (SecurityException me) { imageData=null; done=true; }
			}
			// Same sizes with width and height swapped, so 480x640 is asked for as width 640,
			// height 480, and the recorded size is swapped to match.
			for (int n=imgSizeIdx; !done && n<widths.length; n++)
			{
				try
				{
					String enc = "encoding=image/jpg&height=" + String.valueOf(widths[n]) + "&width=" + String.valueOf(heights[n]);
					Log.log("attempting capture: " + enc);
					imageData = vc.getSnapshot(enc);
					done=true;
					imgHeight = widths[n];
					imgWidth = heights[n];
				}
				catch (MediaException me) { imageData=null; }
				catch (SecurityException me) { imageData=null; done=true; }
			}
			// Reached only when every sized attempt failed with MediaException; the size is then
			// marked -1. A MediaException here is swallowed below, so the method returns null.
			if (!done)
			{
				Log.log("attempting capture using device defaults");
				imageData = vc.getSnapshot(null);
				imgWidth = -1;
				imgHeight = -1;
			}
		}
		catch (MediaException me)
		{
		}
		return imageData;
	}
	
	/**
	 * This method returns the snapshot in jpeg format
	 * @return The snapshot in jpeg format
	 */
	public byte[] getImageData()
	{
		return imageData;
	}
	
	/**
	 * This method clears the snapshot
	 *
	 */
	public void clear()
	{
		// Only the bytes are dropped; the recorded width and height keep their last values.
		imageData=null;
	}
	
	/**
	 * Get the width of the image just captured
	 */
	public int getImageWidth()
	{
		return imgWidth;
	}
	
	/**
	 * Get the height of the image just captured
	 */
	public int getImageHeight()
	{
		return imgHeight;
	}
	
	/**
	 * Splits the video.snapshot.encodings property on spaces and, among entries mentioning jpg or
	 * jpeg, returns the one whose width parameter is largest. For "encoding=jpeg&width=640
	 * encoding=jpeg&width=1600" it returns the second entry; it returns null when no entry is
	 * JPEG.
	 */
	public String getLargestEncoding()
	{
		String encoding = null;
		String encodings[] = StringUtil.split0(System.getProperty("video.snapshot.encodings")," ");
		int maxW = 0;
		if (encodings != null)
		{
			for (int n=0; n<encodings.length; n++)
			{
				if (encodings[n].toLowerCase().indexOf("jpg") > -1 ||
					encodings[n].toLowerCase().indexOf("jpeg") > -1)
				{
					String candidate = encodings[n];
					String enc[] = StringUtil.split0(encodings[n], "&");
					for (int m=0; m<enc.length; m++)
					{
						if (enc[m].startsWith("width"))
						{
							String p[] = StringUtil.split0(enc[m], "=");
							if (p.length > 1)
							{
								int w = 0;
								try
								{
									// A width that does not parse stays 0 and never beats maxW.
									w = Integer.parseInt(p[1]);
								}
								catch (NumberFormatException nfe) {}
								if (w > maxW)
								{
									maxW = w;
									encoding = encodings[n];
								}
							}
						}
					}
					// The first JPEG entry is kept as a fallback until some entry has a larger
					// positive width.
					if (encoding==null)
						encoding=candidate;
				}
			}
		}
		return encoding;
	}
}
