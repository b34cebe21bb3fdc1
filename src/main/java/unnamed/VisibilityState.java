/*
 * An enum with the single constant NOT_VISIBLE.
 */
package unnamed;

public enum VisibilityState {
    NOT_VISIBLE
}
