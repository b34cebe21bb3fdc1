/*
 * Both default methods, get and zzb, return null unless an implementation overrides them.
 */
package unnamed;

public interface Provider5 {
    default Object get() {
        return null;
    }

    default Object zzb() {
        return null;
    }
}
