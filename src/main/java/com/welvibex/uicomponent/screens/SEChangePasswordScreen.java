/*
 * Shows the se_changepwscreen layout in an activity without a title bar; onClick picks its action
 * by the clicked view's id.
 */
package com.welvibex.uicomponent.screens;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;

import com.welvibex.uicomponent.R;

public class SEChangePasswordScreen extends Activity implements OnClickListener {
    
    /**
     * requestWindowFeature only works before setContentView, which is why onCreate calls this
     * first; calling it after the content is set throws.
     */
    public void setNoTitle()
    {
    	requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNoTitle();
        setContentView(R.layout.se_changepwscreen);
    }

    public void onClick(View v) 
    {
        switch(v.getId()) {
      
        }
    }

 
   
   
}
