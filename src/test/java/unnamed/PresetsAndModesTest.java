/*
 * Tests preset tabs, sound modes, the RECORD_AUDIO request flow, the mode snackbar, the help
 * toast, and saving, renaming and deleting user presets. Each test opens the app through
 * open(granted, user). Dialogs and the snackbar are reached through Robolectric: the latest
 * AlertDialog, whose view is the name field, and the root view's last child. PresetStore holds ten
 * presets when no user preset is saved, one tab each, and index 10 is taken by "User" or a saved
 * preset.
 */
package unnamed;

import static android.Manifest.permission.RECORD_AUDIO;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import equalizer.eq.bass.booster.equalizer.R;
import wdtc.com.app.equalizer.service.MusicService;

@RunWith(RobolectricTestRunner.class)
public class PresetsAndModesTest extends AppTestBase {
    private TabLayout tabs;

    // user: "User" is the stored preset
    private void open(boolean granted, boolean user) {
        // This must be stored before open(granted), since the fragment reads it while starting.
        // With "User" stored, the screen opens with eleven tabs.
        if (user) PreferenceManager.getDefaultSharedPreferences(app).edit().putString("preset", "User").commit();
        open(granted);
        tabs = fragment.tabLayout;
    }

    private String selectedTab() {
        return tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString();
    }

    // The snackbar, the root's last child: message, action
    private TextView snackbar(int child) {
        ViewGroup root = (ViewGroup) fragment.rootView;
        // Assumes the snackbar was the last view added to rootView; the casts fail if another view
        // came after it.
        return (TextView) ((ViewGroup) root.getChildAt(root.getChildCount() - 1)).getChildAt(child);
    }

    private static EditText input() {
        // Works only while the latest dialog's custom view is the EditText itself.
        return (EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
    }

    private static void answer(String name) {
        input().setText(name);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // idle lets work posted by the positive button, such as tab changes, finish before the
        // asserts.
        idle();
    }

    // The system's answer to the permission request
    private void reply(int result) {
        // Robolectric records a permission request as an activity started for result. Taking it
        // here removes it from the queue and gives the intent the reply must match, so a request
        // must be pending before each reply.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        Intent data = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, new String[]{RECORD_AUDIO})
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{result});
        // Delivering the result with the request's own intent routes it to the activity's
        // permission callback, with RECORD_AUDIO paired to the given result.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, data);
    }

    private void edit(int item) {
        fragment.editIcon.performClick();
        // Item 0 of the edit list renames and item 1 deletes, as the edit test uses them.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        idle();
    }

    @Test
    public void presetTabSetsItsLevelsAndDropsUserTab() {
        open(true, true);
        assertEquals(11, tabs.getTabCount());
        // Tab 5 is "Heavy Metal". Its levels 4, 1, 9, 3, 0 should show as progress 19, 16, 24, 18,
        // 15 and reach the equalizer as 400, 100, 900, 300, 0.
        tabs.getTabAt(5).select();
        int[] levels = {4, 1, 9, 3, 0};
        for (int i = 0; i < 5; i++) {
            assertEquals(levels[i] + 15, fragment.bandSeekBars[i].getProgress());
            assertEquals(levels[i] * 100, MusicService.equalizer.getBandLevel((short) i));
        }
        assertEquals("Heavy Metal", PrefsUtil.get(app, "preset", ""));
        // Choosing a built-in preset should drop the "User" tab, leaving 10.
        assertEquals(10, tabs.getTabCount());
    }

    @Test
    public void modeTapAppliesItAndTappingAgainCancelsAll() {
        open(true, false);
        fragment.musicLayout.performClick();
        // A mode tap should set the music stream to that mode's volume, colour the mode's label
        // and name the mode in the snackbar. A second tap on the same mode should turn all modes
        // off.
        assertEquals(MusicService.musicModeVolume, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(app.getColor(R.color.colorAccent), fragment.tvMusic.getCurrentTextColor());
        assertEquals("Sound mode: Music", snackbar(0).getText().toString());
        fragment.musicLayout.performClick();
        assertEquals(app.getColor(R.color.a_white), fragment.tvMusic.getCurrentTextColor());
        assertEquals("Sound mode: all modes off", snackbar(0).getText().toString());
    }

    @Test
    public void modeTapWithoutPermissionAppliesOnlyOnceGranted() {
        open(false, false);
        fragment.sleepLayout.performClick();
        // Without the permission, the tap only requests RECORD_AUDIO.
        assertEquals(RECORD_AUDIO, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        reply(PackageManager.PERMISSION_DENIED);
        // A denial leaves currentMode at -1, meaning no mode.
        assertEquals(-1, fragment.currentMode);
        fragment.sleepLayout.performClick();
        // The second tap made a fresh request for reply to take. Granting in the shadow first
        // keeps the app's own permission state in line with the granted reply.
        shadowOf(app).grantPermissions(RECORD_AUDIO);
        reply(PackageManager.PERMISSION_GRANTED);
        // Only now should sleep mode, index 4, apply, along with its volume.
        assertEquals(4, fragment.currentMode);
        assertEquals(MusicService.sleepModeVolume, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void snackbarSettingsOpensSoundSettingsForVolume() {
        open(true, false);
        // Meeting mode's snackbar action should open sound settings for result, with request code
        // 1002 and mode 3 in the intent.
        fragment.meetingLayout.performClick();
        snackbar(1).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_SOUND_SETTINGS, started.intent.getAction());
        assertEquals(3, started.intent.getIntExtra("mode", -1));
        assertEquals(1002, started.requestCode);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 1, 0);
        // Setting the volume directly sends no broadcast, so the bar keeps its old value until the
        // settings screen returns.
        assertNotEquals(1, fragment.volumeSeekBar.getProgress());
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);
        // The returned result, even with null data, should make the fragment read the stream
        // volume again.
        assertEquals(1, fragment.volumeSeekBar.getProgress());
    }

    @Test
    public void helpIconShowsCentredLongTip() {
        open(true, false);
        fragment.questionIcon.performClick();
        Toast toast = ShadowToast.getLatestToast();
        assertEquals(app.getString(R.string.eq_tip), ShadowToast.getTextOfLatestToast());
        assertEquals(Gravity.CENTER, toast.getGravity());
        assertEquals(Toast.LENGTH_LONG, toast.getDuration());
    }

    @Test
    public void savingAsksNameAndOnlyANameAddsSelectedTab() {
        open(true, true);
        fragment.userPresetIcon.performClick();
        // A name of only spaces should save nothing, so the store keeps its ten presets.
        answer("  ");
        assertEquals(10, new PresetStore(app).getPresets().size());
        fragment.userPresetIcon.performClick();
        answer("Mine");
        // Saving "Mine" should leave 11 tabs with "Mine" selected, so the "User" tab it came from
        // is not kept beside it.
        assertEquals(11, tabs.getTabCount());
        assertEquals("Mine", selectedTab());
    }

    @Test
    public void editRenamesKeepingTabOrDeletesToUser() {
        // Saved before open, so the fragment shows "Mine" as tab 10.
        new PresetStore(app).add("Mine", new int[]{1, 2, 3, 4, 5});
        open(true, false);
        tabs.getTabAt(10).select();
        edit(0);
        // The rename dialog starts filled with the current name.
        assertEquals("Mine", input().getText().toString());
        // An empty name should leave the preset and its tab unchanged.
        answer("");
        assertEquals("Mine", tabs.getTabAt(10).getText().toString());
        edit(0);
        answer("Yours");
        assertEquals("Yours", selectedTab());
        // Deleting should select "User" (11 tabs again) and leave the store with ten presets.
        edit(1);
        assertEquals(11, tabs.getTabCount());
        assertEquals("User", selectedTab());
        assertEquals(10, new PresetStore(app).getPresets().size());
    }
}
