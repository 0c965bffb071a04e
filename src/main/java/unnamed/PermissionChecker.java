/*
 * Asks for RECORD_AUDIO on behalf of an action and runs that action once the user grants it. One
 * shared instance holds at most one pending action, so a second check before the answer replaces
 * the first, which then never runs. The activity must pass its permission results to
 * onRequestPermissionsResult.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.function.BooleanSupplier;

public class PermissionChecker {
    private static final int REQUEST_CODE = 1001;
    private static PermissionChecker instance;
    // The action waiting for the permission, run once it is granted
    private BooleanSupplier pending;

    public static PermissionChecker getInstance() {
        if (instance == null) instance = new PermissionChecker();
        return instance;
    }

    // Returns false when RECORD_AUDIO is granted (the caller runs the action), else asks for it
    public boolean check(Context context, BooleanSupplier action) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        pending = action;
        ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_CODE);
        // true tells the caller not to run the action now; it may run later from
        // onRequestPermissionsResult.
        return true;
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || pending == null) return;
        BooleanSupplier action = pending;
        // Cleared before running, so the action runs at most once, even if it starts another
        // check.
        pending = null;
        // The action's boolean result is ignored; on a denial or an empty result, the action is
        // dropped.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) action.getAsBoolean();
    }
}
