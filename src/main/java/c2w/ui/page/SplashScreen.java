/*
 * Full-screen canvas shown by go. When it becomes visible it schedules a step counter that
 * repaints every animationStepTime ms and, after animationSteps steps, waits 2 seconds more; with
 * no steps it waits 5 seconds once. A key, a pointer press or the end of the wait calls dismiss,
 * which cancels the timer and asks the manager for the first page.
 */
package c2w.ui.page;

import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;

public class SplashScreen extends Canvas {
    // instance attributes  
    protected Display display;
	private Timer timer=null;
	protected int animationCounter=0;
	protected int animationSteps=0; 
	protected int animationStepTime = 0;
	protected PageManager manager;

    public SplashScreen(Display display, PageManager aManager, int animationSteps, int animationStepTime) {
    	this.display = display;
    	manager = aManager;
    	this.animationSteps = (animationSteps>0?animationSteps:0);
    	// The step time is kept only when both values are positive; otherwise 0 steps select the
    	// 5-second one-shot path.
    	this.animationStepTime = (animationStepTime >0 && animationSteps>0?animationStepTime:0);
    	timer =new Timer();
		setFullScreenMode(true);
    }
    
    public void go() {
    	display.setCurrent(this);
    }
    
    protected void keyPressed(int keyCode) {
    	dismiss();
    }
    
    protected void paint(Graphics g) {
	}
	protected void pointerPressed(int x, int y) {
		dismiss();
	}

	protected void showNotify() {
		if(animationSteps>0)
			timer.schedule(new AnimationCountDown(this), 0, animationStepTime);
		else
			timer.schedule(new CountDown(this), 5000);
	}

	protected void dismiss() {
		// Nulling the timer lets a second dismiss skip the cancel.
		if(timer!=null) timer.cancel();
		timer = null;
		manager.ShowFirstPage();
	}

	private static class CountDown extends TimerTask {
		private final SplashScreen screen;

		private CountDown(SplashScreen screen) {
			this.screen = screen;
		}

		public void run() {
			screen.dismiss();
		}
	}
	
	private static class AnimationCountDown extends TimerTask {
		private final SplashScreen screen;

		private AnimationCountDown(SplashScreen screen) {
			this.screen = screen;
		}

		public void run() {
			screen.animationCounter++;
			if(screen.animationCounter > screen.animationSteps) {
				if (screen.timer != null)
					screen.timer.cancel();
				// The cancelled timer cannot take new tasks, so the final countdown needs a new
				// one; with 10 steps of 100 ms the screen animates for about 1.1 s and then waits
				// 2 s.
				screen.timer = new Timer(); // fresh timer for the final countdown
				  screen.timer.schedule(new CountDown(screen), 2000);
			} else
				screen.repaint();
		}
	}
	
}
