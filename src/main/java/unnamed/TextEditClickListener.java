/*
 * Opens a TextEditorPanel when an editable frame text is tapped, with one inflated row for each
 * entry of the renderer's editableIndices, in the same order. The tapped view's tag holds its item
 * index, which picks the row that becomes focusIndex. After showing the panel, it makes the
 * content transparent, posts ScrollToEditorRunnable and wires the apply button to
 * ApplyClickListener, which reads the rows back in this order.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.CustomView.CustomEditText;
import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.R;

public final class TextEditClickListener implements View.OnClickListener {

    public final PurchaseStore store;

    public final int positionFocused;

    public final int artIndex;

    public final FrameTextHolder holder;

    /**
     * The same FrameTextItem list the renderer drew from, so editableIndices entries index
     * straight into it.
     */
    public final List items;

    public final FrameRenderer renderer;

    public TextEditClickListener(FrameRenderer frameRenderer, PurchaseStore purchaseStore, List list, FrameTextHolder frameTextHolder, int artIndex, int positionFocused) {
        this.renderer = frameRenderer;
        this.store = purchaseStore;
        this.items = list;
        this.holder = frameTextHolder;
        this.artIndex = artIndex;
        this.positionFocused = positionFocused;
    }

    @Override
    public final void onClick(View view) {
        TextEditorPanel textEditorPanel = new TextEditorPanel(this.renderer.context, this.store);
        ArrayList<Integer> arrayList = this.renderer.editableIndices;
        int tappedIndex = (Integer) this.holder.textView.getTag();
        LayoutInflater inflater = LayoutInflater.from(this.renderer.context);
        int size = arrayList.size();
        // Row padding shrinks as rows are added: 70 dp for one row, 35 for two, and 25 for three
        // or more.
        int padding = DisplayUtils.dpToPx(this.renderer.context, size == 1 ? 70 : size == 2 ? 35 : 25);
        for (int i = 0; i < size; i++) {
            int itemIndex = arrayList.get(i).intValue();
            FrameTextItem frameTextItem = (FrameTextItem) this.items.get(itemIndex);
            if (itemIndex == tappedIndex) {
                textEditorPanel.focusIndex = i;
            }
            View itemView = inflater.inflate(R.layout.frame_text_editing_layout_scroll_item, null);
            textEditorPanel.container.addView(itemView);
            textEditorPanel.editViews.add(itemView);
            // The first row gets padding above and below, later rows only below, so the gaps
            // between rows stay even.
            if (i == 0) {
                itemView.setPadding(0, padding, 0, padding);
            } else {
                itemView.setPadding(0, 0, 0, padding);
            }
            TextView textView = (TextView) itemView.findViewById(R.id.serial_number_text);
            // Rows are numbered from 1 only when there is more than one.
            if (arrayList.size() > 1) {
                textView.setText("Edit Text (" + (i + 1) + ")");
            } else {
                textView.setText("Edit Text");
            }
            ImageView imageView = (ImageView) itemView.findViewById(R.id.text_type_icon_image);
            if (frameTextItem.timeFormat != 0) {
                imageView.setImageResource(R.drawable.frameedit_timeicon);
            } else if (frameTextItem.isLocation) {
                imageView.setImageResource(R.drawable.frameedit_locationicon);
                // The tag lets location rows be told apart from the other rows in the panel.
                itemView.setTag("this_is_location");
            }
            LinearLayout linearLayout = (LinearLayout) itemView.findViewById(R.id.suggestion_holder);
            CustomEditText editText = (CustomEditText) itemView.findViewById(R.id.main_edit_text_field);
            // The focus listener gets the row index and the row's suggestion holder.
            editText.setOnFocusChangeListener(new EditTextFocusListener(textEditorPanel, i, itemView, linearLayout));
            itemView.findViewById(R.id.clear_text_button).setOnClickListener(new ClearTextListener(editText));
        }
        textEditorPanel.show();
        View contentView = textEditorPanel.contentView;
        // The content starts fully transparent; the posted runnable runs only after show has
        // attached the panel's views.
        contentView.setAlpha(0.0f);
        contentView.setVisibility(View.VISIBLE);
        contentView.post(new ScrollToEditorRunnable(textEditorPanel, size, this.items, arrayList));
        textEditorPanel.applyButton.setOnClickListener(new ApplyClickListener(this, textEditorPanel));
    }
}
