/*
 * Screen that shows a grid of items for one of three menu choices (solutions, books or notes),
 * picked by the "sender" string in the launching intent. The sender is kept in a static field that
 * ChaptersActivity reads later. It sets the toolbar title and is also sent with the POST request.
 * loadBooks first asks OfflineStore for a cached list and shows it at once; only when that returns
 * null does it show the loading indicator and queue a PostRequest whose BooksCallbacks listeners
 * hold this activity. showBooks installs a new BooksAdapter over the data, then hides the
 * indicator and the retry button.
 */
package com.dravaro.a9thmaths.activity;

import adapters.BooksAdapter;

import callbacks.BooksCallbacks;
import callbacks.PostRequest;

import common.LoadingIndicator;

import insets.InsetsListener;

import network.RequestQueueSingleton;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;

import com.dravaro.a9thmaths.R;
import com.dravaro.a9thmaths.utility.Constants;
import com.dravaro.a9thmaths.utility.OfflineStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class BooksActivity extends AppCompatActivity {
    public ArrayList books;
    public GridView gridView;
    /**
     * Static, so it outlives this instance and is shared across the process. ChaptersActivity
     * reads it, and each new BooksActivity overwrites it in onCreate.
     */
    public static String senderType;
    public String title;
    public BooksAdapter adapter;
    public Button retryButton;
    public LoadingIndicator loadingIndicator;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_books);

        // Insets Listeners
        View mainView = findViewById(R.id.main);
        InsetsListener insetsListener = new InsetsListener(2);
        ViewCompat.setOnApplyWindowInsetsListener(mainView, insetsListener);

        // Getting sender details
        Intent i = getIntent();
        senderType = i.getStringExtra("sender");

        // The extra is compared with the menu item strings; when it is missing or matches none of
        // them, title stays null.
        if (senderType != null && senderType.equals(getString(R.string.solutions_menu_item))) {
            title = "Solutions";
        } else if (senderType != null && senderType.equals(getString(R.string.books_menu_item))) {
            title = "Books";
        } else if (senderType != null && senderType.equals(getString(R.string.notes_menu_item))) {
            title = "Notes";
        }

        // Setup Toolbar
        Toolbar toolbar = findViewById(R.id.books_toolbar);
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        // Initialize View Elements
        gridView = findViewById(R.id.books_grid);
        retryButton = findViewById(R.id.retry_button);
        books = new ArrayList<>();
        loadingIndicator = new LoadingIndicator(this);
        

        loadBooks(senderType);

        // Logic for Retry Button
        retryButton.setOnClickListener(
                v -> loadBooks(senderType)
        );
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    // Functions for getting and showing book data
    public final void loadBooks(String senderType) {
        // The cache is keyed by the static field, not the parameter, but both callers pass that
        // same field, so they agree. A non-null result, even an empty list, is shown without any
        // network call.
        List books = OfflineStore.getCachedBooks(BooksActivity.this, BooksActivity.senderType);

        if (books != null) {
            showBooks(books);
            return;
        }

        loadingIndicator.show();

        BooksCallbacks responseListener = new BooksCallbacks(this);
        BooksCallbacks errorListener = new BooksCallbacks(this);

        PostRequest booksRequest = new PostRequest(Constants.BOOKS_URL, responseListener, errorListener, senderType, 0);

        RequestQueueSingleton
                .getInstance(this)
                .addToRequestQueue(booksRequest);
    }

    public final void showBooks(List booksData) {
        // A fresh adapter per call means a retry replaces the grid contents rather than adding to
        // them.
        adapter = new BooksAdapter();
        adapter.context = this;
        adapter.books = booksData;
        gridView.setAdapter(adapter);

        // Trigger Data Change
        adapter.notifyDataSetChanged();

        loadingIndicator.hide();

        // Hide Retry Button if it is shown
        retryButton.setVisibility(View.GONE);
    }
}
