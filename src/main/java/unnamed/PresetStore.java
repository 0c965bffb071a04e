/*
 * Merges built-in presets from resources with user presets saved as JSON in the default
 * SharedPreferences. getPresets lists the built-in presets first and then the saved ones in saved
 * order, so indices into that list shift when the saved presets change. Every change loads the
 * saved list, edits it and writes it back whole; built-in presets are never altered. A malformed
 * stored value makes load throw IllegalStateException.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import equalizer.eq.bass.booster.equalizer.R;

public class PresetStore {
    // The saved presets, as a JSON array of [name, "l1,l2,l3,l4,l5"] pairs in saved order
    private static final String KEY = "user_presets";
    private final Resources resources;
    private final SharedPreferences prefs;

    public PresetStore(Context context) {
        resources = context.getResources();
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public List<Preset> getPresets() {
        List<Preset> presets = new ArrayList<>();
        // The two arrays are read in parallel: entry i of preset_levels belongs to name i, so
        // preset_levels needs at least as many entries as preset_names.
        String[] names = resources.getStringArray(R.array.preset_names);
        String[] levels = resources.getStringArray(R.array.preset_levels);
        for (int i = 0; i < names.length; i++) {
            presets.add(new Preset(names[i], parse(levels[i])));
        }
        presets.addAll(load());
        return presets;
    }

    public void add(String name, int[] levels) {
        List<Preset> saved = load();
        saved.add(new Preset(name, levels));
        save(saved);
    }

    public void rename(String oldName, String newName) {
        List<Preset> saved = load();
        for (int i = 0; i < saved.size(); i++) {
            if (saved.get(i).getName().equals(oldName)) {
                // Every entry with the old name is renamed, and its levels are kept.
                saved.set(i, new Preset(newName, saved.get(i).getBandLevels()));
            }
        }
        save(saved);
    }

    public void delete(String name) {
        List<Preset> saved = load();
        // All entries with that name are removed, so duplicates made by add disappear together.
        saved.removeIf(preset -> preset.getName().equals(name));
        save(saved);
    }

    private static int[] parse(String levels) {
        // For example, "3, 0,-2" gives [3, 0, -2]; a blank or non-numeric part throws
        // NumberFormatException.
        return Arrays.stream(levels.split(",")).mapToInt(level -> Integer.parseInt(level.trim())).toArray();
    }

    private List<Preset> load() {
        List<Preset> saved = new ArrayList<>();
        try {
            // A missing key reads as an empty array, so a fresh install has no saved presets.
            JSONArray array = new JSONArray(prefs.getString(KEY, "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONArray entry = array.getJSONArray(i);
                saved.add(new Preset(entry.getString(0), parse(entry.getString(1))));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return saved;
    }

    private void save(List<Preset> saved) {
        JSONArray array = new JSONArray();
        for (Preset preset : saved) {
            // Joined without spaces, so [3, 0, -2] becomes "3,0,-2", which parse reads back.
            String levels = Arrays.stream(preset.getBandLevels()).mapToObj(String::valueOf).collect(Collectors.joining(","));
            array.put(new JSONArray().put(preset.getName()).put(levels));
        }
        // apply writes to disk later, but the in-memory prefs change at once, so the next load
        // sees the edit.
        prefs.edit().putString(KEY, array.toString()).apply();
    }
}
