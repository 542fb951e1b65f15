/*
 * A key identified by its name, which is fixed at construction.
 */
package keys;

public class DataKey {
    public final String name;

    public DataKey(String name) {
        this.name = name;
    }
}
