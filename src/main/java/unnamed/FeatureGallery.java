/*
 * Shows a horizontal, screen-wide strip of effect items and keeps one item centered as the
 * selected feature. The constructor builds the list and its adapter, then posts selectFeature with
 * a start position read from PurchaseStore. selectFeature scrolls from the last resting offset to
 * the chosen item's center and blocks window touches until that scroll ends. When the position
 * changes, it reports the new position to the FeatureListener and saves it. Two scroll listeners
 * keep a running scroll total, snapshot it at rest, and recolor the labels for whichever item
 * straddles the strip's center.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.R;

public final class FeatureGallery {

    public final Activity activity;
    public final ViewGroup container;
    public final PurchaseStore prefs;
    public final RecyclerView recyclerView;
    /**
     * Part of the current animation's scroll already applied with scrollBy; reset to 0 by each
     * selectFeature.
     */
    public int animatedScrollX;
    public final int initialPosition;

    /**
     * Running sum of every horizontal dx reported by onScrolled since construction.
     */
    public int totalScrollX = 0;
    /**
     * Copy of totalScrollX taken when scrolling goes idle or an animation ends; selectFeature
     * subtracts it to measure from the scroll origin.
     */
    public int savedScrollX = 0;
    public final GalleryAdapter adapter;
    public FeatureListener listener;
    /**
     * Starts at -10, a value no position takes, so the first selectFeature always notifies and
     * persists.
     */
    public int lastPosition = -10;
    public static int currentPosition = 1;

    // when false, touches on the list are consumed
    public boolean touchEnabled = true;

    public FeatureGallery(Activity activity, ViewGroup rootView, EffectCatalog[] catalogs, int position) {
        this.activity = activity;

        int screenWidth = DisplayUtils.getScreenWidth(activity);
        DisplayUtils.getScreenHeight(activity);

        prefs = new PurchaseStore(activity);

        container = rootView.findViewById(R.id.feature_gallery_container);

        // Default start is item 2 when the caller passes 1, else item 1; a stored position
        // replaces it once the fresh-start flag is false.
        int initPos = position == 1 ? 2 : 1;
        if (!prefs.getBoolean("everything_fresh_start", true)) {
            initPos = prefs.preferences.getInt("default_feature_position_", initPos);
        }
        initialPosition = initPos;

        //create recycle view
        recyclerView = new RecyclerView(activity);
        recyclerView.setHorizontalScrollBarEnabled(false);
        container.addView(recyclerView, new ViewGroup.LayoutParams(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT));

        //init layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);

        //create adapter
        adapter = new GalleryAdapter(activity, catalogs);
        recyclerView.setAdapter(adapter);

        recyclerView.setEnabled(false);

        //change listener
        adapter.listener = new SelectionHandler(this);

        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return touchEnabled ? false : true;
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                super.onScrollStateChanged(rv, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    savedScrollX = totalScrollX;
                }
            }
        });
        recyclerView.addOnScrollListener( new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                totalScrollX += dx;

                int[] location = new int[2];
                recyclerView.getLocationOnScreen(location);
                // The pivot is the strip's horizontal center on screen, using the layout width set
                // above (the screen width).
                int pivot = location[0] + (recyclerView.getLayoutParams().width / 2);

                for (int i = 1; i < adapter.totalCount - 1; i++) {
                    View view = adapter.itemViews[i];

                    if (view == null) continue;

                    int[] locationInScreen = new int[2];
                    view.getLocationOnScreen(locationInScreen);

                    float left = locationInScreen[0];
                    float right = left + adapter.itemWidths[i];

                    // The 10-pixel margin on each side means an item counts only when the pivot is
                    // well inside it; left 100 and width 300 accept pivots 111 to 389.
                    if (pivot > left + 10 && pivot < right - 10) {
                        // highlight the label of the centered item, dim the others
                        int selectedIndex = i - 1;
                        // Labels are indexed one lower than items, so item i lights label i-1.
                        for (int labelIndex = 0; labelIndex < adapter.textViews.length; labelIndex++) {
                            TextView label = adapter.textViews[labelIndex];
                            if (label != null) {
                                if (labelIndex == selectedIndex) {
                                    label.setTextColor(Color.WHITE);
                                } else {
                                    label.setTextColor(Color.rgb(126, 126, 126));
                                }
                            }
                        }
                        // Only the first item holding the pivot is used; the log below runs only
                        // when none does.
                        return;
                    }
                }

                DebugLog.log("3-----position-",dx,"newGallery");
            }
        });

        //init position
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                // Posted rather than called directly so it runs after the constructor returns,
                // letting the caller assign listener, which selectFeature dereferences on a
                // changed position.
                selectFeature(initialPosition, false);
            }
        });
    }

    public void selectFeature(int position , boolean isAuto){

        //animate the item to center
        currentPosition = position;
        // FLAG_NOT_TOUCHABLE blocks touches until onAnimationEnd clears it.
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE); //disable touch
        int targetScrollDiff = 0;
        animatedScrollX = 0;

        // Position 1 only undoes savedScrollX, returning to the scroll origin.
        if (position == 1) {
            targetScrollDiff = -savedScrollX;
        } else {
            targetScrollDiff = -savedScrollX;

            // Otherwise add the distance from item 1's center to the target's center: half of item
            // 1, each middle item in full, then half of the target. With widths 200, 300 and 250
            // for items 1 to 3, savedScrollX 100 and position 3: -100 + 100 + 300 + 125 = 425.
            for (int i = 1; i <= position; i++) {
                targetScrollDiff += i != 1 && i != position ? adapter.itemWidths[i] : adapter.itemWidths[i] / 2;
            }
        }

        ValueAnimator animator = ValueAnimator.ofInt(new int[]{0, targetScrollDiff });
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        // isAuto true eases the scroll over 150 ms; false moves it with zero duration.
        animator.setDuration(isAuto ? 150 : 0);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int animatedValue = (int) animation.getAnimatedValue();
                // scrollBy takes deltas, so only the change since the previous frame is applied,
                // and the applied steps sum to targetScrollDiff.
                recyclerView.scrollBy(animatedValue - animatedScrollX, 0);
                animatedScrollX = animatedValue;
            }

        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Records the new resting offset so the next selection measures from here.
                savedScrollX = totalScrollX;
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE); //enable touch
            }
        });
        animator.start();

        // Reselecting the current position still scrolls, but it neither notifies nor persists.
        if (lastPosition != position) {
            //notify listener
            listener.onFeatureChanged(position - 1);
            prefs.putInt("default_feature_position_", position);
        }
        lastPosition = position;
    }



    /**
     * Receives the taps on the strip's items.
     */
    public static final class SelectionHandler implements GalleryAdapter.SelectionListener {
        public final FeatureGallery featureGallery;

        public SelectionHandler(FeatureGallery featureGallery) {
            this.featureGallery = featureGallery;
        }
    }

    public interface FeatureListener {

        /**
         * Receives position minus one each time selectFeature moves to a different position.
         */
        void onFeatureChanged(int index);
    }

}
