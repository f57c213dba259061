/*
 * Builds grid cells for an Android adapter view from one property of a properties stream. The
 * constructor loads the stream, reads the value under the given key and splits it into title,
 * drawable name, submenu and help fields, which it keeps in a list. getCount and getView read only
 * that list. Each cell passes taps to the supplied GridViewCallbackListener: a tap on the cell
 * sends its submenu and 1-based position, and a tap on the help icon sends its help text and
 * screen coordinates.
 */
package com.welvibex.uicomponent.slidingmenu.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nineoldandroids.view.ViewHelper;
import com.welvibex.uicomponent.R;
import com.welvibex.uicomponent.interfaces.GridViewCallbackListener;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class SchneiderGridAdapter extends BaseAdapter{

	private Context context;
	private String propertyName;
	private Properties properties;
	private Resources resources;
	private String[][] array,gridItemInfo;
	private ImageView helpIcon;
	private GridViewCallbackListener dragCompletedListener;
	static final int itemText = 0;
	static final int itemImage = 1;
	static final int itemSubMenu = 2;
	/**
	 * This is the properties source, and it is read only inside the constructor.
	 * readPropertiesFile closes it after a successful load.
	 */
	InputStream mIputstream;

	
	/**
	 * Holds the parsed entries in property order, so a cell's grid position is its index here.
	 */
	private List<GridItems> mGritItemList;


	class GridItems
	{
		public String TitleText = "";
		public String Image = "";
		public String SubMenu = "";
		public String HelpText = "";
	}

	public SchneiderGridAdapter(Context con,String propName,GridViewCallbackListener dragCompletedListener,InputStream input)
	{
		this.context  = con;
		this.propertyName = propName;
		this.dragCompletedListener = dragCompletedListener;
		this.mIputstream = input;
		this.mGritItemList = new ArrayList<GridItems>();
		readPropertiesFile();
	}

	private void readPropertiesFile()
	{
		resources = context.getResources();
		try {
			properties = new Properties();
			// Load and close share one try block, so a failed load skips close and only prints the
			// error. Parsing below runs either way.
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
			rowView = inflater.inflate(R.layout.gridview_itemlist, null);
		}
		
		// with an odd item count, the last item is shifted towards the centre
		if(mGritItemList.size()%2!=0)
		{
			if ((position == (mGritItemList.size()-1))) {
				
				// The shift is a fifth of the display width plus 10 px. For example, a display
				// 1080 px wide gives 1080/5+10 = 226 px.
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

		TextView titleText = (TextView) rowView.findViewById(R.id.grid_text);
		ImageView imageView = (ImageView) rowView.findViewById(R.id.grid_image);
		titleText.setTag(position);

		titleText.setText(mGritItemList.get(position).TitleText);

		// Image must name a drawable in this app's package, since getIdentifier resolves it by
		// name each time a cell is bound.
		int res_id = resources.getIdentifier(
				mGritItemList.get(position).Image, "drawable", context.getPackageName());
		Drawable drawable = resources
				.getDrawable(res_id);
		imageView.setImageDrawable(drawable);
		
		// The position is stored as a tag so the click handlers can read the current index from
		// the view they receive. This stays correct when the view is recycled for another
		// position.
		rowView.setTag(position);
		helpIcon = (ImageView) rowView.findViewById(R.id.grid_help);
		helpIcon.setTag(position);
		helpIcon.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				int location[] = new int[2];
				// v is the help icon itself, so this lookup returns v.
				ImageView helpIcon = (ImageView) v.findViewById(R.id.grid_help);
				helpIcon.getLocationOnScreen(location);

				int position = (Integer) v.getTag();
				dragCompletedListener.setHelpString(mGritItemList.get(position).HelpText,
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
		String propertyValue = mProp.getProperty(mPropertyName);
	
		// A trailing ';' adds no empty entry, because String.split drops trailing empty strings.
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
	}
}
