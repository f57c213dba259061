/*
 * Shows a quote overview as a list of price groups with a grand total. The launching Intent
 * supplies the currency settings, the project id, a quote type and a serialized "configurations"
 * object. The quote type is compared against localized strings, which decides which response is
 * read, which row layouts are used and whether rows can be tapped. getOverviewData turns the
 * response into parent rows with child rows and also fills the total header, so it needs the views
 * and the response field to be set first. For wiring devices, parent rows are collapsed, and
 * tapping one opens RoomDetailsRecyclerActivity with the smart-home group or room that matches the
 * row position.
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
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvibex.materialui.widget.SEButton;
import com.valvador.emq.R;
import com.valvador.emq.activity.BaseActivity;
import com.valvador.emq.activity.overview.model.DistributionBoardMeaJsonResponse;
import com.valvador.emq.activity.overview.model.RoomDetailMeaJsonResponse;
import com.valvador.emq.activity.overview.model.RoomMeaJsonResponse;
import com.valvador.emq.activity.overview.model.SmartHomeDetailMeaJsonResponse;
import com.valvador.emq.activity.overview.model.VDIMeaJsonResponse;
import com.valvador.emq.database.EmqDBHelper;
import com.valvador.emq.utils.CommonUtil;

import java.util.ArrayList;
import java.util.Map;

public class RoomRecyclerActivity extends BaseActivity implements View.OnClickListener {

    private Context mContext;
    private RecyclerView mRecyclerView;
    /**
     * Only the response that matches quoteType is read from the Intent; the other two stay null
     * for the life of the activity.
     */
    private RoomMeaJsonResponse roomResponse = null;
    private VDIMeaJsonResponse vdiResponse = null;
    private DistributionBoardMeaJsonResponse dbResponse = null;
    /**
     * Read from the "quote-" extra and compared against localized strings in initArguments,
     * getOverviewData, the view holder constructor and the holder's onClick.
     */
    private String quoteType;
    private boolean currencyLeft;
    private String currencyName;
    private String mProjectId;
    private OverViewUtil mOverViewUtil;
    private TextView totalPrice;
    private SEButton roomDone;
    private RelativeLayout layoutTotal;
    private TextView priceHeaderTop;
    /**
     * When false, onBindViewHolder hides the parent and child price views; it is set only in
     * initArguments, so the hidden views never need to be shown again.
     */
    private boolean isCurrencyVisible;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_overview);
        mContext = this;
        mRecyclerView = findViewById(R.id.recyclerView);
        layoutTotal = findViewById(R.id.layout_total);
        totalPrice =  findViewById(R.id.total_price);
        priceHeaderTop = findViewById(R.id.price_header);
        roomDone =  findViewById(R.id.room_done);
        // The done button is hidden on this screen.
        roomDone.setVisibility(View.GONE);
        // A shared helper that builds the parent and child row models in getOverviewData.
        mOverViewUtil = OverViewUtil.getInstance();
        DividerItemDecoration itemDecoration = new
                DividerItemDecoration(mRecyclerView.getContext(),
                DividerItemDecoration.VERTICAL);
        mRecyclerView.addItemDecoration(itemDecoration);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayUseLogoEnabled(false);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#3dcd58")));
            actionBar.setIcon(ContextCompat.getColor(this, android.R.color.transparent));
            // Replaces the default title, which was turned off just above, with the inflated
            // header layout.
            setCustomHeader(actionBar);
        }
        // Runs last because getOverviewData writes to totalPrice, layoutTotal and priceHeaderTop,
        // which are looked up above.
        initArguments();
    }

    private void setCustomHeader(ActionBar actionBar) {
        LayoutInflater mInflater = (LayoutInflater) this
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent; setCustomView then attaches it to the action bar.
        View mCustomView = mInflater.inflate(R.layout.header_actionbar, null);
        TextView text = mCustomView.findViewById(R.id.header_text);
        text.setText(getLocalizedString(R.string.eq_commercial_proposal_title));
        RelativeLayout addLayout = mCustomView.findViewById(R.id.add_action_layout);
        // The add action in the shared header layout is not used on this screen, so it is hidden.
        addLayout.setVisibility(View.GONE);
        CommonUtil.getInstance().setTypefaceView(text, this);
        actionBar.setCustomView(mCustomView);
    }

    @Override
    public void handleUI() {

    }

    @Override
    public void init() {

    }


    /**
     * Initializing arguments and setting values to adapters
     */
    public void initArguments() {
        // Only filled inside a matching branch; the "configurations" extra is read from it.
        Bundle dataBundle = null;
        Intent details = getIntent();
        currencyName = details.getStringExtra("currency_name");
        currencyLeft = details.getBooleanExtra("currency_left",false);
        quoteType = details.getStringExtra("quote-");
        mProjectId = details.getStringExtra("project_id");
        isCurrencyVisible = details.getBooleanExtra("is_currency_visible", false);
        RecyclerDataAdapter adapter = null;
        // Each branch first stores its response field and then builds the adapter, because
        // getOverviewData reads that field. If no branch matches, adapter stays null and the list
        // shows nothing.
        if (quoteType.equals(getLocalizedString(R.string.eq_wiring_devices))) {
            dataBundle = details.getExtras();
            roomResponse = (RoomMeaJsonResponse) dataBundle.get("configurations");
            // Wiring devices use their own group and child layouts; the true flag tells
            // onBindViewHolder where the price view sits in each child row.
            adapter = new RecyclerDataAdapter(getOverviewData(),
                    R.layout.room_item_group_listing_wd,
                    R.layout.overview_child_item_wd,true);
        } else
            if (quoteType.equals(getLocalizedString(R.string.eq_Coffret_de_communication))) {
                dataBundle = details.getExtras();
                vdiResponse = (VDIMeaJsonResponse) dataBundle.get("configurations");
                adapter = new RecyclerDataAdapter(getOverviewData(),
                        R.layout.room_item_group_listing,
                        R.layout.overview_child_item,false);
            } else
        if (quoteType.equals(getLocalizedString(R.string.eq_dis_board))) {
            dataBundle = details.getExtras();
            dbResponse = (DistributionBoardMeaJsonResponse) dataBundle.get("configurations");
            adapter = new RecyclerDataAdapter(getOverviewData(),
                    R.layout.room_item_group_listing,
                    R.layout.overview_child_item,false);
        }

        // Set LayoutManager.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        // Tells RecyclerView that changes to the items do not change its own size, so it can skip
        // a full relayout.
        mRecyclerView.setHasFixedSize(true);
    }

    /**
     * RecyclerView Custom Adapter
     */
    private class RecyclerDataAdapter extends RecyclerView.Adapter<RecyclerDataAdapter.MyViewHolder> {
        private ArrayList<OverviewParentDataItem> parentDataItems = new ArrayList<>();
        private  int layout;
        private int childLayout;
        private boolean isWDLayout;

        // Constructor for the Nested Adapter
        RecyclerDataAdapter(ArrayList<OverviewParentDataItem> parentDataItems,int layout,int childLayout,boolean isWDLayout) {
            // A null list keeps the empty list, so getItemCount returns 0 instead of failing.
            if(null != parentDataItems){
                this.parentDataItems = parentDataItems;
            }
            this.layout = layout;
            this.childLayout = childLayout;
            this.isWDLayout = isWDLayout;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).
                    inflate(layout, parent,false);
            MyViewHolder myViewHolder = new MyViewHolder(view);
            return myViewHolder;
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {
            //Getting data from Arraylist at Specific position
            OverviewParentDataItem model = parentDataItems.get(position);
            // The position is stored as a tag on both clickable header views; the holder's onClick
            // parses it back to find the data to open.
            holder.parentLayout.setTag(position);
            holder.parentUpArrowLayout.setTag(position);
            //Setting text to View Elements
            holder.parentTitle.setText(model.getOverviewParentTitle());
            // The parent price is stored as a string and parsed here before formatting for
            // mPrefCountry; text that is not a number throws NumberFormatException.
            holder.parentPrice
                    .setText(CommonUtil.getInstance().formatPriceWithoutSymbol(Double.valueOf(model.
                            getOverviewParentPrice()),mPrefCountry));
            if(!isCurrencyVisible){
                holder.parentPrice.setVisibility(View.GONE);
            }
            holder.parentRange.setText(model.getOverviewParentRange());
            // Fills child row i from child item i. This works only because the holder constructor
            // made at least maxChildCount rows.
            for (int i = 0; i < model.getChildDataItems().size(); i++) {
                holder.childItems.getChildAt(i).setVisibility(View.VISIBLE);
                // Child row: RelativeLayout holding a LinearLayout (reference, quantity[, price]), the title and the price
                TextView childTextView = (TextView) ((LinearLayout) ((RelativeLayout) holder.childItems.getChildAt(i))
                        .getChildAt(0)).getChildAt(0);
                childTextView.setText(model.getChildDataItems().get(i).getOverviewChildReference());
                TextView childQuantityTextView = (TextView) ((LinearLayout) ((RelativeLayout) holder.childItems.getChildAt(i))
                        .getChildAt(0)).getChildAt(1);
                // The quantity is shown in parentheses, for example 3 becomes "(3)".
                childQuantityTextView.setText("(" + model.getChildDataItems().get(i).
                        getOverviewChildQuantity() + ")");
                TextView priceTextView;
                // In the wiring-devices child layout the price is the third view inside the inner
                // LinearLayout. In the other layout it is the third child of the RelativeLayout
                // row.
                if(isWDLayout){
                    LinearLayout childRelativeLayout = (LinearLayout) ((RelativeLayout) holder.childItems.getChildAt(i))
                            .getChildAt(0);
                    priceTextView = (TextView) childRelativeLayout.getChildAt(2);
                }
                else{
                    priceTextView = (TextView) ((RelativeLayout) holder.childItems.getChildAt(i))
                            .getChildAt(2);
                }
                priceTextView.setText(CommonUtil.getInstance()
                        .formatPriceWithoutSymbol(Double.parseDouble(model.
                                getChildDataItems().get(i).getOverviewChildPrice()),mPrefCountry));
                // In both layouts the title is the second child of the row's RelativeLayout.
                TextView childDetailTextView = (TextView) ((RelativeLayout) holder.childItems.getChildAt(i))
                        .getChildAt(1);
                childDetailTextView.setText(model.getChildDataItems().get(i).getOverviewChildTitle());
                if(!isCurrencyVisible){
                    priceTextView.setVisibility(View.GONE);
                }
            }
            // Holders are recycled across items with different child counts, so leftover rows must
            // be hidden. For example, a holder with 5 rows bound to an item with 3 children hides
            // rows 3 and 4.
            for (int i = model.getChildDataItems().size(); i < holder.childItems.getChildCount(); i++) {
                holder.childItems.getChildAt(i).setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            return parentDataItems.size();
        }

        /**
         * Returns the largest child count over all parent items, or 0 when there are none. For
         * example, counts 2, 5 and 3 give 5.
         */
        private int maxChildCount() {
            int max = 0;
            for (OverviewParentDataItem item : parentDataItems) {
                max = Math.max(max, item.getChildDataItems().size());
            }
            return max;
        }

        /**
         * View Holder to hold expand Layout
         */
        class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            private RelativeLayout parentLayout;
            private TextView parentTitle,parentPrice;
            private ImageView parentUpArrow;
            private LinearLayout childItems;
            private TextView parentRange;
            private RelativeLayout parentUpArrowLayout;
            private Context context;

            MyViewHolder(View itemView) {
                super(itemView);
                context = itemView.getContext();

                parentLayout = itemView.findViewById(R.id.room_group_layout);
                parentTitle = itemView.findViewById(R.id.room_group_title);
                parentPrice = itemView.findViewById(R.id.room_group_price);
                parentRange = itemView.findViewById(R.id.room_group_range);
                parentUpArrow = itemView.findViewById(R.id.room_expand_group_image);
                parentUpArrowLayout= itemView.findViewById(R.id.room_expand_group_layout);
                childItems = itemView.findViewById(R.id.ll_child_items);

                // Wiring devices: child rows are hidden and the arrow is shown, so a tap on the
                // header opens the detail screen instead of expanding in place.
                if (quoteType.equals(getLocalizedString(R.string.eq_wiring_devices))) {
                    parentLayout.setOnClickListener(this);
                    childItems.setVisibility(View.GONE);
                    parentUpArrow.setVisibility(View.VISIBLE);
                    parentUpArrow.setOnClickListener(this);
                    CommonUtil.getInstance().showCurrencyMessage(mContext,parentPrice,String.valueOf(currencyLeft),
                            mContext.getResources().getIdentifier(currencyName +
                                    "_blue", "drawable", mContext.getPackageName()));
                }else{
                    // Other quote types: the header is disabled and restyled, the child rows are
                    // always visible, and the arrow and range are hidden.
                    parentLayout.setEnabled(false);
                    parentLayout.setBackgroundColor(getResources().getColor(R.color.white));
                    parentTitle.setTextColor(getResources().getColor(R.color.eq_msa_blue));
                    parentPrice.setTextColor(getResources().getColor(R.color.eq_msa_blue));
                    CommonUtil.getInstance().showCurrencyMessage(mContext,parentPrice,String.valueOf(currencyLeft),
                            mContext.getResources().getIdentifier(currencyName + "_blue", "drawable", mContext.getPackageName()));
                    childItems.setVisibility(View.VISIBLE);
                    parentUpArrow.setVisibility(View.GONE);
                    parentRange.setVisibility(View.GONE);
                }
                // Adds one child row for each child of the largest parent item. onBindViewHolder
                // calls getChildAt(i) for every child of the bound item, so the holder must have
                // at least as many rows as that item has children.
                for (int i = 0; i < maxChildCount(); i++) {
                    View holderView = LayoutInflater.from(context).
                            inflate(childLayout, null, false);
                    TextView child_quantity = holderView.findViewById(R.id.child_quantity);
                    TextView child_reference = holderView.findViewById(R.id.child_reference);
                    TextView child_price = holderView.findViewById(R.id.child_price);
                    CommonUtil.getInstance().showCurrencyMessage(mContext,child_price,String.valueOf(currencyLeft),
                            mContext.getResources().getIdentifier(currencyName +
                                    "_blue", "drawable", mContext.getPackageName()));
                    TextView child_details = holderView.findViewById(R.id.child_title);
                    // Each child row gets its index as its id. onClick acts only on the two header
                    // ids, so a click on a child row does nothing there.
                    holderView.setId(i);
                    RelativeLayout.LayoutParams childParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
                    holderView.setOnClickListener(this);
                    childItems.addView(holderView, childParams);
                }
                // The arrow image has its own id, which onClick does not check; only the header
                // layout and the arrow's surrounding layout lead to the detail screen.
                parentUpArrow.setOnClickListener(this);
                parentUpArrowLayout.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                // Opens details only for the wiring-devices quote type; roomResponse is the only
                // response set in that case.
                if ((view.getId() == R.id.room_group_layout
                         || view.getId() == R.id.room_expand_group_layout)
                        && quoteType.equals(getLocalizedString(R.string.eq_wiring_devices))) {
                    // The tag holds the adapter position that onBindViewHolder stored on this
                    // view.
                    int tagValue = Integer.parseInt(view.getTag().toString());
                    Intent roomDetailsRecyclerActivity = new Intent(RoomRecyclerActivity.this, RoomDetailsRecyclerActivity.class);
                    // The currency settings are passed on so the detail screen formats prices the
                    // same way.
                    roomDetailsRecyclerActivity.putExtra("currency_left", currencyLeft);
                    roomDetailsRecyclerActivity.putExtra("currency_name", currencyName);
                    roomDetailsRecyclerActivity.putExtra("is_currency_visible", isCurrencyVisible);
                    // Position maps to data in the order getOverviewData adds it: smart-home
                    // groups first, then rooms. With n smart-home groups present, position p < n
                    // opens smartHomeDevices[p] and position p >= n opens rooms[p - n]. Without
                    // them, position p opens rooms[p].
                    if(roomResponse.smartHomeDevices.size()>0 ){
                        if(tagValue<roomResponse.smartHomeDevices.size()){
                            roomDetailsRecyclerActivity.putExtra("smart_home_configurations", roomResponse.smartHomeDevices.get(tagValue));
                        }
                        else{
                            roomDetailsRecyclerActivity.putExtra("configurations", roomResponse.rooms.get(tagValue-roomResponse.smartHomeDevices.size()));
                        }
                    }else{
                        roomDetailsRecyclerActivity.putExtra("configurations", roomResponse.rooms.get(tagValue));
                    }

                    startActivity(roomDetailsRecyclerActivity);
                }
            }
        }
    }

    /**
     * The activity-level handler closes the screen when it gets a click from either of these ids.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.room_done:
            case R.id.room_expand_group_layout:
                finish();
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()){
            case android.R.id.home:
                // The action bar's home-as-up arrow behaves like the back button.
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Builds the parent rows for the current quote type and, as a side effect, writes the grand
     * total and its currency marker to the header. For the communication box and the distribution
     * board, the result holds one parent; for wiring devices, it holds one parent per smart-home
     * group and per room.
     */
    private ArrayList<OverviewParentDataItem> getOverviewData() {
        ArrayList<OverviewChildDataItem> childDataItems = new ArrayList<>();
        ArrayList<OverviewParentDataItem> parentItems = new ArrayList<>();
        if (quoteType.equals(getLocalizedString(R.string.eq_Coffret_de_communication))) {
            // With no response the list stays empty, and the total below shows 0.
            if(null != vdiResponse) {
                childDataItems = mOverViewUtil.generateOverviewComponentData(childDataItems, vdiResponse.components);
                parentItems.add(mOverViewUtil.getOverViewParentItem(getLocalizedString(R.string.eq_Coffret_de_communication),
                        String.valueOf(vdiResponse.totalPrice), childDataItems,""));
            }
        } else if (quoteType.equals(getLocalizedString(R.string.eq_wiring_devices))) {
            if (null != roomResponse) {
                // Only wiring devices show the total bar, with its own header text.
                layoutTotal.setVisibility(View.VISIBLE);
                priceHeaderTop.setText(R.string.eq_wiring_devices_bom);
                EmqDBHelper mDBHelper = EmqDBHelper.EmqDBHelperGetInstance(mContext);
                // Range text keyed by group or room name for this project. A name missing from the
                // map passes a null range to the parent item.
                Map<String,String> hashMapSmartDevices= mDBHelper.getRoomRangeDataMap(mProjectId);
                // Smart-home groups must be added before rooms, because the holder's onClick maps
                // row positions in that order.
                for (SmartHomeDetailMeaJsonResponse smhomedevices : roomResponse.smartHomeDevices) {
                    ArrayList<OverviewChildDataItem> deviceItems = mOverViewUtil.generateOverviewWiringDevicesData(childDataItems, smhomedevices.devices);
                    parentItems.add(mOverViewUtil.getOverViewParentItem(smhomedevices.getName(),
                            String.valueOf(smhomedevices.totalPrice), deviceItems,hashMapSmartDevices.get(smhomedevices.getName())));
                }
                for (RoomDetailMeaJsonResponse rooms : roomResponse.rooms) {
                    ArrayList<OverviewChildDataItem> deviceItems = mOverViewUtil.generateOverviewWiringDevicesData(childDataItems, rooms.devices);
                    parentItems.add(mOverViewUtil.getOverViewParentItem(rooms.getRoomNameEn(),
                            String.valueOf(rooms.totalPrice), deviceItems,hashMapSmartDevices.get(rooms.getRoomNameEn())));
                }
            }
        } else if(quoteType.equals(getLocalizedString(R.string.eq_dis_board))){
            // The component result is handed to the enclosure step, and only the enclosure step's
            // result is shown under the single distribution-board parent.
            childDataItems = mOverViewUtil.generateOverviewComponentData(childDataItems, dbResponse.components);
            ArrayList<OverviewChildDataItem> childDataItemssss = mOverViewUtil.generateOverviewEnclosureData(childDataItems, dbResponse.enclosures);
            parentItems.add(mOverViewUtil.getOverViewParentItem(getLocalizedString(R.string.eq_dis_board),
                    String.valueOf(dbResponse.totalPrice), childDataItemssss,""));
        }
        // The total is the sum of the parent prices built above. With one parent it equals that
        // response's totalPrice; with wiring devices, groups of 40.0 and 60.0 give 100.0.
        totalPrice.setText(CommonUtil.getInstance().formatPriceWithoutSymbol(getTotalPrice(parentItems),mPrefCountry));
        CommonUtil.getInstance().showCurrencyMessage(mContext,totalPrice,String.valueOf(currencyLeft),
                mContext.getResources().getIdentifier(currencyName +
                        "_blue", "drawable", mContext.getPackageName()));
        return parentItems;
    }

    /**
     * Adds up the parent price strings. An empty list gives 0, and a price that is not a number
     * throws NumberFormatException.
     */
    private double getTotalPrice(ArrayList<OverviewParentDataItem> parentItems) {

        double totalprice=0;
        for(int i=0;i<parentItems.size();i++){
            totalprice = totalprice+Double.parseDouble(parentItems.get(i).getOverviewParentPrice());
        }


        return totalprice;
    }
}
