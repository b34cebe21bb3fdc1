package unnamed;

public final class Utils {
    public static final char[] charTable = new char[0];
}
