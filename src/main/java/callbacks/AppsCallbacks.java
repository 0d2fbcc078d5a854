/*
 * Handles the apps request's result on the main thread, where Volley delivers it: a body that
 * parses as a JSON list of objects is shown, and anything else goes down the same path as a failed
 * request, which hides the spinner and shows retry. Nothing is kept for offline use.
 */
package callbacks;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dravaro.a9thmaths.activity.AppsActivity;
import com.dravaro.a9thmaths.utility.OfflineStore;

import java.util.ArrayList;

/**
 * Both listeners of the apps request: shows the apps, or
 * offers retry when the request fails.
 */
public class AppsCallbacks implements Response.Listener<String>, Response.ErrorListener {
    private final AppsActivity activity;

    public AppsCallbacks(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        ArrayList apps = OfflineStore.parse(response);
        if (apps == null) {
            onErrorResponse(new VolleyError(response));
            return;
        }
        activity.showApps(apps);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.loadingIndicator.hide();
        activity.retryButton.setVisibility(View.VISIBLE);
    }
}
