/*
 * Shows the detail of one list item: a title, three description headings and one description body.
 * Each is read from the launching intent's extras and styled in onCreate. Every value passes
 * through a setter that replaces an empty string with fixed placeholder text.
 */
package com.welvibex.uicomponent.screens;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.welvibex.uicomponent.R;

public class SchneiderListDetailScreen extends Activity implements OnClickListener {

	private TextView titleText,descTitleText1,descTitleText2,descTitleText3;
	private TextView descBodyText1,descBodyText2,descBodyText3;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.listdetailscreen);
		titleText = (TextView)findViewById(R.id.listdetailtitletext);
		titleText.setTextSize(18);
		titleText.setTextColor(getResources().getColor(R.color.sectionheadertextcolor));
		// The intent must carry extras, since getExtras returns null without them; a missing key
		// gives a null string, and the setter's equalsIgnoreCase call then throws.
		setTitleText(getIntent().getExtras().getString("title_text"));

		// The three headings share size 12 and the primary list colour; the body further down uses
		// size 10 and the secondary colour.
		descTitleText1 = (TextView)findViewById(R.id.textdescription1);
		descTitleText1.setTextSize(12);
		descTitleText1.setTextColor(getResources().getColor(R.color.multipanelistprimarytextcolor));
		setDescriptionTitleText1(getIntent().getExtras().getString("desctitle1_text"));

		descTitleText2 = (TextView)findViewById(R.id.textdescription2);
		descTitleText2.setTextSize(12);
		descTitleText2.setTextColor(getResources().getColor(R.color.multipanelistprimarytextcolor));
		setDescriptionTitleText2(getIntent().getExtras().getString("desctitle2_text"));

		descTitleText3 = (TextView)findViewById(R.id.textdescription3);
		descTitleText3.setTextSize(12);
		descTitleText3.setTextColor(getResources().getColor(R.color.multipanelistprimarytextcolor));
		setDescriptionTitleText3(getIntent().getExtras().getString("desctitle3_text"));

		descBodyText1 = (TextView)findViewById(R.id.textdescriptionbody1);
		descBodyText1.setTextSize(10);
		descBodyText1.setTextColor(getResources().getColor(R.color.multipanelistsecondarytextcolor));
		setDescriptionBodyText1(getIntent().getExtras().getString("descbody1_text"));

	
		
	}
	/**
	 * An empty title "" shows "Fourth Item"; any other string, even whitespace such as " ", is
	 * shown as given. titleText must already be set, so call this only after onCreate has found
	 * it.
	 */
	public void setTitleText(String text){
		if(text.equalsIgnoreCase("")){
			titleText.setText("Fourth Item");
		}else{
			titleText.setText(text);
		}
		
	}
	
	/**
	 * Same rule as setTitleText: only an exact empty string falls back to the shared placeholder
	 * heading.
	 */
	public void setDescriptionTitleText1(String text){
		if(text.equalsIgnoreCase("")){
			descTitleText1.setText("placerat a nisi suscipit, tempor");
		}else{
			descTitleText1.setText(text);
		}
		
	}
	
	public void setDescriptionTitleText2(String text){
		if(text.equalsIgnoreCase("")){
			descTitleText2.setText("placerat a nisi suscipit, tempor");
		}else{
			descTitleText2.setText(text);
		}
		
	}
	
	public void setDescriptionTitleText3(String text){
		if(text.equalsIgnoreCase("")){
			descTitleText3.setText("placerat a nisi suscipit, tempor");
		}else{
			descTitleText3.setText(text);
		}
		
	}
	
	
	/**
	 * Empty input is replaced by a long placeholder paragraph; any other text is shown unchanged.
	 */
	public void setDescriptionBodyText1(String text){
		if(text.equalsIgnoreCase("")){
			descBodyText1.setText("Lorem ipsum dolor sit amet, consectetur adipiscing elit. Aliquam ultrices sagittis ornare. Proin tristique egestas est, quis blandit eros malesuada a. Sed enim orci, placerat a nisi suscipit, tempor ");
		}else{
			descBodyText1.setText(text);
		}
		
	}
	
	

	@Override
	public void onClick(View v) {

	}
}
