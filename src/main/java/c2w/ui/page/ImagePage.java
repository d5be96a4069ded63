package c2w.ui.page;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/** a page that shows an image as a picture */
public class ImagePage extends GraphicalPage{

  // the image to be shown:
  Image img;

  public ImagePage(PageManager aManager,PageAttributes pageAttributes,Image anImg){
    super(aManager,pageAttributes);
    this.img=anImg;
  }

  protected void renderContent(Graphics g) {
    // The image is centred at the top of the content area. A null image leaves only the
    // background.
    if(img!=null)
      g.drawImage(img,width/2,0,Graphics.HCENTER|Graphics.TOP);
  }
}
