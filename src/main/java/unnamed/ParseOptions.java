/*
 * An options type with no fields, plus one shared DEFAULT instance.
 */
package unnamed;

public class ParseOptions {
    public static final ParseOptions DEFAULT = new ParseOptions();
}
