package unnamed;

import java.util.ArrayList;

/**
 * Builds the layer lists of frame-art templates.
 */
public final class ElementFactory {

    /** Adds the finished item to the layers and returns a new blank one. */
    public static OverlayElement addAndCreate(ArrayList layers, FrameTextItem item) {
        layers.add(item);
        return new OverlayElement();
    }
}
