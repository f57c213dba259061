/*
 * Lets the user view and edit the free-text notes of one project. init is called from
 * onCreateView. It reads the notes column of the projects row whose project_id comes from the
 * fragment arguments, and initView shows that text. saveNotes writes the edited text back only
 * when it differs. The save button saves and goes back, save-quit saves and finishes the activity
 * with RESULT_OK, and home or cancel leave without saving.
 */
package com.valvador.emq.fragment.roomlisting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvibex.materialui.widget.SETextView;
import com.valvador.emq.R;
import com.valvador.emq.activity.BaseActivity;
import com.valvador.emq.database.EmqDBHelper;
import com.valvador.emq.fragment.BaseFragment;
import com.valvador.emq.utils.CommonUtil;

import java.util.HashMap;

public class NoteFragment extends BaseFragment implements View.OnClickListener
{
	/**
	 * Text as loaded from the database; it is never null after init. saveNotes compares the edited
	 * text against it, and it is not updated after a write.
	 */
	private String noteText;
	private EditText noteEditText;
	private Button save;     
	private Context mContext;
	/**
	 * Stays null when the fragment has no arguments.
	 */
	private transient String mCurrentProjectId;
    private SETextView mHeaderTitle;
    private CommonUtil mCommonUtils;
    private EmqDBHelper mDBHelper;

     @Override
     public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
    	 // Shows the keyboard on entry and resizes the window, so the editor and the save button
    	 // stay visible above the keyboard.
    	 getActivity().getWindow().setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
							| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
			View view = inflater.inflate(R.layout.notes_layout, container,
					false);
			// Needed so that onCreateOptionsMenu and onOptionsItemSelected are called for this
			// fragment.
			setHasOptionsMenu(true);
			init(view);

			return view;
		}
     private void init(View view) {
         mCommonUtils = CommonUtil.getInstance();

			mContext = getBaseActivity();
			if (getArguments() != null) {
				mCurrentProjectId = getArguments().getString("project_id");
			}
		    mDBHelper =  EmqDBHelper.EmqDBHelperGetInstance(mContext);
			// Loaded before initView runs, because initView puts noteText into the editor.
			noteText = mDBHelper.getValueFromDB("notes", "projects",
							"project_id", mCurrentProjectId,null,null);
			// Replacing null with an empty string lets setText and the equals check in saveNotes
			// work for projects without notes.
			if(noteText == null) noteText = "";

         // setTitle must run before setTypeface, which styles the mHeaderTitle that setTitle
         // assigns; without an action bar, mHeaderTitle stays null.
         setTitle();
		 initView(view);
         setTypeface();

     }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Hides the first three items of the menu inflated by the activity, so that menu must hold
        // at least three items.
        MenuItem menuItem = menu.getItem(0);
        menuItem.setVisible(false);
        menuItem = menu.getItem(1);
        menuItem.setVisible(false);
        menuItem = menu.getItem(2);
        menuItem.setVisible(false);
        super.onCreateOptionsMenu(menu,inflater);

    }
	@Override
	public void onResume() {
		
		super.onResume();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	
	private void initView(View view) {
        TextView headerTitle = (TextView) view.findViewById(R.id.txtNotes);
        headerTitle.setText(getLocalizedString(R.string.eq_notes));
        noteEditText = (EditText) view.findViewById(R.id.noteEdit);
        noteEditText.setText(noteText.toString());
        save = (Button) view.findViewById(R.id.save);
        save.setText( getLocalizedString(R.string.eq_dialog_save));
        save.setOnClickListener(this);
    }

	@Override
	public void onClick(View v) {
		// Saves, then goes back only while the fragment is still attached to an activity.
		if(v.getId()==R.id.save){
			saveNotes();
            if(getBaseActivity() != null)
            getBaseActivity().onBackPressed();
		}		
	}

	protected BaseActivity getBaseActivity(){
		return (BaseActivity) getActivity();
	}

    /**
     * This method is used to set value for header title
     */
    private void setTitle() {
        if(getBaseActivity().getSupportActionBar()!=null) {
            View customView = getBaseActivity().getSupportActionBar().getCustomView();
            mHeaderTitle = (SETextView) customView.findViewById(R.id.header_text);
            mHeaderTitle.setText(getLocalizedString(R.string.eq_notes));
            mHeaderTitle.setTextColor(Color.WHITE);
            RelativeLayout addActionLayout = (RelativeLayout) customView.findViewById(R.id.add_action_layout);
            addActionLayout.setVisibility(View.GONE);
        }
    }

    /**
     * This method is used to set typeface for header title
     */
    private void setTypeface(){
        mCommonUtils.setTypefaceView(mHeaderTitle,mContext);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Home goes back without saving.
        if (id == android.R.id.home) {
            if(getBaseActivity() != null)
                getBaseActivity().onBackPressed();
            return true;
        }
        // Saves, then returns the project id to the caller with RESULT_OK and closes the activity.
        if (id == R.id.menu_save_quit) {
            saveNotes();
            Intent intent = new Intent( );
            intent.putExtra("project_id",mCurrentProjectId);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
            return true;
        }
        // Closes without saving and without setting a result.
        if (id == R.id.menu_cancel) {
            getActivity().finish();
            return true;
        }
        // Returning false leaves other menu items to other handlers.
        return false;
    }
	
	private void saveNotes() {
		if (!noteText.equals(noteEditText.getText().toString())) {
            HashMap<String,Object> contentValues = new HashMap<>();
            contentValues.put("notes",noteEditText.getText().toString());
            mDBHelper.updateValues(contentValues,"projects","project_id", mCurrentProjectId, mCurrentProjectId);
        }
			
	}
}
