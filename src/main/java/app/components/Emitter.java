/*
 * Builds a device-info object from whatever a DependencyContainer supplies.
 */
package app.components;

import app.dependencies.DependencyContainer;

public interface Emitter {
    Object createDeviceInfo(DependencyContainer container);
}
