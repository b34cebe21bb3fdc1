/*
 * Returns the current value of the source's visitor, read again on each get, or null when no
 * visitor is set.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class NullableValueProvider implements Factory {
    public final VisitorSource source;

    public NullableValueProvider(VisitorSource source) {
        this.source = source;
    }

    @Nullable
    @Override
    public final Object get() {
        Visitor visitor = source.visitor;
        return visitor == null ? null : visitor.getValue();
    }
}
