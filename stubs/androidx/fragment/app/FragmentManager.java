// Stand-in for the UI toolkit's fragment manager: its active fragments and the queue of launched IntentSender requests.
package androidx.fragment.app;

import java.util.ArrayDeque;
import java.util.HashMap;

public class FragmentManager {
    public final ArrayDeque<u0_2> mLaunchedFragments = new ArrayDeque<>();
    public final FragmentStore mFragmentStore = new FragmentStore();

    public static final class FragmentStore {
        public final HashMap<String, Fragment> mActive = new HashMap<>();

        public Fragment findFragmentByWho(String who) {
            // Only direct entries are searched here, while the library's store also searches each
            // active fragment's child fragments.
            return mActive.get(who);
        }
    }
}
