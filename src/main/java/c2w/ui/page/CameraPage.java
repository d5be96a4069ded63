/*
 * Shows a camera page: the camera runs only while the page is visible, and the fire key or
 * capture() takes a picture whose bytes getImageData() returns. If no camera is available, the
 * content area shows a red cross.
 */
package c2w.ui.page;

import c2w.localization.GpTexts;
import c2w.ui.camera.Camera;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Graphics;

public class CameraPage extends GraphicalPage{

  public Command cmdCapture=new Command(GpTexts.get(GpTexts.S_CMD_CAPTURE),Command.ITEM,1);

  public Camera cam;

  public CameraPage(PageManager aManager,PageAttributes pageAttributes){
    super(aManager, pageAttributes);
    addCommand(cmdCapture);
    header= GpTexts.get(GpTexts.S_CAMERA);
    cam=new Camera(this);
  }

  public void showNotify(){
    cam.start();
  }

  public void hideNotify(){
    cam.stop();
  }


  protected void onFireKey(){
    cam.capture();
  }

  protected void renderContent(Graphics g) {
    if(!cam.available()){
      g.setColor(0xff0000);
      // The origin already sits below both headers, so both header heights are subtracted to keep
      // the cross inside the content area.
      int yMax=g.getClipHeight()-getHeaderHeight()-getProgramHeaderHeight();
      g.drawLine(0,0,g.getClipWidth(),yMax);
      g.drawLine(g.getClipWidth(),0,0,yMax);
    };
  }

  public void capture(){
    cam.capture();
  }


  public byte[] getImageData(){
    return cam.getImageData();
  }


}
