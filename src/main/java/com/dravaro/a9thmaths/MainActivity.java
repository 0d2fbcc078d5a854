/*
 * Builds the home screen: it starts the mobile ads SDK, loads a banner, sets up the toolbar and
 * fills a vertical list with fifteen chapter titles shown through ChapterAdapter. Next, onCreate
 * configures the shared AppRate instance and writes the first-launch date and the running launch
 * count to the rating preference file. It then reads those stored values back to decide whether to
 * show a three-button rating dialog. The writes must come before the check, because the check
 * reads the launch count just written. Selecting any options menu item opens a share chooser with
 * promotional text.
 */
package com.dravaro.a9thmaths;

import androidx.appcompat.app.AppCompatActivity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.common.ChapterAdapter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import hotchemi.android.rate.AppRate;
import hotchemi.android.rate.DialogOptions;
import hotchemi.android.rate.LaterButtonListener;
import hotchemi.android.rate.NeverButtonListener;
import hotchemi.android.rate.OnClickButtonListener;
import hotchemi.android.rate.RateNowButtonListener;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class MainActivity extends AppCompatActivity {
    /**
     * The app-wide night-mode flag that the PDF viewer follows.
     */
    public static boolean isNightMode;
    public RecyclerView recyclerView;
    public List<String> items;
    public ChapterAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The completion callback is empty, and the banner request below is sent without waiting
        // for initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        Toolbar toolbar = findViewById(R.id.main_toolbar);
        toolbar.setTitle(R.string.app_name);
        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so an action bar is expected here;
        // requireNonNull throws a NullPointerException if there is none.
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowHomeEnabled(true);

        recyclerView = findViewById(R.id.recyclerView);
        items = new ArrayList<>();
        items.add("1- संख्या पद्धति");
        items.add("2- बहुपद");
        items.add("3- निर्देशांक ज्यामिति");
        items.add("4- दो चरों वाले रैखिक समीकरण");
        items.add("5- युक्लिड की ज्यामिति का परिचय");
        items.add("6- रेखाएं और कोण ");
        items.add("7- त्रिभुज");
        items.add("8- चतुर्भुज");
        items.add("9- समांतर चतुर्भुजों और त्रिभुजों के क्षेत्रफल");
        items.add("10- वृत्त");
        items.add("11- रचनाएँ");
        items.add("12- हीरोन का सूत्र");
        items.add("13- पृष्ठीय क्षेत्रफल और आयतन");
        items.add("14- सांख्यिकी");
        items.add("15- प्रायिकता");

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new ChapterAdapter(items);
        recyclerView.setAdapter(adapter);

        // Lazily create the shared rating prompt instance
        if (AppRate.singleton == null) {
            synchronized (AppRate.class) {
                if (AppRate.singleton == null) {
                    // The null check inside the class lock ensures only one instance is created
                    // even if two threads race here; later calls reuse it, and the settings below
                    // are simply reassigned on each onCreate.
                    AppRate.singleton = new AppRate(this);
                }
            }
        }
        AppRate ratingDialog = AppRate.singleton;
        // These thresholds feed the show check below: launchTimes is the minimum launch count, so
        // with 3 the prompt can appear from the third launch on.
        ratingDialog.installDate = 0;
        ratingDialog.launchTimes = 3;
        ratingDialog.remindInterval = 2;
        DialogOptions rateConfig = ratingDialog.options;
        rateConfig.showNeutralButton = true;
        // When true, isDebug bypasses every other show condition.
        ratingDialog.isDebug = false;

        OnClickButtonListener listener = new OnClickButtonListener() {
            @Override
            public void onClickButton(int rateButton) {
                Log.d(MainActivity.class.getName(), Integer.toString(rateButton));
            }

        };

        // The library holds the listener only weakly; the local variable keeps it reachable during
        // onCreate, and the get() call below turns it into a strong reference handed to each
        // button listener.
        rateConfig.listener = new WeakReference<>(listener);

        // Record the first install date and count this launch
        if (ratingDialog.context.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE).getLong("android_rate_install_date", 0L) == 0L) {
            // This runs only while the stored date reads 0, so the timestamp in milliseconds from
            // the first launch is kept on every later launch.
            SharedPreferences.Editor installEditor = ratingDialog.context.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE).edit();
            installEditor.putLong("android_rate_install_date", new Date().getTime());
            installEditor.apply();
        }
        Context rateContext = ratingDialog.context;
        // Example: with nothing stored the read gives 0 and 1 is written; on the third launch 3 is
        // written, which meets launchTimes. apply() writes to disk asynchronously, but the
        // in-memory preferences already hold the new value for the check below.
        int launchTimes = rateContext.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE).getInt("android_rate_launch_times", 0) + 1;
        SharedPreferences.Editor launchEditor = rateContext.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE).edit();
        launchEditor.putInt("android_rate_launch_times", launchTimes);
        launchEditor.apply();

        // Shown if forced by isDebug, or if the agree flag (default true) is set, the launch count
        // has reached launchTimes, and both date checks pass; the remind interval reads 0 when never
        // stored.
        if (ratingDialog.isDebug || (ratingDialog.context.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE)
                .getBoolean("android_rate_is_agree_show_dialog", true)
                && ratingDialog.context.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE)
                .getInt("android_rate_launch_times", 0) >= ratingDialog.launchTimes
                && AppRate.isOverDate(ratingDialog.context.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE)
                .getLong("android_rate_install_date", 0L), ratingDialog.installDate)
                && AppRate.isOverDate(ratingDialog.context.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE)
                .getLong("android_rate_remind_interval", 0L), ratingDialog.remindInterval))) {
            // Skips the dialog if the activity is already finishing, since a dialog needs a live
            // window to attach to.
            if (!isFinishing()) {
                int sdkInt = Build.VERSION.SDK_INT;
                // On API 21 and 22 the dialog uses CustomLollipopDialogStyle; elsewhere the theme
                // 0 makes the builder fall back to the default alert dialog theme.
                AlertDialog.Builder builder = new AlertDialog.Builder(this,
                        sdkInt == Build.VERSION_CODES.LOLLIPOP || sdkInt == Build.VERSION_CODES.LOLLIPOP_MR1 ? R.style.CustomLollipopDialogStyle : 0);
                builder.setMessage(getString(R.string.rate_dialog_message));
                builder.setTitle(getString(R.string.rate_dialog_title));
                // Because the dialog is not cancelable, back presses and outside taps don't
                // dismiss it, so the user has to pick one of the buttons.
                builder.setCancelable(false);
                Reference<OnClickButtonListener> listenerReference = rateConfig.listener;
                OnClickButtonListener clickListener;
                // If the weak reference has already been cleared, the button listeners receive
                // null instead of a callback.
                if (listenerReference != null) {
                    clickListener = listenerReference.get();
                } else {
                    clickListener = null;
                }
                builder.setPositiveButton(getString(R.string.rate_dialog_ok), new RateNowButtonListener(rateConfig, this, clickListener));
                // showNeutralButton is set to true above, so in this flow the later button is
                // always added.
                if (rateConfig.showNeutralButton) {
                    builder.setNeutralButton(getString(R.string.rate_dialog_cancel), new LaterButtonListener(this, clickListener));
                }
                builder.setNegativeButton(getString(R.string.rate_dialog_no), new NeverButtonListener(this, clickListener));
                builder.create().show();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        // The shared text carries the app name and a download link.
        sendIntent.putExtra(Intent.EXTRA_TEXT, "9th Maths Solution App\nDownload Now\nhttps://play.google.com/store/apps/details?id=com.example.a9thmaths");
        sendIntent.setType("text/plain");

        Intent shareIntent = Intent.createChooser(sendIntent, "Share Via");
        startActivity(shareIntent);

        // Returns the superclass result, so the item is not reported as handled here.
        return super.onOptionsItemSelected(item);
    }
}
