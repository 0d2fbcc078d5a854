package common;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.io.File;

/**
 * A progress indicator in the middle of a screen while it loads. In its second role, made with
 * the int and boolean constructor, it is the document source whose file PdfLoadConfig opens.
 */
public class LoadingIndicator {
    public File file;
    private ProgressBar progressBar;

    public LoadingIndicator(Activity activity) {
        progressBar = new ProgressBar(activity);
        progressBar.setVisibility(View.GONE);
        activity.addContentView(progressBar, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public LoadingIndicator(int kind, boolean flag) {
    }

    public void show() {
        progressBar.setVisibility(View.VISIBLE);
    }

    public void hide() {
        progressBar.setVisibility(View.GONE);
    }
}
