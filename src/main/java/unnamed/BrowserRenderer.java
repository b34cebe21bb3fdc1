/*
 * Stores a pair of render mode numbers, both replaced together by setRenderModes.
 */
package unnamed;

public class BrowserRenderer {
    private int primaryMode;
    private int secondaryMode;

    public void setRenderModes(int primaryMode, int secondaryMode) {
        this.primaryMode = primaryMode;
        this.secondaryMode = secondaryMode;
    }
}
