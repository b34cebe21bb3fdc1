/*
 * Builds an in-memory catalog of selectable entries for one effect type, chosen by the int given
 * to the constructor. Each entry is an EffectGroup with an int id, and it holds one or more
 * EffectItem objects. Groups are appended to categories in display order, which is not id order.
 * Every block runs the same sequence: set currentId, create the group in current, add its items,
 * record a count, then append current to categories. All of this work happens during construction,
 * either inline or through loadFrames and loadFilters, and nothing here later removes or reorders
 * a group.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.R;

/**
 * The only inputs are the Context and the type number, and every label, drawable, index and flag
 * is a literal. Two instances built with the same type therefore hold the same ids, labels and
 * drawables in the same order.
 */
public final class EffectCatalog {

    /**
     * Declared as a raw ArrayList, but only EffectGroup instances are ever added, so an element
     * read back needs a cast to EffectGroup. Insertion order is kept, so an index into this list
     * is a display position, not a group id. In the filter list, position 7 holds id 8 because id
     * 7 is never added.
     */
    public final ArrayList categories = new ArrayList<EffectGroup>();
    /**
     * Assigned first in the constructor and passed as the first argument to every EffectItem
     * created here, including those built inside loadFrames and loadFilters.
     */
    public final Context context;
    /**
     * A working slot for the group being filled. After construction it can still point at a group
     * that was never appended: id -100 after the type 3, filter and frame lists, and id 2 after
     * the type 5 list. After the type 1 list it is the last appended group, id 27, and for an
     * unmatched type it stays null.
     */
    public EffectGroup current;
    /**
     * Computed once from the constructor's type number by EffectTypeMapper.toGroupId and passed as
     * the second argument to every EffectItem, so all items in one catalog share the same value.
     */
    public final int groupId;
    /**
     * Always set to the same value the next EffectGroup is constructed with, so after construction
     * it matches current's id: -100, 27 or 2 depending on the branch. For a type no branch matches
     * it is never assigned and keeps the int default 0.
     */
    public int currentId;

    /**
     * Appends the filter list: 34 single-item groups, each with a count of 1, starting with "None"
     * and ending with "Mountain". It never clears categories, so a second call adds a second copy
     * of every group. The constructor calls it only for type 2, when the list is still empty.
     */
    public final void loadFilters() {
        // "None" comes first with id 0, so in this list position 0 and id 0 coincide.
        this.currentId = 0;
        this.current = new EffectGroup(0);
        // EffectItem arguments, in order: the context, the catalog-wide groupId, this group's id
        // (repeating the id given to EffectGroup), the variant index, the label, a drawable, and
        // two boolean flags. The filter list passes -1 as the drawable for every entry, where the
        // other lists pass an R.drawable id.
        this.current.items.add(new EffectItem(context, this.groupId, 0, 0, "None", -1, false, false));
        // The count is written after the item is added. For every filter group it is 1, which
        // equals items.size().
        this.current.variantCount = 1;
        // Without this call the group is built but never listed. A new filter needs the whole
        // five-step block copied, including this add.
        this.categories.add(this.current);
        this.currentId = 1;
        this.current = new EffectGroup(1);
        this.current.items.add(new EffectItem(context, this.groupId, 1, 0, "Aglow", -1, false, false));
        this.current.variantCount = 1;
        this.categories.add(this.current);
        this.currentId = 2;
        this.current = new EffectGroup(2);
        this.current.items.add(new EffectItem(context, this.groupId, 2, 0, "Zesty", -1, false, false));
        this.current.variantCount = 1;
        this.categories.add(this.current);
        this.currentId = 3;
        this.current = new EffectGroup(3);
        this.current.items.add(new EffectItem(context, this.groupId, 3, 0, "Tepid", -1, false, true));
        this.current.variantCount = 1;
        this.categories.add(this.current);
        this.currentId = 4;
        this.current = new EffectGroup(4);
        this.current.items.add(new EffectItem(context, this.groupId, 4, 0, "Charm", -1, false, true));
        this.current.variantCount = 1;
        this.categories.add(this.current);
        this.currentId = 5;
        this.current = new EffectGroup(5);
        this.current.items.add(new EffectItem(context, this.groupId, 5, 0, "Vintage", -1, false, false));
        this.current.variantCount = 1;
        this.categories.add(this.current);
        this.currentId = 6;
        this.current = new EffectGroup(6);
        this.current.items.add(new EffectItem(context, this.groupId, 6, 0, "Fade", -1, false, false));
        this.current.variantCount = 1;
        this.categories.add(this.current);
        // Id 7 is skipped, so from here on position and id differ: "Polar" has id 8 but is the
        // eighth group appended, at position 7.
        this.currentId = 8;
        this.current = new EffectGroup(8);
        this.current.items.add(new EffectItem(context, this.groupId, 8, 0, "Polar", -1, false, true));
        this.current.variantCount = 1;
        this.categories.add(this.current);
        this.currentId = 9;
        this.current = new EffectGroup(9);
        this.current.items.add(new EffectItem(context, this.groupId, 9, 0, "Wintry", -1, false, false));
        this.current.variantCount = 1;
        this.categories.add(this.current);
        this.currentId = 10;
        this.current = new EffectGroup(10);
        this.current.items.add(new EffectItem(context, this.groupId, 10, 0, "Retro", -1, false, false));
        this.current.variantCount = 1;
        this.categories.add(this.current);
        this.currentId = 11;
        this.current = new EffectGroup(11);
        this.current.items.add(new EffectItem(context, this.groupId, 11, 0, "Fiery", -1, false, true));
        this.current.variantCount = 1;
        this.categories.add(this.current);
        this.currentId = 12;
        this.current = new EffectGroup(12);
        this.current.items.add(new EffectItem(context, this.groupId, 12, 0, "Dazzle", -1, false, true));
        this.current.variantCount = 1;
        this.categories.add(this.current);
        this.currentId = 13;
        this.current = new EffectGroup(13);
        this.current.items.add(new EffectItem(context, this.groupId, 13, 0, "Lucid", -1, false, true));
        this.current.variantCount = 1;
        this.categories.add(this.current);
        this.currentId = 14;
        this.current = new EffectGroup(14);
        this.current.items.add(new EffectItem(context, this.groupId, 14, 0, "Moon", -1, false, false));
        this.current.variantCount = 1;
        this.categories.add(this.current);
        // Id 25 is appended between 14 and 15, so ids in categories are not ascending. Finding a
        // group by id means searching on the group's id, not indexing with it.
        this.currentId = 25;
        this.current = new EffectGroup(25);
        this.current.items.add(new EffectItem(context, this.groupId, 25, 0, "Neopan", -1, true, true));
        this.current.variantCount = 1;
        this.categories.add(this.current);
        this.currentId = 15;
        this.current = new EffectGroup(15);
        this.current.items.add(new EffectItem(context, this.groupId, 15, 0, "1914", -1, false, true));
        this.current.variantCount = 1;
        this.categories.add(this.current);
        this.currentId = 16;
        this.current = new EffectGroup(16);
        this.current.items.add(new EffectItem(context, this.groupId, 16, 0, "1971", -1, false, false));
        this.current.variantCount = 1;
        this.categories.add(this.current);
        // Id 26 also lands out of order, between 16 and 17, and ids 7 and 18 never appear in the
        // filter list.
        this.currentId = 26;
        this.current = new EffectGroup(26);
        this.current.items.add(new EffectItem(context, this.groupId, 26, 0, "Beauty", -1, true, true));
        this.current.variantCount = 1;
        this.categories.add(this.current);
        this.currentId = 17;
        this.current = new EffectGroup(17);
        this.current.items.add(new EffectItem(context, this.groupId, 17, 0, "Candid", -1, false, true));
        this.current.variantCount = 1;
        this.categories.add(this.current);
        this.currentId = 19;
        this.current = new EffectGroup(19);
        this.current.items.add(new EffectItem(context, this.groupId, 19, 0, "Beryl", -1, false, true));
        this.current.variantCount = 1;
        this.categories.add(this.current);
        this.currentId = 20;
        this.current = new EffectGroup(20);
        this.current.items.add(new EffectItem(context, this.groupId, 20, 0, "Cloudy", -1, false, false));
        this.current.variantCount = 1;
        this.categories.add(this.current);
        this.currentId = 21;
        this.current = new EffectGroup(21);
        this.current.items.add(new EffectItem(context, this.groupId, 21, 0, "Gloom", -1, false, true));
        this.current.variantCount = 1;
        this.categories.add(this.current);
        this.currentId = 22;
        this.current = new EffectGroup(22);
        this.current.items.add(new EffectItem(context, this.groupId, 22, 0, "Sunset", -1, false, false));
        this.current.variantCount = 1;
        this.categories.add(this.current);
        this.currentId = 23;
        this.current = new EffectGroup(23);
        this.current.items.add(new EffectItem(context, this.groupId, 23, 0, "Eclipse", -1, false, false));
        this.current.variantCount = 1;
        this.categories.add(this.current);
        this.currentId = 24;
        this.current = new EffectGroup(24);
        this.current.items.add(new EffectItem(context, this.groupId, 24, 0, "Vivid", -1, false, false));
        this.current.variantCount = 1;
        this.categories.add(this.current);
        this.currentId = 27;
        this.current = new EffectGroup(27);
        this.current.items.add(new EffectItem(context, this.groupId, 27, 0, "Duotone", -1, true, true));
        this.current.variantCount = 1;
        this.categories.add(this.current);
        this.currentId = 28;
        this.current = new EffectGroup(28);
        this.current.items.add(new EffectItem(context, this.groupId, 28, 0, "Perpetua", -1, true, true));
        this.current.variantCount = 1;
        this.categories.add(this.current);
        this.currentId = 30;
        this.current = new EffectGroup(30);
        this.current.items.add(new EffectItem(context, this.groupId, 30, 0, "Hipster", -1, true, true));
        this.current.variantCount = 1;
        this.categories.add(this.current);
        this.currentId = 31;
        this.current = new EffectGroup(31);
        this.current.items.add(new EffectItem(context, this.groupId, 31, 0, "Pastel", -1, true, true));
        this.current.variantCount = 1;
        this.categories.add(this.current);
        this.currentId = 32;
        this.current = new EffectGroup(32);
        this.current.items.add(new EffectItem(context, this.groupId, 32, 0, "Mellow", -1, true, true));
        this.current.variantCount = 1;
        this.categories.add(this.current);
        this.currentId = 33;
        this.current = new EffectGroup(33);
        this.current.items.add(new EffectItem(context, this.groupId, 33, 0, "Expose", -1, true, true));
        this.current.variantCount = 1;
        this.categories.add(this.current);
        this.currentId = 34;
        this.current = new EffectGroup(34);
        this.current.items.add(new EffectItem(context, this.groupId, 34, 0, "Bright", -1, true, false));
        this.current.variantCount = 1;
        this.categories.add(this.current);
        this.currentId = 35;
        this.current = new EffectGroup(35);
        this.current.items.add(new EffectItem(context, this.groupId, 35, 0, "Forest", -1, true, true));
        this.current.variantCount = 1;
        this.categories.add(this.current);
        // Id 29 is appended last, after 35. The final position, 33, therefore holds id 29 rather
        // than the largest id.
        this.currentId = 29;
        this.current = new EffectGroup(29);
        this.current.items.add(new EffectItem(context, this.groupId, 29, 0, "Mountain", -1, true, true));
        this.current.variantCount = 1;
        this.categories.add(this.current);
        // The -100 group is left in current and currentId without being appended, so the list ends
        // at "Mountain" with 34 groups.
        this.currentId = -100;
        this.current = new EffectGroup(-100);
    }

    /**
     * Builds the catalog for type number i. Only the values 1 to 5 match a branch. Any other value
     * leaves categories empty, current null and currentId 0, though groupId is still computed.
     */
    public EffectCatalog(Context context, int i) {
        this.context = context;
        // Every EffectItem built below, inline or inside loadFrames and loadFilters, reads
        // this.groupId. This assignment therefore has to stay ahead of the branches.
        this.groupId = EffectTypeMapper.toGroupId(i);
        // Type 3 builds a list headed by "Random" and "Fade". Every group's first item carries
        // both a label and its own R.drawable icon.
        if (i == 3) {
            // "Random" gets id -50 and position 0, so in this list the first position is not id 0.
            // "Fade", with id 0, sits at position 1.
            this.currentId = -50;
            this.current = new EffectGroup(-50);
            this.current.items.add(new EffectItem(this.context, this.groupId, -50, 0, "Random", R.drawable.icon_mixed_1, false, false));
            this.current.variantCount = 1;
            this.categories.add(this.current);
            this.currentId = 0;
            this.current = new EffectGroup(0);
            this.current.items.add(new EffectItem(this.context, this.groupId, 0, 0, "Fade", R.drawable.icon_fade_1, false, false));
            this.current.variantCount = 1;
            this.categories.add(this.current);
            // "Move" is a multi-variant group with six items. The labelled header has index 0 and
            // repeats icon_move_1. Indexes 1 to 4 each carry their own drawable, and a final item
            // with index -150 uses icon_mix.
            this.currentId = 1;
            this.current = new EffectGroup(1);
            this.current.items.add(new EffectItem(this.context, this.groupId, 1, 0, "Move", R.drawable.icon_move_1, false, false));
            // Numbered variants have empty labels; only the index 0 header carries the group's
            // name.
            this.current.items.add(new EffectItem(this.context, this.groupId, 1, 1, "", R.drawable.icon_move_1, false, false));
            this.current.items.add(new EffectItem(this.context, this.groupId, 1, 2, "", R.drawable.icon_move_2, false, false));
            this.current.items.add(new EffectItem(this.context, this.groupId, 1, 3, "", R.drawable.icon_move_3, false, false));
            this.current.items.add(new EffectItem(this.context, this.groupId, 1, 4, "", R.drawable.icon_move_4, false, false));
            this.current.items.add(new EffectItem(this.context, this.groupId, 1, -150, "", R.drawable.icon_mix, false, false));
            // The count is 4, matching the numbered variants 1 through 4, while items.size() is 6
            // for this group. The count is a literal, not derived from the list, so adding a
            // variant means updating both.
            this.current.variantCount = 4;
            this.categories.add(this.current);
            this.currentId = 15;
            this.current = new EffectGroup(15);
            this.current.items.add(new EffectItem(this.context, this.groupId, 15, 0, "Slice", R.drawable.icon_slice_1, false, false));
            this.current.variantCount = 1;
            this.categories.add(this.current);
            this.currentId = 8;
            this.current = new EffectGroup(8);
            this.current.items.add(new EffectItem(this.context, this.groupId, 8, 0, "Twins", R.drawable.icon_twins_1, false, true));
            this.current.variantCount = 1;
            this.categories.add(this.current);
            this.currentId = 6;
            this.current = new EffectGroup(6);
            // "Colors" holds a single item whose index is -150 rather than 0, and its count is set
            // to 4. "Skew" and "Grid" have the same shape, so for these three groups the count (4)
            // and the item list length (1) differ.
            this.current.items.add(new EffectItem(this.context, this.groupId, 6, -150, "Colors", R.drawable.icon_colors_1, false, false));
            this.current.variantCount = 4;
            this.categories.add(this.current);
            this.currentId = 7;
            this.current = new EffectGroup(7);
            this.current.items.add(new EffectItem(this.context, this.groupId, 7, 0, "Heart", R.drawable.icon_heart_1, false, true));
            this.current.variantCount = 1;
            this.categories.add(this.current);
            this.currentId = 20;
            this.current = new EffectGroup(20);
            this.current.items.add(new EffectItem(this.context, this.groupId, 20, 0, "Window", R.drawable.icon_window_1, true, false));
            this.current.variantCount = 1;
            this.categories.add(this.current);
            this.currentId = 17;
            this.current = new EffectGroup(17);
            this.current.items.add(new EffectItem(this.context, this.groupId, 17, 0, "Devour", R.drawable.icon_devour_1, false, true));
            this.current.variantCount = 1;
            this.categories.add(this.current);
            this.currentId = 2;
            this.current = new EffectGroup(2);
            this.current.items.add(new EffectItem(this.context, this.groupId, 2, -150, "Skew", R.drawable.icon_skew_1, false, false));
            this.current.variantCount = 4;
            this.categories.add(this.current);
            this.currentId = 19;
            this.current = new EffectGroup(19);
            this.current.items.add(new EffectItem(this.context, this.groupId, 19, 0, "Jigsaw", R.drawable.icon_jigsaw_1, false, true));
            this.current.variantCount = 1;
            this.categories.add(this.current);
            this.currentId = 5;
            this.current = new EffectGroup(5);
            // "Rotate" uses the same six-item layout as "Move": an index 0 header repeating the
            // first drawable, variants 1 to 4, then the -150 item with icon_mix.
            this.current.items.add(new EffectItem(this.context, this.groupId, 5, 0, "Rotate", R.drawable.icon_rotate_1, false, false));
            this.current.items.add(new EffectItem(this.context, this.groupId, 5, 1, "", R.drawable.icon_rotate_1, false, false));
            this.current.items.add(new EffectItem(this.context, this.groupId, 5, 2, "", R.drawable.icon_rotate_2, false, false));
            this.current.items.add(new EffectItem(this.context, this.groupId, 5, 3, "", R.drawable.icon_rotate_3, false, false));
            this.current.items.add(new EffectItem(this.context, this.groupId, 5, 4, "", R.drawable.icon_rotate_4, false, false));
            this.current.items.add(new EffectItem(this.context, this.groupId, 5, -150, "", R.drawable.icon_mix, false, false));
            this.current.variantCount = 4;
            this.categories.add(this.current);
            this.currentId = 9;
            this.current = new EffectGroup(9);
            this.current.items.add(new EffectItem(this.context, this.groupId, 9, 0, "Midst", R.drawable.icon_midst_1, false, true));
            this.current.variantCount = 1;
            this.categories.add(this.current);
            this.currentId = 25;
            this.current = new EffectGroup(25);
            this.current.items.add(new EffectItem(this.context, this.groupId, 25, 0, "Surge", R.drawable.icon_surge_1, true, true));
            this.current.variantCount = 1;
            this.categories.add(this.current);
            this.currentId = 10;
            this.current = new EffectGroup(10);
            this.current.items.add(new EffectItem(this.context, this.groupId, 10, 0, "Wave", R.drawable.icon_wave_1, false, true));
            this.current.variantCount = 1;
            this.categories.add(this.current);
            this.currentId = 18;
            this.current = new EffectGroup(18);
            this.current.items.add(new EffectItem(this.context, this.groupId, 18, 0, "Split", R.drawable.icon_split_1, false, false));
            this.current.variantCount = 1;
            this.categories.add(this.current);
            this.currentId = 11;
            this.current = new EffectGroup(11);
            this.current.items.add(new EffectItem(this.context, this.groupId, 11, 0, "Arrow", R.drawable.icon_arrow_1, false, true));
            this.current.variantCount = 1;
            this.categories.add(this.current);
            this.currentId = 14;
            this.current = new EffectGroup(14);
            this.current.items.add(new EffectItem(this.context, this.groupId, 14, 0, "Flash", R.drawable.icon_flash_1, false, true));
            this.current.variantCount = 1;
            this.categories.add(this.current);
            this.currentId = 4;
            this.current = new EffectGroup(4);
            // "Flip" follows the same six-item layout, with its count also set to 4.
            this.current.items.add(new EffectItem(this.context, this.groupId, 4, 0, "Flip", R.drawable.icon_flip_1, false, false));
            this.current.items.add(new EffectItem(this.context, this.groupId, 4, 1, "", R.drawable.icon_flip_1, false, false));
            this.current.items.add(new EffectItem(this.context, this.groupId, 4, 2, "", R.drawable.icon_flip_2, false, false));
            this.current.items.add(new EffectItem(this.context, this.groupId, 4, 3, "", R.drawable.icon_flip_3, false, false));
            this.current.items.add(new EffectItem(this.context, this.groupId, 4, 4, "", R.drawable.icon_flip_4, false, false));
            this.current.items.add(new EffectItem(this.context, this.groupId, 4, -150, "", R.drawable.icon_mix, false, false));
            this.current.variantCount = 4;
            this.categories.add(this.current);
            this.currentId = 3;
            this.current = new EffectGroup(3);
            this.current.items.add(new EffectItem(this.context, this.groupId, 3, 0, "Twist", R.drawable.icon_twist_1, false, false));
            this.current.variantCount = 1;
            this.categories.add(this.current);
            this.currentId = 12;
            this.current = new EffectGroup(12);
            this.current.items.add(new EffectItem(this.context, this.groupId, 12, -150, "Grid", R.drawable.icon_grid_1, false, false));
            this.current.variantCount = 4;
            this.categories.add(this.current);
            this.currentId = 13;
            this.current = new EffectGroup(13);
            this.current.items.add(new EffectItem(this.context, this.groupId, 13, 0, "Pixel", R.drawable.icon_pixel_1, false, true));
            this.current.variantCount = 1;
            this.categories.add(this.current);
            this.currentId = 21;
            this.current = new EffectGroup(21);
            this.current.items.add(new EffectItem(this.context, this.groupId, 21, 0, "Wink", R.drawable.icon_wink_1, true, true));
            this.current.variantCount = 1;
            this.categories.add(this.current);
            this.currentId = 22;
            this.current = new EffectGroup(22);
            this.current.items.add(new EffectItem(this.context, this.groupId, 22, 0, "Harmony", R.drawable.icon_harmony_1, true, true));
            this.current.variantCount = 1;
            this.categories.add(this.current);
            this.currentId = 16;
            this.current = new EffectGroup(16);
            this.current.items.add(new EffectItem(this.context, this.groupId, 16, 0, "Shutter", R.drawable.icon_shutter_1, false, false));
            this.current.variantCount = 1;
            this.categories.add(this.current);
            this.currentId = 23;
            this.current = new EffectGroup(23);
            this.current.items.add(new EffectItem(this.context, this.groupId, 23, 0, "Curtain", R.drawable.icon_curtain_1, true, true));
            this.current.variantCount = 1;
            this.categories.add(this.current);
            this.currentId = 24;
            this.current = new EffectGroup(24);
            this.current.items.add(new EffectItem(this.context, this.groupId, 24, 0, "Holography", R.drawable.icon_holography_1, true, true));
            this.current.variantCount = 1;
            this.categories.add(this.current);
            // As at the end of loadFilters, the -100 group stays in current but is not appended.
            // The type 3 list holds 27 groups covering ids 0 through 25 plus -50, in a display
            // order unrelated to id.
            this.currentId = -100;
            this.current = new EffectGroup(-100);
        } else if (i == 1) {
            this.currentId = 0;
            this.current = new EffectGroup(0);
            // Here "None" has a real drawable, particle_none_1, unlike the filter list's "None",
            // which passes -1.
            this.current.items.add(new EffectItem(context, this.groupId, 0, 0, "None", R.drawable.particle_none_1, false, false));
            this.current.variantCount = 1;
            this.categories.add(this.current);
            this.currentId = 1;
            this.current = new EffectGroup(1);
            // Each group in this list has one item and a count of 1, so count and items.size()
            // agree throughout the type 1 branch.
            this.current.items.add(new EffectItem(context, this.groupId, 1, 0, "", R.drawable.particle_star_1, false, false));
            this.current.variantCount = 1;
            this.categories.add(this.current);
            this.currentId = 4;
            this.current = new EffectGroup(4);
            this.current.items.add(new EffectItem(context, this.groupId, 4, 0, "", R.drawable.particle_star3_1, false, true));
            this.current.variantCount = 1;
            this.categories.add(this.current);
            this.currentId = 2;
            this.current = new EffectGroup(2);
            this.current.items.add(new EffectItem(context, this.groupId, 2, 0, "", R.drawable.particle_bubble_1, false, false));
            this.current.variantCount = 1;
            this.categories.add(this.current);
            this.currentId = 6;
            this.current = new EffectGroup(6);
            this.current.items.add(new EffectItem(context, this.groupId, 6, 0, "", R.drawable.particle_petals_1, false, true));
            this.current.variantCount = 1;
            this.categories.add(this.current);
            this.currentId = 17;
            this.current = new EffectGroup(17);
            this.current.items.add(new EffectItem(context, this.groupId, 17, 0, "", R.drawable.particle_heart2_1, true, true));
            this.current.variantCount = 1;
            this.categories.add(this.current);
            this.currentId = 3;
            this.current = new EffectGroup(3);
            this.current.items.add(new EffectItem(context, this.groupId, 3, 0, "", R.drawable.particle_love_1, false, true));
            this.current.variantCount = 1;
            this.categories.add(this.current);
            this.currentId = 19;
            this.current = new EffectGroup(19);
            this.current.items.add(new EffectItem(context, this.groupId, 19, 0, "", R.drawable.particle_love2_1, true, true));
            this.current.variantCount = 1;
            this.categories.add(this.current);
            this.currentId = 20;
            this.current = new EffectGroup(20);
            this.current.items.add(new EffectItem(context, this.groupId, 20, 0, "", R.drawable.particle_love3_1, true, false));
            this.current.variantCount = 1;
            this.categories.add(this.current);
            this.currentId = 10;
            this.current = new EffectGroup(10);
            this.current.items.add(new EffectItem(context, this.groupId, 10, 0, "", R.drawable.particle_autumn_1, false, true));
            this.current.variantCount = 1;
            this.categories.add(this.current);
            this.currentId = 8;
            this.current = new EffectGroup(8);
            this.current.items.add(new EffectItem(context, this.groupId, 8, 0, "", R.drawable.particle_snow_1, false, false));
            this.current.variantCount = 1;
            this.categories.add(this.current);
            this.currentId = 21;
            this.current = new EffectGroup(21);
            this.current.items.add(new EffectItem(context, this.groupId, 21, 0, "", R.drawable.particle_snowflake_1, true, true));
            this.current.variantCount = 1;
            this.categories.add(this.current);
            this.currentId = 12;
            this.current = new EffectGroup(12);
            this.current.items.add(new EffectItem(context, this.groupId, 12, 0, "", R.drawable.particle_emo_1, false, false));
            this.current.variantCount = 1;
            this.categories.add(this.current);
            this.currentId = 13;
            this.current = new EffectGroup(13);
            this.current.items.add(new EffectItem(context, this.groupId, 13, 0, "", R.drawable.particle_birthday_1, false, true));
            this.current.variantCount = 1;
            this.categories.add(this.current);
            this.currentId = 23;
            this.current = new EffectGroup(23);
            this.current.items.add(new EffectItem(context, this.groupId, 23, 0, "", R.drawable.particle_confetti_1, true, true));
            this.current.variantCount = 1;
            this.categories.add(this.current);
            this.currentId = 26;
            this.current = new EffectGroup(26);
            this.current.items.add(new EffectItem(context, this.groupId, 26, 0, "", R.drawable.particle_farina_1, true, true));
            this.current.variantCount = 1;
            this.categories.add(this.current);
            this.currentId = 27;
            this.current = new EffectGroup(27);
            this.current.items.add(new EffectItem(context, this.groupId, 27, 0, "", R.drawable.particle_pollen_1, true, true));
            this.current.variantCount = 1;
            // No extra group is created after this add. Current and currentId are left on this
            // appended id 27 group, and the list holds 17 groups.
            this.categories.add(this.current);
        } else if (i == 4) {
            // Frames are built in a separate method, which appends to the categories list that is
            // still empty at this point.
            loadFrames();
        } else if (i == 2) {
            // The filter list likewise comes from its own method, appending to the empty
            // categories list.
            loadFilters();
        } else if (i == 5) {
            this.currentId = 0;
            this.current = new EffectGroup(0);
            // Neither group in this branch gets a count: no variantCount assignment or
            // setItemCount call appears here.
            this.current.items.add(new EffectItem(context, this.groupId, 0, 0, "None", R.drawable.frame_none_1, false, false));
            this.categories.add(this.current);
            this.currentId = 1;
            this.current = new EffectGroup(1);
            this.current.items.add(new EffectItem(context, this.groupId, 1, 0, "My Music", R.drawable.music_mymusic, false, false));
            this.categories.add(this.current);
            // A group with id 2 is created and left in current but is never added, so categories
            // holds exactly two groups.
            this.currentId = 2;
            this.current = new EffectGroup(2);
        }
    }

    /**
     * Appends the frame list: "None" followed by twelve themed groups, thirteen in all. Each
     * themed group starts with a labelled index 0 header whose drawable repeats that of the item
     * right after it, followed by numbered variants in display order rather than ascending index.
     * Like loadFilters, it appends without clearing.
     */
    public final void loadFrames() {
        this.currentId = 0;
        this.current = new EffectGroup(0);
        this.current.items.add(new EffectItem(this.context, this.groupId, 0, 0, "None", R.drawable.frame_none_1, false, false));
        // Counts here go through setItemCount instead of the variantCount field the other lists
        // assign. For "None" the value is 1, with one item.
        this.current.setItemCount(1);
        this.categories.add(this.current);
        this.currentId = 1;
        this.current = new EffectGroup(1);
        // The header reuses frame_celebration_1, then come indexes 1, 2, 5, 3 and 4. Items keep
        // the order of these add calls, so index 5 is the third item.
        this.current.items.add(new EffectItem(this.context, this.groupId, 1, 0, "Celebration", R.drawable.frame_celebration_1, false, false));
        this.current.items.add(new EffectItem(this.context, this.groupId, 1, 1, "", R.drawable.frame_celebration_1, false, false));
        this.current.items.add(new EffectItem(this.context, this.groupId, 1, 2, "", R.drawable.frame_celebration_2, false, true));
        this.current.items.add(new EffectItem(this.context, this.groupId, 1, 5, "", R.drawable.frame_celebration_5, false, false));
        this.current.items.add(new EffectItem(this.context, this.groupId, 1, 3, "", R.drawable.frame_celebration_3, false, true));
        this.current.items.add(new EffectItem(this.context, this.groupId, 1, 4, "", R.drawable.frame_celebration_4, false, true));
        // Celebration has six items: a header plus five numbered variants. The count of 5 is
        // therefore items.size() minus the header.
        this.current.setItemCount(5);
        this.categories.add(this.current);
        this.currentId = 2;
        this.current = new EffectGroup(2);
        this.current.items.add(new EffectItem(this.context, this.groupId, 2, 0, "Birthday", R.drawable.frame_birthday_1, false, false));
        this.current.items.add(new EffectItem(this.context, this.groupId, 2, 1, "", R.drawable.frame_birthday_1, false, false));
        this.current.items.add(new EffectItem(this.context, this.groupId, 2, 2, "", R.drawable.frame_birthday_2, false, true));
        this.current.items.add(new EffectItem(this.context, this.groupId, 2, 3, "", R.drawable.frame_birthday_3, false, true));
        this.current.items.add(new EffectItem(this.context, this.groupId, 2, 4, "", R.drawable.frame_birthday_4, false, false));
        this.current.items.add(new EffectItem(this.context, this.groupId, 2, 5, "", R.drawable.frame_birthday_5, false, true));
        this.current.setItemCount(5);
        this.categories.add(this.current);
        this.currentId = 3;
        this.current = new EffectGroup(3);
        // The header reuses frame_food_5 because the first numbered variant added is index 5. Each
        // themed frame group copies, into its header, the drawable of the item added right after
        // it.
        this.current.items.add(new EffectItem(this.context, this.groupId, 3, 0, "Food", R.drawable.frame_food_5, false, false));
        this.current.items.add(new EffectItem(this.context, this.groupId, 3, 5, "", R.drawable.frame_food_5, false, true));
        this.current.items.add(new EffectItem(this.context, this.groupId, 3, 4, "", R.drawable.frame_food_4, false, false));
        this.current.items.add(new EffectItem(this.context, this.groupId, 3, 1, "", R.drawable.frame_food_1, false, true));
        this.current.items.add(new EffectItem(this.context, this.groupId, 3, 3, "", R.drawable.frame_food_3, false, false));
        this.current.items.add(new EffectItem(this.context, this.groupId, 3, 2, "", R.drawable.frame_food_2, false, true));
        this.current.setItemCount(5);
        this.categories.add(this.current);
        this.currentId = 4;
        this.current = new EffectGroup(4);
        // Love's first numbered variant is index 1, so its header repeats frame_love_1.
        this.current.items.add(new EffectItem(this.context, this.groupId, 4, 0, "Love", R.drawable.frame_love_1, false, false));
        this.current.items.add(new EffectItem(this.context, this.groupId, 4, 1, "", R.drawable.frame_love_1, false, true));
        this.current.items.add(new EffectItem(this.context, this.groupId, 4, 2, "", R.drawable.frame_love_2, false, false));
        this.current.items.add(new EffectItem(this.context, this.groupId, 4, 3, "", R.drawable.frame_love_3, false, true));
        this.current.items.add(new EffectItem(this.context, this.groupId, 4, 7, "", R.drawable.frame_love_7, false, false));
        this.current.items.add(new EffectItem(this.context, this.groupId, 4, 6, "", R.drawable.frame_love_6, false, false));
        this.current.items.add(new EffectItem(this.context, this.groupId, 4, 5, "", R.drawable.frame_love_5, false, true));
        this.current.items.add(new EffectItem(this.context, this.groupId, 4, 4, "", R.drawable.frame_love_4, false, true));
        // Love has seven numbered items after its header (indexes 1, 2, 3, 7, 6, 5 and 4), so the
        // count is 7 while items.size() is 8.
        this.current.setItemCount(7);
        this.categories.add(this.current);
        this.currentId = 5;
        this.current = new EffectGroup(5);
        // Magazine lists indexes 1 to 12, each once, in mixed order after a header that repeats
        // frame_magazine_6.
        this.current.items.add(new EffectItem(this.context, this.groupId, 5, 0, "Magazine", R.drawable.frame_magazine_6, false, false));
        this.current.items.add(new EffectItem(this.context, this.groupId, 5, 6, "", R.drawable.frame_magazine_6, false, true));
        this.current.items.add(new EffectItem(this.context, this.groupId, 5, 7, "", R.drawable.frame_magazine_7, false, false));
        this.current.items.add(new EffectItem(this.context, this.groupId, 5, 11, "", R.drawable.frame_magazine_11, false, true));
        this.current.items.add(new EffectItem(this.context, this.groupId, 5, 3, "", R.drawable.frame_magazine_3, false, false));
        this.current.items.add(new EffectItem(this.context, this.groupId, 5, 8, "", R.drawable.frame_magazine_8, false, true));
        this.current.items.add(new EffectItem(this.context, this.groupId, 5, 2, "", R.drawable.frame_magazine_2, false, true));
        this.current.items.add(new EffectItem(this.context, this.groupId, 5, 5, "", R.drawable.frame_magazine_5, false, false));
        this.current.items.add(new EffectItem(this.context, this.groupId, 5, 4, "", R.drawable.frame_magazine_4, false, true));
        this.current.items.add(new EffectItem(this.context, this.groupId, 5, 9, "", R.drawable.frame_magazine_9, false, false));
        this.current.items.add(new EffectItem(this.context, this.groupId, 5, 10, "", R.drawable.frame_magazine_10, false, true));
        this.current.items.add(new EffectItem(this.context, this.groupId, 5, 1, "", R.drawable.frame_magazine_1, false, true));
        this.current.items.add(new EffectItem(this.context, this.groupId, 5, 12, "", R.drawable.frame_magazine_12, false, true));
        // Unlike the groups around it, no setItemCount call comes before this add.
        this.categories.add(this.current);
        // Id 6 is skipped, and ids 9 and 11 are skipped later, so frame positions and ids diverge
        // from here: "Travel" has id 7 but sits at position 6.
        this.currentId = 7;
        this.current = new EffectGroup(7);
        this.current.items.add(new EffectItem(this.context, this.groupId, 7, 0, "Travel", R.drawable.frame_travel_6, false, false));
        this.current.items.add(new EffectItem(this.context, this.groupId, 7, 6, "", R.drawable.frame_travel_6, false, true));
        this.current.items.add(new EffectItem(this.context, this.groupId, 7, 3, "", R.drawable.frame_travel_3, false, false));
        this.current.items.add(new EffectItem(this.context, this.groupId, 7, 1, "", R.drawable.frame_travel_1, false, true));
        this.current.items.add(new EffectItem(this.context, this.groupId, 7, 2, "", R.drawable.frame_travel_2, false, false));
        this.current.items.add(new EffectItem(this.context, this.groupId, 7, 7, "", R.drawable.frame_travel_7, false, true));
        this.current.items.add(new EffectItem(this.context, this.groupId, 7, 4, "", R.drawable.frame_travel_4, false, false));
        this.current.items.add(new EffectItem(this.context, this.groupId, 7, 11, "", R.drawable.frame_travel_11, false, true));
        this.current.items.add(new EffectItem(this.context, this.groupId, 7, 16, "", R.drawable.frame_travel_16, false, false));
        this.current.items.add(new EffectItem(this.context, this.groupId, 7, 8, "", R.drawable.frame_travel_8, false, true));
        this.current.items.add(new EffectItem(this.context, this.groupId, 7, 5, "", R.drawable.frame_travel_5, false, true));
        this.current.items.add(new EffectItem(this.context, this.groupId, 7, 9, "", R.drawable.frame_travel_9, false, false));
        this.current.items.add(new EffectItem(this.context, this.groupId, 7, 10, "", R.drawable.frame_travel_10, false, false));
        this.current.items.add(new EffectItem(this.context, this.groupId, 7, 13, "", R.drawable.frame_travel_13, false, true));
        this.current.items.add(new EffectItem(this.context, this.groupId, 7, 12, "", R.drawable.frame_travel_12, false, true));
        this.current.items.add(new EffectItem(this.context, this.groupId, 7, 14, "", R.drawable.frame_travel_14, false, true));
        this.current.items.add(new EffectItem(this.context, this.groupId, 7, 15, "", R.drawable.frame_travel_15, false, true));
        this.current.items.add(new EffectItem(this.context, this.groupId, 7, 18, "", R.drawable.frame_travel_18, false, false));
        this.current.items.add(new EffectItem(this.context, this.groupId, 7, 17, "", R.drawable.frame_travel_17, false, true));
        // Travel lists indexes 1 through 18, each once, in the order added above. That gives 19
        // items: a header plus 18 numbered variants, hence the count of 18.
        this.current.setItemCount(18);
        this.categories.add(this.current);
        this.currentId = 8;
        this.current = new EffectGroup(8);
        this.current.items.add(new EffectItem(this.context, this.groupId, 8, 0, "Vintage", R.drawable.frame_vintage_4, false, false));
        this.current.items.add(new EffectItem(this.context, this.groupId, 8, 4, "", R.drawable.frame_vintage_4, false, false));
        this.current.items.add(new EffectItem(this.context, this.groupId, 8, 2, "", R.drawable.frame_vintage_2, false, true));
        this.current.items.add(new EffectItem(this.context, this.groupId, 8, 3, "", R.drawable.frame_vintage_3, false, false));
        this.current.items.add(new EffectItem(this.context, this.groupId, 8, 1, "", R.drawable.frame_vintage_1, false, true));
        this.current.items.add(new EffectItem(this.context, this.groupId, 8, 5, "", R.drawable.frame_vintage_5, false, true));
        // Vintage has indexes 4, 2, 3, 1 and 5 after its header, so it has five numbered items and
        // a count of 5.
        this.current.setItemCount(5);
        this.categories.add(this.current);
        this.currentId = 10;
        this.current = new EffectGroup(10);
        this.current.items.add(new EffectItem(this.context, this.groupId, 10, 0, "Girly", R.drawable.frame_girly_4, false, false));
        this.current.items.add(new EffectItem(this.context, this.groupId, 10, 4, "", R.drawable.frame_girly_4, false, false));
        this.current.items.add(new EffectItem(this.context, this.groupId, 10, 1, "", R.drawable.frame_girly_1, false, true));
        this.current.items.add(new EffectItem(this.context, this.groupId, 10, 2, "", R.drawable.frame_girly_2, false, false));
        this.current.items.add(new EffectItem(this.context, this.groupId, 10, 3, "", R.drawable.frame_girly_3, false, true));
        this.current.items.add(new EffectItem(this.context, this.groupId, 10, 5, "", R.drawable.frame_girly_5, false, true));
        // Girly also has five numbered items (4, 1, 2, 3, 5), so the count is 5 and items.size()
        // is 6.
        this.current.setItemCount(5);
        this.categories.add(this.current);
        this.currentId = 12;
        this.current = new EffectGroup(12);
        this.current.items.add(new EffectItem(this.context, this.groupId, 12, 0, "Floral", R.drawable.frame_floral_3, false, false));
        this.current.items.add(new EffectItem(this.context, this.groupId, 12, 3, "", R.drawable.frame_floral_3, false, true));
        this.current.items.add(new EffectItem(this.context, this.groupId, 12, 1, "", R.drawable.frame_floral_1, false, false));
        this.current.items.add(new EffectItem(this.context, this.groupId, 12, 2, "", R.drawable.frame_floral_2, false, true));
        this.current.items.add(new EffectItem(this.context, this.groupId, 12, 4, "", R.drawable.frame_floral_4, false, false));
        this.current.items.add(new EffectItem(this.context, this.groupId, 12, 5, "", R.drawable.frame_floral_5, false, true));
        // Floral's header repeats frame_floral_3 because index 3 is added first. Indexes 1 to 5
        // follow once each, so the count is 5.
        this.current.setItemCount(5);
        this.categories.add(this.current);
        this.currentId = 13;
        this.current = new EffectGroup(13);
        this.current.items.add(new EffectItem(this.context, this.groupId, 13, 0, "General", R.drawable.frame_general_9, false, false));
        this.current.items.add(new EffectItem(this.context, this.groupId, 13, 9, "", R.drawable.frame_general_9, false, true));
        this.current.items.add(new EffectItem(this.context, this.groupId, 13, 1, "", R.drawable.frame_general_1, false, false));
        this.current.items.add(new EffectItem(this.context, this.groupId, 13, 7, "", R.drawable.frame_general_7, false, true));
        this.current.items.add(new EffectItem(this.context, this.groupId, 13, 3, "", R.drawable.frame_general_3, false, false));
        this.current.items.add(new EffectItem(this.context, this.groupId, 13, 10, "", R.drawable.frame_general_10, false, true));
        this.current.items.add(new EffectItem(this.context, this.groupId, 13, 4, "", R.drawable.frame_general_4, false, false));
        this.current.items.add(new EffectItem(this.context, this.groupId, 13, 8, "", R.drawable.frame_general_8, false, true));
        this.current.items.add(new EffectItem(this.context, this.groupId, 13, 5, "", R.drawable.frame_general_5, false, false));
        this.current.items.add(new EffectItem(this.context, this.groupId, 13, 2, "", R.drawable.frame_general_2, false, false));
        this.current.items.add(new EffectItem(this.context, this.groupId, 13, 6, "", R.drawable.frame_general_6, false, true));
        // General has indexes 1 to 10, each once, after a header repeating frame_general_9, so the
        // count is 10.
        this.current.setItemCount(10);
        this.categories.add(this.current);
        this.currentId = 14;
        this.current = new EffectGroup(14);
        this.current.items.add(new EffectItem(this.context, this.groupId, 14, 0, "Special", R.drawable.frame_special_1, false, false));
        this.current.items.add(new EffectItem(this.context, this.groupId, 14, 1, "", R.drawable.frame_special_1, false, false));
        this.current.items.add(new EffectItem(this.context, this.groupId, 14, 2, "", R.drawable.frame_special_2, false, true));
        this.current.items.add(new EffectItem(this.context, this.groupId, 14, 6, "", R.drawable.frame_special_6, false, false));
        this.current.items.add(new EffectItem(this.context, this.groupId, 14, 3, "", R.drawable.frame_special_3, false, false));
        this.current.items.add(new EffectItem(this.context, this.groupId, 14, 5, "", R.drawable.frame_special_5, false, true));
        this.current.items.add(new EffectItem(this.context, this.groupId, 14, 4, "", R.drawable.frame_special_4, false, false));
        this.current.items.add(new EffectItem(this.context, this.groupId, 14, 7, "", R.drawable.frame_special_7, false, true));
        this.current.items.add(new EffectItem(this.context, this.groupId, 14, 9, "", R.drawable.frame_special_9, false, true));
        this.current.items.add(new EffectItem(this.context, this.groupId, 14, 10, "", R.drawable.frame_special_10, false, true));
        this.current.items.add(new EffectItem(this.context, this.groupId, 14, 8, "", R.drawable.frame_special_8, false, true));
        // Special has indexes 1 to 10 in mixed order after its header: ten numbered items and a
        // count of 10.
        this.current.setItemCount(10);
        this.categories.add(this.current);
        this.currentId = 15;
        this.current = new EffectGroup(15);
        this.current.items.add(new EffectItem(this.context, this.groupId, 15, 0, "Moment", R.drawable.frame_moment_1, false, false));
        this.current.items.add(new EffectItem(this.context, this.groupId, 15, 1, "", R.drawable.frame_moment_1, false, true));
        this.current.items.add(new EffectItem(this.context, this.groupId, 15, 5, "", R.drawable.frame_moment_5, false, false));
        this.current.items.add(new EffectItem(this.context, this.groupId, 15, 7, "", R.drawable.frame_moment_7, false, true));
        this.current.items.add(new EffectItem(this.context, this.groupId, 15, 10, "", R.drawable.frame_moment_10, false, true));
        this.current.items.add(new EffectItem(this.context, this.groupId, 15, 6, "", R.drawable.frame_moment_6, false, false));
        this.current.items.add(new EffectItem(this.context, this.groupId, 15, 4, "", R.drawable.frame_moment_4, false, false));
        this.current.items.add(new EffectItem(this.context, this.groupId, 15, 2, "", R.drawable.frame_moment_2, false, true));
        this.current.items.add(new EffectItem(this.context, this.groupId, 15, 3, "", R.drawable.frame_moment_3, false, true));
        this.current.items.add(new EffectItem(this.context, this.groupId, 15, 9, "", R.drawable.frame_moment_9, false, false));
        this.current.items.add(new EffectItem(this.context, this.groupId, 15, 8, "", R.drawable.frame_moment_8, false, true));
        // Moment has ten numbered items (indexes 1 to 10) after its header, so the count is 10.
        this.current.setItemCount(10);
        this.categories.add(this.current);
        // The -100 group stays in current without being appended, so the frame list ends with
        // "Moment" at position 12.
        this.currentId = -100;
        this.current = new EffectGroup(-100);
    }
}
