/*
 * Lets the user set quantities for the materials under one parent item and returns the edited list
 * to the calling screen. onCreate reads currency, category, project id and flags from the intent.
 * DBAsyncTask then takes the "add_material" and "device" lists from the extras, keeps the entry at
 * "serial_no", and passes it with the devices to OverViewUtil.modifyMaterialData. refreshListView
 * binds that single-entry list to the ListView through RecyclerDataAdapter. Each stepper change
 * updates a Material in memory, writes it to the database on a background task and recomputes the
 * parent price. The done button merges the edits into devices and returns them, while back and
 * home ask before closing.
 */
package com.valvador.emq.activity.overview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;

import com.welvibex.materialui.widget.SEButton;
import com.valvador.emq.R;
import com.valvador.emq.activity.BaseActivity;
import com.valvador.emq.database.EmqDBHelper;
import com.valvador.emq.launcher.EQManager;
import com.valvador.emq.models.Material;
import com.valvador.emq.utils.CommonUtil;
import com.valvador.emq.utils.Utils;
import com.valvador.emq.view.NumberStepperView;

import java.util.ArrayList;

/**
 * Its fields are filled in three stages: intent values in onCreate, devices and
 * overviewParentDataItemList in DBAsyncTask.doInBackground, and mParentDataItems when
 * refreshListView builds the adapter.
 */
public class AddMaterialDetailsRecyclerActivity extends BaseActivity implements View.OnClickListener {
    private RecyclerDataAdapter recyclerDataAdapter;
    private TextView parentTitle;
    /**
     * Same list the adapter shows, assigned in the adapter constructor; only index 0 is read, and
     * stepper changes edit its Material objects in place, so onClick sees them.
     */
    private ArrayList<OtherMaterialParentDataItem> mParentDataItems;
    private boolean mCurrencyLeft;
    private String mCurrencyName;
    private SEButton mBtnAddMaterialDone;
    private OverViewUtil mOverViewUtil;
    private String mProjectId;
    /**
     * Loaded from the "device" extra in the background task and replaced by the merged list when
     * the done button is pressed.
     */
    private ArrayList<OtherMaterialParentDataItem> devices;
    /**
     * Holds one entry, the item at serial_no; it is built in doInBackground and read on the UI
     * thread in refreshListView after the task ends.
     */
    ArrayList<OtherMaterialParentDataItem> overviewParentDataItemList;
    private ListView mRecyclerView;
    private Context mContext;
    private CommonUtil mCommonUtil;
    private boolean isCurrencyVisible;
    private boolean isSwbAvailable;
    private String mCategoryName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_material_details);
        mCommonUtil = CommonUtil.getInstance();
        mContext = this;

        mRecyclerView = findViewById(R.id.recyclerView);

        mOverViewUtil = OverViewUtil.getInstance();
        mBtnAddMaterialDone = findViewById(R.id.add_material_filling_done);
        mBtnAddMaterialDone.setOnClickListener(this);
        mBtnAddMaterialDone.setAllCaps(true);
        Intent intent = getIntent();
        mCurrencyName = intent.getStringExtra("currency_name");
        mCurrencyLeft = intent.getBooleanExtra("currency_left", false);
        mCategoryName = getIntent().getStringExtra("category");
        isCurrencyVisible = intent.getBooleanExtra("is_currency_visible", false);
        // The project id comes from the "quote-" extra and is passed to every database update made
        // by MaterialDBAsyncTask.
        mProjectId = intent.getStringExtra("quote-");
        isSwbAvailable = intent.getBooleanExtra("isSwbAvailable", false);


        parentTitle = findViewById(R.id.child_title1);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayUseLogoEnabled(false);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            // The bar gets a fixed background colour and the custom view from setCustomHeader in
            // place of the default title.
            actionBar.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.parseColor("#3dcd58")));
            actionBar.setIcon(ContextCompat.getColor(this, android.R.color.transparent));
            setCustomHeader(actionBar);
        }

        // Starts the background load; the list stays empty behind a progress dialog until
        // onPostExecute calls refreshListView.
        initArguments();
        // The analytics listener is optional, so the screen is reported under the category name
        // only when one is registered.
        if (EQManager.getEqAnalyticsListener() != null) {
            EQManager.getEqAnalyticsListener().onSetScreen(mCategoryName);
        }
    }

    private void setCustomHeader(ActionBar actionBar) {

        LayoutInflater inflator = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent view; setCustomView at the end attaches it to the bar.
        View customActionBarView = inflator.inflate(R.layout.header_actionbar, null);
        TextView headertext = customActionBarView.findViewById(R.id.header_text);
        headertext.setText(R.string.eq_commercial_proposal_title);

        final RelativeLayout addActionLayout = customActionBarView.findViewById(R.id.add_action_layout);
        // The header layout has an add action that this screen hides.
        addActionLayout.setVisibility(View.GONE);

        CommonUtil.getInstance().setTypefaceView(headertext, this);


        actionBar.setCustomView(customActionBarView);
    }

    @Override
    public void handleUI() {
        /* Not in use */
    }

    @Override
    public void init() {
        /* Not in use */
    }

    public void initArguments() {
        DBAsyncTask dbAsyncTask = new DBAsyncTask();
        dbAsyncTask.execute();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.add_material_filling_done) {
            // addNewDataToDevices combines the edited quantities in mParentDataItems with the
            // device list; the result replaces devices and goes back to the caller under
            // "add_material" with RESULT_OK.
            devices = mOverViewUtil.addNewDataToDevices(mParentDataItems, devices);
            Intent returnIntent = new Intent();
            returnIntent.putParcelableArrayListExtra("add_material", devices);
            setResult(RESULT_OK, returnIntent);
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home shows the discard alert; the call still falls through to the base class, whose
            // return value is passed on.
            configurationLostAlert();
        }
        return (super.onOptionsItemSelected(item));
    }

    /**
     * Shows the children of the first parent item as rows; the ArrayAdapter's own item storage
     * stays empty, so getCount and getView read mParentDataItems directly.
     */
    private class RecyclerDataAdapter extends ArrayAdapter<ArrayList<OtherMaterialParentDataItem>> {

        RecyclerDataAdapter(Context context, ArrayList<OtherMaterialParentDataItem> parentDataItem) {
            super(context, R.layout.add_material_child_item);
            mParentDataItems = parentDataItem;
        }

        @Override
        public int getCount() {
            if (mParentDataItems.get(0) == null)
                return 1;
            else return mParentDataItems.get(0).getChildDataItems().size();

        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            MyViewHolder holder;

            // Rows are reused: a new view gets a holder stored in its tag, and a recycled view
            // returns its holder from the tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.add_material_child_item, parent, false);
                holder = new MyViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (MyViewHolder) convertView.getTag();
            }
            final OtherMaterialParentDataItem parentDataItem = mParentDataItems.get(0);
            holder.textViewReference.setText(parentDataItem.getChildDataItems().get(position).getMaterialRefName());
            holder.numberStepperView.setCurrentValue(parentDataItem.getChildDataItems().get(position).getQuantitySelectedPosition());
            // Stepper buttons are limited at the edges: when compareEquals finds the selected
            // quantity equal to the stepper minimum, decrease is disabled, and increase is
            // disabled in the same way at the maximum.
            final boolean isDecreaseAllowed = !Utils.compareEquals(parentDataItem.getChildDataItems().get(position).getQuantitySelectedPosition(), holder.numberStepperView.getMinValue());
            final boolean isIncreaseAllowed = !Utils.compareEquals(parentDataItem.getChildDataItems().get(position).getQuantitySelectedPosition(), holder.numberStepperView.getMaxValue());
            holder.numberStepperView.setRefreshButtonStatus(isDecreaseAllowed, isIncreaseAllowed);
            holder.childPrice.setText(mCommonUtil.formatPriceWithoutSymbol(parentDataItem.getChildDataItems().get(position).getPrice(), mPrefCountry));
            // The currency icon is looked up by name as the drawable "<currency>_black" in this
            // package; getIdentifier returns 0 when no such drawable exists.
            CommonUtil.getInstance().showCurrencyMessage(mContext, holder.childPrice, String.valueOf(mCurrencyLeft), mContext.getResources().getIdentifier(mCurrencyName + "_black", "drawable", mContext.getPackageName()));
            holder.textViewTitle.setText(parentDataItem.getChildDataItems().get(position).getBomDescription());
            holder.numberStepperView.setTag(position);

            // A new listener is set on each bind, so the captured position matches the row that
            // this recycled view now shows.
            holder.numberStepperView.setValueChangeListener(new NumberStepperView.ValueChangeListener() {
                @Override
                public void onStepperValueChanged(View view, float previousValue, float newValue) {
                    int currentValue = (int) newValue;

                    // Only real changes are handled, so a callback for the quantity already stored
                    // causes no database write or redraw.
                    if (mParentDataItems.get(0).getChildDataItems().get(position).getMaterialQuantity() != currentValue) {
                        Material child = mParentDataItems.get(0).getChildDataItems().get(position);
                        child.setMaterialQuantity(currentValue);
                        child.setQuantitySelectedPosition((currentValue));
                        // The selected flag follows the quantity: 0 for a quantity of 0 and 1 for
                        // anything above.
                        if (currentValue == 0) {
                            child.setSelected(0);
                        } else {
                            child.setSelected(1);
                        }
                        // The database write runs off the UI thread, while the price total and
                        // redraw happen at once on it; notifyDataSetChanged rebinds the rows so
                        // the stepper button states match the new value.
                        final MaterialDBAsyncTask dbAsyncTask = new MaterialDBAsyncTask(child);
                        dbAsyncTask.execute();
                        calculatePrices();
                        notifyDataSetChanged();
                    }
                }
            });
            parentDataItem.getChildDataItems().get(position).getPrice();
            parentDataItem.getChildDataItems().get(position).getMaterialQuantity();
            return convertView;
        }

        public ArrayList<OtherMaterialParentDataItem> getFullList() {
            return mParentDataItems;
        }

        /**
         * Totals the prices of parent 0 through calculateTotalPrice, formats the total without a
         * currency symbol and stores it as that parent's overview price.
         */
        private void calculatePrices() {
            String calculateParentPrice = String.valueOf(CommonUtil.getInstance().formatPriceWithoutSymbol(mOverViewUtil.calculateTotalPrice(mParentDataItems, 0)));
            mParentDataItems.get(0).setOverviewParentPrice(calculateParentPrice);

        }

        /**
         * Caches the row's views so getView avoids repeated lookups; the price view stays hidden
         * for the holder's lifetime when is_currency_visible was false.
         */
        class MyViewHolder implements View.OnClickListener {
            TextView textViewTitle;
            TextView childPrice;
            TextView textViewReference;

            private NumberStepperView numberStepperView;

            MyViewHolder(View view) {
                numberStepperView = view.findViewById(R.id.numberStepperView);
                textViewReference = view.findViewById(R.id.child_reference);
                textViewTitle = view.findViewById(R.id.child_title);
                childPrice = view.findViewById(R.id.child_price);
                if (!isCurrencyVisible) {
                    childPrice.setVisibility(View.GONE);
                }
            }

            @Override
            public void onClick(View v) {
                /* Not in use */
            }
        }

    }

    /**
     * Loads the chosen item off the UI thread behind a progress dialog, then builds the list on
     * the UI thread.
     */
    private class DBAsyncTask extends AsyncTask<Void, Void, Void> {

        private ArrayList<OtherMaterialParentDataItem> materialData;

        @Override
        protected void onPreExecute() {
            showProgressDialog("",getLocalizedString(R.string.eq_please_wait), null, true);
            super.onPreExecute();
        }

        @SuppressWarnings("unchecked")
        @Override
        protected Void doInBackground(Void... arr) {
            // The unchecked casts rely on both extras holding lists of
            // OtherMaterialParentDataItem.
            materialData = (ArrayList<OtherMaterialParentDataItem>) getIntent().getExtras().get("add_material");
            devices = (ArrayList<OtherMaterialParentDataItem>) getIntent().getExtras().get("device");

            // getInt gives 0 when "serial_no" is absent, so the first item is used; for example,
            // serial_no 2 keeps only the third item of the list.
            int serialNo = getIntent().getExtras().getInt("serial_no");
            overviewParentDataItemList = new ArrayList<>();
            overviewParentDataItemList.add(materialData.get(serialNo));

            materialData = mOverViewUtil.modifyMaterialData(overviewParentDataItemList, devices);

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Runs on the UI thread, so the adapter is built here, and the dialog closes only
            // after the list is set.
            refreshListView();
            dismissProgressDialog();
            super.onPostExecute(result);
        }
    }

    public void refreshListView() {
        recyclerDataAdapter = null;
        // The title comes from the map for the preferred country, keyed by the parent's overview
        // title.
        parentTitle.setText(
                getCountryOpMap()
                        .get(mPrefCountry)
                        .get(overviewParentDataItemList.get(0).getOverviewParentTitle()));
        // Building the adapter also points mParentDataItems at overviewParentDataItemList, which
        // the done button relies on.
        recyclerDataAdapter = new RecyclerDataAdapter(this, overviewParentDataItemList);
        mRecyclerView.setAdapter(recyclerDataAdapter);
    }

    public void configurationLostAlert() {

        // The dialog cannot be dismissed by tapping outside it or by back. OK finishes without
        // calling setResult, so the caller gets RESULT_CANCELED and no data; Cancel leaves the
        // screen open. Database writes already made by MaterialDBAsyncTask stay in place.
        new AlertDialog.Builder(this, R.style.EQDefaultDialogTheme)
                .setCancelable(false).setTitle(R.string.eq_warning)
                .setMessage(R.string.eq_room_filling_not_saved)
                .setPositiveButton(getLocalizedString(R.string.eq_ok), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();

                    }

                })
                .setNegativeButton(getLocalizedString(R.string.cancel), new DialogInterface.OnClickListener() {

                                       @Override
                                       public void onClick(DialogInterface dialog, int which) {
                                           /*Do nothing*/
                                       }
                                   }
                ).show();


    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 4 is KeyEvent.KEYCODE_BACK; the alert is shown and the event is consumed here, so only
        // the alert can finish the screen.
        if (keyCode == 4) {
            configurationLostAlert();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Writes one changed Material to the database with the project id and the isSwbAvailable flag;
     * tasks started with execute run one at a time on the shared serial executor, so updates land
     * in the order the steps were made.
     */
    private class MaterialDBAsyncTask extends AsyncTask<Void, Void, Void> {
        private final Material mChild;

        public MaterialDBAsyncTask(Material child) {
            this.mChild = child;
        }

        @Override
        protected Void doInBackground(Void... params) {
            mOverViewUtil.updateMaterialToDatabase(EmqDBHelper.EmqDBHelperGetInstance(mContext), this.mChild, mProjectId, isSwbAvailable);
            return null;
        }
    }


}
