/*
 * Supplies the navigation drawer's rows, each showing a single title in the app typeface. The list
 * passed in is held by reference, not copied, so changes to it appear after notifyDataSetChanged.
 * getItem hands back the title string rather than the DrawerItem itself.
 */
package com.valvador.emq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valvador.emq.R;
import com.valvador.emq.models.DrawerItem;
import com.valvador.emq.utils.CommonUtil;

import java.util.List;

/**
 * The Class DrawerListViewAdapter is Drawer ListView Adapter Class File.
 *
 */

public class DrawerListViewAdapter extends BaseAdapter {

    private final transient List<DrawerItem> mDrawerItems;
    private final transient Context mContext;
    /**
     * Scratch fields that every getView call overwrites; between calls they hold only the most
     * recently bound row.
     */
    private transient TextView mTxtTitle;
    private final transient LayoutInflater mInflater;
    private transient DrawerItem mDrawerItem;
    private final transient CommonUtil mCommonUtil;

    /**
     * Instantiates a new drawer list view adapter.
     *
     * @param context     the context
     * @param drawerItems the drawer items
     */
    public DrawerListViewAdapter(Context context, List<DrawerItem> drawerItems) {
        super();
        mContext = context;
        mDrawerItems = drawerItems;
        mInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mCommonUtil = CommonUtil.getInstance();
    }

    @Override
    public int getCount() {
        return mDrawerItems.size();
    }

    @Override
    public String getItem(int position) {
        return mDrawerItems.get(position).getTitle();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Inflates only when no recycled row is offered; the title and typeface are reapplied on
        // every call so that reused rows show the right entry.
        if (null == convertView) {
            convertView = mInflater.inflate(R.layout.drawer_list_item, null);
        }
        mDrawerItem = mDrawerItems.get(position);

        mTxtTitle = (TextView) convertView.findViewById(R.id.title);

        mTxtTitle.setText(mDrawerItem.getTitle());
        mCommonUtil.setTypefaceView(mTxtTitle, mContext);
        return convertView;
    }

}
