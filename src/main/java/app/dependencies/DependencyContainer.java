/*
 * Looks up an object by its Class, using the raw Class type.
 */
package app.dependencies;

public interface DependencyContainer {
    Object get(Class type);
}
