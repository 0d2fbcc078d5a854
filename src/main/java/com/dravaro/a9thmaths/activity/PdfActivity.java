/*
 * Screen that shows a PDF given by name and URL in the intent extras, downloading it into
 * app-private storage first when needed. onCreate hashes the URL with MD5 to build the stored file
 * name. It then opens an existing non-empty file, starts downloadPdf when the network is
 * available, or otherwise shows a toast and finishes. downloadPdf styles the progress seek bar and
 * hands a BackgroundTask bound to this activity to a one-thread executor. openPdf loads the stored
 * file into the PDFView, and on failure deletes it and shows the retry button; formatSize turns a
 * byte count into B, KB or MB text.
 */
package com.dravaro.a9thmaths.activity;

import callbacks.BackgroundTask;
import callbacks.ButtonClickListener;
import callbacks.SeekBarListener;

import common.LoadingIndicator;

import fitting.PageFitPolicy;

import insets.InsetsListener;

import scroll.PageScrollHandle;

import viewer.PdfLoadConfig;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;

import com.github.barteksc.pdfviewer.PDFView;
import com.dravaro.a9thmaths.MainActivity;
import com.dravaro.a9thmaths.R;
import com.dravaro.a9thmaths.utility.OfflineStore;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PdfActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public ConstraintLayout loadingLayout;
    public SeekBar progressSeekBar;
    public TextView downloadedText, totalSizeText;
    public Button actionButton;
    public PDFView pdfView;
    public String pdfName, pdfUrl;
    public LoadingIndicator loadingIndicator;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_pdf);

        // Insets Listeners
        View mainView = findViewById(R.id.main);
        InsetsListener insetsListener = new InsetsListener(4);
        ViewCompat.setOnApplyWindowInsetsListener(mainView, insetsListener);

        // Find View Elements
        loadingLayout = findViewById(R.id.loading_layout);
        progressSeekBar = findViewById(R.id.progress_seek_bar);
        downloadedText = findViewById(R.id.downloaded_text);
        totalSizeText = findViewById(R.id.total_size_text);
        TextView loadingText = findViewById(R.id.loading_text);
        actionButton = findViewById(R.id.retry_button);
        pdfView = findViewById(R.id.pdf_view);

        // Setup Toolbar
        Toolbar toolbar = findViewById(R.id.pdf_activity_toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        // Getting sender details
        Bundle arguments = getIntent().getExtras();
        pdfName = arguments.getString("pdfName");
        pdfUrl = arguments.getString("pdfUrl");

        // The display name is used for the title here, before pdfName is overwritten with the
        // stored file name below.
        getSupportActionBar().setTitle(pdfName);

        // Insert MD5 in place of Name
        loadingIndicator = new LoadingIndicator(this);

        // The stored name is derived from the URL, not the display name, so two entries with the
        // same URL share one file.
        String pdfMd5 = pdfUrl;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(pdfMd5.getBytes());
            byte[] digest = messageDigest.digest();
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Each of the 16 digest bytes becomes two lowercase hex digits, so the name is 32
                // hex characters plus ".pdf". "%02x" pads a byte of 10 to "0a".
                sb.append(String.format("%02x", b));
            }

            pdfMd5 = sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        pdfName = pdfMd5 + ".pdf";

        // getFileStreamPath resolves the name inside the app's private files directory, the same
        // place deleteFile removes it from.
        File pdfFile = getFileStreamPath(pdfName);

        // A zero-length file counts as not downloaded, so an empty file left behind is fetched
        // again.
        if (pdfFile.exists() && pdfFile.length() > 0) {
            // PDF is already downloaded, open it
            openPdf(pdfName);
        } else {
            // Check if internet is available to download file
            if (OfflineStore.isNetworkAvailable(this)) {
                // PDF does not exist, so download it
                downloadPdf();
            } else {
                Toast.makeText(this, R.string.no_offline_data, Toast.LENGTH_SHORT).show();
                // finish only schedules the close, so the rest of onCreate still runs and sets the
                // button listener.
                finish();
            }
        }

        // Set onClick to button
        actionButton.setOnClickListener(new ButtonClickListener(3, this));
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public final void downloadPdf() {
        loadingIndicator.show();

        // Change the color of the SeekBar
        progressSeekBar
                .getProgressDrawable()
                .setColorFilter(getResources().getColor(R.color.dodger_blue),
                        PorterDuff.Mode.SRC_IN);
        progressSeekBar
                .getThumb()
                .setColorFilter(getResources().getColor(R.color.dodger_blue),
                        PorterDuff.Mode.SRC_IN);

        progressSeekBar.setOnSeekBarChangeListener(new SeekBarListener(this));

        // A new single-thread executor is made for each download, so the work runs off the main
        // thread; it is shut down once the task is handed over, so its thread ends with the task.
        ExecutorService executorService = Executors.newSingleThreadExecutor();

        executorService.execute(new BackgroundTask(0, this));
        executorService.shutdown();
    }

    public final void openPdf(String pdfName) {
        loadingLayout.setVisibility(View.GONE);
        pdfView.setVisibility(View.VISIBLE);

        try {
            File pdf = getFileStreamPath(pdfName);

            // Configure the viewer for the stored file and load it
            LoadingIndicator fileSource = new LoadingIndicator(8, false);
            fileSource.file = pdf;
            PdfLoadConfig config = new PdfLoadConfig(pdfView, fileSource);
            config.annotationRendering = true;
            config.scrollHandle = new PageScrollHandle(this);
            config.antialiasing = true;
            config.fitPolicy = PageFitPolicy.WIDTH;
            config.nightMode = MainActivity.isNightMode;
            config.load();

            loadingIndicator.hide();
        } catch (Exception e) {
            // An unreadable file is removed and retry is offered, as after a failed download.
            e.printStackTrace();
            // Removing the file makes the exists check in onCreate fail next time, so the PDF is
            // downloaded again rather than reopened.
            deleteFile(pdfName);
            loadingIndicator.hide();
            actionButton.setVisibility(View.VISIBLE);
        }
    }

    public static String formatSize(long size) {
        float temp;

        // Sizes use steps of 1024: 512 gives "512 B", 1536 gives "1.50 KB" and 3145728 gives "3.00
        // MB". Anything of a gigabyte or more stays in MB, and a negative value falls in the bytes
        // branch.
        if (size < 1024) {
            return String.format("%d B", size);
        } else if (size < 1024 * 1024) {
            temp = (float) size / 1024;
            // String.format uses the default locale, so the decimal separator may be a comma.
            return String.format("%.2f KB", temp);
        } else {
            temp = (float) size / (1024 * 1024);
            return String.format("%.2f MB", temp);
        }
    }
}
