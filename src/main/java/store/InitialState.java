/*
 * The one shared starting state: its version is fixed at -1, and nothing else can construct it.
 */
package store;

public final class InitialState extends DataFlow {
    public static final InitialState INSTANCE = new InitialState();

    private InitialState() {
        super(-1);
    }
}
