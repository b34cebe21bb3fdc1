/*
 * Lists the device's image buckets from MediaStore as albums, with an "All Photos" entry first,
 * and a click on a row switches the photo gallery to that bucket. The constructor hides the list,
 * posts AlbumListRevealRunnable to place and show it, and wires the item clicks. refresh() cancels
 * the current AlbumLoaderThread and starts a new one. That thread queries and sorts off the UI
 * thread, then posts back through its Handler to install an AlbumAdapter and switch the activity
 * between the album list and the empty message. The busy flag blocks clicks while a load runs, and
 * each loader's cancelled flag is checked between stages so a replaced load does not install its
 * result.
 */
package jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.PhotoSelectionAndEditing;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import unnamed.AlbumComparator;
import unnamed.AlbumMapBuilder;

import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.R;

public final class AlbumPicker
{

    public final Context context;
    public final ListView listView;
    /**
     * Album maps shown in the list, replaced as a whole by each finished load; clicks index into
     * it by row position, so it must be the same list the adapter holds.
     */
    public ArrayList<HashMap<String, String>> albums;
    /**
     * Most recently started loader; refresh() marks it cancelled before starting the next one.
     */
    public AlbumLoaderThread loaderThread;
    /**
     * True from refresh() until the loader posts its result; item clicks are ignored while it is
     * set.
     */
    public boolean busy = false;
    public final AlbumPickerCallback callback;
    public boolean collapsed = true;
    /**
     * Scroll state saved by refresh() and restored when the new adapter is installed, so a reload
     * keeps the list position.
     */
    public Parcelable listState;
    /**
     * Starts equal to the id the loader gives the "All Photos" entry, so that row is highlighted
     * before any click.
     */
    public String selectedAlbumId = "all_photos_2147483647";
    public String selectedAlbumName = "All Photos";
    public boolean albumSelected = false;
    /** When set, the next finished photo load reloads the album list (refresh()). */
    public boolean needsRefresh = false;

    /**
     * Empty marker type; the picker casts it to PhotoSelectionActivity on click and after a load,
     * so the callback passed in must be that activity.
     */
    public interface AlbumPickerCallback
    {
    }

    public AlbumPicker(
            final Context context,
            final ListView listView,
            final AlbumPickerCallback callback )
    {
        this.context = context;
        this.listView = listView;
        this.callback = callback;
        albums = new ArrayList<>();

        // Fully transparent until the posted runnable has moved the list one list-height down, so
        // it isn't seen at its laid-out position first.
        listView.setAlpha( 0f );
        listView.post( new AlbumListRevealRunnable(
                listView ) );

        listView.setOnItemClickListener(
                (adapterView,
                 view,
                 position,
                 id) -> {
                    // While a load is running, albums may be about to be replaced, so the click is
                    // dropped.
                    if( !busy )
                    {
                        // Reads the keys "album_id" and "album_name" from the row's map, then
                        // redraws the list so getView moves the highlight to the new row.
                        selectedAlbumId = albums.get( position )
                                .get( "album_id" );
                        selectedAlbumName = albums.get( position )
                                .get( "album_name" );
                        ( (BaseAdapter)
                                listView.getAdapter() )
                                .notifyDataSetChanged();

                        if( callback != null )
                        {
                            // Also records the selection on the activity's picker and shows the
                            // album name in the activity's title text.
                            final PhotoSelectionActivity activity = (PhotoSelectionActivity) callback;
                            activity.albumPicker.albumSelected = true;
                            activity.albumNameText.setText(
                                    selectedAlbumName );

                            // Cancel the running photo load and reload photos for the chosen album
                            final PhotoGallery gallery = activity.photoGallery;
                            // The old gallery loader is only flagged; it stops on its own once it
                            // sees the flag.
                            final PhotoGallery.PhotoLoaderThread previousLoader = gallery.loaderThread;
                            if( previousLoader != null )
                            {
                                previousLoader.cancelled = true;
                            }
                            gallery.busy = false;
                            // selectedBucket has to be set before the new loader is created and started
                            // on the next line.
                            gallery.selectedBucket = selectedAlbumId;
                            ( gallery.loaderThread = gallery.new PhotoLoaderThread() ).start();
                            // Set after start(), which mirrors the order used in refresh().
                            gallery.busy = true;
                        }
                    }
                } );
    }

    /**
     * Builds a fresh row for each position, showing the album name and cover thumbnail, and
     * highlighting the row whose album_id equals selectedAlbumId.
     */
    public final class AlbumAdapter extends BaseAdapter
    {

        public final ArrayList<HashMap<String, String>> albums;

        public final LayoutInflater inflater;

        public AlbumAdapter(
                final ArrayList<HashMap<String, String>> albums )
        {
            this.albums = albums;
            inflater = LayoutInflater.from(
                    context );
        }

        /**
         * With one view type per position, ListView never hands one row's view to another row. The
         * adapter is only installed with a non-empty list, which keeps this count at 1 or more, as
         * ListView requires.
         */
        @Override
        public int getViewTypeCount()
        {
            return getCount();
        }

        @Override
        public int getItemViewType(
                final int position )
        {
            return position;
        }

        @Override
        public int getCount()
        {
            return albums.size();
        }

        /**
         * The item is just its position; callers read the data from albums directly.
         */
        @Override
        public Object getItem(
                final int i )
        {
            return i;
        }

        @Override
        public long getItemId(
                final int i )
        {
            return i;
        }

        @Override
        public View getView(
                final int position,
                final View convertView,
                final ViewGroup parent )
        {
            // convertView is ignored and a new row is inflated each time, so no highlight carries
            // over from another row.
            final View albumItem = inflater.inflate(R.layout.photo_gallery_album_list_item,
                    parent, false );
            final ImageView albumImage = albumItem.findViewById( R.id.album_image);
            final ImageView checkMark = albumItem.findViewById( R.id.selection_indicator_image);

            final HashMap<String, String> mapAlbum = albums.get( position );

            final TextView albumName = albumItem.findViewById(R.id.album_name);
            albumName.setText(
                    mapAlbum.get( "album_name" ) );
            // Only sets the highlight and never clears it; this works because every row starts
            // from the layout's default look.
            if ( selectedAlbumId != null && selectedAlbumId.equals(
                    mapAlbum.get( "album_id" ) ) )
            {
                albumItem.setBackgroundColor(Color.parseColor("#2b3847"));
                checkMark.setVisibility(View.VISIBLE);
            }
            // The cover is the image path stored under "path" in the album map.
            PhotoGallery.loadThumbnail(
                    albumImage,
                    mapAlbum.get( "path" ) );
            return albumItem;
        }
    }

    /**
     * Loads one album map per distinct bucket id, sorts them, puts "All Photos" first, and hands
     * the list to the picker on the handler's thread.
     */
    public final class AlbumLoaderThread extends Thread
    {

        public final ArrayList<HashMap<String, String>> albums;

        public final Handler handler;

        /**
         * Set by refresh() when a newer loader replaces this one; checked before each stage and
         * again inside the posted runnable.
         */
        public boolean cancelled = false;

        public AlbumLoaderThread()
        {
            albums = new ArrayList<>();
            // A Handler built with no Looper binds to the thread that constructs it, which here is
            // the caller of refresh(), so results are delivered there and not on this thread.
            handler = new Handler();
        }

        @Override
        public void run()
        {
            final Uri imagesExternalUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            final String[] PROJECTION = {
                    MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.BUCKET_ID,
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                    MediaStore.Images.Media.DATE_MODIFIED};

            if( !cancelled )
            {
                // Bucket ids already turned into albums; the first row seen for a bucket supplies
                // its name, cover path and date.
                final ArrayList<String> probedIds = new ArrayList<>();
                // No sort order is requested here, because the finished list is sorted afterwards.
                final Cursor cursor = context.getContentResolver()
                        .query(
                                imagesExternalUri,
                                PROJECTION,
                                MediaStore.Images.Media.DATA + " IS NOT NULL",
                                null,
                                null );

                String id;

                String name;

                String path;

                String date;

                String modifiedDate;

                int count;

                // Stops at the end of the rows, on a null cursor, or as soon as the loader is
                // cancelled.
                while( cursor != null && cursor.moveToNext() && !cancelled )
                {
                    try
                    {
                        id = cursor.getString(cursor.getColumnIndexOrThrow( MediaStore.Images.Media.BUCKET_ID ));
                        // Rows with a null bucket id are skipped.
                        if( id != null &&
                                !probedIds.contains( id ))
                        {
                            name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME ));
                            path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                            date = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_MODIFIED));
                            modifiedDate = AlbumMapBuilder.formatDate(
                                    date);
                            // A second query per new bucket counts its images, for example 12 rows
                            // gives a count of 12; an empty or null result gives 0.
                            Cursor countCursor = context.getContentResolver()
                                    .query(
                                            imagesExternalUri, null,
                                            MediaStore.Images.Media.BUCKET_ID + "=?",
                                            new String[]{
                                                    id},
                                            null );

                            if( countCursor != null && countCursor.moveToFirst() )
                            {
                                count = countCursor.getCount();
                            }
                            else
                            {
                                count = 0;
                            }

                            if( countCursor != null )
                                countCursor.close();

                            // The count is stored as a string, because album maps hold only
                            // strings.
                            albums.add( AlbumMapBuilder.buildAlbum(
                                    id,
                                    name,
                                    path,
                                    date,
                                    modifiedDate,
                                    String.valueOf( count ) ) );
                            probedIds.add( id );
                        }
                    }
                    catch( Exception e )
                    {
                        e.printStackTrace();
                    }
                }

                if( cursor != null )
                    cursor.close();

                if( !cancelled )
                {
                    Collections.sort(albums,
                            new AlbumComparator());

                    if( !cancelled )
                    {
                        // Ensures that only one "All Photos" entry is added.
                        boolean added = false;

                        // Prepend an "All Photos" entry using the most recently added image as its cover
                        final Cursor lastCursor = context.getContentResolver()
                                .query(
                                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                        PROJECTION, null, null,
                                        MediaStore.Images.Media.DATE_ADDED + " DESC" );

                        // Rows come newest-added first, so the first row read without error
                        // becomes the cover; a row that throws is skipped and the next newest is
                        // tried.
                        while( lastCursor != null &&
                                lastCursor.moveToNext() &&
                                !added &&
                                !cancelled )
                        {
                            try
                            {
                                path = lastCursor.getString(lastCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));

                                date = lastCursor.getString(lastCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_MODIFIED));
                                // Inserted at index 0 after sorting, so it stays first. Its count
                                // is the row count of this unfiltered query, which covers all
                                // images.
                                albums.add(
                                        0,
                                        AlbumMapBuilder.buildAlbum(
                                                "all_photos_2147483647",
                                                "All Photos",
                                                path, date,
                                                AlbumMapBuilder.formatDate(date
                                                           ),
                                                String
                                                        .valueOf( lastCursor.getCount() ) ) );
                                added = true;
                            }
                            catch( Exception e )
                            {
                                e.printStackTrace();
                            }
                        }

                        if( lastCursor != null )
                            lastCursor.close();

                        if( !cancelled )
                        {
                            // cancelled is checked again inside the runnable, because refresh()
                            // may run between posting and delivery.
                            handler.post( new Runnable()
                            {

                                @Override
                                public void run()
                                {
                                    if( !cancelled )
                                    {
                                        // Replaces the picker's list with this loader's list so
                                        // click positions match the new adapter.
                                        picker().albums = albums;
                                        // An empty result gets a null adapter, which also avoids a
                                        // view type count of 0.
                                        if( albums.size() > 0 )
                                        {
                                            picker().listView.setAdapter( picker().new AlbumAdapter( picker().albums ) );
                                        }
                                        else
                                        {
                                            picker().listView.setAdapter(
                                                    null );
                                        }

                                        if( listState != null )
                                        {
                                            picker().listView.onRestoreInstanceState(listState);
                                        }

                                        if( picker().callback != null )
                                        {
                                            // Shows either the album list or the no-photos
                                            // message, depending on whether any album was found.
                                            final PhotoSelectionActivity activity =
                                                    (PhotoSelectionActivity) picker().callback;
                                            if( picker().albums.size() > 0 )
                                            {
                                                activity.albumList.setVisibility( View.VISIBLE );
                                                activity.noPhotosMessage.setVisibility( View.GONE );
                                            }
                                            else
                                            {
                                                activity.noPhotosMessage.setVisibility( View.VISIBLE );
                                                activity.albumList.setVisibility( View.GONE );
                                            }
                                        }

                                        // Cleared only by an uncancelled load, so a cancelled
                                        // loader never clears the busy flag set by a newer
                                        // refresh().
                                        busy = false;
                                    }
                                }

                            } );
                        }
                    }
                }
            }
        }

        /**
         * Needed because this thread's own albums field hides the picker's field of the same name.
         */
        final AlbumPicker picker()
        {
            return AlbumPicker.this;
        }

    }

    /**
     * Restarts the album loader, keeping the list's scroll state.
     */
    public void refresh()
    {
        needsRefresh = false;
        // The old loader is only flagged, not interrupted; its cancelled checks make it drop its
        // result.
        if( loaderThread != null )
            loaderThread.cancelled = true;
        busy = false;
        // Saved before the new load starts, so the posted result can restore it.
        listState = listView.onSaveInstanceState();
        // Created here so that its Handler binds to this caller's thread.
        loaderThread = new AlbumLoaderThread();
        loaderThread.start();
        busy = true;
    }

    /**
     * Slides the list to 3 px beyond its own height in 200 ms and turns album_toggle back to 0
     * degrees; context must be an Activity for the findViewById cast.
     */
    public void collapse()
    {
        collapsed = true;
        listView.animate()
                .y(listView.getHeight() + 3 )
                .setDuration(
                        200L )
                .setInterpolator(
                        new DecelerateInterpolator() )
                .start();

        ( (Activity)
                context ).findViewById(R.id.album_toggle ).animate()
                .rotation(0 )
                .setDuration(
                        200L )
                .start();
    }


}
