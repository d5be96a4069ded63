/*
 * Builds a new ARGB image by applying a per-pixel bitwise operation between an image and a mask of
 * the same size, limited to the channels chosen in a component bitmask. Both images are read into
 * int arrays with getRGB. The chosen operator rewrites the image array in place, and the result
 * becomes a new image. A size mismatch or an unknown operator returns the original image
 * unchanged.
 */
package c2w.graphics.image;

import javax.microedition.lcdui.Image;

/**
 *         This class allows to create images that are "logical operations" of two images.
 */
public class ImageOps {
    public static final int OP_AND = 1;
    public static final int OP_NAND = 2;
    public static final int OP_XOR = 3;
    public static final int OP_OR = 4;
    public static final int OP_MASKIFCOL = 5;

    /**
     * Component masks are ORed together to form maskcomplist, e.g. COMP_RED | COMP_ALPHA =
     * 0xFF000000 | 0x00FF0000 = 0xFFFF0000.
     */
    public static final int COMP_RED = 0x00FF0000;
    public static final int COMP_GREEN = 0x0000FF00;
    public static final int COMP_BLUE = 0x000000FF;
    public static final int COMP_ALPHA = 0xFF000000;

    public static Image combine(Image img, Image mask, int operator, int maskcomplist) {
        if ((img.getHeight() != mask.getHeight()) || (img.getWidth() != mask.getWidth()))
            return img;

        int[] image = new int[img.getHeight() * img.getWidth()];
        // getRGB fills row-major with scanlength equal to width, so index n names the same pixel
        // in both arrays.
        img.getRGB(image, 0, img.getWidth(), 0, 0, img.getWidth(), img.getHeight());
        int[] maskimg = new int[mask.getHeight() * mask.getWidth()];
        mask.getRGB(maskimg, 0, mask.getWidth(), 0, 0, mask.getWidth(), mask.getHeight());

        switch (operator) {
            case OP_AND: {
                for (int n = 0; n < image.length; n++) {
                    // Bits outside maskcomplist become 1 in the right-hand term, so unselected
                    // channels pass through unchanged; with COMP_RED, image red 0x80 and mask red
                    // 0xC0 give 0x80.
                    image[n] &= ~maskcomplist | maskimg[n] & maskcomplist;
                }
            }
                break;
            case OP_NAND: {
                for (int n = 0; n < image.length; n++) {
                    // The term reduces to maskcomplist & ~mask, so unselected channels are cleared
                    // and selected ones keep only bits clear in the mask.
                    image[n] &= ~(~maskcomplist | maskimg[n] & maskcomplist);
                }
            }
                break;
            case OP_XOR: {
                for (int n = 0; n < image.length; n++) {
                    image[n] ^= maskimg[n] & maskcomplist;
                }
            }
                break;
            case OP_OR: {
                for (int n = 0; n < image.length; n++) {
                    image[n] |= maskimg[n] & maskcomplist;
                }
            }
                break;
            case OP_MASKIFCOL: {
                int maskColor = 0xFFFFFF & maskcomplist;
                for (int n = 0; n < image.length; n++) {
                    // Only RGB is compared and alpha is ignored on both sides; a matching pixel
                    // becomes 0, which is fully transparent black.
                    if ((0xFFFFFF & maskimg[n]) == maskColor) {
                        image[n] = 0;
                    }
                }
            }
                break;
            default:
                return img;
        }
        // Passing true makes createRGBImage honour the alpha bytes in the array.
        return Image.createRGBImage(image, img.getWidth(), img.getHeight(), true);
    }
}
