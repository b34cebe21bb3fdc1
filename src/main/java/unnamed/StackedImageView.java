/*
 * Animates three stacked, clipped layers of an inner bitmap beneath a top image. prepare must run
 * first: it adds the top image and, for each layer, a frame holding a full-size copy of the inner
 * image, with alphas 0.4, 0.7 and 1.0. applyProgress then sizes each frame's width from eased
 * progress, centers the frame, and shifts its inner image the opposite way. The picture therefore
 * stays fixed while only its visible band changes.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

public final class StackedImageView extends BaseAnimatedView {
  public FrameLayout[] frames;
  public final int count;
  public ImageView[] innerImages;
  public ImageView topImage;

  public StackedImageView(final Activity activity, final ViewGroup viewGroup, final int w, final int h) {
    super(activity, viewGroup, h);
    // The layer count is fixed at 3. The arrays in prepare and the per-index delays and alphas
    // depend on it.
    this.count = 3;
  }

  @Override
  public final void applyProgress(final float progress) {
    this.progress = progress;
    for (int index = 0; index < count; ++index) {
      final int height = this.height;
      final int width = this.width;

      if (index == 0) {
        // Layer 0 eases with no start delay.
        final float visibleWidth = ValueInterpolator.interpolate(width, 0.0f, easedProgress(0.0f, 0.8f, this.progress, "accdec"), 0.0f);
        final float visibleWidthHalf = visibleWidth / 2.0f;
        final float innerPositionOffset = (float) width / 2.0f;
        ViewLayoutHelper.setSize(frames[index], visibleWidth, height);
        // Centering the frame and offsetting the image cancel out. With width 400 and visible
        // width 100, the frame sits at x 150 and the image at -150, so the image stays aligned
        // with the view's left edge.
        frames[index].setX(innerPositionOffset - visibleWidthHalf);
        innerImages[index].setX(visibleWidthHalf - innerPositionOffset);
        continue;
      }

      final float visibleWidth;
      final float visibleWidthHalf;
      final float innerPositionOffset;

      // later layers start with a delay
      visibleWidth = ValueInterpolator.interpolate(width, 0.0f, easedProgress(index == 1 ? 0.1f : index == 2 ? 0.2f : 0.0f, 0.8f, this.progress, "accdec"), 0.0f);
      visibleWidthHalf = visibleWidth / 2.0f;
      innerPositionOffset = (float) width / 2.0f;
      ViewLayoutHelper.setSize(frames[index], visibleWidth, height);
      frames[index].setX(innerPositionOffset - visibleWidthHalf);
      innerImages[index].setX(visibleWidthHalf - innerPositionOffset);
    }
    // The base class is updated only after every layer has been placed.
    super.applyProgress(progress);
  }

  @Override
  public final void prepare(final Bitmap topBitmap, final Bitmap innerBitmap, final int width, final int height, final float x, final float y) {
    super.prepare(topBitmap, innerBitmap, width, height, x, y);
    this.topImage = new ImageView(this.context);
    // The top image is added first; frames added afterwards draw above it.
    this.container.addView(this.topImage);
    this.topImage.setImageBitmap(topBitmap);
    this.frames = new FrameLayout[this.count];
    this.innerImages = new ImageView[this.count];

    final int count = this.count;

    for (int i = 0; i < count; ++i) {
      this.frames[i] = new FrameLayout(this.context);
      this.container.addView(this.frames[i]);
      this.innerImages[i] = new ImageView(this.context);
      this.frames[i].addView(this.innerImages[i]);
      // Each inner image is full size, so its frame shows only the current band.
      ViewLayoutHelper.setSize(this.innerImages[i], this.width, this.height);
      this.innerImages[i].setImageBitmap(innerBitmap);
    }

    // Frames added later draw on top, so the opaque third layer covers the fainter ones wherever
    // it is visible.
    for (int i = 0; i < count; ++i) {
      if (i == 0) {
        this.frames[i].setAlpha(0.4f);
      } else if (i == 1) {
        this.frames[i].setAlpha(0.7f);
      } else {
        if (i != 2) continue;
        this.frames[i].setAlpha(1.0f);
      }
    }
  }
}
