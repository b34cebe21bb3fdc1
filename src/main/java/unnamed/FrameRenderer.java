/*
 * Builds the views of one decorative frame from a list of FrameTextItem entries, scaling layout
 * coordinates designed for a 640-unit width to the container's real width. Type 0 items become
 * ImageViews loaded from assets. Type 1 items become styled text views whose text may be replaced
 * by a date or time value, then by saved location parts, then by a user edit from
 * FrameArtLoader.editedTexts. Editable items get a click listener that opens the editor, and the
 * editor's apply button calls renderItems again.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.widget.TextViewCompat;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.R;

public final class FrameRenderer {
    public final ViewGroup frameView;
    public final float scale;
    /**
     * Indices, in list order, of the editable items in the last render; TextEditClickListener and
     * ApplyClickListener map editor rows to items through it.
     */
    public final ArrayList<Integer> editableIndices = new ArrayList<>();
    public final Context context;

    public FrameRenderer(Context context, ViewGroup groupView) {
        this.context = context;
        this.frameView = groupView.findViewById(R.id.frame_view);
        int width = groupView.getLayoutParams().width;
        int height = groupView.getLayoutParams().height;
        // Converts 640-unit layout coordinates to pixels of the container width; e.g. a width of
        // 1080 gives a scale of 1.6875.
        this.scale = width / 640.0f;
    }

    public final void renderItems(PurchaseStore purchaseStore, List<FrameTextItem> list, int artIndex, int positionFocused, boolean initialRender) {
        // Each call rebuilds everything from scratch, so renders after edits do not duplicate
        // views or indices.
        this.frameView.removeAllViews();
        this.editableIndices.clear();
        for (int index = 0; index < list.size(); index++) {
            FrameTextItem item = list.get(index);
            if (item.type == 0) {
                ImageView imageView = new ImageView(this.context);
                this.frameView.addView(imageView);
                String path = "frames/images/" + item.imagePath;
                Drawable drawable = null;
                // Any failure opening or decoding the asset leaves the drawable null, so the
                // ImageView shows nothing and the rest of the frame still renders.
                try {
                    InputStream open = this.context.getAssets().open(path);
                    Drawable loaded = null;
                    try {
                        loaded = Drawable.createFromStream(open, null);
                    } catch (Exception ignored) {
                        // an unreadable asset leaves the image empty
                    } catch (Throwable th) {
                        // On an unexpected throwable the stream is closed before the throwable is
                        // rethrown to the outer catch.
                        if (open == null) {
                            throw th;
                        }
                        try {
                            open.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        throw th;
                    }
                    if (open != null) {
                        try {
                            open.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        drawable = loaded;
                    } else {
                        drawable = loaded;
                    }
                } catch (Throwable ignored) {
                    // a missing asset leaves the image empty
                }
                imageView.setImageDrawable(drawable);
            } else if (item.type == 1) {
                FrameTextHolder holder = new FrameTextHolder(this.context, this.frameView);
                // bounds.right and bounds.bottom act as width and height, while left and top give
                // the position; e.g. a right value of 200 at scale 1.5 gives a width of 300.
                int width = Math.round(item.bounds.right * this.scale);
                int height = Math.round(item.bounds.bottom * this.scale);
                RectF rectF = item.bounds;
                float left = rectF.left;
                float factor = this.scale;
                float x = left * factor;
                float y = rectF.top * factor;
                View view = holder.container;
                view.setX(x);
                view.setY(y);
                view.getLayoutParams().width = width;
                view.getLayoutParams().height = height;
                view.requestLayout();
                // A nonzero timeFormat replaces the template text with a value taken from the
                // clock at render time.
                if (item.timeFormat != 0) {
                    int timeFormat = item.timeFormat;
                    if (timeFormat == 301) {
                        item.text = Calendar.getInstance().get(Calendar.AM_PM) == Calendar.AM ? "AM" : "PM";
                    } else if (timeFormat == 401) {
                        int hour = Integer.parseInt(new SimpleDateFormat("HH").format(Calendar.getInstance().getTime()));
                        // Hours 5–11 give Morning, 12–16 Afternoon, 17–20 Evening, and 21–4 Night;
                        // e.g. hour 18 fails the first test and passes the Evening test.
                        item.text = hour >= 5 && hour < 12 ? "Morning" : (hour < 12 || hour >= 17) ? (hour < 17 || hour >= 21) ? "Night" : "Evening" : "Afternoon";
                    } else {
                        // Codes 1 to 5 give the year, full month name, weekday name, short month
                        // name and day of month. Any other code gives "Time", which the next line
                        // overrides for codes 101, 102, 201 and 202.
                        String text = timeFormat != 1 ? timeFormat != 2 ? timeFormat != 3 ? timeFormat != 4 ? timeFormat != 5 ? "Time" : new SimpleDateFormat("d").format(Calendar.getInstance().getTime()) : new SimpleDateFormat("MMM").format(Calendar.getInstance().getTime()) : new SimpleDateFormat("EEEE").format(Calendar.getInstance().getTime()) : new SimpleDateFormat("MMMM").format(Calendar.getInstance().getTime()) : Integer.toString(Calendar.getInstance().get(Calendar.YEAR));
                        // 101 gives a short date with the year, 102 a month and year, 201 a
                        // 24-hour HH:mm and 202 a 12-hour hh:mm.
                        item.text = (timeFormat == 101 || timeFormat == 102 || timeFormat == 201 || timeFormat == 202) ? new SimpleDateFormat(timeFormat == 101 ? "MMM dd yyyy" : timeFormat == 102 ? "MMMM yyyy" : timeFormat == 201 ? "HH:mm" : timeFormat == 202 ? "hh:mm" : "dd-mm-yyyy").format(Calendar.getInstance().getTime()) : text;
                    }
                    if (item.timePrefix != null) {
                        // The prefix is joined with one space, e.g. "Today" and "Monday" give
                        // "Today Monday".
                        item.text = item.timePrefix + " " + item.text;
                    }
                }
                if (item.isLocation) {
                    // locationType chooses which saved place parts are joined, and in what order;
                    // an unknown type leaves keys empty, so the text is unchanged.
                    int locationType = item.locationType;
                    ArrayList keys = new ArrayList();
                    switch (locationType) {
                        case 101:
                            keys.add("place_locality");
                            break;
                        case 102:
                            keys.add("place_address_line");
                            keys.add("place_admin_area");
                            break;
                        case 103:
                            keys.add("place_locality");
                            keys.add("place_country");
                            break;
                        case 104:
                            keys.add("place_address_line");
                            keys.add("place_country");
                            break;
                        case 105:
                            keys.add("place_thoroughfare");
                            keys.add("place_locality");
                            break;
                        case 106:
                            keys.add("place_address_line");
                            keys.add("place_locality");
                            break;
                        case 107:
                            keys.add("place_address_line");
                            keys.add("place_admin_area");
                            keys.add("place_country_code");
                            break;
                        case 108:
                            keys.add("place_thoroughfare");
                            break;
                        case 109:
                            keys.add("place_admin_area");
                            keys.add("place_country_code");
                            break;
                    }
                    String location = "";
                    for (int k = 0; k < keys.size(); k++) {
                        String value = purchaseStore.preferences.getString((String) keys.get(k), "no_saved_value_found");
                        // Preferences that were never saved return the sentinel and are skipped;
                        // the first present part starts the string and later ones are added with a
                        // ", " separator.
                        if (!value.equals("no_saved_value_found")) {
                            if (location.length() == 0) {
                                location = location.concat(value);
                            } else {
                                location = StringUtils.join(location, ", ", value);
                            }
                        }
                    }
                    // The location is used only when it is non-empty and no longer than
                    // textLength, so an address that is too long keeps the template text.
                    if (location.length() > 0 && location.length() <= item.textLength) {
                        item.text = location;
                    }
                }
                HashMap<String, String> hashMap = FrameArtLoader.editedTexts;
                StringBuilder sb = new StringBuilder();
                sb.append("frame_text");
                sb.append(artIndex);
                sb.append('_');
                sb.append(positionFocused);
                sb.append('_');
                sb.append(index);
                String key = sb.toString();
                // A user edit overrides both the time and the location text; the key matches the
                // one ApplyClickListener writes.
                if (hashMap.containsKey(key)) {
                    item.text = hashMap.get(key);
                }
                // Upper-casing comes after the edit lookup, so typed text is upper-cased too.
                if (item.allCaps) {
                    item.text = item.text.toUpperCase();
                }
                String itemText = item.text;
                OutlinedTextView outlinedTextView = holder.textView;
                outlinedTextView.setText(itemText);
                outlinedTextView.setTypeface(item.fontStyle == null ? FontLoader.load(this.context, 0, item.typeface) : FontLoader.load(this.context, item.fontStyle, item.typeface));
                int textSize = Math.round(item.textSize * this.scale);
                outlinedTextView.setTextSize((float) textSize);
                // Preset sizes run from textSize down to 1 px, e.g. textSize 3 gives {3, 2, 1},
                // which lets autosize shrink the text to fit its box.
                int[] presetSizes = new int[textSize];
                for (int size = textSize; size > 0; size--) {
                    presetSizes[textSize - size] = size;
                }
                TextViewCompat.setAutoSizeTextTypeUniformWithPresetSizes(outlinedTextView, presetSizes, TypedValue.COMPLEX_UNIT_PX);
                outlinedTextView.setTextColor(item.color.intValue());
                outlinedTextView.setTextAlignment(item.alignment);
                Float rotation = item.rotation;
                if (rotation != null) {
                    view.setRotation(rotation.floatValue());
                }
                // With neither value set, the text is kept to one line; when lineSpacing is set,
                // the view's own maxLines stays in place even if item.maxLines is given.
                if (item.maxLines == null && item.lineSpacing == null) {
                    outlinedTextView.setMaxLines(1);
                } else if (item.maxLines != null && item.lineSpacing == null) {
                    outlinedTextView.setMaxLines(item.maxLines.intValue());
                }
                if (item.lineSpacing != null) {
                    outlinedTextView.setLineSpacing(item.lineSpacing.floatValue() * this.scale, 1.0f);
                }
                if (item.highlightColor != null) {
                    outlinedTextView.setTextBackgroundColor(item.highlightColor);
                    // The background extends 10 layout units beyond the text, scaled like every
                    // other measure.
                    outlinedTextView.setTextBackgroundExtraOutsideLength(10.0f * this.scale);
                }
                // A shadow is applied only when color, offsets and size are all present.
                if (item.shadowColor != null && item.shadowOffsets != null && item.shadowSize != null) {
                    float radius = item.shadowSize.floatValue() * this.scale;
                    float dx = item.shadowOffsets.x * this.scale;
                    float dy = item.shadowOffsets.y * this.scale;
                    int shadowColor = item.shadowColor;
                    // A zero radius is not passed to setShadowLayer; the offsets and color go into
                    // OutlinedTextView's own fields instead.
                    if (radius == 0.0f) {
                        outlinedTextView.shadowDx = dx;
                        outlinedTextView.shadowDy = dy;
                        outlinedTextView.textColor = shadowColor;
                    } else {
                        outlinedTextView.setShadowLayer(radius, dx, dy, shadowColor);
                    }
                }
                if (item.strokeColor != null && item.strokeWidth != null) {
                    int strokeColor = item.strokeColor.intValue();
                    // The stroke width is negated, scaled and halved; e.g. a width of 4 at scale
                    // 1.5 gives -3.
                    float strokeWidth = ((-item.strokeWidth.floatValue()) * this.scale) * 0.5f;
                    outlinedTextView.strokeColor = strokeColor;
                    outlinedTextView.strokeWidth = strokeWidth;
                }
                Paint paint = outlinedTextView.getPaint();
                float textSizeValue = textSize;
                // Extra height is the font line height (descent minus ascent) minus the text size,
                // plus any amount by which the text size exceeds the box height. E.g. line height
                // 60, size 50 and box 40 give 10 + 10 = 20, so the padding is -10 at the top and
                // bottom.
                float overflow = (paint.getFontMetrics().descent - paint.getFontMetrics().ascent) - textSizeValue + (textSize > height ? textSize - height : 0.0f);
                if (overflow > 0.0f) {
                    int padding = -Math.round((overflow / 2.0f) * 1.0f);
                    outlinedTextView.setPadding(0, padding, 0, padding);
                }
                if (item.editable) {
                    // The list index is both recorded and set as the view tag;
                    // TextEditClickListener reads the tag to find which editor row to focus.
                    this.editableIndices.add(index);
                    outlinedTextView.setTag(index);
                    outlinedTextView.setOnClickListener(new TextEditClickListener(this, purchaseStore, list, holder, artIndex, positionFocused));
                    // Only the first render posts a ScrollToFrameRunnable, which runs after
                    // layout; re-renders from the apply button pass false.
                    if (initialRender) {
                        this.frameView.post(new ScrollToFrameRunnable(holder));
                    }
                }
            }
        }
    }
}
