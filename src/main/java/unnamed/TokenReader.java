package unnamed;

import java.io.IOException;

/** Reads JSON tokens one at a time. */
public abstract class TokenReader {
    public abstract void beginArray() throws IOException;

    public abstract void endArray() throws IOException;

    public abstract boolean hasNext() throws IOException;

    public abstract double nextDouble() throws IOException;

    /** The kind of the next token; 1 is the start of an array. */
    public abstract int peek() throws IOException;

    /** Names to match against object keys. */
    public static final class Options {
        public final String[] names;

        private Options(String[] names) {
            this.names = names;
        }

        public static Options of(String... names) {
            return new Options(names);
        }
    }
}
