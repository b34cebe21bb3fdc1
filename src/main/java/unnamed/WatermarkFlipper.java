/*
 * Shows a watermark badge that flips back and forth in 3D until a store pack is purchased. The
 * constructor decodes the two bitmaps, builds a frame holding front and back images inside the
 * watermark container, and sets a click listener. animateFlip starts one animation; its end
 * listener toggles backVisible, advances flipCount modulo 2 and calls animateFlip again. The loop
 * runs until cancelFlip ends it with callbacks suppressed, or until the purchase flag hides the
 * container.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.ads.rewarded.RewardedAd;

import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.R;

public final class WatermarkFlipper {

    public final ViewGroup plainContainer;
    public final View spacerView;
    public final FrameLayout flipLayout;
    public final ImageView frontImage;
    public final ImageView backImage;
    /**
     * Static, so each new instance replaces the bitmaps that every instance shows.
     */
    public static Bitmap watermarkBitmap;
    public static Bitmap plainBitmap;
    /**
     * Cycles 0, 1, 0, ...; images are reset only at 0, i.e. at every other animation.
     */
    public int flipCount = 0;
    public final ViewGroup watermarkContainer;
    public ValueAnimator flipAnimator;
    /**
     * Set by cancelFlip so that ending the animator does not trigger the restart in
     * onAnimationEnd.
     */
    public boolean suppressCallbacks = false;
    public boolean frontSide = true;
    /**
     * Eased progress from 0 to 1 for the current flip.
     */
    public float flipProgress;
    public Dialog dialog;
    public RewardedAd rewardedAd;
    public boolean watermarkDisabled = false;
    /**
     * Toggled at each animation end: when true the next run is the 600 ms flip, when false the
     * 2000 ms pause in which the update listener changes nothing.
     */
    public boolean backVisible = false;
    public final PurchaseStore purchaseStore;
    public static boolean initialized;



    public WatermarkFlipper(Context context, ViewGroup rootView, boolean flag) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // ARGB_8888 with no density scaling or dithering keeps decoded bitmaps at their resource
        // pixel size and full color.
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        options.inScaled = false;
        options.inDither = false;
        watermarkDisabled = flag;
        purchaseStore = new PurchaseStore(context);
        options.inJustDecodeBounds = false;
        watermarkBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.watermark, options);
        options.inJustDecodeBounds = false;
        plainBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.nowatermark, options);
        watermarkContainer = (ViewGroup) rootView.findViewById(R.id.water_mark_view);
        plainContainer = (ViewGroup) rootView.findViewById(R.id.view_without_water_mark);
        spacerView = new View(context);
        // The spacer is added at index 0 with width and height 0.
        watermarkContainer.addView(spacerView, 0, 0);
        flipLayout = new FrameLayout(context);
        watermarkContainer.addView(flipLayout);
        frontImage = new ImageView(context);
        backImage = new ImageView(context);
        flipLayout.addView(frontImage);
        flipLayout.addView(backImage);
        float density = context.getResources().getDisplayMetrics().density;
        // Scaling by density keeps the perspective of the Y rotation alike across screens; at
        // density 2 the distance is 11000.
        flipLayout.setCameraDistance(5500.0f * density);
        watermarkContainer.setOnClickListener(new WatermarkClickListener(this, context));
    }

    public final void animateFlip() {
        String key = "store_pack_purchased_" + Integer.toString(-259);
        // Re-read on every call, so a purchase stops the loop at the next animation: the container
        // is hidden and no new animator starts.
        boolean purchased = purchaseStore.getBoolean(key, false);
        if (purchased) {
            watermarkContainer.setVisibility(View.GONE);
            return;
        }
        watermarkContainer.setVisibility(View.VISIBLE);
        // At the start of each two-run cycle the back image is shown first; unless the watermark
        // is disabled, the front gets the effect-applied bitmap and the back the plain watermark.
        if (flipCount == 0) {
            frontImage.setVisibility(View.GONE);
            backImage.setVisibility(View.VISIBLE);
            if (watermarkDisabled) {
                frontImage.setImageBitmap(watermarkBitmap);
                backImage.setImageBitmap(watermarkBitmap);
            } else if (frontSide) {
                frontImage.setImageBitmap(BitmapTools.applyEffect(watermarkBitmap, "x"));
                backImage.setImageBitmap(watermarkBitmap);
            } else {
                frontImage.setImageBitmap(BitmapTools.applyEffect(watermarkBitmap, "x"));
                backImage.setImageBitmap(watermarkBitmap);
            }
            frontSide = !frontSide;
        }
        flipAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        // Null selects linear timing; the easing comes from the cosine in the update listener.
        flipAnimator.setInterpolator(null);
        if (backVisible) {
            flipAnimator.setDuration(600L);
        } else {
            flipAnimator.setDuration(2000L);
        }
        flipAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator animator) {
                float value = (Float) animator.getAnimatedValue();
                // The frame moves only while backVisible (the 600 ms run) and the watermark is
                // enabled; in the 2000 ms run it stays still.
                if (backVisible && !watermarkDisabled) {
                    // Maps linear v to cos((1+v)π)/2 + 0.5, an ease-in-out curve: v=0 gives 0,
                    // v=0.5 gives 0.5, v=1 gives 1.
                    flipProgress = (float) Math.cos((1.0f + value) * Math.PI) / 2.0f + 0.5f;
                    flipLayout.setRotationY(flipProgress * 180.0f + 0.0f);
                    // Scale shrinks to 0.825 at the midpoint, where p=0.5 in both formulas, and is
                    // 1 at both ends, so the two branches meet without a jump.
                    if (value <= 0.5f) {
                        flipLayout.setScaleX(1.0f + (flipProgress * -0.35000002f));
                        flipLayout.setScaleY(1.0f + (flipProgress * -0.35000002f));
                    } else {
                        flipLayout.setScaleX(0.65f + (flipProgress * 0.35000002f));
                        flipLayout.setScaleY(0.65f + (flipProgress * 0.35000002f));
                    }
                    // Faces swap at p=0.5, i.e. 90 degrees, when the frame is edge-on and the
                    // change cannot be seen.
                    if (flipProgress < 0.5f) {
                        frontImage.setVisibility(View.GONE);
                        backImage.setVisibility(View.VISIBLE);
                    } else {
                        frontImage.setVisibility(View.VISIBLE);
                        backImage.setVisibility(View.GONE);
                    }
                }
            }
        });
        flipAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public final void onAnimationStart(Animator animator) {
            }

            @Override
            public final void onAnimationEnd(Animator animator) {
                if (!suppressCallbacks) {
                    backVisible = !backVisible;
                    flipCount += 1;
                    // Wraps flipCount to 0 every second end, restarting the image-reset cycle.
                    if (flipCount == 2) {
                        flipCount = 0;
                    }
                    // Resets rotation to 0 so the next flip again runs from 0 to 180 degrees.
                    flipLayout.setRotationY(0.0f);
                    animateFlip();
                }
            }

            @Override
            public final void onAnimationCancel(Animator animator) {
            }

            @Override
            public final void onAnimationRepeat(Animator animator) {
            }
        });
        flipAnimator.start();
    }

    public final void cancelFlip() {
        // end() jumps to the final value and calls onAnimationEnd at once; the flag makes that
        // call skip the toggle and restart, and it is cleared afterwards for later runs.
        suppressCallbacks = true;
        if (flipAnimator != null) {
            flipAnimator.end();
        }
        suppressCallbacks = false;
    }
}
