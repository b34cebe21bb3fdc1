/*
 * Shows the device's images in a RecyclerView grid and adds tapped ones to the photo selection. A
 * PhotoLoaderThread queries MediaStore off the main thread, optionally narrowed to one album
 * bucket, and turns each row into a map through AlbumMapBuilder. It posts the newest-first list
 * back to the thread that created the loader, where the list replaces the adapter's items. The
 * busy flag blocks taps until that hand-off ends, and cancelled lets a loader stop at each step.
 * GalleryAdapter binds rows to Glide thumbnails, and its view holder turns a tap into a half-size
 * bitmap for the activity's selected strip, within the selection cap.
 */
package jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.PhotoSelectionAndEditing;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import unnamed.AdCounter;
import unnamed.AlbumMapBuilder;
import unnamed.DialogUtils;
import unnamed.ScaleDownEndAction;
import unnamed.ThumbnailLoadListener;

import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.R;

public final class PhotoGallery {
    public final GalleryAdapter adapter;
    public final Context context;
    public final OnPhotoSelectedListener listener;

    public PhotoLoaderThread loaderThread;
    /**
     * Blocks photo taps while true; the loader clears it after publishing its results.
     */
    public boolean busy = false;
    /**
     * Bucket id used to filter the query; null or the all-photos value loads every image.
     */
    public String selectedBucket;

    public PhotoGallery(Context context, RecyclerView recyclerView, OnPhotoSelectedListener onPhotoSelectedListener) {
        this.context = context;
        this.listener = onPhotoSelectedListener;

        this.adapter = new GalleryAdapter();

        recyclerView.setAdapter(this.adapter);
    }
    /**
     * Declares no methods; wherever the listener is acted on, the code casts it to
     * PhotoSelectionActivity.
     */
    public interface OnPhotoSelectedListener {}
    public final class PhotoLoaderThread extends Thread {
        /**
         * Created in a field initializer, so it is bound to the looper of the thread that
         * constructs the loader, and posted work runs there, not on the loader thread.
         */
        public final Handler handler = new Handler();
        public final ArrayList<HashMap<String, String>> results = new ArrayList<>();
        /**
         * Checked before the query, in the row loop, before publishing and again inside the posted
         * runnable, because cancellation can arrive after the post.
         */
        public boolean cancelled = false;

        public PhotoLoaderThread() {
        }

        public final void run() {
            Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

            // Reads each image's file path, album name and modification time.
            String[] projection = new String[]{"_data", "bucket_display_name", "date_modified"};
            // Sorts ascending by date added; the list is reversed after the loop so the newest
            // images come first.
            String sortOrder = "date_added";
            String selection = null;
            String[] selectionArgs = null;
            // "all_photos_2147483647" stands for no album filter
            if (PhotoGallery.this.selectedBucket != null && !PhotoGallery.this.selectedBucket.equals("all_photos_2147483647")) {
                // The bucket id is passed as a selection argument rather than spliced into the
                // query text.
                selection = "bucket_id = ?";
                selectionArgs = new String[]{PhotoGallery.this.selectedBucket};
            }
            Cursor cursor;

            if (!this.cancelled) {
                cursor = PhotoGallery.this.context.getContentResolver().query(uri, projection, selection, selectionArgs, sortOrder);
            } else {
                return;
            }
            // A null cursor skips the loop. Cancellation ends it early, and the checks below then
            // drop the partial list.
            while (cursor != null && cursor.moveToNext() && !this.cancelled) {
                String path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                String bucketName = cursor.getString(cursor.getColumnIndexOrThrow("bucket_display_name"));
                String dateModified = cursor.getString(cursor.getColumnIndexOrThrow("date_modified"));
                try {
                    // A row that AlbumMapBuilder rejects is skipped without stopping the load.
                    this.results.add(AlbumMapBuilder.buildAlbum(PhotoGallery.this.selectedBucket, bucketName, path, dateModified, AlbumMapBuilder.formatDate(dateModified), null));
                } catch (Exception unused) {
                }
            }
            if (cursor != null) {
                // Closed before the cancellation checks, so a cancelled load still releases the
                // cursor.
                cursor.close();
            }
            if (!this.cancelled) {
                Collections.reverse(this.results);
                if (!this.cancelled) {
                    this.handler.post(new Runnable() {
                        public final void run() {
                            if (!PhotoLoaderThread.this.cancelled) {
                                // The adapter takes the loader's own list, so results must not be
                                // changed after this.
                                PhotoLoaderThread.this.outerGallery().adapter.items = PhotoLoaderThread.this.results;
                                PhotoLoaderThread.this.outerGallery().adapter.notifyDataSetChanged();
                                if (PhotoLoaderThread.this.outerGallery().listener != null) {
                                    // The listener is cast to PhotoSelectionActivity, so any other
                                    // listener type would throw here.
                                    AlbumPicker albumPicker = ((PhotoSelectionActivity) PhotoLoaderThread.this.outerGallery().listener).albumPicker;
                                    if (albumPicker.needsRefresh) {
                                        albumPicker.refresh();
                                    }
                                }
                                // Cleared last, so taps stay blocked until the new items are in
                                // place. A cancelled loader leaves busy unchanged.
                                PhotoLoaderThread.this.outerGallery().busy = false;
                            }
                        }
                    });
                }
            }
        }
        final PhotoGallery outerGallery() {
            return PhotoGallery.this;
        }
    }
    public final class GalleryAdapter extends RecyclerView.Adapter {
        /**
         * Each map describes one image; only its "path" entry is read here.
         */
        public ArrayList<HashMap<String, String>> items = new ArrayList<>();
        public final LayoutInflater inflater;

        public GalleryAdapter() {
            this.inflater = LayoutInflater.from(PhotoGallery.this.context);
        }

        public final int getItemCount() {
            return this.items.size();
        }

        public final void onBindViewHolder(ViewHolder viewHolder, int position) {
            GalleryViewHolder galleryViewHolder = (GalleryViewHolder) viewHolder;
            // Starts a thumbnail load for the row's path. loadThumbnail swallows any failure.
            PhotoGallery.loadThumbnail(galleryViewHolder.imageView, this.items.get(position).get("path"));
        }

        public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
            return new GalleryViewHolder(this.inflater.inflate(R.layout.photos_gallery_photos_gird_item, viewGroup, false));
        }

        public final void onViewRecycled(ViewHolder viewHolder) {
            GalleryViewHolder galleryViewHolder = (GalleryViewHolder) viewHolder;
            super.onViewRecycled(galleryViewHolder);
            ImageView imageView = galleryViewHolder.imageView;
            // Cancels any pending Glide load for this cell, so an older image cannot land in a
            // reused holder.
            Glide.with(imageView).clear(imageView);
            imageView.setImageDrawable(null);
            // The drawable and background are reset so a reused cell starts blank.
            imageView.setBackgroundColor(Color.TRANSPARENT);
        }
        public final class GalleryViewHolder extends ViewHolder implements OnClickListener {
            public final ImageView imageView;

            public GalleryViewHolder(View itemView) {
                super(itemView);
                this.imageView = (ImageView) itemView.findViewById(R.id.image);
                // The whole cell receives taps, not only the image.
                itemView.setOnClickListener(this);
            }

            /**
             * Turns a tapped thumbnail into a half-size bitmap and adds it with its path to the
             * selection. Nothing happens while loading is busy, while the cell has no adapter
             * position, before the thumbnail has loaded, or once the cap is reached.
             */
            public final void onClick(View view) {
                // NO_POSITION means the holder has no current row, so there is no item to read.
                if (!GalleryAdapter.this.outerGallery().busy && getAdapterPosition() != RecyclerView.NO_POSITION) {
                    ImageView imageView = (ImageView) view.findViewById(R.id.image);
                    if (imageView.getDrawable() != null) {
                        // The bitmap copies what the cell currently shows, at its on-screen size,
                        // not the image file.
                        Bitmap createBitmap = Bitmap.createBitmap(imageView.getWidth(), imageView.getHeight(), Bitmap.Config.ARGB_8888);
                        imageView.draw(new Canvas(createBitmap));
                        // Halves each side, e.g. a 300x300 cell gives 150x150.
                        Bitmap createScaledBitmap = Bitmap.createScaledBitmap(createBitmap, createBitmap.getWidth() / 2, createBitmap.getHeight() / 2, true);
                        if (createBitmap != createScaledBitmap) {
                            // createScaledBitmap can return the source itself, so the source is
                            // recycled only when a new bitmap was made.
                            createBitmap.recycle();
                        }
                        // The path is read at the current adapter position so it matches the row
                        // that was tapped.
                        String str = GalleryAdapter.this.items.get(getAdapterPosition()).get("path");
                        OnPhotoSelectedListener onPhotoSelectedListener = GalleryAdapter.this.outerGallery().listener;
                        if (onPhotoSelectedListener != null) {
                            getAdapterPosition();
                            PhotoSelectionActivity photoSelectionActivity = (PhotoSelectionActivity) onPhotoSelectedListener;
                            boolean limitReached = false;
                            // Photo story mode allows two photos, otherwise the activity's
                            // maxImages applies. Either way the tap is refused once the count
                            // equals the cap.
                            if (AdCounter.photoSelectionFlag) {
                                if (PhotoSelectionActivity.selectedPhotos.size() == 2) {
                                    DialogUtils.showMessageDialog(photoSelectionActivity, "Make Photo Story", "You can select maximum 2 images");
                                    limitReached = true;
                                }
                            } else if (PhotoSelectionActivity.selectedPhotos.size() == photoSelectionActivity.maxImages) {
                                DialogUtils.showMessageDialog(photoSelectionActivity, "Photo Selected", photoSelectionActivity.maxImagesMessage);
                                limitReached = true;
                            }
                            if (!limitReached) {
                                // inJustDecodeBounds makes decodeFile read only the header and
                                // fill outWidth and outHeight without allocating pixels.
                                BitmapFactory.Options options = new BitmapFactory.Options();
                                options.inJustDecodeBounds = true;
                                try {
                                    BitmapFactory.decodeFile(str, options);
                                    // A file that is no image does not throw: it decodes no size.
                                    if (options.outWidth <= 0) throw new IllegalArgumentException(str);
                                } catch (Exception e) {
                                    Toast.makeText(photoSelectionActivity, "This file is unusable, please try with another one", Toast.LENGTH_SHORT).show();
                                    // An unusable file stops here, so it is never added.
                                    return;
                                }
                                try {
                                    // Shrinks the cell to 90% over 90 ms as feedback. A failure in
                                    // the animation does not block the selection.
                                    view.animate().scaleX(0.9f).scaleY(0.9f).setDuration(90).withEndAction(new ScaleDownEndAction(view)).start();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // The strip receives the half-size screen snapshot together with
                                // the file path.
                                photoSelectionActivity.selectedStrip.addPhoto(createScaledBitmap, str);
                            }
                        }
                    }
                }
            }
        }
        final PhotoGallery outerGallery() {
            return PhotoGallery.this;
        }
    }
    /**
     * Requests a 150x150 centre-cropped thumbnail of the file, caching both original and
     * transformed data on disk, with ThumbnailLoadListener attached. Any exception is dropped so
     * binding never fails.
     */
    public static void loadThumbnail(ImageView imageView, String path) {
        try {
            BaseRequestOptions<RequestOptions> options = new RequestOptions();
            options.override(150, 150);
            options.centerCrop();
            options.diskCacheStrategy(DiskCacheStrategy.ALL);
            RequestManager requestManager = Glide.with(imageView);
            File file = new File(path);
            requestManager.asDrawable().load(file).apply(options).listener(new ThumbnailLoadListener(imageView)).into(imageView);
        } catch (Exception unused) {
        }
    }

}
