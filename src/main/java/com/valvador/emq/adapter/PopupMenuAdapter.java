/*
 * Fills a popup list with one text row per string in the given array, using the popup_textview
 * layout. getItem returns an empty string for every position, so callers must use the position to
 * index the array they supplied. The array is held by reference, so its length fixes the row
 * count.
 */
package com.valvador.emq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valvador.emq.R;
import com.valvador.emq.utils.CommonUtil;

public class PopupMenuAdapter extends BaseAdapter {

    /**
     * Scratch fields reused by each getView call; they refer only to the most recently bound row.
     */
    private transient View mGrid;
    private final transient String[] mStrArray;
    private transient TextView mTextView;
    private final transient CommonUtil mCommonUtil;
    private final transient Context mContext;
    private final transient LayoutInflater mInflater;

    /**
     * @param c        the context
     * @param strArray the menu entries
     */
    public PopupMenuAdapter(Context c, String[] strArray) {
        mContext = c;
        mStrArray = strArray;
        mCommonUtil = CommonUtil.getInstance();
        mInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return mStrArray.length;
    }

    @Override
    public Object getItem(int position) {
        return "";
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The typeface is applied only when a row is first inflated; a recycled row keeps the
        // typeface it received then.
        if (convertView == null) {

            mGrid = new View(mContext);
            mGrid = mInflater
                    .inflate(R.layout.popup_textview, null);
            mTextView = (TextView) mGrid
                    .findViewById(R.id.listview_text);
            // The text for the position is set on new and recycled rows alike.
            mTextView.setText(mStrArray[position]);
            setFontTypeFace();
        } else {
            // A recycled row is reused as it is, and only its text is replaced.
            mGrid = convertView;
            mTextView = (TextView) mGrid
                    .findViewById(R.id.listview_text);
            mTextView.setText(mStrArray[position]);
        }

        return mGrid;
    }

    /**
     * Sets the Font Type Face.
     */
    private void setFontTypeFace() {

        mCommonUtil.setTypefaceView(mTextView, mContext);
    }

}
