package c2w.util.platform;

import com.nokia.mid.ui.DeviceControl;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 
 * Class used to keep the backlight on Nokia and SonyEricsson devices.
 */
public class BacklightKeeper {

	private Timer timer = null;
	private boolean	canControlBacklight = false;
	
	
	/**
	 * Constructor
	 */
	public BacklightKeeper()
	{
		//check if SonyEricsson or Nokia device
		String platform = System.getProperty("microedition.platform");
		if (null!=platform) 
		{
			// Only platform strings containing one of these two vendor names enable control; on
			// any other device start() does nothing.
			canControlBacklight = ((-1 != platform.indexOf("Nokia")) ||  (-1 != platform.indexOf("SonyEricsson")) );
		}
	}
	

	
	
	/**
	 * Use this method to start and maintain the backlight
	 */
	public void start()
	{
		if ( !canControlBacklight ) return;
		
		// Cancelling the earlier timer keeps repeated start() calls from leaving several tasks
		// running.
		if ( null != timer ) timer.cancel();
		timer = new Timer();
		// Runs at once, then every 5000 ms for as long as this timer lives.
		timer.schedule( new BacklightKeeperTask(this),0L, 5000L);
		
	}

	/**
	 * cleanup
	 */
	public void stop() 
	{
		if ( null != timer ) timer.cancel();
		timer = null;
	}
	
	
	/**
	 * This task is to keep the backlight on
	 */
	private static class BacklightKeeperTask extends TimerTask {

		private final BacklightKeeper owner; 
		
		private BacklightKeeperTask( BacklightKeeper o) 
		{
			owner = o;
		}

		public void run() 
		{
			try {
				if (owner.canControlBacklight) {
					DeviceControl.setLights(0, 100);
				}
			}  catch (Exception ignoreMe) {
				// After one failure the timer keeps firing but setLights is never called again.
				owner.canControlBacklight = false;
			}
		}
	}
}
