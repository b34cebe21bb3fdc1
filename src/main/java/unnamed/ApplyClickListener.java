/*
 * Gathers what the user typed in the text editor panel and turns it into edits that the frame
 * renderer will pick up. Each edit view's text is stored under a key built from the art index,
 * focused position and the item's index in the full item list. FrameRenderer.renderItems builds
 * the same key, so the re-render that follows shows the new text.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import java.util.HashMap;

import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.R;

/**
 * Copies every edit field into FrameArtLoader.editedTexts, then re-renders the frame and closes the
 * panel.
 */
public final class ApplyClickListener implements View.OnClickListener {
    public final TextEditClickListener parent;

    public final TextEditorPanel panel;

    public ApplyClickListener(TextEditClickListener frameTextEditClickListener, TextEditorPanel textEditorPanel) {
        this.parent = frameTextEditClickListener;
        this.panel = textEditorPanel;
    }

    @Override
    public final void onClick(View view) {
        int i = 0;
        while (true) {
            TextEditorPanel textEditorPanel = this.panel;
            // Edit view i matches entry i of the renderer's editableIndices, because
            // TextEditClickListener inflated the rows in that order. All keys must be written
            // before renderItems runs, since that call clears and rebuilds editableIndices.
            if (i >= textEditorPanel.editViews.size()) {
                TextEditClickListener frameTextEditClickListener = this.parent;
                // initialRender is false, so this re-render does not post another
                // ScrollToFrameRunnable for each editable item.
                frameTextEditClickListener.renderer.renderItems(frameTextEditClickListener.store, frameTextEditClickListener.items, frameTextEditClickListener.artIndex, frameTextEditClickListener.positionFocused, false);
                textEditorPanel.dismiss();
                return;
            } else {
                String text = ((EditText) textEditorPanel.editViews.get(i).findViewById(R.id.main_edit_text_field)).getText().toString();
                HashMap<String, String> hashMap = FrameArtLoader.editedTexts;
                StringBuilder key = new StringBuilder("frame_text");
                key.append(this.parent.artIndex);
                key.append('_');
                key.append(this.parent.positionFocused);
                key.append('_');
                FrameRenderer frameRenderer = this.parent.renderer;
                // Uses the item's position in the whole list rather than i; e.g. art 3, position
                // 0, item 5 gives the key frame_text3_0_5.
                key.append(frameRenderer.editableIndices.get(i));
                hashMap.put(key.toString(), text);
                i++;
            }
        }
    }
}
