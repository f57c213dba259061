/*
 * Lets the user build a list of labour or miscellaneous supply cost entries for one quote project,
 * picked by the integer "category" extra: 2 means labour, and any other value means miscellaneous.
 * Startup reads the intent extras, wraps the passed list in a swipe list adapter, and opens the
 * entry dialog at once if the list is empty. The dialog checks the required fields and rejects a
 * description already in the adapter's full list. It then adds the new item to the adapter and
 * writes it to the database. Back or home returns the adapter's full list under the key it arrived
 * with, then finishes.
 */
package com.valvador.emq.activity.overview;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import com.daimajia.swipe.util.Attributes;
import com.google.android.material.textfield.TextInputLayout;
import com.valvador.emq.R;
import com.valvador.emq.activity.BaseActivity;
import com.valvador.emq.database.EmqDBHelper;
import com.valvador.emq.launcher.EQManager;
import com.valvador.emq.models.MiscellaneousData;
import com.valvador.emq.utils.CommonUtil;
import com.valvador.emq.utils.DecimalDigitsInputFilter;
import com.valvador.emq.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/***************************************************************************************************
 * AddLabourActivity class is to add the labour or miscellaneous supply costs.
 **************************************************************************************************/
public class AddLabourActivity extends BaseActivity implements View.OnClickListener {


    /**
     * List view showing the labour or miscellaneous items.
     */
    private ListView mLstMaterial;

    /**
     * Adapter holds the labour and miscellaneous data.
     */
    private LabourFillingAdapter mMaterialFillingAdapter;

    /**
     * Flag to differentiate Labour and Miscellaneous cost.
     */
    private int paramType;

    /**
     * Misc/Labour Currency name
     */
    private String mCurrencyName;

    /**
     * Flag to check currency to be prefix.
     */
    private boolean mCurrencyLeft;

    /**
     * Labour total cost textview.
     */
    private TextView labourTotal;

    /**
     * Holds the Misc/Labour data.
     */
    private List<MiscellaneousData> mMiscLabourData;

    /**
     * Activity context.
     */
    private Context mContext;

    /**
     * Database object
     */
    private EmqDBHelper dbHelper;

    /**
     * OverviewUtil object.
     */
    private OverViewUtil mOverViewUtil;

    /**
     * Project id of the quote.
     */
    private String mProjectId;

    /**
     * Header title whose text initArguments sets to labour or miscellaneous; the add dialog
     * declares its own local EditText with the same name, which hides this field there.
     */
    private TextView title;
    //Decimal Value holding variable
    private String decimal;
    /**
     * Method onCreate.
     *
     * @param savedInstanceState Bundle.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_labour_total);
        // Must be looked up before initArguments runs, because initArguments writes this view's
        // text.
        title = (TextView) findViewById(R.id.add_labour_title);
        mContext = this;
        setActionBarContents();
        // Must run before setUpUI, which builds the adapter from the list, currency, type, country
        // and project id read here.
        initArguments();
        setUpUI();
        // Set after setUpUI even though setUpUI may open the dialog; that is fine because the
        // helper is only used when Save is tapped.
        mOverViewUtil = OverViewUtil.getInstance();
    }

    /**
     * Method to update the Action bar contents
     */

    private void setActionBarContents() {
        ActionBar actionBar = getSupportActionBar();
        if (null != actionBar) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayUseLogoEnabled(false);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setBackgroundDrawable(getResources().getDrawable(R.color.se_life_green));
            actionBar.setIcon(new ColorDrawable(getResources().getColor(
                    android.R.color.transparent)));
            setCustomHeader(actionBar);
        }

    }

    /**
     * Method to set custom header view
     *
     * @param actionBar
     */
    private void setCustomHeader(ActionBar actionBar) {
        LayoutInflater mInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mCustomView;
        mCustomView = mInflater.inflate(R.layout.header_actionbar, null);
        TextView mHeaderText = mCustomView.findViewById(R.id.header_text);
        mHeaderText.setText(getLocalizedString(R.string.eq_commercial_proposal_title));

        // Tapping the add area in the custom header opens the same entry dialog used on an empty
        // list.
        RelativeLayout add_action_layout = mCustomView.findViewById(R.id.add_action_layout);
        add_action_layout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                alertCustomizedLabourLayout();
            }
        });

        CommonUtil.getInstance().setTypefaceView(mHeaderText, mContext);

        actionBar.setCustomView(mCustomView);
    }

    /**
     * Method to get initialize variables from intent.
     */
    public void initArguments() {
        Intent activityArgs = getIntent();
        // Defaults to 0 when the extra is missing, so an absent category is handled as
        // miscellaneous.
        paramType = activityArgs.getIntExtra("category", 0);
        mCurrencyName = activityArgs.getStringExtra("currency_name");
        mCurrencyLeft = activityArgs.getBooleanExtra("currency_left", false);

        if (paramType == 2) {
            if (EQManager.getEqAnalyticsListener() != null) {
                EQManager.getEqAnalyticsListener().onSetScreen("Labour");
            }
            title.setText(R.string.eq_labour);
            // Unchecked cast of the list passed under LABOUR_DB; a missing entry gives null, which
            // setUpUI replaces with an empty list.
            mMiscLabourData = (List<MiscellaneousData>) activityArgs.getExtras().get("LABOUR_DB");
        } else {
            if (EQManager.getEqAnalyticsListener() != null) {
                EQManager.getEqAnalyticsListener().onSetScreen("Miscellaneous");
            }
            title.setText(R.string.eq_misc_supplies);
            mMiscLabourData = (List<MiscellaneousData>) activityArgs.getExtras().get("MISC");
        }
        dbHelper = EmqDBHelper.EmqDBHelperGetInstance(mContext);
        // Project id stored on every new item and passed to each database insert.
        mProjectId = activityArgs.getStringExtra("quote-");
        // Decimal setting taken from the preferred country field of the base activity.
        decimal = CommonUtil.getInstance().getDecimal(mPrefCountry);

    }

    /**
     * Method to setup the UI components.
     * <p/>
     * Initialize the Total labour cost view and the list view which displays the labour details.
     */

    private void setUpUI() {
        mLstMaterial = findViewById(R.id.lstAddMaterial);
        labourTotal = findViewById(R.id.labour_total);
        // An empty list replaces null so the adapter, isEmpty and later additions all work on a
        // real list.
        if (null == mMiscLabourData) {
            mMiscLabourData = new ArrayList<>();
        }
        // The adapter is created only once, so it keeps the list it was first given.
        if (null == mMaterialFillingAdapter) {

            mMaterialFillingAdapter = new LabourFillingAdapter(mContext, mMiscLabourData, mCurrencyLeft, mCurrencyName, paramType, mPrefCountry, mProjectId);
            // Single mode lets only one swiped row stay open at a time.
            mMaterialFillingAdapter.setMode(Attributes.Mode.Single);
            mLstMaterial.setAdapter(mMaterialFillingAdapter);
        }

        // Nothing to show yet, so the user is asked for a first entry straight away.
        if (mMiscLabourData.isEmpty()) {
            alertCustomizedLabourLayout();
        }
    }

    /**
     * Method to handle UI components click events
     *
     * @param v View
     */
    @Override
    public void onClick(View v) {
    }


    /**
     * Method invoked when Destroy the activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the adapter and list references once the activity is destroyed.
        mMaterialFillingAdapter = null;
        mMiscLabourData = null;
    }

    /**
     * Builds the add dialog each time it is called; the labour or miscellaneous type decides which
     * fields are needed and which type code is saved.
     */
    public void alertCustomizedLabourLayout() {
        final Dialog builder = new Dialog(this, R.style.EQDialog_Custom);
        View viewDialog = getLayoutInflater().inflate(R.layout.add_labour_layout, null);
        final EditText title = viewDialog.findViewById(R.id.title);
        TextInputLayout title_layout = viewDialog.findViewById(R.id.title_layout);
        title_layout.setHint(getLocalizedString(R.string.eq_item) +"*");
        TextInputLayout desc_layout = viewDialog.findViewById(R.id.desc_layout);
        // Labour entries have no item name: the field is hidden and only description and price are
        // checked.
        if (paramType == 2) {
            title_layout.setVisibility(View.GONE);
            desc_layout.setPadding(0, 16, 0, 0);
        } else {
            title_layout.setVisibility(View.VISIBLE);
        }
        final EditText desc = viewDialog.findViewById(R.id.desc);
        desc_layout.setHint(getLocalizedString(R.string.eq_desc) +"*");
        TextInputLayout price_layout = viewDialog.findViewById(R.id.price_layout);
        final EditText price = viewDialog.findViewById(R.id.price);
        price_layout.setHint(getLocalizedString(R.string.eq_price)+"*");
        title.setFilters(CommonUtil.getInstance().getEmojiFilter());
        desc.setFilters(CommonUtil.getInstance().getEmojiFilter());
        // Caps the price at two digits after the decimal separator.
        price.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});
        Button save = viewDialog.findViewById(R.id.btn_save);
        save.setAllCaps(true);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Labour path: needs a non-empty description and price, and the item name is
                // ignored.
                if (paramType == 2 && !desc.getText().toString().isEmpty() && !price.getText().toString().isEmpty()) {
                    // A duplicate is checked against the adapter's full list, not only the rows on
                    // screen.
                    if (!isDescAdded(desc.getText().toString())) {

                        String priceText = validatePriceText(price.getText().toString());
                        MiscellaneousData data = addDataToAdapter("labour", "", desc.getText().toString(), priceText);
                        // Labour rows go to the database with type code 2, after the item is
                        // already in the adapter.
                        mOverViewUtil.insertLabourToDatabase(dbHelper, data, mProjectId, 2);
                        builder.dismiss();
                    } else {
                        Toast.makeText(mContext, getLocalizedString(R.string.eq_already_exist), Toast.LENGTH_SHORT).show();
                    }
                } else if (paramType != 2 && !title.getText().toString().isEmpty() && !desc.getText().toString().isEmpty() && !price.getText().toString().isEmpty()) {

                    String priceText = validatePriceText(price.getText().toString());
                    if (!isDescAdded(desc.getText().toString())) {
                        MiscellaneousData data = addDataToAdapter("MISC", title.getText().toString(), desc.getText().toString(), priceText);
                        // Miscellaneous rows use type code 3 and also store the item name as the
                        // title.
                        mOverViewUtil.insertLabourToDatabase(dbHelper, data, mProjectId, 3);
                        builder.dismiss();
                    } else {
                        Toast.makeText(mContext, getLocalizedString(R.string.eq_already_exist), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Reached when any required field for the current type is empty.
                    Toast.makeText(mContext, getLocalizedString(R.string.eq_empty_field_msg), Toast.LENGTH_SHORT).show();
                }
            }

            // A lone decimal separator is treated as zero
            private String validatePriceText(String priceText){
                // Example: an entered "." becomes "0", so later numeric parsing gets a number. A
                // comma in the price is handled later in addDataToAdapter.
                if(priceText.equals(".")){
                    priceText = "0";
                }
                return priceText;
            }
        });
        Button cancel = viewDialog.findViewById(R.id.btn_cancel);
        cancel.setAllCaps(true);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                builder.dismiss();
            }
        });
        builder.setContentView(viewDialog);
        // With cancel turned off, only the Save and Cancel buttons close the dialog.
        builder.setCancelable(false);
        builder.show();

    }

    /**
     * Returns true on the first entry whose description matches, ignoring case, so "Wiring" and
     * "wiring" count as the same item.
     */
    private boolean isDescAdded(String desc) {
        for (MiscellaneousData data : mMaterialFillingAdapter.getFullList()) {
            if (data.getParamDesc().equalsIgnoreCase(desc))
                return true;
        }
        return false;
    }

    /**
     * Builds a new item with category "overview" and the given type tag, sends an analytics event,
     * and adds the item to the adapter. It returns the item so the caller can write it to the
     * database.
     */
    private MiscellaneousData addDataToAdapter(String type, String title, String desc, String price) {
        MiscellaneousData data = new MiscellaneousData();
        data.setCategory("overview");
        data.setParamType(type);
        data.setParamName(title);
        data.setParamDesc(desc);
        // Every comma becomes a dot, so "12,50" is stored as "12.50", whatever the locale.
        if (price.contains(",")) {
            price = price.replace(",", ".");
        }
        data.setParamValue(price);
        data.setProjectId(mProjectId);
        // Only the exact tag "MISC" is tracked as AddMisc; every other tag, "labour" included, is
        // tracked as AddLabour.
        if ("MISC".equals(type)) {
            Utils.trackMiscLabour("AddMisc", desc, price);
        }else{
            Utils.trackMiscLabour("AddLabour", desc, price);
        }
        mMaterialFillingAdapter.addItem(data);
        return data;
    }


    /**
     * Method to update Labour prize dynamically after editing.
     *
     * @param total Holds the total amount.
     */

    public void updateTotalLabourPrice(String total) {
        // The total must be a numeric string, because Double.parseDouble throws on anything else.
        // It is formatted for the preferred country without a currency symbol.
        labourTotal.setText(CommonUtil.getInstance().formatPriceWithoutSymbol(Double.parseDouble(total), mPrefCountry));
        // The currency icon drawable is looked up by name as the currency name plus "_blue";
        // getIdentifier returns 0 when no such drawable exists.
        CommonUtil.getInstance().showCurrencyMessage(mContext, labourTotal, String.valueOf(mCurrencyLeft), mContext.getResources().getIdentifier(mCurrencyName + "_blue", "drawable", mContext.getPackageName()));
    }

    /**
     * Method invoked when Action bar item clicked.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The home button saves and finishes the same way the back key does.
            saveData();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back saves the list and finishes the activity before the default key handling runs.
            saveData();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void handleUI() {

    }

    private void saveData() {
        Intent intent = new Intent();
        if (paramType == 2) {
            // The cast requires getFullList to return an ArrayList of Parcelable items; the key
            // matches the one read in initArguments for this type.
            intent.putParcelableArrayListExtra("LABOUR_DB", (ArrayList<? extends Parcelable>) mMaterialFillingAdapter.getFullList());
        } else {
            intent.putParcelableArrayListExtra("MISC", (ArrayList<? extends Parcelable>) mMaterialFillingAdapter.getFullList());
        }
        // RESULT_OK is sent every time, even when nothing was added, so the caller always receives
        // the current full list.
        this.setResult(RESULT_OK, intent);
        this.finish();
    }

    @Override
    public void init() {

    }


}
