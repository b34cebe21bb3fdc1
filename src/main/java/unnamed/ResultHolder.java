/*
 * build returns a new BuiltResult on each call, and setComplete stores a private flag.
 */
package unnamed;

public class ResultHolder {
    private boolean complete;

    public BuiltResult build() {
        return new BuiltResult();
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }
}
