/*
 * Click listener for one adapter row: a click inflates the row popup menu anchored at the clicked
 * view and routes its choices to a MenuItemClickListener holding this adapter and position.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.R;

public final class VideoItemMenuHolder implements View.OnClickListener {
    public final VideoAdapter adapter;
    /**
     * Fixed when the listener is created; the delete and share actions read this position later.
     */
    public final int position;

    public VideoItemMenuHolder( VideoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick( View view) {
 
        PopupMenu popupMenu = new PopupMenu(this.adapter.context, view);
    
        popupMenu.getMenuInflater().inflate(R.menu.poupup_menu, popupMenu.getMenu());
    
        MenuItemClickListener listener = new MenuItemClickListener(this);
    
        popupMenu.setOnMenuItemClickListener(listener);
 
        popupMenu.show();
    }
}
