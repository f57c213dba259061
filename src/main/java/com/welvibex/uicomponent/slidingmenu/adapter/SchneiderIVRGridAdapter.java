/*
 * Builds grid cells from one property of a properties stream, where each cell layout holds three
 * alternative sub-layouts. The grid type string passed to the constructor picks which sub-layout
 * is shown. The constructor loads the stream and parses the named property into a list of title,
 * drawable name, submenu and help entries, and getView binds that list. A single space in the
 * image or help field marks it as absent. Taps go to the GridViewCallbackListener: the cell sends
 * its submenu and 1-based position, and the help icon sends its help text, with <br> turned into
 * line breaks, and its screen coordinates.
 */
package com.welvibex.uicomponent.slidingmenu.adapter;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nineoldandroids.view.ViewHelper;
import com.welvibex.uicomponent.R;
import com.welvibex.uicomponent.interfaces.GridViewCallbackListener;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class SchneiderIVRGridAdapter extends BaseAdapter{

	private Context context;
	private String propertyName,gridPropertyName = "GRID_TYPE";
	private Properties properties;
	private Resources resources;
	private String[][] array,gridItemInfo;
	/**
	 * imageView and helpIcon, like textView, are reassigned on every getView call, so they hold
	 * the views of the cell bound most recently.
	 */
	private ImageView helpIcon,imageView;
	private String headerTitleValue = "";
	private GridViewCallbackListener dragCompletedListener;
	static final int itemText = 0;
	static final int itemImage = 1;
	static final int itemSubMenu = 2;
	private RelativeLayout relativeLayoutType1, relativeLayoutType2, relativeLayoutType3;
	private TextView textView;
	/**
	 * getView compares this case-insensitively with TYPE1, TYPE2 and TYPE3.
	 */
	private String gridType;
	private AssetManager assetManager;
	private InputStream mIputstream;


	private List<GridItems> mGritItemList;


	class GridItems
	{
		public String TitleText = "";
		public String Image = "";
		public String SubMenu = "";
		public String HelpText = "";
	}

	public SchneiderIVRGridAdapter(Context con,String propName,GridViewCallbackListener dragCompletedListener,InputStream input,String gridTypeSelected)
	{
		this.context  = con;
		this.propertyName = propName;
		this.dragCompletedListener = dragCompletedListener;
		this.gridType = gridTypeSelected;
		this.mIputstream = input;
		this.mGritItemList = new ArrayList<GridItems>();
		readPropertiesFile();
	}

	private void readPropertiesFile()
	{
		resources = context.getResources();
		assetManager = resources.getAssets();
		try {
			properties = new Properties();
			// Load and close share one try block, so a failed load skips close and only prints the
			// error. Parsing still runs afterwards.
			properties.load(mIputstream);
			mIputstream.close();
		} catch (Exception e) {
			System.err.println("Did not find raw resource: "+e);
		}
		fetchArrayFromPropFile(propertyName, properties);
		
	}

	@Override
	public int getCount() {
		return mGritItemList.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View rowView = convertView;
		if (rowView == null) {
			rowView= new View(context);
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			rowView = inflater.inflate(R.layout.gridview_callsupport_itemlist, null);
		}
		
		// with an odd item count, the last item is shifted towards the centre
		if(mGritItemList.size()%2!=0)
		{
			if ((position == (mGritItemList.size()-1))) {
				
				// The shift is a fifth of the display width plus 10 px, so a 720 px display gives
				// 720/5+10 = 154 px.
				ViewHelper.setTranslationX(rowView, (((WindowManager) context
						.getSystemService(Context.WINDOW_SERVICE))
						.getDefaultDisplay().getWidth()/5)+10);
				ViewHelper.getX(rowView);
			}else{
				
				// Set back to zero because a recycled view may have been the shifted last cell.
				ViewHelper.setTranslationX(rowView,0);
				ViewHelper.getX(rowView);
			}
		}
		
		relativeLayoutType1 = (RelativeLayout) rowView.findViewById(R.id.relativelayout_type1);
		relativeLayoutType2 = (RelativeLayout) rowView.findViewById(R.id.relativelayout_type2);
		relativeLayoutType3 = (RelativeLayout) rowView.findViewById(R.id.relativelayout_type3);
		
		// One of the three sub-layouts stays visible, and the text, image and help views are
		// looked up inside it. For example, "type2" shows relativelayout_type2 and binds
		// grid_text_type2.
		if(gridType.equalsIgnoreCase("TYPE1"))
		{
			relativeLayoutType1.setVisibility(View.VISIBLE);
			relativeLayoutType2.setVisibility(View.GONE);
			relativeLayoutType3.setVisibility(View.GONE);
			textView = (TextView) rowView.findViewById(R.id.grid_text_type1);
			imageView = (ImageView) rowView.findViewById(R.id.grid_image_type1);
			helpIcon = (ImageView) rowView.findViewById(R.id.grid_help_type1);
		}else if(gridType.equalsIgnoreCase("TYPE2"))
		{
			relativeLayoutType1.setVisibility(View.GONE);
			relativeLayoutType2.setVisibility(View.VISIBLE);
			relativeLayoutType3.setVisibility(View.GONE);
			textView = (TextView) rowView.findViewById(R.id.grid_text_type2);
			imageView = (ImageView) rowView.findViewById(R.id.grid_image_type2);
			helpIcon = (ImageView) rowView.findViewById(R.id.grid_help_type2);
		}else if(gridType.equalsIgnoreCase("TYPE3"))
		{
			relativeLayoutType1.setVisibility(View.GONE);
			relativeLayoutType2.setVisibility(View.GONE);
			relativeLayoutType3.setVisibility(View.VISIBLE);
			textView = (TextView) rowView.findViewById(R.id.grid_text_type3);
			imageView = (ImageView) rowView.findViewById(R.id.grid_image_type3);
			helpIcon = (ImageView) rowView.findViewById(R.id.grid_help_type3);
		}
		
		textView.setTag(position);

		textView.setText(mGritItemList.get(position).TitleText);
		// A single space marks "no image". In that case the drawable is cleared so a recycled cell
		// does not keep an older icon.
		if(!mGritItemList.get(position).Image.equalsIgnoreCase(" "))
		{
			System.out.println("############## : "+mGritItemList.get(position).Image);
			// Any other value must name a drawable in this app's package, because it is resolved
			// by name through getIdentifier.
			int res_id = resources.getIdentifier(
					mGritItemList.get(position).Image, "drawable", context.getPackageName());
			System.out.println("res id is : "+res_id);
			Drawable drawable = resources
					.getDrawable(res_id);
			imageView.setImageDrawable(drawable);
		}else{
			imageView.setImageDrawable(null);
		}
		
		
		rowView.setTag(position);
		// The same single-space marker hides the help icon, but its click listener is still
		// attached below.
		if(mGritItemList.get(position).HelpText.equalsIgnoreCase(" "))
		{
			helpIcon.setVisibility(View.GONE);
		}else{
			helpIcon.setVisibility(View.VISIBLE);
		}
		
		helpIcon.setTag(position);
		helpIcon.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				int location[] = new int[2];
				// v is the help icon, so these are its top-left screen coordinates, which are
				// passed on with the help text.
				v.getLocationOnScreen(location);

				int position = (Integer) v.getTag();
				// replaceAll treats "<br>" as a regex, which matches only that literal tag. For
				// example, "Line one<br>Line two" becomes two lines.
				dragCompletedListener.setHelpString(mGritItemList.get(position).HelpText.replaceAll("<br>","\n"),
						location[0], location[1]);
			}
		});
		
		
		
		rowView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				int position = (Integer) v.getTag();
				// The position is sent 1-based, so the first cell sends "1".
				dragCompletedListener.setValues(mGritItemList.get(position).SubMenu,String.valueOf(position+1));
				
			}
		});

		return rowView;
	}
	
	
	
	// entries are separated by ";", fields by "/": title/image/submenu/help
	private void fetchArrayFromPropFile(String mPropertyName, Properties mProp)
	{
		try{
		String propertyValue = mProp.getProperty(mPropertyName);

		String[] array = propertyValue.split(";");

		for (int i = 0; i < array.length; i++)
		{
			String[] stringSplit = array[i].toString().split("/");

			GridItems items = new GridItems();
			items.TitleText = stringSplit[0];
			items.Image = stringSplit[1];
			items.SubMenu = stringSplit[2];
			items.HelpText = stringSplit[3];

			mGritItemList.add(items);
		}
		
		}catch(Exception e)
		{
			System.out.println("Exception is : "+e);
			e.getStackTrace();
		}
	}
}
