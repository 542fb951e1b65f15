/*
 * Replays a script of bridge calls, biometric prompt answers, clock advances and scanner sessions
 * against one MainActivity, printing a transcript line for each event. Plugin calls are kept in
 * parallel lists indexed by their order. That lets later lines refer to earlier results, and it
 * lets each call's new answers be printed exactly once after every script line.
 */
package ec.mil.fae.chasqui.movil;

import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Looper;

import androidkeystore.AndroidKeyStoreProvider;

import barcode.ui.ScannerRun;

import com.getcapacitor.JSObject;
import com.getcapacitor.PluginCall;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.Security;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBiometricPrompt;

/**
 * The app's start: runs MainActivity under Robolectric and sends the calls of the file named by
 * -Dcalls through its bridge, one JSON line each, printing what each resolved or rejected (a call
 * kept alive: each answer, then "released").
 * A line is {"plugin": P, "method": M, "data": {...}}, {"prompt": "success"}, {"prompt": CODE}
 * (answers the open fingerprint prompt), {"wait": SECONDS} (time passes on the main looper) or
 * {"scanner": IMAGE, "steps": [...], "camera": false, "scanButton": LABEL} (opens the scanner screen
 * on the image, see ScannerRun). A data value "$N.key" stands for the key of what call N (counted
 * from 0) resolved.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void run() throws Exception {
        // The keystore provider is registered before the activity is set up, so it is already
        // present when the app starts.
        Security.addProvider(new AndroidKeyStoreProvider());
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        List<String> names = new ArrayList<>();
        List<PluginCall> calls = new ArrayList<>();
        // calls holds the calls still being watched, and each entry is nulled once its call is
        // done. all keeps every call, so $N references still resolve after a call ends. names and
        // shown run in step with both lists.
        List<PluginCall> all = new ArrayList<>();
        List<Integer> shown = new ArrayList<>();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
            if (line.isBlank()) {
                continue;
            }
            JSONObject in = new JSONObject(line);
            if (in.has("prompt")) {
                if ("success".equals(in.get("prompt"))) {
                    ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
                } else {
                    // Any other prompt value is an error code handed to the current session, with
                    // "error CODE" as its message.
                    ShadowBiometricPrompt.authenticateCurrentSessionWithError(in.getInt("prompt"), "error " + in.get("prompt"));
                }
            } else if (in.has("wait")) {
                // Advancing the main looper's clock runs delayed work, after which the clipboard's
                // first item, or "empty", is printed.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(in.getLong("wait")));
                ClipData clip = activity.getSystemService(ClipboardManager.class).getPrimaryClip();
                System.out.println("waited " + in.getLong("wait") + " s, clipboard: "
                        + (clip == null || clip.getItemCount() == 0 ? "empty" : clip.getItemAt(0).getText()));
            } else if (in.has("scanner")) {
                // Steps default to none, which just opens the screen and reports it.
                String[] steps = new String[in.has("steps") ? in.getJSONArray("steps").length() : 0];
                for (int i = 0; i < steps.length; i++) {
                    steps[i] = in.getJSONArray("steps").getString(i);
                }
                // On a scanner line, camera defaults to granted, and the image and the label
                // default to null.
                System.out.println("scanner " + ScannerRun.run(ScannerRun.open(in.optString("scanner", null),
                        in.optBoolean("camera", true), in.optString("scanButton", null)), steps));
            } else {
                JSObject data = new JSObject(in.has("data") ? in.getJSONObject("data").toString() : "{}");
                // Keys are walked over a copy of the key set, so replacing values cannot disturb
                // the iteration.
                for (String key : new ArrayList<>(data.keySet())) {
                    String value = data.optString(key);
                    if (value.startsWith("$")) {
                        // Splitting only at the first dot leaves the rest as the key: "$0.dato"
                        // reads dato from the result of call 0. Only plugin calls are counted, not
                        // prompt, wait or scanner lines.
                        String[] ref = value.substring(1).split("\\.", 2);
                        data.put(key, all.get(Integer.parseInt(ref[0])).getResult().get(ref[1]));
                    }
                }
                names.add(in.getString("plugin") + "." + in.getString("method"));
                // all gets the same call, and shown starts it at 0 answers printed.
                calls.add(activity.getBridge().call(in.getString("plugin"), in.getString("method"), data));
                all.add(calls.get(calls.size() - 1));
                shown.add(0);
            }
            // Idling after each line lets the work posted by a call or a prompt run before the
            // answers are read.
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < calls.size(); i++) {
                PluginCall call = calls.get(i);
                if (call == null) {
                    continue;
                }
                List<JSObject> answers = call.getAnswers();
                // Only answers past the count already shown are printed, so each of a kept-alive
                // call's repeated answers appears once.
                for (JSObject answer : answers.subList(shown.get(i), answers.size())) {
                    System.out.println(names.get(i) + " resolved " + answer);
                }
                shown.set(i, answers.size());
                // A done call is printed as rejected with its code and message, or as released
                // when it was kept alive.
                if (call.isDone()) {
                    if (!call.isResolved()) {
                        System.out.println(names.get(i) + " rejected " + call.getErrorCode() + ": " + call.getErrorMessage());
                    } else if (call.isKeepAlive()) {
                        System.out.println(names.get(i) + " released");
                    }
                    // Nulling the entry stops further printing for that call, while all still
                    // holds it for references.
                    calls.set(i, null);
                }
            }
        }
    }
}
