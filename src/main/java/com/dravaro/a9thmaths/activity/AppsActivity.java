/*
 * Screen that fetches a list from Constants.APPS_URL with a Volley string request and shows it in
 * a RecyclerView under an "Other Apps" toolbar. onCreate sets up the views and starts the first
 * loadApps. loadApps shows the loading indicator and queues the request on the shared queue, with
 * AppsCallbacks instances bound to this activity. showApps installs a fresh adapter over the data
 * it is handed, then hides the indicator and the retry button. The retry button simply runs
 * loadApps again.
 */
package com.dravaro.a9thmaths.activity;

import adapters.ItemsAdapter;

import callbacks.AppsCallbacks;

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

import com.android.volley.toolbox.StringRequest;
import com.dravaro.a9thmaths.R;
import com.dravaro.a9thmaths.utility.Constants;

import java.util.ArrayList;
import java.util.Objects;

public class AppsActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public RecyclerView recyclerView;
    public ArrayList apps;
    public ItemsAdapter adapter;
    public Button retryButton;
    public LoadingIndicator loadingIndicator;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_apps);

        // Initialize Insets Listeners
        View mainView = findViewById(R.id.main);
        InsetsListener insetsListener = new InsetsListener(1);
        ViewCompat.setOnApplyWindowInsetsListener(mainView, insetsListener);

        // Setup Toolbar
        Toolbar toolbar = findViewById(R.id.apps_toolbar);
        toolbar.setTitle("Other Apps");
        setSupportActionBar(toolbar);
        // Throws if the app bar was not attached by setSupportActionBar just above, so this must stay after
        // it.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        // Initialize View Elements
        recyclerView = findViewById(R.id.apps_recycler_view);
        retryButton = findViewById(R.id.retry_button);
        apps = new ArrayList<>();
        loadingIndicator = new LoadingIndicator(this);
        

        // The first fetch starts before the retry listener is set. Both depend on loadingIndicator
        // and the views assigned above, so those assignments must come first.
        loadApps();

        // Logic for Retry Button
        retryButton.setOnClickListener(
                v -> loadApps()
        );
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // The home (up) item closes the screen, yet the event is still handed to the superclass,
        // whose result is returned.
        return super.onOptionsItemSelected(item);
    }


    // Functions for getting and showing apps data
    public final void loadApps() {
        loadingIndicator.show();

        // Two separate AppsCallbacks objects serve as the success and error listeners, and each
        // one holds this activity.
        AppsCallbacks responseListener = new AppsCallbacks(this);
        AppsCallbacks errorListener = new AppsCallbacks(this);

        StringRequest appsRequest = new StringRequest(Constants.APPS_URL, responseListener, errorListener);

        RequestQueueSingleton
                .getInstance(this)
                .addToRequestQueue(appsRequest);
    }

    public final void showApps(ArrayList appsData) {
        // Setup RecyclerView
        recyclerView.setLayoutManager(new LinearLayoutManager(AppsActivity.this));

        adapter = new ItemsAdapter(0);
        adapter.context = this;
        adapter.items = appsData;
        recyclerView.setAdapter(adapter);

        // Trigger Data Change
        adapter.notifyDataSetChanged();

        loadingIndicator.hide();

        // Hide Retry Button if it is shown
        retryButton.setVisibility(View.GONE);
    }
}
