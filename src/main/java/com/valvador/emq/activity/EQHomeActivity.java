/*
 * Hosts the quote-editing screen. On start it either takes a project id from the intent or inserts
 * a new project row into the local database, then shows the questionnaire fragment. Back presses
 * are routed by the name of the top back-stack entry to a fragment's own dialog or to default
 * handling. Saving can first fetch overview data: the document JSON is generated, sent to a
 * service, and the parsed reply is stored on the shared OverViewUtil before saveAndQuit runs
 * again. The quote is then handed to a registered result listener, the local project is deleted
 * and the activity finishes. PDF preview follows a similar path: permission check, JSON
 * generation, download, then opening the file.
 */
package com.valvador.emq.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dynatrace.android.callback.Callback;
import com.google.gson.Gson;
import com.valvador.emq.R;
import com.valvador.emq.activity.overview.OverViewUtil;
import com.valvador.emq.activity.overview.OverviewChildDataItem;
import com.valvador.emq.activity.overview.model.OverviewResponse;
import com.valvador.emq.constants.Constants;
import com.valvador.emq.database.EmqDBHelper;
import com.valvador.emq.fragment.GangArrangementFragment;
import com.valvador.emq.fragment.commercial.CommercialProposalActivity;
import com.valvador.emq.fragment.commercial.CommercialUtils;
import com.valvador.emq.fragment.questionaire.QuestionaireScreenFactory;
import com.valvador.emq.fragment.questionaire.QuestionaireScreenFragmentGeneric;
import com.valvador.emq.fragment.questionaire.QuestionaireUtils;
import com.valvador.emq.fragment.roomlisting.RoomFillingFragment;
import com.valvador.emq.fragment.wiser.WiserConfigurationFragment;
import com.valvador.emq.interfaces.IQuoteDocument;
import com.valvador.emq.interfaces.IQuoteGenerate;
import com.valvador.emq.launcher.EQManager;
import com.valvador.emq.launcher.WiserConfigManager;
import com.valvador.emq.launcher.enumerations.HeatingType;
import com.valvador.emq.launcher.enumerations.RadiatorType;
import com.valvador.emq.launcher.enumerations.WiserType;
import com.valvador.emq.launcher.model.ConfigModel;
import com.valvador.emq.models.ProjectList;
import com.valvador.emq.models.RoomList;
import com.valvador.emq.models.quotemodel.ClientInfo;
import com.valvador.emq.models.quotemodel.Quote;
import com.valvador.emq.utils.CommonUtil;
import com.valvador.emq.utils.EQDataAvailabilityValidator;
import com.valvador.emq.utils.GenerateDocumentJson;
import com.valvador.emq.utils.GenerateQuoteObject;
import com.valvador.emq.utils.LogUtil;
import com.valvador.emq.utils.ProgressUtil;
import com.valvador.emq.utils.ServiceHandlerUtil;
import com.valvador.emq.utils.SettingsUtil;
import com.valvador.emq.utils.ShowPdfInterface;
import com.valvador.emq.utils.Utils;
import com.valvador.networklib.IServiceResponseHandler;
import com.valvador.networklib.RequestObject;
import com.valvador.networklib.ServiceResponse;
import com.valvador.networklib.listener.IProgressListener;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Serves as its own click listener, text watcher, network response and progress handler, and as
 * the callback target for document-JSON and quote-object generation, so the async helpers and
 * service calls started here report back to this instance.
 */
public class EQHomeActivity extends BaseActivity implements View.OnClickListener,
        TextWatcher, ShowPdfInterface, IServiceResponseHandler,
        IProgressListener, IQuoteDocument, IQuoteGenerate {

    private static final String FROM = "FROM";
    private static final String CUST = "Cust";
    private static final String RETAILER_FRAGMENT = "retailerfragment";
    private static final String NAVIGATE_FROM = "navigateFrom";
    /**
     * Also used as the type string passed to GenerateDocumentJson, so onDocumentJsonGenerated can
     * tell an overview request apart from a preview.
     */
    private static final String OVERVIEW_DATA = "Overview Data";
    private static final String PROJECT_ID = "projectID";
    /**
     * Used both as the intent's navigateTo value and as the back-stack name of the questionnaire
     * transaction.
     */
    private static final String QUESTION_FRAGMENT = "questionairefragment";
    private static final String NAVIGATE_TO = "navigateTo";
    /**
     * Chooses which menu resource onCreateOptionsMenu inflates; it is read only when the menu is
     * built.
     */
    public boolean menuVisible = true;
    private static final String DESCRIBE_YOUR_QUOTATION =
            "Describe your quotation";
    private static final String ACTION = "ACTION";
    private static final String NONE = "NONE";
    /**
     * Type string for GenerateDocumentJson that selects the PDF branch in onDocumentJsonGenerated.
     */
    private static final String PREVIEW_DOCUMENT = "Preview Document";
    private static final String ACTION_BAR = "ActionBar";
    private static final String TAG = "tag";
    private static final String THE_CURRENT_TAG_IS = "the current tag is:";
    private static final String VIEW_PROPOSAL = "viewproposal";
    private static final String MEA_PROJECT_ID = "mea_project_id";
    private static final String COMMERCIAL_PROPOSAL_SCREEN = "CommercialProposalScreen";
    /**
     * Holds the intent's projectID extra as given; it is null when a new project is created, and
     * in that case quoteId holds the generated id instead.
     */
    private String projectId;
    private String customerId;
    private String userName;
    private Context mContext;
    private String meaProjectId;
    private String mPrefLanguage;
    private EmqDBHelper dbHelper;
    /**
     * The project id used for every database, file and network step in this screen, whether it
     * came from the intent or was generated by createNewProject.
     */
    private String quoteId;
    /**
     * Set when the PDF request is built; the dismiss listener of the progress dialog interrupts
     * the call with this tag and then clears it.
     */
    private String preivewTag;
    /**
     * Tag of the overview request, built as "OVERVIEW_" followed by the quote id.
     */
    private String overViewTag;
    private OverViewUtil mOverViewUtil;
    /**
     * Assigned in onCreate, then read by saveAndQuit and updateWiserConfig.
     */
    WiserConfigManager mWiserConfigManager = null;
    private String quoteName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customerinfo_layout);
        mContext = this;
        mPrefLanguage = CommonUtil.getInstance().getLanguage(mContext);
        LogUtil.d(ACTION_BAR, getSupportActionBar() + "");
        // The order matters: init reads meaProjectId and handleUI creates dbHelper, and
        // createNewProject and the project-name lookup below need both.
        setupActionBar();
        init();
        handleUI();
        Intent intent = getIntent();
        projectId = intent.getStringExtra(PROJECT_ID);
        // With no projectID extra, a new project is inserted; quoteId is set only if the intent
        // has extras and the insert succeeds.
        if (projectId == null) {
            createNewProject();
        } else {
            quoteId = projectId;
        }
        // Reads the stored project name, which is used as the document name for the preview and
        // overview requests.
        quoteName = dbHelper.getValueFromDB("project_name",
                "projects", "project_id", quoteId, null, null);
        mWiserConfigManager = WiserConfigManager.getWiserConfigManager(mContext);
        // For an existing project, the questionnaire opens only when navigateTo equals
        // "questionairefragment", ignoring case; the args carry the projectID extra exactly as
        // given.
        if (intent.getExtras() != null) {
            Bundle args = new Bundle();
            args.putString(PROJECT_ID, projectId);
            args.putString(ACTION, NONE);
            if (intent.hasExtra(NAVIGATE_TO) &&
                    intent.getStringExtra(NAVIGATE_TO).
                            equalsIgnoreCase(QUESTION_FRAGMENT)) {
                navigateToQuestionerScreen(args);
            }
        }
    }

    private void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        // setCustomHeader is called inside this guard because it uses the action bar without
        // checking for null.
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayUseLogoEnabled(false);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setBackgroundDrawable(getResources().
                    getDrawable(R.color.se_life_green));
            actionBar.setIcon(new ColorDrawable(getResources().
                    getColor(android.R.color.transparent)));
            setCustomHeader();
        }
    }

    @Override
    public void handleUI() {
        // Runs on every create, so each visit generates a fresh customer id; that id is stored
        // only when a new project row is inserted.
        dbHelper = EmqDBHelper.
                EmqDBHelperGetInstance(getApplicationContext());
        customerId = CommonUtil.getInstance().generateUniqueId(CUST);
    }

    private void navigateToQuestionerScreen(Bundle args) {
        Fragment mFragment;
        // Carries the intent's EDIT_QUOTE flag into the fragment arguments as true whenever the
        // extra is present, whatever its value.
        if (getIntent().hasExtra("EDIT_QUOTE")) {
            args.putBoolean("EDIT_QUOTE", true);
        }
        mFragment = new QuestionaireScreenFactory().getQuestionairFragment(this);
        mFragment.setArguments(args);
        // Added with a back-stack name but no tag, so back handling finds this screen by its
        // back-stack name, not by findFragmentByTag.
        navigateFragment(mFragment, QUESTION_FRAGMENT, null, this);
    }

    @Override
    public void init() {
        mOverViewUtil = OverViewUtil.getInstance();
        // meaProjectId stays null unless the intent carries it; createNewProject passes it on to
        // the questionnaire.
        if (getIntent().hasExtra(MEA_PROJECT_ID)) {
            meaProjectId = getIntent().getStringExtra(MEA_PROJECT_ID);
        }
    }

    // ------------------------ Actionbar ---------------------------//
    private void setCustomHeader() {
        LayoutInflater li = (LayoutInflater) getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        View v = li.inflate(R.layout.header_actionbar, null);
        TextView header = v
                .findViewById(R.id.header_text);
        header.setText(DESCRIBE_YOUR_QUOTATION);
        CommonUtil.getInstance().setTypefaceView(header, mContext);
        getSupportActionBar().setCustomView(v);
    }

    @Override
    public void onClick(View v) {
        // The enter and exit callbacks wrap the handler in try/finally, so the exit call runs even
        // if the handler throws.
        Callback.onClick_enter(v);
        try {
            int id = v.getId();
            // Both the header title and the left menu icon act like the system back button.
            if (id == R.id.headertiltle) {
                onBackPressed();
            } else if (id == R.id.imgLeftMenu) {
                onBackPressed();
            }
        } finally {
            Callback.onClick_exit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        MenuInflater inflater = getMenuInflater();
        // Set menuVisible before the menu is built, because it is read only here.
        if (menuVisible) {
            inflater.inflate(R.menu.menu_quotation, menu);
        } else {
            inflater.inflate(R.menu.menu_quotation_disable, menu);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Callback.onOptionsItemSelected_enter(item);
        try {
            // Always returns false, so no menu item is consumed here; the try/finally only keeps
            // the monitoring callbacks paired.
            return false;
        } finally {
            Callback.onOptionsItemSelected_exit();
        }
    }

    /**
     * Method to create new project in Local DB
     */
    private void createNewProject() {
        boolean inserted;
        Intent intent = getIntent();
        // The new id starts with "quote-"; it becomes quoteId only after the row is inserted.
        String newQuoteId = CommonUtil.getInstance().generateUniqueId("quote-");
        if (intent.getExtras() != null) {
            userName = getIntent().getStringExtra("username");
            // If the intent has no extras, or the insert fails, nothing is navigated and quoteId
            // is left unchanged.
            inserted = insertNewProjectName(newQuoteId);
            if (inserted) {
                quoteId = newQuoteId;
                Bundle args = new Bundle();
                args.putString(MEA_PROJECT_ID, meaProjectId);
                args.putString(PROJECT_ID, newQuoteId);
                args.putString(ACTION, NONE);
                navigateToQuestionerScreen(args);
            }
        }
    }

    private void navigateFragment(Fragment fragment, String backStackName,
                                  String tag, FragmentActivity context) {
        // Replaces whatever fills homeRelativeLayout and pushes a back-stack entry named
        // backStackName, which onBackPressed later reads to decide how to go back.
        context.getSupportFragmentManager().beginTransaction()
                .replace(R.id.homeRelativeLayout, fragment, tag).addToBackStack(backStackName)
                .commit();
    }

    /**
     * Inserts new project name in local DB
     *
     */
    private boolean insertNewProjectName(String projectId) {
        try {
            // Marks the country's default range in range_v2; failures are only logged, so the
            // project insert still goes ahead.
            dbHelper.setDefaultValuesRange("range_v2", "country", mPrefCountry,
                    "is_default", "true");
        } catch (Exception e) {
            Log.e("DB ", Log.getStackTraceString(e));
        }

        String vatValue;
        // For GB the VAT comes from the proposal table's VAT_TP item in the chosen language; every
        // other country reads the vat column of its countries row.
        if (mPrefCountry.equals("GB")) {
            vatValue = dbHelper.getValueFromDB("value", "proposal", "language",
                    mPrefLanguage, "group_item", "VAT_TP");

        } else {
            vatValue = dbHelper.getValueFromDB("vat", "countries", "language",
                    mPrefLanguage, "country_code", mPrefCountry);
        }
        HashMap<String, Object> contentValues = new HashMap<>();
        contentValues.put("project_id", projectId);
        contentValues.put("user_id", userName);
        contentValues.put("cust_id", customerId);
        contentValues.put("project_name", "");
        contentValues.put("created_on", CommonUtil.getInstance().
                getDateTime(mContext));
        contentValues.put("modified_on", CommonUtil.getInstance().
                getDateTime(mContext));
        // Range and colour are stored only when defaults are non-empty, so the database defaults
        // apply otherwise.
        if (!Constants.getDefaultRange().isEmpty()) {
            contentValues.put("function_range", Constants.getDefaultRange());
        }
        if (!Constants.getDefaultRangeColor().isEmpty()) {
            contentValues.put("function_color", Constants.getDefaultRangeColor());
        }
        // This is a substring test on "FR": it is true for "FR" and also for "F" or "R", while a
        // country such as "ES" gives false.
        if (("FR").contains(mPrefCountry)) {
            // The default colour is applied, and gang_color_fr stored, only when both a default
            // range and a default colour exist.
            if (isRangeAndColorAvailable()) {
                dbHelper.setDefaultValuesColor(Constants.getDefaultRange(), Constants.getDefaultRangeColor());
                contentValues.put("gang_color_fr", Constants.getDefaultColorName());
            }
        }
        contentValues.put("range_level", dbHelper.getDefaultRangeLevel());
        contentValues.put("country", mPrefCountry);
        contentValues.put("project_status",
                getLocalizedString(R.string.eq_status_pending));
        contentValues.put("project_priority",
                getLocalizedString(R.string.eq_normal_priority));
        contentValues.put("language", mPrefLanguage);
        contentValues.put("callback_date", "");
        contentValues.put("demo_quote", 1);
        contentValues.put("installation_date", "");
        contentValues.put("vat", vatValue);

        // Stores the countries table's db_version for this country and language with the project.
        contentValues.put("db_version", dbHelper.
                getValueFromDB("db_version",
                        "countries", "country_code",
                        mPrefCountry, "language", mPrefLanguage));
        // The boolean result decides in createNewProject whether quoteId is set and the
        // questionnaire is opened.
        return dbHelper.insertValues(contentValues, "projects", projectId);
    }

    /**
     * Returns whether both a default range and a default range color are set.
     */
    private boolean isRangeAndColorAvailable() {
        return !Constants.getDefaultRange().isEmpty()
                && !Constants.getDefaultRangeColor().isEmpty();
    }

    /*********************************************************************
     * Method used to handle on back pressed
     ********************************************************************/

    public void callOnBackPress() {
        // If the first fragment in the manager's list is a resumed questionnaire, a cancel warning
        // is shown instead of leaving; otherwise default back handling runs.
        if (getSupportFragmentManager().getFragments() != null) {
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            if (!fragments.isEmpty() && fragments.get(0).isResumed()
                    && fragments.get(0) instanceof QuestionaireScreenFragmentGeneric) {
                ((QuestionaireScreenFragmentGeneric) fragments.get(0)).
                        showDialog(getLocalizedString(R.string.eq_quote_cancel_warning));
            } else {
                try {
                    // An IllegalStateException from the default back handling is caught and
                    // logged, so the back press cannot crash the screen.
                    super.onBackPressed();
                } catch (IllegalStateException e) {
                    LogUtil.e("ERROR", Log.getStackTraceString(e));
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        CommonUtil.getInstance().hideKeyboard(mContext);
        String navigateTo = getIntent().getStringExtra(NAVIGATE_TO);
        Intent intent;

        // When opened to view a proposal, going back starts the proposal screen with request code
        // 100, passes the guest-mode flag along, and closes this screen.
        if (navigateTo != null && navigateTo.equalsIgnoreCase(VIEW_PROPOSAL)) {
            intent = new Intent(this, CommercialProposalActivity.class);
            Bundle args = new Bundle();
            args.putString("project_id", projectId);
            args.putString(FROM, "customerinfo");
            intent.putExtras(args);
            intent.putExtra("isGuestMode",
                    getIntent().getBooleanExtra("isGuestMode", false));
            startActivityForResult(intent, 100);
            finish();
        } else {
            // Routing uses the name of the top back-stack entry, which is the backStackName given
            // in navigateFragment; with an empty stack the default handling runs.
            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                // The top back-stack entry's name is the backStackName given in navigateFragment.
                // This branch runs only when at least one entry exists.
                String currentFragmentTag = getSupportFragmentManager().getBackStackEntryAt(
                        getSupportFragmentManager().getBackStackEntryCount() - 1).getName();
                LogUtil.d(TAG, THE_CURRENT_TAG_IS + currentFragmentTag);
                backPressed(currentFragmentTag);
            } else {
                callOnBackPress();
            }
        }
    }

    private void backPressed(String tag) {
        // Names are compared ignoring case; each known screen gets its own exit dialog when it can
        // be found, and every other case falls back to callOnBackPress.
        if (tag.equalsIgnoreCase("roomfillingFragment")) {
            Fragment mFragment = getSupportFragmentManager().findFragmentByTag(tag);
            if (mFragment != null) {
                ((RoomFillingFragment) mFragment).showDialog();
            } else {
                callOnBackPress();
            }
        } else if (tag.equalsIgnoreCase("gangarrangement")) {
            Fragment mFragment = getSupportFragmentManager().findFragmentByTag(tag);
            if (mFragment != null) {
                ((GangArrangementFragment) mFragment).showDialog();
            } else {
                callOnBackPress();
            }
        } else if (tag.equalsIgnoreCase(RETAILER_FRAGMENT)) {
            Fragment mFragment = getSupportFragmentManager().findFragmentByTag(tag);
            String navigateFrom = getIntent().getStringExtra(NAVIGATE_FROM);
            // The retailer screen finishes the activity directly only when it is visible and the
            // intent says it was opened from CommercialProposalScreen.
            if (mFragment.isVisible() && navigateFrom != null &&
                    navigateFrom.equalsIgnoreCase(COMMERCIAL_PROPOSAL_SCREEN)) {
                finish();
            } else {
                callOnBackPress();
            }
        } else if (tag.equalsIgnoreCase("wiserConfiguration")) {
            // The wiser screen is found by its container id rather than by tag, and is closed
            // through its callback handler.
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.homeRelativeLayout);
            if (fragment != null) {
                ((WiserConfigurationFragment) fragment).callbackHandler.closeWiser();
            } else {
                callOnBackPress();
            }
        } else {
            callOnBackPress();
        }
    }

    //-------Below methods are for all the fragments CallBack -----------//

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any OK result from a started activity, such as the proposal screen, finishes this one
        // and forwards the data when present; other results are ignored.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                setResult(RESULT_OK, data);
                finish();
            } else {
                finish();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The download starts only for request code 2001 with the first permission granted; an
        // empty or denied result starts nothing.
        if (!(grantResults.length <= 0) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (2001 == requestCode) {
                downloadAndPreviewDocument();
            }
        } else {
            ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    @Override
    public void showPdf() {
        // checkPermission is passed request code 2001; if it returns false, the download starts
        // later from onRequestPermissionsResult.
        if (SettingsUtil.checkVersionPermission()) {
            if (SettingsUtil.checkPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, 2001)) {
                downloadAndPreviewDocument();
            }
        } else {
            downloadAndPreviewDocument();
        }
    }

    /**
     * For FR, ES and SE the wiser configuration is rebuilt from the rooms and questionnaire, saved
     * and tracked before the quote is saved.
     */
    @Override
    public void saveAndQuit() {
        //for FRANCE and SPAIN and Sweden the wiser configuration is updated and saved before quitting.
        if (mPrefCountry.equals("FR")
                || mPrefCountry.equals("ES")
                || mPrefCountry.equals("SE")) {
            updateWiserConfig();
            mWiserConfigManager.saveWiserConfig();
            mWiserConfigManager.trackSaveQuoteWiserAnalytics();
        }

        // Normal save, requesting the overview data first.
        saveAndQuit(0, true);
    }

    private void downloadAndPreviewDocument() {
        try {
            ClientInfo productOverView = new ClientInfo();
            // The progress dialog gets dialogListener, so dismissing it interrupts the PDF
            // download by its tag.
            CommonUtil.getInstance().showProgressBar(0, this,
                    getLocalizedString(R.string.eq_download_request_pdf),
                    dialogListener, getLocalizedString(R.string.eq_downloading));
            // Generation runs on the thread-pool executor and reports back through
            // onDocumentJsonGenerated with the PREVIEW_DOCUMENT type.
            GenerateDocumentJson asyncDocument = new GenerateDocumentJson(this, quoteId,
                    quoteName, this, productOverView, PREVIEW_DOCUMENT);
            asyncDocument.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (Exception e) {
            LogUtil.e("Exception in Preview PDF", e);
        }
    }

    @Override
    public void onDocumentJsonGenerated(JSONObject docInput, String type) {
        String folderPath;
        // The type string chosen when GenerateDocumentJson was created selects the PDF download or
        // the overview request.
        if (type.equals(PREVIEW_DOCUMENT)) {
            RequestObject requestObject = new RequestObject("get_quotation_pdf", quoteId);
            requestObject.setQuoteId(quoteId);
            requestObject.setName(quoteName);
            requestObject.setFileType("pdf");
            // The tag is the quote id plus "_pdf", for example "q1" gives "q1_pdf"; it is stored
            // so the dismiss listener can interrupt this call.
            requestObject.setTag(preivewTag = quoteId + "_pdf");
            folderPath = CommonUtil.getInstance().getExternalFilePreviewPath(mContext);
            requestObject.setFolderName(folderPath);

            LogUtil.e("PDF EQ Json Complete", System.currentTimeMillis() + "");
            ServiceHandlerUtil serviceHandlerUtil = new ServiceHandlerUtil(this);
            serviceHandlerUtil.setBaseInfo(CommonUtil.getInstance().getCountry(this),
                    CommonUtil.getInstance().getLanguage(this));
            // The downloaded file comes back through onServiceResponse(RequestObject, File), which
            // opens it.
            serviceHandlerUtil.getQuotationFileStream(docInput, requestObject,
                    "pdf", this);

            if (EQManager.getEqAnalyticsListener() != null) {
                EQManager.getEqAnalyticsListener().onTrackEvent(EQDataAvailabilityValidator.getQuoteType(),
                        "PreviewPDF", "", null);
            }
        } else if (type.equals(OVERVIEW_DATA)) {
            // Reads the stored request and response files for this quote; if either is missing,
            // the exception path writes the request file.
            try {
                Utils.readDataFromInputStream(new FileInputStream(
                        new File(getFilesDir().toString() + File.separator + "Request" +
                                File.separator + quoteId + ".txt")));
                Utils.readDataFromInputStream(new FileInputStream(
                        new File(getFilesDir().toString() + File.separator + "Response" +
                                File.separator + quoteId + ".txt")));
            } catch (Exception e) {
                com.valvador.networklib.utils.LogUtil.d("Exception in reading files", e);
                createFile(quoteId, docInput, "Request");
            }

            // The request JSON is written to Request/<quoteId>.txt on every overview call,
            // whatever the reads above did.
            createFile(quoteId, docInput, "Request");
            RequestObject requestObject = new RequestObject("txt", quoteId);
            requestObject.setQuoteId(quoteId);
            requestObject.setFileType("txt");
            requestObject.setName(quoteId + "_overview");
            folderPath = CommonUtil.getInstance().getExternalFileDocumentPath(mContext);
            requestObject.setFolderName(folderPath);
            // This request type is the key onServiceResponse and onErrorResponse check to continue
            // the save.
            requestObject.setRequestType("get_quotation_overview");
            requestObject.setTag(overViewTag = "OVERVIEW_" + quoteId);

            com.valvador.networklib.utils.LogUtil.e("Overview EQ Json Complete",
                    System.currentTimeMillis() + "");
            String country = CommonUtil.getInstance().getCountry(mContext);
            String language = CommonUtil.getInstance().getLanguage(mContext);
            ServiceHandlerUtil serviceHandlerUtil = new ServiceHandlerUtil(this);
            serviceHandlerUtil.setBaseInfo(country, language);
            serviceHandlerUtil.getOverviewFileStream(docInput, requestObject, "overview");
        }

    }

    //************************************************************************
    // Writes the JSON object to <files dir>/<folder>/<quoteId>.txt
    // **********************************************************************/
    private boolean createFile(String quoteId,
                               JSONObject responseDatas, String folderPath) {
        // Returns true only when Utils.writeData reports success; any exception is logged and
        // false is returned.
        boolean result = false;
        try {
            File dir = new File(getFilesDir().toString() + File.separator + folderPath);
            if (!dir.exists()) {
                // mkdir makes a single directory level under the app's files directory.
                dir.mkdir();
            }
            String fileName = quoteId + ".txt";
            File newFile = new File(dir, fileName);
            newFile.createNewFile();
            // getBytes() without a charset encodes the JSON text with the platform default
            // charset.
            byte[] data = responseDatas.toString().getBytes();
            result = Utils.writeData(newFile, data);
        } catch (Exception e) {
            com.valvador.networklib.utils.LogUtil.e("ERROR", Log.getStackTraceString(e));
        }
        return result;
    }

    @Override
    public void updateProgress(float progress) {
        // Forwards download progress from the network library to the shared progress bar.
        CommonUtil.getInstance().updateProgressBar(progress,
                EQHomeActivity.this);

    }

    /**
     * Updates the wiser configuration from the rooms and the questionnaire selection of this quote.
     */
    public void updateWiserConfig() {
        ArrayList<RoomList> roomList;
        // France uses the getRoomListByProjectEx query for its room list; other countries use
        // getRoomListByProject.
        if (CommonUtil.getInstance().getCountry(mContext).equals("FR")) {
            roomList = (ArrayList<RoomList>) dbHelper.getRoomListByProjectEx(quoteId);
        } else {
            roomList = (ArrayList<RoomList>) dbHelper.getRoomListByProject(quoteId);
        }

        ArrayList<RoomList> mUpdatedRoomList = EQManager.getWiserRoomList(CommonUtil.getInstance().getCountry(mContext), roomList);
        List<WiserType> wiserProducts = EQManager.selectedWiserCategories(CommonUtil.getInstance().getCountry(mContext), mWiserConfigManager.
                getQuestionaireInfoi().getProjectConfigSelection());

        HeatingType heatingType = EQManager.selectedHeatingType(CommonUtil.getInstance().getCountry(mContext), mWiserConfigManager.
                getQuestionaireInfoi().getProjectConfigSelection());

        RadiatorType radiatorType = EQManager.selectedRadiatorType(CommonUtil.getInstance().getCountry(mContext), mWiserConfigManager.
                getQuestionaireInfoi().getProjectConfigSelection());


        // The manager is updated only when the questionnaire selected at least one wiser category.
        if (wiserProducts.size() > 0) {
            mWiserConfigManager.updateWiserConfig(wiserProducts, mUpdatedRoomList, heatingType, radiatorType, meaProjectId, false);
        }
    }

    /************ Below methods for handle Save and other functionalities *************/

    public void saveAndQuit(int mode, boolean isOverviewDataRequired) {
        // The save dialog shown here is dismissed in onQuoteObjectGenerated at the end of the
        // save.
        showProgressDialog(null, getLocalizedString(R.string.eq_save_in_progress), null, false);

        if (ConfigModel.getConfigModel().isCommonDBSupported()) {

            // First pass with overview required and none cached: the overview is requested, and
            // the save resumes through onOverViewDataReceived or onErrorResponse, both of which
            // call saveAndQuit(0, false).
            if (mOverViewUtil.overviewResponse == null && isOverviewDataRequired) {
                GenerateDocumentJson asyncDocument = new GenerateDocumentJson(this,
                        quoteId, quoteName, EQHomeActivity.this,
                        new ClientInfo(), OVERVIEW_DATA);
                asyncDocument.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                // After a failed overview request, overviewResponse is still null when it is
                // passed here.
                ArrayList<OverviewChildDataItem> overviewDataItem = CommonUtil.getCommercialReferences(this, mOverViewUtil.overviewResponse);
                // The cached response is cleared so the next save requests fresh overview data.
                mOverViewUtil.overviewResponse = null;

                //Async task is triggered if the client has register EqResult listener.
                if (EQManager.getResultListener() != null) {
                    // The quote object is built only when a result listener is registered;
                    // otherwise the save completes at once with no quote.
                    GenerateQuoteObject asyncQuoteObject = new GenerateQuoteObject(quoteId, dbHelper, EQHomeActivity.this, overviewDataItem);
                    asyncQuoteObject.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else {
                    onQuoteObjectGenerated(null, quoteId);
                }
            }
        } else {
            ArrayList<OverviewChildDataItem> overviewItems = new ArrayList<>();
            // Takes the first matching project row, so a project row for quoteId must exist in the
            // database.
            ProjectList projectList = dbHelper.getProjectListByName("project_id", quoteId).get(0);
            // Overview items are built from the stored configuration and room list only when a
            // configuration exists; otherwise an empty list is used.
            if (projectList.getProjectConfiguration() != null && projectList.getProjectConfiguration().length() > 0) {
                LinkedHashMap<String, String> questionAnswerMapping = CommercialUtils.getInstance().getQuesAnsMappingstring(projectList);
                List<RoomList> finalOutputImagePath = CommercialUtils.getInstance().getSortedRoomListForBom(this, quoteId, questionAnswerMapping, true);
                overviewItems = CommonUtil.getCommercialReferencesForUK(this, finalOutputImagePath,
                        CommercialUtils.getInstance().getDistributionBoardPriceData(mContext, quoteId, projectList,
                                questionAnswerMapping, finalOutputImagePath).getDistributionBoardOverviewList());
            }
            //Async task is triggered if the client has register EqResult listener.
            if (EQManager.getResultListener() != null) {
                GenerateQuoteObject asyncQuoteObject = new GenerateQuoteObject(quoteId, dbHelper, EQHomeActivity.this, overviewItems);
                asyncQuoteObject.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                onQuoteObjectGenerated(null, quoteId);
            }
        }
    }

    /**Called when the quote object is generated; passes it to the
     * EQResultListener if there is one, deletes the local project and closes the screen.**/

    @Override
    public void onQuoteObjectGenerated(Quote quote, String result) {
        // The quote is non-null only when GenerateQuoteObject produced it, which happens only when
        // a result listener is registered; direct calls pass null.
        if (quote != null) {
            EQManager.getResultListener().onSuccess(quote, null);
        }
        EmqDBHelper emqDbHelper = EmqDBHelper.EmqDBHelperGetInstance(EQHomeActivity.this);
        // The project is deleted from the local database once the save completes.
        emqDbHelper.deleteProject(quoteId);

        if (EQManager.getEqAnalyticsListener() != null) {
            EQManager.getEqAnalyticsListener().onTrackEvent(EQDataAvailabilityValidator.getQuoteType(),
                    "Save", "", null);
        }
        dismissProgressDialog();

        //Sending the quote id back to the calling activity.
        Intent intent = new Intent();
        // The caller receives the quote id with an empty project name.
        intent.putExtra("project_id", quoteId);
        intent.putExtra("project_name", "");
        setResult(RESULT_OK, intent);
        // The shared wiser configuration is reset so it does not carry over to the next quote.
        WiserConfigManager.getWiserConfigManager(mContext).resetWiserConfig();
        finish();
    }

    /*************************************
     * Below methods are response handler when service is success for API call
     *
     * @param response
     * @param requestObject
     ***************************/

    @Override
    public void onServiceResponse(ServiceResponse response, RequestObject requestObject) {
        String requestType = requestObject.getRequestType();
        // Only overview responses are handled here; they continue the save.
        if (requestType.equals("get_quotation_overview")) {
            onOverViewDataReceived(response);
        }
    }

    @Override
    public void onServiceResponse(RequestObject reqObj, File downloadedFile) {
        String requestType = reqObj.getRequestType();
        if (requestType.equals("get_quotation_pdf")) {
            // The PDF opens only while the activity is visible, but the progress dialog is
            // dismissed either way.
            if (activityVisible) {
                LogUtil.e("PDF Opening Intent", System.currentTimeMillis() + "");
                CommonUtil.getInstance().openDocumentFile(downloadedFile, this, "application/pdf");
            }
            CommonUtil.getInstance().dismissProgressBarDialog();
        }
    }

    /*************************************
     * Below methods are response handler when service is failed
     *
     * @param reqObj
     **************************/

    @Override
    public void onErrorResponse(String errorMessage, RequestObject reqObj) {
        // Any request failing with a message shows an error alert, including an overview request,
        // which stops the save flow at that point.
        validateErrorAlert(reqObj);
    }

    @Override
    public void onErrorResponse(Throwable t, RequestObject reqObj) {
        // A thrown overview failure does not block saving: the save continues without overview
        // data and does not request it again.
        if (reqObj.getRequestType().equals("get_quotation_overview")) {
            saveAndQuit(0, false); //0 is for Save
        } else {
            validateErrorAlert(reqObj);
        }
    }

    private void validateErrorAlert(RequestObject reqObj) {
        CommonUtil.getInstance().dismissProgressBarDialog();
        // The alert text depends on connectivity: a no-file-generated error when online, a
        // no-internet message otherwise.
        if (CommonUtil.getInstance().hasInternetConnection(this)) {
            Utils.showInfoTechnicalErrorDialog(this, getLocalizedString(R.string.eq_error_no_file_generated), true);
        } else {
            Utils.showInfoTechnicalErrorDialog(this, getLocalizedString(R.string.eq_err_no_internet), true);
        }
    }

    /**
     * This method is used to handle OVERVIEW_DATA response.
     * After the success response, the save is continued.
     *
     * @param response
     */
    public void onOverViewDataReceived(ServiceResponse response) {
        // The parsed response is stored on the shared singleton, where the next saveAndQuit call
        // reads it.
        mOverViewUtil.overviewResponse = new Gson().fromJson(response.getServiceResponse(),
                OverviewResponse.class);
        // Passing false makes saveAndQuit use the stored response instead of requesting it again.
        saveAndQuit(0, false); // 0 is for normal mode
    }

    @Override
    protected void onDestroy() {
        // Resets the shared utility singletons and drops this activity's database, context and
        // dialog-listener references before the superclass teardown.
        CommonUtil.resetCommonUtil();
        QuestionaireUtils.resetInstance();
        EMQInit.clearEMQInit();
        dbHelper = null;
        mContext = null;
        ProgressUtil.getInstance().resetProgressUtil();
        dialogListener = null;
        super.onDestroy();
    }

    /**
     * The TextWatcher callbacks do nothing.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * This listener is used to cancel the network call for pre
     * view when dialog is dismissed
     */
    private DialogInterface.OnDismissListener dialogListener = dialog -> {
        // If the dialog is dismissed before onDocumentJsonGenerated sets the tag, the interrupt is
        // called with null.
        ServiceHandlerUtil.interruptServiceCall(preivewTag);
        preivewTag = null;
    };

}
