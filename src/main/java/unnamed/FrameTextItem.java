package unnamed;

import android.graphics.PointF;
import android.graphics.RectF;

/**
 * One layer of a frame-art template: type 0 is an asset image (imagePath), type 1 a text box.
 * Sizes and positions are in units of a 640-wide frame; bounds holds left, top, width, height.
 * Nullable styles are applied only when set.
 */
public class FrameTextItem {
    public int type;
    public String imagePath;
    public RectF bounds;
    public String text;
    /** Font asset file name, see FontLoader. */
    public String typeface;
    /** Typeface style (bold, italic); null is normal. */
    public Integer fontStyle;
    public float textSize;
    /** Most characters the user may type. */
    public int textLength;
    public Integer color;
    public int alignment;
    /** The text is shown in capitals. */
    public boolean allCaps;
    public Float rotation;
    public Integer shadowColor;
    public PointF shadowOffsets;
    public Float shadowSize;
    /** The user may edit the text. */
    public boolean editable;
    /** Time code: non-zero makes the text a date or time, see FrameRenderer. */
    public int timeFormat;
    /** Put before the time text, e.g. "Good" before "Morning". */
    public String timePrefix;
    /** The text is a place name from the saved place prefs. */
    public boolean isLocation;
    /** Place code of a location text, see FrameRenderer. */
    public int locationType;
    public Integer highlightColor;
    public Integer maxLines;
    public Float lineSpacing;
    public Integer strokeColor;
    public Float strokeWidth;
    public boolean autoClear;
}
