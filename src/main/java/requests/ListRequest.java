package requests;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/**
 * A GET whose answer is a JSON list, handed on as text.
 */
public class ListRequest extends StringRequest {
    public ListRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(url, listener, errorListener);
    }
}
