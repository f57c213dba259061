/*
 * Binds navigation drawer rows from a caller's list of SchneiderLeftNavDrawerItem objects. Each
 * row shows the item's icon and title. The item's flags control whether a counter, a plus icon and
 * a selected-marker text view are shown. The row at position 0 also gets the view's selected
 * state.
 */
package com.welvibex.uicomponent.slidingmenu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvibex.uicomponent.R;
import com.welvibex.uicomponent.slidingmenu.model.SchneiderLeftNavDrawerItem;

import java.util.ArrayList;

public class SchneiderLeftNavDrawerListAdapter extends BaseAdapter {
	
	private Context context;
	/**
	 * The list is not copied, so the count and the rows follow the caller's list.
	 */
	private ArrayList<SchneiderLeftNavDrawerItem> navDrawerItems;
	
	public SchneiderLeftNavDrawerListAdapter(Context context, ArrayList<SchneiderLeftNavDrawerItem> navDrawerItems){
		this.context = context;
		this.navDrawerItems = navDrawerItems;
	}
 
	@Override
	public int getCount() {
		return navDrawerItems.size();
	}
 
	@Override
	public Object getItem(int position) {      
		return navDrawerItems.get(position);
	}
 
	@Override
	public long getItemId(int position) {
		// Item ids are the positions, so an item's id changes when it moves.
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			LayoutInflater mInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = mInflater.inflate(R.layout.left_drawer_list_item, null);
		}
		
		// The selected state is cleared first because a recycled row may still carry it from
		// position 0.
		convertView.setSelected(false);
		if(position==0)
		{
			convertView.setSelected(true);
			
		}
		 
		ImageView imgIcon = (ImageView) convertView.findViewById(R.id.icon);
		ImageView imgPlusIcon = (ImageView) convertView.findViewById(R.id.plusicon);
		TextView txtTitle = (TextView) convertView.findViewById(R.id.title);
		TextView txtCount = (TextView) convertView.findViewById(R.id.counter);
		TextView txtItemSelected = (TextView) convertView.findViewById(R.id.menutextView_selected);
 
		imgIcon.setImageResource(navDrawerItems.get(position).getIcon());        
		txtTitle.setText(navDrawerItems.get(position).getTitle());
		
		// displaying count
		// check whether it set visible or not
		if(navDrawerItems.get(position).getCounterVisibility()){
			// The counter text comes from the item's getCount and is shown only when the item's
			// counter flag is set.
			txtCount.setText(navDrawerItems.get(position).getCount());
			txtCount.setVisibility(View.VISIBLE);
		}else{
			// hide the counter view
			txtCount.setVisibility(View.GONE);
		}
		if(navDrawerItems.get(position).isExpandableVisible()){
			imgPlusIcon.setVisibility(View.VISIBLE);
		}else{
			imgPlusIcon.setVisibility(View.GONE);
		}
		
		// The selected marker follows the item's own flag, independent of the row state set above.
		if(navDrawerItems.get(position).isItemSelected()){
			txtItemSelected.setVisibility(View.VISIBLE);
		}else{
			txtItemSelected.setVisibility(View.GONE);
		}
		
		return convertView;
	}
	
	public void setDrawerItem(){
		
	}
	
	
	

}
