// Replacement for the EasyPermission library (com.zyq.easypermission), not the library itself: callbacks of one request.
package com.zyq.easypermission;

import java.util.List;

public class EasyPermissionResult {
    EasyPermission mRequest;

    /** All permissions of the request are granted. */
    public void onPermissionsAccess(int requestCode) {
    }

    /** Some permissions were refused; the system may still ask again. */
    public void onPermissionsDismiss(int requestCode, List<String> permissions) {
    }

    /**
     * Some permissions were refused with "don't ask again". Returning true means the caller handled
     * it; false lets the request offer the app settings screen when it was built to.
     */
    public boolean onDismissAsk(int requestCode, List<String> permissions) {
        return false;
    }

    protected boolean onDismissAsk(int requestCode, List<String> permissions, boolean dontAskAgain) {
        return dontAskAgain && onDismissAsk(requestCode, permissions);
    }

    /** The user agreed to open the app details screen to grant the permissions by hand. */
    public void openAppDetails() {
        goToAppSettings();
    }

    public void goToAppSettings() {
        if (mRequest != null) {
            mRequest.openSettings();
        }
    }
}
