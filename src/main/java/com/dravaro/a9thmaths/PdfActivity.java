/*
 * Shows one chapter PDF. The launching intent supplies the toolbar title under "chapters" and a
 * zero-based chapter index under "pdfPosition", which picks the asset file to render. An
 * interstitial ad is requested in onCreate, and its load callback stores the ad in interstitialAd.
 * That field stays null until loading succeeds and is reset to null on failure. The up button and
 * the back key both read the field to show the ad if it is ready and otherwise finish.
 */
package com.dravaro.a9thmaths;

import androidx.appcompat.app.AppCompatActivity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Objects;

public class PdfActivity extends AppCompatActivity {

    public PDFView pdfView;
    /**
     * Written only by the load callback and read by the exit handlers; null means there is no ad
     * to show.
     */
    public com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);

        // Null when the intent carries no "chapters" extra.
        String title = getIntent().getStringExtra("chapters");
        Toolbar toolbar = findViewById(R.id.pdf_toolbar);
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        AdRequest adRequest = new AdRequest.Builder().build();

        // Loading is asynchronous, so an up or back press before the callback runs finds the field
        // null and just finishes.
        InterstitialAd.load(this,getString(R.string.interstitial_ad), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull com.google.android.gms.ads.interstitial.InterstitialAd loadedInterstitialAd) {
                interstitialAd = loadedInterstitialAd;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                interstitialAd = null;
            }
        });

        pdfView = findViewById(R.id.pdf_view);

        // Index n loads "Chapter n+1.pdf", so 4 loads "Chapter 5.pdf". A missing extra defaults to
        // 0, and indices outside 0 to 14 load no document.
        int position = getIntent().getIntExtra("pdfPosition", 0);
        if(position == 0){
            pdfView.fromAsset("Chapter 1.pdf").load();
        }
        else if(position == 1){
            pdfView.fromAsset("Chapter 2.pdf").load();
        }

        else if (position == 2) {
            pdfView.fromAsset("Chapter 3.pdf").load();
        }
        else if (position == 3) {
            pdfView.fromAsset("Chapter 4.pdf").load();
        }
        else if (position == 4) {
            pdfView.fromAsset("Chapter 5.pdf").load();
        }
        else if (position == 5) {
            pdfView.fromAsset("Chapter 6.pdf").load();
        }
        else if (position == 6) {
            pdfView.fromAsset("Chapter 7.pdf").load();
        }
        else if (position == 7) {
            pdfView.fromAsset("Chapter 8.pdf").load();
        }
        else if (position == 8) {
            pdfView.fromAsset("Chapter 9.pdf").load();
        }
        else if (position == 9) {
            pdfView.fromAsset("Chapter 10.pdf").load();
        }
        else if (position == 10) {
            pdfView.fromAsset("Chapter 11.pdf").load();
        }
        else if (position == 11) {
            pdfView.fromAsset("Chapter 12.pdf").load();
        }
        else if (position == 12) {
            pdfView.fromAsset("Chapter 13.pdf").load();
        }
        else if (position == 13) {
            pdfView.fromAsset("Chapter 14.pdf").load();
        }
        else if (position == 14) {
            pdfView.fromAsset("Chapter 15.pdf").load();
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        // Other menu items go straight to the superclass.
        if(item.getItemId() == android.R.id.home){
            if(interstitialAd !=null){
                interstitialAd.show(this);
            }
            else {
                finish();
            }
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if(interstitialAd !=null){
            interstitialAd.show(this);
        }
        else {
            finish();
        }
        super.onBackPressed();
    }
}
