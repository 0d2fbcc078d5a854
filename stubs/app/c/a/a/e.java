// Part of the rate-prompt library's replacement: the dialog options.
package c.a.a;

import java.lang.ref.Reference;

public class e {
    /** Shows the neutral ("later") button. */
    public boolean a;
    /** The listener told of each button. */
    public Reference<f> c;
}
