/*
 * Lays out buttons in a grid of fixed-size cells inside the area given to paint, draws each as
 * images or as a rounded rectangle with text according to its state, and maps pointer events back
 * to buttons. paint must run before pointer handling works, because it records the render area and
 * every visible button's cell. pointerPressed and pointerDragged highlight the button under the
 * pointer, and pointerReleased reports the id of the button under the release point to the
 * listener. Buttons are addressed by id; hidden ones take no cell and dim ones cannot be pressed.
 */
package c2w.ui.components;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class ButtonManager{

    /**
     * Colors are 0xRRGGBB and sizes are pixels shared by every cell; xDist and yDist are the gaps
     * between cells and corner is the arc size of the rounded corners.
     */
    public class ButtonLayout {

        public int borderColor;
        public int width;
        public int height;
        public int xDist;
        public int yDist;
        public int fillColor;
        public int highColor;
        public int dimColor;
        public int textColor;
        public int textDimColor;
        public int textHighColor;
        public int corner;
        public Font font;
    }

    /**
     * textHighColor is not set here and stays 0. Until the first paint the render area is the
     * single point (0,0).
     */
    public ButtonManager() {
        buttons = new Vector();
        renderArea = new Area(0, 0, 0, 0);
        selectedButton = -1;

        layout = new ButtonLayout();
        layout.borderColor = 0x000000;
        layout.fillColor   = 0xC0C0C0;
        layout.highColor   = 0x8080FF;
        layout.dimColor    = 0xE0E0E0;
        layout.textColor = 0x000000;
        layout.textDimColor = 0x808080;
        layout.height = 80;
        layout.width  = 80;
        layout.xDist  = 10;
        layout.yDist  = 10;
        layout.corner = 10;
        layout.font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    }

    public void setButtonListener(ButtonListener listener) {
        this.listener = listener;
    }

    /**
     * A button whose id is already present is rejected with false; a new one starts in normal
     * state with an empty area until the next paint.
     */
    public boolean add(Button b) {
        RenderedButton rb = new RenderedButton(b);
        if (indexOf(b.getId()) == -1) {
            buttons.addElement(rb);
            return true;
        }
        return false;
    }

    public void remove(int ID) {
        int idx = indexOf(ID);
        if (idx != -1) {
            buttons.removeElementAt(idx);
        }
    }

    public void removeAll() {
        buttons.removeAllElements();
    }

    /**
     * show, hide and dim only change state and ignore unknown ids; the change appears at the next
     * paint.
     */
    public void show(int ID) {
        int idx = indexOf(ID);
        if (idx != -1) {
            ((RenderedButton) buttons.elementAt(idx)).state = RenderedButton.S_NORMAL;
        }
    }

    public void hide(int ID) {
        int idx = indexOf(ID);
        if (idx != -1) {
            ((RenderedButton) buttons.elementAt(idx)).state = RenderedButton.S_HIDDEN;
        }
    }

    public void dim(int ID) {
        int idx = indexOf(ID);
        if (idx != -1) {
            ((RenderedButton) buttons.elementAt(idx)).state = RenderedButton.S_DIM;
        }
    }

    /**
     * The layout object is shared, not copied, so edits through getLayout also take effect at the
     * next paint.
     */
    public void setLayout(ButtonLayout bl) {
        layout = bl;
    }

    public ButtonLayout getLayout() {
        return layout;
    }

    public void paint(Graphics g, int x0, int y0, int width, int height) {
        renderArea.set(x0, y0, width, height);
        // Cell pitch; the guard below avoids dividing by zero.
        int dx = layout.width+layout.xDist;
        int dy = layout.height+layout.yDist;
        if (dx==0 || dy==0) return;
        // Columns are counted so the last cell needs no trailing gap: for width 240 and 80+10
        // cells, (240+10)/90 gives 2 columns, total 170, margin 35.
        int cols = (width+layout.xDist)/dx;
        int rows = (height+layout.yDist)/dy;
        int totw = cols*dx-layout.xDist;
        int marg = (width-totw)/2;
        // Visible buttons are placed row by row; when the width fits no cell, cols is 0 and every
        // button starts a new row. The same margin offsets both x and y.
        int r=0, c=0;
        for (int n = 0; n < buttons.size(); n++) {
            RenderedButton b = (RenderedButton) buttons.elementAt(n);
            if (b.state == RenderedButton.S_HIDDEN)
                continue;
            b.area.width = layout.width;
            b.area.height = layout.height;
            b.area.x = x0 + c*dx + marg;
            b.area.y = y0 + r*dy + marg;
            c++;
            if (c>=cols)
            {
            	c=0;
            	r++;
            }
        }
        g.setFont(layout.font);
        // Font height is used to centre the label vertically in its cell.
        int th = layout.font.getHeight();
        for (int n = 0; n < buttons.size(); n++) {
            RenderedButton b = (RenderedButton) buttons.elementAt(n);
            if (b.state == RenderedButton.S_HIDDEN)
                continue;
            // Image buttons need both images and get only the image centred at the cell top plus a
            // border; a dim image button shows the normal image.
            if (b.button.image != null && b.button.imageH != null) {
                if (b.state == RenderedButton.S_HIGHLIGHT) {
                    g.drawImage(b.button.imageH, b.area.x + b.area.width/2, b.area.y, Graphics.TOP | Graphics.HCENTER);
                }
                else
                    g.drawImage(b.button.image, b.area.x + b.area.width/2, b.area.y, Graphics.TOP | Graphics.HCENTER);
                g.setColor(layout.borderColor);
                g.drawRoundRect(b.area.x, b.area.y, b.area.width, b.area.height, layout.corner, layout.corner);
                continue;
            }
            switch (b.state) {
                case RenderedButton.S_DIM:
                    g.setColor(layout.dimColor);
                    break;
                case RenderedButton.S_HIGHLIGHT:
                    g.setColor(layout.highColor);
                    break;
                case RenderedButton.S_NORMAL:
                    g.setColor(layout.fillColor);
                    break;
            }
            g.fillRoundRect(b.area.x, b.area.y, b.area.width, b.area.height, layout.corner, layout.corner);
            g.setColor(layout.borderColor);
            g.drawRoundRect(b.area.x, b.area.y, b.area.width, b.area.height, layout.corner, layout.corner);
            switch (b.state) {
                case RenderedButton.S_DIM:
                    g.setColor(layout.textDimColor);
                    break;
                case RenderedButton.S_HIGHLIGHT:
                    g.setColor(layout.textHighColor);
                    break;
                case RenderedButton.S_NORMAL:
                    g.setColor(layout.textColor);
                    break;
            }
            g.drawString(b.button.text, b.area.x + b.area.width/2, b.area.y + (b.area.height - th)/2, Graphics.TOP | Graphics.HCENTER);
        }
    }

    /**
     * Selects the first activatable button containing the point; a miss leaves the selection at
     * -1.
     */
    public void pointerPressed(int x, int y) {
        if (renderArea.contains(x,y)) {
            selectedButton = indexOf(x,y);
            if (selectedButton != -1) {
                ((RenderedButton) buttons.elementAt(selectedButton)).state = RenderedButton.S_HIGHLIGHT;
            }
        }
    }

    /**
     * The old selection is reset to normal first, so the highlight follows the drag, and leaving
     * the render area clears it.
     */
    public void pointerDragged(int x, int y) {
        if (selectedButton != -1)
            ((RenderedButton) buttons.elementAt(selectedButton)).state = RenderedButton.S_NORMAL;
        if (renderArea.contains(x,y)) {
            selectedButton = indexOf(x,y);
            if (selectedButton != -1) {
                ((RenderedButton) buttons.elementAt(selectedButton)).state = RenderedButton.S_HIGHLIGHT;
            }
        } else {
            selectedButton = -1;
        }
    }

    /**
     * The listener fires for whichever activatable button is under the release point, wherever the
     * press began.
     */
    public void pointerReleased(int x, int y) {
        if (selectedButton != -1)
            ((RenderedButton) buttons.elementAt(selectedButton)).state = RenderedButton.S_NORMAL;
        if (renderArea.contains(x,y)) {
            int idx = indexOf(x,y);
            if (idx != -1) {
            	if (listener != null)
            		listener.onButtonSelected(((RenderedButton) buttons.elementAt(idx)).button.getId());
            }
        }
        selectedButton = -1;
    }
    
    /**
     * Linear search by id that returns the first match, or -1.
     */
    int indexOf(int ID) {
        for (int n = 0; n < buttons.size(); n++) {
            if (((RenderedButton) buttons.elementAt(n)).button.getId() == ID) {
                return n;
            }
        }
        return -1;
    }

    /**
     * Hit test against the cells from the last paint, counting only normal or highlighted buttons.
     */
    int indexOf(int x, int y) {
        for (int n = 0; n < buttons.size(); n++) {
            if (canBeActivated(n) && ((RenderedButton) buttons.elementAt(n)).area.contains(x, y)) {
                return n;
            }
        }
        return -1;
    }

    private boolean canBeActivated(int idx) {
        return ((RenderedButton) buttons.elementAt(idx)).state == RenderedButton.S_NORMAL ||
                ((RenderedButton) buttons.elementAt(idx)).state == RenderedButton.S_HIGHLIGHT;
    }
    protected class Point {

        int x;
        int y;

        Point(int x, int y) {
            this.x = x;
            this.y = y;
        }
    }
    protected class Area {

        int x;
        int y;
        int width;
        int height;

        Area(int x, int y, int w, int h) {
            set(x, y, w, h);
        }

        public void set(int x, int y, int w, int h) {
            this.x = x;
            this.y = y;
            width = w;
            height = h;
        }

        /**
         * Inclusive on all four sides: an 80-pixel cell at x=35 accepts x from 35 to 115.
         */
        boolean contains(int x, int y) {
            return x >= this.x && x <= this.x + width && y >= this.y && y <= this.y + height;
        }
    }

    /**
     * Pairs a Button with its display state and the cell given to it by the last paint.
     */
    protected class RenderedButton {

        Button button;
        static final int S_HIDDEN = 1;
        static final int S_DIM = 2;
        static final int S_NORMAL = 3;
        static final int S_HIGHLIGHT = 4;
        int state;
        Area area;

        public RenderedButton(Button b) {
            button = b;
            state = S_NORMAL;
            area = new Area(0, 0, 0, 0);
        }
    }
    protected Area renderArea = null;
    /**
     * Index into buttons of the pressed button, or -1 when none is pressed.
     */
    protected int selectedButton = -1;
    protected ButtonListener listener = null;
    protected ButtonLayout layout;
    protected Vector buttons; //RenderedButton's
}
