/*
 * Robolectric tests of the main chapter list, the PDF screen it opens from bundled assets, the
 * share menu item and the rate prompt, which the tests expect from the third launch on. Each
 * launch builds a fresh MainActivity and runs the main looper's queued work, so the prompt has had
 * its chance to appear before a test looks.
 */
package com.dravaro.a9thmaths;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.format.DateUtils;

import hotchemi.android.rate.AppRate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.InputStream;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class ChapterAppTest {
    @Before
    public void newRatePrompt() {
        // Clears the rate library's shared instance so launch counts and answers from an earlier
        // test cannot leak into this one.
        AppRate.singleton = null;
    }

    private MainActivity launch() {
        // Reset first, so getLatestAlertDialog can only return a dialog shown by this launch.
        ShadowAlertDialog.reset();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private void click(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // Idling lets the dialog's click handling, and any activity it starts, finish before the
        // test checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent tapChapter(MainActivity activity, int position) {
        activity.recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Returns the intent the tap started, or null when none was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void listsTheChapters() {
        MainActivity activity = launch();
        assertEquals("9th Maths", activity.getSupportActionBar().getTitle().toString());
        assertNotNull(activity.findViewById(R.id.adView));
        assertEquals(15, activity.recyclerView.getAdapter().getItemCount());
        // Index 14 is the fifteenth and last title.
        assertEquals("15- प्रायिकता", activity.items.get(14));
    }

    @Test
    public void aTappedChapterOpensItsPdfAndBackFinishes() throws Exception {
        // Position 4 is the fifth chapter, so the PDF screen must show title 5 and hold the bytes
        // of asset "Chapter 5.pdf".
        Intent intent = tapChapter(launch(), 4);
        assertEquals(PdfActivity.class.getName(), intent.getComponent().getClassName());
        PdfActivity pdf = Robolectric.buildActivity(PdfActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("5- युक्लिड की ज्यामिति का परिचय", pdf.getSupportActionBar().getTitle().toString());
        try (InputStream asset = pdf.getAssets().open("Chapter 5.pdf")) {
            assertArrayEquals(asset.readAllBytes(), pdf.pdfView.document);
        }
        assertNotNull(pdf.interstitialAd);
        pdf.onBackPressed();
        assertTrue(pdf.isFinishing());
    }

    @Test
    public void shareOpensTheChooser() {
        MainActivity activity = launch();
        shadowOf(activity).clickMenuItem(R.id.share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("9th Maths Solution App"));
    }

    @Test
    public void rateOpensTheStoreFromTheThirdLaunchAndStopsThePrompt() {
        launch();
        launch();
        // The first two launches show no prompt.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        MainActivity activity = launch();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        click(AlertDialog.BUTTON_POSITIVE);
        assertEquals("market://details?id=com.dravaro.a9thmaths",
                shadowOf(activity).getNextStartedActivity().getDataString());
        // After a positive answer, later launches show no prompt.
        launch();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void laterPostponesThePromptAndNoStopsIt() {
        launch();
        launch();
        launch();
        click(AlertDialog.BUTTON_NEUTRAL);
        launch();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Moving the saved remind time three days back ends the postponement, so the next launch
        // shows the prompt again.
        RuntimeEnvironment.getApplication().getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE).edit()
                .putLong("android_rate_remind_interval", new Date().getTime() - 3 * DateUtils.DAY_IN_MILLIS).commit();
        launch();
        // A negative answer here stops the prompt, which the last launch confirms.
        click(AlertDialog.BUTTON_NEGATIVE);
        launch();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
