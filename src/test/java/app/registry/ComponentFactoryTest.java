/*
 * Checks a factory that switches on an integer type code. Code 0 builds a version-info object
 * whose user agent joins the registered library versions, and codes 3, 12, 13 and 14 return shared
 * executor instances. A factory built from a config maps to a placeholder. The user agent also
 * reads a static set held on ComponentHolder, so the test that touches it clears it before and
 * after.
 */
package app.registry;

import static org.junit.Assert.*;

import com.google.firebase.concurrent.ExecutorsRegistrar;

import config.Config;
import constants.Placeholder;
import core.ComponentContainer;
import executors.DefaultExecutor;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

public class ComponentFactoryTest {

    @Test
    public void userAgentIsTheLibrariesThenTheSharedHoldersVersions() {
        Set<LibraryVersion> libraries = new LinkedHashSet<>(Arrays.asList(new LibraryVersion("a", "1"), new LibraryVersion("b", "2")));
        // A container that answers only LibraryVersion lookups. The insertion-ordered set fixes
        // the order of the user agent.
        ComponentContainer container = key -> key.type == LibraryVersion.class ? libraries : Collections.emptySet();
        VersionInfo info = (VersionInfo) new ComponentFactory(0).create(container);
        // The static holder's target is one set shared by every instance. Clearing it first drops
        // entries that other tests left behind.
        Set<LibraryVersion> registered = (Set<LibraryVersion>) ComponentHolder.holder.target;
        registered.clear();
        assertEquals("a/1 b/2", info.getUserAgent());
        // The user agent is rebuilt on each call, so a version added to the shared set after
        // creation shows up as c/3.
        registered.add(new LibraryVersion("c", "3"));
        assertEquals("a/1 b/2 c/3", info.getUserAgent());
        // Every created VersionInfo references the same static holder.
        assertSame(info.holder, ((VersionInfo) new ComponentFactory(0).create(container)).holder);
        // Cleared again so the added entry does not leak into later tests.
        registered.clear();
    }

    @Test
    public void typesPickExecutorsComponentsAndThePlaceholder() {
        assertSame(ExecutorsRegistrar.a.get(), new ComponentFactory(12).create(null));
        assertSame(ExecutorsRegistrar.c.get(), new ComponentFactory(13).create(null));
        assertSame(ExecutorsRegistrar.b.get(), new ComponentFactory(14).create(null));
        assertSame(DefaultExecutor.INSTANCE, new ComponentFactory(3).create(null));
        List components = Arrays.asList("x", "y");
        // process returns the supplier's list itself, not a copy.
        assertSame(components, new ComponentFactory(0).process(() -> components));
        assertSame(Placeholder.INSTANCE, new ComponentFactory(new Config()).apply(null));
        // apply yields null for a factory built from a type code rather than from a config.
        assertNull(new ComponentFactory(12).apply(null));
    }
}
