/*
 * Modal page that shows a moving block or image above scrollable multi-line text while a task
 * runs. show sets the header, turns animation on, hides OK and clears the text; markComplete stops
 * the animation and adds OK. showNotify starts a timer task that cycles animationCounter through
 * 0..animationSteps and repaints. renderContent draws the frame for the current counter, then the
 * text, and records maxlines and totallines, which the up/down keys use for scrolling.
 */
package c2w.ui.page;

import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

public class ProgressPage extends GraphicalPage implements ProgressInterface {

	private Timer timer = new Timer();
	protected int animationCounter=0;
	protected int animationSteps=0; 
	protected int animationStepTime = 0;
	protected boolean animate=true;
	protected boolean isTimerActive=false;
	protected String text="";
	protected int xMargin = 10;
	protected int hAlign = Graphics.HCENTER;
	
	// for multi-line content
	protected int firstline=0;
	protected int maxlines=0;
	protected int totallines=0;
	
	
	public ProgressPage(PageManager aManager, PageAttributes pageAttributes) {
		super(aManager, pageAttributes);
		animationSteps = 10;
		animationStepTime = 200;
		setModal(true);
	}
	
	public void dismiss() {
		timer.cancel();
	}

	public void showNotify() {
		if(animate) {
			timer.cancel(); // one animation at a time, on a timer that takes tasks
			timer = new Timer();
			timer.schedule(new AnimationCountDown(this), 0, animationStepTime);
		}
	}
	
	private static class AnimationCountDown extends TimerTask {
		private final ProgressPage page;

		private AnimationCountDown(ProgressPage page) {
			this.page = page;
		}

		public void run() {
			// Once animate is false the timer is cancelled, but this run still advances the
			// counter and repaints one last time.
			if(!page.animate) page.timer.cancel();
			page.animationCounter++;
			if(page.animationCounter > page.animationSteps)
				page.animationCounter = 0;
			page.repaint();
		}
	}

	protected void renderContent(Graphics g) {
		int h=15;
		int y0=5;
		
		if(animate) {
			int x0=xMargin;
			int w=g.getClipWidth()-2*xMargin;
			if(pageAttributes.HighlightAtt.img != null) {
				h = pageAttributes.HighlightAtt.img.getHeight()+5;
				// The image steps from the left margin to the right edge: with w 200, a 40-pixel
				// image and 10 steps, dx is 16, and step 10 puts the image at x0+160, ending at
				// x0+200.
				int dx = (w-pageAttributes.HighlightAtt.img.getWidth()) / animationSteps;
				g.drawImage(pageAttributes.HighlightAtt.img, x0+animationCounter*dx, y0, Graphics.LEFT|Graphics.TOP);
				
			} else {
				//Draw the bar background
				h=15;
				g.setColor(pageAttributes.HighlightAtt.bkCol);
				g.fillRect(x0, y0, w, h);
				//Determine the size and position of the moving block
				int dx = w / (animationSteps+1);
				g.setColor(pageAttributes.HighlightAtt.txtCol);
				// The block is w/(steps+1) wide, so its 11 positions tile the bar: with w 220, dx
				// is 20 and counter 10 starts at x0+200.
				g.fillRect(x0+animationCounter*dx, y0+1, dx, h-2);
			}
		} else  h=0;

		
		//Draw progress text in remaining space below highlight bar
		y0 += h;
		// When not animating h is 0, so the text starts at y 5 and gets the full height.
		maxlines = (g.getClipHeight()-y0)/pageAttributes.ContentAtt.font.getHeight();
		int x0 = hAlign == Graphics.HCENTER ? g.getClipWidth()/2 : hAlign == Graphics.RIGHT ? g.getClipWidth() :0;
		// The count returned is kept in totallines for the limit in onDownKey.
		totallines = drawMultiLineString(g, text, x0, y0, Graphics.TOP|hAlign, pageAttributes.ContentAtt.font, pageAttributes.ContentAtt.txtCol, firstline, maxlines, g.getClipWidth());
	}
	
	/**
	 * Values other than HCENTER, LEFT and RIGHT are ignored.
	 */
	public void setAlign(int hAlign) {
		switch (hAlign) {
		case Graphics.HCENTER:
		case Graphics.LEFT:
		case Graphics.RIGHT:
			this.hAlign = hAlign;
			break;
		default:
		}
	}

	public void setProgressText(String text) {
		this.text = text; 
		firstline = 0;
		repaint();
	}
	
	public String getText() {
		return text;
	}

	public void show(String text) {
		header=text;
		animate = true;
		removeCommand(cmdOk); // cannot finish yet
		setProgressText(""); // to adjust scrolling
	}

	public void markComplete() {
		animate = false;
		addCommand(cmdOk); // can finish now
	}

	public Displayable getDisplayable() {
		return this;
	}
	
	protected void onUpKey() {
		if(firstline > 0) firstline--;
	}
	
	protected void onDownKey() {
		// Example: with 10 total lines and 4 visible, firstline can rise until it reaches 9;
		// neither key repaints here.
		if(firstline+maxlines <= totallines+2) firstline++;
	}
	
	
}
