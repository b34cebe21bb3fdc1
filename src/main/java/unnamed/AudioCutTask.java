/*
 * Thread that cuts the chosen song by writing frames startFrame up to, but not including, endFrame
 * from the activity's audioCutter to the shared output path, creating the output folder first.
 */
package unnamed;

import android.util.Log;

import java.io.File;

import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.activity.ActivityJalvoMex;

/**
 * Writes frames startFrame to endFrame of the editor's parsed song to ActivityJalvoMex.outputAudioPath.
 */
public final class AudioCutTask extends Thread {
    public final ActivityJalvoMex activity;
    public final int startFrame;
    public final int endFrame;

    public AudioCutTask(ActivityJalvoMex activity, int startFrame, int endFrame) {
        this.activity = activity;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    @Override
    public final void run() {
        try {
            File output = new File(ActivityJalvoMex.outputAudioPath);
            // getParentFile() is null for a bare file name, and that exception goes to the catch
            // below like any write failure.
            output.getParentFile().mkdirs();
            // The count endFrame - startFrame makes endFrame exclusive.
            activity.audioCutter.writeFrames(output, startFrame, endFrame - startFrame);
        } catch (Exception e) {
            Log.e("AudioCutTask", "cutting the song failed", e);
        }
    }
}
