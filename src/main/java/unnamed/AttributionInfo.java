/*
 * An interface with no methods, which AttributionInfoProxy implements over a binder.
 */
package unnamed;

public interface AttributionInfo {
}
