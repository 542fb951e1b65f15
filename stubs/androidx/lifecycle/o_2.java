// Stand-in for the lifecycle library's lifecycle events.
package androidx.lifecycle;

public enum o_2 {
    ON_DESTROY
}
