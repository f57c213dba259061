/*
 * Hosts CommercialProposalFragmentGeneric in a screen with a custom action bar, and passes the
 * whole intent extras bundle to it as its arguments. When the intent carries
 * "from_project_details", back and up go through a confirmation dialog; confirming deletes the
 * project named by "project_id" and closes the screen. Activity results with request code 101 and
 * RESULT_OK are passed on to the fragment. When a quote reset finishes, the screen returns
 * RESULT_OK and, if an analytics listener exists, logs a "Cancel" event.
 */
package com.valvador.emq.fragment.commercial;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.valvador.emq.R;
import com.valvador.emq.activity.BaseActivity;
import com.valvador.emq.database.EmqDBHelper;
import com.valvador.emq.interfaces.IResetQuote;
import com.valvador.emq.launcher.EQManager;
import com.valvador.emq.utils.CommonUtil;
import com.valvador.emq.utils.EQDataAvailabilityValidator;

/**
 * CommercialProposalActivity
 *
 */
public class CommercialProposalActivity extends BaseActivity implements IResetQuote{

    /**
     * Kept in a field so onActivityResult can hand results to this fragment instance.
     */
    private CommercialProposalFragmentGeneric commercialFragment;
    /**
     * Read from the "project_id" extra; the discard dialog deletes the project with this id.
     */
    private String mProjectId;

     @Override
     public void init() {

    }

     @Override
     public void handleUI() {
     }

     @Override
     public void onCreate(Bundle savedInstanceState) {

         super.onCreate(savedInstanceState);
         // A window feature must be requested before setContentView, so this call has to stay
         // ahead of it.
         requestWindowFeature(Window.FEATURE_NO_TITLE);
         setContentView(R.layout.commercial_proposal_main);
         ActionBar actionBar = getSupportActionBar();
         if (actionBar != null) {

             actionBar.setHomeButtonEnabled(true);
             actionBar.setDisplayShowTitleEnabled(false);
             actionBar.setDisplayUseLogoEnabled(false);
             actionBar.setDisplayShowCustomEnabled(true);
             actionBar.setDisplayHomeAsUpEnabled(true);
             actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#3dcd58")));
             actionBar.setIcon(ContextCompat.getColor(this, android.R.color.transparent));
             setCustomHeader(actionBar);

         }
         commercialFragment = new CommercialProposalFragmentGeneric();
         mProjectId = this.getIntent().getStringExtra("project_id");
         // The fragment gets the complete extras bundle, so it sees the same keys this activity
         // was started with.
         commercialFragment.setArguments(this.getIntent().getExtras());
         // Using replace with the "commercial" tag puts this fragment in the container, removing
         // any fragment already there.
         getSupportFragmentManager().beginTransaction().replace(R.id.commercial_main_layout, commercialFragment,"commercial").commit();

     }

     /**
      * To change the header of the application
      *
      * @param actionBar
      */
     private void setCustomHeader(ActionBar actionBar) {

         LayoutInflater layoutInflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);

         // The view is inflated with a null parent because the action bar attaches it through
         // setCustomView.
         View customNav = layoutInflater.inflate(R.layout.header_actionbar, null);
         TextView headerTxt = customNav.findViewById(R.id.header_text);
         headerTxt.setText(getLocalizedString(R.string.eq_commercial_proposal_title));
         CommonUtil.getInstance().setTypefaceView(headerTxt, this);
         actionBar.setCustomView(customNav);

     }

     @Override
     public boolean onCreateOptionsMenu(Menu menu) {
         MenuInflater inflater = getMenuInflater();
         inflater.inflate(R.menu.menu_quotation, menu);
         return true;
     }

     @Override
     public boolean onOptionsItemSelected(MenuItem item) {
         // Handle item selection
         int itemId = item.getItemId();
         if (itemId == android.R.id.home) {
             // Up goes through onBackPressed, so it shows the same confirmation as the back key.
             onBackPressed();
             return true;
         } else if (itemId == R.id.menu_save_quit) {
             // Returning false for the save and cancel items lets other handlers, such as the
             // fragment, process them.
             return false;
         } else if (itemId == R.id.menu_cancel) {
             return false;
         }
         return false;
     }
     @Override
     public void onBackPressed() {
    	 // Only a screen opened from project details asks before leaving; otherwise back works as
    	 // normal.
    	 if(getIntent().hasExtra("from_project_details")) {
			 configurationLostAlert();
		 } else {
     		super.onBackPressed();}

     }
     
     /**
      * Asks for confirmation before discarding the unsaved project.
      */
 	public void configurationLostAlert() {

 		// setCancelable(false) means the dialog can only be closed with one of its two buttons.
 		new AlertDialog.Builder(CommercialProposalActivity.this).setCancelable(false).setTitle(R.string.eq_warning)
 		.setMessage(R.string.eq_room_filling_not_saved)
 		.setPositiveButton(getLocalizedString(R.string.eq_ok),
 				new DialogInterface.OnClickListener() {

 					public void onClick(DialogInterface dialog, int id) {
 						EmqDBHelper emqDBHelper = EmqDBHelper.EmqDBHelperGetInstance(CommercialProposalActivity.this);
 						// Confirming removes the project from the database before the screen
 						// closes.
 						emqDBHelper.deleteProject(mProjectId);
 						CommercialProposalActivity.this.finish();
 					}
 				})
 				.setNegativeButton(getLocalizedString(R.string.cancel),
 						new DialogInterface.OnClickListener() {

 					public void onClick(DialogInterface dialog, int whichButton) {
 						//Stay Back
 					}
 				}).show();
 	}
     
     @Override
     protected void onActivityResult(int requestCode, int resultCode, Intent data) {
         // Only request code 101 with RESULT_OK is passed to the fragment; every other result is
         // dropped here and does not reach super.
         if (resultCode == RESULT_OK && requestCode == 101) {
              commercialFragment.onActivityResult(requestCode, resultCode, data);
          }
     }

    /* (non-Javadoc)
     * @see com.valvador.emq.interfaces.IResetQuote#quoteResetDone()
     */
    @Override
    public void quoteResetDone() {
        // The result is set before finish so the calling screen receives RESULT_OK.
        setResult(RESULT_OK);
        if(EQManager.getEqAnalyticsListener() !=  null){
            //track cancel action
            EQManager.getEqAnalyticsListener().onTrackEvent(EQDataAvailabilityValidator.getQuoteType(), 
                    "Cancel", "", null);
        }
        // Closes the screen whether or not an analytics listener was present.
        finish();
    }
}
