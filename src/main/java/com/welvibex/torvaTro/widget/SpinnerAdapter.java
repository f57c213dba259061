/*
 * Generic ArrayAdapter for spinners whose six constructors pass their arguments straight to the
 * matching ArrayAdapter constructors, covering a layout with or without a TextView id and an
 * array, a list or no initial items.
 */
package com.welvibex.torvaTro.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.sydalio.android.Sydalio;

import java.util.List;

/**
 * ArrayAdapter that passes every dropdown row through Sydalio localization. getView is not
 * overridden, so the closed spinner view is not localized here.
 */
public class SpinnerAdapter<T> extends ArrayAdapter<T>  {
    public SpinnerAdapter(Context context, int resource) {
        super(context, resource);
    }

    public SpinnerAdapter(Context context, int resource, int textViewResourceId) {
        super(context, resource, textViewResourceId);
    }

    public SpinnerAdapter(Context context, int resource, T[] objects) {
        super(context, resource, objects);
    }

    public SpinnerAdapter(Context context, int resource, int textViewResourceId, T[] objects) {
        super(context, resource, textViewResourceId, objects);
    }

    public SpinnerAdapter(Context context, int resource, List<T> objects) {
        super(context, resource, objects);
    }

    public SpinnerAdapter(Context context, int resource, int textViewResourceId, List<T> objects) {
        super(context, resource, textViewResourceId, objects);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
       // super inflates the row or reuses convertView and binds the item text first, so
       // localization runs on the finished row, and it runs again each time a recycled row is
       // rebound.
       View dropdown = super.getDropDownView(position, convertView, parent);
        Sydalio.localizeView(dropdown);
        return dropdown;
    }
}
