package c2w.ui.page;

import javax.microedition.lcdui.Displayable;

/**
 * Progress display contract. Text can change while running, and markComplete enables finishing.
 */
public interface ProgressInterface {
	public void show(String txt);
	public void setProgressText(String txt);
	public void markComplete(); // called when action is complete and OK button should become visible    
	/**
	 * This is what is passed to Display.setCurrent.
	 */
	public Displayable getDisplayable();

}
