/*
 * Adds per-row checkboxes to SimpleListAdapter and remembers checked rows in a map from position
 * to Boolean. getView lets the parent build and bind the row, attaches a second holder under its
 * own tag key, wires the checkbox once per row view and, on each bind, tags the box with its
 * current position before setting its state from the map. A check change writes the map and
 * notifies the optional listener; getSelectedItems reads the map back.
 */
package com.welvibex.materialui.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.welvibex.materialui.R;

import java.util.ArrayList;
import java.util.HashMap;

public class SimpleSelectionListAdapter<T extends ListItem> extends SimpleListAdapter {

    public interface OnItemSelectedListener<T> {
        void onItemSelected(T item, boolean isSelected);
    }

    /**
     * Keys are row positions; a missing key counts as unchecked. getSelectionstatemap hands out
     * this same map object.
     */
    HashMap<Integer, Boolean> mSelectionstatemap = new HashMap<Integer, Boolean>();
    /**
     * Optional; while null, check changes only update the map.
     */
    private OnItemSelectedListener<T> mItemSelectedListener;

    public SimpleSelectionListAdapter(ListItem[] items, int itemLayoutResId) {
        super(items, itemLayoutResId);
    }

    @Override
    public T getItem(int position) {
        // The superclass is extended raw, so its getItem returns ListItem and this cast to T is
        // unchecked.
        return (T) super.getItem(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final View vi = super.getView(position, convertView, parent);
        // The parent keeps its ViewHolder in the default tag, so this holder uses a separate key
        // and is built only the first time a row view passes through here.
        SelectionViewHolder svh = (SelectionViewHolder) vi.getTag(R.id.mu_selectoion_list_vh_tag);
        if (svh == null) {
            svh = new SelectionViewHolder();
            svh.checkBox = (CheckBox) vi.findViewById(R.id.mu_list_item_selector);
            // A layout without mu_list_item_selector gets no listener and no check binding, but
            // its row still binds normally.
            if (svh.checkBox != null) {
                svh.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // set the value in the hashmap, so that we would change the state on scrolls ...
                        final int pos = (Integer) buttonView.getTag();
                        mSelectionstatemap.put(pos, isChecked);
                        if (mItemSelectedListener != null) {
                            mItemSelectedListener.onItemSelected(getItem(pos), isChecked);
                        }
                    }
                });
            }
            vi.setTag(R.id.mu_selectoion_list_vh_tag, svh);
        }

        if (svh.checkBox != null) {
            // a recycled view may belong to another position now
            svh.checkBox.setTag(position);
            // now when state changes, just change the map and notifyDataSetChange , the view will internally call this method with position
            // here set the check state against the current view ( it may have been scrolled so consult the map )
            boolean tempSelected = (mSelectionstatemap.get(position) == null) ? false : mSelectionstatemap.get(position);
            // If a recycled box's state differs, setChecked fires the listener above; because the
            // tag already holds this position, it writes this position's own value back and also
            // reaches mItemSelectedListener.
            if (tempSelected) {
                svh.checkBox.setChecked(true);
            } else {
                svh.checkBox.setChecked(false);
            }
        }
        return vi;
    }

    static class SelectionViewHolder {
        CheckBox checkBox;
    }

    public HashMap<Integer, Boolean> getSelectionstatemap() {
        return mSelectionstatemap;
    }

    /**
     * Replaces the whole map; notifyDataSetChanged makes visible rows rebind their checkboxes from
     * it.
     */
    public void setSelectionstatemap(HashMap<Integer, Boolean> selectionstatemap) {
        this.mSelectionstatemap = selectionstatemap;
        notifyDataSetChanged();
    }

    public ArrayList<T> getSelectedItems() {
        ArrayList<T> selectedItems = new ArrayList<T>();
        final int count = getCount();
        for (int i = 0; i < count; i++) {
            // Absent and false entries are treated alike, and keys at or beyond getCount are never
            // read.
            if (Boolean.TRUE.equals(mSelectionstatemap.get(i))) {
                selectedItems.add(getItem(i));
            }
        }
        return selectedItems;
    }

    /**
     * Pass null to stop callbacks.
     */
    public void setOnItemSelectedListener(OnItemSelectedListener<T> listener) {
        mItemSelectedListener = listener;
    }

}
