/*
 * Sets the stored key and callback on the input, cast to KeyValueTarget, and returns that same
 * input object.
 */
package unnamed;

public final class KeyValueApplier implements Transform {
    public final String key;
    public final ResultCallback value;

    public KeyValueApplier(String key, ResultCallback value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object apply(Object obj) {
        KeyValueTarget target = (KeyValueTarget) obj;
        target.set(this.key, this.value);
        return target;
    }
}
