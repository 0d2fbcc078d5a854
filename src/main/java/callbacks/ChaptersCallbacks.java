/*
 * Handles the chapters request's result on the main thread: a body that parses as a JSON list of
 * objects is first saved raw under the activity's bookId, so a later visit without network can
 * read it back, then shown. Any other body goes the same way as a failed request: spinner hidden,
 * retry shown.
 */
package callbacks;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dravaro.a9thmaths.activity.ChaptersActivity;
import com.dravaro.a9thmaths.utility.OfflineStore;

import java.util.ArrayList;

/**
 * Both listeners of the chapters request: stores and shows the book's chapters, or
 * offers retry when the request fails.
 */
public class ChaptersCallbacks implements Response.Listener<String>, Response.ErrorListener {
    private final ChaptersActivity activity;

    public ChaptersCallbacks(ChaptersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        ArrayList chapters = OfflineStore.parse(response);
        if (chapters == null) {
            onErrorResponse(new VolleyError(response));
            return;
        }
        OfflineStore.storeChapters(activity, activity.bookId, response);
        activity.showChapters(chapters);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.loadingIndicator.hide();
        activity.retryButton.setVisibility(View.VISIBLE);
    }
}
