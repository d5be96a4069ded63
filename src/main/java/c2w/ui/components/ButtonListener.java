/*
 * Callback that receives the id of the button released under the pointer.
 */
package c2w.ui.components;

public interface ButtonListener {

    void onButtonSelected(int ID);
}
