package unnamed;

/**
 * Feature ids of the editor strip: values(n) is a new array {1, ..., n}.
 */
public final class ArrayUtils {

    public static int[] values(int n) {
        int[] values = new int[n];
        for (int i = 0; i < n; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
