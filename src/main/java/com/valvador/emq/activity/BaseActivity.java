/*
 * Gives the quoting screens shared state and helpers. onCreate reads the selected country once
 * into mPrefCountry, onResume and onPause toggle activityVisible, and at most one progress dialog
 * is kept in a field. The base never calls init or handleUI; subclasses run them. User-facing
 * texts come through getLocalizedString. getCountryOpMap builds a lookup keyed by the country read
 * at creation.
 */
package com.valvador.emq.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.valvador.emq.R;
import com.valvador.emq.database.EmqDBHelper;
import com.valvador.emq.utils.CommonUtil;
import com.valvador.emq.utils.LocaleUtilsKt;
import com.valvador.emq.utils.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the quoting screens: the selected country, whether the screen is in front, one progress
 * dialog, localized strings and connectivity.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Read once in onCreate, so a country change while the screen is alive only shows after the
     * activity is recreated.
     */
    protected String mPrefCountry;
    protected boolean activityVisible;
    private ProgressDialog progressDialog;

    public abstract void init();

    public abstract void handleUI();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPrefCountry = CommonUtil.getInstance().getCountry(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        activityVisible = true;
    }

    @Override
    protected void onPause() {
        activityVisible = false;
        super.onPause();
    }

    public String getLocalizedString(int id) {
        return LocaleUtilsKt.getLocalizedString(this, id);
    }

    public void showProgressDialog(String title, String message, DialogInterface.OnDismissListener listener, boolean cancelable) {
        // Dismissing the previous dialog first keeps a single one on screen. Dismissing it also
        // fires that old dialog's dismiss listener.
        dismissProgressDialog();
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(title);
        progressDialog.setMessage(message);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(cancelable);
        // Touches outside never cancel the dialog. The back button cancels it only when cancelable
        // is true.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setOnDismissListener(listener);
        progressDialog.show();
    }

    public void dismissProgressDialog() {
        // Does nothing when no dialog was created or it is already closed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * To close the dialog without its dismiss callback running, call this before
     * dismissProgressDialog.
     */
    public void removeDismissListener() {
        if (progressDialog != null) {
            progressDialog.setOnDismissListener(null);
        }
    }

    public boolean hasInternetConnection() {
        return Utils.hasInternetConnection(this);
    }

    /** Tells the user that the other-material catalogue has not been downloaded yet. */
    public void materialDataNotAvailable() {
        showDialog(getLocalizedString(R.string.eq_material_data_not_available));
    }

    /** Per country, the other-material category ids and titles mapped to the titles shown. */
    public Map<String, Map<String, String>> getCountryOpMap() {
        // Each entry is stored under both its key and its value, so a lookup by either returns the
        // shown title. For example, "12"→"Cables" yields "12"→"Cables" and "Cables"→"Cables".
        Map<String, String> titles = new HashMap<>();
        for (Map.Entry<String, String> e : EmqDBHelper.EmqDBHelperGetInstance(this).getMaterialCategoryData("description").entrySet()) {
            titles.put(e.getKey(), e.getValue());
            titles.put(e.getValue(), e.getValue());
        }
        Map<String, Map<String, String>> map = new HashMap<>();
        // The outer map has one entry, for the country read in onCreate.
        map.put(mPrefCountry, titles);
        return map;
    }

    public void showDialog(String message) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(getLocalizedString(R.string.eq_ok), null)
                .show();
    }
}
