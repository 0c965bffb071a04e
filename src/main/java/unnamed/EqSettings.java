/*
 * Keeps the equalizer's sound settings in the default SharedPreferences and mirrors them into
 * MusicService's static fields and effects. init must run before any other call, because every
 * getter and setter uses the prefs and AudioManager it sets; both MainActivity and MusicService
 * call it. Setters always save first and then apply the value to an effect only if MusicService
 * holds one at that moment, so settings changed while the service is down take effect when its
 * onCreate runs applyEffects. Modes pair a number 0..5 with a stored volume per mode, and -1 means
 * no mode.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.preference.PreferenceManager;

import wdtc.com.app.equalizer.service.MusicService;

// The stored sound settings; each setter saves and, while MusicService holds the effects, applies
public class EqSettings {
    private static SharedPreferences prefs;
    private static AudioManager audioManager;
    /**
     * Kept in memory and in prefs under "mode"; getCurrentMode reads only this copy.
     */
    private static int mode = -1;

    public static void init(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Default mode volumes are fractions of this maximum, using integer division: with a
        // maximum of 15 they are normal 7, music 10, outdoor 15, meeting 5 and sleep 3.
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        MusicService.maxVolume = max;
        MusicService.normalModeVolume = prefs.getInt("USER_NORMAL_MODE_MUSIC_VOLUME_KEY", max / 2);
        MusicService.musicModeVolume = prefs.getInt("USER_MUSIC_MODE_MUSIC_VOLUME_KEY", max * 2 / 3);
        MusicService.outdoorModeVolume = prefs.getInt("USER_OUTDOOR_MODE_MUSIC_VOLUME_KEY", max);
        MusicService.meetingModeVolume = prefs.getInt("USER_MEETING_MODE_MUSIC_VOLUME_KEY", max / 3);
        MusicService.sleepModeVolume = prefs.getInt("USER_SLEEP_MODE_MUSIC_VOLUME_KEY", max / 5);
        MusicService.muteModeVolume = prefs.getInt("USER_MUTE_MODE_MUSIC_VOLUME_KEY", 0);
        // Loaded into MusicService so the screen can reselect the preset; it is written back only
        // by notifyPresetChanged(true).
        MusicService.currentPresetName = prefs.getString("preset", "");
        mode = prefs.getInt("mode", -1);
    }

    // Applies every stored setting to the effects MusicService has just made
    public static void applyEffects() {
        // Each setter re-saves the value just read, so prefs stay unchanged while the values are
        // pushed to the new effects.
        for (int i = 0; i < 5; i++) setBandLevel(i, getBandLevel(i));
        setBassBoost(getBassBoost());
        setVirtualizer(getVirtualizer());
        setEffectEnabled(isEffectEnabled());
    }

    public static int getBassBoost() { return prefs.getInt("bass_boost", 0); }
    public static void setBassBoost(int strength) {
        prefs.edit().putInt("bass_boost", strength).apply();
        if (MusicService.bassBoost != null) MusicService.bassBoost.setStrength((short) strength);
    }

    public static int getVirtualizer() { return prefs.getInt("virtualizer", 0); }
    public static void setVirtualizer(int strength) {
        prefs.edit().putInt("virtualizer", strength).apply();
        if (MusicService.virtualizer != null) MusicService.virtualizer.setStrength((short) strength);
    }

    // Band levels are dB (-15..15); the Equalizer takes millibels
    public static int getBandLevel(int band) { return prefs.getInt("band" + band, 0); }
    /**
     * The band index runs 0..4, as in applyEffects; for example, level -7 is saved as -7 and sent
     * as -700 millibels.
     */
    public static void setBandLevel(int band, int level) {
        prefs.edit().putInt("band" + band, level).apply();
        if (MusicService.equalizer != null) MusicService.equalizer.setBandLevel((short) band, (short) (level * 100));
    }

    public static boolean isEffectEnabled() { return prefs.getBoolean("effect_enabled", true); }
    public static void setEffectEnabled(boolean enabled) {
        prefs.edit().putBoolean("effect_enabled", enabled).apply();
        // Only the equalizer is null-checked, because MusicService creates and clears all three
        // effects together.
        if (MusicService.equalizer != null) {
            MusicService.equalizer.setEnabled(enabled);
            MusicService.bassBoost.setEnabled(enabled);
            MusicService.virtualizer.setEnabled(enabled);
        }
    }

    /**
     * Reads the live stream volume, not a stored value; it needs the AudioManager set by init.
     */
    public static int getVolume() { return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC); }
    /**
     * Flags 0 change the volume without showing the system volume UI or playing a sound.
     */
    public static void setVolume(int volume) { audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0); }

    public static int getCurrentMode() { return mode; }
    public static void applyNormalMode() { applyMode(0, MusicService.normalModeVolume); }
    public static void applyMusicMode() { applyMode(1, MusicService.musicModeVolume); }
    public static void applyOutdoorMode() { applyMode(2, MusicService.outdoorModeVolume); }
    public static void applyMeetingMode() { applyMode(3, MusicService.meetingModeVolume); }
    public static void applySleepMode() { applyMode(4, MusicService.sleepModeVolume); }
    public static void applyMuteMode() { applyMode(5, MusicService.muteModeVolume); }

    /**
     * newMode is 0..5, in the order of the apply methods above; the mode's stored volume goes to
     * the music stream.
     */
    private static void applyMode(int newMode, int volume) {
        mode = newMode;
        prefs.edit().putInt("mode", newMode).apply();
        setVolume(volume);
    }

    public static void resetMode(boolean save) {
        // With save false only the in-memory mode is cleared, so the stored mode comes back at the
        // next init.
        mode = -1;
        if (save) prefs.edit().putInt("mode", -1).apply();
    }

    public static void notifyPresetChanged(boolean save) {
        // Saves whatever MusicService.currentPresetName holds now, so that field must be updated
        // before this call; save false does nothing.
        if (save) prefs.edit().putString("preset", MusicService.currentPresetName).apply();
    }
}
