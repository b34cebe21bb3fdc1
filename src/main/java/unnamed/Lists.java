/*
 * Exposes one shared Lists instance as a static constant.
 */
package unnamed;

public class Lists {
    public static final Lists EMPTY = new Lists();
}
