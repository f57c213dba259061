/*
 * Shows a two-level list of wiring-device or smart-home configuration lines passed in through the
 * launching Intent. onCreate builds the green action bar, then initArguments reads the currency
 * settings and whichever serialized response is present, turns it into OverviewParentDataItem
 * groups through OverViewUtil and hands them to the inner adapter. Each group is one RecyclerView
 * row whose child lines are inflated into a LinearLayout inside that row and refilled on every
 * bind. The currency fields read from the Intent are shared by the activity and its adapter and
 * decide whether prices and currency icons appear.
 */
package com.valvador.emq.activity.overview;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvibex.materialui.widget.SEButton;
import com.valvador.emq.R;
import com.valvador.emq.activity.BaseActivity;
import com.valvador.emq.activity.overview.model.RoomDetailMeaJsonResponse;
import com.valvador.emq.activity.overview.model.SmartHomeDetailMeaJsonResponse;
import com.valvador.emq.utils.CommonUtil;

import java.util.ArrayList;

public class RoomDetailsRecyclerActivity extends BaseActivity {

    private RecyclerView mRecyclerView;
    /**
     * At most one of these two responses feeds the list; roomResponse wins when both arrive in the
     * Intent.
     */
    private RoomDetailMeaJsonResponse roomResponse = null;
    private SmartHomeDetailMeaJsonResponse smartHomeResponse = null;
    private OverViewUtil mOverViewUtil;
    private Context mContext;
    private String currencyName;
    private boolean currencyLeft;
    private SEButton roomDone;
    private String quoteType;
    /**
     * When false, parent and child prices are set to GONE during binding.
     */
    private boolean isCurrencyVisible;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_overview);
        mContext = this;
        mRecyclerView = findViewById(R.id.recyclerView);
        mOverViewUtil = OverViewUtil.getInstance();
        roomDone = findViewById(R.id.room_done);
        // The layout's done button does not apply to this detail screen, so it is removed from the
        // layout flow.
        roomDone.setVisibility(View.GONE);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(mRecyclerView.getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider));
        mRecyclerView.addItemDecoration(itemDecoration);
        // for building Header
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
        // Runs after the RecyclerView and its divider are set up, because initArguments attaches
        // the adapter to mRecyclerView.
        initArguments();

    }

    private void setCustomHeader(ActionBar actionBar) {
        LayoutInflater inflater = (LayoutInflater) getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        // No parent is passed because the view is handed to the action bar as its custom view
        // rather than added to a container.
        @SuppressLint("InflateParams") View mCustomView = inflater.inflate(R.layout.header_actionbar,
                null);

        TextView mTitleTextView = mCustomView.findViewById(R.id.header_text);
        mTitleTextView.setText(getLocalizedString(R.string.eq_wiring_devices));
        RelativeLayout plusLayout = mCustomView.findViewById(R.id.add_action_layout);
        // The header layout's add action is not offered on this screen.
        plusLayout.setVisibility(View.GONE);
        CommonUtil.getInstance().setTypefaceView(mTitleTextView, this);
        actionBar.setCustomView(mCustomView);

    }

    public void initArguments() {
        Intent intent = getIntent();
        currencyName = intent.getStringExtra("currency_name");
        currencyLeft = intent.getBooleanExtra("currency_left", false);
        quoteType = intent.getStringExtra("quote-");
        isCurrencyVisible = intent.getBooleanExtra("is_currency_visible", false);
        // Both extras are read through getExtras().get and cast, so a value of another type under
        // these keys fails with a ClassCastException.
        roomResponse = (RoomDetailMeaJsonResponse) intent.getExtras().get("configurations");
        smartHomeResponse = (SmartHomeDetailMeaJsonResponse) intent.getExtras().get("smart_home_configurations");

        // If neither response is present no adapter is attached and the list stays empty.
        if(roomResponse != null) {
            RecyclerDataAdapter recyclerDataAdapter = new RecyclerDataAdapter(mOverViewUtil.getOverviewWiringDevicesDetailData(roomResponse));
            mRecyclerView.setAdapter(recyclerDataAdapter);
        } else if(smartHomeResponse != null) {
            RecyclerDataAdapter recyclerDataAdapter = new RecyclerDataAdapter(mOverViewUtil.getOverviewSmartHomeDetailData(smartHomeResponse));
            mRecyclerView.setAdapter(recyclerDataAdapter);
        }
        // The layout manager is set after the adapter; RecyclerView lays out only once both are
        // present, so the order here does not matter.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setHasFixedSize(true);


    }

    @Override
    public void init() {

    }

    @Override
    public void handleUI() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        switch (item.getItemId()) {
            // The up arrow enabled in onCreate arrives as android.R.id.home and is treated like
            // the back button.
            case android.R.id.home:
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }


    /**
     * Binds one row per OverviewParentDataItem and builds that group's child lines inside the
     * row's ll_child_items container.
     */
    private class RecyclerDataAdapter extends RecyclerView.Adapter<RecyclerDataAdapter.MyViewHolder> {


        private ArrayList<OverviewParentDataItem> parentDataItems;
        /**
         * Counts holders created so far, starting at -1 so the first holder sees 0; the
         * constructor uses it to size the holder's first set of child rows.
         */
        private int index = -1;

        RecyclerDataAdapter(ArrayList<OverviewParentDataItem> parentDataItems) {
            this.parentDataItems = parentDataItems;
        }

        class MyViewHolder extends RecyclerView.ViewHolder  {


            private TextView parentTitle, parentPrice;
            private RelativeLayout parentLayout, parentUpArrowLayout;
            private LinearLayout childItems;
            private Context context;
            private ImageView parentUpArrow;

            MyViewHolder(View itemView) {
                super(itemView);
                context = itemView.getContext();

                parentLayout = itemView.findViewById(R.id.room_group_layout);
                parentTitle = itemView.findViewById(R.id.room_group_title);
                parentPrice = itemView.findViewById(R.id.room_group_price);
                parentUpArrow = itemView.findViewById(R.id.room_expand_group_image);
                parentUpArrowLayout = itemView.findViewById(R.id.room_expand_group_layout);
                childItems = itemView.findViewById(R.id.ll_child_items);
                // Groups are always shown expanded, so the expand arrow is hidden and the child
                // container is visible.
                parentUpArrowLayout.setVisibility(View.INVISIBLE);
                childItems.setVisibility(View.VISIBLE);
                parentLayout.setBackgroundColor(getResources().getColor(R.color.white));
                parentTitle.setTextColor(getResources().getColor(R.color.eq_msa_blue));
                parentPrice.setTextColor(getResources().getColor(R.color.eq_msa_blue));
                // The currency icon is looked up by name, for example currencyName "eur" gives
                // drawable "eur_blue"; getIdentifier returns 0 when no such drawable exists.
                CommonUtil.getInstance().showCurrencyMessage(mContext, parentPrice, String.valueOf(currencyLeft), mContext.getResources().getIdentifier(currencyName + "_blue", "drawable", mContext.getPackageName()));
                //dynamically render the data i.e child device data
                View child;
                // Pre-inflates one child row per child of the item whose position equals the
                // creation count, so the first holder gets rows for item 0, the second for item 1,
                // and so on.
                for (int i = 0; i < parentDataItems.get(index).getChildDataItems().size(); i++) {
                    //inflate the layout
                    child = LayoutInflater.from(context).inflate(R.layout.overview_child_item, null, false);
                    TextView childQuantitySign, childReference, childPrice;
                    TextView childTitle;
                    childQuantitySign = child.findViewById(R.id.child_quantity);
                    childReference = child.findViewById(R.id.child_reference);
                    childPrice = child.findViewById(R.id.child_price);
                    CommonUtil.getInstance().showCurrencyMessage(mContext, childPrice, String.valueOf(currencyLeft), mContext.getResources().getIdentifier(currencyName + "_blue", "drawable", mContext.getPackageName()));
                    childTitle = child.findViewById(R.id.child_title);
                    // Row ids run 0, 1, 2 in insertion order; onBindViewHolder continues the same
                    // numbering when it adds rows.
                    child.setId(i);
                    childItems.addView(child, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
            }
        }

        @NonNull
        @Override
        public RecyclerDataAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Incremented before the holder is built so the constructor reads the updated value.
            index++;
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.room_item_parent_child_listing, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

            OverviewParentDataItem parentDataItem = parentDataItems.get(position);
            holder.parentTitle.setText(parentDataItem.getOverviewParentTitle());

            // mPrefCountry picks the number format; the symbol is shown separately by the currency
            // icon set in the holder.
            holder.parentPrice.setText(CommonUtil.getInstance().formatPriceWithoutSymbol(Double.valueOf(parentDataItem.getOverviewParentPrice()), mPrefCountry));
            if(!isCurrencyVisible){
                holder.parentPrice.setVisibility(View.GONE);
            }
            // A recycled holder may have fewer rows than this item has children; add the missing ones.
            while (holder.childItems.getChildCount() < parentDataItem.getChildDataItems().size()) {
                View child = LayoutInflater.from(holder.context).inflate(R.layout.overview_child_item, null, false);
                CommonUtil.getInstance().showCurrencyMessage(mContext, (TextView) child.findViewById(R.id.child_price), String.valueOf(currencyLeft), mContext.getResources().getIdentifier(currencyName + "_blue", "drawable", mContext.getPackageName()));
                // For example, a holder built with 2 rows and bound to a group of 4 children gets
                // rows with ids 2 and 3 here.
                child.setId(holder.childItems.getChildCount());
                holder.childItems.addView(child, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // Rows beyond this item's children are hidden; the rest are shown.
            for (int i = 0; i < holder.childItems.getChildCount(); i++) {
                holder.childItems.getChildAt(i).setVisibility(i < parentDataItem.getChildDataItems().size() ? View.VISIBLE : View.GONE);
            }
            // Fields are reached by position, so overview_child_item must stay a RelativeLayout
            // whose child 0 is a LinearLayout holding reference and quantity, whose child 1 is the
            // title and whose child 2 is the price. Quantity 3 is shown as "(3)".
            for (int i = 0; i < parentDataItem.getChildDataItems().size(); i++) {
                ((TextView) ((LinearLayout) ((RelativeLayout) holder.childItems.getChildAt(i)).getChildAt(0)).getChildAt(0)).setText(parentDataItem.getChildDataItems().get(i).getOverviewChildReference());
                ((TextView) ((LinearLayout) ((RelativeLayout) holder.childItems.getChildAt(i)).getChildAt(0)).getChildAt(1)).setText(String.format("(%s)", parentDataItem.getChildDataItems().get(i).getOverviewChildQuantity()));
                // price
                TextView childPrice1 = (TextView) ((RelativeLayout) holder.childItems.getChildAt(i)).getChildAt(2);
                // The child price is parsed from text, so a value that is not a number throws
                // NumberFormatException and stops binding.
                childPrice1.setText(CommonUtil.getInstance().formatPriceWithoutSymbol(Double.parseDouble(parentDataItem.getChildDataItems().get(i).getOverviewChildPrice()), mPrefCountry));
                //title
                ((TextView) ((RelativeLayout) holder.childItems.getChildAt(i)).getChildAt(1)).setText(parentDataItem.getChildDataItems().get(i).getOverviewChildTitle());
                // Only rows for this group's children are hidden here; rows past them were already
                // set to GONE above.
                if(!isCurrencyVisible){
                    childPrice1.setVisibility(View.GONE);
                }
            }
        }


        @Override
        public int getItemCount() {
            // One RecyclerView row per parent group; child lines do not add to the count.
            return parentDataItems.size();
        }
    }
}
