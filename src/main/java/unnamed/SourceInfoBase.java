/*
 * An empty base class that declares no fields or methods itself.
 */
package unnamed;

public class SourceInfoBase {
}
