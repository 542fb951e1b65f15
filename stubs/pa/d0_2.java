// Stand-in for the messaging library's wakeful intents: those still holding the device awake until their work completes.
package pa;

import android.content.Intent;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class d0_2 {
    public static final Set<Intent> a = ConcurrentHashMap.newKeySet();

    public static void b(Intent intent) {
        a.remove(intent);
    }
}
