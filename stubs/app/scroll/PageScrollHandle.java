// Stand-in for the PDF renderer's scroll handle, which the stand-in view does not draw.
package scroll;

import android.content.Context;

public class PageScrollHandle {
    public PageScrollHandle(Context context) {
    }
}
