/*
 * Drives the equalizer screen's shared controls from the settings kept by EqSettings. initData
 * must run before bindEqViews and before any preset change, because it creates the PresetStore
 * they use; presets holds the built-in presets followed by the saved ones. Each band bar writes
 * its level to EqSettings, which also applies it to the running effects, and then calls the
 * subclass hooks. onResume starts a visualizer on the output mix, but only when RECORD_AUDIO is
 * granted, and also registers a volume receiver; onPause releases both, so the two methods must
 * stay paired. syncControls pushes the stored levels back into the bars, which fires their
 * listeners again with fromUser false.
 */
package unnamed;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.media.audiofx.Visualizer;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import equalizer.eq.bass.booster.equalizer.R;
import wdtc.com.app.equalizer.service.MusicService;

// The equalizer screen's common part: presets, band bars, save icon, effect switch, visualizer
// and volume listening; the subclass draws the rest through the on... hooks
public abstract class EqBaseFragment extends Fragment implements PresetChangeListener {
    /**
     * Indices into this list are what onPresetSelected receives; the list is reloaded as a whole
     * after each preset change.
     */
    public ArrayList<Preset> presets = new ArrayList<>();
    public PresetStore presetStore;
    /**
     * Exactly five bars, matching the five band ids bound in bindEqViews; syncControls needs them
     * bound first, or it hits null entries.
     */
    public SeekBar[] bandSeekBars = new SeekBar[5];
    public ImageView userPresetIcon;
    public int snackbarActionStyle = Typeface.BOLD;
    /**
     * Non-null only from an onResume that had the permission until the next onPause.
     */
    Visualizer visualizer;
    private final BroadcastReceiver volumeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The broadcast's extras are ignored; the current music-stream volume is read back
            // from AudioManager instead.
            onVolumeChanged(EqSettings.getVolume());
        }
    };

    public abstract void updateEnabledState();

    public void initData() {
        // Uses getContext(), so this must run while the fragment is attached.
        presetStore = new PresetStore(getContext());
        presets.clear();
        presets.addAll(presetStore.getPresets());
    }

    public void bindEqViews(View root) {
        int[] ids = {R.id.eq1_bar, R.id.eq2_bar, R.id.eq3_bar, R.id.eq4_bar, R.id.eq5_bar};
        for (int i = 0; i < ids.length; i++) {
            // Copied to a final local so that each listener keeps its own band index.
            final int band = i;
            bandSeekBars[i] = root.findViewById(ids[i]);
            bandSeekBars[i].setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Progress 0..30 is the level -15..15 dB
                    EqSettings.setBandLevel(band, progress - 15);
                    // The level reaches the hook after it is saved, so the hook sees the stored
                    // value; for example, progress 20 saves and reports +5 dB.
                    onBandChanged(band, progress - 15, fromUser);
                    // Only a user drag switches to the user preset; the setProgress calls in
                    // syncControls pass fromUser false and leave the selection alone.
                    if (fromUser) onUserPresetSelected(true);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    onBandReleased(band);
                }
            });
        }
        userPresetIcon = root.findViewById(R.id.iv_save);
        // The prompt starts empty; saving snapshots the stored levels, not the bars, at the moment
        // the name is confirmed.
        userPresetIcon.setOnClickListener(view -> PresetDialog.askName(getActivity(), "", name -> {
            int[] levels = new int[5];
            for (int i = 0; i < levels.length; i++) levels[i] = EqSettings.getBandLevel(i);
            // Names are not checked for duplicates, so a repeated name adds a second entry with
            // that name.
            presetStore.add(name, levels);
            // op 2: a preset was added (PresetDialog sends 0 for a delete, 1 for a rename)
            onPresetsChanged(2);
        }));
        CompoundButton effectSwitch = root.findViewById(R.id.switch_effect);
        // Set before the listener is attached, so restoring the state neither writes it back nor
        // fires onEnabledChanged.
        effectSwitch.setChecked(EqSettings.isEffectEnabled());
        effectSwitch.setOnCheckedChangeListener((button, checked) -> {
            EqSettings.setEffectEnabled(checked);
            onEnabledChanged();
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reselect the stored preset
        if (getString(R.string.user).equals(MusicService.currentPresetName)) {
            // The user entry is not in presets, so it is matched first and the loop is skipped.
            onUserPresetSelected(true);
            return;
        }
        // The first matching name wins; when no name matches, for example a preset deleted since,
        // no preset is selected.
        for (int i = 0; i < presets.size(); i++) {
            if (presets.get(i).getName().equals(MusicService.currentPresetName)) {
                onPresetSelected(i, true);
                break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without the permission, no visualizer is made and onVisualizerData never fires, but the
        // volume receiver is still registered.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            // Session 0 is the output mix
            visualizer = new Visualizer(0);
            // 128 bytes per capture, so each waveform callback gets 128 samples; the size must be
            // set while the Visualizer is still disabled.
            visualizer.setCaptureSize(128);
            // Waveform capture only (the fft flag is false) at half the maximum capture rate, so
            // the empty onFftDataCapture is not called.
            visualizer.setDataCaptureListener(new Visualizer.OnDataCaptureListener() {
                @Override
                public void onWaveFormDataCapture(Visualizer vis, byte[] waveform, int samplingRate) {
                    onVisualizerData(waveform);
                }

                @Override
                public void onFftDataCapture(Visualizer vis, byte[] fft, int samplingRate) {
                }
            }, Visualizer.getMaxCaptureRate() / 2, true, false);
            visualizer.setEnabled(true);
        }
        // Paired with the unregister in onPause, which throws if this registration never happened.
        getContext().registerReceiver(volumeReceiver, new IntentFilter("android.media.VOLUME_CHANGED_ACTION"));
    }

    @Override
    public void onPause() {
        super.onPause();
        if (visualizer != null) {
            // release frees the native capture; the field is cleared so that onResume builds a
            // fresh one.
            visualizer.release();
            visualizer = null;
        }
        getContext().unregisterReceiver(volumeReceiver);
    }

    @Override
    public void onPresetsChanged(int op) {
        // The op is ignored: any add, rename or delete reloads the full list of built-in and saved
        // presets.
        presets.clear();
        presets.addAll(presetStore.getPresets());
    }

    public void syncControls() {
        // Reverses the -15 offset, so a stored -15..15 dB level becomes progress 0..30; for
        // example, +3 dB sets 18.
        for (int i = 0; i < bandSeekBars.length; i++) bandSeekBars[i].setProgress(EqSettings.getBandLevel(i) + 15);
    }

    public void onEffectChanged() {
        // Starting a service that is already running only delivers another onStartCommand; it does
        // not rebuild the effects.
        getContext().startService(new Intent(getContext(), MusicService.class));
    }

    /**
     * This and the empty methods below are hooks for subclasses; each does nothing by default.
     */
    public void onBandChanged(int index, int level, boolean fromUser) {
    }

    public void onBandReleased(int index) {
    }

    public void onEnabledChanged() {
    }

    public void onPresetSelected(int index, boolean isPreset) {
    }

    public void onUserPresetSelected(boolean isUser) {
    }

    public void onVolumeChanged(int volume) {
    }

    public void onVolumeUpdated(int volume) {
    }

    public void onVisualizerData(byte[] waveform) {
    }
}
