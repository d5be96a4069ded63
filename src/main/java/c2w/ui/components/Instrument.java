package c2w.ui.components;

import c2w.graphics.image.ImageOps;
import c2w.util.storage.Log;
import c2w.util.string.StringUtil;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
Class for drawing an Instrument-Like thing (Analog instrument).
*/
public class Instrument {
  // color slots, digit styles and font slots
  public static final int COL_BK=0,COL_RIM=1,COL_NEEDLE=2,COL_DIGIT=3,COL_TICK=4;
  public static final int ST_DIGITS_NONE=0,ST_DIGITS_OUTSIDE=1,ST_DIGITS_INSIDE=2;
  public static final int FONT_RIM=0,FONT_NUM=1;

  protected double min,max,value;
  protected String unit;
  protected int R;
  protected boolean showNumericalValue=true;
  protected int decimals=1;
  /**
   * Aspan is the swept arc and Amin the offset in degrees. With 270 and 45 the scale runs from
   * lower left through the top to lower right.
   */
  protected int Aspan=270,Amin=45;
  protected int[] colors={0,0x808080,0xff0000,0xc0c0c0,0xffffff};
  protected Font[] fonts={Font.getDefaultFont(),Font.getDefaultFont()};
  protected int subdivs=10;
  protected int tick_style=ST_DIGITS_OUTSIDE;
  protected Vector markers;
  protected Image bkImg=null;


  /** set the absolute range of the instrument (must be min.Value<max.Value)
    and its radius R. */
  public Instrument(double min,double max,int R){
    // Callers must pass min<max. With min==max the angle computations divide by zero.
    this.min=min; this.max=max;
    this.R=R;
    this.value=min;
    markers=new Vector();
  };

  public void setValue(double v){ this.value=v;}

  /** Change the range: does not automatically set or change the rim
    scale; call setRimScale() if you desire this.*/
  public void setRange(double min,double max){
    this.min=min; this.max=max;
  }

  /** Configure the rim scale: number of subdivisions (0..30), decimals of
    the digits and the digit style. */
  public void setRimScale(int divs,int decimals,int style){
    // Division counts outside 0..30 are ignored and the previous count is kept.
    if(divs>=0 && divs<=30) this.subdivs=divs;
    this.decimals=decimals;
    this.tick_style=style;
  }

  /** Set the fonts for the instrument */
  public void setFont(int what,Font f){
    if(what>=0 && what<fonts.length) fonts[what]=f;
  }

  public void showNumValue(boolean doShow){
    this.showNumericalValue=doShow;
  }

  /** Configure colors for several items of the instrument */
  public void setColor(int what,int col){
    if(what>=0 && what<colors.length) colors[what]=col;
  }

  /** the physical unit to be printed below the numerical value
    "unit" may not contain formating chars of any kind. */
  public void setUnit(String unit){
    this.unit=unit;
  }

  /** Add a marker unless it is already present. */
  public void addMarker(Marker m){
    // add a new marker to the collection
    if(!markers.contains(m)) markers.addElement(m);
  }

  /** set the background image; make sure the image is larger than the
    selected Arc; the function automatically provides a mask. If you do
    not set a background image, a circle sector in the background color is drawn.*/
  public void setBkImage(Image img){
    if(img==null){ bkImg=null; return;}
    int W=img.getWidth(); int H=img.getHeight();
    // build a mask that we apply to the image:
    if(W>2*R && H>2*R){
      Image mask=Image.createImage(W,H);
      Graphics g=mask.getGraphics();
      g.setColor(0x000000);
      g.fillRect(0,0,W,H);
      g.setColor(0xffffff);
      g.fillArc(W/2-R,H/2-R,2*R,2*R,-Amin,Aspan);
      bkImg=ImageOps.combine(img,mask,ImageOps.OP_MASKIFCOL,0x000000);
    }else{
      Log.log("Instrument image too small for screen!");
      bkImg=null;
    };
  }

  public void setBkImage(String fn){
    try{
      setBkImage(Image.createImage(fn));
    }catch(IOException E){
      // An unreadable image leaves no background image, so paint() fills the sector in COL_BK.
      bkImg=null;
    }
  }

  /** render the instrument at position (x,y) */
  public void paint(Graphics g,int x0,int y0){
    // render the background
    double step=(max-min)/subdivs;
    if(bkImg==null){
      g.setColor(colors[COL_BK]);
      g.fillArc(x0-R,y0-R,2*R,2*R,-Amin,Aspan);
    }else{
      // Centred on (x0,y0) because the mask sector was centred on the image.
      g.drawImage(bkImg,x0,y0,Graphics.VCENTER | Graphics.HCENTER);
    };
    // render the axis:
    double a;
    // The half-step slack keeps the tick at max even when summed steps overshoot slightly. For
    // example, 0..1 with 10 divisions may reach 1.0000001.
    for(double v=min;v<=max+step/2; v+=step){
      // calculate the coordinates for drawing
      a=angle(v);
      // calculate start and end point:
      int dx1=(int)((R+1)*Math.cos(a));
      int dy1=(int)((R+1)*Math.sin(a));
      int dx2=(int)((R-3)*Math.cos(a));
      int dy2=(int)((R-3)*Math.sin(a));
      // plot a single axis
      g.setColor(colors[COL_TICK]);
      // Offsets are subtracted, so a=-45 degrees lands lower left and the scale runs clockwise.
      // The tick goes from 1 px outside the rim to 3 px inside.
      g.drawLine(x0-dx1,y0-dy1,
                 x0-dx2,y0-dy2);
      Font font0=fonts[FONT_RIM];
      g.setFont(font0);
      g.setColor(colors[COL_DIGIT]);
      int th=font0.getHeight();
      if(tick_style==ST_DIGITS_OUTSIDE){
        int dx3=(int)((R+6)*Math.cos(a));
        int dy3=(int)((R+6)*Math.sin(a));
        int align;
        // Labels near the top or bottom are centred. On the sides they are anchored so the text
        // extends outward, away from the rim.
        if(Math.abs(dy3)>Math.abs(dx3)) align=Graphics.HCENTER;
        else if(dx3>0) align=Graphics.RIGHT;
        else align=Graphics.LEFT;
        // beside the rim: anchor at the bottom and shift down by half a line
        if(Math.abs(dx3)>1*Math.abs(dy3)){ align|=Graphics.BOTTOM; dy3-=th/2; }
        else{
          // Below centre (dy3<0), the text hangs down. Above centre, it sits on the point, so it
          // stays outside the rim.
          if(dy3<0) align|=Graphics.TOP; else align|=Graphics.BOTTOM;
        };
        g.drawString(StringUtil.toString(v,decimals),x0-dx3,y0-dy3,align);
      }else if(tick_style==ST_DIGITS_INSIDE){
        int dx3=(int)((R-6)*Math.cos(a));
        int dy3=(int)((R-6)*Math.sin(a));
        int align;
        // Mirror of the outside case: side labels extend toward the centre.
        if(Math.abs(dy3)>Math.abs(dx3)) align=Graphics.HCENTER;
        else if(dx3>0) align=Graphics.LEFT;
        else align=Graphics.RIGHT;
        // beside the rim: anchor at the top and shift up by half a line
        if(Math.abs(dx3)>2*Math.abs(dy3)){ align|=Graphics.TOP; dy3+=th/2; }
        else{
          if(dy3<0) align|=Graphics.BOTTOM; else align|=Graphics.TOP;
        };
        g.drawString(StringUtil.toString(v,decimals),x0-dx3,y0-dy3,align);
      };
    };
    // render all colored markers:
    for(int n=0; n<markers.size(); n++){
      Marker m=(Marker)markers.elementAt(n);
      g.setColor(m.color);
      if(m.range){
        // render a colored marker
        // find out the range on the scale
        double v1=Math.min(max,Math.max(m.value1,min));
        double v2=Math.max(min,Math.min(m.value2,max));
        // Truncated to whole degrees, since the lcdui arc calls take int angles.
        int a1=(int)degangle(v1);
        int a2=(int)degangle(v2);
        switch(m.style){
          case Marker.ST_RIM: {
            // ring on fixed radius:
            int base=n*6;
            // 180-a converts a scale angle into lcdui's counter-clockwise angle, so the arc spans
            // from value2 round to value1.
            g.drawArc(x0-R-base-2,y0-R-base-2,2*R+2*base+4,2*R+2*base+4,180-a2,a2-a1);
            g.drawArc(x0-R-base-3,y0-R-base-3,2*R+2*base+6,2*R+2*base+6,180-a2,a2-a1);
            g.drawArc(x0-R-base-4,y0-R-base-4,2*R+2*base+8,2*R+2*base+8,180-a2,a2-a1);
            g.drawArc(x0-R-base-5,y0-R-base-5,2*R+2*base+10,2*R+2*base+10,180-a2,a2-a1);
            break; }
          case Marker.ST_PIE:{
            // circle sector
            g.fillArc(x0-R+2,y0-R+2,2*R-4,2*R-4,180-a2,a2-a1);
            break;}
        }
      }else{
        // a single marker: pointer, etc.
        double v1=Math.min(max,Math.max(m.value1,min));
        // Only ST_ARROW and ST_LINE draw point markers; any other style draws nothing.
        switch(m.style){
          case Marker.ST_ARROW:
            // The triangle base sits inside the rim and its tip sits outside, so the arrow points
            // outward.
            plotValue(g,v1,x0,y0,R-5,R+5,5,m.color); break;
          case Marker.ST_LINE:
            plotValue(g,v1,x0,y0,(int)(R*0.3),(int)(R*0.8),2,m.color); break;
        }
      };
    };
    // draw the needle:
    int col=colors[COL_NEEDLE];
    // Out-of-range values are clamped in the field itself. The needle and digits then show the
    // limit in COL_DIGIT instead of COL_NEEDLE.
    if(value<min){ value=min; col=colors[COL_DIGIT];};
    if(value>max){ value=max; col=colors[COL_DIGIT];};
    plotValue(g,Math.min(max,Math.max(value,min)),x0,y0,0.0,R,R/15,col);
    // draw the numerical value and the unit:
    g.setColor(colors[COL_DIGIT]);
    g.setFont(fonts[FONT_NUM]);
    // Spans of 50 or less get one extra decimal.
    g.drawString(StringUtil.toString(value,max-min>50?decimals:decimals+1),x0,y0+R-fonts[FONT_NUM].getHeight(),Graphics.HCENTER|Graphics.BOTTOM);
    if(unit!=null){
      g.setFont(fonts[FONT_RIM]);
      // The unit's top is 2 px below the bottom of the number.
      g.drawString(unit,x0,y0+R-fonts[FONT_NUM].getHeight()+2,Graphics.HCENTER|Graphics.TOP);
    };
  }

  /** returns the rendering angle in rad */
  protected double angle(double v){
    // 3.141 approximates pi. At the midpoint with defaults, 135-45 gives 90 degrees, straight up.
    return ((v-min)/(max-min)*Aspan-Amin)*3.141/180.0;
  }

  /** the same for degrees */
  protected double degangle(double v){
    return (v-min)/(max-min)*Aspan-Amin;
  }


  /**
   * Draws a filled triangle whose base has half-width w at radius rMin and whose tip is at rMax.
   * The needle uses rMin 0 and w=R/15, so R=60 gives 4.
   */
  protected void plotValue(Graphics g,double v,int x0,int y0,double rMin,double rMax,int w,int color){
    double a=angle(v);
    // calculate start and end point:
    int dx1=(int)(rMin*Math.cos(a));
    int dy1=(int)(rMin*Math.sin(a));
    int dx2=(int)(rMax*Math.cos(a));
    int dy2=(int)(rMax*Math.sin(a));
    // unit for width:
    int dxB=(int)(w*Math.sin(a));
    // (dxB,dyB) is perpendicular to the radius, so the base lies across the needle direction.
    int dyB=(int)(w*Math.cos(a));
    // draw a polygon and mark it:
    g.setStrokeStyle(Graphics.SOLID);
    g.setColor(color);
    g.fillTriangle(x0-dx1+dxB, y0-dy1-dyB,
                   x0-dx1-dxB, y0-dy1+dyB,
                   x0-dx2, y0-dy2);
  }




  /** Markers may be highlighted ranges (e.g. safe operation range for a
    variable) or single values (e.g. for a desired value). */
  public class Marker{
    protected double value1,value2;
    protected int color;
    boolean range;
    /**
     * ST_RIM and ST_PIE apply only to ranges, and ST_ARROW and ST_LINE only to points. Other
     * combinations are not drawn.
     */
    public static final int ST_RIM=1, ST_PIE=2, ST_ARROW=3, ST_LINE=4;
    // ST_RIM=ring on fixed radius; ST_PIE=circle sector
    int style;

    /** constructor for point markers */
    public Marker(int color,double value){
      this.value1=this.value2=value;
      this.color=color;
      this.range=false;
      this.style=ST_ARROW;
    }

    /** constructor for interval markers */
    public Marker(int color,double value1,double value2){
      this.value1=value1; this.value2=value2;
      this.color=color;
      this.range=true;
      this.style=ST_RIM;
    }

    public void setStyle(int style){
      this.style=style;
    }

    public void setValue(double v){
      this.value1=this.value2=v;
    }

    public void setValue(double v1,double v2){
      this.value1=v1; this.value2=v2;
    }
  }
}
