/*
 * Handles the popup menu shown for one video row. Delete opens a confirmation dialog whose Yes
 * button hands off to DeleteConfirmListener and whose No button just closes it. Share sends the
 * row's file to other apps through a FileProvider content uri. Every click returns true, so the
 * menu treats it as handled, even for ids with no action.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.FileProvider;

import java.io.File;

import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.R;

/**
 * Bu sınıf video öğesi menüsündeki silme ve paylaşma seçeneklerini işler
 */
public final class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    /**
     * Supplies the adapter and row position used by both actions and, through this listener, by
     * DeleteConfirmListener.
     */
    public final VideoItemMenuHolder holder;

    public MenuItemClickListener( VideoItemMenuHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onMenuItemClick( MenuItem menuItem) {

        switch (menuItem.getItemId()) {

            case R.id.Delete:
 
                AlertDialog.Builder builder = new AlertDialog.Builder(this.holder.adapter.context);
 
                builder.setTitle("Delete Video");
                builder.setMessage("Are you sure you want to delete this Video?");

                // Passing this listener lets the confirm step read the same holder, and so the
                // same position, that was captured when the menu opened.
                DeleteConfirmListener yesListener = new DeleteConfirmListener(this);
 
                builder.setPositiveButton("Yes", yesListener);

                CancelDialogListener noListener = new CancelDialogListener();
 
                builder.setNegativeButton("No", noListener);
 
                builder.setIcon(android.R.drawable.ic_dialog_alert);
                builder.show();
                break;

            case R.id.Share:
                
                VideoAdapter adapter = this.holder.adapter;
                int position = this.holder.position;
 
                // The path is looked up at click time; a position past the end throws
                // IndexOutOfBoundsException, which is not caught here.
                String videoPath = adapter.paths.get(position);
 
                Context context = adapter.context;
                // A null entry in the list gets the corrupted toast instead of a share.
                if (videoPath != null) {
                    // getUriForFile throws IllegalArgumentException if no provider is registered
                    // under this authority or the file lies outside its configured paths.
                    Uri uri = FileProvider.getUriForFile(context, "jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.provider", new File(videoPath));
                    Intent intent = new Intent("android.intent.action.SEND");
                    // Lets the receiving app read the content uri.
                    int flags = Intent.FLAG_GRANT_READ_URI_PERMISSION;
                    intent.setType("video/*");
                    intent.putExtra("android.intent.extra.STREAM", uri);
                    intent.addFlags(flags);
                    context.startActivity(Intent.createChooser(intent, "Share via..."));
                    break;
                    
                } else {
                      
                    Toast.makeText(context, "Video corrupted", Toast.LENGTH_SHORT).show();
                    break;
                }

                default:
                break;
        }
        return true;
    }
}
