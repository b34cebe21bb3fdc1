/*
 * Shows each resource passed to setResource in the wrapped ImageView as a bitmap. A non-Bitmap
 * resource throws ClassCastException.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

public final class ImageViewTarget extends ViewTarget {
    public ImageViewTarget(ImageView imageView) {
        super(imageView);
    }

    @Override
    public final void setResource(Object resource) {
        ((ImageView) this.view).setImageBitmap((Bitmap) resource);
    }
}
