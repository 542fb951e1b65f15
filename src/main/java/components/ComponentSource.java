/*
 * Creates one component, reading whatever it needs from the given ComponentContainer.
 */
package components;

import core.ComponentContainer;

public interface ComponentSource {
    Object create(ComponentContainer componentContainer);
}
