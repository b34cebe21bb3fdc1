/*
 * Is made from an int code, which the constructor does not store.
 */
package unnamed;

public class AdResponse {
    public AdResponse(int code) {
    }
}
