package c2w.ui.page;

import c2w.localization.GpTexts;
import c2w.util.string.split;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 Base page drawn on a canvas: program header, page header with navigation
 arrows, content area, navigation commands and key/pointer handling. */
public class GraphicalPage extends Canvas{

  protected int height;
  protected int width;

  protected PageManager manager;


  public GraphicalPage(PageManager aManager,PageAttributes pageAttributes){
    super();
    // the timer used when reading special function codes
    specialFunctionTimer=new OneShotTimer(this);
    manager=aManager;
    // Pointer devices keep normal mode so commands stay visible.
    setFullScreenMode(!hasPointerEvents());
    // get the current screen size (will grow/shrink when size changes)
    width=getWidth(); height=getHeight();
    this.pageAttributes=pageAttributes;

    // The commands are static and shared by every page. The first constructor creates them with
    // the current texts.
    if(cmdExit==null) cmdExit=new Command(GpTexts.get(GpTexts.S_CMD_EXIT),Command.SCREEN,9);
    if(cmdNext==null) cmdNext=new Command(GpTexts.get(GpTexts.S_CMD_NEXT),Command.SCREEN,8);
    if(cmdPrev==null) cmdPrev=new Command(GpTexts.get(GpTexts.S_CMD_PREV),Command.SCREEN,8);
    if(cmdOk==null) cmdOk=new Command(GpTexts.get(GpTexts.S_CMD_OK),Command.SCREEN,7);
    setCommandListener(aManager);
    addCommand(cmdNext);
    addCommand(cmdPrev);
    addCommand(cmdExit);
  }

  /**
  modal: page has only one co,mmand (OK) to execute an operation. Navi keys
    are disabled (useful for ListPages in selection mode).
  modeless: page has next, prev, exit commands and navi keys work as usual.
  */
  protected void setModal(boolean modal){
    if(modal){
      drawNaviArrows=false;
      removeCommand(cmdNext);
      removeCommand(cmdPrev);
      addCommand(cmdOk);
    }else{
      drawNaviArrows=true;
      addCommand(cmdNext);
      addCommand(cmdPrev);
      removeCommand(cmdOk);
    };
  }

  public void prepareForPaint(){
  }

  public void prepareCommands(){
    // called at the start of every paint
  }

  public void showNotify(){
    // do nothing
  }

  public void hideNotify(){
    // do nothing
  }


  protected void pointerPressed(int x,int y){
    ptrX=x; ptrY=y;
    // Remembers the press time for swipe speed and stops any running auto-repeat.
    t0=new Date().getTime();
    manager.stopRepeat();
  }

  protected void pointerDragged(int x,int y){
  }

  protected void pointerReleased(int x,int y){
    int dx=x-ptrX,dy=y-ptrY;
    // t0: time of mouse Pressed
    long t1=new Date().getTime();
    long vx,vy;
    // Swipe speed in px/s. Zero elapsed time gives speed 0, which takes the slow path.
    if(t1-t0>0){
      vx=Math.abs(1000*dx/(t1-t0));
      vy=Math.abs(1000*dy/(t1-t0));
    }else vx=vy=0;
    // A horizontal swipe must exceed a quarter of the width; swiping left moves RIGHT. In the fast
    // case, 1000 px/s passes 500000/1000=500, so faster swipes pass smaller values. Equal |dx| and
    // |dy| trigger neither branch.
    if(Math.abs(dx)>Math.abs(dy) && Math.abs(dx)>width/4){
      if(vx>700){
        // use repeatRemote to scroll fast
        manager.startRepeat(dx<0?Canvas.RIGHT:Canvas.LEFT,(int)(500000/vx));
      }else{
        // use the keypress event for scrolling slow
        keyPressed(getKeyCode(dx < 0 ? Canvas.RIGHT : Canvas.LEFT));
      }
    };
    // The vertical threshold is a sixth of the height, with 500 px/s for fast repeat. For example,
    // 1000 px/s passes 200000/1000=200.
    if(Math.abs(dy)>Math.abs(dx) && Math.abs(dy)>height/6){
      if(vy > 500) {
        // use repeatRemote to scroll fast
        manager.startRepeat(dy<0?Canvas.UP:Canvas.DOWN,(int)(200000/vy));
      } else {
        // use the keypress event for scrolling slow
        keyPressed(getKeyCode(dy < 0 ? Canvas.UP : Canvas.DOWN));
      }
    };
  }


  /** handler for non-standard function codes entered as *#code#;
    to be overridden by pages that support them. */
  protected void onSpecialFunction(String code){
  }

  // special keys:
  private static final int SFS_IDLE=1, SFS_HAVE_STAR=2, SFS_HAVE_HASH1=3;
  private int specialFunctionState=SFS_IDLE;
  private StringBuffer specialFunctionCode=new StringBuffer();
  private OneShotTimer specialFunctionTimer;

  private class specialKeyTimeoutListener implements TimerListener{
    public void onTimeout(){
      // something went wrong: abandon special special function mode
      specialFunctionState=SFS_IDLE;
    }
  }

  /** Handles *#code# special function sequences; all other keys are
    translated with getGameAction() and passed on as navigation keys. */
  protected void keyPressed(int keyCode){
    getKeyName(keyCode);
    // special function keys logic: *# starts the code, # ends it
    switch(specialFunctionState){
      // The sequence is *, #, code keys, #. For example, *#12# calls onSpecialFunction("12"). The
      // star itself is never passed on as navigation.
      case SFS_IDLE:
        if(keyCode=='*'){
          specialFunctionState=SFS_HAVE_STAR;
          // The 5 s timer starts at '*' and is not restarted, so the whole code must finish in 5
          // s. The timeout runs on the Timer's thread.
          specialFunctionTimer.start(5000,new specialKeyTimeoutListener());
        }else normalKeyPress(keyCode);
        break;
      case SFS_HAVE_STAR:
        if(keyCode=='#'){
          specialFunctionState=SFS_HAVE_HASH1;
          specialFunctionCode=new StringBuffer();
        }else{
          // The swallowed '*' is dropped, and only the current key is handled normally.
          specialFunctionState=SFS_IDLE;
          specialFunctionTimer.stop();
          normalKeyPress(keyCode);
        };
        break;
      case SFS_HAVE_HASH1:
        if(keyCode=='#'){
          specialFunctionState=SFS_IDLE;
          specialFunctionTimer.stop();
          onSpecialFunction(specialFunctionCode.toString());
          specialFunctionCode=new StringBuffer();
        }else{
          specialFunctionCode.append((char)keyCode);
        };
        break;
    };
  }

  protected void keyRepeated(int keyCode){
    // cancel any special key combination in progress
    specialFunctionState=SFS_IDLE;
    normalKeyPress(keyCode);
  }

  private void normalKeyPress(int keyCode){
    onNaviKey(getGameAction(keyCode));
  }

  /** Override some action keys if your screen needs them for internal use
  (e.g. fullscreen browser). */
  public void onNaviKey(int action){
    // The page's own handler runs before the manager's. Every key, mapped or not, ends in a
    // repaint.
    switch(action){
      case Canvas.UP:
        onUpKey(); manager.onUpKey(this); break;
      case Canvas.DOWN:
        onDownKey(); manager.onDownKey(this); break;
      case Canvas.LEFT:
        onLeftKey(); manager.onLeftKey(this); break;
      case Canvas.RIGHT:
        onRightKey(); manager.onRightKey(this); break;
      case Canvas.FIRE:
        onFireKey(); manager.onFireKey(this); break;
      default:
        break;
    };
    repaint();
  }

  /** few pages need this key -> those override it */
  protected void onUpKey(){}

  /** few pages need this key -> those override it */
  protected void onDownKey(){}

  /** few pages need this key -> those override it */
  protected void onLeftKey(){}

  /** few pages need this key -> those override it */
  protected void onRightKey(){}

  /** few pages need fire keys -> those override it */
  protected void onFireKey(){
  }

  public void sizeChanged(int w, int h){
    this.width=w;
    this.height=h;
  }


  protected void paint(Graphics g){
    prepareCommands();
    renderBackground(g);
    renderProgramHeader(g);
    // The translations accumulate, so the header and content each draw from y=0 in their own
    // coordinates. The clip height stays the full canvas height.
    g.translate(0,getProgramHeaderHeight());
    renderHeader(g);
    g.translate(0,getHeaderHeight());
    renderContent(g);
    onPaintCompleted();
  }

  protected void renderContent(Graphics g)
  {
    // to be overriden by client
  }

  protected void onPaintCompleted(){
    // to be overwritten by client class; is called after the content has been rendered...
  }

  public int getProgramHeaderHeight(){
    return pageAttributes.ProgramHeaderAtt.height;
  }

  public void renderProgramHeader(Graphics g)
  {
    if(getProgramHeaderHeight()>0)
      {
        g.setColor(pageAttributes.ProgramHeaderAtt.bkCol);
        g.fillRect(0,0,g.getClipWidth(),getProgramHeaderHeight());
        if(pageAttributes.ProgramHeaderAtt.bkImg!=null){
          int alignX;
          // The image's x anchor follows imgAlign; its y is the header's vertical middle.
          if((pageAttributes.ProgramHeaderAtt.imgAlign & Graphics.HCENTER)!=0)
            alignX=width/2;
          else if((pageAttributes.ProgramHeaderAtt.imgAlign & Graphics.RIGHT)!=0)
            alignX=width;
          else
            alignX=0;
          g.drawImage(pageAttributes.ProgramHeaderAtt.bkImg,alignX,getProgramHeaderHeight()/2,pageAttributes.ProgramHeaderAtt.imgAlign);
        }

        g.setFont(pageAttributes.ProgramHeaderAtt.font);
        g.setColor(pageAttributes.ProgramHeaderAtt.txtCol);
        g.drawString(programHeader, g.getClipWidth() / 2, 0, Graphics.HCENTER | Graphics.TOP);
      }
  }

  public int getHeaderHeight(){
    return pageAttributes.PageHeaderAtt.height;
  }

  public void renderHeader(Graphics g)
  {
    if(getHeaderHeight()>0)
      {
        g.setColor(pageAttributes.PageHeaderAtt.bkCol);
        g.fillRect(0,0,g.getClipWidth(),getHeaderHeight());
        if(pageAttributes.PageHeaderAtt.bkImg!=null){
          int alignX;
          if((pageAttributes.PageHeaderAtt.imgAlign & Graphics.HCENTER)!=0)
            alignX=width/2;
          else if((pageAttributes.PageHeaderAtt.imgAlign & Graphics.RIGHT)!=0)
            alignX=width;
          else
            alignX=0;
          g.drawImage(pageAttributes.PageHeaderAtt.bkImg,alignX,getHeaderHeight()/2,pageAttributes.PageHeaderAtt.imgAlign);
        }
        g.setFont(pageAttributes.PageHeaderAtt.font);
        g.setColor(pageAttributes.PageHeaderAtt.txtCol);
        int p;
        while((p=header.indexOf("- "))>=0) header=header.substring(0,p)+header.substring(p+2);
        String hdr=header;
        // Width is reserved for the arrows and for the parentheses of an inactive manager. Then
        // characters are trimmed from the end until the text fits.
        int maxW=g.getClipWidth()
          -(drawNaviArrows ?pageAttributes.PageHeaderAtt.font.stringWidth("<  >"):0);
        if(!manager.isActive()) maxW-=pageAttributes.PageHeaderAtt.font.stringWidth("()");
        while(pageAttributes.PageHeaderAtt.font.stringWidth(hdr)>maxW)
          hdr=hdr.substring(0,hdr.length()-1);
        if(!manager.isActive()) hdr="("+hdr+")";
        g.drawString(hdr, g.getClipWidth() / 2, 0, Graphics.HCENTER | Graphics.TOP);
        if(drawNaviArrows){
          g.drawString("<", 0, 0, Graphics.LEFT | Graphics.TOP);
          g.drawString(">", g.getClipWidth(), 0, Graphics.RIGHT | Graphics.TOP);
        }
      }
  }

  public void renderBackground(Graphics g)
  {
    g.setColor(pageAttributes.ContentAtt.bkCol);
    g.fillRect(0,0,g.getClipWidth(),g.getClipHeight());
  }

  public Command getPageCommand(){
    // create the page command if it does not already exist
    if(pageCommand==null){
      // The label is fixed at the first call; later header changes do not update it.
      pageCommand=new Command("> "+header, Command.ITEM, 99);
    };
    return pageCommand;
  }

  // switches to draw the arrows for next and previous page:
  protected boolean drawNaviArrows=true;
  // header text (short)
  protected String header="";
  // program header text (short)
  protected String programHeader="";

  protected int ptrX=0,ptrY=0;protected boolean ptrPressed=false;
  private long t0;

  // common commands that are reused:
  public static Command cmdNext,cmdPrev,cmdExit,cmdOk;




  /** Word-wraps the text to maxwidth and draws it; returns the number
    of lines. */
  protected static int drawMultiLineString(Graphics g,String text,
    int x,int y,int align,Font font,
    int color,int firstline,int maxlines,int maxwidth){
    String[] lines=split.wordWrap(text,font,maxwidth);
    drawMultiLineString(g,lines,x,y,align,font,color,firstline,maxlines,maxwidth);
    return lines.length;
  }


  /**
    Draws at most maxlines lines starting with firstline; if more lines
    follow, the last drawn line ends with " >>>>". Returns the number of lines. */
  protected static int drawMultiLineString(Graphics g,String[] lines,
    int x,int y,int align,Font font,
    int color,int firstline,int maxlines,int maxwidth){
    g.setColor(color);
    g.setFont(font);
    int m=0,end=0;
    if(firstline<0) firstline=0;
    // When firstline is at or past the end, nothing is drawn.
    end=Math.min(firstline+maxlines,lines.length);
    for(m=firstline; m<end; m++){
      // The last drawn line, when more lines follow, has its last five characters replaced by "
      // >>>>". This writes into the caller's array, so "abcdefgh" becomes "abc >>>>".
      if(m==end-1 && m<lines.length-1)
        lines[m]=lines[m].substring(0,Math.max(0,lines[m].length()-5))+" >>>>";
      g.drawString(lines[m],x,y+(m-firstline)*font.getHeight(),align);
    };
    return lines.length;
  }


  protected PageAttributes pageAttributes;

  protected Command pageCommand = null;


  private static interface TimerListener{
    public void onTimeout();
  }

  private static class OneShotTimer{
    private final GraphicalPage page;
    private Timer timer;
    private TimerListener listener;

    private static class TimeOut extends TimerTask{
      private final OneShotTimer oneShotTimer;
      private TimeOut(OneShotTimer timer){
        oneShotTimer=timer;
      }

      public void run(){
        if(oneShotTimer.listener!=null) oneShotTimer.listener.onTimeout();
        // Cancelling the Timer lets its thread end.
        oneShotTimer.stop(); // one shot: the timer's thread ends
      }
    }

    private OneShotTimer(GraphicalPage page){
      this.page=page;
      timer=null;
      listener=null;
    }

    public void start(long ms,TimerListener listener){
      this.listener=listener;
      // The previous timer is cancelled so only one timeout is ever pending.
      if(timer!=null) timer.cancel();
      timer=new Timer();
      timer.schedule(new TimeOut(this),ms);
    }

    public void stop(){
      if(timer!=null) timer.cancel();
      timer=null;
    }

  }
}
