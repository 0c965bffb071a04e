/*
 * Opens the system sound settings for a result, carrying a "mode" extra; the context must be an
 * Activity, because it is cast to one.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

public class ActivityLauncher {
    public static void start(Context context, int mode, int requestCode) {
        ((Activity) context).startActivityForResult(new Intent(Settings.ACTION_SOUND_SETTINGS).putExtra("mode", mode), requestCode);
    }
}
