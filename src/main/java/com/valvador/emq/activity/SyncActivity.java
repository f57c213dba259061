package com.valvador.emq.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.valvador.emq.R;
import com.valvador.emq.dialogs.ProgressDialog;
import com.valvador.emq.utils.LocaleUtilsKt;

/**
 * Shows the master-data sync in progress; closes when the sync ends and dismisses the dialog.
 */
public class SyncActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ProgressDialog.getInstance().showDialog(this, "",
                LocaleUtilsKt.getLocalizedString(this, R.string.eq_sync_in_progress), dialog -> finish());
    }
}
