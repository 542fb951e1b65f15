/*
 * Supplies component instances to a container, with the int type fixed at construction choosing
 * what create and apply do. For type 0, create gathers every LibraryVersion the container holds
 * and pairs them with one process-wide ComponentHolder in a VersionInfo. Types 12 to 14 read lazy
 * values from ExecutorsRegistrar, and other types return a shared default executor. process passes
 * a registrar's component list through unchanged.
 */
package app.registry;

import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;

import components.ComponentSource;
import components.LazyValue;
import components.QualifiedKey;
import components.RegistrarProcessor;

import config.Config;

import constants.Placeholder;

import core.ComponentContainer;

import executors.DefaultExecutor;

import function.Function;

import java.util.List;
import java.util.Set;

public final class ComponentFactory implements RegistrarProcessor, Function, ComponentSource {
    public final int type;

    /**
     * The Config argument is not read, so this constructor always yields type 7, the one type for
     * which apply returns the placeholder.
     */
    public ComponentFactory(Config config) {
        this.type = 7;
    }

    public ComponentFactory(int type) {
        this.type = type;
    }

    @Override
    public List process(ComponentRegistrar componentRegistrar) {
        return componentRegistrar.getComponents();
    }

    @Override
    public Object create(ComponentContainer componentContainer) {
        switch (this.type) {
            case 0: {
                Set set = componentContainer.setOf(QualifiedKey.of(LibraryVersion.class));
                // lazily created shared holder, double-checked under the class lock
                ComponentHolder holder = ComponentHolder.holder;
                // The second read inside the lock catches a holder that another thread published
                // in the meantime, so every VersionInfo shares one set.
                if (holder == null) {
                    synchronized (ComponentHolder.class) {
                        holder = ComponentHolder.holder;
                        if (holder == null) {
                            // Type 0 takes the constructor's default branch, so the holder's
                            // target is an empty HashSet, the type that VersionInfo.getUserAgent
                            // casts it to.
                            holder = new ComponentHolder(0);
                            ComponentHolder.holder = holder;
                        }
                    }
                }
                return new VersionInfo(set, holder);
            }
            case 12:
                return ExecutorsRegistrar.a.get();
            case 13:
                return ExecutorsRegistrar.c.get();
            case 14:
                return ExecutorsRegistrar.b.get();
            default: {
                // reading the field makes sure the registrar's executors are initialized
                LazyValue executor = ExecutorsRegistrar.a;
                return DefaultExecutor.INSTANCE;
            }
        }
    }

    @Override
    public Object apply(Object obj) {
        switch (this.type) {
            case 7:
                return Placeholder.INSTANCE;
            default:
                return null;
        }
    }
}
