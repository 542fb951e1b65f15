// Stand-in for the activity library's registry of pending activity results, one per activity.
package androidx.activity.result;

/**
 * This registry is empty here, with no register or launch, unlike the activity library's abstract
 * registry.
 */
public class ActivityResultRegistry {
}
