package com.welvibex.materialui.widget;

import android.graphics.Bitmap;

/**
 * A single-level list row, described by a name and an icon.
 */
public interface ListItem {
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
}
