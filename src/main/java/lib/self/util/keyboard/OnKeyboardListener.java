/*
 * Callbacks from KeyboardManager, given the change in visible height.
 */
package lib.self.util.keyboard;

public interface OnKeyboardListener {
    void onKeyboardShow(int keyboardHeight);

    void onKeyboardHide(int keyboardHeight);
}
