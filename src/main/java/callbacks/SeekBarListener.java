/*
 * Turns each progress value into size text; the setProgress calls from BackgroundTask also fire
 * onProgressChanged, so the text follows the download, e.g. progress 1536 shows "1.50 KB". Touch
 * tracking needs nothing.
 */
package callbacks;

import android.widget.SeekBar;

import com.dravaro.a9thmaths.activity.PdfActivity;

/**
 * Writes the downloaded size as the PDF screen's progress bar moves.
 */
public class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    private final PdfActivity activity;

    public SeekBarListener(PdfActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        activity.downloadedText.setText(PdfActivity.formatSize(progress));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
