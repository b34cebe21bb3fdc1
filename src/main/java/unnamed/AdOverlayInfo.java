package unnamed;

import android.widget.FrameLayout;

/**
 * Describes a view shown as an overlay over an ad.
 *
 * <p>Objects are immutable.
 */
public final class AdOverlayInfo {

    /** The overlay view. */
    public final ViewOverlay overlay;

    /** The reason for the overlay. */
    public final String purpose;

    /** The canonical class name of the overlay view. */
    public final String overlayClassName;

    /** The expected visibility of the overlay. */
    public final VisibilityState visibility;

    /**
     * Creates an overlay info that is not visible.
     *
     * @param view The overlay view.
     */
    public AdOverlayInfo(FrameLayout view) {
        // An overlay built from a bare view always starts not visible and always carries the same
        // fixed purpose text.
        VisibilityState visibility = VisibilityState.NOT_VISIBLE;
        this.overlay = new ViewOverlay(view);
        // getCanonicalName returns null for anonymous and local classes, so this field can be
        // null.
        this.overlayClassName = view.getClass().getCanonicalName();
        this.visibility = visibility;
        this.purpose = "Ad overlay";
    }
}
