package com.welvibex.materialui.widget;

import android.graphics.Bitmap;

/**
 * A group row with its own name and icon, plus the sub-items shown when it expands.
 */
public interface ExpandableItem {
    /**
     * @return Returns the name of the item.
     */
    String getItemName();

    /**
     * @return Returns the icon bitmap of the item.
     */
    Bitmap getIconBitmap();

    /**
     * @return Returns the icon resource of the item.
     */
    int getIconResId();

    /**
     * @return Returns the sub-items of {@link ExpandableSubItem}.
     */
    ExpandableSubItem[] getSubItems();
}
