/*
 * Callback contract that pages use to report navigation keys and a chosen item index, reach the
 * Display, show the first page, close dialogs and start or stop key repeat; as a CommandListener
 * it also receives commands.
 */
package c2w.ui.page;

import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;

public interface PageManager extends CommandListener {
	
	public void onUpKey(GraphicalPage currentPage);
	public void onDownKey(GraphicalPage currentPage);
	public void onLeftKey(GraphicalPage currentPage);
	public void onRightKey(GraphicalPage currentPage);
	public void onFireKey(GraphicalPage currentPage);

	public void onItemSelection(GraphicalPage currentPage, int item);

	public Display getTheDisplay();

	public void ShowFirstPage();
	public void dismissDialog();
	public boolean isActive();

	public void startRepeat(int keyCode, int interval);
	public void stopRepeat();
}
