/*
 * Shows an array of ListItem as a flat list, one row per element, from a single layout given to
 * the constructor. getView inflates a row only when none can be reused, caches its name and icon
 * views in a ViewHolder tag, then binds the item's name and icon. Fields are protected, so
 * subclasses such as SimpleSelectionListAdapter reuse this binding.
 */
package com.welvibex.materialui.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvibex.materialui.R;

public class SimpleListAdapter<T extends ListItem> extends BaseAdapter {

    /**
     * May be null, in which case getCount reports 0.
     */
    protected T[] items;
    /**
     * Must contain a mu_list_item_name TextView; the mu_list_item_icon ImageView is optional.
     */
    protected int itemLayoutResId;

    public SimpleListAdapter(T[] items, int itemLayoutResId) {
        this.items = items;
        this.itemLayoutResId = itemLayoutResId;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.length;
    }

    @Override
    public T getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder vh;
        // A row without a tag is rebuilt too, since it has no holder to cast.
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(itemLayoutResId, parent, false);
            vh = new ViewHolder();
            vh.itemNameText = (TextView) convertView.findViewById(R.id.mu_list_item_name);
            vh.iconImage = (ImageView) convertView.findViewById(R.id.mu_list_item_icon);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        T listItem = getItem(position);
        vh.itemNameText.setText(listItem.getItemName());
        // A bitmap wins over a resource id and id 0 means none; otherwise the icon left by the
        // row's previous item is cleared.
        if (vh.iconImage != null) {
            if (listItem.getIconBitmap() != null){
                vh.iconImage.setImageBitmap(listItem.getIconBitmap());
            } else if (listItem.getIconResId() != 0) {
                vh.iconImage.setImageResource(listItem.getIconResId());
            } else {
                vh.iconImage.setImageDrawable(null);
            }
        }
        return convertView;
    }

    static class ViewHolder {
        TextView itemNameText;
        ImageView iconImage;
    }
}
