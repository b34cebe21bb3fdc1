/*
 * A subclass of SourceInfoBase that adds no members of its own.
 */
package unnamed;

public class SourceInfo extends SourceInfoBase {
}
