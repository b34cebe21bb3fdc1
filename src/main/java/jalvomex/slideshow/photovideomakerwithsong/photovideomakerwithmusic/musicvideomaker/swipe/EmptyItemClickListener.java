/*
 * Item click listener that ignores every click; SwapperActivity sets it on its grid, where a long
 * press starts editing instead.
 */
package jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.swipe;

import android.view.View;
import android.widget.AdapterView;

public final class EmptyItemClickListener implements AdapterView.OnItemClickListener {
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
