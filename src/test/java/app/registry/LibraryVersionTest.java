/*
 * Checks that LibraryVersion compares by both name and version with matching hash codes, so equal
 * entries collapse to one in a set.
 */
package app.registry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryVersionTest {

    @Test
    public void equalNamesAndVersionsAreOneKeyInTheUserAgentSet() {
        LibraryVersion a = new LibraryVersion("fire-core", "20.0");
        assertEquals(a, new LibraryVersion("fire-core", "20.0"));
        assertEquals(a.hashCode(), new LibraryVersion("fire-core", "20.0").hashCode());
        assertNotEquals(a, new LibraryVersion("fire-core", "21.0"));
        // Also pins the application package name that Robolectric reports for this build.
        assertEquals("ec.mil.fae.chasqui.movil",
                RuntimeEnvironment.getApplication().getPackageName());
    }
}
