package app.core.network;

import org.json.JSONObject;

import java.util.Map;

/**
 * Gives an ApiRequest its form parameters and takes its JSON answer or its error message.
 */
public interface ApiListener {
    void onResponse(JSONObject response);

    void onError(String error);

    Map<String, String> getParams();
}
