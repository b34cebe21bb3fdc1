package unnamed;

import android.graphics.Paint;

/** A plain Paint (the paint PathUtils.saveLayerCompat takes). */
public class PaintWrapper extends Paint {

    public PaintWrapper() {
        super();
    }

    public PaintWrapper(int flags) {
        super(flags);
    }
}
