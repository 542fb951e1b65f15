/*
 * Supplies an object on demand through a single untyped get method.
 */
package inject;

public interface ContextSupplier {
    Object get();
}
