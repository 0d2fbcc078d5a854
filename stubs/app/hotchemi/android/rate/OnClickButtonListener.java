// Part of the rate-prompt library's replacement: the listener told which button was chosen.
package hotchemi.android.rate;

public interface OnClickButtonListener {
    void onClickButton(int which);
}
