/*
 * Pairs a preset name with its band levels; the array is kept and returned without copying, so
 * callers share it.
 */
package unnamed;

public class Preset {
    private final String name;
    // Band levels in dB, -15..15, one per band
    private final int[] bandLevels;

    public Preset(String name, int[] bandLevels) {
        this.name = name;
        this.bandLevels = bandLevels;
    }

    public String getName() {
        return name;
    }

    public int[] getBandLevels() {
        return bandLevels;
    }
}
