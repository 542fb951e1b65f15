// Stand-in for the vision library's logged image sources.
package l8;

public enum y6 {
    BITMAP
}
