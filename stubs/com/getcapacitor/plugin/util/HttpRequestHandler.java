// Stand-in for the hybrid host's HTTP helper: its download progress callback.
package com.getcapacitor.plugin.util;

public final class HttpRequestHandler {
    public interface ProgressEmitter {
        void emit(Integer bytes, Integer contentLength);
    }
}
