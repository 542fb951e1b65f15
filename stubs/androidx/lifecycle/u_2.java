// Stand-in for the lifecycle library's observer marker.
package androidx.lifecycle;

public interface u_2 {
}
