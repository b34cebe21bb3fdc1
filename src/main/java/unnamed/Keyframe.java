/*
 * Holds the start and end values of a keyframe as untyped, mutable fields.
 */
package unnamed;

public class Keyframe {
    public Object startValue;
    public Object endValue;
}
