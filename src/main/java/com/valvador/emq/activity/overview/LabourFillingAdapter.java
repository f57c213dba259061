/*
 * Backs a swipeable list of labour or miscellaneous price entries, keeps that list in step with
 * the project's stored rows, and reports the running total to the hosting AddLabourActivity.
 * generateView inflates a row and stores a ViewHolder as its tag; fillValues reads it back, fills
 * title, description and price, and wires the pulled-out update and delete actions. Update opens
 * an edit dialog and delete opens a confirmation; both change the shared list in place, delete the
 * stored rows of the entry's param type, insert every remaining entry again, then push a new total
 * and redraw. The context must be an AddLabourActivity, because the constructor and each change
 * cast it to one.
 */
package com.valvador.emq.activity.overview;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.google.android.material.textfield.TextInputLayout;
import com.welvibex.uicomponent.SchneiderTextView;
import com.valvador.emq.R;
import com.valvador.emq.database.EmqDBHelper;
import com.valvador.emq.models.MiscellaneousData;
import com.valvador.emq.utils.CommonUtil;
import com.valvador.emq.utils.DecimalDigitsInputFilter;
import com.valvador.emq.utils.LocaleUtilsKt;
import com.valvador.emq.utils.Utils;

import java.util.List;

public class LabourFillingAdapter extends BaseSwipeAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Shared with the caller and handed out by getFullList and getFullMaterialList; every change
     * in this adapter is made in place on this list.
     */
    private List<MiscellaneousData> mLabourList;
    private String mCurrencyName;
    /**
     * Value 2 hides the title in rows and in the edit dialog and clears the name on save; any
     * other value shows the title and keeps it editable.
     */
    private int mParamType;
    private boolean mCurrencyLeft;
    private String mCountryCode;
    private OverViewUtil mOverViewUtil;
    private EmqDBHelper mDbHelper;
    /**
     * Key for every delete and insert of stored labour rows.
     */
    private String mProjectId;
    private boolean isgangBroken = false;

    /**
     * Needs an AddLabourActivity as context, because the total of the passed list is pushed to it
     * before any row is drawn.
     */
    public LabourFillingAdapter(Context context, List<MiscellaneousData> labourList,
                                boolean currencyLeft, String currencyName, int paramType,
                                String countryCode, String projectId) {
        mContext = context;
        mDbHelper = EmqDBHelper.EmqDBHelperGetInstance(mContext);
        mCountryCode = countryCode;
        mCurrencyLeft = currencyLeft;
        mCurrencyName = currencyName;
        mProjectId = projectId;
        mInflater = (LayoutInflater) mContext.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        mLabourList = labourList;
        mParamType = paramType;
        mOverViewUtil = OverViewUtil.getInstance();
        ((AddLabourActivity) mContext).updateTotalLabourPrice(getTotalLabourPrice(mLabourList));
    }

    /**
     * Appends to the list only and writes nothing to the database, unlike update and delete; the
     * total is then recomputed from the whole list and the rows are redrawn.
     */
    public void addItem(MiscellaneousData labourFilledData) {
        mLabourList.add(labourFilledData);
        ((AddLabourActivity) mContext).updateTotalLabourPrice(getTotalLabourPrice(mLabourList));
        notifyDataSetChanged();
    }

    /**
     * Sums every entry's param value after passing it through formatRemoveComma and
     * Double.parseDouble, so a value that still does not parse throws NumberFormatException. With
     * cleaned values 100 and 25.5 the result is "125.5"; an empty list gives "0.0".
     */
    private String getTotalLabourPrice(List<MiscellaneousData> mLabourList) {
        double total = (double) 0;
        for (MiscellaneousData miscellaneousData : mLabourList) {
            total = total + Double.parseDouble(CommonUtil.getInstance().formatRemoveComma(miscellaneousData.getParamValue()));

        }
        return String.valueOf(total);
    }

    public List<MiscellaneousData> getFullList() {
        return mLabourList;
    }

    @Override
    public int getCount() {
        return mLabourList.size();
    }

    @Override
    public Object getItem(int position) {
        return mLabourList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when an earlier entry is removed.
        return position;
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Every row returns the same id, which tells the swipe base adapter which child view is
        // the SwipeLayout.
        return R.id.labour_function_swipe;
    }

    @Override
    public View generateView(int position, ViewGroup parent) {
        ViewHolder mainViewHolder = new ViewHolder();
        View mMainView = mInflater.inflate(R.layout.labour_filling_layout, parent, false);
        mainViewHolder.title = (SchneiderTextView) mMainView.findViewById(R.id.labour_title);
        mainViewHolder.desc = (SchneiderTextView) mMainView.findViewById(R.id.labour_desc);
        mainViewHolder.price = (SchneiderTextView) mMainView.findViewById(R.id.labour_price);
        mainViewHolder.swipeFuncLayout = (SwipeLayout) mMainView.findViewById(R.id.labour_function_swipe);
        mainViewHolder.delete = (TextView) mMainView.findViewById(R.id.delete);
        mainViewHolder.update = (TextView) mMainView.findViewById(R.id.update);
        // The holder is kept as the view's tag, so fillValues can reuse the looked-up views
        // without searching again.
        mMainView.setTag(mainViewHolder);
        mainViewHolder.labourRow = mMainView.findViewById(R.id.labour_row);

        return mMainView;
    }

    @Override
    public void fillValues(final int position, View convertView) {
        ViewHolder mainViewHolder = (ViewHolder) convertView.getTag();
        // The position is stored on the button and read back from its tag on click, so a recycled
        // row reports the position it was last filled for.
        mainViewHolder.update.setTag(position);
        mainViewHolder.update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Open swipe menus are closed first, so no row stays pulled out behind the dialog.
                closeAllItems();
                int position = (int) view.getTag();
                alertCustomizedLabourLayout(mLabourList, position);

            }
        });

        mainViewHolder.delete.setTag(position);
        mainViewHolder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeAllItems();
                int position = (int) view.getTag();
                alertDeleteConfirmation(position);
            }
        });

        mainViewHolder.swipeFuncLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
        // Returning true consumes long presses on the row surface, so nothing further acts on
        // them.
        mainViewHolder.swipeFuncLayout.getSurfaceView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });

        if(mParamType == 2){
            mainViewHolder.title.setVisibility(View.GONE);

        } else {
            mainViewHolder.title.setVisibility(View.VISIBLE);
            mainViewHolder.title.setText(mLabourList.get(position).getParamName());
        }

        mainViewHolder.desc.setText(mLabourList.get(position).getParamDesc());

        // The stored value is cleaned, parsed and formatted for mCountryCode without a symbol; the
        // currency is added separately by showCurrencyMessage.
        String tempLabourPriceString = CommonUtil.getInstance().formatRemoveComma(mLabourList.get(position).getParamValue());
        mainViewHolder.price.setText(CommonUtil.getInstance().formatPriceWithoutSymbol(Double.parseDouble(tempLabourPriceString), mCountryCode));
        // The drawable is looked up by name, so a currency name of usd needs a drawable named
        // usd_black; getIdentifier returns 0 when none exists.
        CommonUtil.getInstance().showCurrencyMessage(mContext, mainViewHolder.price, String.valueOf(mCurrencyLeft),
                mContext.getResources().getIdentifier(mCurrencyName + "_black", "drawable", mContext.getPackageName()));
    }


    /**
     * Views found once in generateView and reused by fillValues through the row's tag.
     */
    public class ViewHolder {
        private SchneiderTextView title, desc, price;
        private TextView delete, update;
        private SwipeLayout swipeFuncLayout;
        private RelativeLayout labourRow;
    }

    /**
     * The database rows are deleted first, while the position still points at this entry. After
     * remove(position) the same index refers to the next entry. Rows are matched on project id
     * plus the entry's param type.
     */
    private void removeLabourDataFromAdapter(int position) {
        mDbHelper.deleteLabour(mProjectId, mLabourList.get(position).getParamType());
        // A param type equal to MISC is tracked as DeleteMisc and any other as DeleteLabour, using
        // the description and value read before the entry is removed.
        if("MISC".equals(mLabourList.get(position).getParamType())){
            Utils.trackMiscLabour("DeleteMisc", mLabourList.get(position).getParamDesc(),
                    mLabourList.get(position).getParamValue());
        } else {
            Utils.trackMiscLabour("DeleteLabour", mLabourList.get(position).getParamDesc(),
                    mLabourList.get(position).getParamValue());
        }
        mLabourList.remove(position);
        // The rows of this type were deleted above, so the remaining entries are stored again.
        for (MiscellaneousData data : mLabourList) {
            mOverViewUtil.insertLabourToDatabase(mDbHelper, data, mProjectId, mParamType);
        }
        ((AddLabourActivity) mContext).updateTotalLabourPrice(getTotalLabourPrice(mLabourList));
        notifyDataSetChanged();
    }

    /**
     * Returns the same live list as getFullList.
     */
    public List<MiscellaneousData> getFullMaterialList() {
        return mLabourList;
    }

    /**
     * The list parameter shadows the field; fillValues passes the adapter's own list, so saved
     * edits change the entries the rows show.
     */
    public void alertCustomizedLabourLayout(List<MiscellaneousData> mLabourList, int position) {
        final Dialog dialog = new Dialog(mContext, R.style.EQDialog_Custom);

        LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
        View alertLayout = inflater.inflate(R.layout.add_labour_layout, null);

        TextInputLayout title_layout = (TextInputLayout) alertLayout.findViewById(R.id.title_layout);
        title_layout.setHint(LocaleUtilsKt.getLocalizedString(mContext,R.string.eq_item) + "*");
        final EditText title = (EditText) alertLayout.findViewById(R.id.title);

        TextInputLayout desc_lay = (TextInputLayout) alertLayout.findViewById(R.id.desc_layout);
        // For param type 2 the title field is hidden and 16 pixels of top padding are put on the
        // description field in its place.
        if(mParamType == 2){
            title_layout.setVisibility(View.GONE);
            desc_lay.setPadding(0, 16, 0, 0);
        } else {
            title_layout.setVisibility(View.VISIBLE);
            title.setText(mLabourList.get(position).getParamName());
        }

        final EditText desc = (EditText) alertLayout.findViewById(R.id.desc);
        desc.setText(mLabourList.get(position).getParamDesc());

        desc_lay.setHint(LocaleUtilsKt.getLocalizedString(mContext, R.string.eq_desc) + "*");
        TextInputLayout price_lay = (TextInputLayout) alertLayout.findViewById(R.id.price_layout);
        price_lay.setHint(LocaleUtilsKt.getLocalizedString(mContext, R.string.eq_price) + "*");

        final EditText price = (EditText) alertLayout.findViewById(R.id.price);

        // setFilters replaces the whole filter array, so these fields carry only the filters set
        // here.
        title.setFilters(CommonUtil.getInstance().getEmojiFilter());
        desc.setFilters(CommonUtil.getInstance().getEmojiFilter());
        price.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});

        // The price field is prefilled with the same country-formatted text that the row shows.
        String tempLabourPriceString = CommonUtil.getInstance().formatRemoveComma(mLabourList.get(position).getParamValue());
        price.setText(CommonUtil.getInstance().formatPriceWithoutSymbol(Double.parseDouble(tempLabourPriceString), mCountryCode));

        final android.widget.Button okButton = (android.widget.Button) alertLayout.findViewById(R.id.btn_save);
        okButton.setAllCaps(true);

        okButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Description and price are required; the title is not checked, so an empty title
                // keeps the entry's old name.
                if ((!desc.getText().toString().isEmpty()) && (!price.getText().toString().isEmpty())) {
                    String updatedValue = "0";
                    // A price made only of a dot is saved as "0", so the total and later
                    // formatting parse a number; any other text is saved as typed.
                    if (!price.getText().toString().equals(".")) {
                        updatedValue = price.getText().toString();
                    }
                    mLabourList.get(position).setParamDesc(desc.getText().toString());
                    mLabourList.get(position).setParamValue(updatedValue);

                    // Type 2 entries always get an empty name, matching the hidden title field.
                    if (mParamType == 2){
                        mLabourList.get(position).setParamName("");
                    } else if (!title.getText().toString().isEmpty()) {
                        mLabourList.get(position).setParamName(title.getText().toString());
                    }

                    // The rows of this type are replaced by the entries of the list.
                    mDbHelper.deleteLabour(mProjectId, mLabourList.get(position).getParamType());
                    for (MiscellaneousData data : mLabourList) {
                        mOverViewUtil.insertLabourToDatabase(mDbHelper, data, mProjectId, mParamType);
                    }
                    // Tracking here depends on mParamType: type 2 logs ModifyLabour, any other
                    // type ModifyMisc.
                    if(mParamType == 2){
                        Utils.trackMiscLabour("ModifyLabour", desc.getText().toString(), updatedValue);
                    } else {
                        Utils.trackMiscLabour("ModifyMisc", desc.getText().toString(), updatedValue);
                    }
                    ((AddLabourActivity) mContext).updateTotalLabourPrice(getTotalLabourPrice(mLabourList));
                    notifyDataSetChanged();
                    dialog.dismiss();
                } else {
                    // With either required field empty a toast is shown and the dialog stays open
                    // with the entered text.
                    Toast.makeText(mContext, LocaleUtilsKt.getLocalizedString(mContext, R.string.eq_empty_field_msg) , Toast.LENGTH_SHORT).show();
                }

            }
        });

        android.widget.Button cancelButton = (android.widget.Button) alertLayout.findViewById(R.id.btn_cancel);
        cancelButton.setAllCaps(true);
        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(alertLayout);
        // Not cancelable, so back and outside taps do nothing; only a valid Save or Cancel closes
        // it, and Cancel discards the edits.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Asks before deleting; only the positive button removes the entry, and the dialog cannot be
     * dismissed without choosing a button.
     */
    private void alertDeleteConfirmation(final int position) {

        new AlertDialog.Builder(mContext, R.style.EQDefaultDialogTheme)
                .setCancelable(false)
                .setTitle(R.string.eq_warning)
                .setMessage(R.string.eq_room_delete)
                .setPositiveButton(LocaleUtilsKt.getLocalizedString(mContext, R.string.eq_ok).toUpperCase(),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                // Uses the position captured when delete was tapped, so the entry
                                // must still be at that index.
                                removeLabourDataFromAdapter(position);

                            }
                        })
                .setNegativeButton(LocaleUtilsKt.getLocalizedString(mContext, R.string.eq_cancel).toUpperCase(),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                // User cancelled the dialog
                            }
                        }).show();
    }
}
