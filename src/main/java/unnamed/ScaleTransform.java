package unnamed;

/** The zoom a slide ends at: scale factors about a pivot in px. */
public final class ScaleTransform {
    public float pivotX, pivotY, scaleX, scaleY;

    public ScaleTransform(float pivotX, float pivotY, float scaleX, float scaleY) {
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }
}
