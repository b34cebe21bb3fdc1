package unnamed;

/** The registry of extensions a message is parsed with. */
public class ParseRegistry {
    public static final ParseRegistry EMPTY = new ParseRegistry();
}
