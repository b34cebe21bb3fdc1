/*
 * Handles the Yes button of the delete dialog opened from MenuItemClickListener, removing the
 * video at the holder's position from the adapter's list. On API 29 and above it asks the adapter
 * to delete the path, then drops the entry and toggles the empty and list views, and any exception
 * shows a retry toast. Below API 29 it deletes the file directly, keeps the entry only when a
 * failed delete leaves the file in place, and ignores a position that is out of range.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import java.io.File;

/**
 * Bu sınıf silme onaylandığında videoyu siler ve listeyi günceller
 */
public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    /**
     * Leads to the VideoItemMenuHolder that holds the adapter and the item position used
     * throughout onClick.
     */
    public final MenuItemClickListener menuListener;

    public DeleteConfirmListener( MenuItemClickListener listener) {
        this.menuListener = listener;
    }

    @Override
    public final void onClick( DialogInterface dialogInterface, int which) {
 
        // Android 10 (API 29) and later go through the adapter's deleteVideo with the activity;
        // earlier versions delete through java.io.File.
        if (Build.VERSION.SDK_INT >= 29) {
     
            try {
          
                StringBuilder sb = new StringBuilder();
          
                sb.append("-pathh--");
          
                VideoItemMenuHolder holder = this.menuListener.holder;
          
                VideoItemMenuHolder current = this.menuListener.holder;
          
          
                // Looking up the path throws IndexOutOfBoundsException if the position is no
                // longer valid, which falls into the catch below.
                sb.append(holder.adapter.paths.get(holder.position));
          
                Log.e("videoadapter", sb.toString());
                VideoAdapter adapter = current.adapter;
                String path = adapter.paths.get(current.position);
                holder = this.menuListener.holder;
          
                // The entry is removed only after deleteVideo returns; if it throws, the list
                // stays unchanged and the toast is shown.
                adapter.deleteVideo(holder.adapter.activity, path);
          
                current.adapter.paths.remove(current.position);
          
                current.adapter.notifyItemRemoved(current.position);
                // An empty list shows the empty view and hides the list; a non-empty one does the
                // reverse.
                current.adapter.emptyView.setVisibility(current.adapter.paths.isEmpty() ? View.VISIBLE : View.GONE);
                current.adapter.listView.setVisibility(current.adapter.paths.isEmpty() ? View.GONE : View.VISIBLE);
                // A full refresh is requested after the single-item removal notice.
                current.adapter.notifyDataSetChanged();
          
            } catch (Exception exception) {
          
                // Any failure in this branch, including a stale position, ends only in this toast.
                Toast.makeText(this.menuListener.holder.adapter.context, "Something Wrong Please Try Again", Toast.LENGTH_SHORT).show();
            }
        } else {
            
            // Only IndexOutOfBoundsException is caught here; any other runtime exception from File
            // or the views propagates.
            try {
          
                VideoItemMenuHolder holder = this.menuListener.holder;
          
                // An out-of-range position throws here and is swallowed by the catch at the end,
                // before any file is touched.
                File file = new File(holder.adapter.paths.get(this.menuListener.holder.position));
                // A failed delete of a file still there shows the retry toast and keeps the entry;
                // one already gone is removed from the list below.
                boolean deleted = file.delete();
          
                VideoItemMenuHolder current = this.menuListener.holder;
            
                if (deleted) {
                    Toast.makeText(current.adapter.context, "Video deleted", Toast.LENGTH_LONG).show();
                } else if (file.exists()) {
                    Toast.makeText(current.adapter.context, "Something Wrong Please Try Again", Toast.LENGTH_SHORT).show();
                    return;
                }
          
                current.adapter.paths.remove(current.position);
          
                current.adapter.notifyItemRemoved(current.position);
          
                // Both branches switch between the empty view and the list view after removal.
                if (current.adapter.paths.isEmpty()) {
          
                    StringBuilder sBuilder = new StringBuilder();

                    sBuilder.append("nulll");
                    // The logged count comes from AdCounter.savedVideos, a different list from the
                    // adapter's paths.
                    sBuilder.append(AdCounter.savedVideos.size());

                    Log.e("creation", sBuilder.toString());
                    current.adapter.emptyView.setVisibility(View.VISIBLE);
                    current.adapter.listView.setVisibility(View.GONE);

                } else {

                    Log.e("creation", "not  nulll");
                    current.adapter.emptyView.setVisibility(View.GONE);
                    current.adapter.listView.setVisibility(View.VISIBLE);
                }
                current.adapter.notifyDataSetChanged();
            
            } catch (IndexOutOfBoundsException ixe) {
                // konum artık listede yoksa işlem yok sayılır
            }
        }
    }
}
