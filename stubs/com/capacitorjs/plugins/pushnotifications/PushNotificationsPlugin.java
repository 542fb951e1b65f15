// Stand-in for the host's push notifications plugin: tells the page the registration token, or why there is none.
package com.capacitorjs.plugins.pushnotifications;

import com.getcapacitor.JSObject;
import com.getcapacitor.Plugin;

public class PushNotificationsPlugin extends Plugin {
    public String lastEvent;
    public JSObject lastData;

    public static void c(PushNotificationsPlugin plugin, r8.h_2 task) {
        if (task.f()) {
            plugin.notify("registration", new JSObject().put("value", task.d()));
        } else {
            plugin.notify("registrationError", new JSObject().put("error", task.exception().getLocalizedMessage()));
        }
    }

    private void notify(String event, JSObject data) {
        // Only records the event, whereas Capacitor's plugin passes it to the listeners on the web
        // side.
        lastEvent = event;
        lastData = data;
    }
}
