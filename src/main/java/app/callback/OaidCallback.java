package app.callback;

import org.json.JSONObject;

/** A callback taking a JSON object and arguments. */
public interface OaidCallback {
    Object invoke(JSONObject jsonObject, Object[] array);
}
