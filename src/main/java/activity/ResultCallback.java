/*
 * Receives an activity result as a plain Object, leaving the cast to implementers.
 */
package activity;

public interface ResultCallback {
    void onActivityResult(Object result);
}
