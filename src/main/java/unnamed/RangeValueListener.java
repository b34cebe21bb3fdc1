package unnamed;

/**
 * Receives the selected minimum and maximum of a range seek bar.
 */
public interface RangeValueListener {
    void onRangeChanged(Number minValue, Number maxValue);
}
