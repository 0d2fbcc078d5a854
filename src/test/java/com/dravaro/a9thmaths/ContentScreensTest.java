/*
 * Robolectric tests of the books, chapters, apps and PDF screens against the ContentServer started
 * before each test on the port the app's Constants name. Screens load off the main thread, so each
 * check first awaits a condition; stopping the server mid-test checks offline reads and failure
 * paths, and starting it again checks retry.
 */
package com.dravaro.a9thmaths;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dravaro.a9thmaths.activity.AppsActivity;
import com.dravaro.a9thmaths.activity.BooksActivity;
import com.dravaro.a9thmaths.activity.ChaptersActivity;
import com.dravaro.a9thmaths.activity.PdfActivity;
import com.sun.net.httpserver.HttpServer;

import contentserver.ContentServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

/**
 * The screens that read the content server, run against its stand-in on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentScreensTest {
    /**
     * The %20 encodes the space in the file name; the bytes served here are those of asset
     * "Chapter 3.pdf", as the download test checks.
     */
    private static final String PDF_URL = "http://localhost:8642/pdf/Chapter%203.pdf";
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = ContentServer.start();
    }

    @After
    public void stopServer() {
        // The null check lets the @After call run harmlessly after a test has already stopped the
        // server itself.
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of 10 ms, about five seconds; each round idles the main looper so
        // results posted to it get handled.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the test when the condition never came true in time.
        assertTrue(done.getAsBoolean());
    }

    private static <T extends Activity> T start(Class<T> screen, String... extras) {
        Intent intent = new Intent();
        // Extras come as name, value pairs; setup takes the screen through create, start and
        // resume.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static Intent tap(Activity activity, RecyclerView list, int position) {
        // The row must already be laid out, or the holder lookup returns null.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void booksOfTheSenderOpenTheirChaptersAndAreKeptOffline() throws Exception {
        BooksActivity books = start(BooksActivity.class, "sender", "Notes");
        await(() -> books.adapter != null);
        assertEquals("Notes", books.getSupportActionBar().getTitle().toString());
        assertEquals(2, books.adapter.getCount());
        books.adapter.getView(1, null, books.gridView).performClick();
        Intent chapters = shadowOf(books).getNextStartedActivity();
        assertEquals(ChaptersActivity.class.getName(), chapters.getComponent().getClassName());
        assertEquals("6", chapters.getStringExtra("bookID"));
        assertEquals("Science Notes", chapters.getStringExtra("bookName"));

        stopServer();
        // No await here: with the server gone, the new screen must have both books at once, from
        // what the first load stored.
        assertEquals(2, start(BooksActivity.class, "sender", "Notes").adapter.getCount());
    }

    @Test
    public void aFailedLoadOffersRetryAndRetryLoads() throws Exception {
        stopServer();
        BooksActivity books = start(BooksActivity.class, "sender", "Books");
        // The books request fails while the server is down, so retry must appear; clicking it with
        // the server back loads both books and hides the button again.
        await(() -> books.retryButton.getVisibility() == View.VISIBLE);
        startServer();
        books.retryButton.performClick();
        await(() -> books.adapter != null);
        assertEquals(2, books.adapter.getCount());
        assertEquals(View.GONE, books.retryButton.getVisibility());
    }

    @Test
    public void aTappedChapterOpensItsPdfOfTheChosenKind() throws Exception {
        // Set before the screen starts; the test expects the second chapter's address for this
        // sender type.
        BooksActivity.senderType = "Solutions";
        ChaptersActivity chapters = start(ChaptersActivity.class, "bookID", "1", "bookName", "Maths Solutions");
        await(() -> chapters.adapter != null);
        assertEquals("Maths Solutions", chapters.getSupportActionBar().getTitle().toString());
        assertEquals(2, chapters.adapter.getItemCount());
        Intent pdf = tap(chapters, chapters.chaptersList, 1);
        assertEquals(PdfActivity.class.getName(), pdf.getComponent().getClassName());
        assertEquals("Chapter 2", pdf.getStringExtra("pdfName"));
        // Row 1 carries the name "Chapter 2" and the address from the field that the chapter
        // screen's subjectKey names.
        assertEquals("http://localhost:8642/pdf/Chapter%205.pdf", pdf.getStringExtra("pdfUrl"));
    }

    @Test
    public void aTappedAppOpensItsLink() throws Exception {
        AppsActivity apps = start(AppsActivity.class);
        await(() -> apps.adapter != null);
        assertEquals(2, apps.adapter.getItemCount());
        Intent link = tap(apps, apps.recyclerView, 0);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://example.com/apps/geometry", link.getDataString());
    }

    @Test
    public void aPdfIsDownloadedOnceUnderItsMd5AndOpened() throws Exception {
        PdfActivity pdf = start(PdfActivity.class, "pdfName", "Chapter 1", "pdfUrl", PDF_URL);
        assertEquals("Chapter 1", pdf.getSupportActionBar().getTitle().toString());
        // The download runs off the main thread, so the test waits for the opened document.
        await(() -> pdf.pdfView.document != null);
        byte[] expected = pdf.getAssets().open("Chapter 3.pdf").readAllBytes();
        // The downloaded file is kept under this fixed name, not under the "Chapter 1" title.
        File stored = pdf.getFileStreamPath("70cde3614ab4bf2414100163e976f3dc.pdf");
        assertArrayEquals(expected, Files.readAllBytes(stored.toPath()));
        assertArrayEquals(expected, pdf.pdfView.document);
        String size = PdfActivity.formatSize(expected.length);
        // After a complete download the total and downloaded texts match, both formatted from the
        // asset's length.
        assertEquals(size, pdf.totalSizeText.getText().toString());
        assertEquals(size, pdf.downloadedText.getText().toString());
        assertEquals(View.GONE, pdf.loadingLayout.getVisibility());

        stopServer();
        // With the server stopped, a new screen still opens the same bytes, read from the stored
        // file.
        assertArrayEquals(expected, start(PdfActivity.class, "pdfName", "Chapter 1", "pdfUrl", PDF_URL).pdfView.document);
    }

    @Test
    public void aFailedDownloadOffersRetryAndRetryDownloads() throws Exception {
        stopServer();
        PdfActivity pdf = start(PdfActivity.class, "pdfName", "Chapter 1", "pdfUrl", PDF_URL);
        await(() -> pdf.actionButton.getVisibility() == View.VISIBLE);
        // The failed download leaves no file under the screen's name for it.
        assertFalse(pdf.getFileStreamPath(pdf.pdfName).exists());
        startServer();
        // With the server back, clicking the action button downloads and opens the document.
        pdf.actionButton.performClick();
        await(() -> pdf.pdfView.document != null);
    }

    @Test
    public void withNoFileAndNoNetworkThePdfScreenCloses() {
        Context context = RuntimeEnvironment.getApplication();
        // No active network and no stored file, so the screen shows the no-offline-data toast and
        // finishes without a document.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        PdfActivity pdf = start(PdfActivity.class, "pdfName", "Chapter 1", "pdfUrl", PDF_URL);
        assertEquals(context.getString(R.string.no_offline_data), ShadowToast.getTextOfLatestToast());
        assertTrue(pdf.isFinishing());
        assertNull(pdf.pdfView.document);
    }

    @Test
    public void formatSizeUsesBytesKilobytesAndMegabytes() {
        // 1023 stays in bytes; 1536 is 1.5 × 1024, shown with two decimals as "1.50 KB"; 1048576
        // is 1024 × 1024, shown as "1.00 MB".
        assertEquals("1023 B", PdfActivity.formatSize(1023));
        assertEquals("1.50 KB", PdfActivity.formatSize(1536));
        assertEquals("1.00 MB", PdfActivity.formatSize(1024 * 1024));
    }
}
