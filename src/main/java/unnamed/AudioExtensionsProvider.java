/*
 * Supplies the handler for AAC audio: each create call builds a new AacHandler, offered for the
 * aac and m4a extensions.
 */
package unnamed;

public final class AudioExtensionsProvider implements MediaHandler.Factory {
    @Override // unnamed.MediaHandler.Factory
    public final MediaHandler create() {
        return new AacHandler();
    }

    @Override // unnamed.MediaHandler.Factory
    public final String[] getExtensions() {
        return new String[]{"aac", "m4a"};
    }
}
