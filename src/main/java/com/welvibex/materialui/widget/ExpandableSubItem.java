package com.welvibex.materialui.widget;

import android.graphics.Bitmap;

/**
 * A child row of an expandable item, described by a name and an icon.
 */
public interface ExpandableSubItem {
    /**
     * @return Returns the name of the sub-item.
     */
    String getSubItemName();

    /**
     * @return Returns the icon bitmap of the sub-item.
     */
    Bitmap getIconBitmap();

    /**
     * @return Returns the icon resource of the sub-item.
     */
    int getIconResId();
}
