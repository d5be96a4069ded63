/*
 * Keeps a list of strings with one selected index and draws the part of it that fits below the
 * page headers, scrolling that window as the selection moves. Up/down keys and pointer events
 * change currentItem and lastDirection. renderContent then works out topItem from those two values
 * and draws each visible row through renderItem, which paints the row background with
 * renderItemBackground and its helpers from the selected, even, odd and disabled attribute sets.
 * Fire hands the selected index to the manager. topItem stays -1 until the first render, and
 * pointer selection is ignored until then.
 */
package c2w.ui.page;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class ItemListPage extends GraphicalPage {

	protected int lastDirection = DIR_NEUTRAL; // to keep track of last direction moved
	/**
	 * -1 means no window has been chosen yet; the first render sets it to currentItem, clamped
	 * into 0..count-visible.
	 */
	protected int topItem = -1; // first visible item
	protected int currentItem; // current (selected) item
	protected Vector items;
	protected ItemListPageAttributes itemListPageAttributes;
	protected static final int DIR_UP = 1;
	protected static final int DIR_DOWN = -1;
	protected static final int DIR_NEUTRAL = 0;
	
	public ItemListPage(PageManager aManager, ItemListPageAttributes pageAttributes) {
		super(aManager,pageAttributes);

		itemListPageAttributes = pageAttributes;
		currentItem=0;
		items = new Vector();
	}

	// scroll the visible window and delegate rendering a single item to renderItem
	protected void renderContent(Graphics g) {
		int itemHeight=getItemHeight();
		int itemsHeight  = height - getHeaderHeight() - getProgramHeaderHeight(); // remaining height for items
		// Example: 100 pixels of content and 13-pixel rows give 7 rows; a zero row height gives no
		// rows instead of dividing by zero.
		int nItemsRendered = (itemHeight > 0 ? itemsHeight / itemHeight : 0); 
		if(nItemsRendered > getItemCount())
			nItemsRendered = getItemCount();//display only as many items as there are
		int minTopItem = 0;
		// Highest start that still fills the window: 10 items with 7 rows gives 3, and a list that
		// fits gives 0.
		int maxTopItem = getItemCount() - nItemsRendered;
		if(topItem == -1) {
			topItem = currentItem; //  bring current item into view
			while(topItem < minTopItem) 
				topItem++;
			while(topItem > maxTopItem) 
				topItem--;
		}
		// Moving down keeps one row visible below the selection: with 7 rows and topItem 0,
		// selecting 6 (more than 0+7-2) sets topItem to 6-7+2=1.
		if(lastDirection == DIR_DOWN) {
			if(topItem < maxTopItem && currentItem > topItem + nItemsRendered -2)
				topItem = currentItem - nItemsRendered + 2;
		} else if(lastDirection == DIR_UP) {
			// Moving up keeps one row visible above the selection: with topItem 3, selecting 3
			// sets topItem to 2.
			if(topItem > minTopItem && currentItem <= topItem)
				topItem = Math.max(minTopItem, currentItem - 1);
		}
		// Each row is drawn at y 0 and the origin is then moved down one row height, so the
		// translations build up on g.
		for(int index=topItem;index<topItem+nItemsRendered;index++)	{ // render items
			renderItem(g, index, index == currentItem);
			g.translate(0, getItemHeight());  
		}	
	}

	/**
	 * Only the index and direction change here; the window scrolls on the next renderContent.
	 */
	protected void onUpKey() {
		if(currentItem > 0) currentItem--;
		lastDirection = DIR_UP;
	}

	protected void onDownKey() {
		if(currentItem < getItemCount() -1) currentItem++;
		lastDirection = DIR_DOWN;
	}

	/**
	 * Clearing the direction stops the next render from scrolling; with an empty list the manager
	 * is not called.
	 */
	protected void onFireKey() {
		lastDirection = DIR_NEUTRAL;
		if(currentItem >=0 && currentItem < getItemCount())
			manager.onItemSelection(this, currentItem);
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public String getItemString(int index) {
		// Any index outside the list yields an empty string rather than an exception.
		return (( index >= 0 && index < items.size()) ? (String)items.elementAt(index) : "") ;
	}

	public int getItemCount() {
		return items.size();
	}

	public boolean canRenderItem(int index) {
		return (index >= 0 && index < getItemCount());
	}

	public int getItemHeight() {
		return itemListPageAttributes.ContentAtt.font.getHeight();
	}

	// render single item corresponding to index; selected or not
	public void renderItem(Graphics g, int index,	boolean selected) {
		// A skipped row still advances the origin in renderContent, because the translate happens
		// there.
		if(!canRenderItem(index)) return;
		renderItemBackground(g, index, selected, false);
		String txt = (String) items.elementAt(index);
		g.setFont(itemListPageAttributes.labelFont); // used for real items
		g.drawString(txt, 0, 1, Graphics.TOP|Graphics.LEFT);
	}
		
	// clear area for next item
	protected void renderItemBackground(Graphics g, int index,	boolean selected, boolean disabled) {
		// Modes other than full draw the normal even/odd row first and then mark it in the
		// selected background colour, either as a 5-pixel bar at the left or right or as a 1-pixel
		// frame; an unknown mode draws no background.
		if(selected) {
			switch(itemListPageAttributes.selectedItemDisplayMode) {
			case ItemListPageAttributes.SIDM_FULL: //fill with color of selected item
				g.setColor(itemListPageAttributes.SelectedItemAtt.bkCol);
				g.fillRect(0, 0, g.getClipWidth(), getItemHeight());
				g.setColor(itemListPageAttributes.SelectedItemAtt.txtCol);
				break;
			case ItemListPageAttributes.SIDM_LEFT: // mark left by filled box of height of text
				doRenderNonSelectedBg(g, index, disabled);
				g.setColor(itemListPageAttributes.SelectedItemAtt.bkCol);
				g.fillRect(0, 0, 5, getItemHeight());
				doSetTextAttrib(g, index, disabled);
				break;
			case ItemListPageAttributes.SIDM_RIGHT: // mark right by filled box of height of text
				doRenderNonSelectedBg(g, index, disabled);
				g.setColor(itemListPageAttributes.SelectedItemAtt.bkCol);
				g.fillRect(g.getClipWidth()-5, 0, 5, getItemHeight());
				doSetTextAttrib(g, index, disabled);
				break;
			case ItemListPageAttributes.SIDM_FRAME: // marked by frame
				doRenderNonSelectedBg(g, index, disabled);
				g.setColor(itemListPageAttributes.SelectedItemAtt.bkCol);
				g.drawRect(0, 0, g.getClipWidth()-1, getItemHeight()-1);
				doSetTextAttrib(g, index, disabled);
				break;
			case ItemListPageAttributes.SIDM_TEXTONLY:// mark selected by just text color
				doRenderNonSelectedBg(g, index, disabled);
				g.setColor(itemListPageAttributes.SelectedItemAtt.txtCol);
				break;
			}
			// The selected image is centred on page width, not clip width, and drawn over the
			// background before the text.
			if(itemListPageAttributes.SelectedItemAtt.img!=null) 
				g.drawImage(itemListPageAttributes.SelectedItemAtt.img, width/2, getItemHeight()/2, Graphics.VCENTER|Graphics.HCENTER);
		} else {
			doRenderNonSelectedBg(g, index, disabled);
			doSetTextAttrib(g, index, disabled);
		}
		g.setFont(itemListPageAttributes.ContentAtt.font); // subclass may change it later
	}

	protected void doRenderNonSelectedBg(Graphics g, int index,	boolean disabled) {
		// A disabled row gets the disabled background, and other rows alternate by parity (row 4
		// even, row 5 odd); the image is picked by parity even for disabled rows.
		g.setColor(disabled ? itemListPageAttributes.DisabledItemAtt.bkCol : (index & 1) == 0 ?
				itemListPageAttributes.EvenItemAtt.bkCol : itemListPageAttributes.OddItemAtt.bkCol);
		g.fillRect(0, 0, g.getClipWidth(), getItemHeight());
		Image img = ((index&1) == 0 ?	itemListPageAttributes.EvenItemAtt.img : itemListPageAttributes.OddItemAtt.img);
		if(img!=null) 
			g.drawImage(img, width/2, getItemHeight()/2, Graphics.VCENTER|Graphics.HCENTER);
	}

	protected void doSetTextAttrib(Graphics g, int index,	boolean disabled) {
		g.setColor(disabled ? itemListPageAttributes.DisabledItemAtt.txtCol : (index & 1) == 0 ?
				itemListPageAttributes.EvenItemAtt.txtCol : itemListPageAttributes.OddItemAtt.txtCol);
	}

	protected void pointerPressed(int x, int y) {
		super.pointerPressed(x, y);
		setCurrentItemFromPtr(x, y);
	}
	
	protected void pointerDragged(int x, int y) {
		super.pointerDragged(x, y);
		setCurrentItemFromPtr(x, y);
	}
	protected void pointerReleased(int x, int y) {
		super.pointerReleased(x, y);
		setCurrentItemFromPtr(x, y);
	}
	/**
	 * Maps pointer y to a row: with headers of 20 pixels and rows of 13, y=50 gives dy 30 and
	 * selects topItem+2. The value is ignored above the content, past the last item, or before the
	 * first render. lastDirection is left unchanged, so the window does not scroll.
	 */
	void setCurrentItemFromPtr(int x, int y) {
		int dy = y - getProgramHeaderHeight() - getHeaderHeight();
		if (getItemHeight() > 0 && topItem >= 0 && dy >= 0 && canRenderItem(topItem + dy / getItemHeight())) {
			currentItem = topItem + dy / getItemHeight();
			repaint();
		}
	}
}
