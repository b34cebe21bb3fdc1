package unnamed;

import android.content.Intent;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;

import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.activity.SaveAndShareActivity;

/**
 * Runs when the review-info request finishes. On success it starts the in-app review flow; a
 * failed request does nothing.
 */
public final class ReviewTaskListener implements TaskListener {
    public final SaveAndShareActivity activity;

    public ReviewTaskListener(SaveAndShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(PlayTask task) {
        int count = SaveAndShareActivity.counter;
        SaveAndShareActivity host = this.activity;
        if (task.isSuccessful()) {
            ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
            InAppReviewClient reviewClient = host.reviewClient;
            PlayTask resultTask;
            // When r() is true, no dialog is shown and an already-completed task with a null
            // result is used.
            if (reviewInfo.r()) {
                resultTask = new PlayTask<>();
                synchronized (resultTask.lock) {
                    // A fresh task cannot be complete yet, so this guard only stops a second
                    // completion.
                    if (!!resultTask.complete) {
                        throw new IllegalStateException("Task is already complete");
                    }
                    resultTask.complete = true;
                    resultTask.result = null;
                }
                // Listeners are notified after the lock is released.
                resultTask.listeners.dispatch(resultTask);
            } else {
                Intent intent = new Intent(host, PlayCoreDialogWrapperActivity.class);
                intent.putExtra("confirmation_intent", reviewInfo.l());
                intent.putExtra("window_flags", host.getWindow().getDecorView().getWindowSystemUiVisibility());
                TaskSource completionSource = new TaskSource();
                // The receiver is given the source whose task is returned below.
                intent.putExtra("result_receiver", new ReviewResultReceiver(reviewClient.handler, completionSource));
                host.startActivity(intent);
                resultTask = completionSource.task;
            }
            Logger2 logger = new Logger2();
            MainThreadExecutor executor = MainThreadExecutors.main;
            CompletionListenerAdapter listenerAdapter = new CompletionListenerAdapter(executor, logger);
            // The adapter is added before flushing so an already-completed task still delivers to
            // it.
            resultTask.listeners.add(listenerAdapter);
            resultTask.flushListeners();
        }
    }
}
