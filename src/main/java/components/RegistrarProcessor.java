/*
 * Maps a Firebase ComponentRegistrar to a raw List that implementations build.
 */
package components;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

public interface RegistrarProcessor {
    List process(ComponentRegistrar componentRegistrar);
}
