// Stand-in for the UI toolkit's fragment activity with its activity result registry.
package androidx.fragment.app;

import android.app.Activity;

import androidx.activity.result.ActivityResultRegistry;

public class FragmentActivity extends Activity {
    private final ActivityResultRegistry registry = new ActivityResultRegistry();

    public final ActivityResultRegistry getActivityResultRegistry() {
        return registry;
    }
}
