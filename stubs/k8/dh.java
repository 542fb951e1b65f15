// Stand-in for the vision library's per-library logger.
package k8;

public final class dh {
    private final String library;

    private dh(String library) {
        this.library = library;
    }

    public static dh d(String library) {
        return new dh(library);
    }
}
