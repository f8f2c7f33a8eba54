/*
 * The three-argument StringRequest constructor makes a GET, passing the body as a string to the
 * listener and failures to the error listener.
 */
package app.request;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/** A GET whose reply is text. */
public final class TextRequest extends StringRequest {
    public TextRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(url, listener, errorListener);
    }
}
