// Stand-in for the hybrid host's (Capacitor's) call: the method name and JSON data that the web side
// sent, and the one answer (resolved data, or a rejection with message, code and cause) it gets back;
// a call kept alive is answered with data as often as the plugin resolves it, until it is released.
package com.getcapacitor;

import java.util.ArrayList;
import java.util.List;

public class PluginCall {
    private final String methodName;
    private final JSObject data;
    private boolean done;
    private boolean resolved;
    private JSObject result;
    private String errorMessage;
    private String errorCode;
    private Exception error;
    private boolean keepAlive;
    private final List<JSObject> answers = new ArrayList<>();

    public PluginCall(String methodName, JSObject data) {
        this.methodName = methodName;
        this.data = data == null ? new JSObject() : data;
    }

    public String getMethodName() {
        return methodName;
    }

    public JSObject getData() {
        return data;
    }

    public String getString(String name) {
        return getString(name, null);
    }

    public String getString(String name, String defaultValue) {
        Object value = data.opt(name);
        return value instanceof String ? (String) value : defaultValue;
    }

    public Integer getInt(String name) {
        return getInt(name, null);
    }

    public Integer getInt(String name, Integer defaultValue) {
        Object value = data.opt(name);
        return value instanceof Number ? Integer.valueOf(((Number) value).intValue()) : defaultValue;
    }

    /**
     * The real call sends each answer to the web side through its bridge; this stub only records
     * it for getResult and getAnswers.
     */
    public synchronized void resolve(JSObject data) {
        if (!done) {
            done = !keepAlive;
            resolved = true;
            result = data;
            answers.add(data);
        }
    }

    public synchronized void setKeepAlive(boolean keepAlive) {
        this.keepAlive = keepAlive;
    }

    public synchronized boolean isKeepAlive() {
        return keepAlive;
    }

    // Releasing ends a kept-alive call without error, even when it had no answer to give.
    public synchronized void release() {
        if (!done) {
            done = true;
            resolved = true;
        }
    }

    public synchronized List<JSObject> getAnswers() {
        return new ArrayList<>(answers);
    }

    public void resolve() {
        resolve(null);
    }

    public synchronized void reject(String message, String code, Exception ex) {
        if (!done) {
            done = true;
            resolved = false;
            errorMessage = message;
            errorCode = code;
            error = ex;
        }
    }

    public void reject(String message, String code) {
        reject(message, code, null);
    }

    public void reject(String message) {
        reject(message, null, null);
    }

    public synchronized boolean isDone() {
        return done;
    }

    public synchronized boolean isResolved() {
        return resolved;
    }

    public synchronized JSObject getResult() {
        return result;
    }

    public synchronized String getErrorMessage() {
        return errorMessage;
    }

    public synchronized String getErrorCode() {
        return errorCode;
    }

    public synchronized Exception getError() {
        return error;
    }
}
