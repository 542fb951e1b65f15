// Stand-in for the UI toolkit's permission state: whether the permission is granted now.
package app.ui.permission;

public interface PermissionCallback {
    boolean isGranted();
}
