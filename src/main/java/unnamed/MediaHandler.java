/*
 * Handler contract whose nested factory creates handlers and lists the file extensions it
 * supports.
 */
package unnamed;

public interface MediaHandler {
    interface Factory {
        MediaHandler create();

        String[] getExtensions();
    }
}
