/*
 * Collects per-unit labour values for up to four wiring labour types of a project and turns them
 * into a labour total for the commercial proposal screen. The project's labour-amount map, read
 * from the database, decides which input rows stay visible, and the saved projects.wd_labour_disc
 * string refills those rows on resume. Each input's text watcher normalises the text, sets the
 * currency icon and reruns checkValidation. That check decides whether the proceed button is
 * enabled, and it also fills labourAmount and the four parsed values. The click handler relies on
 * this: it validates first, then sums the total, saves labourAmount and opens
 * CommercialProposalActivity.
 */
package com.valvador.emq.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dynatrace.android.callback.Callback;
import com.welvibex.uicomponent.SchneiderEditText;
import com.valvador.emq.R;
import com.valvador.emq.activity.BaseActivity;
import com.valvador.emq.database.EmqDBHelper;
import com.valvador.emq.fragment.commercial.CommercialProposalActivity;
import com.valvador.emq.utils.CommonUtil;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class WiringDeviceLabourSettingFragment extends BaseFragment implements
        View.OnClickListener {


    public static final int INT_ONE = 1;

    /**
     * Constant names match the database's labour type keys once underscores become spaces, for
     * example LIGHT_CIRCUITS and "LIGHT CIRCUITS". initView and calculateTotal convert between the
     * two forms in opposite directions.
     */
    public enum labourType {
        LIGHT_CIRCUITS,
        SOCKET_CIRCUITS,
        DATA_SOCKETS,
        TV_SOCKETS
    }

    /**
     * Written into the stored string for an empty field. On restore it turns back into an empty
     * field, and in calculation it counts as ZERO.
     */
    public static final String N_A = "NA";
    public static final String ZERO = "0";
    public static final String LABOUR_TOTAL = "LABOUR_TOTAL";
    private static final String LEVEL_TWO_GANG_ONE_TOTAL = "LEVEL_TWO_GANG_ONE_TOTAL";
    private static final String LEVEL_TWO_GANG_TWO_TOTAL = "LEVEL_TWO_GANG_TWO_TOTAL";
    /**
     * Only indexes 1 and 2 are read, in navigateToCommercialProposal, so the 2-gang and 3-gang
     * prices are the ones sent on.
     */
    private static final String[] LEVEL_TWO_GANGS_NAME = { "1-gang", "2-gang", "3-gang" };

    private Context mContext;
    private CommonUtil mCommonUtils;
    private RelativeLayout mLayLightCircuit, mLaySocketCircuit, mLayDataSockets,
            mLayTVSockets;
    private TextView mHeaderTitle;
    private SchneiderEditText mEdtLightCircuit, mEdtSocketCircuit,
            mEdtDataSockets, mEdtTVSockets;
    private EmqDBHelper mDBHelper;
    private transient String mCurrentProjectId;
    private transient double mLightCircuit, mSocketCircuit, mDataCircuit,
            mTVCircuit;
    /**
     * Maps a labour type key written with spaces to its amount. Its keys decide row visibility,
     * and its values are multiplied in calculateTotal.
     */
    private Map<String, Integer> mHashAmount;
    /**
     * labourAmount is the colon-joined four-part string that checkValidation builds and
     * updateValues saves.
     */
    private String mPrefCountry, labourAmount;
    private Button mProjectSchneiderButton;

    public WiringDeviceLabourSettingFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.wiringdevice_layout,
                container, false);
        setHasOptionsMenu(true);
        init(rootView);
        return rootView;
    }

    private void init(View rootview) {

        mCommonUtils = CommonUtil.getInstance();
        mContext = getBaseActivity();
        mPrefCountry = CommonUtil.getInstance().getCountry(mContext);
        if (getArguments() != null)
            mCurrentProjectId = getArguments().getString(
                    "project_id");
        // setTitle runs before setTypeface so that mHeaderTitle has been looked up when its
        // typeface is set.
        setTitle();
        mDBHelper = EmqDBHelper
                .EmqDBHelperGetInstance(mContext);
        // Loaded before initView, because initView hides the rows whose type is absent from this
        // map.
        mHashAmount = mDBHelper
                .getWiringDevicesLabourAmount(mCurrentProjectId);
        initView(rootview);
        setTypeface();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreateView, so row visibility is already decided for the restore. Each
        // setText it triggers reruns the watcher and validation.
        getDiscountAmountAvailable();
    }

    private void getDiscountAmountAvailable() {

        String discountAmount = mDBHelper.getValueFromDB(
                "wd_labour_disc", "projects",
                "project_id", mCurrentProjectId, null, null);
        // An empty or "0" value means nothing was saved, so the fields keep their current text.
        if (!discountAmount.isEmpty() && !discountAmount.equals("0")) {


            // The -1 limit keeps trailing empty parts, and four parts are read. For example,
            // "5:NA:2.5:NA" with all rows visible gives "5", "", "2.5" and "". A hidden row or an
            // NA part always gives an empty field.
            String[] amount = discountAmount.split(":", -1);
            String strLightCircuit = (mLayLightCircuit.getVisibility() == View.VISIBLE && !amount[0].equals(N_A)) ? amount[0] : "";
            String strSocketCircuit = (mLaySocketCircuit.getVisibility() == View.VISIBLE && !amount[1].equals(N_A)) ? amount[1] : "";
            String strDataSocket = (mLayDataSockets.getVisibility() == View.VISIBLE && !amount[2].equals(N_A)) ? amount[2] : "";
            String strTvSockets = (mLayTVSockets.getVisibility() == View.VISIBLE && !amount[3].equals(N_A)) ? amount[3] : "";

            updateEditTextValue(strLightCircuit, strSocketCircuit, strDataSocket, strTvSockets);
        }
    }
    private void updateEditTextValue(String amount1, String amount2, String amount3, String amount4) {
        mEdtLightCircuit.setText(amount1);
        mEdtSocketCircuit.setText(amount2);
        mEdtDataSockets.setText(amount3);
        mEdtTVSockets.setText(amount4);
    }

    private void updateValues() {
        Map<String, Object> values = new ConcurrentHashMap<>();
        // ConcurrentHashMap rejects null values, so labourAmount must already be set by a passing
        // checkValidation before this runs, as onClick ensures.
        values.put("wd_labour_disc", labourAmount);
        mDBHelper.updateValues(values, "projects",
                "project_id", mCurrentProjectId,
                mCurrentProjectId);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mProjectSchneiderButton.setOnClickListener(this);
    }

    private void initView(View mRootView) {

        mLayLightCircuit = (RelativeLayout) mRootView
                .findViewById(R.id.layLightCircuits);
        mLaySocketCircuit = (RelativeLayout) mRootView
                .findViewById(R.id.laySocketCircuits);
        mLayDataSockets = (RelativeLayout) mRootView
                .findViewById(R.id.layDataSockets);
        mLayTVSockets = (RelativeLayout) mRootView
                .findViewById(R.id.layTVSockets);
        mProjectSchneiderButton = (Button) mRootView
                .findViewById(R.id.projectoverview);
        mProjectSchneiderButton.setAllCaps(true);

        // A type missing from the map hides its row. Validation then ignores that row, and its
        // stored part becomes NA.
        if (!mHashAmount.containsKey(labourType.LIGHT_CIRCUITS.toString()
                .replace('_', ' ')))
            mLayLightCircuit.setVisibility(View.GONE);
        if (!mHashAmount.containsKey(labourType.SOCKET_CIRCUITS.toString()
                .replace('_', ' ')))
            mLaySocketCircuit.setVisibility(View.GONE);
        if (!mHashAmount.containsKey(labourType.DATA_SOCKETS.toString()
                .replace('_', ' ')))
            mLayDataSockets.setVisibility(View.GONE);
        if (!mHashAmount.containsKey(labourType.TV_SOCKETS.toString()
                .replace('_', ' ')))
            mLayTVSockets.setVisibility(View.GONE);

        mEdtLightCircuit = (SchneiderEditText) mRootView
                .findViewById(R.id.edtLightCircuitsAmount);

        mEdtSocketCircuit = (SchneiderEditText) mRootView
                .findViewById(R.id.edtSocketCircuitsAmount);
        mEdtDataSockets = (SchneiderEditText) mRootView
                .findViewById(R.id.edtDataSocketsAmount);
        mEdtTVSockets = (SchneiderEditText) mRootView
                .findViewById(R.id.edtTVSocketsAmount);

        //set validation here.
        mEdtLightCircuit.addTextChangedListener(new CustomTextWatcher(mEdtLightCircuit));

        mEdtSocketCircuit.addTextChangedListener(new CustomTextWatcher(mEdtSocketCircuit));

        mEdtDataSockets.addTextChangedListener(new CustomTextWatcher(mEdtDataSockets));

        mEdtTVSockets.addTextChangedListener(new CustomTextWatcher(mEdtTVSockets));
    }


    private class CustomTextWatcher implements TextWatcher {
        private EditText editField;

        public CustomTextWatcher(EditText editText) {
            this.editField = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int end, int count) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable string) {

            // Drops one leading zero: "05" becomes "5". setText re-enters this method, so "007"
            // goes to "07" and then "7". A lone "0" stays, "0.5" stays, and ".5" becomes "0.5".
            if (editField.getText().toString().startsWith(".")) {
                editField.setText("0" + editField.getText().toString());
            } else if (editField.getText().toString().length() > 1 && editField.getText().toString().startsWith("0")
                    && !editField.getText().toString().startsWith("0.")) {
                editField.setText(editField.getText().toString().substring(1, editField.getText().toString().length()));
            }
            // setText above moves the cursor, so it is put back at the end of the text.
            editField.setSelection(editField.getText().toString().length());
            if (editField.getText().toString().isEmpty()) {
                // For ZA the rand icon, with 4dp padding, shows only while the field has text. For
                // other countries the icon is always cleared.
                if ("ZA".equals(mPrefCountry)) {
                    editField.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    editField.setCompoundDrawablePadding(0);
                }
            } else {
                if ("ZA".equals(mPrefCountry)) {
                    editField.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                    editField.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.drawable.rand), null, null, null);
                    int pixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, mContext.getResources().getDisplayMetrics());
                    editField.setCompoundDrawablePadding(pixels);

                } else {
                    editField.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    editField.setCompoundDrawablePadding(0);
                }

            }


            // The watcher can only disable the button here. Enabling happens inside
            // checkValidation when it passes.
            if (!checkValidation()) {
                mProjectSchneiderButton.setEnabled(false);
            }
        }
    }

    private boolean checkValidation() {
        String LightCicuit = mEdtLightCircuit.getText().toString();
        String SocketCicuit = mEdtSocketCircuit.getText().toString();
        String DataSockets = mEdtDataSockets.getText().toString();
        String TvSockets = mEdtTVSockets.getText().toString();

        boolean result = false;
        // Passes only when every visible row has text; hidden rows may be empty. On failure
        // nothing below runs: this method leaves the button unchanged, and labourAmount and the
        // parsed values keep their earlier contents.
        if (!((mLayLightCircuit.getVisibility() == View.VISIBLE) && (LightCicuit.isEmpty()))
                && !((mLaySocketCircuit.getVisibility() == View.VISIBLE) && (SocketCicuit.isEmpty()))
                && !((mLayDataSockets.getVisibility() == View.VISIBLE) && (DataSockets.isEmpty()))
                && !((mLayTVSockets.getVisibility() == View.VISIBLE) && (TvSockets.isEmpty()))) {

            if(LightCicuit.isEmpty())
                LightCicuit = N_A;
            if(SocketCicuit.isEmpty())
                SocketCicuit = N_A;
            if(DataSockets.isEmpty())
                DataSockets = N_A;
            if(TvSockets.isEmpty())
                TvSockets = N_A;


            // For example, light 5, socket hidden, data 2.5 and TV 0 give "5:NA:2.5:0".
            labourAmount = LightCicuit + ":" + SocketCicuit + ":" + DataSockets
                    + ":" + TvSockets;

            // Fields without a value count as zero.
            LightCicuit = (LightCicuit.equals(N_A)) ? ZERO : LightCicuit;
            SocketCicuit = (SocketCicuit.equals(N_A)) ? ZERO : SocketCicuit;
            DataSockets = (DataSockets.equals(N_A)) ? ZERO : DataSockets;
            TvSockets = (TvSockets.equals(N_A)) ? ZERO : TvSockets;


            // calculateTotal multiplies these parsed values, so the total always reflects the last
            // passing validation.
            mLightCircuit = Double.parseDouble(LightCicuit);
            mSocketCircuit = Double.parseDouble(SocketCicuit);
            mDataCircuit = Double.parseDouble(DataSockets);
            mTVCircuit = Double.parseDouble(TvSockets);
            // Any negative value fails and disables the button, while zero passes.
            result = !(mLightCircuit < 0 || mSocketCircuit < 0
                    || mDataCircuit < 0 || mTVCircuit < 0);
            mProjectSchneiderButton.setEnabled(result);
        }
        return result;
    }

    @Override
    public void onClick(View v) {
        Callback.onClick_enter(v);

         try {
            if (v.getId() == R.id.projectoverview) {
                // Validation runs first because it fills labourAmount and the four values that
                // calculateTotal and updateValues read.
                if (checkValidation()) {

                    mCommonUtils.setRetailers(getBaseActivity(), false);
                    double labourTotal = calculateTotal();
                    updateValues();
                    navigateToCommercialProposal(labourTotal);
                }
            }
        } finally {
            Callback.onClick_exit();
        }
    }

    private void navigateToCommercialProposal(double labourTotal) {
        Bundle bundle = new Bundle();
        bundle.putString("project_id", mCurrentProjectId);
        bundle.putDouble(LABOUR_TOTAL, labourTotal);
        Map<String, Double> levelGangPrice = mDBHelper.getLevelTwoGangPrice(mCurrentProjectId);
        // When the map has any entries, both the "2-gang" and "3-gang" keys must be present,
        // because putDouble unboxes each value.
        if (!levelGangPrice.isEmpty()) {
            bundle.putDouble(LEVEL_TWO_GANG_ONE_TOTAL, levelGangPrice.get(LEVEL_TWO_GANGS_NAME[INT_ONE]));

            bundle.putDouble(LEVEL_TWO_GANG_TWO_TOTAL, levelGangPrice.get(LEVEL_TWO_GANGS_NAME[2]));
        }
        Intent intentCommercialProposal = new Intent(getBaseActivity(),
                CommercialProposalActivity.class);
        intentCommercialProposal.putExtras(bundle);
        // Started from the fragment with request code 100, so the result is delivered back to this
        // fragment.
        this.startActivityForResult(intentCommercialProposal, 100);

    }

    protected BaseActivity getBaseActivity() {
        return ((BaseActivity) getActivity());
    }

    /**
     * method to calculate the labour total: each labour type's amount
     * multiplied by the value entered for it
     */
    private double calculateTotal() {

        // For example, amounts LIGHT CIRCUITS 3 and TV SOCKETS 2 with entered values 5 and 1.5
        // give 3*5 + 2*1.5 = 18. Types absent from the map add nothing.
        double total = 0;

        for (String labourType : mHashAmount.keySet()) {

            // Keys go back to enum names by turning spaces into underscores. valueOf throws
            // IllegalArgumentException for a key that matches none of the four names.
            switch (WiringDeviceLabourSettingFragment.labourType.valueOf(labourType.replace(" ", "_"))) {

                case LIGHT_CIRCUITS:

                    total += mHashAmount.get(labourType) * mLightCircuit;
                    break;


                case SOCKET_CIRCUITS:

                    total += mHashAmount.get(labourType) * mSocketCircuit;
                    break;

                case DATA_SOCKETS:

                    total += mHashAmount.get(labourType) * mDataCircuit;
                    break;

                case TV_SOCKETS:

                    total += mHashAmount.get(labourType) * mTVCircuit;
                    break;


                default:
                    break;
            }
        }

        return total;

    }

    private void setTitle() {
        // Without a support action bar the title view is not looked up, and mHeaderTitle stays
        // unset.
        if (getBaseActivity().getSupportActionBar() != null) {
            mHeaderTitle = (TextView) getBaseActivity().getSupportActionBar().getCustomView().findViewById(R.id.header_text);
            mHeaderTitle
                    .setText(R.string.eq_wd_labour_setting);
            mHeaderTitle.setTextColor(Color.WHITE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Save-and-quit returns RESULT_OK carrying only the project id and does not write the
        // entered values itself. Cancel finishes without setting a result.
        if (R.id.menu_save_quit == item.getItemId()) {
            Intent intent = new Intent();
            intent.putExtra("project_id", mCurrentProjectId);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
            return true;
        } else if (R.id.menu_cancel == item.getItemId()) {
            getActivity().finish();
            return true;
        }
        return false;
    }


    private void setTypeface() {
        mCommonUtils.setTypefaceView(mHeaderTitle, mContext);
        mCommonUtils.setTypefaceView(mEdtLightCircuit, mContext);
        mCommonUtils.setTypefaceView(mEdtSocketCircuit, mContext);
        mCommonUtils.setTypefaceView(mEdtDataSockets, mContext);
        mCommonUtils.setTypefaceView(mEdtTVSockets, mContext);
    }

}
