/*
 * Creates an Equalizer, BassBoost and Virtualizer at priority 0 on session 0 and publishes them
 * through static fields. EqSettings and the screen read those fields, along with the mode volumes
 * and preset name kept beside them. The effects exist only between onCreate and onDestroy, so
 * readers must check for null. START_STICKY asks the system to restart the service after it is
 * killed.
 */
package wdtc.com.app.equalizer.service;

import android.app.Service;
import android.content.Intent;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.audiofx.Virtualizer;
import android.os.IBinder;

import unnamed.EqSettings;

// Holds the effects on the output mix (session 0) while it runs
public class MusicService extends Service {
    public static String currentPresetName = "";
    public static int maxVolume;
    public static int normalModeVolume, musicModeVolume, outdoorModeVolume, meetingModeVolume, sleepModeVolume, muteModeVolume;
    public static Equalizer equalizer;
    public static BassBoost bassBoost;
    public static Virtualizer virtualizer;

    @Override
    public void onCreate() {
        super.onCreate();
        // A sticky restart comes without the activity, so the settings are read here too
        EqSettings.init(this);
        equalizer = new Equalizer(0, 0);
        bassBoost = new BassBoost(0, 0);
        virtualizer = new Virtualizer(0, 0);
        // Runs after all three effects exist, because the setters it calls use them.
        EqSettings.applyEffects();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        equalizer.release();
        bassBoost.release();
        virtualizer.release();
        // Cleared after release, so the EqSettings setters stop applying values to released
        // effects.
        equalizer = null;
        bassBoost = null;
        virtualizer = null;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
