package unnamed;

import java.util.HashMap;
import java.util.List;

/**
 * Timing of the slides by transition type: each entry is a Slide of (still seconds, transition
 * seconds). The still part is multiplied by the speed factor (2 / level, 1 by default).
 */
public final class SlideLayout {
    public static final float STILL_SECONDS = 2.5f;
    public static final float TRANSITION_SECONDS = 0.5f;

    public final HashMap<Integer, Slide> entries = new HashMap<>();

    public SlideLayout() {
    }

    public final void arrange(List<Slide> slides, int imageCount, float speed) {
        entries.clear();
        for (Slide slide : slides) {
            entries.put((int) slide.first, new Slide(STILL_SECONDS * speed, TRANSITION_SECONDS));
        }
    }

    /** Never null: a type without an entry (a single photo, -200) gets the default timing. */
    public static Slide findSlide(int type, HashMap<Integer, Slide> entries) {
        Slide slide = entries.get(type);
        return slide != null ? slide : new Slide(STILL_SECONDS, TRANSITION_SECONDS);
    }
}
