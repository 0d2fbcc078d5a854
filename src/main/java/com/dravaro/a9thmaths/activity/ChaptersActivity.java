/*
 * Screen that lists the chapters of one item chosen on BooksActivity, shown in a RecyclerView
 * titled with that item's name. The item's ID and name come from the intent extras. subjectKey is
 * derived from the static BooksActivity.senderType, so this screen relies on BooksActivity having
 * set that value earlier in the process. loadChapters shows cached chapters from OfflineStore when
 * present; otherwise it shows the loading indicator and queues a PostRequest carrying the ID, with
 * ChaptersCallbacks listeners bound to this activity. showChapters installs a fresh ItemsAdapter,
 * then hides the indicator and the retry button.
 */
package com.dravaro.a9thmaths.activity;

import adapters.ItemsAdapter;

import callbacks.ChaptersCallbacks;
import callbacks.PostRequest;

import common.LoadingIndicator;

import insets.InsetsListener;

import network.RequestQueueSingleton;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravaro.a9thmaths.R;
import com.dravaro.a9thmaths.utility.Constants;
import com.dravaro.a9thmaths.utility.OfflineStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ChaptersActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public ArrayList chapters;
    public String bookId, bookName, subjectKey;
    public RecyclerView chaptersList;
    public ItemsAdapter adapter;
    public Button retryButton;
    public LoadingIndicator loadingIndicator;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_chapters);

        // Insets Listeners
        View mainView = findViewById(R.id.main);
        InsetsListener insetsListener = new InsetsListener(3);
        ViewCompat.setOnApplyWindowInsetsListener(mainView, insetsListener);

        // Getting sender details
        Bundle bundle = getIntent().getExtras();
        // getExtras returns null when the intent has no extras, so this screen must be started
        // with "bookID" and "bookName" set. A missing key just yields null.
        bookId = bundle.getString("bookID");
        bookName = bundle.getString("bookName");

        String senderType = BooksActivity.senderType;
        // If BooksActivity.senderType is null or matches no menu string, subjectKey stays null.
        if (senderType != null && senderType.equals(getString(R.string.solutions_menu_item))) {
            subjectKey = Constants.SOLUTIONS_KEY;
        } else if (senderType != null && senderType.equals(getString(R.string.books_menu_item))) {
            subjectKey = Constants.BOOK_KEY;
        } else if (senderType != null && senderType.equals(getString(R.string.notes_menu_item))) {
            subjectKey = Constants.NOTES_KEY;
        }

        // Setup ActionToolbar
        Toolbar toolbar = findViewById(R.id.chapters_toolbar);
        toolbar.setTitle(bookName);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        // Initialize Variables
        chapters = new ArrayList<>();

        // Initialize View Elements
        chaptersList = findViewById(R.id.chapters_list_view);
        retryButton = findViewById(R.id.retry_button);
        loadingIndicator = new LoadingIndicator(this);
        

        // This runs only after chaptersList, retryButton and loadingIndicator are assigned,
        // because both showChapters and the loading path use them.
        loadChapters(bookId);

        // Logic for Retry Button
        retryButton.setOnClickListener(
                v -> loadChapters(bookId));
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public final void loadChapters(String bookId) {
        // The cache lookup uses the field while the request uses the parameter; both callers pass
        // the field, so they agree. Any non-null list, including an empty one, is shown and no
        // request is made.
        List chapters = OfflineStore.getCachedChapters(ChaptersActivity.this, this.bookId);

        if (chapters != null) {
            showChapters(chapters);
            return;
        }

        loadingIndicator.show();

        ChaptersCallbacks responseListener = new ChaptersCallbacks(this);
        ChaptersCallbacks errorListener = new ChaptersCallbacks(this);

        PostRequest chaptersRequest = new PostRequest(Constants.CHAPTERS_URL, responseListener, errorListener, bookId, 1);
        RequestQueueSingleton.getInstance(this).addToRequestQueue(chaptersRequest);
    }

    public final void showChapters(List chaptersData) {
        // The layout manager and adapter are rebuilt on each call, so a retry replaces what a
        // previous call showed.
        chaptersList.setLayoutManager(new LinearLayoutManager(ChaptersActivity.this));

        adapter = new ItemsAdapter(1);
        adapter.context = this;
        adapter.items = chaptersData;
        chaptersList.setAdapter(adapter);

        // Trigger Data Change
        adapter.notifyDataSetChanged();

        loadingIndicator.hide();

        // Hide Retry Button if it is shown
        retryButton.setVisibility(View.GONE);
    }
}
