package app.core.network;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * A Volley form request whose parameters come from its ApiListener (asked once, on the sending
 * thread, when the request is sent) and whose JSON answer (or error message) goes back to it.
 */
public class ApiRequest extends Request<JSONObject> {

    private ApiListener listener;
    private Map<String, String> params;

    public ApiRequest(int method, String url) {
        super(method, url, null);
    }

    public void setListener(ApiListener listener) {
        this.listener = listener;
    }

    public void send(RequestQueue requestQueue) {
        params = listener.getParams();
        requestQueue.add(this);
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        return params;
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
            return Response.success(new JSONObject(json), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException | JSONException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        listener.onResponse(response);
    }

    @Override
    public void deliverError(com.android.volley.VolleyError error) {
        listener.onError(error.getMessage() != null ? error.getMessage() : error.toString());
    }
}
