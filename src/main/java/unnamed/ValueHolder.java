/*
 * Holds a kind tag and two untyped slots whose meaning depends on which constructor filled them.
 * Each interface method casts the slots to the types it expects, so a method works only on an
 * instance built with matching contents. onSuccess uses the key and callback pair, load uses a
 * source and bytes, and accept uses a string pair when the kind is 2.
 */
package unnamed;

import java.io.Serializable;

public final class ValueHolder implements Loadable, Fetchable, Callback, ObjectAction {
    public final int kind;
    public final Object first;
    public final Object second;

    public ValueHolder(final String key, final ResultCallback callback) {
        kind = 3;
        first = key;
        second = callback;
    }

    public ValueHolder(final String key, final String[] values) {
        kind = 0;
        first = key;
        second = values;
    }

    /**
     * Expects the contents set by the key and callback constructor, and registers that callback
     * under that key on the resource.
     */
    @Override
    public final void onSuccess(final Object result) {
        ((Resource) result).registerHandler((String) this.first, (ResultCallback) this.second);
    }

    @Override
    public final void onFailure(final Throwable error) {
    }

    /**
     * Expects a Loadable in first and a byte array in second, as set through the three-argument
     * constructor.
     */
    @Override
    public final ExtractorInput load() {
        Loadable source = (Loadable) this.first;
        byte[] data = (byte[]) this.second;
        // Read only for its side effect of initializing InputConfig.
        int ignoredSetting = InputConfig.setting;
        ExtractorInput input = source.load();
        ByteArraySource byteSource = new ByteArraySource(data);
        return new CombinedInput(byteSource, data.length, input);
    }

    public ValueHolder(final Object src, final Serializable progressListener, final int kind) {
        this.kind = kind;
        first = src;
        this.second = progressListener;
    }

    @Override
    public final void accept(final Object target) {
        switch (this.kind) {
            case 2: {
                String key = (String) this.first;
                String value = (String) this.second;
                ((StringPairReceiver) target).receive(key, value);
                return;
            }
            default: {
                // Other kinds only cast the target, which throws ClassCastException if it is not a
                // DefaultTarget.
                DefaultTarget unusedTarget = (DefaultTarget) target;
                return;
            }
        }
    }

    public ValueHolder() {
        kind = 4;
        first = new Lock();
        // The Pair holds the same Lock object that is stored in first.
        second = new Pair(8, first);
    }
}
