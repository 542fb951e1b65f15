// Stand-in for the hybrid host's (Capacitor's) JSON object: a JSONObject whose put chains and never throws.
package com.getcapacitor;

import org.json.JSONException;
import org.json.JSONObject;

public class JSObject extends JSONObject {

    public JSObject() {
    }

    public JSObject(String json) throws JSONException {
        super(json);
    }

    @Override
    public JSObject put(String key, Object value) {
        try {
            super.put(key, value);
        } catch (JSONException e) {
            // A value that JSONObject rejects throws here, whereas Capacitor's JSObject drops it
            // and still returns itself.
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    public JSObject put(String key, boolean value) {
        return put(key, (Object) value);
    }

    public JSObject put(String key, int value) {
        return put(key, (Object) value);
    }

    public JSObject put(String key, long value) {
        return put(key, (Object) value);
    }

    @Override
    public String getString(String key) {
        return isNull(key) ? null : optString(key);
    }
}
