/*
 * Listens for a request for in-app review info. When the task succeeds, it passes the resulting
 * ReviewInfo to the activity's review client to launch the review flow. A failed task is ignored
 * without any report.
 */
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;

import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.activity.SaveAndShareActivity;

public final class ReviewTaskListener implements OnCompleteListener<ReviewInfo> {
    public final SaveAndShareActivity activity;

    public ReviewTaskListener(SaveAndShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task<ReviewInfo> task) {
        if (task.isSuccessful()) {
            ReviewInfo reviewInfo = task.getResult();
            activity.reviewClient.launchReviewFlow(activity, reviewInfo);
        }
    }
}
