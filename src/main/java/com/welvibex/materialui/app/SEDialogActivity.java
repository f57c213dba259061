/*
 * Base activity that shows a fragment inside a dialog-styled layout, with a close action in its
 * menu. onCreate calls the two abstract methods, through which subclasses supply the title and the
 * content fragment.
 */
package com.welvibex.materialui.app;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.dynatrace.android.callback.Callback;
import com.welvibex.materialui.R;

public abstract class SEDialogActivity extends AppCompatActivity {
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	
    	setContentView(R.layout.act_sedialog);
    	setTitle(getDialogTitle());
    	
        // On recreation the fragment manager restores the earlier fragment, so adding one only on
        // first creation avoids replacing it with a fresh instance.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, getContentFragment())
                    .commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
    	getMenuInflater().inflate(R.menu.act_sedialog, menu);
        return super.onCreateOptionsMenu(menu);
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
    	// Enter and exit stay paired on both the normal path and the throwing path.
    	Callback.onOptionsItemSelected_enter(item);
    	try {
    		if (item.getItemId() == R.id.action_close) {
    			finish();
    		}
    		boolean handled = super.onOptionsItemSelected(item);
    		Callback.onOptionsItemSelected_exit();
    		return handled;
    	} catch (Throwable e) {
    		Callback.onOptionsItemSelected_exit();
    		throw e;
    	}
    }
    
    public abstract String getDialogTitle();
    public abstract Fragment getContentFragment();
}
