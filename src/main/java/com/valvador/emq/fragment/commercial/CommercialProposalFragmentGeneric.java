/*
 * Shows the commercial proposal screen of a quote: a top bar with the project name and total
 * price, and an expandable list of priced groups filled by CommercialPropExpandListAdapterGeneric.
 * Set-up runs in a fixed order: onCreateView reads country, language and project id, then
 * onActivityCreated wires the top views, resolves the project from the intent extras, and starts
 * the ShowProgress task. That task gathers prices, rooms, materials and question answers off the
 * UI thread into shared fields, then builds the adapter and shows warning dialogs. Saving reports
 * the quote to the registered listeners, deletes the project from the local database and finishes
 * the activity; cancelling does the same without the quote result.
 */
package com.valvador.emq.fragment.commercial;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.welvibex.materialui.widget.SETextView;
import com.valvador.emq.R;
import com.valvador.emq.activity.BaseActivity;
import com.valvador.emq.activity.overview.OverviewChildDataItem;
import com.valvador.emq.adapter.CommercialPropExpandListAdapterGeneric;
import com.valvador.emq.database.EmqDBHelper;
import com.valvador.emq.dialogs.EditRoomTypeDialog;
import com.valvador.emq.fragment.BaseFragment;
import com.valvador.emq.fragment.questionaire.QuestionaireScreenFactory;
import com.valvador.emq.fragment.roomlisting.NoteFragment;
import com.valvador.emq.interfaces.DialogQuantityListner;
import com.valvador.emq.interfaces.IResetQuote;
import com.valvador.emq.interfaces.ISetText;
import com.valvador.emq.launcher.EQManager;
import com.valvador.emq.models.Country;
import com.valvador.emq.models.DefaultAnswersList;
import com.valvador.emq.models.DistributionBoardBean;
import com.valvador.emq.models.Material;
import com.valvador.emq.models.ProjectList;
import com.valvador.emq.models.ProposalListDisplay;
import com.valvador.emq.models.RoomList;
import com.valvador.emq.models.quotemodel.Quote;
import com.valvador.emq.utils.CommonUtil;
import com.valvador.emq.utils.EQDataAvailabilityValidator;
import com.valvador.emq.utils.JsonUtil;
import com.valvador.emq.utils.LogUtil;
import com.valvador.networklib.ServiceResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Serves as click listener, text watcher, price-text sink (ISetText), reset callback (IResetQuote)
 * and adapter callback, so the adapter and the common cancel dialog both call back into this
 * fragment.
 */
public class CommercialProposalFragmentGeneric extends BaseFragment implements View.OnClickListener,
        TextWatcher, ISetText, IResetQuote, CommercialPropExpandListAdapterGeneric.CommercialAdapterCallback {

    private RelativeLayout mCommercialTopLayout;
    private ExpandableListView mExpandList;
    private TextView mTopProjectName;
    private TextView mTopTotalPrice;
    private TextView showHide;
    private Button addCustInfo;
    private BaseActivity mContext;
    protected String mProjectId;
    private ProjectList mProjectDetails;
    /**
     * Filled by ShowProgress and replaced when the other-materials screen returns a new ITEM_LIST;
     * saveQuote sums its prices.
     */
    private List<Material> mMaterialList;
    private String mProjectName;
    /**
     * Rooms sorted for the bill of materials; shared by the background load, the adapter model and
     * saveQuote.
     */
    private List<RoomList> wdRoomList;
    protected EmqDBHelper dbHelper;
    private Country mCountry;
    private String mPrefCountry;
    private String mPrefLanguage;
    private CommonUtil mCommonUtils;
    /**
     * Stays "" until getBundleData sets it from the LABOUR_TOTAL extra or from labTotal.
     */
    private String labourTotal = "";
    private String mDBTotalPrice;
    private String mWDTotalPrice;
    private CommercialPropExpandListAdapterGeneric mExpAdapter;
    /**
     * Question code to answer id map built from the project configuration; stays null when the
     * project has no configuration.
     */
    private LinkedHashMap<String, String> quesAnsMappingString;
    /**
     * Scratch value for the two "never show again" preference flags read after loading.
     */
    private int warning;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.commercial_proposal_layout, container, false);
        setHasOptionsMenu(true);
        // Held as a BaseActivity so later steps can reach its intent, views and action bar.
        mContext = (BaseActivity) getActivity();
        mPrefCountry = CommonUtil.getInstance().getCountry(mContext);
        mPrefLanguage = CommonUtil.getInstance().getLanguage(mContext);
        mCommonUtils = CommonUtil.getInstance();
        dbHelper = EmqDBHelper.EmqDBHelperGetInstance(mContext);
        // mCountry drives currency visibility and position; initSetUp and onActivityCreated read
        // it, so it must be loaded before either runs.
        mCountry = dbHelper.getCountry(mPrefCountry, mPrefLanguage);

        // First guess at the project id; getBundleData may replace it from the extras and finally
        // resets it from the loaded project.
        mProjectId = mContext.getIntent().getStringExtra("project_id");
        initLayout();
        if (EQManager.getEqAnalyticsListener() != null) {
            EQManager.getEqAnalyticsListener().onSetScreen("Quote Overview");
        }
        return view;
    }

    // / <summary>
    // / This function hadles the initial layout set up.
    // / </summary>


    /**
     * Methode initialise Layout.
     */
    private void initLayout() {

        // The custom action bar view is assumed to hold header_text and add_action_layout; the
        // title is replaced and the add action hidden on this screen.
        if (getBaseActivity().getSupportActionBar() != null) {

            View mCustomView = getBaseActivity().getSupportActionBar().getCustomView();

            SETextView mQuoteNameTxt = mCustomView.findViewById(R.id.header_text);
            mQuoteNameTxt.setText(R.string.eq_commercial_proposal_title);
            mQuoteNameTxt.setCompoundDrawablePadding(10);
            mQuoteNameTxt.setTextColor(android.graphics.Color.WHITE);

            RelativeLayout add = mCustomView.findViewById(R.id.add_action_layout);
            add.setVisibility(View.GONE);
        }
        setHasOptionsMenu(true);
    }

    /**
     * Methode used to return current BaseActivity.
     */
    protected BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Order matters: initSetUp finds the top views and labour total that getBundleData then
        // fills, and ShowProgress needs mProjectDetails from getBundleData.
        super.onActivityCreated(savedInstanceState);
        initSetUp();
        getBundleData();
        mExpandList = mContext.findViewById(R.id.exp_list);

        // Collapsing, expanding or touching the list hides the soft keyboard so it does not stay
        // open over rows the user left.
        mExpandList.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
                CommonUtil.getInstance().hideKeyboard(mContext);

            }
        });

        mExpandList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

            @Override
            public void onGroupExpand(int groupPosition) {
                CommonUtil.getInstance().hideKeyboard(mContext);

            }
        });

        mExpandList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                CommonUtil.getInstance().hideKeyboard(mContext);
                // Returning false leaves the touch unconsumed, so the list still scrolls and
                // handles clicks.
                return false;
            }
        });
        // The currency icon name is the country's currency name plus "_blue"; getIdentifier
        // returns 0 when no such drawable exists.
        if ("yes".equals(mCountry.getIsCurrencyVisible())) {
            int resourceId = mContext.getResources().getIdentifier(
                    mCountry.getCurrencyName() + "_blue", "drawable",
                    mContext.getPackageName());

            CommonUtil.getInstance().showCurrencyMessage(mContext, mTopTotalPrice,
                    mCountry.getIsCurrencyLeft(), resourceId);
        }

        // Runs on the thread pool executor so this load does not wait behind other AsyncTasks on
        // the default serial executor.
        new ShowProgress(mContext, mExpandList).executeOnExecutor(
                AsyncTask.THREAD_POOL_EXECUTOR, null);

    }

    /**
     * Information dialog about trade prices with a "never show again" option; onPostExecute shows
     * it only for GB while QUESTION_TRADE_WARNING is still 0.
     */
    public void ShowTradePriceDialog() {

        EditRoomTypeDialog dialog = new EditRoomTypeDialog(
                new RenameRoomDialogListener(), mContext, 6, 0,
                37, "");

        dialog.setTitleText(getLocalizedString(R.string.eq_information));
        dialog.setTextType3(getLocalizedString(R.string.eq_information_trade_price));

        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(android.graphics.Color.TRANSPARENT));

        }

        // Not cancelable, so the user must answer through the dialog buttons that reach
        // RenameRoomDialogListener.
        dialog.setCancelable(false);
        dialog.setSkipText(getLocalizedString(R.string.eq_Never_show_this_message_again));
        dialog.show();
    }

    /**
     * Warns when the incomer rating chosen in the questionnaire is low compared with the board's
     * total current; needs the country flag "yes", a call not marked with the FROM extra, and an
     * IR answer.
     */
    private void showDialogBoard(String incomerRatingPopup, boolean isIncomerDialog, LinkedHashMap<String, String> quesAnsMappingString, double totalCurrent) {
        if (incomerRatingPopup.equals("yes") && isIncomerDialog
                && quesAnsMappingString != null && quesAnsMappingString.containsKey("IR")) {
            // Looks up the English answer text for the IR answer id in the country's answer table.
            String answerValue = dbHelper.getValueFromDB("answer_valueEN", "answer_value_master_v2", "country", mPrefCountry, "answer_value_id", quesAnsMappingString.get("IR"));
            // Drops the last two characters of the answer text and parses the rest as a number.
            // Example: a rating of 50 against a total current of 300 gives a limit of 60, and
            // since 50 < 60 the warning is shown.
            String rating = answerValue.substring(0, answerValue.length() - 2);
            if (quesAnsMappingString.containsKey("IR") && Double.parseDouble(rating) < (totalCurrent * 0.2)) {
                EditRoomTypeDialog dialog = new EditRoomTypeDialog(
                        new RenameRoomDialogListener(), mContext, 3, 0,
                        16, "");

                dialog.setTitleText(getLocalizedString(R.string.eq_warning));
                dialog.setTextType3(getLocalizedString(R.string.eq_incomer_rating_warning));

                if (dialog.getWindow() != null) {
                    dialog.getWindow().setGravity(Gravity.CENTER);
                }
                dialog.setOKText(getLocalizedString(R.string.eq_yes));
                dialog.setCancelText(getLocalizedString(R.string.eq_no));
                dialog.getWindow().setBackgroundDrawable(
                        new ColorDrawable(android.graphics.Color.TRANSPARENT));
                dialog.setCancelable(false);
                dialog.show();

            }
        }
    }

    /**
     * Warning about restricted wiring devices with a "never show again" option;
     * RenameRoomDialogListener stores EMQ_RESTRICTED_WD_WARNING when setQuant gets 1.
     */
    public void showDonotShowMeDialog() {

        EditRoomTypeDialog dialog = new EditRoomTypeDialog(
                new RenameRoomDialogListener(), mContext, 6, 0,
                9, "");

        dialog.setTitleText(getLocalizedString(R.string.eq_warning));
        dialog.setTextType3(getLocalizedString(R.string.eq_warning_commercial_proposal));

        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(android.graphics.Color.TRANSPARENT));

        }
        dialog.setCancelable(false);
        dialog.setSkipText(getLocalizedString(R.string.eq_Never_show_this_message_again));
        dialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Save and quit takes the same path as the add-customer-info button.
        if (item.getItemId() == R.id.menu_save_quit) {

            saveQuote();
            return true;
        } else if (item.getItemId() == R.id.menu_cancel) {
            // Passing this fragment lets the confirmation dialog call back quoteResetDone, which
            // deletes the project and finishes.
            CommonUtil.getInstance().showDialog(
                    getLocalizedString(R.string.eq_quote_cancel_warning), mContext, this);
            return true;
        } else if (item.getItemId() == R.id.menu_note) {
            Bundle bundle = new Bundle();
            bundle.putString("project_id", mProjectId);
            Fragment fragment = new NoteFragment();
            fragment.setArguments(bundle);
            FragmentTransaction transaction = getBaseActivity().getSupportFragmentManager()
                    .beginTransaction();
            transaction.replace(R.id.commercial_main_layout, fragment);
            transaction.addToBackStack("NoteFragment");
            transaction.commit();
        }

        // Every item, handled or not, is reported as consumed.
        return true;
    }

    // / <summary>
    // / Loads the proposal data in the background while showing a loader.
    // / </summary>

    private class ShowProgress extends AsyncTask<Void, Void, Integer> {

        private Dialog mProgressDialog;
        private TextView dialogText;
        private ProgressBar pBarSpinner;
        /**
         * Copied from the distribution board model and passed to the adapter; stays 0 when the
         * project has no DB group.
         */
        private int mCrc;
        /**
         * Total current of the distribution board, compared by showDialogBoard against the incomer
         * rating; 0 when there is no DB group.
         */
        private double totalCurrent;
        private final ExpandableListView mExpandList;
        private List<ProposalListDisplay> proposalDisplay;
        private boolean isDistributionBoard;
        private boolean isWiringDevice;
        private String mGroupLabour = "";
        private DistributionBoardPriceModel distBoardModel;
        private final BaseActivity mBaseActivity;
        /**
         * Misc cable rows passed to the adapter model.
         */
        private String[] miscCablesData;
        private ArrayList<DistributionBoardBean> overviewList;
        /**
         * Value of the is_multiple column for the labour group; "FALSE" means one labour value per
         * project.
         */
        private String isMultipleLabour;
        private List<DefaultAnswersList> defaultAnsList;
        private String rangeForAllRooms;
        private boolean isRangeVisible;
        private String incomerRatingPopup;
        private String restrictedPopup;
        String labourDBDiscount;

        ShowProgress(BaseActivity context, ExpandableListView expandList) {
            this.mBaseActivity = context;
            this.mExpandList = expandList;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Only builds a new dialog when none is on screen, so repeated starts do not stack
            // spinners.
            if (mProgressDialog == null || !mProgressDialog.isShowing()) {
                mProgressDialog = new Dialog(mBaseActivity, R.style.EQDialog_Custom);
                mProgressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                if (mProgressDialog.getWindow() != null) {
                    // A fully transparent background so only the custom_dialog layout is visible.
                    mProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                }
                mProgressDialog.setContentView(R.layout.custom_dialog);
                mProgressDialog.setCancelable(false);
                mProgressDialog.setTitle("");
                mProgressDialog.show();
                pBarSpinner = mProgressDialog
                        .findViewById(R.id.progressBar2);

                // Tints the indeterminate spinner with the brand blue by multiplying its drawable
                // colour.
                pBarSpinner.getIndeterminateDrawable().setColorFilter(
                        mBaseActivity.getResources().getColor(R.color.eq_msa_blue), PorterDuff.Mode.MULTIPLY);
                dialogText = (TextView) mProgressDialog.findViewById(R.id.text);
                dialogText.setText(getLocalizedString(R.string.eq_please_wait));

            }
        }

        @Override
        protected Integer doInBackground(Void... voids) {

            String boardTotal = "";

            // Which groups appear depends on the project type, so mProjectDetails must already be
            // set by getBundleData.
            proposalDisplay = dbHelper.getProposalDisplayItems(mProjectDetails.getProjectType());
            labourDBDiscount = dbHelper.getValueFromDB("db_labour_disc", "projects", "project_id", mProjectId, null, null);

            mMaterialList = dbHelper.getMaterialsList(mProjectId);

            miscCablesData = CommercialUtils.getInstance()
                    .getMiscCableData(
                            mContext,
                            dbHelper);
            incomerRatingPopup = dbHelper.getValueFromDB("incomer_rating_popup", "countries", "country_code", mPrefCountry, "language", mPrefLanguage);
            isRangeVisible = CommercialUtils.getInstance().checkRangeVisibility(dbHelper,mProjectDetails);

            // Sets each flag when any display group id matches DB or WD, ignoring case; both stay
            // false when the list is empty.
            for (int i = 0; i < proposalDisplay.size(); i++) {
                if (proposalDisplay.get(i).getGroupItemId()
                        .equalsIgnoreCase("DB"))
                    isDistributionBoard = true;
                if (proposalDisplay.get(i).getGroupItemId()
                        .equalsIgnoreCase("WD"))
                    isWiringDevice = true;
            }

            isMultipleLabour = dbHelper.getValueFromDB("is_multiple", "proposal", "group_item", "LB", "country", mPrefCountry);

            // The single labour value is read from the project's params only when labour is not
            // per item; a missing row becomes "".
            if ("FALSE".equals(isMultipleLabour)) {

                mGroupLabour = dbHelper.getValueFromDB("param_value", "project_params", "param_type", "LB", "project_id", mProjectDetails.getProjectId());
                if (mGroupLabour == null) {
                    mGroupLabour = "";

                }
            }

            // Builds the question-answer map only for a non-empty configuration; otherwise the
            // field keeps its earlier value.
            if (mProjectDetails.getProjectConfiguration() != null && mProjectDetails.getProjectConfiguration().length() > 0) {

                quesAnsMappingString = CommercialUtils.getInstance().getQuesAnsMappingstring(mProjectDetails);

            }

            wdRoomList = CommercialUtils.getInstance()
                    .getSortedRoomListForBom(mBaseActivity, mProjectId,
                            quesAnsMappingString, true);

            // Board prices are computed only when a DB group exists, so boardTotal stays "" and
            // mDBTotalPrice becomes "" for projects without one.
            if (isDistributionBoard) {
                distBoardModel = CommercialUtils.getInstance()
                        .getDistributionBoardPriceData(
                                mContext,
                                mProjectId,
                                mProjectDetails,
                                quesAnsMappingString,
                                wdRoomList);

                boardTotal = CommonUtil.numberFormat(distBoardModel.getBoardTotal());
                totalCurrent = distBoardModel.getTotalCurrent();
                mCrc = distBoardModel.getCrc();
                overviewList = distBoardModel.getDistributionBoardOverviewList();
            }

            mDBTotalPrice = boardTotal;

            // The wiring device total is formatted the same way as the board total; the
            // isWiringDevice flag is passed on to the price calculation.
            mWDTotalPrice = CommonUtil
                    .numberFormat(CommercialUtils
                            .getInstance()
                            .getWiringDevicesPriceData(
                                    wdRoomList,
                                    isWiringDevice));
            defaultAnsList = dbHelper.getAnswers();

            // The range shared by all rooms is computed from the sorted rooms and saved through
            // CommonUtil for other screens.
            rangeForAllRooms = CommercialUtils.getInstance().calculateRangeForGroup(wdRoomList);
            CommonUtil
                    .getInstance().setRangeGroup(mContext, rangeForAllRooms);

            restrictedPopup = dbHelper.getValueFromDB("restricted_wd_warning", "countries", "country_code", mPrefCountry, null, null);

            // The result value is constant and not read by onPostExecute.
            return 1;
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);

            // Collects everything loaded in the background into one model so the adapter gets it
            // in a single constructor call.
            CommercialAdapterModel adapterModel = new CommercialAdapterModel();
            adapterModel.setUiDisplayList((ArrayList<ProposalListDisplay>) proposalDisplay);
            adapterModel.setProjectId(mProjectId);
            adapterModel.setLabourTotalPrice(labourTotal);
            adapterModel.setMaterialList(mMaterialList);
            adapterModel.setMiscCablesData(miscCablesData);
            adapterModel.setIsMultipleLabour(isMultipleLabour);
            adapterModel.setmGroupLabour(mGroupLabour);
            adapterModel.setWdRoomList(wdRoomList);
            adapterModel.setmDBTotalPrice(mDBTotalPrice);
            adapterModel.setmWDTotalPrice(mWDTotalPrice);
            adapterModel.setDefaultAnsList((ArrayList<DefaultAnswersList>) defaultAnsList);
            adapterModel.setRangeVisible(isRangeVisible);
            adapterModel.setDistributionBoardOverviewList(overviewList);
            adapterModel.setmCrc(mCrc);
            adapterModel.setRangeForAllRooms(rangeForAllRooms);
            adapterModel.setCountry(mCountry);
            // This fragment is passed three times because it implements the several callback
            // interfaces the adapter needs.
            mExpAdapter = new CommercialPropExpandListAdapterGeneric(
                    CommercialProposalFragmentGeneric.this, CommercialProposalFragmentGeneric.this,
                    mProjectDetails, mExpandList, CommercialProposalFragmentGeneric.this, adapterModel);
            mExpandList.setAdapter(mExpAdapter);
            // The top bar was hidden by initSetUp and is revealed only once the list has data.
            mCommercialTopLayout.setVisibility(View.VISIBLE);

            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
                mProgressDialog = null;
            }
            // Up to three dialogs can follow in turn: incomer rating, restricted wiring devices,
            // then the GB trade price note.
            showDialogBoard(incomerRatingPopup, isShowIncomerRatingDialog, quesAnsMappingString, totalCurrent);

            SharedPreferences mPrefs = mContext.getSharedPreferences("emq_shared_pref", Context.MODE_PRIVATE);

            // A stored 1 means the user chose not to see the restricted warning again; the default
            // 0 shows it when the country flag is "yes".
            warning = mPrefs.getInt("EMQ_RESTRICTED_WD_WARNING", 0);

            if (warning == 0 && restrictedPopup.equals("yes")) {
                showDonotShowMeDialog();

            }
            warning = mPrefs.getInt("QUESTION_TRADE_WARNING", 0);

            if ("GB".equalsIgnoreCase(mPrefCountry) && warning == 0) {
                ShowTradePriceDialog();
            }
        }
    }
    /**
     * True unless the intent extras carry a FROM key; set by getBundleData before the load starts.
     */
    private boolean isShowIncomerRatingDialog;

    // / <summary>
    // / Initialises the top layout views and their listeners.
    // / </summary>
    private void initSetUp() {

        mCommercialTopLayout = (RelativeLayout) mContext.findViewById(R.id.commercial_topLayout);
        mCommercialTopLayout.setVisibility(View.INVISIBLE);

        mTopProjectName = (TextView) mContext.findViewById(R.id.toplayout_projectName);
        mTopTotalPrice = (TextView) mContext.findViewById(R.id.toplayout_totalprice);
        showHide = (TextView) mContext.findViewById(R.id.toplayout_showHide);
        addCustInfo = mContext.findViewById(R.id.addcustinfo);
        addCustInfo.setAllCaps(true);
        addCustInfo.setOnClickListener(this);
        mCommonUtils.setTypefaceView(addCustInfo,
                mContext);

        showHide.setOnClickListener(this);

        CommonUtil.getInstance().setTypefaceViewBold(mTopProjectName,
                mContext);
        CommonUtil.getInstance().setTypefaceView(showHide, mContext);
        CommonUtil.getInstance().setTypefaceViewBold(mTopTotalPrice,
                mContext);
        mDBHelper = EmqDBHelper.EmqDBHelperGetInstance(mContext);

        // Countries that hide the currency also hide the total price and its show/hide toggle.
        if (!mCountry.getIsCurrencyVisible().equals("yes")) {

            mTopTotalPrice.setVisibility(View.GONE);
            showHide.setVisibility(View.GONE);
        }

        // For ZA the labour total is taken from CommercialUtils and used by getBundleData when the
        // intent has no LABOUR_TOTAL; for other countries labTotal keeps its default.
        if (mPrefCountry.equals("ZA")) {
            CommercialUtils dmpUtil = CommercialUtils.getInstance();
            labTotal = dmpUtil.getSouthAfricaLabourTotal(mProjectId, mDBHelper);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onStop() {
        super.onStop();

        // Flushes the adapter's misc entries whenever the screen stops, so edits are kept when the
        // user leaves.
        if (mExpAdapter != null)
            mExpAdapter.updateMiscData();

    }

    private Double labTotal;

    private transient EmqDBHelper mDBHelper;

    /**
     * Returns the string's length, or 0 for null or empty input.
     */
    private int checkLength(String string) {

        if (string != null && !string.isEmpty()) {

            return string.length();
        } else
            return 0;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.toplayout_showHide) {
            String show = getLocalizedString(R.string.eq_show);
            String hide = getLocalizedString(R.string.eq_hide);
            // Toggles by comparing the label with the localized "show" text: "show" reveals the
            // price and switches to "hide", any other label hides it again.
            if (show.equals(showHide.getText().toString())) {
                showHide.setText(hide);
                mTopTotalPrice.setVisibility(View.VISIBLE);
            } else {
                showHide.setText(show);

                mTopTotalPrice.setVisibility(View.INVISIBLE);
            }
        } else if (id == R.id.addcustinfo) {
            saveQuote();
        }

    }

    // / <summary>
    // / Saves the quote, reports it and finishes the activity.
    // / </summary>
    private void saveQuote() {
        // Result intent returned to the caller with the project id and name.
        Intent resultData = new Intent();
        resultData.putExtra("project_id", mProjectId);
        resultData.putExtra("project_name", mProjectName);
        // Flushes adapter edits first so the figures below include them.
        if (mExpAdapter != null)
            mExpAdapter.updateMiscData();

        // Only when a result listener is registered: recomputes the board prices, builds the
        // commercial references, turns the quote content into JSON and parses it back as a Quote
        // for the listener. This must run before deleteProject, since the content is read through
        // dbHelper.
        if (EQManager.getResultListener() != null) {
            JsonUtil jsonUtil = new JsonUtil();
            DistributionBoardPriceModel distributionBoardPriceData = CommercialUtils.getInstance()
                    .getDistributionBoardPriceData(this.mContext, this.mProjectId, this.mProjectDetails, this.quesAnsMappingString, this.wdRoomList);
            ArrayList<OverviewChildDataItem> commercialList = CommonUtil
                    .getCommercialReferencesForUK(getActivity(), this.wdRoomList, distributionBoardPriceData
                            .getDistributionBoardOverviewList());
            String content = jsonUtil.getQuoteContent(null, this.mProjectId, commercialList, this.mContext, dbHelper);
            ServiceResponse serviceResponse = new ServiceResponse(content);
            Quote data = (Quote) serviceResponse.getServiceResponse(Quote.class);
            EQManager.getResultListener().onSuccess(data, null);
        }
        // Sums the prices of all other materials; an empty list gives 0.
        double amMPrice = 0;
        for (Material am : mMaterialList) {
            amMPrice += am.getPrice();
        }

        Map<String, String> projProperties = new HashMap<>();
        projProperties.put("DBPrice", this.mDBTotalPrice);
        projProperties.put("WDPrice", this.mWDTotalPrice);
        projProperties.put("VDIPrice", "NA");
        projProperties.put("AMPrice", String.valueOf(amMPrice));
        projProperties.put("DBDisc", this.mProjectDetails.getDbDiscount());
        projProperties.put("WDDisc", this.mProjectDetails.getWdDiscount());
        projProperties.put("VDIDisc", "NA");
        projProperties.put("AMDisc", this.mProjectDetails.getAMDiscount());
        // The total is taken as shown in the top bar, so it carries its formatting.
        projProperties.put("Total_Price_With_Vat", String.valueOf(mTopTotalPrice.getText()));

        Gson gson = new GsonBuilder().setPrettyPrinting().create();

        // Any failure while forming the room list is only logged, so the save still deletes the
        // project and finishes.
        try {

            projProperties.put("Rooms_Count", "" + this.wdRoomList.size());
            List<Map<String, String>> listRooms = new ArrayList<>();
            for (RoomList room : this.wdRoomList) {
                Map<String, String> roomMap = new HashMap<>();
                roomMap.put("Range_Name", room.getFunctionRange());
                roomMap.put("Color", room.getFunctionColor());
                roomMap.put("Price", "" + room.getmWDPricePerRoom());
                roomMap.put("Name", room.getRoomDesc());
                listRooms.add(roomMap);
            }
            // The rooms are added as one pretty-printed JSON array under the key "l".
            projProperties.put("l", String.format("%s", gson.toJson(listRooms)));

        } catch (NullPointerException e) {
            LogUtil.d("Exception in forming rooms data", e);

        } catch (Exception e) {
            LogUtil.d("Exception in forming rooms data", e);
        }
        // The quote is removed from the local database once it is saved and reported.
        EmqDBHelper
                .EmqDBHelperGetInstance(getActivity())
                .deleteProject(mProjectId);

        if (EQManager.getEqAnalyticsListener() != null)
            EQManager.getEqAnalyticsListener().onTrackEvent(EQDataAvailabilityValidator.getQuoteType(), "Save", String.format("%s", gson.toJson(projProperties)), null);
        // -1 is Activity.RESULT_OK.
        mContext.setResult(-1, resultData);
        mContext.finish();
    }

    /**
     * Called when the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        // Clears the questionnaire-visible flag as the fragment goes away.
        mCommonUtils.setQuestionnaireVisible(mContext, false);
        super.onDestroy();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Called through ISetText with a new total; the top bar shows it number-formatted.
     */
    @Override
    public void setTextListener(String text) {
        mTopTotalPrice.setText(CommonUtil
                .numberFormat(text));

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 101 matches startOtherMaterials; only a RESULT_OK reply that carries
        // ITEM_LIST replaces the materials and updates the adapter.
        if (resultCode == -1 && requestCode == 101) {
            if (data.hasExtra("ITEM_LIST")) {
                mMaterialList = data
                        .getParcelableArrayListExtra("ITEM_LIST");
                mExpAdapter.setMaterialList((ArrayList<Material>) mMaterialList);
            }
        }
    }

    /**
     * Runs after the user confirms the cancel dialog: reports a Cancel event, deletes the project
     * and finishes with RESULT_OK.
     */
    @Override
    public void quoteResetDone() {
        if (EQManager.getEqAnalyticsListener() != null)
            EQManager.getEqAnalyticsListener().onTrackEvent(EQDataAvailabilityValidator.getQuoteType(), "Cancel", "", null);
        EmqDBHelper
                .EmqDBHelperGetInstance(getActivity())
                .deleteProject(mProjectId);
        mContext.setResult(BaseActivity.RESULT_OK);
        mContext.finish();
    }

    /**
     * Resolves mProjectDetails from the intent extras and fills the labour total and project name;
     * needs labTotal and mTopProjectName from initSetUp.
     */
    private void getBundleData() {
        try {
            Bundle bundle = mContext.getIntent().getExtras();
            isShowIncomerRatingDialog = !bundle.containsKey("FROM");

            // With empty extras the project is looked up by the id read in onCreateView; with
            // extras and no ACTION key the id comes from the project_id extra. When ACTION is
            // present the project is not loaded here.
            if (bundle.isEmpty()) {
                mProjectDetails = dbHelper
                        .getProjectListByName("project_id",
                                mProjectId).get(0);
            } else {
                if (!bundle.containsKey("ACTION")) {
                    mProjectId = bundle.getString("project_id");
                    mProjectDetails = dbHelper
                            .getProjectListByName(
                                    "project_id", mProjectId).get(0);
                }

            }
            // A LABOUR_TOTAL extra wins; otherwise the value computed in initSetUp is used as
            // text.
            if (bundle.containsKey("LABOUR_TOTAL")) {

                labourTotal = String.valueOf(bundle
                        .getDouble("LABOUR_TOTAL"));

            } else {
                labourTotal = String.valueOf(labTotal);
            }

        } catch (NullPointerException e) {
            LogUtil.e("ERROR", Log.getStackTraceString(e));
            mProjectDetails = dbHelper.getProjectList(
                    CommonUtil.getInstance()
                            .getUserID(mContext)).get(0);

        }
        // Both the id and the name are reset from the loaded project, so later steps use one
        // consistent source.
        mProjectId = mProjectDetails.getProjectId();
        mProjectName = mProjectDetails.getProjectName();
        // An empty name shows the localized default quotation name.
        if ("".equals(mProjectName)) {
            mTopProjectName.setText(getLocalizedString(R.string.eq_default_quotation_name));
        } else
            mTopProjectName.setText(mProjectName);
    }

    /**
     * Listener for the dialogs shown on this screen.
     */
    public class RenameRoomDialogListener implements DialogQuantityListner {
        /**
         * One listener is shared by the three dialogs on this screen: 1 stores
         * EMQ_RESTRICTED_WD_WARNING and 2 stores QUESTION_TRADE_WARNING, and both are read after
         * loading. commit writes synchronously so the flag is in place before the next check.
         */
        @Override
        public void setQuant(int quantity) {
            if (quantity == 1) {
                SharedPreferences mPrefs = mContext.getSharedPreferences("emq_shared_pref", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = mPrefs.edit();
                editor.putInt("EMQ_RESTRICTED_WD_WARNING", 1);
                editor.commit();
            }
            if (quantity == 2) {
                SharedPreferences mPrefs = mContext.getSharedPreferences("emq_shared_pref", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = mPrefs.edit();
                editor.putInt("QUESTION_TRADE_WARNING", 1);
                editor.commit();
            }
        }



        @Override
        public void onCloseButton() {

        }

        @Override
        public void modifyQuantity(int quantity) {

        }

        @Override
        public void UpdatePrice(String mRoomName, String mRoomPrice, String mRoomType) {

        }

        @Override
        public void setSpinerPreviousValue() {

        }

        /**
         * Prepares the questionnaire fragment with ACTION INCOMER_RATING and the project name,
         * sets the questionnaire-visible flag and finishes this activity.
         */
        @Override
        public void renameRoomAction(String actionType, String roomDesc) {
            QuestionaireScreenFactory factory = new QuestionaireScreenFactory();
            Fragment fragment = factory.getQuestionairFragment(
                    mContext);
            Bundle bundle = new Bundle();
            bundle.putString("ACTION", "INCOMER_RATING");
            bundle.putString("projName", mProjectName);
            fragment.setArguments(bundle);
            mCommonUtils.setQuestionnaireVisible(mContext,
                    true);
            mContext.finish();

        }

        @Override
        public void setRangeResult(int result) {

        }

        @Override
        public void addRoomWithDiffName(String name) {

        }

        @Override
        public void sendPdf() {

        }



        @Override
        public void exportCSV() {

        }

        @Override
        public void roomRangeChangeBOM(int position) {

        }
    }

    /**
     * Adapter callback that recomputes board prices for the given project and rooms, using this
     * fragment's project id and question-answer map.
     */
    @Override
    public DistributionBoardPriceModel getDistributionPrice(ProjectList mProjectDetail, List<RoomList> wdRoomList) {
        return CommercialFactory.getBom(mContext).getDistributionBoardPriceData(mContext, this.mProjectId, mProjectDetail, this.quesAnsMappingString, wdRoomList);
    }

    /**
     * Started from the activity with request code 101, so the result comes back through
     * onActivityResult.
     */
    @Override
    public void startOtherMaterials(Intent intent) {
        Objects.requireNonNull(getActivity()).startActivityForResult(intent,
                101);
    }
}
