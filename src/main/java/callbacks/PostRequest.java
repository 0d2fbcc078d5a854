package callbacks;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Collections;
import java.util.Map;

/**
 * A POST whose form body carries one value, named by the kind: 0 the books screen's sender, 1 the
 * book id.
 */
public class PostRequest extends StringRequest {
    private final String value;
    private final int kind;

    public PostRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener,
                       String value, int kind) {
        super(Method.POST, url, listener, errorListener);
        this.value = value;
        this.kind = kind;
    }

    @Override
    protected Map<String, String> getParams() {
        return Collections.singletonMap(kind == 0 ? "sender" : "bookID", value);
    }
}
