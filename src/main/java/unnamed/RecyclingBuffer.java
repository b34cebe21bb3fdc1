/*
 * One class serving two roles, chosen by the constructor. The int constructor backs values with a
 * queue used as a pool: obtain reuses a queued item or calls create, and recycle keeps at most 20
 * items. The list constructor stores a value list for the AnimatableValue methods. Each member
 * casts values to the shape it expects, so using pool methods on the list form, or list methods on
 * the queue form, throws ClassCastException.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.List;
import java.util.Queue;

public abstract class RecyclingBuffer implements AnimatableValue {
    public Object values;
    public final int kind;

    public RecyclingBuffer(int i) {
        this.kind = i;
        // With kind 2 no queue is made, so values stays null until assigned elsewhere.
        if (i != 2) {
            this.values = new ArrayDeque(20);
        }
    }

    public RecyclingBuffer(List list) {
        this.kind = 0;
        this.values = list;
    }

    public final Poolable obtain() {
        Poolable item = (Poolable) ((Queue) this.values).poll();
        return item == null ? create() : item;
    }

    public final void recycle(Poolable item) {
        // A full pool drops the item instead of growing past the initial capacity of 20.
        if (((Queue) this.values).size() < 20) {
            ((Queue) this.values).offer(item);
        }
    }

    @Override
    public final List getValues() {
        return (List) this.values;
    }

    @Override
    public final boolean isConstant() {
        // Constant when there are no entries, or exactly one entry that is itself constant. Two
        // entries give false even if they are equal.
        return ((List) this.values).isEmpty() || (((List) this.values).size() == 1 && ((ValueEntry) ((List) this.values).get(0)).isConstant());
    }

    @Override
    public final String toString() {
        // Only kind 0 prints its values, for example "values=[a, b]"; an empty list yields "".
        switch (this.kind) {
            case 0:
                StringBuilder sb = new StringBuilder();
                if (!((List) this.values).isEmpty()) {
                    sb.append("values=");
                    sb.append(Arrays.toString(((List) this.values).toArray()));
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }

    public abstract Poolable create();
}
