/*
 * Backs a reorderable grid with a list of path strings held by reference: getCount, getItem and
 * getView read positions straight from that list, and reorderItems moves one entry and then asks
 * the grid to redraw. getView reuses a recycled cell when given one, makes the thumbnail as tall
 * as the grid's column is wide, and hands the image load to PhotoGallery.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.util.ArrayList;

import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.PhotoSelectionAndEditing.PhotoGallery;
import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.R;
import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.swipe.gridsupport.AbsDynamicGridView;

/**
 * The arranging grid's cells: one square thumbnail per selected path. Reordering moves the path in
 * the shared list itself, so the new order is the one the video is made in.
 */
public final class SwapperAdapter extends BaseAdapter implements AbsDynamicGridView.ReorderableAdapter {

    public final Context context;
    public final ArrayList<String> paths;
    public final LayoutInflater inflater;

    public SwapperAdapter(Context context, ArrayList<String> paths) {
        this.context = context;
        this.paths = paths;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public Object getItem(int position) {
        return paths.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so after a reorder an id no longer follows the same path.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflating with the parent but attachToRoot false gives the cell the parent's layout
        // params without adding it; the grid adds it itself.
        View cell = convertView != null ? convertView : inflater.inflate(R.layout.swapper_grid_item, parent, false);
        ImageView imageView = cell.findViewById(R.id.swapper_grid_item_image);
        // When the parent isn't a GridView or reports a width of 0, the height from the layout
        // file is kept.
        int columnWidth = parent instanceof GridView ? ((GridView) parent).getColumnWidth() : 0;
        if (columnWidth > 0) {
            imageView.getLayoutParams().height = columnWidth;
        }
        PhotoGallery.loadThumbnail(imageView, paths.get(position));
        return cell;
    }

    @Override
    public void reorderItems(int from, int to) {
        // remove shifts later items down before add, so moving from 1 to 3 in [a, b, c, d] gives
        // [a, c, d, b]; an index out of range throws IndexOutOfBoundsException.
        paths.add(to, paths.remove(from));
        // Makes the grid rebind every visible cell from the new order.
        notifyDataSetChanged();
    }
}
