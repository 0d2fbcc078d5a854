// Part of the rate-prompt library's replacement: the dialog options.
package hotchemi.android.rate;

import java.lang.ref.Reference;

public class DialogOptions {
    /** Shows the neutral ("later") button. */
    public boolean showNeutralButton;
    /** The listener told of each button. */
    public Reference<OnClickButtonListener> listener;
}
