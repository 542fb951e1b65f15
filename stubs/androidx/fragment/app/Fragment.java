// Stand-in for the UI toolkit's fragment: its id, its host and its activity result callback.
package androidx.fragment.app;

import android.content.Intent;

import java.util.UUID;

public class Fragment {
    public final String mWho = UUID.randomUUID().toString();
    public g0_2 mHost;

    public final FragmentActivity requireActivity() {
        FragmentActivity activity = mHost == null ? null : mHost.a0;
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
