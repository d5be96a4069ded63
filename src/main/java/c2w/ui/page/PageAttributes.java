package c2w.ui.page;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

//class for Cute2Win Page attributes
public class PageAttributes {
	/**
	 * Colours are 0xRRGGBB ints as taken by Graphics.setColor.
	 */
	public class ItemAttributes {
		public int bkCol; // background color of item
		public int txtCol; // text color of item
		public Image img = null; // image for item background   
		
		ItemAttributes() {
			bkCol = 0xFFFFFF; // white 
			txtCol = 0x000000;  // black
		}
	};

	public class SectionAttributes {  // attributes of a page section and their default values
		public int height = 0; // heights default to 0
		public int bkCol; // background color of item
		public int txtCol; // text color of item
		public Font font; //default size is small
		public Image bkImg = null;  
		public int imgAlign; 
		
		SectionAttributes() {
			bkCol = 0xFFFFFF; // white 
			txtCol = 0x000000;  // black
			font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
			imgAlign = Graphics.HCENTER | Graphics.VCENTER; 
		}
	};


	public SectionAttributes ProgramHeaderAtt = new SectionAttributes();
	public SectionAttributes PageHeaderAtt = new SectionAttributes();
	public SectionAttributes ContentAtt = new SectionAttributes();
	/**
	 * ProgressPage uses bkCol for the bar, txtCol for the moving block, and img, when set, in
	 * place of both.
	 */
	public ItemAttributes HighlightAtt = new ItemAttributes();

}
