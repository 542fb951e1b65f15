// Stand-in for the component library's container: the set of registered components of a key.
package c6;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import x9.r_2;

public final class b_2 {
    private final Map<r_2, Set> registered;

    public b_2(Map<r_2, Set> registered) {
        this.registered = registered;
    }

    public Set d(r_2 key) {
        return registered.getOrDefault(key, Collections.emptySet());
    }
}
