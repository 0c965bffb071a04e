/*
 * Shows the rename-or-delete menu for the current preset and the name prompt used for saving and
 * renaming. setup must be called before prepare, which reads the context, store and listener that
 * setup sets; the order is prepare, then show. The menu acts on the name read when prepare ran,
 * even if the current preset changes before a choice is made. Each change goes to PresetStore
 * first and then to the listener.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;

import java.util.function.Consumer;

import equalizer.eq.bass.booster.equalizer.R;
import wdtc.com.app.equalizer.service.MusicService;

public class PresetDialog {
    /**
     * Built from the constructor's context; the context passed to setup is used only for strings
     * and the name prompt.
     */
    private final AlertDialog.Builder builder;
    private Context context;
    private PresetStore store;
    private PresetChangeListener listener;

    public PresetDialog(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    public void setup(Context context, PresetStore store, PresetChangeListener listener) {
        this.context = context;
        this.store = store;
        this.listener = listener;
    }

    // Builds the edit dialog for the current preset: item 0 renames it, item 1 deletes it
    public void prepare() {
        String name = MusicService.currentPresetName;
        String[] items = {context.getString(R.string.preset_rename), context.getString(R.string.preset_delete)};
        builder.setTitle(name).setItems(items, (dialog, which) -> {
            if (which == 0) {
                askName(context, name, newName -> {
                    // Only saved presets can be renamed; a built-in name matches no saved entry,
                    // so nothing changes, yet the listener still fires.
                    store.rename(name, newName);
                    listener.onPresetsChanged(1);
                });
            } else {
                // Removes every saved entry with this name; built-in presets stay.
                store.delete(name);
                listener.onPresetsChanged(0);
            }
        }).setNegativeButton(R.string.preset_cancel, null);
    }

    public void show() {
        builder.show();
    }

    // Asks for a preset name; only a non-empty trimmed name reaches onName
    public static void askName(Context context, String initial, Consumer<String> onName) {
        EditText input = new EditText(context);
        input.setText(initial);
        new AlertDialog.Builder(context)
                .setTitle(R.string.preset_name)
                .setView(input)
                .setPositiveButton(R.string.preset_ok, (dialog, which) -> {
                    // Trimmed, so "  Rock " is passed on as "Rock".
                    String name = input.getText().toString().trim();
                    if (!name.isEmpty()) onName.accept(name);
                })
                .setNegativeButton(R.string.preset_cancel, null)
                .show();
    }
}
