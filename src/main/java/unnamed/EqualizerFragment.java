/*
 * Builds the equalizer screen: five band readouts, bass-boost and 3D knobs with matching seek
 * bars, a volume bar, a tab row of stored presets and six sound-mode tiles. Every control change
 * is written into EqSettings, and volume and preset names are also written into static fields of
 * MusicService. A floating tip shows the level being changed and is hidden two seconds after the
 * last change by a Handler message with what 0. onCreateView sets things up in a fixed order:
 * views are found, stored levels and the mode are restored, and only then are listeners attached,
 * so restoring values does not feed back into EqSettings.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import equalizer.eq.bass.booster.equalizer.R;
import wdtc.com.app.equalizer.ArcProgressView;
import wdtc.com.app.equalizer.RotatView;
import wdtc.com.app.equalizer.service.MusicService;
import wdtc.com.app.equalizer.view.LeftVisualizerView;
import wdtc.com.app.equalizer.view.RightVisualizerView;

import wetc.mylibrary.snackbar.AppSnackbar;

public class EqualizerFragment extends EqBaseFragment {
    /**
     * Static, so it is shared by every instance of the fragment; once setMode clears it, it stays
     * false for the rest of the process.
     */
    public static boolean firstVolumeNudge = true;
    public LeftVisualizerView leftVisualizer;
    public RightVisualizerView rightVisualizer;
    /**
     * Mode tiles in mode-number order: 0 normal, 1 music, 2 outdoor, 3 meeting, 4 sleep, 5 mute.
     */
    public ImageView normalIcon, musicIcon, outdoorIcon, meetingIcon, sleepIcon, muteIcon;
    public ImageView builtInPresetIcon, questionIcon, editIcon;
    /**
     * Indexed by mode number, in the same order as modeLabels, normalIconRes and activeIconRes, so
     * one index selects the matching icon, label and drawable in updateModeIcons.
     */
    public ImageView[] modeIcons;
    public TextView eq1Val, eq2Val, eq3Val, eq4Val, eq5Val;
    /**
     * Indexed by band number, the same index onBandChanged, onBandReleased and restoreLevels use.
     */
    public TextView[] bandValues;
    public SeekBar bassSeekBar, virtSeekBar, volumeSeekBar;
    public TextView bassVal, d3Val, bassFlag, d3Flag, tvNormal, tvMusic, tvOutdoor, tvMute, tvMeeting, tvSleep;
    public TextView[] modeLabels;
    public TextView volumeValue;
    public TabLayout tabLayout;
    public TabLayout.OnTabSelectedListener tabSelectedListener;
    /**
     * Set to true while the user preset is shown and to false once a stored preset is chosen;
     * onTabSelected removes the trailing user tab only when this is false.
     */
    public boolean tabSelectLocked = false;

    /**
     * -1 means no sound mode is active; 0 to 5 match the mode tiles. The volume listener uses it
     * to pick which per-mode volume to store.
     */
    public int currentMode = -1;
    public final int initialMode = 0;

    public RelativeLayout normalLayout;
    public View musicLayout, outdoorLayout, meetingLayout, sleepLayout, muteLayout, rootView;
    public String musicVolumeLabel, megabassVolumeLabel, threeDVolumeLabel;

    /**
     * Unselected and selected drawables per mode, in the same order as modeIcons.
     */
    public int[] normalIconRes;
    public int[] activeIconRes;
    public TextView visualizerTip;
    public Handler handler;
    /**
     * Delay in milliseconds between the last scheduleTipHide call and the hide message.
     */
    public long hideDelayMs = 2000L;
    /**
     * Passed to the snackbar in showAroundSoundTip as its display duration.
     */
    public Short tipDuration = (short) 2000;
    public Short tipDurationLong = (short) 5000;
    public RelativeLayout tipLayout;
    public TextView tipTitle;
    public PresetDialog presetDialog;

    /**
     * Shared by the bass, 3D and volume bars: true only between a touch start and a touch stop on
     * one of them.
     */
    public boolean seekTracking = false;
    public RotatView bassRotat, virtRotat;
    public ArcProgressView bassBgArc, bassArc, virtBgArc, virtArc;
    public RotatView.OnChangeListener bassListener, virtListener;
    public SeekBar.OnSeekBarChangeListener volumeListener, virtSeekListener, bassSeekListener;


    /**
     * Knob listeners and the hide handler are created here, before any view exists; the listeners
     * only touch views when they fire, which happens after bindListeners attaches them.
     */
    public EqualizerFragment() {
        bassListener = new RotatView.OnChangeListener() {
            @Override
            public void onRotating(float degree) {

            }

            @Override
            public void onRotateEnd(float degree) {
                // The knob spans 315 degrees for a 0..1000 strength range
                int currentProgress = (int) (degree * 1000 / 315);
                // The arc copies the knob's own getDegree() rather than the degree passed in, so the
                // two always draw at the same angle.
                bassArc.setDegree(bassRotat.getDegree());
                // The effect change is signalled before the new strength is stored.
                EqualizerFragment.this.onEffectChanged();
                EqSettings.setBassBoost(currentProgress);
                // The tip shows strength on a 0..15 scale using integer division: a strength of
                // 1000 shows 15, 500 shows 7 (7500 / 1000).
                int tipValue = currentProgress * 15 / 1000;
                showLevelTip(1, tipValue);
            }
        };

        virtListener = new RotatView.OnChangeListener() {
            @Override
            public void onRotating(float degree) {

            }

            @Override
            public void onRotateEnd(float degree) {
                // Same mapping as the bass knob: 315 degrees is 1000, so 157.5 degrees gives 500.
                int currentProgress = (int) (degree * 1000 / 315);
                virtArc.setDegree(virtRotat.getDegree());
                EqualizerFragment.this.onEffectChanged();
                EqSettings.setVirtualizer(currentProgress);
                int tipValue = currentProgress * 15 / 1000;
                // Type 2 makes the tip use the 3D label.
                showLevelTip(2, tipValue);
            }
        };

        // The no-argument Handler constructor binds to the looper of the thread that builds the
        // fragment, so hideTipLayout runs on that thread.
        handler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                super.handleMessage(message);
                // what 0 is the only message scheduleTipHide sends.
                if (message.what == 0) {
                    hideTipLayout();
                }
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        // The view is inflated but not attached; the container supplies only layout parameters.
        View root = inflater.inflate(R.layout.eq_fragment_eq_0, group, false);
        // Order matters: bindViews adds the tabs and finds the views, initModeResources restores
        // values into those views, and bindListeners runs last, so the restore writes no values
        // back and triggers no tab callbacks.
        initData();
        bindViews(root);
        bindEqViews(root);
        loadLabels();
        initModeResources();
        bindListeners();
        return root;
    }

    private void bindViews(View root) {
        tabLayout = root.findViewById(R.id.tabs);
        // A zero-height indicator hides the selected-tab underline, so tab text color alone marks
        // the selection.
        tabLayout.setSelectedTabIndicatorHeight(0);
        // Tabs are added before the tab listener exists, so the automatic selection of the first
        // added tab does not set the preset name or notify EqSettings.
        populateTabs();
        leftVisualizer = root.findViewById(R.id.leftVisualizer);
        rightVisualizer = root.findViewById(R.id.rightVisualizer);
        visualizerTip = root.findViewById(R.id.visualizer_tip);
        eq1Val = root.findViewById(R.id.eq1_val);
        eq2Val = root.findViewById(R.id.eq2_val);
        eq3Val = root.findViewById(R.id.eq3_val);
        eq4Val = root.findViewById(R.id.eq4_val);
        eq5Val = root.findViewById(R.id.eq5_val);
        // Band readouts in band order, used by index.
        bandValues = new TextView[]{eq1Val, eq2Val, eq3Val, eq4Val, eq5Val};
        bassSeekBar = root.findViewById(R.id.seekbar_bass);
        virtSeekBar = root.findViewById(R.id.seekbar_3d);
        bassVal = root.findViewById(R.id.bass_val);
        d3Val = root.findViewById(R.id.d3_val);
        bassFlag = root.findViewById(R.id.bass_flag);
        d3Flag = root.findViewById(R.id.d3_flag);
        volumeSeekBar = root.findViewById(R.id.seekbar_balance);
        questionIcon = root.findViewById(R.id.iv_question);
        builtInPresetIcon = root.findViewById(R.id.iv_zhuan);
        volumeValue = root.findViewById(R.id.volume_value);
        tipTitle = root.findViewById(R.id.tip_title);
        tipLayout = root.findViewById(R.id.tip_layout);
        normalLayout = root.findViewById(R.id.nomal_layout);
        musicLayout = root.findViewById(R.id.music_layout);
        outdoorLayout = root.findViewById(R.id.ourdor_layout);
        meetingLayout = root.findViewById(R.id.metting_layout);
        sleepLayout = root.findViewById(R.id.sleep_layout);
        muteLayout = root.findViewById(R.id.mute_layout);
        rootView = root.findViewById(R.id.root_view);
        editIcon = root.findViewById(R.id.iv_edit);
        normalIcon = root.findViewById(R.id.iv_user);
        musicIcon = root.findViewById(R.id.iv_music);
        outdoorIcon = root.findViewById(R.id.iv_sceen);
        meetingIcon = root.findViewById(R.id.iv_huiyi);
        sleepIcon = root.findViewById(R.id.iv_sleep);
        muteIcon = root.findViewById(R.id.iv_novoic);
        // Mode icons in the mode-number order that setMode and updateModeIcons rely on.
        modeIcons = new ImageView[]{normalIcon, musicIcon, outdoorIcon, meetingIcon, sleepIcon, muteIcon};
        tvNormal = root.findViewById(R.id.tv_user);
        tvMusic = root.findViewById(R.id.tv_music);
        tvOutdoor = root.findViewById(R.id.tv_screen);
        tvMeeting = root.findViewById(R.id.tv_huiyi);
        tvSleep = root.findViewById(R.id.tv_sleep);
        tvMute = root.findViewById(R.id.tv_novoic);
        // Labels in the same order as modeIcons.
        modeLabels = new TextView[]{tvNormal, tvMusic, tvOutdoor, tvMeeting, tvSleep, tvMute};

        bassRotat = root.findViewById(R.id.bassRotatView);
        bassBgArc = root.findViewById(R.id.bassboot_level_bg);
        bassArc = root.findViewById(R.id.bassboot_level);
        virtRotat = root.findViewById(R.id.virtualizerRotatView);
        virtBgArc = root.findViewById(R.id.virtualizer_level_bg);
        virtArc = root.findViewById(R.id.virtualizer_level);
    }

    private void bindListeners() {
        // Handles taps on the preset tabs: it publishes the tab's name as the current preset,
        // loads that preset's band levels and updates the panel icons.
        tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                try {
                    // A tab with no text would throw here; the catch below absorbs it and the rest
                    // of the handler is skipped.
                    MusicService.currentPresetName = tab.getText().toString();
                    EqSettings.notifyPresetChanged(true);
                    // The user tab sits after the stored presets, so its position is
                    // presets.size() or more and it skips this block; tabSelectLocked then stays
                    // as onUserPresetSelected left it, and the user tab is kept.
                    int pos = tab.getPosition();
                    if (pos >= 0 && pos < presets.size()) {
                        tabSelectLocked = false;
                        applyPanelVisibility(false, pos);
                        for (int i = 0; i < bandSeekBars.length; i++) {
                            // Stored band levels run from -15 to +15 and are shifted by 15 into
                            // progress values, so -15 becomes 0, 0 becomes 15 and +3 becomes 18.
                            int progress = presets.get(pos).getBandLevels()[i] + 15;
                            bandSeekBars[i].setProgress(progress);
                        }
                    }
                    // Drop the trailing user tab once a stored preset is chosen
                    if (!tabSelectLocked && tabLayout.getTabAt(tabLayout.getTabCount() - 1).getText().toString().trim().equals(getResources().getString(R.string.user))) {
                        tabLayout.removeTabAt(tabLayout.getTabCount() - 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        virtSeekListener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // This runs for every progress change, including ones set from code such as
                // restoreLevels or the knobs, so EqSettings always follows the bar.
                EqualizerFragment.this.onEffectChanged();
                EqSettings.setVirtualizer(progress);
                // Same 0..1000 to 0..15 scaling as the knob listeners.
                int tipValue = progress * 15 / 1000;
                // seekTracking is shared by the bass, 3D and volume bars; progress set from code
                // outside a drag changes the setting without showing the tip.
                if (seekTracking) {
                    showLevelTip(2, tipValue);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Marks a drag in progress so that progress changes show the tip.
                seekTracking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                seekTracking = false;
            }
        };
        bassSeekListener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) { EqualizerFragment.this.onEffectChanged(); EqSettings.setBassBoost(progress);
                // Strength 1000 shows 15 in the tip; the tip only appears during a drag.
                int tipValue = progress * 15 / 1000;
                if (seekTracking) showLevelTip(1, tipValue);
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) { seekTracking = true; }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) { seekTracking = false; }
        };
        // Volume changes are stored in EqSettings and in the per-mode volume field of MusicService
        // for the active mode; with no mode active (-1) only EqSettings is updated.
        volumeListener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) { EqualizerFragment.this.onEffectChanged(); EqSettings.setVolume(progress);
                // Remember the volume for the active sound mode
                switch (currentMode) {
                    case 0: MusicService.normalModeVolume = progress; break;
                    case 1: MusicService.musicModeVolume = progress; break;
                    case 2: MusicService.outdoorModeVolume = progress; break;
                    case 3: MusicService.meetingModeVolume = progress; break;
                    case 4: MusicService.sleepModeVolume = progress; break;
                    case 5: MusicService.muteModeVolume = progress; break;
                    default: break;
                }
                // The volume tip shows the raw progress value, not the 0..15 scale the bass and 3D
                // tips use.
                if (seekTracking) showLevelTip(0, progress);
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) { seekTracking = true; }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The per-mode volume is written to default shared preferences only when the drag
                // ends, not on every step; commit() writes synchronously. Nothing is saved while
                // no mode is active.
                seekTracking = false;
                switch (currentMode) {
                    case 0: PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putInt("USER_NORMAL_MODE_MUSIC_VOLUME_KEY", seekBar.getProgress()).commit(); break;
                    case 1: PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putInt("USER_MUSIC_MODE_MUSIC_VOLUME_KEY", seekBar.getProgress()).commit(); break;
                    case 2: PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putInt("USER_OUTDOOR_MODE_MUSIC_VOLUME_KEY", seekBar.getProgress()).commit(); break;
                    case 3: PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putInt("USER_MEETING_MODE_MUSIC_VOLUME_KEY", seekBar.getProgress()).commit(); break;
                    case 4: PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putInt("USER_SLEEP_MODE_MUSIC_VOLUME_KEY", seekBar.getProgress()).commit(); break;
                    case 5: PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putInt("USER_MUTE_MODE_MUSIC_VOLUME_KEY", seekBar.getProgress()).commit(); break;
                    default: break;
                }
                // Drag updates already schedule a hide; this restarts the timer from the moment of
                // release.
                scheduleTipHide();
            }
        };
        // One click listener serves all six mode tiles, the help icon and the edit icon, and tells
        // them apart by view id.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.nomal_layout:
                        // If the permission check returns false the action runs at once; if it
                        // returns true, running it is left to the lambda handed to the checker.
                        // The same pattern is used for each tile and the help icon.
                        if (!PermissionChecker.getInstance().check(getActivity(), () -> { setMode(0, true, false); syncControls(); return true; })) {
                            setMode(0, true, false);
                            syncControls();
                        }
                        break;
                    case R.id.music_layout:
                        if (!PermissionChecker.getInstance().check(getActivity(), () -> { setMode(1, true, false); syncControls(); return true; })) {
                            setMode(1, true, false);
                            syncControls();
                        }
                        break;
                    case R.id.ourdor_layout:
                        if (!PermissionChecker.getInstance().check(getActivity(), () -> { setMode(2, true, false); syncControls(); return true; })) {
                            setMode(2, true, false);
                            syncControls();
                        }
                        break;
                    case R.id.metting_layout:
                        if (!PermissionChecker.getInstance().check(getActivity(), () -> { setMode(3, true, false); syncControls(); return true; })) {
                            setMode(3, true, false);
                            syncControls();
                        }
                        break;
                    case R.id.sleep_layout:
                        if (!PermissionChecker.getInstance().check(getActivity(), () -> { setMode(4, true, false); syncControls(); return true; })) {
                            setMode(4, true, false);
                            syncControls();
                        }
                        break;
                    case R.id.mute_layout:
                        if (!PermissionChecker.getInstance().check(getActivity(), () -> { setMode(5, true, false); syncControls(); return true; })) {
                            setMode(5, true, false);
                            syncControls();
                        }
                        break;
                    case R.id.iv_question:
                        if (!PermissionChecker.getInstance().check(getActivity(), () -> { showEqToast(); return true; })) {
                            showEqToast();
                        }
                        break;
                    case R.id.iv_edit:
                        // The edit dialog opens without a permission check.
                        showEditPresetDialog();
                        break;
                }
            }
        };

        // Listeners are attached only now, after initModeResources has pushed stored values into
        // these controls.
        virtSeekBar.setOnSeekBarChangeListener(virtSeekListener);
        bassSeekBar.setOnSeekBarChangeListener(bassSeekListener);
        tabLayout.setOnTabSelectedListener(tabSelectedListener);
        volumeSeekBar.setOnSeekBarChangeListener(volumeListener);
        questionIcon.setOnClickListener(clickListener);
        normalLayout.setOnClickListener(clickListener);
        musicLayout.setOnClickListener(clickListener);
        meetingLayout.setOnClickListener(clickListener);
        outdoorLayout.setOnClickListener(clickListener);
        sleepLayout.setOnClickListener(clickListener);
        muteLayout.setOnClickListener(clickListener);
        editIcon.setOnClickListener(clickListener);

        // The knobs report only when a rotation ends; onRotating is empty, so nothing changes
        // while the knob turns.
        bassRotat.setOnChangeListener(bassListener);
        virtRotat.setOnChangeListener(virtListener);

    }

    public void loadLabels() {
        // Titles for showLevelTip types 0, 1 and 2.
        musicVolumeLabel = getResources().getString(R.string.music_volume);
        megabassVolumeLabel = getResources().getString(R.string.megabass_volume);
        threeDVolumeLabel = getResources().getString(R.string.three_d_volume);
    }

    public final void initModeResources() {
        // Both arrays follow the mode-number order of modeIcons.
        normalIconRes = new int[]{R.drawable.eq_equalizer_user_icon, R.drawable.eq_equalizer_music_icon, R.drawable.eq_equalizer_sceen_icon, R.drawable.eq_equalizer_huiyi_icon, R.drawable.eq_equalizer_sleep_icon, R.drawable.eq_equalizer_novoice_icon};
        activeIconRes = new int[]{R.drawable.eq_equalizer_user_icon_on, R.drawable.eq_equalizer_music_icon_on, R.drawable.eq_equalizer_sceen_icon_on, R.drawable.eq_equalizer_huiyi_icon_on, R.drawable.eq_equalizer_sleep_icon_on, R.drawable.eq_equalizer_novoice_icon_on};
        // Runs before bindListeners, so the setProgress calls inside restoreLevels do not write
        // back into EqSettings.
        restoreLevels();
        updateEnabledState();

        // showToast false means no snackbar and no tap-again toggle; nudge true means a stored
        // mode of -1 re-applies the stored volume instead of resetting all modes.
        setMode(EqSettings.getCurrentMode(), false, true);
        // PrefsUtil.get is given true as the default and its result is cast to Boolean, so
        // visualizers start visible when the setting has not been stored.
        setVisualizerVisible((Boolean) PrefsUtil.get(getContext(), "visualizer", true));

        bassBgArc.setImageResource(R.drawable.eq_equalizer_pbb_bg);
        // The background arcs are drawn as a full 360-degree ring behind the level arcs.
        bassBgArc.setDegree(360);
        virtBgArc.setImageResource(R.drawable.eq_equalizer_pbb_bg);
        virtBgArc.setDegree(360);
        // The level arcs use the on drawable only while the effect is enabled.
        bassArc.setImageResource(EqSettings.isEffectEnabled() ? R.drawable.eq_equalizer_pbb_on : R.drawable.eq_equalizer_pbb_off);
        virtArc.setImageResource(EqSettings.isEffectEnabled() ? R.drawable.eq_equalizer_pbb_on : R.drawable.eq_equalizer_pbb_off);
    }

    @Override
    public void updateEnabledState() {
        for (int i = 0; i < bandSeekBars.length; i++) {
            bandSeekBars[i].setEnabled(EqSettings.isEffectEnabled());
        }
        bassSeekBar.setEnabled(EqSettings.isEffectEnabled());
        virtSeekBar.setEnabled(EqSettings.isEffectEnabled());

        bassRotat.setEnabled(EqSettings.isEffectEnabled());
        bassArc.setEnabled(EqSettings.isEffectEnabled());
        bassArc.setImageResource(EqSettings.isEffectEnabled() ? R.drawable.eq_equalizer_pbb_on : R.drawable.eq_equalizer_pbb_off);
        virtRotat.setEnabled(EqSettings.isEffectEnabled());
        virtArc.setEnabled(EqSettings.isEffectEnabled());
        virtArc.setImageResource(EqSettings.isEffectEnabled() ? R.drawable.eq_equalizer_pbb_on : R.drawable.eq_equalizer_pbb_off);

        // The cast assumes the TabLayout's first child is a LinearLayout holding one view per tab;
        // making those views unclickable blocks tab taps while the effect is off.
        LinearLayout barLayout = (LinearLayout) tabLayout.getChildAt(0);
        for (int i = 0; i < barLayout.getChildCount(); i++) {
            View child = barLayout.getChildAt(i);
            if (child != null) child.setClickable(EqSettings.isEffectEnabled());
        }
        try {
            // Selected-tab text uses the accent color when enabled and the off color when
            // disabled; unselected tabs always use the normal color.
            tabLayout.setTabTextColors(getResources().getColor(R.color.tab_nomal_text_color), getResources().getColor(EqSettings.isEffectEnabled() ? R.color.colorAccent : R.color.tab_off_color));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onVisualizerData(byte[] waveformData) {
        super.onVisualizerData(waveformData);
        // The array must hold at least two bytes: index 0 drives the left meter and index 1 the
        // right.
        if (leftVisualizer != null) leftVisualizer.updateLevel(waveformData[0]);
        if (rightVisualizer != null) rightVisualizer.updateLevel(waveformData[1]);
    }

    public void setVisualizerVisible(boolean visible) {
        // INVISIBLE rather than GONE keeps the visualizers' space in the layout, so hiding them
        // does not shift other views.
        if (leftVisualizer != null) leftVisualizer.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        if (rightVisualizer != null) rightVisualizer.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * mode is -1 (none) or 0 to 5. showToast is true only for tile taps, which also enables
     * toggling off; nudge chooses what a mode of -1 does. Example: tapping the music tile while
     * currentMode is 1 turns mode into -1, resets all modes and reports the cancel label.
     */
    public final void setMode(int mode, boolean showToast, boolean nudge) {
        // Tapping the active mode again turns all modes off
        if (showToast && currentMode == mode) mode = -1;
        String label = "";
        switch (mode) {
            case -1:
                // Without nudge, -1 cancels every mode through resetMode(true) and sets the cancel
                // label for the snackbar.
                if (!nudge) { label = getString(R.string.cancel_all_mode); EqSettings.resetMode(true); }
                else {
                    // With nudge, the label stays empty and the stored volume is re-applied to
                    // EqSettings and the volume bar.
                    int volume = EqSettings.getVolume();
                    // firstVolumeNudge is static, so the extra 5 is added once per process, not
                    // once per fragment; later calls reapply the stored volume unchanged.
                    if (firstVolumeNudge) { firstVolumeNudge = false; volume += 5; }
                    EqSettings.setVolume(volume);
                    volumeSeekBar.setProgress(volume);
                }
                break;
            // Each mode applies its own settings through EqSettings and sets the name shown in the
            // snackbar.
            case 0: label = getString(R.string.normal); EqSettings.applyNormalMode(); break;
            case 1: label = getString(R.string.music_mode); EqSettings.applyMusicMode(); break;
            case 2: label = getString(R.string.ourdors_mode); EqSettings.applyOutdoorMode(); break;
            case 3: label = getString(R.string.metting_mode); EqSettings.applyMeetingMode(); break;
            case 4: label = getString(R.string.sleep_mode); EqSettings.applySleepMode(); break;
            case 5: label = getString(R.string.mute_mode); EqSettings.applyMuteMode(); break;
        }
        // Stored only after the mode has been applied, so later volume changes go into the new
        // mode's volume slot.
        currentMode = mode;
        updateModeIcons(mode);
        showAroundSoundTip(showToast, label);
    }

    /**
     * selectedMode -1 shows every tile unselected; 0 to 5 shows that tile with its active drawable
     * and accent label and all others unselected. Failures, such as arrays not yet built, are
     * printed and ignored.
     */
    public final void updateModeIcons(int selectedMode) {
        try {
            for (int i = 0; i < modeIcons.length; i++) {
                if (selectedMode >= 0 && selectedMode == i) { modeIcons[i].setImageResource(activeIconRes[i]); modeLabels[i].setTextColor(getResources().getColor(R.color.colorAccent)); }
                else if (selectedMode >= 0 && selectedMode != i) { modeIcons[i].setImageResource(normalIconRes[i]); modeLabels[i].setTextColor(getResources().getColor(R.color.a_white)); }
                else if (selectedMode < 0) { modeIcons[i].setImageResource(normalIconRes[i]); modeLabels[i].setTextColor(getResources().getColor(R.color.a_white)); }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showAroundSoundTip(boolean showToast, String modeName) {
        if (showToast) {
            // The snackbar is built with the application context and anchored to rootView.
            AppSnackbar.Builder builder = new AppSnackbar.Builder(getActivity().getApplicationContext(), rootView).setText(getString(R.string.around_sound_tip) + " " + modeName).setBackgroundColor(R.color.colorAccent).setDuration(tipDuration);
            // The settings action is offered only while a mode is active; it reads currentMode
            // when clicked, not when the snackbar was built. With no mode active, the click
            // listener is cleared.
            if (currentMode >= 0) builder.setActionText(getResources().getString(R.string.action_settings)).setActionStyle(snackbarActionStyle).setOnActionClickListener(new AppSnackbar.OnActionClickListener() {
                @Override
                public void onActionClick(Parcelable parcelable) {
                    if (!PermissionChecker.getInstance().check(getActivity(), () -> { ActivityLauncher.start(getActivity(), currentMode, 1002); return true; })) {
                        ActivityLauncher.start(getActivity(), currentMode, 1002);
                    }
                }
            });
            else builder.setOnActionClickListener(null);
            builder.show();
        }
    }

    /**
     * Passing null removes every pending message and callback on the handler, which cancels any
     * scheduled tip hide.
     */
    public void cancelHideTimer() { if (handler != null) handler.removeCallbacksAndMessages(null); }
    /**
     * Each call cancels the previous hide and schedules a new one, so the tip disappears
     * hideDelayMs after the most recent call.
     */
    public void scheduleTipHide() {
        if (handler != null) {
            cancelHideTimer();
            Message m = new Message();
            m.what = 0;
            handler.sendMessageDelayed(m, hideDelayMs);
        }
    }

    /**
     * type 0 is volume, 1 bass boost and 2 3D; any other type keeps the previous title but still
     * updates the value and shows the tip.
     */
    public final void showLevelTip(int type, int value) {
        if (type == 0) tipTitle.setText(musicVolumeLabel);
        else if (type == 1) tipTitle.setText(megabassVolumeLabel);
        else if (type == 2) tipTitle.setText(threeDVolumeLabel);
        volumeValue.setText(String.valueOf(value));
        // The visibility check avoids setting VISIBLE again on a tip that is already shown.
        if (tipLayout.getVisibility() != View.VISIBLE) tipLayout.setVisibility(View.VISIBLE);
        scheduleTipHide();
    }

    @Override
    public void onBandChanged(int index, int gainLevel, boolean active) {
        super.onBandChanged(index, gainLevel, active);
        // Positive gains get a plus sign: 3 shows "+3", 0 shows "0", -2 shows "-2".
        bandValues[index].setText(gainLevel > 0 ? "+" + String.valueOf(gainLevel) : String.valueOf(gainLevel));
        // The readout turns accent-colored while its band is active; onBandReleased returns it to
        // gray.
        if (active) bandValues[index].setTextColor(getResources().getColor(R.color.colorAccent));
    }

    @Override
    public void onBandReleased(int index) {
        super.onBandReleased(index);
        bandValues[index].setTextColor(getResources().getColor(R.color.txt_default_gray));
    }

    public final void hideTipLayout() {
        // GONE removes the tip from layout, unlike the INVISIBLE used for the visualizers.
        if (tipLayout.getVisibility() != View.GONE) tipLayout.setVisibility(View.GONE);
    }

    @Override
    public void onEnabledChanged() {
        super.onEnabledChanged();
        // Re-evaluates every control after the base class handles the enabled change.
        updateEnabledState();
    }

    @Override
    public void onPresetsChanged(int count) { super.onPresetsChanged(count); removeAllTabs(); populateTabs(); scheduleTabSelect(tabLayout.getTabCount() - 1); }
    @Override
    public void onPresetSelected(int index, boolean isPreset) { super.onPresetSelected(index, isPreset); tabSelectLocked = false; applyPanelVisibility(false, index); scheduleTabSelect(index); }
    @Override
    public void onUserPresetSelected(boolean isUser) {
        super.onUserPresetSelected(isUser);
        // Locking keeps onTabSelected from removing the user tab when it is selected below.
        tabSelectLocked = true;
        applyPanelVisibility(true, -1);
        if (tabLayout.getTabAt(tabLayout.getTabCount() - 1) != null) {
            // The user tab is added only when it is not already the last tab, so repeated calls do
            // not stack duplicates.
            if (!tabLayout.getTabAt(tabLayout.getTabCount() - 1).getText().toString().trim().equals(getResources().getString(R.string.user))) {
                tabLayout.addTab(tabLayout.newTab().setText(R.string.user));
            }
            scheduleTabSelect(tabLayout.getTabCount() - 1);
        }
    }
    @Override
    public void onVolumeChanged(int volume) { super.onVolumeChanged(volume); volumeSeekBar.setProgress(volume); showLevelTip(0, volume); }
    @Override
    public void onVolumeUpdated(int progress) { super.onVolumeUpdated(progress); volumeSeekBar.setProgress(progress); showLevelTip(0, progress); }

    @Override
    public void syncControls() {
        super.syncControls();
        // The null check allows a call before bindViews has found the volume bar.
        if (volumeSeekBar != null) volumeSeekBar.setProgress(EqSettings.getVolume());
    }

    /**
     * The selection is posted 200 ms later on the tab row, after tabs just added have been laid
     * out. Selecting also fires onTabSelected; the preset name is then set again and the change
     * notified. An index with no tab throws, and the catch absorbs it.
     */
    public final void scheduleTabSelect(int tabIndex) {
        tabLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    tabLayout.getTabAt(tabIndex).select();
                    MusicService.currentPresetName = tabLayout.getTabAt(tabIndex).getText().toString();
                    EqSettings.notifyPresetChanged(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 200L);
    }

    /**
     * isUser true shows only the user-preset icon. Otherwise the built-in icon or the edit icon is
     * shown depending on the position, and the user icon is hidden.
     */
    public final void applyPanelVisibility(boolean isUser, int pos) {
        if (!isUser) {
            // Positions 0 through 9 show builtInPresetIcon; any later position, including -1,
            // shows the edit icon.
            if (pos >= 0 && pos < 10) {
                builtInPresetIcon.setVisibility(View.VISIBLE);
                editIcon.setVisibility(View.INVISIBLE);
            } else {
                builtInPresetIcon.setVisibility(View.INVISIBLE);
                editIcon.setVisibility(View.VISIBLE);
            }
            userPresetIcon.setVisibility(View.INVISIBLE);
        } else {
            userPresetIcon.setVisibility(View.VISIBLE);
            builtInPresetIcon.setVisibility(View.INVISIBLE);
            editIcon.setVisibility(View.INVISIBLE);
        }
    }

    public final void removeAllTabs() {
        // Skips the call when the tab row is missing or already empty.
        if (tabLayout != null && tabLayout.getTabCount() > 0) tabLayout.removeAllTabs();
    }
    /**
     * addTab without a flag selects the first tab added to an empty row, so this can fire
     * onTabSelected once listeners are attached.
     */
    public final void populateTabs() {
        for (int i = 0; i < presets.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(presets.get(i).getName()));
        }
    }
    /**
     * Passing false selects no tab, so rebuilding the row fires no tab callback; the callers
     * choose the selection afterwards.
     */
    public final void populateTabsSilently() {
        for (int i = 0; i < presets.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(presets.get(i).getName()), false);
        }
    }

    /**
     * Pushes stored bass, 3D, band and volume values into the controls without going through the
     * listeners. Strength maps to knob angle as strength × 315 / 1000, so 1000 gives 315 degrees
     * and 500 gives 157.5.
     */
    public final void restoreLevels() {
        float bassLevel = EqSettings.getBassBoost();
        float virtLevel = EqSettings.getVirtualizer();

        bassSeekBar.setProgress((int) bassLevel);
        bassRotat.setDegree(bassLevel * 315 / 1000);
        bassArc.setDegree(bassLevel * 315 / 1000);

        virtSeekBar.setProgress((int) virtLevel);
        virtRotat.setDegree(virtLevel * 315 / 1000);
        virtArc.setDegree(virtLevel * 315 / 1000);
        for (int i = 0; i < bandValues.length; i++) {
            int band = EqSettings.getBandLevel(i);
            bandValues[i].setText(band > 0 ? "+" + String.valueOf(band) : String.valueOf(band));
        }
        // The maximum is set before syncControls sets the progress, so a stored volume above the
        // bar's old maximum is not clamped.
        volumeSeekBar.setMax(MusicService.maxVolume);
        syncControls();
    }

    public final void showEditPresetDialog() {
        try {
            presetDialog = new PresetDialog(getActivity());
            // The listener refreshes the presets list and tabs after the dialog reports a change
            // through op.
            presetDialog.setup(getActivity(), presetStore, new PresetChangeListener() {
                @Override
                public void onPresetsChanged(int op) {
                    try {
                        // The list is cleared and refilled in place, so any holder of the same
                        // list reference sees the new presets.
                        if (presets != null) presets.clear();
                        else presets = new ArrayList<>();
                        presets.clear();
                        presets.addAll(presetStore.getPresets());
                        // op 0 rebuilds the tabs and switches to the user preset; op 1 rebuilds
                        // them and reselects the previous position; any other op only refreshes
                        // the list.
                        if (op == 0) {
                            removeAllTabs();
                            populateTabsSilently();
                            onUserPresetSelected(true);
                        } else if (op == 1 && tabLayout != null) {
                            int selectedTab = tabLayout.getSelectedTabPosition();
                            removeAllTabs();
                            populateTabsSilently();
                            // If no tab was selected, the position is -1, getTabAt returns null
                            // and the exception is caught below.
                            tabLayout.getTabAt(selectedTab).select();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            presetDialog.prepare();
            presetDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showEqToast() {
        // A long toast centered on the screen shows the equalizer help text.
        Toast toast = Toast.makeText(getActivity(), R.string.eq_tip, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @Override
    public void initData() {
        super.initData();
    }

}
