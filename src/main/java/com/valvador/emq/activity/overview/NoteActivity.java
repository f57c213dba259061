/*
 * Edits the free-text notes of one project, chosen by the project_id intent extra, and saves them
 * to the notes column of its projects row. onCreate loads the stored note first, turning null into
 * an empty string, and only then runs init and handleUI, because handleUI copies that text into
 * the edit field. A save writes only when the text differs from what was loaded; the save button
 * and the save-and-quit item save, while home and cancel leave without saving.
 */
package com.valvador.emq.activity.overview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import androidx.core.content.ContextCompat;

import com.welvibex.materialui.widget.SETextView;
import com.valvador.emq.R;
import com.valvador.emq.activity.BaseActivity;
import com.valvador.emq.database.EmqDBHelper;
import com.valvador.emq.utils.CommonUtil;

import java.util.HashMap;

/***
 * This will display the note input option and save note in db.
 *
 */
public class NoteActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Text as loaded; saveNotes compares the field against it to skip unchanged writes.
     */
    private String noteText;
    private EditText noteEditText;
    private EmqDBHelper mDBHelper;
    /**
     * Key of the projects row whose notes are read and written.
     */
    private transient String mCurrentProjectId;
    private Context mContext;
    private SETextView mHeaderTitle;
    private CommonUtil mCommonUtils;
    private Button save;

    @Override
    public void init() {
        setActionBar();
    }

    @Override
    public void handleUI() {
        noteEditText = (EditText) findViewById(R.id.noteEdit);
        noteEditText.setText(noteText.toString());
        save = (Button) findViewById(R.id.save);
        save.setOnClickListener(this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.notes_layout);
        mContext = this;
        Intent intent = getIntent();
        mCurrentProjectId = intent.getStringExtra("project_id");
        mDBHelper = EmqDBHelper.EmqDBHelperGetInstance(mContext);
        // Reads the notes column of the projects row whose project_id matches the extra.
        noteText = mDBHelper.getValueFromDB("notes", "projects", "project_id", mCurrentProjectId, null, null);
        if (noteText == null) {
            noteText = "";
        }
        mCommonUtils = CommonUtil.getInstance();
        init();
        handleUI();
    }

    private void setActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayUseLogoEnabled(false);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            // The default title is turned off above, so the custom header view set next supplies
            // the screen title on this fixed colour.
            actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#3dcd58")));
            actionBar.setIcon(ContextCompat.getColor(this, android.R.color.transparent));
            setCustomHeader(actionBar);
        }
    }

    private void setCustomHeader(ActionBar actionBar) {
        LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View headerView = mInflater.inflate(R.layout.header_actionbar, null);
        TextView headerTitle = (TextView) headerView.findViewById(R.id.header_text);
        headerTitle.setText(getLocalizedString(R.string.eq_notes));
        RelativeLayout addActionLayout = (RelativeLayout) headerView.findViewById(R.id.add_action_layout);
        // The add action in the shared header layout is hidden on this screen.
        addActionLayout.setVisibility(View.GONE);
        CommonUtil.getInstance().setTypefaceView(headerTitle, this);
        actionBar.setCustomView(headerView);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.save) {
            saveNotes();
            // After saving, back navigation closes the screen without setting a result.
            onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        }
        // Saves, then returns RESULT_OK carrying the project id under the same extra name it
        // arrived with, and finishes.
        if (itemId == R.id.menu_save_quit) {
            saveNotes();
            Intent intent = new Intent();
            intent.putExtra("project_id", mCurrentProjectId);
            setResult(RESULT_OK, intent);
            finish();
            return true;
        }
        // Finishes without saving; any other item is left unhandled by returning false.
        if (itemId == R.id.menu_cancel) {
            finish();
            return true;
        }
        return false;
    }

    private void saveNotes() {
        // Unchanged text writes nothing; a changed note replaces the stored one, and an emptied
        // field stores an empty string.
        if (!noteText.toString().equals(noteEditText.getText().toString())) {
            HashMap<String, Object> newValuesMap = new HashMap<>();
            newValuesMap.put("notes", noteEditText.getText().toString());
            mDBHelper.updateValues(newValuesMap, "projects", "project_id", mCurrentProjectId, mCurrentProjectId);
        }
    }

}
