package callbacks;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dravaro.a9thmaths.activity.BooksActivity;
import com.dravaro.a9thmaths.utility.OfflineStore;

import java.util.ArrayList;

/**
 * Both listeners of the books request: stores and shows the books of the sender, or
 * offers retry when the request fails.
 */
public class BooksCallbacks implements Response.Listener<String>, Response.ErrorListener {
    private final BooksActivity activity;

    public BooksCallbacks(BooksActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        ArrayList books = OfflineStore.parse(response);
        if (books == null) {
            onErrorResponse(new VolleyError(response));
            return;
        }
        OfflineStore.storeBooks(activity, BooksActivity.senderType, response);
        activity.showBooks(books);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.loadingIndicator.hide();
        activity.retryButton.setVisibility(View.VISIBLE);
    }
}
