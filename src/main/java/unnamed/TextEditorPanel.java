/*
 * Builds its full-screen Dialog once in the constructor from an inflated layout and keeps
 * references to the scroll view, the row container and the Apply button for callers to fill and
 * wire. The constructor adds no rows, so editViews starts empty and focusIndex at 0. The close
 * button dismisses directly, and show and dismiss only forward to the same dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.ArrayList;

import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.CustomView.CustomScrollView;
import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.R;

/**
 * Full-screen editor of a frame's texts: one row per editable text in a scroll view, and an
 * Apply button.
 */
public final class TextEditorPanel {
    public final Context context;
    public final PurchaseStore store;
    public final Dialog dialog;
    public final View contentView;
    public final CustomScrollView scrollView;
    public final ViewGroup container;
    public final View applyButton;
    public final ArrayList<View> editViews = new ArrayList<>();
    /** Row that gets the focus when the panel opens; later the focused row. */
    public int focusIndex;

    public TextEditorPanel(Context context, PurchaseStore store) {
        this.context = context;
        this.store = store;
        // The platform's black fullscreen theme without a title bar makes the dialog cover the
        // whole screen.
        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        // With a null root the layout's own root layout params have no parent to apply to, which
        // is why the window size is set explicitly below.
        contentView = LayoutInflater.from(context).inflate(R.layout.frame_text_editor_panel, null);
        scrollView = contentView.findViewById(R.id.text_editor_scroll_view);
        container = contentView.findViewById(R.id.text_editor_rows);
        applyButton = contentView.findViewById(R.id.text_editor_apply);
        contentView.findViewById(R.id.text_editor_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        // Size and input mode are applied only when the dialog has a window.
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // ADJUST_RESIZE shrinks the window when the keyboard opens, so the scroll view can
            // still bring a focused row into view.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    public final void show() {
        // show doesn't clear the container, so rows added earlier stay across repeated shows.
        dialog.show();
    }

    /**
     * Hides the dialog but keeps it, so show can open it again later.
     */
    public final void dismiss() {
        dialog.dismiss();
    }
}
