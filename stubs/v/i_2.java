// Stand-in for a library's logger: its tag and a message prefix.
package v;

public final class i_2 {
    public final String X;
    private final String prefix;

    public i_2(String tag, String prefix) {
        X = tag;
        this.prefix = prefix;
    }

    public String y(String message) {
        return prefix.concat(message);
    }
}
