// Stand-in for the vision library's logged image formats.
package l8;

public enum d7_2 {
    BITMAP
}
