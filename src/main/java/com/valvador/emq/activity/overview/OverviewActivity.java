/*
 * Builds and shows the commercial overview of one quote, then lets the user change discounts, open
 * detail screens, save the quote or preview it as a PDF. On start, a background task loads misc,
 * labour and material rows from the database, the material catalogue may be re-synced, and
 * GenerateDocumentJson builds the request JSON. When that JSON equals the request cached on disk,
 * the cached response is reused; otherwise it is posted to the service and the response is cached.
 * The parsed response sits in the shared OverViewUtil.overviewResponse, and calculatePrices
 * derives every displayed price from it and from the current discount fields. calculatePrices does
 * nothing until that response is set, and saving clears it.
 */
package com.valvador.emq.activity.overview;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.welvibex.materialui.widget.SEButton;
import com.valvador.emq.R;
import com.valvador.emq.activity.BaseActivity;
import com.valvador.emq.activity.overview.material.MaterialMasterDataSync;
import com.valvador.emq.activity.overview.model.OverviewResponse;
import com.valvador.emq.activity.overview.model.RoomDetailMeaJsonResponse;
import com.valvador.emq.database.EmqDBHelper;
import com.valvador.emq.databinding.OverviewActivityBinding;
import com.valvador.emq.interfaces.IQuoteDocument;
import com.valvador.emq.interfaces.IQuoteGenerate;
import com.valvador.emq.interfaces.IResetQuote;
import com.valvador.emq.interfaces.IUpdateOtherProducts;
import com.valvador.emq.launcher.EQManager;
import com.valvador.emq.launcher.WiserConfigManager;
import com.valvador.emq.models.Material;
import com.valvador.emq.models.MiscellaneousData;
import com.valvador.emq.models.quotemodel.ClientInfo;
import com.valvador.emq.models.quotemodel.Quote;
import com.valvador.emq.utils.AlertUtil;
import com.valvador.emq.utils.CommonUtil;
import com.valvador.emq.utils.EQDataAvailabilityValidator;
import com.valvador.emq.utils.GenerateDocumentJson;
import com.valvador.emq.utils.GenerateQuoteObject;
import com.valvador.emq.utils.InputFilterRange;
import com.valvador.emq.utils.ServiceHandlerUtil;
import com.valvador.emq.utils.SettingsUtil;
import com.valvador.emq.utils.Utils;
import com.valvador.networklib.IServiceResponseHandler;
import com.valvador.networklib.RequestObject;
import com.valvador.networklib.ServiceResponse;
import com.valvador.networklib.listener.IProgressListener;
import com.valvador.networklib.utils.LogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Receives results from several helpers through its interfaces: document JSON from
 * GenerateDocumentJson, network replies and PDF files from ServiceHandlerUtil, the saved quote
 * from GenerateQuoteObject, the end of a material sync, cancel confirmation and download progress.
 * Each callback updates the price fields and the data binding, or ends the screen.
 */
public class OverviewActivity extends BaseActivity implements IResetQuote, IServiceResponseHandler, View.OnClickListener, IProgressListener, IQuoteGenerate, IQuoteDocument, IUpdateOtherProducts {
    /**
     * Misc rows, category 3, edited by AddLabourActivity under request code 3.
     */
    private ArrayList<MiscellaneousData> mMiscData;
    /**
     * Labour rows, category 2, edited by AddLabourActivity under request code 2.
     */
    private ArrayList<MiscellaneousData> mMiscLabourData;
    /**
     * Added-material rows, rebuilt from the project's materials or returned by the other-material
     * screen under OTHER_MATERIAL.
     */
    private ArrayList<OtherMaterialParentDataItem> mMiscMaterialData;
    /**
     * Singleton helper, so overviewResponse on it is shared with any other screen that uses it.
     */
    private OverViewUtil mOverViewUtil;
    private EmqDBHelper mDBHelper;
    /**
     * Key for the project's database rows, the cached Request/Response file names and the network
     * tags.
     */
    public String mProjectId;
    private String mProjectName;

    /**
     * Price strings from OverViewUtil; they stay null until MaterialDBAsyncTask or an edit
     * screen's result fills them.
     */
    private String labourPrice, miscPrice, amPrice;
    private EditText swbEditText, vdiEditText, wdEditText, vatEditText;
    /**
     * Computed prices after discount and VAT, kept as strings so they can go straight into the
     * binding and the analytics map.
     */
    private String swbPrice, vdiPrice, wdPrice, vatPrice, totalWithoutVatPrice, totalPrice, vatPercentage;
    /**
     * Discounts are the raw percent text typed in the fields; mConfigId is only passed on to the
     * other-material screen.
     */
    private String swbDiscount, vdiDiscount, wdDiscount, mConfigId;


    /**
     * Closes the two small tags that getSpannableHint opens.
     */
    private static final String SMALL_SMALL = "</small></small>";

    /**
     * fileType tag for GenerateDocumentJson; onDocumentJsonGenerated matches it to send the JSON
     * as a PDF request.
     */
    private static final String PREVIEW_DOCUMENT = "Preview Document";

    private RelativeLayout rootLayout;
    private OverviewActivityBinding binding;
    /**
     * Request code for the other-material screen; labour and misc use the literal codes 2 and 3.
     */
    private final int OTHER_MATERIAL = 1;
    /**
     * Set in onCreate before init runs, because init passes it to the database helper.
     */
    private Context mContext;

    /**
     * Availability flags set by processOverview from the overview response; they drive binding
     * visibility and the extras passed to detail screens.
     */
    private boolean isCurrencyLeft;
    private boolean isVdiAvailable = false;
    private Boolean isCurrencyVisible = false;
    private Boolean isSwbAvailable = false;
    private Boolean isWdAvailable = false;
    /**
     * Filled by setDiscounts in the order vdi, swb, wd, VAT.
     */
    private String[] discounts;

    /**
     * fileType tag that makes onDocumentJsonGenerated run the cache check and the overview
     * request.
     */
    private static final String OVERVIEW_DATA = "Overview Data";
    private ServiceHandlerUtil serviceHandlerUtil;
    /**
     * Network tags used to interrupt a running call; each dismiss listener clears its own tag
     * after interrupting.
     */
    private String previewTag;
    private String overViewTag;
    /**
     * Holds the most recent JSON task, for overview or preview, so either dismiss listener can
     * cancel it while it is still running.
     */
    private AsyncTask<Void, Void, JSONObject> generateDocumentAsyncTask;

    @Override
    public void init() {
        // The three extras come from the launching screen; a missing extra leaves the field null.
        mProjectId = getIntent().getStringExtra("project_id");
        mProjectName = getIntent().getStringExtra("project_name");
        mConfigId = getIntent().getStringExtra("configId");
        mOverViewUtil = OverViewUtil.getInstance();
        mDBHelper = EmqDBHelper.EmqDBHelperGetInstance(mContext);
        serviceHandlerUtil = new ServiceHandlerUtil(this);
        // The analytics listener is optional, so every use of it is guarded by a null check.
        if (EQManager.getEqAnalyticsListener() != null)
            EQManager.getEqAnalyticsListener().onSetScreen("Quote Overview");

        // Runs last because it needs mDBHelper and serviceHandlerUtil set above.
        initializeOverview();

    }

    /**
     * Starts every load needed for the overview, or shows the retry alert when offline;
     * dataLostAlert's retry calls it again, which restarts all of these steps.
     */
    private void initializeOverview() {
        if (hasInternetConnection()) {
            // Uses execute, so the database load runs apart from the JSON task below; its
            // onPostExecute calls calculatePrices, which has no effect until the overview response
            // is set.
            new MaterialDBAsyncTask().execute();
            // Dismissing this dialog runs overviewProgressListener and closes the screen;
            // processOverview and onErrorReceived call removeDismissListener before dismissing it
            // themselves.
            showProgressDialog("", getLocalizedString(R.string.eq_get_quoteData), overviewProgressListener, true);

            Map<String, String> syncStatus = mDBHelper.getMaterialCategoryData("sync");

            // An empty map means no category was ever synced, and any value "0" means at least one
            // is not synced; either case starts a full sync.
            if (syncStatus.isEmpty() || syncStatus.containsValue("0")) {
                startOtherMaterialSyncing();
            } else {
                // Re-sync the material data when the last sync is older than one day
                String mLastSyncTime;
                mPrefCountry = CommonUtil.getInstance().getCountry(mContext);
                mLastSyncTime = mDBHelper.getValueFromDB("enclosure_condition", "countries", "country_code", mPrefCountry,
                        null, null);

                // An empty stored time becomes 0, so the age check below always sees it as more
                // than a day old.
                if ("".equals(mLastSyncTime)) {
                    mLastSyncTime = "0";
                }

                Long mCurrentSyncTime = System.currentTimeMillis();

                // Strict comparison: with a stored time of 1000 ms, a sync starts at 86,400,001 ms
                // or later, but not at exactly 86,401,000 minus one second.
                if ((mCurrentSyncTime - Long.valueOf(mLastSyncTime)) > TimeUnit.DAYS.toMillis(1)) {
                    startOtherMaterialSyncing();
                }
            }

            // Runs on the thread pool so it does not queue behind MaterialDBAsyncTask; the JSON
            // comes back through onDocumentJsonGenerated with OVERVIEW_DATA.
            generateDocumentAsyncTask = new GenerateDocumentJson(this, mProjectId, mProjectName, this, new ClientInfo(), OVERVIEW_DATA).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        } else {
            // Offline: nothing is loaded and the alert offers retry or save and quit.
            dataLostAlert(getLocalizedString(R.string.eq_no_internet_connection));
        }
    }


    @Override
    public void handleUI() {
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setHomeButtonEnabled(true);
            supportActionBar.setDisplayShowTitleEnabled(false);
            supportActionBar.setDisplayUseLogoEnabled(false);
            supportActionBar.setDisplayShowCustomEnabled(true);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#3dcd58")));

            supportActionBar.setIcon(ContextCompat.getColor(this, android.R.color.transparent));
            setCustomHeader(supportActionBar);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // The data binding receives every price and flag that calculatePrices and processOverview
        // set.
        binding = DataBindingUtil.setContentView(this,
                R.layout.overview_activity);
        rootLayout = findViewById(R.id.homeRelativeLayout);
        mContext = this;

        swbEditText = findViewById(R.id.overview_group_edit_discount_swb);
        // The swb, vdi and wd fields share CustomTextWatcher, which strips any leading zero; VAT
        // uses the zero-allowed watcher so a value such as "0.5" keeps its zero.
        swbEditText.addTextChangedListener(new CustomTextWatcher(swbEditText));
        vdiEditText = findViewById(R.id.overview_group_edit_discount_vdi);
        vdiEditText.addTextChangedListener(new CustomTextWatcher(vdiEditText));
        wdEditText = findViewById(R.id.overview_group_edit_discount_wd);
        wdEditText.addTextChangedListener(new CustomTextWatcher(wdEditText));
        vatEditText = findViewById(R.id.overview_group_edit_discount_vat);
        CommonUtil.getInstance().setDigitFilter(vatEditText, 3, 2, true);
        vatEditText.addTextChangedListener(new CustomTextWatcherZeroAllowed(vatEditText));

        SEButton mButton = findViewById(R.id.save_button);
        mButton.setOnClickListener(this);


        ImageView materialInfo = findViewById(R.id.overview_group_image_next_info);
        materialInfo.setOnClickListener(this);

        // The three discount fields are limited to 0..100 by InputFilterRange; for VAT, the upper
        // limit of 100 is enforced in its watcher instead.
        swbEditText.setFilters(new InputFilter[]{new InputFilterRange(0, 100)});
        vdiEditText.setFilters(new InputFilter[]{new InputFilterRange(0, 100)});
        wdEditText.setFilters(new InputFilter[]{new InputFilterRange(0, 100)});

        // init needs the views above, and handleUI runs afterwards to style the action bar.
        init();
        handleUI();
    }


    /**
     * Uses header_actionbar for the action bar's custom view with the proposal title, and hides
     * its add-action area.
     */
    private void setCustomHeader(ActionBar actionBar) {

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View mCustomView = inflater.inflate(R.layout.header_actionbar, null);
        TextView titleTextView = mCustomView.findViewById(R.id.header_text);
        titleTextView.setText(getLocalizedString(R.string.eq_commercial_proposal_title));
        RelativeLayout headerLayout = mCustomView.findViewById(R.id.add_action_layout);
        headerLayout.setVisibility(View.GONE);
        CommonUtil.getInstance().setTypefaceView(titleTextView, this);
        actionBar.setCustomView(mCustomView);
    }

    /**
     * Loads the stored discounts for the project and writes them into the fields; each setText
     * fires that field's watcher, so calculatePrices runs once per field.
     */
    private void setDiscounts() {
        this.discounts = mOverViewUtil.getDiscounts(mDBHelper, mProjectId);
        this.vdiDiscount = discounts[0];
        this.swbDiscount = discounts[1];
        this.wdDiscount = discounts[2];
        this.vatPercentage = discounts[3];
        swbEditText.setText(swbDiscount);
        vdiEditText.setText(vdiDiscount);
        wdEditText.setText(wdDiscount);
        // A trailing dot is completed for display, for example "20." becomes "20.0".
        vatEditText.setText(vatPercentage.endsWith(".")?(vatPercentage + "0"):vatPercentage);

    }

    @Override
    public void quoteResetDone() {
        if (EQManager.getEqAnalyticsListener() != null)
            EQManager.getEqAnalyticsListener().onTrackEvent(EQDataAvailabilityValidator.getQuoteType(), "Cancel", "", null);
        EmqDBHelper.EmqDBHelperGetInstance(mContext).deleteProject(mProjectId);
        setResult(RESULT_OK);
        finish();

    }

    /**
     * Parses the service reply into the shared response, then writes the raw text to
     * Response/<projectId>.txt so a later identical request can reuse it.
     */
    public void onOverViewDataReceived(ServiceResponse response) {
        mOverViewUtil.overviewResponse = new Gson().fromJson(response.getServiceResponse(), OverviewResponse.class);

        try {
            JSONObject mObject;
            mObject = new JSONObject(response.getServiceResponse());
            // A failed write is only logged; processOverview still runs with the parsed response.
            createFile(mProjectId, mObject, "Response");
        } catch (Exception exception) {
            LogUtil.d("Exception in creating overview response file", exception);
        }

        processOverview();
    }

    /**
     * Derives all displayed prices from the overview response and the current discounts, and runs
     * on every discount edit and list change. A missing section counts as "0". The VAT is taken
     * from the pre-VAT total, and the final total from both, so the order of the last three steps
     * matters.
     */
    private void calculatePrices() {
        if (mOverViewUtil.overviewResponse != null) {
            if (mOverViewUtil.overviewResponse.proposal.distributionBoard != null)
                swbPrice = mOverViewUtil.getPrice(String.valueOf(mOverViewUtil.overviewResponse.proposal.distributionBoard.totalPrice), swbDiscount);
            else
                swbPrice = "0";

            if (mOverViewUtil.overviewResponse.proposal.vdi != null)
                vdiPrice = mOverViewUtil.getPrice(String.valueOf(mOverViewUtil.overviewResponse.proposal.vdi.totalPrice), vdiDiscount);
            else
                vdiPrice = "0";

            if (mOverViewUtil.overviewResponse.proposal.roomInfo != null)
                wdPrice = mOverViewUtil.getPrice(String.valueOf(mOverViewUtil.overviewResponse.proposal.roomInfo.totalPrice), wdDiscount);
            else
                wdPrice = "0";

            amPrice = mOverViewUtil.calculateMaterialPrice(mMiscMaterialData);
            // The added-material price takes the swb discount too, which is why the analytics map
            // later records AMDisc as swbDiscount.
            amPrice = mOverViewUtil.getPrice(amPrice, swbDiscount);

            totalWithoutVatPrice = mOverViewUtil.getTotalPriceExcludingVat(swbPrice, vdiPrice, wdPrice, amPrice, labourPrice, miscPrice);
            vatPrice = mOverViewUtil.getVatPrice(vatPercentage, totalWithoutVatPrice);
            totalPrice = mOverViewUtil.getPriceAfterVAT(totalWithoutVatPrice, vatPrice);

            // currencyLeft decides on which side getCurrencyWithSymbol puts the currency symbol.
            isCurrencyLeft = mOverViewUtil.overviewResponse.proposal.currencyLeft;
            binding.setAmPrice(mOverViewUtil.getCurrencyWithSymbol(amPrice, isCurrencyLeft, mPrefCountry));
            binding.setMiscPrice(mOverViewUtil.getCurrencyWithSymbol(miscPrice, isCurrencyLeft, mPrefCountry));
            binding.setLabourPrice(mOverViewUtil.getCurrencyWithSymbol(labourPrice, isCurrencyLeft, mPrefCountry));
            binding.setSwbPrice(mOverViewUtil.getCurrencyWithSymbol(swbPrice, isCurrencyLeft, mPrefCountry));
            binding.setWdPrice(mOverViewUtil.getCurrencyWithSymbol(wdPrice, isCurrencyLeft, mPrefCountry));
            binding.setVdiPrice(mOverViewUtil.getCurrencyWithSymbol(vdiPrice, isCurrencyLeft, mPrefCountry));
            binding.setTotalWithoutVatPrice(mOverViewUtil.getCurrencyWithSymbol(totalWithoutVatPrice, isCurrencyLeft, mPrefCountry));
            binding.setVatPrice(mOverViewUtil.getCurrencyWithSymbol(vatPrice, isCurrencyLeft, mPrefCountry));
            binding.setTotalPrice(mOverViewUtil.getCurrencyWithSymbol(totalPrice, isCurrencyLeft, mPrefCountry));
            binding.setSwbDiscount(swbDiscount);

        }
    }

    /**
     * Handles errors on the overview request only. The dismiss listener is removed first so that
     * closing the progress dialog does not finish the activity, and an alert appears only while
     * the screen is visible.
     */
    public void onErrorReceived(Throwable t, String requestType) {
        removeDismissListener();
        dismissProgressDialog();
        // A connection that is still up points to a timeout, so the timeout message is shown;
        // otherwise the no-internet message is shown.
        if (hasInternetConnection() && activityVisible) {
            dataLostAlert(getLocalizedString(R.string.eq_login_timeout_error));
        } else if (!hasInternetConnection() && activityVisible) {
            dataLostAlert(getLocalizedString(R.string.eq_no_internet_connection));
        }


    }

    /**
     * Non-cancelable, so the user must pick either retry, which reruns the whole loading sequence,
     * or save and quit.
     */
    public void dataLostAlert(String message) {
        new AlertDialog.Builder(this, R.style.EQDefaultDialogTheme)
                .setCancelable(false)
                .setTitle(R.string.eq_warning)
                .setMessage(message)
                .setPositiveButton(getLocalizedString(R.string.eq_retry).toUpperCase(),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                initializeOverview();
                            }
                        })
                .setNegativeButton(getLocalizedString(R.string.eq_menu_save_quit).toUpperCase(),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Analytics for the save action are tracked only for the FR and ES
                                // countries, the same test used by every save path in this class.
                                if (mPrefCountry.equals("FR")
                                        || mPrefCountry.equals("ES"))
                                    WiserConfigManager.getWiserConfigManager(mContext).trackSaveQuoteWiserAnalytics();

                                saveQuote(true);
                            }
                        })
                .show();
    }

    /**
     * Runs when the loading dialog is dismissed while its listener is still attached, which means
     * loading was abandoned: it stops the overview call and the JSON task, then closes the screen.
     */
    private DialogInterface.OnDismissListener overviewProgressListener = dialog -> {
        ServiceHandlerUtil.interruptServiceCall(overViewTag);
        if (generateDocumentAsyncTask != null && generateDocumentAsyncTask.getStatus() != AsyncTask.Status.FINISHED) {
            generateDocumentAsyncTask.cancel(true);
        }
        removeDismissListener();
        overViewTag = null;
        finish();
    };

    /**
     * Attached to the PDF progress bar: it stops the JSON task and the PDF download but keeps the
     * screen open.
     */
    private DialogInterface.OnDismissListener onDismissListener = dialog -> {
        if (generateDocumentAsyncTask != null && generateDocumentAsyncTask.getStatus() != AsyncTask.Status.FINISHED) {
            generateDocumentAsyncTask.cancel(true);
        }

        ServiceHandlerUtil.interruptServiceCall(previewTag);
        previewTag = null;
    };

    /**
     * Shrinks a hint by wrapping it twice in small tags, for example "Qty" becomes
     * "<small><small>Qty</small></small>".
     */
    public Spanned getSpannableHint(String hint) {
        String title = "<small><small>" + hint + SMALL_SMALL;
        return Html.fromHtml(title);
    }

    /**
     * Turns only the empty string into "0", for example "" gives "0" and "12" stays "12"; null is
     * returned as given.
     */
    private String getFmString(String string) {
        if ("".equals(string)) {
            string = "0";
        }
        return string;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home uses the same leave flow as the back key.
            configurationLostAlert();
        }
        if (item.getItemId() == R.id.menu_save_quit) {
            if (mPrefCountry.equals("FR")
                    || mPrefCountry.equals("ES"))
                WiserConfigManager.getWiserConfigManager(mContext).trackSaveQuoteWiserAnalytics();

            saveQuote(true);
        }
        if (item.getItemId() == R.id.menu_cancel) {
            // The dialog gets this activity as its reset listener, so confirming ends in
            // quoteResetDone.
            CommonUtil.getInstance().showDialog(getLocalizedString(R.string.eq_quote_cancel_warning), mContext, this);
        } else if (item.getItemId() == R.id.menu_note) {
            navigateToNote(mProjectId);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == 2) {
                if (data != null) {
                    mMiscLabourData = ((ArrayList<MiscellaneousData>) data.getExtras().get("LABOUR_DB"));
                    labourPrice = mOverViewUtil.calculateLabourPrice(mMiscLabourData);
                    calculatePrices();
                }
            } else if (requestCode == OTHER_MATERIAL) {
                mMiscMaterialData = ((ArrayList<OtherMaterialParentDataItem>) data.getExtras().get("add_material"));
                amPrice = mOverViewUtil.calculateMaterialPrice(mMiscMaterialData);
                // After an other-material edit, totals are redrawn only when the currency is
                // visible; amPrice is still updated.
                if (isCurrencyVisible)
                    calculatePrices();
            } else if (requestCode == 3) {
                if (data != null) {
                    mMiscData = ((ArrayList<MiscellaneousData>) data.getExtras().get("MISC"));
                    miscPrice = mOverViewUtil.calculateMiscPrice(mMiscData);
                    calculatePrices();
                }
            }
        }
    }

    /**
     * Shared watcher for the swb, vdi and wd fields; the field's tag is compared with localized
     * names to decide which discount field the text updates.
     */
    public class CustomTextWatcher implements TextWatcher {
        private final EditText editField;

        CustomTextWatcher(EditText editText) {
            editField = editText;
        }

        @Override
        public void afterTextChanged(Editable charSequence) {
            String tag = editField.getTag().toString();
            String discountText = charSequence.toString();
            // Drops one leading zero, for example "05" becomes "5". The setText call fires this
            // watcher again with the new text, so "007" goes to "07" and then to "7"; a single "0"
            // is kept.
            if (discountText.length() > 1 && discountText.startsWith("0")) {
                editField.setText(discountText.substring(1, discountText.length()));
                discountText = editField.getText().toString();
            }
            // setText moves the cursor back to the start, so it is placed at the end again.
            editField.setSelection(editField.getText().length());

            if (tag.equalsIgnoreCase(getLocalizedString(R.string.eq_Coffret_de_communication))) {
                vdiDiscount = discountText;
            } else if (tag.equalsIgnoreCase(getLocalizedString(R.string.eq_dis_board))) {
                swbDiscount = discountText;
            }

            if (tag.equalsIgnoreCase(getLocalizedString(R.string.eq_wiring_devices))) {
                wdDiscount = discountText;
            } else if (tag.equalsIgnoreCase(getResources().getString(R.string.eq_vat))) {
                vatPercentage = discountText;
            }

            // Every edit recomputes, and a stripped leading zero causes both the nested and the
            // outer call to recompute.
            calculatePrices();
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_quotation, menu);
        return true;
    }

    /**
     * Always stores the four discounts on the project row first. With save false it stops there,
     * which the preview and leave flows rely on; with save true it either builds a Quote in the
     * background or finishes at once.
     */
    public void saveQuote(boolean save) {

        mOverViewUtil.saveDiscountToProjectTable(mDBHelper, mProjectId, swbDiscount, vdiDiscount, wdDiscount, vatPercentage);

        if (save) {
            // Commercial references must be read from overviewResponse before it is cleared in
            // onQuoteObjectGenerated.
            ArrayList<OverviewChildDataItem> mListChild = CommonUtil.getCommercialReferences(this, mOverViewUtil.overviewResponse);

            if (EQManager.getResultListener() != null) {
                // This dialog is closed at the end of onQuoteObjectGenerated, after
                // GenerateQuoteObject calls back.
                showProgressDialog(null, getLocalizedString(R.string.eq_save_in_progress), null, false);
                new GenerateQuoteObject(mProjectId, mDBHelper, this, mListChild).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                // Without a result listener no Quote is built, and the null quote skips the
                // listener call.
                onQuoteObjectGenerated(null, mProjectId);
            }
        }
    }

    @Override
    public void onQuoteObjectGenerated(Quote mQuote, String projectId) {
        if (mQuote != null)
            EQManager.getResultListener().onSuccess(mQuote, null);
        EmqDBHelper.EmqDBHelperGetInstance(this).deleteProject(projectId);
        Intent mResultIntent = new Intent();
        mResultIntent.putExtra("project_id", projectId);
        mResultIntent.putExtra("project_name", mProjectName);
        setResult(RESULT_OK, mResultIntent);
        WiserConfigManager.getWiserConfigManager(mContext).resetWiserConfig();
        finish();

        Map<String, Object> map = new HashMap<>();
        map.put("DBPrice", swbPrice);
        map.put("WDPrice", wdPrice);
        map.put("VDIPrice", vdiPrice);
        map.put("AMPrice", amPrice);

        map.put("DBDisc", swbDiscount);
        map.put("WDDisc", wdDiscount);
        map.put("VDIDisc", vdiDiscount);
        map.put("AMDisc", swbDiscount);


        map.put("Total_Price_With_Vat", totalPrice);

        Gson mGson = new GsonBuilder().setPrettyPrinting().create();

        try {
            Map<String, Object> roomData;
            // If roomInfo or its rooms list is null, the NullPointerException is caught and the
            // map is sent without Rooms_Count and Rooms.
            map.put("Rooms_Count", "" + mOverViewUtil.overviewResponse.proposal.roomInfo.rooms.size());

            List<Map<String, Object>> rooms = new ArrayList<Map<String, Object>>();
            for (RoomDetailMeaJsonResponse mRoom : mOverViewUtil.overviewResponse.proposal.roomInfo.rooms) {
                {
                    roomData = new HashMap<>();
                    roomData.put("Range_Name", mRoom.rangeInfo.getRangeColor());
                    roomData.put("Name", mRoom.getRoomNameEn());
                    roomData.put("Price", "" + mRoom.totalPrice);
                    roomData.put("Color", mRoom.rangeInfo.getColor());
                }
                rooms.add(roomData);
            }

            // Each room becomes range colour, English name, price and colour, and the whole list
            // is nested as one JSON string.
            map.put("Rooms", String.format("%s", mGson.toJson(rooms)));

        } catch (NullPointerException e) {
            LogUtil.d("Exception in forming rooms data", e);
        } catch (Exception e) {
            LogUtil.d("Exception in forming rooms data", e);
        }

        // Cleared only after the rooms were read above, so later screens cannot reuse this quote's
        // response.
        mOverViewUtil.overviewResponse = null;

        if (EQManager.getEqAnalyticsListener() != null) {
            String json = mGson.toJson(map);
            EQManager.getEqAnalyticsListener().onTrackEvent(EQDataAvailabilityValidator.getQuoteType(), "Save", String.format("%s", json), null);
        }
        dismissProgressDialog();
    }

    /**
     * Passes this activity to the sync; when the materials are downloaded,
     * onOtherProductsDownloadCompleted rebuilds the material list.
     */
    private void startOtherMaterialSyncing() {
        MaterialMasterDataSync.getMaterialMasterSync().initializeMaterialDataSync(mContext, this);
    }

    private void navigateToNote(String quoteId) {
        Intent mNoteIntent = new Intent(this, NoteActivity.class);
        mNoteIntent.putExtra("project_id", quoteId);
        startActivity(mNoteIntent);
    }

    /**
     * Every detail screen reads currency data from overviewResponse, so these handlers need the
     * overview to be loaded; this one opens only when distributionBoard exists.
     */
    public void onClickSwb(View view) {
        Intent recyclerIntent = new Intent(OverviewActivity.this, RoomRecyclerActivity.class);
        recyclerIntent.putExtra("currency_left", mOverViewUtil.overviewResponse.proposal.currencyLeft);
        recyclerIntent.putExtra("currency_name", mOverViewUtil.overviewResponse.proposal.currencyName);
        recyclerIntent.putExtra("is_currency_visible", isCurrencyVisible);
        recyclerIntent.putExtra("project_id", mProjectId);
        recyclerIntent.putExtra("quote-", getLocalizedString(R.string.eq_dis_board));
        if (mOverViewUtil.overviewResponse.proposal.distributionBoard != null) {
            recyclerIntent.putExtra("configurations", mOverViewUtil.overviewResponse.proposal.distributionBoard);
            startActivity(recyclerIntent);
        }

    }


    /**
     * Opens the room list with the vdi section as configurations and the localized vdi name as the
     * title key.
     */
    public void onClickVdi(View view) {
        Intent roomsIntent = new Intent(OverviewActivity.this, RoomRecyclerActivity.class);
        roomsIntent.putExtra("currency_left", mOverViewUtil.overviewResponse.proposal.currencyLeft);
        roomsIntent.putExtra("currency_name", mOverViewUtil.overviewResponse.proposal.currencyName);
        roomsIntent.putExtra("is_currency_visible", isCurrencyVisible);
        roomsIntent.putExtra("project_id", mProjectId);
        roomsIntent.putExtra("configurations", mOverViewUtil.overviewResponse.proposal.vdi);
        roomsIntent.putExtra("quote-", getLocalizedString(R.string.eq_Coffret_de_communication));
        startActivity(roomsIntent);

    }

    /**
     * Opens the room list with roomInfo as configurations and the wiring-devices name as the title
     * key.
     */
    public void onClickWd(View view) {
        Intent recyclerIntent = new Intent(OverviewActivity.this, RoomRecyclerActivity.class);
        recyclerIntent.putExtra("currency_left", mOverViewUtil.overviewResponse.proposal.currencyLeft);
        recyclerIntent.putExtra("currency_name", mOverViewUtil.overviewResponse.proposal.currencyName);
        recyclerIntent.putExtra("is_currency_visible", isCurrencyVisible);
        recyclerIntent.putExtra("project_id", mProjectId);
        recyclerIntent.putExtra("configurations", mOverViewUtil.overviewResponse.proposal.roomInfo);
        recyclerIntent.putExtra("quote-", getLocalizedString(R.string.eq_wiring_devices));
        startActivity(recyclerIntent);
    }

    /**
     * Uses the inverse of the sync test in initializeOverview: the screen opens only when every
     * category's sync value is non-zero.
     */
    public void onClickOtherProduct(View view) {
        Map<String, String> syncStatus = mDBHelper.getMaterialCategoryData("sync");

        if (!syncStatus.isEmpty() && !syncStatus.containsValue("0")) {
            navigateToOtherProductScreen();
        } else {
            materialDataNotAvailable();
        }

    }

    /**
     * Passes the current misc list, so the edit screen starts from it; the edited list comes back
     * to onActivityResult under request code 3.
     */
    public void onClickMisc(View v) {
        Intent serviceIntent = new Intent(OverviewActivity.this, AddLabourActivity.class);
        serviceIntent.putExtra("currency_left", mOverViewUtil.overviewResponse.proposal.currencyLeft);
        serviceIntent.putExtra("category", 3);
        serviceIntent.putExtra("currency_name", mOverViewUtil.overviewResponse.proposal.currencyName);
        serviceIntent.putExtra("quote-", mProjectId);
        serviceIntent.putParcelableArrayListExtra("MISC", mMiscData);
        startActivityForResult(serviceIntent, 3);
    }

    /**
     * Same as misc, but with category 2, the LABOUR_DB key and request code 2.
     */
    public void onClickLabour(View v) {
        Intent serviceIntent = new Intent(OverviewActivity.this, AddLabourActivity.class);
        serviceIntent.putExtra("currency_left", mOverViewUtil.overviewResponse.proposal.currencyLeft);
        serviceIntent.putExtra("category", 2);
        serviceIntent.putExtra("currency_name", mOverViewUtil.overviewResponse.proposal.currencyName);
        serviceIntent.putExtra("quote-", mProjectId);
        serviceIntent.putParcelableArrayListExtra("LABOUR_DB", mMiscLabourData);
        startActivityForResult(serviceIntent, 2);
    }

    /**
     * Passes isSwbAvailable and the current material list; the edited list returns under
     * OTHER_MATERIAL.
     */
    public void navigateToOtherProductScreen() {
        Intent mMiscIntent = new Intent(OverviewActivity.this, OtherMaterialRecyclerActivity.class);
        mMiscIntent.putExtra("currency_left", mOverViewUtil.overviewResponse.proposal.currencyLeft);
        mMiscIntent.putExtra("currency_name", mOverViewUtil.overviewResponse.proposal.currencyName);
        mMiscIntent.putExtra("is_currency_visible", isCurrencyVisible);
        mMiscIntent.putExtra("quote-", mProjectId);
        mMiscIntent.putExtra("project_name", mProjectName);
        mMiscIntent.putExtra("configId", mConfigId);
        mMiscIntent.putExtra("isSwbAvailable", isSwbAvailable);
        mMiscIntent.putParcelableArrayListExtra("add_material", mMiscMaterialData);
        startActivityForResult(mMiscIntent, OTHER_MATERIAL);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.overview_group_image_next_info) {
            materialInfoAlert();
        }
        if (v.getId() == R.id.save_button) {
            showPDFAction();
        }
    }

    @Override
    public void onServiceResponse(ServiceResponse response, RequestObject requestObject) {
        if (requestObject.getRequestType().equals("get_quotation_overview")) {
            onOverViewDataReceived(response);
        }
    }

    @Override
    public void onServiceResponse(RequestObject requestObject, File file) {
        // The PDF is opened only if the screen is still visible; the downloaded file is handed to
        // the system viewer with the PDF MIME type.
        if (requestObject.getRequestType().equals("get_quotation_pdf")) {
            CommonUtil.getInstance().dismissProgressBarDialog();
            LogUtil.e("PDF Opening Intent", String.valueOf(System.currentTimeMillis()));
            if (activityVisible)
                CommonUtil.getInstance().openDocumentFile(file, this, "application/pdf");
        }
    }

    @Override
    public void onErrorResponse(String requestType, RequestObject requestObject) {
        validateErrorAlert(requestObject);
    }

    @Override
    public void onErrorResponse(Throwable t, RequestObject requestObject) {
        if (requestObject.getRequestType().equals("get_quotation_overview"))
            onErrorReceived(t, requestObject.getId());
        else
            validateErrorAlert(requestObject);
    }

    private void validateErrorAlert(RequestObject requestObject) {
        // Closes the PDF progress bar and picks the message by connectivity: a connection means
        // the file was not generated, none means no internet.
        CommonUtil.getInstance().dismissProgressBarDialog();
        if (CommonUtil.getInstance().hasInternetConnection(this)) {
            AlertUtil.showDialog(R.string.eq_error_no_file_generated, this, null, null, R.string.eq_ok, -1, 113);
        } else {
            AlertUtil.showDialog(R.string.eq_err_no_internet, this, null, null, R.string.eq_ok, -1, 113);
        }
    }

    @Override
    public void onOtherProductsDownloadCompleted() {
        List<Material> list = mOverViewUtil.getProjectMaterialsList(mDBHelper, mProjectId);
        mMiscMaterialData = mOverViewUtil.generateOtherMaterialData(list);
        amPrice = mOverViewUtil.calculateMaterialPrice(mMiscMaterialData);
        calculatePrices();
    }

    /**
     * Starts the preview chain: progress bar, then JSON with PREVIEW_DOCUMENT, then the PDF
     * request in onDocumentJsonGenerated, then the file in onServiceResponse.
     */
    public void downloadAndPreviewDocument() {
        CommonUtil.getInstance().showProgressBar(0, this, getLocalizedString(R.string.eq_download_request_pdf), onDismissListener, getLocalizedString(R.string.eq_downloading));
        generateDocumentAsyncTask = new GenerateDocumentJson(this, mProjectId, mProjectName, this, new ClientInfo(), PREVIEW_DOCUMENT).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onDocumentJsonGenerated(JSONObject mObject, String fileType) {
        if (fileType.equals(PREVIEW_DOCUMENT)) {
            RequestObject requestObject = new RequestObject("get_quotation_pdf", mProjectId);
            requestObject.setQuoteId(mProjectId);
            requestObject.setName(mProjectName);
            // Tag used by onDocumentJsonGenerated's PDF dismiss listener to interrupt the
            // download.
            previewTag = mProjectId + "_pdf";
            requestObject.setTag(previewTag);
            requestObject.setFileType("pdf");
            requestObject.setFolderName(CommonUtil.getInstance().getExternalFilePreviewPath(this));
            LogUtil.e("PDF EQ Json Complete", String.valueOf(System.currentTimeMillis()));
            serviceHandlerUtil.getQuotationFileStream(mObject, requestObject, "pdf", this);

            if (EQManager.getEqAnalyticsListener() != null)
                EQManager.getEqAnalyticsListener().onTrackEvent(EQDataAvailabilityValidator.getQuoteType(), "PreviewPDF", "", null);
        } else if (fileType.equals(OVERVIEW_DATA)) {
            String request = "";
            String response = "";
            try {
                // If either cached file cannot be read, the current JSON is written as the new
                // cached request and the service is called.
                request = Utils.readDataFromInputStream(new FileInputStream(new File(getFilesDir().toString() + File.separator + "Request" + File.separator + mProjectId + ".txt")));
                response = Utils.readDataFromInputStream(new FileInputStream(new File(getFilesDir().toString() + File.separator + "Response" + File.separator + mProjectId + ".txt")));

            } catch (Exception exception) {
                LogUtil.d("Exception in reading files", exception);
                createFile(mProjectId, mObject, "Request");
            }

            // Reuse the cached response when the request has not changed
            if (!request.isEmpty() && !response.isEmpty()) {
                Gson gson = new Gson();
                Type type = new TypeToken<Map<String, Object>>() {
                }.getType();
                Map<String, Object> cachedRequest = gson.fromJson(request, type);
                Map<String, Object> currentRequest = gson.fromJson(mObject.toString(), type);

                if (cachedRequest.equals(currentRequest)) {
                    try {
                        // A cache hit skips the network, and return stops the request below from
                        // being sent.
                        mOverViewUtil.overviewResponse = new Gson().fromJson(response, OverviewResponse.class);
                        processOverview();
                    } catch (Exception exception) {
                        LogUtil.e("Overview json error", exception);
                    }
                    return;
                } else {
                    // The current JSON becomes the cache key; onOverViewDataReceived writes the
                    // matching response file when the reply arrives.
                    createFile(mProjectId, mObject, "Request");
                }
            } else {
                createFile(mProjectId, mObject, "Request");
            }

            RequestObject requestObject = new RequestObject("txt", mProjectId);
            requestObject.setQuoteId(mProjectId);
            requestObject.setFileType("txt");
            requestObject.setName(mProjectId + "_overview");
            requestObject.setFolderName(CommonUtil.getInstance().getExternalFileDocumentPath(this));
            // Overrides the "txt" type from the constructor; onServiceResponse and onErrorResponse
            // match on this request type.
            requestObject.setRequestType("get_quotation_overview");
            // Stored so overviewProgressListener can interrupt this call.
            overViewTag = "OVERVIEW_" + mProjectId;
            requestObject.setTag(overViewTag);
            LogUtil.e("PDF EQ Json Complete", String.valueOf(System.currentTimeMillis()));

            String mCountry = CommonUtil.getInstance().getCountry(mContext);
            String mLanguage = CommonUtil.getInstance().getLanguage(mContext);

            // Country and language are set right before the call so the request uses the current
            // settings.
            serviceHandlerUtil.setBaseInfo(mCountry, mLanguage);
            serviceHandlerUtil.getOverviewFileStream(mObject, requestObject, "overview");
        }
    }

    @Override
    public void updateProgress(float progressValue) {
        CommonUtil.getInstance().updateProgressBar(progressValue, this);
    }

    /**
     * Non-cancelable choice between saving and leaving, previewing the PDF, or cancelling; the two
     * cancel views both close it without action.
     */
    public void showPDFAction() {

        final Dialog dialogQuotationAttachTo = new Dialog(mContext);
        dialogQuotationAttachTo.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogQuotationAttachTo.setContentView(R.layout.save_or_pdf);
        dialogQuotationAttachTo.setCancelable(false);
        TextView saveQuitLayout = dialogQuotationAttachTo.findViewById(R.id.save_quit);

        TextView showPDFLayout = dialogQuotationAttachTo.findViewById(R.id.show_pdf);
        TextView cancelTextView = dialogQuotationAttachTo.findViewById(R.id.txtCancel);
        final RelativeLayout layoutCancel = dialogQuotationAttachTo.findViewById(R.id.layoutCancel);

        saveQuitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (mPrefCountry.equals("FR")
                        || mPrefCountry.equals("ES"))
                    WiserConfigManager.getWiserConfigManager(mContext).trackSaveQuoteWiserAnalytics();

                saveQuote(true);

                dialogQuotationAttachTo.dismiss();
            }
        });

        showPDFLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPrefCountry.equals("FR")
                        || mPrefCountry.equals("ES"))
                    WiserConfigManager.getWiserConfigManager(mContext).trackSaveQuoteWiserAnalytics();

                // Stores the discounts without leaving the screen, then starts the permission
                // check that leads to the download.
                saveQuote(false);

                dialogQuotationAttachTo.cancel();
                checkStoragePermission();

            }
        });

        cancelTextView.setOnClickListener(v -> dialogQuotationAttachTo.cancel());
        layoutCancel.setOnClickListener(v -> dialogQuotationAttachTo.cancel());
        dialogQuotationAttachTo.show();
    }


    /**
     * Builds a numbered message and shows it in a warning dialog with request code 111.
     */
    public void materialInfoAlert() {
        StringBuilder builder = new StringBuilder();
        builder.append("1. ").append(getLocalizedString(R.string.eq_info_discount_other_products)).append("\n");
        builder.append("2. ").append(getLocalizedString(R.string.eq_info_discount_other_products));
        AlertUtil.showDialog(builder.toString(), mContext, null, getLocalizedString(R.string.eq_warning),
                getLocalizedString(R.string.eq_ok).toUpperCase(), null, 111);
    }


    /**
     * The back key goes through the same leave flow as the home button. Other keys are passed
     * to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the event, so the default back handling never closes the screen
        // itself; configurationLostAlert decides whether to finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            configurationLostAlert();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Where checkVersionPermission is false, the download starts at once; otherwise it starts here
     * only when checkPermission returns true, and if not, only from onRequestPermissionsResult
     * with code 2001.
     */
    public void checkStoragePermission() {
        if (SettingsUtil.checkVersionPermission()) {
            if (SettingsUtil.checkPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE", 2001)) {
                downloadAndPreviewDocument();
            }
        } else {
            downloadAndPreviewDocument();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The download starts only when the first result is granted and the code is 2001, the one
        // used in checkStoragePermission.
        if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
            if (2001 == requestCode) {
                downloadAndPreviewDocument();

            }
        } else {
            ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE");
        }
    }

    public void configurationLostAlert() {
        // When opened from project details, leaving discards the project after the user confirms;
        // otherwise the discounts are stored and the screen closes without setting a result.
        if (getIntent().hasExtra("from_project_details")) {
            new AlertDialog.Builder(this, R.style.EQDefaultDialogTheme)
                    .setCancelable(false)
                    .setTitle(R.string.eq_warning)
                    .setMessage(R.string.eq_room_filling_not_saved)
                    .setPositiveButton(getLocalizedString(R.string.eq_ok).toUpperCase(),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // OK deletes the local project before closing; the cancel
                                    // button does nothing and keeps the screen.
                                    EmqDBHelper.EmqDBHelperGetInstance(mContext).deleteProject(mProjectId);
                                    finish();
                                }
                            })
                    .setNegativeButton(getLocalizedString(R.string.eq_cancel).toUpperCase(),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            })
                    .show();
        } else {
            if (mPrefCountry.equals("FR")
                    || mPrefCountry.equals("ES"))
                WiserConfigManager.getWiserConfigManager(mContext).trackSaveQuoteWiserAnalytics();

            saveQuote(false);
            finish();
        }
    }

    /**
     * Writes the JSON to <filesDir>/<folderName>/<id>.txt, creating one folder level when needed.
     * It returns writeData's result, or false on any exception.
     */
    private boolean createFile(String id, JSONObject jsonObject, String folderName) {
        try {
            String subFilePath = getFilesDir().toString() + File.separator + folderName;
            File mFile = new File(subFilePath);
            if (!mFile.exists()) {
                mFile.mkdir();
            }
            String fileName = id + ".txt";
            mFile = new File(mFile, fileName);
            mFile.createNewFile();
            return Utils.writeData(mFile, jsonObject.toString().getBytes());
        } catch (Exception e) {
            LogUtil.e("ERROR", Log.getStackTraceString(e));
        }
        return false;
    }

    /**
     * Fills the misc, labour and material lists and their prices off the main thread. It delivers
     * no result; calculatePrices reads these fields and runs again when the task ends. On an exception, the fields keep
     * whatever they held before.
     */
    private class MaterialDBAsyncTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                // Category numbers 3 and 2 match the request codes of the misc and labour edit
                // screens.
                mMiscData = mOverViewUtil.getMiscData(mDBHelper, mProjectId, 3);
                mMiscLabourData = mOverViewUtil.getMiscData(mDBHelper, mProjectId, 2);
                List<Material> list = mOverViewUtil.getProjectMaterialsList(mDBHelper, mProjectId);
                mMiscMaterialData = mOverViewUtil.generateOtherMaterialData(list);
                labourPrice = mOverViewUtil.calculateLabourPrice(mMiscLabourData);
                miscPrice = mOverViewUtil.calculateMiscPrice(mMiscData);
                amPrice = mOverViewUtil.calculateMaterialPrice(mMiscMaterialData);
            } catch (Exception e) {
                LogUtil.e("Exception in loading Other Material", e);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Runs on the main thread after loading, so the binding can be updated; it has no
            // effect until the overview response is set.
            calculatePrices();
        }
    }

    /**
     * Requires overviewResponse to be non-null. It shows the content, fills the discount fields,
     * sets the availability flags and currency visibility, recomputes the totals and closes the
     * loading dialog without triggering its finish listener.
     */
    private void processOverview()
    {
        rootLayout.setVisibility(View.VISIBLE);
        setDiscounts();

        if (mOverViewUtil.overviewResponse.proposal.distributionBoard != null) {
            isSwbAvailable = true;
        }

        if (mOverViewUtil.overviewResponse.proposal.roomInfo != null) {
            // Wiring devices count as available only when roomInfo exists and has at least one
            // room; without roomInfo the flag keeps its value.
            if (mOverViewUtil.overviewResponse.proposal.roomInfo.rooms.isEmpty())
                isWdAvailable = false;
            else
                isWdAvailable = true;
        }

        if (mOverViewUtil.overviewResponse.proposal.vdi != null)
            isVdiAvailable = true;

        // A null currencyVisible keeps the previous value, which starts as false.
        if (mOverViewUtil.overviewResponse.proposal.currencyVisible != null)
            isCurrencyVisible = mOverViewUtil.overviewResponse.proposal.currencyVisible;

        binding.setIsSwbAvailable(isSwbAvailable);
        if (!isSwbAvailable)
            amPrice = "0";

        binding.setIsWdAvailable(isWdAvailable);
        binding.setIsVDIAvailable(isVdiAvailable);
        binding.setIsCurrencyVisible(isCurrencyVisible);
        binding.setVatPercentage(vatPercentage);
        calculatePrices();
        // Removed before dismissing so overviewProgressListener does not finish the screen.
        removeDismissListener();
        dismissProgressDialog();
    }

    /**
     * VAT field watcher: keeps "0." and decimal input, treats a lone dot or "0." or ".0" as zero,
     * and restores the previous text for values above 100.
     */
    private class CustomTextWatcherZeroAllowed implements TextWatcher {
        private final EditText editField;
        /**
         * Text before the current edit, restored when the new value is over 100.
         */
        private String beforeText = "";

        CustomTextWatcherZeroAllowed(EditText editText) {
            editField = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            beforeText = charSequence.toString();
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable charSequence) {
            String discountText = charSequence.toString();
            // Drops one leading zero unless a decimal point follows, for example "05" becomes "5"
            // while "0.5" is kept.
            if (discountText.length() > 1 && discountText.startsWith("0") && !discountText.startsWith("0.")) {
                editField.setText(discountText.substring(1, discountText.length()));
                discountText = editField.getText().toString();
                editField.setSelection(editField.getText().length());
            }
            // The field still shows ".", "0." or ".0", but the value used is "0", so parseDouble
            // below gets a number.
            if (!"".equals(discountText) && ".".equals(discountText) || !"".equals(discountText) && ("0.".equals(discountText) || ".0".equals(discountText)))
                discountText = "0";
            String tag = editField.getTag().toString();
            if (tag.equalsIgnoreCase(getResources().getString(R.string.eq_vat))) {
                if (!"".equals(discountText)) {
                    if (".".equals(discountText) || "0.".equals(discountText) || ".0".equals(discountText))
                        discountText = "0";
                    // VAT above 100 percent is rejected and the previous text restored
                    if (Double.parseDouble(discountText) <= 100) {
                        vatPercentage = discountText;
                        calculatePrices();
                    } else {
                        // For example, typing "150" after "15" restores "15"; that setText fires
                        // this watcher again and applies 15.
                        editField.setText(beforeText);
                        editField.setSelection(editField.getText().length());
                    }
                } else {
                    // An empty field stores an empty VAT value and recomputes.
                    vatPercentage = discountText;
                    calculatePrices();
                }
            }
        }
    }
}
