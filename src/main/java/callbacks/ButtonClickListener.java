package callbacks;

import android.view.View;

import com.dravaro.a9thmaths.activity.PdfActivity;

/**
 * The PDF screen's retry button: it hides itself and downloads again.
 */
public class ButtonClickListener implements View.OnClickListener {
    private final PdfActivity activity;

    public ButtonClickListener(int kind, PdfActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        view.setVisibility(View.GONE);
        activity.downloadPdf();
    }
}
