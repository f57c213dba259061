/*
 * Shows a project's extra materials as a grouped list with a header per group, a price per row and
 * a grand total, and lets the user delete single materials. The material groups arrive as a
 * parcelable list in the launching Intent; the activity may jump straight to
 * AddMaterialRecyclerActivity (request code 2), and the list that screen returns replaces the
 * current one. The inner adapter flattens the groups into one position list and writes the grand
 * total into the activity's total view. Deletions change the shared group list in place, remove
 * the database row and rebuild the adapter. Back and home both hand the current list back to the
 * caller as RESULT_OK.
 */
package com.valvador.emq.activity.overview;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valvador.emq.R;
import com.valvador.emq.activity.BaseActivity;
import com.valvador.emq.database.EmqDBHelper;
import com.valvador.emq.interfaces.ShowDialogInterface;
import com.valvador.emq.launcher.EQManager;
import com.valvador.emq.models.Material;
import com.valvador.emq.utils.CommonUtil;
import com.valvador.emq.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps one group list, mAddMaterialData. Every adapter wraps that same list object, so edits made
 * through the adapter are also seen through this field.
 */
public class OtherMaterialRecyclerActivity extends BaseActivity implements View.OnClickListener {
    private Button mBtnAddMaterialDone;
    /**
     * The groups being shown. A fresh list replaces it when the add screen returns, and deletes
     * change it in place.
     */
    private ArrayList<OtherMaterialParentDataItem> mAddMaterialData;
    private CommonUtil mCommonUtil;
    private OtherMaterialRecyclerAdapter recyclerDataAdapter;
    private RecyclerView mRecyclerView;
    private TextView priceHeaderTop;
    private TextView otherMaterialTotal;
    /**
     * Reset and then added up by each new adapter, so it always holds the total of the adapter
     * built last.
     */
    private double mTotalPrice = 0;
    private EmqDBHelper mDBHelper;
    private String mCurrencyName, mConfigId;
    private boolean mCurrencyLeft;
    private Context mContext;
    private Spinner childQuantity = null;
    private OverViewUtil mOverViewUtil;
    /**
     * Loaded from the database only when the incoming group list is empty. It is used to decide
     * whether to open the add screen straight away.
     */
    private List<Material> mOtherMaterialData;
    private String mProjectId;
    private String mProjectName;
    private boolean isCurrencyVisible;
    private boolean isSwbAvailable;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.other_material_total);
        // mContext must be set before setActionBarContents, because setCustomHeader passes it to
        // the typeface helper.
        mContext = this;
        setActionBarContents();
        // initArguments has to run before setUpUI, since setUpUI reads isCurrencyVisible and
        // builds the adapter from mAddMaterialData.
        initArguments();
        setUpUI();
    }


    private void setActionBarContents() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayUseLogoEnabled(false);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setBackgroundDrawable(getResources().getDrawable(R.color.se_life_green));
            ColorDrawable colorDrawable = new ColorDrawable(getResources().getColor(android.R.color.transparent));
            actionBar.setIcon(colorDrawable);
            setCustomHeader(actionBar);
        }
    }

    /**
     * Replaces the action bar title with an inflated header layout. Taps on its add area go to
     * this activity's onClick, which opens the add screen.
     */
    private void setCustomHeader(ActionBar actionBar) {
        LayoutInflater inflator = (LayoutInflater) this
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflator.inflate(R.layout.header_actionbar, null);
        TextView headerLbl = (TextView) v.findViewById(R.id.header_text);
        headerLbl.setText(getLocalizedString(R.string.eq_commercial_proposal_title));
        RelativeLayout addProject = (RelativeLayout) v.findViewById(R.id.add_action_layout);
        addProject.setOnClickListener(this);

        CommonUtil.getInstance().setTypefaceView(headerLbl, mContext);

        actionBar.setCustomView(v);
    }

    /**
     * Reads the project and currency settings from the Intent. The same keys are written back when
     * the add screen is launched, so the two screens pass settings along to each other.
     */
    public void initArguments() {
        final Intent intent = getIntent();
        mDBHelper = EmqDBHelper.EmqDBHelperGetInstance(mContext);
        mOverViewUtil = OverViewUtil.getInstance();
        mCurrencyName = intent.getStringExtra("currency_name");
        mCurrencyLeft = intent.getBooleanExtra("currency_left", false);
        mProjectId = intent.getStringExtra("quote-");
        mProjectName = intent.getStringExtra("project_name");
        mConfigId = intent.getStringExtra("configId");
        isCurrencyVisible = intent.getBooleanExtra("is_currency_visible", false);
        isSwbAvailable = intent.getBooleanExtra("isSwbAvailable", false);
        mAddMaterialData = intent.getParcelableArrayListExtra("add_material");
        // A null list skips this check. Only a non-null but empty list makes the code query the
        // database, and only an empty database result opens the add screen.
        if (mAddMaterialData != null && mAddMaterialData.isEmpty()) {
            mOtherMaterialData = mDBHelper.getProjectMaterialsList(mProjectId);
            if (mOtherMaterialData != null && mOtherMaterialData.isEmpty()) {
                navigateToAddMaterialCategoryScreen();
            }
        }

    }

    /**
     * Forwards every setting received in initArguments, plus the current groups under "device".
     * Code 2 is what onActivityResult matches to accept the returned list.
     */
    private void navigateToAddMaterialCategoryScreen() {
        final Intent intent = new Intent(this, AddMaterialRecyclerActivity.class);
        intent.putExtra("currency_left", mCurrencyLeft);
        intent.putExtra("currency_name", mCurrencyName);
        intent.putExtra("quote-", mProjectId);
        intent.putExtra("project_name", mProjectName);
        intent.putExtra("isSwbAvailable", isSwbAvailable);
        intent.putExtra("is_currency_visible", isCurrencyVisible);
        intent.putExtra("configId", mConfigId);
        // When this is reached from initArguments, setUpUI has not run yet, so no adapter exists.
        // A temporary one is built just so getFullList can supply the groups.
        if (recyclerDataAdapter == null) {
            recyclerDataAdapter = new OtherMaterialRecyclerAdapter(mAddMaterialData);
        }
        intent.putParcelableArrayListExtra("device", recyclerDataAdapter.getFullList());
        OtherMaterialRecyclerActivity.this.startActivityForResult(intent, 2);
    }

    /**
     * Registers the analytics screen name when a listener exists, binds the views and shows the
     * total and title only if currency is visible.
     */
    private void setUpUI() {

        if (EQManager.getEqAnalyticsListener() != null)
            EQManager.getEqAnalyticsListener().onSetScreen("Other Materials");

        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        otherMaterialTotal = (TextView) findViewById(R.id.other_material_total);
        priceHeaderTop = (TextView) findViewById(R.id.add_material_title);
        priceHeaderTop.setText(R.string.eq_other_material);
        otherMaterialTotal.setVisibility(View.GONE);
        priceHeaderTop.setVisibility(View.GONE);
        if (isCurrencyVisible) {
            otherMaterialTotal.setVisibility(View.VISIBLE);
            priceHeaderTop.setVisibility(View.VISIBLE);
        }

        mBtnAddMaterialDone = (Button) findViewById(R.id.add_material_filling_done);
        // The done button stays hidden. This screen returns its result through back or home
        // instead.
        mBtnAddMaterialDone.setVisibility(View.GONE);
        mBtnAddMaterialDone.setAllCaps(true);
        if (mOtherMaterialData == null) {
            mOtherMaterialData = new ArrayList<>();
        }

        mCommonUtil = CommonUtil.getInstance();
        // The adapter is rebuilt here even if one was built while jumping to the add screen, so
        // the RecyclerView always gets an adapter, a layout manager and the shown total.
        refreshListView();
    }

    @Override
    public void init() {
    }

    /**
     * Only the header's add area is registered with this listener, so no other ids need handling.
     */
    @Override
    public void onClick(final View v) {
        if (v.getId() == R.id.add_action_layout) {
            navigateToAddMaterialCategoryScreen();
        }
    }


    /**
     * Drops the adapter and the database-loaded list when the activity is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        recyclerDataAdapter = null;
        mOtherMaterialData = null;
    }


    /**
     * Home first saves and finishes, then still passes the item on to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            saveData();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Returns the current groups under "add_material", the same key the caller uses to deliver
     * them, and closes the screen.
     */
    private void saveData() {
        final Intent intent = new Intent();
        intent.putParcelableArrayListExtra("add_material",
                recyclerDataAdapter != null ? recyclerDataAdapter.getFullList() : mAddMaterialData);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void handleUI() {
    }


    /**
     * Accepts only RESULT_OK. Request code 2 is the add screen; any other code is ignored.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                default:
                    break;
                case 2:
                    if (data != null) {
                        // The returned list replaces the held one outright, and the adapter is
                        // rebuilt from it.
                        mAddMaterialData = (ArrayList<OtherMaterialParentDataItem>) data.getExtras()
                                .get("add_material");
                        mTotalPrice = 0;
                        OtherMaterialRecyclerActivity.this.refreshListView();
                    }
                    break;
            }
        }
    }

    /**
     * Builds a new adapter every time instead of notifying the old one, because header positions
     * and totals are only worked out in the constructor.
     */
    public void refreshListView() {
        // With no group list, the RecyclerView gets a null adapter and shows nothing.
        recyclerDataAdapter = null;
        if (mAddMaterialData != null) {
            recyclerDataAdapter = new OtherMaterialRecyclerAdapter(mAddMaterialData);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(recyclerDataAdapter);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
    }


    /**
     * Back saves and finishes first, then the key event still goes to the superclass.
     */
    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK)
            saveData();
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Flattens the groups into one position sequence: each group's header row followed by its
     * material rows. Header positions are kept separately so each row type can be found by
     * position.
     */
    private class OtherMaterialRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
            implements ShowDialogInterface {

        private static final int TYPE_ITEM = 1;
        private static final int TYPE_HEADER = 0;
        private ArrayList<OtherMaterialParentDataItem> mParentDataItems = new ArrayList<>();
        /**
         * One entry per row. Headers are new Material objects carrying the group name and price;
         * items are the group's own Material objects.
         */
        private ArrayList<Material> mParentChildDataCount = new ArrayList<>();
        /**
         * The row positions of the headers. isPositionHeader looks positions up here.
         */
        private ArrayList<Integer> mHeaderDataCount = new ArrayList<>();

        /**
         * Builds all rows, header positions and the grand total once, when the adapter is created.
         * It assumes a non-null list in which every group has a child list.
         */
        public OtherMaterialRecyclerAdapter(final ArrayList<OtherMaterialParentDataItem> mParentDataItems) {
            this.mParentDataItems = mParentDataItems;
            int index = 0;
            mTotalPrice = 0.0;
            // Example: groups with 2 and 3 children put headers at 0 and 3, items at 1, 2, 4, 5
            // and 6, seven rows in all.
            for (int parent = 0; parent < this.mParentDataItems.size(); parent++) {
                int childIndex = 0;
                if (parent == 0) {
                    index = 0;
                } else {
                    // header position = previous header + its children + 1
                    index = index + 1
                            + this.mParentDataItems.get(parent - 1)
                            .getChildDataItems().size();
                }
                mHeaderDataCount.add(index);
                final Material parentData = new Material();
                // The header label is a lookup of the group title in the map for mPrefCountry.
                parentData.setMaterialRefName(getCountryOpMap().get(mPrefCountry)
                        .get(mParentDataItems.get(parent).getOverviewParentTitle()));
                parentData.setPrice(mOverViewUtil.calculateTotalPriceSelected(this.mParentDataItems, parent));
                // Keeps the group index on the header row.
                parentData.setQuantitySelectedPosition(parent);
                mParentChildDataCount.add(parentData);
                for (childIndex = 0; childIndex < this.mParentDataItems.get(parent)
                        .getChildDataItems().size(); childIndex++) {
                    final Material childData = this.mParentDataItems.get(parent)
                            .getChildDataItems().get(childIndex);
                    // Stores the group and child indices as strings on the shared Material. The
                    // delete listener parses them back to find the entry to remove.
                    childData.setMaterialGroup(String.valueOf(parent));
                    childData.setId(String.valueOf(childIndex));
                    mParentChildDataCount.add(childData);
                }
                // Adds each group's total from the same helper call that priced its header.
                mTotalPrice = mTotalPrice
                        + mOverViewUtil.calculateTotalPriceSelected(this.mParentDataItems, parent);
            }
            // Writes the formatted grand total and the currency drawable, found as the currency
            // name plus "_blue".
            if (otherMaterialTotal != null) {
                otherMaterialTotal.setText(String.valueOf(CommonUtil.getInstance()
                        .formatPriceWithoutSymbol(mTotalPrice, mPrefCountry)));
                CommonUtil
                        .getInstance()
                        .showCurrencyMessage(mContext, otherMaterialTotal,
                                String.valueOf(mCurrencyLeft),
                                mContext.getResources().getIdentifier(
                                        mCurrencyName + "_blue", "drawable",
                                        mContext.getPackageName()));
            }

        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
            if (viewType == TYPE_ITEM) {
                View v = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.add_material_child_item_swipe_layout, parent, false);
                // Item rows can be swiped from either edge to pull out the same bottom_wrapper,
                // which holds the delete control.
                SwipeLayout swipeLayout = (SwipeLayout) v.findViewById(R.id.swipe_item);
                swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
                swipeLayout.addDrag(SwipeLayout.DragEdge.Left, swipeLayout.findViewById(R.id.bottom_wrapper));
                swipeLayout.addDrag(SwipeLayout.DragEdge.Right, swipeLayout.findViewById(R.id.bottom_wrapper));
                return new ViewHolderListItem(v);
            } else {
                View v = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.add_material_child_item_swipe_layout_header, parent, false);
                return new ViewHolderHeader(v);
            }
        }


        private class ViewHolderListItem extends RecyclerView.ViewHolder {

            private TextView title, quantity, price, reference, delete;


            ViewHolderListItem(View v) {
                super(v);
                reference = v.findViewById(R.id.child_reference);
                price = v.findViewById(R.id.child_quantity_spinner);
                quantity = v.findViewById(R.id.child_price);
                title = v.findViewById(R.id.child_title);
                delete = v.findViewById(R.id.delete);
            }
        }

        private class ViewHolderHeader extends RecyclerView.ViewHolder {

            private TextView headerTitle, headerPrice;

            ViewHolderHeader(View v) {
                super(v);
                headerTitle = v.findViewById(R.id.room_group_title);
                headerPrice = v.findViewById(R.id.room_group_price);
            }
        }

        /**
         * Items show reference, line price, quantity in parentheses and description. Headers show
         * the group name and group price. Both hide the price when currency is off.
         */
        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

            if (holder instanceof ViewHolderListItem) {
                final ViewHolderListItem ViewHolderListItem = (ViewHolderListItem) holder;
                ViewHolderListItem.reference.setText(mParentChildDataCount.get(position).getMaterialRefName());
                // Line price is quantity times unit price. For example, 3 at 2.5 gives 7.5,
                // formatted for mPrefCountry.
                ViewHolderListItem
                        .price
                        .setText(String.valueOf(CommonUtil
                                .getInstance()
                                .formatPriceWithoutSymbol(mParentChildDataCount.get(position).getMaterialQuantity()
                                        * mParentChildDataCount.get(position)
                                        .getPrice(), mPrefCountry)));

                CommonUtil
                        .getInstance()
                        .showCurrencyMessage(mContext, ViewHolderListItem.price,
                                String.valueOf(mCurrencyLeft),
                                mContext.getResources().getIdentifier(
                                        mCurrencyName + "_blue", "drawable",
                                        mContext.getPackageName()));
                if (!isCurrencyVisible) {
                    ViewHolderListItem.price.setVisibility(View.GONE);
                }
                ViewHolderListItem.quantity.setText(String.format("(%s)", String.valueOf(mParentChildDataCount.get(position).getMaterialQuantity())));
                ViewHolderListItem.title.setText(mParentChildDataCount.get(position).getBomDescription());
                ViewHolderListItem.delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The indices come from strings the constructor wrote, so they match the
                        // list order at the time the adapter was built.
                        final int finalParentIndex = Integer.parseInt(mParentChildDataCount.get(position).getMaterialGroup());
                        final int finalChildIndex = Integer.parseInt(mParentChildDataCount.get(position).getId());
                        // The new group price is the stored group price minus this line's cost.
                        // For example, a group at "20.0" minus 3 × 2.5 leaves 12.5. It is only
                        // applied if the user confirms.
                        final double price = Double.parseDouble(mParentDataItems.get(finalParentIndex).getOverviewParentPrice())
                                - mParentChildDataCount.get(position).getPrice() * mParentChildDataCount.get(position).getMaterialQuantity();
                        alertDeleteConfirmation(finalParentIndex, finalChildIndex, price);
                    }
                });

            } else if (holder instanceof ViewHolderHeader) {
                final ViewHolderHeader viewHolderHeader = (ViewHolderHeader) holder;
                viewHolderHeader.headerTitle.setText(mParentChildDataCount.get(position).getMaterialRefName());
                viewHolderHeader.headerPrice.setText(String.valueOf(CommonUtil
                        .getInstance().formatPriceWithoutSymbol(mParentChildDataCount.get(position).getPrice(), mPrefCountry)));


                CommonUtil
                        .getInstance()
                        .showCurrencyMessage(mContext,
                                viewHolderHeader.headerPrice,
                                String.valueOf(mCurrencyLeft),
                                mContext.getResources().getIdentifier(
                                        mCurrencyName + "_blue", "drawable",
                                        mContext.getPackageName()));
                if (!isCurrencyVisible) {
                    viewHolderHeader.headerPrice.setVisibility(View.GONE);
                }
            }
        }


        /**
         * A dialog that cannot be cancelled by tapping outside. OK applies the delete; Cancel
         * changes nothing.
         */
        public void alertDeleteConfirmation(final int finalParentIndex, final int finalChildIndex, final double price) {
            new AlertDialog.Builder(mContext, R.style.EQDefaultDialogTheme)
                    .setCancelable(false)
                    .setTitle(R.string.eq_warning)
                    .setMessage(R.string.eq_room_delete)
                    .setPositiveButton(getLocalizedString(R.string.eq_ok), new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog,
                                            final int id) {
                            // The group price is updated before the child is removed, using the
                            // value computed when delete was tapped.
                            mParentDataItems.get(finalParentIndex)
                                    .setOverviewParentPrice(String.valueOf(price));
                            final Material childData = (mParentDataItems
                                    .get(finalParentIndex).getChildDataItems()
                                    .get(finalChildIndex));

                            // Logs a "Delete" analytics event with the reference, quantity and
                            // unit price as pretty-printed JSON.
                            Gson gson = new GsonBuilder().setPrettyPrinting().create();
                            Map<String, String> labels = new HashMap<>();
                            labels.put("reference", childData.getMaterialRefName());
                            labels.put("quantity", String.valueOf(childData.getMaterialQuantity()));
                            labels.put("UnitPrice", String.valueOf(childData.getPrice()));
                            String json = gson.toJson(labels);
                            Utils.trackAnalyticsEvent("Delete", String.format("%s", json));

                            // Deletes the project's database row whose reference_number matches,
                            // before the in-memory entry is removed.
                            mDBHelper.deleteValues("addmaterials_project", "project_id", mProjectId, "reference_number", childData.getMaterialRefName());
                            mParentDataItems.get(finalParentIndex)
                                    .getChildDataItems().remove(finalChildIndex);
                            // A group left with no children is removed, so no header is shown
                            // without items under it.
                            if (mParentDataItems.get(finalParentIndex)
                                    .getChildDataItems().isEmpty()) {
                                mParentDataItems.remove(finalParentIndex);
                            }

                            // Rebuilds from the activity's list, which is this same object, so the
                            // removal and the new totals show at once.
                            refreshListView();
                        }
                    })
                    .setNegativeButton(getLocalizedString(R.string.eq_cancel), new DialogInterface.OnClickListener() {

                        public void onClick(final DialogInterface dialog, final int which) {
                            // Do nothing
                        }
                    }).show();
        }

        @Override
        public int getItemCount() {
            // Counts headers and items together.
            return mParentChildDataCount.size();
        }

        @Override
        public int getItemViewType(final int position) {
            if (isPositionHeader(position))
                return TYPE_HEADER;

            return TYPE_ITEM;
        }

        /**
         * A linear search through the header positions, which is enough for short lists.
         */
        private boolean isPositionHeader(final int position) {
            if (mHeaderDataCount.contains(position)) {
                return true;
            }
            return false;
        }

        /**
         * Returns the live list, not a copy, so callers see and share later edits.
         */
        public ArrayList<OtherMaterialParentDataItem> getFullList() {
            return this.mParentDataItems;
        }

        /**
         * The dialog callbacks required by ShowDialogInterface do nothing here; deletion uses its
         * own AlertDialog listeners.
         */
        @Override
        public void positiveButton(final int requestCode, final DialogInterface dialog) {

        }

        @Override
        public void negativeButton(final int requestCode, final DialogInterface dialog) {

        }
    }

}
