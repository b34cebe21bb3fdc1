/*
 * Holds flags, a time and a waiting flag; clear resets them to 0, 0 and false.
 */
package unnamed;

public class SampleBuffer {
    public int flags;
    public long timeUs;
    public boolean waitingForKeys;

    public void clear() {
        flags = 0;
        timeUs = 0;
        waitingForKeys = false;
    }
}
