package unnamed;

import java.io.Serializable;

/**
 * A pair of floats: for a slide list entry, the transition type and its variant.
 */
public final class Slide implements Serializable {
    public float first;
    public float second;

    public Slide(float first, float second) {
        this.first = first;
        this.second = second;
    }
}
