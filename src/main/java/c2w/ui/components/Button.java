/*
 * Holds a button's numeric id and either a text label or a pair of normal and highlighted images,
 * which ButtonManager draws.
 */
package c2w.ui.components;

import java.io.IOException;

import javax.microedition.lcdui.Image;

public class Button {

    public Button(int Id, String txt) {
        id = Id;
        text = txt;
    }

    /**
     * If either image fails to load, both are dropped and the label "(img?)" is drawn instead.
     */
    public Button(int Id, String imgName1, String imgName2) {
        id = Id;
        text = "";
        try {
            image = Image.createImage(imgName1);
            imageH = Image.createImage(imgName2);
        } catch (IOException e) {
            imageH = null;
            image = null;
            text = "(img?)";
        }
    }

    public int getId() {
        return id;
    }

    private int id;

    protected String text;
    protected Image image = null;
    protected Image imageH = null;
}
