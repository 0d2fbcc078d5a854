/*
 * Streams the file at pdfUrl into the app's private file pdfName, posting every view change with
 * runOnUiThread so it lands on the main thread. Only once both streams are closed is openPdf
 * posted, so it sees the finished file; any IOException from connecting, reading, writing or
 * closing instead deletes what was written and shows the action button.
 */
package callbacks;

import android.content.Context;
import android.view.View;

import com.dravaro.a9thmaths.activity.PdfActivity;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Downloads the PDF screen's pdfUrl into its app file pdfName, showing the progress on the main
 * thread, then opens it; a failed download removes the partial file and offers retry.
 */
public class BackgroundTask implements Runnable {
    private final PdfActivity activity;

    public BackgroundTask(int kind, PdfActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            URLConnection connection = new URL(activity.pdfUrl).openConnection();
            try (InputStream in = connection.getInputStream();
                 OutputStream out = activity.openFileOutput(activity.pdfName, Context.MODE_PRIVATE)) {
                int total = connection.getContentLength();
                activity.runOnUiThread(() -> {
                    activity.loadingLayout.setVisibility(View.VISIBLE);
                    activity.progressSeekBar.setMax(total);
                    activity.totalSizeText.setText(PdfActivity.formatSize(total));
                });
                byte[] buffer = new byte[8192];
                int done = 0;
                // Each chunk posts its running total; with the 8192-byte buffer, a 20000-byte file
                // read in full chunks posts 8192, 16384, then 20000, though a read may return
                // fewer bytes.
                for (int read; (read = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, read);
                    done += read;
                    // A fresh copy is needed because the lambda cannot capture done, which keeps
                    // changing.
                    int progress = done;
                    activity.runOnUiThread(() -> activity.progressSeekBar.setProgress(progress));
                }
            }
            activity.runOnUiThread(() -> activity.openPdf(activity.pdfName));
        } catch (IOException e) {
            activity.deleteFile(activity.pdfName);
            activity.runOnUiThread(() -> {
                activity.loadingIndicator.hide();
                activity.actionButton.setVisibility(View.VISIBLE);
            });
        }
    }
}
