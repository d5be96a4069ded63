/*
 * Styling for item list pages: colour and image sets for odd, even, selected and disabled rows,
 * label and value fonts, and the way the selected row is marked. The defaults are a full-row
 * highlight, small bold monospace labels and medium plain monospace values.
 */
package c2w.ui.page;

import javax.microedition.lcdui.Font;

public class ItemListPageAttributes extends PageAttributes {
	public ItemAttributes OddItemAtt = new ItemAttributes();
	public ItemAttributes EvenItemAtt = new ItemAttributes();
	public ItemAttributes SelectedItemAtt = new ItemAttributes();
	public ItemAttributes DisabledItemAtt = new ItemAttributes();
	public Font labelFont; // font for field title
	public Font valueFont; // font for user entry
	/**
	 * Should be one of the SIDM constants; with any other value ItemListPage draws no background
	 * for the selected row.
	 */
	public int selectedItemDisplayMode; 
	public static final int SIDM_FULL=1;
	public static final int SIDM_LEFT=2;
	public static final int SIDM_RIGHT=3;
	public static final int SIDM_FRAME=4;
	public static final int SIDM_TEXTONLY=5;

	public ItemListPageAttributes() {
		super();
		selectedItemDisplayMode = SIDM_FULL;
		labelFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
		valueFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
	}
 
 }
