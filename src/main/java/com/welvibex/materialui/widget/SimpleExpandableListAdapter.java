/*
 * Adapts an array of ExpandableItem groups, each with an optional array of ExpandableSubItem
 * children, to a two-level expandable list. Group and child rows are inflated from two layout
 * resources given to the constructor, and their icon and name views are cached in a holder kept as
 * the row's tag, so recycled rows skip findViewById. getGroupView and getChildView fetch their
 * data through getGroup and getChild and bind the icon by the same order: bitmap, then resource
 * id, then nothing. Group ids are group positions and child ids are child positions.
 */
package com.welvibex.materialui.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvibex.materialui.R;

public class SimpleExpandableListAdapter<T extends ExpandableItem> extends BaseExpandableListAdapter {

    /**
     * May be null, in which case getGroupCount reports 0 groups.
     */
    private final T[] mItems;
    /**
     * Group row layout; it must contain a TextView with id mu_exp_item_name, while the
     * mu_exp_item_icon ImageView may be absent.
     */
    private final int mItemLayoutResId;
    /**
     * Child row layout; it needs a mu_exp_sub_item_name TextView, and the mu_exp_sub_item_icon
     * ImageView is optional.
     */
    private final int mSubItemLayoutResId;



    public SimpleExpandableListAdapter(T[] items, int itemResId,
                                       int subItemResId) {
        mItems = items;
        mItemLayoutResId = itemResId;
        mSubItemLayoutResId = subItemResId;
    }

    @Override
    public int getGroupCount() {
        return mItems != null ? mItems.length : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose getSubItems returns null counts as having no children instead of failing.
        final ExpandableSubItem[] subItems = mItems[groupPosition].getSubItems();
        if (subItems == null) {
            return 0;
        }
        return subItems.length;
    }

    @Override
    public ExpandableItem getGroup(int groupPosition) {
        return mItems[groupPosition];
    }

    @Override
    public ExpandableSubItem getChild(int groupPosition, int childPosition) {
        final ExpandableSubItem[] subItems = mItems[groupPosition].getSubItems();
        // Mirrors getChildrenCount: a null sub-item array gives null here rather than an
        // exception.
        if (subItems == null) {
            return null;
        }
        return subItems[childPosition];
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Only the child position is used, so children at the same index in different groups share
        // an id.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final GroupViewHolder vh;
        final View v;
        // No recycled row: inflate with attachToRoot false, since the list adds the row itself,
        // and store the holder as the tag for later reuse.
        if (convertView == null) {
            vh = new GroupViewHolder();
            v = LayoutInflater.from(parent.getContext()).inflate(mItemLayoutResId, parent, false);
            vh.mIconImage = (ImageView) v.findViewById(R.id.mu_exp_item_icon);
            vh.mItemNameText = (TextView) v.findViewById(R.id.mu_exp_item_name);
            v.setTag(vh);
        } else {
            // A recycled row already carries the holder set by the branch above.
            vh = (GroupViewHolder) convertView.getTag();
            v = convertView;
        }
        ExpandableItem listItem = getGroup(groupPosition);
        // The icon view is optional in the layout, so it is bound only when it was found.
        if (vh.mIconImage != null) {
            // A bitmap wins over a resource id, and id 0 means no resource. If neither is set, the
            // view is cleared.
            if (listItem.getIconBitmap() != null) {
                vh.mIconImage.setImageBitmap(listItem.getIconBitmap());
            } else if (listItem.getIconResId() != 0) {
                vh.mIconImage.setImageResource(listItem.getIconResId());
            } else {
                vh.mIconImage.setImageDrawable(null);
            }
            // Mirroring the expanded state onto the selected state lets selector drawables and
            // colors in the layout show whether the group is open.
            vh.mIconImage.setSelected(isExpanded);
        }
        // The name view has no null check, so a layout lacking it throws a NullPointerException
        // here.
        vh.mItemNameText.setText(listItem.getItemName());
        vh.mItemNameText.setSelected(isExpanded);
        return v;
    }


    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final ChildViewHolder vh;
        final View v;
        if (convertView == null) {
            vh = new ChildViewHolder();
            v = LayoutInflater.from(parent.getContext()).inflate(mSubItemLayoutResId, parent, false);
            vh.mIconImage = (ImageView) v.findViewById(R.id.mu_exp_sub_item_icon);
            vh.mSubItemNameNameText = (TextView) v.findViewById(R.id.mu_exp_sub_item_name);
            v.setTag(vh);
        } else {
            v = convertView;
            vh = (ChildViewHolder) convertView.getTag();
        }
        ExpandableSubItem listItem = getChild(groupPosition, childPosition);
        // Same icon order as group rows; child rows set no selected state.
        if (vh.mIconImage != null) {
            if (listItem.getIconBitmap() != null) {
                vh.mIconImage.setImageBitmap(listItem.getIconBitmap());
            } else if (listItem.getIconResId() != 0) {
                vh.mIconImage.setImageResource(listItem.getIconResId());
            } else {
                vh.mIconImage.setImageDrawable(null);
            }
        }
        vh.mSubItemNameNameText.setText(listItem.getSubItemName());
        return v;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Per-row cache of the views found at inflation, so a recycled row is rebound without
     * searching its hierarchy.
     */
    static class GroupViewHolder {

        ImageView mIconImage;
        TextView mItemNameText;
    }

    static class ChildViewHolder {

        ImageView mIconImage;
        TextView mSubItemNameNameText;
    }

}
