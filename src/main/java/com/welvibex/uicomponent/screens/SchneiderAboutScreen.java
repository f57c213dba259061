package com.welvibex.uicomponent.screens;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.welvibex.uicomponent.R;
import com.welvibex.uicomponent.SchneiderTextView;
import com.welvibex.uicomponent.utils.SchneiderCommonUtil;

public class SchneiderAboutScreen extends Activity implements OnClickListener {
    
	/**
	 * Label views for the header and for each row; onCreate gives each one its size, white colour
	 * and text.
	 */
	private SchneiderTextView appName, copyRightsText, versionName, versionNumber, keynName, licencesConditionsName, contactName;
	private ImageButton closeButton;
	/**
	 * Row containers; each is hidden together with its matching separator from the next field.
	 */
	private RelativeLayout versionLayout, keyLayout, licencesConditionsLayout, contactLayout, homescreenLayout;
	private ImageView versionImageSeparator, keyImageSeparator, licencesConditionsImageSeparator, contactImageSeparator;
	private SchneiderCommonUtil commonUtil;
    public void setNoTitle()
    {
    	requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	String versionValue = null;
        super.onCreate(savedInstanceState);
        setNoTitle();
        setContentView(R.layout.aboutscreen);
        commonUtil = new SchneiderCommonUtil();
		versionLayout = (RelativeLayout)findViewById(R.id.version_layout);
		keyLayout = (RelativeLayout)findViewById(R.id.key_layout);
		licencesConditionsLayout = (RelativeLayout)findViewById(R.id.Licences_conditions_layout);
		contactLayout = (RelativeLayout)findViewById(R.id.contacts_layout);
		versionImageSeparator = (ImageView)findViewById(R.id.middile_separator);
		// The key row's separator is the view with id version_separator, while the version row
		// uses middile_separator, so hiding the key row removes version_separator.
		keyImageSeparator = (ImageView)findViewById(R.id.version_separator);
		licencesConditionsImageSeparator = (ImageView)findViewById(R.id.Licences_conditions_separator);
		contactImageSeparator = (ImageView)findViewById(R.id.contacts_separator);
		appName = (SchneiderTextView)findViewById(R.id.application_name);
		appName.setTextSize(32);
		appName.setTextColor(Color.WHITE);
		appName.setText("Application Name");
		copyRightsText = (SchneiderTextView)findViewById(R.id.copyrights_text);
		copyRightsText.setTextSize(14);
		copyRightsText.setTextColor(Color.WHITE);
		copyRightsText.setText("\ufffd 2014 Example Corp,\nAll right reserved.");
		versionName = (SchneiderTextView)findViewById(R.id.version_text);
		versionName.setTextSize(22);
		versionName.setTextColor(Color.WHITE);
		versionName.setText("Version");
		versionNumber = (SchneiderTextView)findViewById(R.id.version_number_text);
		versionNumber.setTextSize(22);
		versionNumber.setTextColor(Color.WHITE);
		// Concatenation with an empty string turns whatever getApplicationVersionCode returns into
		// text; a code of 12 shows as "12".
		versionValue = ""+commonUtil.getApplicationVersionCode(SchneiderAboutScreen.this);
		versionNumber.setText(versionValue);
		keynName = (SchneiderTextView)findViewById(R.id.key_text);
		keynName.setTextSize(22);
		keynName.setTextColor(Color.WHITE);
		keynName.setText("Key");
		licencesConditionsName = (SchneiderTextView)findViewById(R.id.Licences_conditions_text);
		licencesConditionsName.setTextSize(22);
		licencesConditionsName.setTextColor(Color.WHITE);
		licencesConditionsName.setText("Licences & conditions");
		contactName = (SchneiderTextView)findViewById(R.id.contacts_text);
		contactName.setTextSize(22);
		contactName.setTextColor(Color.WHITE);
		contactName.setText("Contact");
		// Hides the key row and its separator on every launch; the other rows stay as the layout
		// defines them.
		showKeyElement(false);
    }
    /**
     * Only false has an effect: both views become GONE, which removes them from the layout so the
     * rows below move up. True leaves their current visibility unchanged, so a row that is already
     * hidden is not shown again.
     */
    public void showVersionElement(boolean state){
    	if(!state){
    		versionImageSeparator.setVisibility(View.GONE);
        	versionLayout.setVisibility(View.GONE);
    	}
    }
    public void showKeyElement(boolean state){
    	if(!state){
    		keyImageSeparator.setVisibility(View.GONE);
        	keyLayout.setVisibility(View.GONE);
    	}
    }
    public void showLicencesConditionsElement(boolean state){
    	if(!state){
    		licencesConditionsImageSeparator.setVisibility(View.GONE);
        	licencesConditionsLayout.setVisibility(View.GONE);
    	}
       
    }
    public void showcontactElement(boolean state){
    	if(!state){
    		contactImageSeparator.setVisibility(View.GONE);
        	contactLayout.setVisibility(View.GONE);
    	}
       
    }
    public void onClick(View v) 
    {
        if (v.getId() == R.id.closebtn) {
        		
        }
    }

 
   
   
}
