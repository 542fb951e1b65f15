// Stand-in for the hybrid host's (Capacitor's) bridge: routes a call from the web side (plugin name,
// method name, JSON data) to the plugin's @PluginMethod and hands back the call with its answer.
package com.getcapacitor;

import android.app.Activity;

import com.getcapacitor.annotation.CapacitorPlugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Bridge {
    private final Map<String, Plugin> plugins = new HashMap<>();

    public Bridge(Activity activity, List<Class<? extends Plugin>> classes) {
        for (Class<? extends Plugin> type : classes) {
            try {
                Plugin plugin = type.getDeclaredConstructor().newInstance();
                plugin.load(activity);
                plugins.put(type.getAnnotation(CapacitorPlugin.class).name(), plugin);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot load " + type, e);
            }
        }
    }

    public PluginCall call(String pluginName, String methodName, JSObject data) {
        PluginCall call = new PluginCall(methodName, data);
        Plugin plugin = plugins.get(pluginName);
        if (plugin == null) {
            call.reject("plugin " + pluginName + " is not implemented", "UNIMPLEMENTED");
            return call;
        }
        try {
            Method method = plugin.getClass().getMethod(methodName, PluginCall.class);
            if (!method.isAnnotationPresent(PluginMethod.class)) {
                throw new NoSuchMethodException(methodName);
            }
            // Runs the method at once on the caller's thread, so the call is already answered when
            // call() returns, whereas Capacitor posts plugin methods to its own background thread.
            method.invoke(plugin, call);
        } catch (NoSuchMethodException e) {
            call.reject("method " + methodName + " is not implemented", "UNIMPLEMENTED");
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof Error) {
                throw (Error) e.getCause();
            }
            call.reject(String.valueOf(e.getCause()), "EXCEPTION", (Exception) e.getCause());
        } catch (IllegalAccessException e) {
            call.reject(e.toString(), "EXCEPTION", e);
        }
        return call;
    }
}
