/*
 * Callback run after a preset is added, renamed or deleted.
 */
package unnamed;

public interface PresetChangeListener {
    // op 0: a preset was deleted, op 1: a preset was renamed
    void onPresetsChanged(int op);
}
