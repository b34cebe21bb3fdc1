package unnamed;

public final class LayerFactory {
    public static String format(String a, int b, String c, int d, String e) {
        return a + b + c + d + e;
    }
}
