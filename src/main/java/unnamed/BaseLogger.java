/*
 * Abstract debug logger; forClass returns a JulDebugLogger named by the class's full name.
 */
package unnamed;

public abstract class BaseLogger {
    public BaseLogger(int level) {
    }

    public abstract void debug(String message);

    public static BaseLogger forClass(Class cls) {
        return new JulDebugLogger(cls.getName());
    }
}
