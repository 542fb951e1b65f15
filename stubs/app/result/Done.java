// Stand-in for the UI toolkit's "no value" result that callbacks return.
package app.result;

public final class Done {
    public static final Done INSTANCE = new Done();
}
