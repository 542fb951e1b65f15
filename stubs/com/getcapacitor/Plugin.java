// Stand-in for the hybrid host's (Capacitor's) plugin base: the activity that loaded it and its context.
package com.getcapacitor;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class Plugin {
    private Activity activity;

    public void load(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public Context getContext() {
        return activity;
    }

    // The web side's listeners hear of events through the host's log in this stand-in.
    protected void notifyListeners(String eventName, JSObject data) {
        Log.i(getClass().getSimpleName(), eventName + " " + data);
    }
}
