/*
 * Moves the given list view down by its own height and makes it fully opaque; AlbumPicker posts it
 * so it runs once the list has been measured.
 */
package jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.PhotoSelectionAndEditing;

import android.widget.ListView;

public final class AlbumListRevealRunnable implements Runnable
{
    public final ListView listView;

    public AlbumListRevealRunnable(
            final ListView listView )
    {
        this.listView = listView;
    }

    @Override
    public void run()
    {
        listView.setY( listView.getHeight() );
        listView.setAlpha( 1f );
    }

}
