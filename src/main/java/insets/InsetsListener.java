package insets;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Pads a screen's root view by the system bars, which the screen draws under edge to edge.
 */
public class InsetsListener implements OnApplyWindowInsetsListener {
    /**
     * The screen's number (1 apps, 2 books, 3 chapters, 4 PDF); all are padded alike.
     */
    public InsetsListener(int screen) {
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }
}
