/*
 * Cube-style transition drawn into a container. prepare adds a front view with the main image,
 * plus four views showing the side image cut by a mask that is unrotated or turned -90, 180 and 90
 * degrees. applyProgress then slides those four side views in from the edges toward zero, so
 * prepare must run first to create the views it moves. The mask bitmap is loaded once, in the
 * constructor, from a drawable resource.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.R;

public final class ImageCubeAnimator extends BaseAnimatedView
{
  public final Bitmap maskBitmap;
  public ImageView frontImage;
  public ImageView topImage;
  public ImageView leftImage;
  public ImageView rightImage;
  public ImageView bottomImage;

  @Override
  public final void applyProgress(float progress)
  {
    // Eased progress drives the positions; raw progress goes to easedProgress and super.
    float interpolated = Easing.apply(progress);
    this.interpolated = interpolated;

    ImageView top = this.topImage;
    int height = this.height;
    // The top view moves linearly from -height to 0. With height 800 and an eased value of 0.25, y
    // = -800 + 800 * 0.25 = -600.
    top.setY(((float) -height) + ((0.0f) - (float) -height) * interpolated);

    ImageView left = this.leftImage;
    int width = this.width;
    ViewAnimator.animateTranslation(
        0.0f, (float) -width, interpolated, (float) -width, left);

    ImageView right = this.rightImage;
    ViewAnimator.animateTranslation(
        0.0f, (float) width, interpolated, (float) width, right);

    View bottom = this.bottomImage;
    // The bottom view mirrors the top one, moving from +height down to 0.
    bottom.setY(((float) height) + ((0.0f) - (float) height) * interpolated);

    easedProgress(0.0f, 1.0f, progress, "dec");

    super.applyProgress(progress);
  }

  @Override
  public final void prepare(
      Bitmap mainImage, Bitmap sideImage, int width, int height, float containHeight, float containWidth)
  {
    super.prepare(mainImage, sideImage, width, height, containHeight, containWidth);
    Context context = this.context;
    this.frontImage = new ImageView(context);
    this.backImage = new ImageView(context);
    this.topImage = new ImageView(context);
    this.leftImage = new ImageView(context);
    this.rightImage = new ImageView(context);
    this.bottomImage = new ImageView(context);

    ImageView front = this.frontImage;
    ViewGroup container = this.container;
    container.addView(front);
    container.addView(this.backImage);
    // The back image is added but never shown here.
    this.backImage.setVisibility(View.GONE);
    container.addView(this.topImage);
    container.addView(this.leftImage);
    container.addView(this.rightImage);
    container.addView(this.bottomImage);

    this.frontImage.setImageBitmap(mainImage);
    this.backImage.setImageBitmap(sideImage);

    Bitmap maskBitmap = this.maskBitmap;
    // The unrotated mask shapes the top piece, and the rotations below turn the same mask for the
    // other three edges.
    this.topImage.setImageBitmap(BitmapTools.applyMask(sideImage, maskBitmap));
    Bitmap left = BitmapTools.rotate(maskBitmap, -90.0f);
    this.leftImage.setImageBitmap(BitmapTools.applyMask(sideImage, left));
    Bitmap right = BitmapTools.rotate(maskBitmap, 180.0f);
    this.rightImage.setImageBitmap(BitmapTools.applyMask(sideImage, right));
    Bitmap bottom = BitmapTools.rotate(maskBitmap, 90.0f);
    this.bottomImage.setImageBitmap(BitmapTools.applyMask(sideImage, bottom));
  }

  public ImageCubeAnimator(Activity activity, ViewGroup viewGroup, int width, int height)
  {
    super(activity, viewGroup, height);
    // Loading the mask here lets every prepare call reuse the same bitmap.
    Bitmap bitmap = BitmapLoader.loadBitmap(R.drawable.mask_pixel_1);
    this.maskBitmap = bitmap;
  }
}
