/*
 * Hosts the equalizer screen: it loads the settings, starts the effects service and adds the
 * fragment under the tag "eq" on a fresh start. It then passes permission results to
 * PermissionChecker and passes the result of request 1002 to that fragment.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import wdtc.com.app.equalizer.service.MusicService;

public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before startService and the fragment, so their reads of the settings find prefs
        // ready.
        EqSettings.init(this);
        startService(new Intent(this, MusicService.class));
        // On recreation the fragment manager restores the existing fragment, so adding it again
        // would create a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new EqualizerFragment(), "eq").commit();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this call, an action waiting in PermissionChecker would never run.
        PermissionChecker.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1002: back from the sound settings a mode's snackbar opened
        if (requestCode == 1002) {
            ((EqualizerFragment) getSupportFragmentManager().findFragmentByTag("eq")).onVolumeUpdated(EqSettings.getVolume());
        }
    }
}
