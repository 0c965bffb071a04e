/*
 * Drives the equalizer screen with real touch events, then checks the views, MusicService's static
 * effects, EqSettings and stored preferences. Every test calls open() first, which grants
 * RECORD_AUDIO and waits for posted work. touch and drag turn a bar progress into a screen x, so
 * the bar works out the value itself. Band bars put level 0 at progress 15, and the effects get a
 * hundred times the shown level.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.AudioManager;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVisualizer;

import equalizer.eq.bass.booster.equalizer.R;
import wdtc.com.app.equalizer.service.MusicService;

@RunWith(RobolectricTestRunner.class)
public class EqualizerScreenTest extends AppTestBase {
    private void open() {
        open(true);
    }

    // Touches a bar at the place of the given progress
    private static void touch(View bar, int action, float fraction) {
        // x is the left padding plus the given share of the track between the paddings: fraction
        // 0.6 on a bar 220 wide with 10 padding on each side gives 10 + 200 × 0.6 = 130. y is the
        // bar's vertical middle.
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * fraction;
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same instant, and meta state is 0.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, bar.getHeight() / 2f, 0));
    }

    /**
     * Leaves the finger down with no ACTION_UP, so a test can check the state during a touch and
     * then end the touch itself.
     */
    private static void drag(SeekBar bar, int from, int to) {
        touch(bar, MotionEvent.ACTION_DOWN, (float) from / bar.getMax());
        touch(bar, MotionEvent.ACTION_MOVE, (float) to / bar.getMax());
    }

    private int color(int id) {
        return app.getColor(id);
    }

    @Test
    public void opensWithPresetTabsAndStoredLevels() {
        // Stored band2 -4 should show as progress 11 (-4 + 15), text "-4" and level -400. Bass 500
        // should turn the knob 157.5 degrees, half of its 315.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("band2", -4).putInt("bass_boost", 500).commit();
        open();
        assertEquals(10, fragment.tabLayout.getTabCount());
        assertEquals("Normal", fragment.tabLayout.getTabAt(0).getText().toString());
        assertEquals(11, fragment.bandSeekBars[2].getProgress());
        assertEquals("-4", fragment.eq3Val.getText().toString());
        assertEquals(-400, MusicService.equalizer.getBandLevel((short) 2));
        assertEquals(500, fragment.bassSeekBar.getProgress());
        assertEquals(157.5f, fragment.bassRotat.getDegree(), 0.01f);
        assertEquals(0f, fragment.virtRotat.getDegree(), 0.01f);
        // The volume bar mirrors the music stream: its max is the stream's max volume and its
        // progress is the current volume.
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), fragment.volumeSeekBar.getMax());
        assertEquals(audio.getStreamVolume(AudioManager.STREAM_MUSIC), fragment.volumeSeekBar.getProgress());
        assertEquals(View.VISIBLE, fragment.leftVisualizer.getVisibility());
        // The visualizer is expected to be enabled because open() granted RECORD_AUDIO.
        assertTrue(fragment.visualizer.getEnabled());
    }

    @Test
    public void bandDragShowsValueAppliesItAndSelectsUserTab() {
        open();
        SeekBar bar = fragment.bandSeekBars[0];
        // Going from 15 to 18 is level +3. It should show with its sign, reach the equalizer as
        // 300 and EqSettings as 3, and use the accent colour while the finger stays down.
        drag(bar, 15, 18);
        assertEquals("+3", fragment.eq1Val.getText().toString());
        assertEquals(color(R.color.colorAccent), fragment.eq1Val.getCurrentTextColor());
        assertEquals(300, MusicService.equalizer.getBandLevel((short) 0));
        assertEquals(3, EqSettings.getBandLevel(0));
        // The tabs are checked only after idle. A change of levels is expected to add an eleventh
        // "User" tab, select it and show the save icon.
        idle();
        assertEquals(11, fragment.tabLayout.getTabCount());
        assertEquals("User", fragment.tabLayout.getTabAt(fragment.tabLayout.getSelectedTabPosition()).getText().toString());
        assertEquals(View.VISIBLE, fragment.userPresetIcon.getVisibility());
        // Lifting the finger at the same point should turn the value text back to grey.
        touch(bar, MotionEvent.ACTION_UP, 18 / 30f);
        assertEquals(color(R.color.txt_default_gray), fragment.eq1Val.getCurrentTextColor());
    }

    @Test
    public void bassKnobSetsBassBoost() {
        open();
        View knob = fragment.bassRotat;
        // Straight up from the centre is half of the knob's 315 degrees
        long now = SystemClock.uptimeMillis();
        // y 1 is just under the top edge, so the touch lies straight above the centre. A down and
        // an up at the same point set the knob there.
        knob.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, knob.getWidth() / 2f, 1, 0));
        knob.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, knob.getWidth() / 2f, 1, 0));
        // Half the knob's range is expected to give 500 in both the effect and EqSettings, the
        // value text "7" and a visible tip layout.
        assertEquals(500, MusicService.bassBoost.getRoundedStrength());
        assertEquals(500, EqSettings.getBassBoost());
        assertEquals("7", fragment.volumeValue.getText().toString());
        assertEquals(View.VISIBLE, fragment.tipLayout.getVisibility());
    }

    @Test
    public void threeDBarSetsVirtualizer() {
        open();
        // Dragging the 3D bar to its end of 1000 should give full virtualizer strength, the value
        // text "15" and the 3D tip title.
        drag(fragment.virtSeekBar, 0, 1000);
        assertEquals(1000, MusicService.virtualizer.getRoundedStrength());
        assertEquals(1000, EqSettings.getVirtualizer());
        assertEquals("15", fragment.volumeValue.getText().toString());
        assertEquals("3D surround", fragment.tipTitle.getText().toString());
    }

    @Test
    public void volumeBarSetsVolumeAndSavesItForTheMode() {
        open();
        // Picking Music mode first makes the new volume save as that mode's volume, in
        // MusicService.musicModeVolume and under USER_MUSIC_MODE_MUSIC_VOLUME_KEY.
        fragment.musicLayout.performClick();
        SeekBar bar = fragment.volumeSeekBar;
        drag(bar, 0, 12);
        // The volume is expected to be applied and saved once the finger lifts at 12.
        touch(bar, MotionEvent.ACTION_UP, 12f / bar.getMax());
        assertEquals(12, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(12, MusicService.musicModeVolume);
        assertEquals(12, PreferenceManager.getDefaultSharedPreferences(app).getInt("USER_MUSIC_MODE_MUSIC_VOLUME_KEY", -1));
    }

    @Test
    public void effectSwitchTurnsControlsAndEffectsOffAndOn() {
        open();
        View effectSwitch = fragment.getView().findViewById(R.id.switch_effect);
        // One click should turn both the controls and the effects off, and the next click should
        // turn them back on. Each way, the checks sample one control and one effect.
        effectSwitch.performClick();
        assertFalse(fragment.bandSeekBars[0].isEnabled());
        assertFalse(fragment.bassRotat.isEnabled());
        assertFalse(MusicService.equalizer.getEnabled());
        assertFalse(MusicService.virtualizer.getEnabled());
        effectSwitch.performClick();
        assertTrue(fragment.virtSeekBar.isEnabled());
        assertTrue(MusicService.bassBoost.getEnabled());
    }

    @Test
    public void visualizerDataMovesBothMeters() {
        open();
        ShadowVisualizer visualizer = shadowOf(fragment.visualizer);
        // Only the first two waveform bytes are set, to -100 and 60. Returning 0 is
        // Visualizer.SUCCESS.
        visualizer.setSource(new ShadowVisualizer.VisualizerSource() {
            @Override
            public int getWaveForm(byte[] waveform) {
                waveform[0] = -100;
                waveform[1] = 60;
                return 0;
            }
        });
        visualizer.triggerDataCapture();
        // The left meter should show the size of byte 0 (100 from -100), and the right meter byte
        // 1.
        assertEquals(100, fragment.leftVisualizer.getLevel());
        assertEquals(60, fragment.rightVisualizer.getLevel());
    }

    @Test
    public void systemVolumeChangeMovesTheBar() {
        open();
        // Flag 0 changes the volume without showing system UI. The fragment only learns of the
        // change from the broadcast, which is sent here by its action string.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 4, 0);
        app.sendBroadcast(new Intent("android.media.VOLUME_CHANGED_ACTION"));
        // idle lets the receiver run before the bar and text are read.
        idle();
        assertEquals(4, fragment.volumeSeekBar.getProgress());
        assertEquals("4", fragment.volumeValue.getText().toString());
    }
}
