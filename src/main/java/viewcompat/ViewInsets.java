package viewcompat;

import androidx.core.view.ViewCompat;

/**
 * ViewCompat under the name the screens use.
 */
public class ViewInsets extends ViewCompat {
}
