/*
 * Second start-up step, posted from onCreate. It fits the square preview into its holder, lets the
 * renderer bind its views, starts the flip animation, and posts FeatureStartRunnable to the
 * selected feature view.
 */
package jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.activity;

import unnamed.ViewLayoutHelper;

public final class LayoutFitRunnable implements Runnable {
    public final ActivityJalvoMex activity;
    public LayoutFitRunnable( ActivityJalvoMex activity) {
        this.activity =  activity;
    }
    @Override
    public final void run() {
         int parentWidth =  this.activity.layoutHolder.getWidth();
         int parentHeight =  this.activity.layoutHolder.getHeight();
         int videoWidth =  this.activity.videoLayout.getWidth();
         int videoHeight =  this.activity.videoLayout.getHeight();
        // shrink the square video layout so it fits the holder with its padding
        if (videoHeight + this.activity.paddingPx > parentHeight) {
             float targetSize =  videoHeight - (videoHeight + this.activity.paddingPx - parentHeight);
            ViewLayoutHelper.setSize( this.activity.videoLayout, targetSize, targetSize);
        }
        this.activity.videoRenderer.initViews( this.activity.videoLayout);
        this.activity.playbackController.animateFlip();
        try {
            // If featureViews is empty, the exception is caught and FeatureStartRunnable never
            // runs, so touches stay blocked.
            this.activity.featureViews[ this.activity.selectedIndex].post( new FeatureStartRunnable( this) );
        } catch ( Exception e) {
            e.printStackTrace();
        }
    }


}
