package unnamed;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Glide listener for a grid thumbnail: a failed load leaves a grey placeholder behind the cell,
 * a loaded one clears it. Glide still sets the image itself.
 */
public final class ThumbnailLoadListener implements RequestListener<Drawable> {

    public final ImageView imageView;

    public ThumbnailLoadListener(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        imageView.setBackgroundColor(Color.LTGRAY);
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        imageView.setBackgroundColor(0);
        return false;
    }
}
