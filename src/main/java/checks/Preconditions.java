/*
 * Null-safe equality through Objects.equals: two nulls are equal, and one null never equals a
 * non-null value.
 */
package checks;

import java.util.Objects;

public final class Preconditions {
    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
