/*
 * Is created for an AdRequestClientTask; the constructor keeps no reference to it.
 */
package unnamed;

public class AdResponseCallback {
    public AdResponseCallback(AdRequestClientTask task) {
    }
}
