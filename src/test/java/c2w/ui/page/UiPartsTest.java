package c2w.ui.page;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import c2w.graphics.image.ImageOps;
import c2w.ui.components.Button;
import c2w.ui.components.ButtonManager;
import c2w.ui.components.Instrument;
import org.junit.BeforeClass;
import org.junit.Test;
import testsupport.World;

public class UiPartsTest {

    static class Manager implements PageManager {
        final List<String> calls = new ArrayList<>();

        public void onUpKey(GraphicalPage p) { calls.add("up"); }
        public void onDownKey(GraphicalPage p) { calls.add("down"); }
        public void onLeftKey(GraphicalPage p) { calls.add("left"); }
        public void onRightKey(GraphicalPage p) { calls.add("right"); }
        public void onFireKey(GraphicalPage p) { calls.add("fire"); }
        public void onItemSelection(GraphicalPage p, int item) { calls.add("item " + item); }
        public Display getTheDisplay() { return null; }
        public void ShowFirstPage() { }
        public void dismissDialog() { }
        public boolean isActive() { return true; }
        public void startRepeat(int keyCode, int interval) { calls.add("repeat " + keyCode); }
        public void stopRepeat() { calls.add("stop"); }
        public void commandAction(Command c, Displayable d) { }
    }

    final Manager manager = new Manager();

    @BeforeClass
    public static void device() {
        World.init();
    }

    static int pixel(Image img, int x, int y) {
        int[] rgb = new int[1];
        img.getRGB(rgb, 0, 1, x, y, 1, 1);
        return rgb[0] & 0xFFFFFF;
    }

    @Test
    public void specialFunctionCodesAndNavigationKeys() throws Exception {
        List<String> codes = new ArrayList<>();
        GraphicalPage page = new GraphicalPage(manager, new PageAttributes()) {
            protected void onSpecialFunction(String code) { codes.add(code); }
        };
        for (char c : "*#123#".toCharArray()) {
            page.keyPressed(c);
        }
        assertEquals(List.of("123"), codes);
        page.keyPressed(-4);
        page.keyPressed(-3);
        page.keyPressed('*');
        page.keyPressed(-1); // not a code: an ordinary key again
        page.keyRepeated(-2);
        assertEquals(List.of("right", "left", "up", "down"), manager.calls);

        manager.calls.clear();
        page.pointerPressed(page.getWidth() - 5, 50);
        Thread.sleep(10);
        page.pointerReleased(5, 50); // a fast swipe to the left repeats the right key
        assertEquals(List.of("stop", "repeat " + Canvas.RIGHT), manager.calls);
    }

    @Test
    public void itemListSelection() {
        ItemListPageAttributes attributes = new ItemListPageAttributes();
        ItemListPage page = new ItemListPage(manager, attributes);
        for (String s : new String[] {"a", "b", "c"}) {
            page.items.addElement(s);
        }
        page.keyPressed(-1);
        assertEquals(0, page.getCurrentItem());
        for (int i = 0; i < 4; i++) {
            page.keyPressed(-2);
        }
        assertEquals(2, page.getCurrentItem());
        page.onNaviKey(Canvas.FIRE);
        assertEquals("item 2", manager.calls.get(manager.calls.size() - 2));

        Image screen = Image.createImage(page.getWidth(), page.getHeight());
        page.paint(screen.getGraphics());
        page.pointerPressed(10, page.getItemHeight() + 1);
        assertEquals(1, page.getCurrentItem());
        page.pointerPressed(10, page.getItemHeight() * 5 + 1); // below the last item
        assertEquals(1, page.getCurrentItem());
        assertEquals("b", page.getItemString(1));
        assertEquals("", page.getItemString(7));
    }

    @Test
    public void progressPage() {
        ProgressPage page = new ProgressPage(manager, new PageAttributes());
        page.show("Searching");
        page.setProgressText("Found 2 devices");
        assertEquals("Searching", page.header);
        assertEquals("Found 2 devices", page.getText());
        assertTrue(page.animate);
        page.markComplete();
        assertFalse(page.animate);
        assertSame(page, page.getDisplayable());
        Image screen = Image.createImage(page.getWidth(), page.getHeight());
        page.paint(screen.getGraphics());
        page.dismiss();
        page.show("Again"); // the page in use once more animates
        page.showNotify();
        page.dismiss();
    }

    @Test
    public void imagePageAndInstrumentDraw() {
        Image red = Image.createRGBImage(new int[] {0xFFFF0000, 0xFFFF0000, 0xFFFF0000, 0xFFFF0000}, 2, 2, false);
        ImagePage page = new ImagePage(manager, new PageAttributes(), red);
        Image screen = Image.createImage(page.getWidth(), page.getHeight());
        page.paint(screen.getGraphics());
        assertEquals(0xFF0000, pixel(screen, page.getWidth() / 2, 0));
        assertEquals(0xFFFFFF, pixel(screen, 0, 0));

        Instrument gauge = new Instrument(0, 100, 40);
        gauge.setValue(50);
        Image dial = Image.createImage(100, 100);
        Graphics g = dial.getGraphics();
        g.setColor(0xFFFFFF);
        g.fillRect(0, 0, 100, 100);
        gauge.paint(g, 50, 50);
        int drawn = 0;
        for (int y = 0; y < 100; y += 2) {
            for (int x = 0; x < 100; x += 2) {
                if (pixel(dial, x, y) != 0xFFFFFF) {
                    drawn++;
                }
            }
        }
        assertTrue(drawn > 50);
    }

    @Test
    public void buttonsReactToPressAndReleaseUnlessHiddenOrDimmed() {
        List<Integer> selected = new ArrayList<>();
        ButtonManager buttons = new ButtonManager();
        buttons.setButtonListener(selected::add);
        for (int id = 1; id <= 3; id++) {
            buttons.add(new Button(id, "B" + id));
        }
        Image img = Image.createImage(300, 200);
        Graphics g = img.getGraphics();
        buttons.paint(g, 0, 0, 300, 200); // 3 columns of 80 pixels, 10 apart, from x = 20
        buttons.pointerPressed(60, 60);
        buttons.pointerReleased(60, 60);
        buttons.pointerPressed(150, 60);
        buttons.pointerDragged(290, 190); // dragged off: nothing
        buttons.pointerReleased(290, 190);
        assertEquals(List.of(1), selected);

        buttons.hide(2);
        buttons.paint(g, 0, 0, 300, 200); // button 3 moves to the second column
        buttons.pointerPressed(150, 60);
        buttons.pointerReleased(150, 60);
        buttons.dim(3);
        buttons.pointerPressed(150, 60);
        buttons.pointerReleased(150, 60);
        assertEquals(List.of(1, 3), selected);
        buttons.paint(g, 0, 0, 300, 200);
        assertNotEquals(0x000000, pixel(img, 115, 35)); // dimmed, not blacked out
    }

    @Test
    public void imageOperators() {
        Image img = Image.createRGBImage(new int[] {0xFFFFFFFF, 0xFF123456}, 2, 1, true);
        Image mask = Image.createRGBImage(new int[] {0xFF00FF00, 0xFF123456}, 2, 1, true);
        assertEquals(0x00FFFF, pixel(ImageOps.combine(img, mask, ImageOps.OP_AND, ImageOps.COMP_RED), 0, 0));
        Image black = Image.createRGBImage(new int[] {0xFF000000, 0xFF000000}, 2, 1, true);
        assertEquals(0x00FF00, pixel(ImageOps.combine(img, black, ImageOps.OP_NAND, ImageOps.COMP_GREEN), 0, 0));
        assertEquals(0xFF00FF, pixel(ImageOps.combine(img, mask, ImageOps.OP_XOR, ImageOps.COMP_GREEN), 0, 0));
        assertEquals(0x12FF56, pixel(ImageOps.combine(Image.createRGBImage(new int[] {0xFF123456, 0}, 2, 1, true),
                mask, ImageOps.OP_OR, ImageOps.COMP_GREEN), 0, 0));
        int[] masked = new int[2];
        ImageOps.combine(img, mask, ImageOps.OP_MASKIFCOL, 0x123456).getRGB(masked, 0, 2, 0, 0, 2, 1);
        assertEquals(0xFFFFFFFF, masked[0]);
        assertEquals(0, masked[1]);
        assertSame(img, ImageOps.combine(img, Image.createImage(3, 1), ImageOps.OP_AND, ImageOps.COMP_RED));
    }
}
