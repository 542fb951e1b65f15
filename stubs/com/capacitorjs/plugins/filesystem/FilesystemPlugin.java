// Stand-in for the filesystem plugin (issue 7 writes it in full): here only its progress report.
package com.capacitorjs.plugins.filesystem;

import com.getcapacitor.JSObject;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;

import java.util.ArrayList;
import java.util.List;

public class FilesystemPlugin extends Plugin {
    public final List<JSObject> progress = new ArrayList<>();

    public static void e(PluginCall call, FilesystemPlugin plugin, Integer bytes, Integer contentLength) {
        JSObject report = new JSObject();
        report.put("url", call.getString("url"));
        report.put("bytes", bytes);
        report.put("contentLength", contentLength);
        plugin.progress.add(report);
    }
}
