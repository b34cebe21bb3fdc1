/*
 * Takes a default instance and merges bytes with parse options; neither body keeps any state.
 */
package unnamed;

public class AdRequestBuilder {
    public AdRequestBuilder(Object defaultInstance) {
    }

    public void mergeFrom(byte[] data, int length, ParseOptions options) {
    }
}
