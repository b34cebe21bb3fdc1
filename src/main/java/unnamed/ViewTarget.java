/*
 * A base for targets that keep an ImageView as their view; subclasses decide in setResource how a
 * loaded resource is applied.
 */
package unnamed;

import android.widget.ImageView;

public abstract class ViewTarget {
    public final Object view;

    public ViewTarget(ImageView view) {
        this.view = view;
    }

    public abstract void setResource(Object resource);
}
