/*
 * Checks whether local EQ data exists before a quote is created, edited or shown in overview, and
 * starts a data sync with SyncActivity as the progress screen when it doesn't. doQuoteAction
 * stores the action and either opens the quote screens directly or routes through sync checks. The
 * sync callbacks eqDataSyncCompleted and eqErrorSyncingMasterData then reopen the quote or report
 * the error. Quote type, quote, sync status and the foreground flag are static, so they are shared
 * across instances and outlive the call that started a sync. The class also relays document and
 * overview network responses to the listeners stored by the generate methods, building Quote
 * objects through GenerateQuoteObject.
 */
package com.valvador.emq.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valvador.emq.R;
import com.valvador.emq.activity.EMQInit;
import com.valvador.emq.activity.SyncActivity;
import com.valvador.emq.activity.overview.OverviewChildDataItem;
import com.valvador.emq.activity.overview.model.OverviewResponse;
import com.valvador.emq.database.EmqDBHelper;
import com.valvador.emq.datasync.EasyQuoteDataSyncFactory;
import com.valvador.emq.datasync.EasyQuoteDataSyncGeneric;
import com.valvador.emq.dialogs.ProgressDialog;
import com.valvador.emq.fragment.commercial.CommercialUtils;
import com.valvador.emq.fragment.commercial.DistributionBoardPriceModel;
import com.valvador.emq.interfaces.IQuoteGenerate;
import com.valvador.emq.interfaces.ShowDialogInterface;
import com.valvador.emq.launcher.EQManager;
import com.valvador.emq.launcher.exceptionhandler.EQError;
import com.valvador.emq.launcher.exceptionhandler.EQException;
import com.valvador.emq.launcher.model.ConfigModel;
import com.valvador.emq.models.ProjectList;
import com.valvador.emq.models.RoomList;
import com.valvador.emq.models.quotemodel.Quote;
import com.valvador.networklib.IServiceResponseHandler;
import com.valvador.networklib.RequestObject;
import com.valvador.networklib.ServiceResponse;
import com.valvador.networklib.listener.IProgressListener;
import com.valvador.networklib.utils.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/* Validates the availability of the latest EQ data whenever an action on a quote is performed
*/
public class EQDataAvailabilityValidator implements ShowDialogInterface, EasyQuoteDataSyncGeneric.EasyQuoteSyncUpdater, IServiceResponseHandler, IProgressListener, IQuoteGenerate {
    /**
     * Cached result of the last isEQDataDownloaded call. It stays false until that call runs, so a
     * false value always forces a fresh check in validateQuoteToOpenWithStatus.
     */
    private boolean isEQDataAvailable = false;
    private final Context context;
    private final String country;
    private EmqDBHelper dbHelper;
    /**
     * Set from outside through setIsAppInForeground. eqDataSyncCompleted reads it to decide
     * whether to open the pending quote.
     */
    private static boolean isAppInForeground;

    /**
     * Enum to find quote type
     */
    public enum QuoteType {
        NONE,
        CREATE,
        EDIT,
        OVERVIEW
    }

    /**
     * Enum to find sync status
     */
    public enum SyncStatus {
        SYNCED,
        SYNC_IN_PROGRESS,
        SYNC_REQUIRED
    }

    /**
     * NONE means no quote action is pending. resetStaticObjects sets this to null rather than
     * NONE.
     */
    private static QuoteType quoteType = QuoteType.NONE;
    private static Quote quote;
    /**
     * While this is SYNC_IN_PROGRESS, fetchData starts nothing and doQuoteAction only shows the
     * sync screen.
     */
    private static SyncStatus dataSyncStatus = SyncStatus.SYNCED;
    private String userName;
    /**
     * Passed through to the questionnaire screens when a quote is opened.
     */
    private int requestCode;
    /**
     * These listeners are overwritten by each generate call, so overlapping requests on one
     * instance share the most recent set.
     */
    private EQManager.EQResultListener<File> resultListener;
    private EQManager.EQProgressListener progressListener;
    private EQManager.EQErrorListener errorListener;
    private EQManager.EQResultListener<Quote> quoteResultListener;
    private String quoteId;

    public EQDataAvailabilityValidator(Context context, String country) {
        this.context = context;
        this.country = country;
        // The helper is taken once here and used for project and room lookups.
        dbHelper = EmqDBHelper.EmqDBHelperGetInstance(context);
    }

    public Context getContext() {
        return context;
    }

    /**
     * To Validate EQ data availability
     */
    public boolean validateData(Context context) {
        // This uses the country from ConfigModel, not this instance's country field.
        return EMQInit.getInstance(context).isEQDataDownloaded(context, ConfigModel.getConfigModel().getCountry());
    }

    /**
     * Triggers check for the latest Version of EQ data
     *
     * @param context
     */
    public void checkNewVersion(Context context) {
        // Unlike fetchData, this starts a sync with false as the second argument and leaves
        // dataSyncStatus untouched.
        EasyQuoteDataSyncFactory dataSyncFactory = new EasyQuoteDataSyncFactory();
        dataSyncFactory.getEasyQuoteDataSyncFactory(country);
        dataSyncFactory.setEQSyncStatusUpdater(this);
        dataSyncFactory.startDataSync(context, false);
    }

    /**
     * To generate document and load into byte stream
     *
     * @param fileType
     * @param attachmentItems
     * @param tag
     * @param resultListener
     * @param progressListener
     * @param errorListener
     */
    public void generateDocument(String fileType, RequestObject attachmentItems, String tag, EQManager.EQResultListener<File> resultListener, EQManager.EQProgressListener progressListener, EQManager.EQErrorListener errorListener) {
        // The listeners must be stored before the request starts, because the response and error
        // callbacks below read these fields.
        this.resultListener = resultListener;
        this.errorListener = errorListener;
        this.progressListener = progressListener;
        new ServiceHandlerUtil(this).getQuotationFileStream(fileType, attachmentItems, tag, this);
    }

    /**
     * To generate quote object using document
     *
     * @param fileType
     * @param attachmentItems
     * @param quoteId
     * @param resultListener
     * @param errorListener
     */
    public void generateDocumentOverview(String fileType, RequestObject attachmentItems, String quoteId, EQManager.EQResultListener<Quote> resultListener, EQManager.EQErrorListener errorListener) {
        this.quoteResultListener = resultListener;
        this.errorListener = errorListener;
        this.quoteId = quoteId;
        // onServiceResponse only acts on a response whose request type is
        // "get_quotation_overview". It then hands the response to onOverViewDataReceived.
        new ServiceHandlerUtil(this).getOverviewFileStream(fileType, attachmentItems, "overview");
    }

    /**
     * To generate quote object
     *
     * @param quoteId
     * @param resultListener
     * @param errorListener
     */
    public void generateDocumentOverviewForUK(String quoteId, EQManager.EQResultListener<Quote> resultListener, EQManager.EQErrorListener errorListener) {
        this.quoteResultListener = resultListener;
        this.errorListener = errorListener;
        this.quoteId = quoteId;
        // If the project has no configuration, the references stay an empty list.
        ArrayList<OverviewChildDataItem> overviewReferences = new ArrayList<>();
        ArrayList<ProjectList> projectList = dbHelper.getProjectListByName("project_id", quoteId);
        // This throws if no project matches quoteId.
        ProjectList project = projectList.get(0);
        if (project.getProjectConfiguration() != null && project.getProjectConfiguration().length() > 0) {
            LinkedHashMap<String, String> bomQuesAnsHashmap = CommercialUtils.getInstance().getQuesAnsMappingstring(project);
            List<RoomList> bomRoomList = CommercialUtils.getInstance().getSortedRoomListForBom(context, quoteId, bomQuesAnsHashmap, true);
            DistributionBoardPriceModel distributionBoardPriceModel = CommercialUtils.getInstance().getDistributionBoardPriceData(context, quoteId, project, bomQuesAnsHashmap, bomRoomList);
            overviewReferences = CommonUtil.getCommercialReferencesForUK(context, bomRoomList, distributionBoardPriceModel.getDistributionBoardOverviewList());
        }
        // Without a global result listener no Quote is generated. The null passed to
        // onQuoteObjectGenerated then produces no callback at all.
        if (EQManager.getResultListener() != null) {
            GenerateQuoteObject task = new GenerateQuoteObject(quoteId, dbHelper, this, overviewReferences);
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            onQuoteObjectGenerated(null, quoteId);
        }
    }

    @Override
    public void updateProgress(float progress) {
        // progressListener is set only by generateDocument, so progress from other requests is
        // dropped.
        if (progressListener != null) {
            progressListener.onProgressChanged(progress);
        }
    }

    /**
     * To sync latest data by calling EQ data sync flow
     *
     * @param context
     */
    public void fetchData(Context context) {
        // The status is set before the sync starts, so any call arriving meanwhile sees
        // SYNC_IN_PROGRESS and starts no second sync.
        if (dataSyncStatus != SyncStatus.SYNC_IN_PROGRESS) {
            setDataSyncStatus(SyncStatus.SYNC_IN_PROGRESS);
            EasyQuoteDataSyncFactory dataSyncFactory = new EasyQuoteDataSyncFactory();
            dataSyncFactory.getEasyQuoteDataSyncFactory(country);
            dataSyncFactory.setEQSyncStatusUpdater(this);
            dataSyncFactory.startDataSync(context, true);
        }
    }

    /**
     * To set Data Sync status
     */
    public static void setDataSyncStatus(SyncStatus dataSyncStatus) {
        EQDataAvailabilityValidator.dataSyncStatus = dataSyncStatus;
    }

    /**
     * To set QuoteType
     */
    private static void setQuoteType(QuoteType quoteType) {
        EQDataAvailabilityValidator.quoteType = quoteType;
    }

    /**
     * To set Quote
     */
    public static void setQuote(Quote quoteObj) {
        quote = quoteObj;
    }

    /**
     * To Validate Quote and do action like create and edit quote
     */
    public void doQuoteAction(String userName, Quote quote, int requestCode, QuoteType quoteType) {
        // These values are stored first because the dialog and sync callbacks later read them to
        // finish the action.
        this.userName = userName;
        setQuote(quote);
        this.requestCode = requestCode;
        setQuoteType(quoteType);
        // A null ConfigModel also falls through to the sync branch.
        if (ConfigModel.getConfigModel() != null && !ConfigModel.getConfigModel().isCommonDBSupported()) {
            if (quoteType == QuoteType.CREATE) {
                createQuote();
            } else {
                editOrOverviewQuote();
            }
        } else {
            EasyQuoteDataSyncFactory dataSyncFactory = new EasyQuoteDataSyncFactory();
            // The factory is set up here only to register this instance for sync callbacks. A
            // failure is logged and the flow continues.
            try {
                dataSyncFactory.getEasyQuoteDataSyncFactory(country);
                dataSyncFactory.setEQSyncStatusUpdater(this);
            } catch (Exception e) {
                LogUtil.e("Exception in set EQ Data syncing callback", e);
            }
            // A sync is already running, so only the progress screen is shown. eqDataSyncCompleted
            // opens the quote once the sync finishes.
            if (dataSyncStatus == SyncStatus.SYNC_IN_PROGRESS) {
                setQuoteType(quoteType);
                showEQDataSyncProgressDialog();
            } else {
                // This returns true only when no EQ data exists locally. Otherwise it has already
                // opened the quote itself.
                if (validateQuoteToOpenWithStatus()) {
                    if (Utils.hasInternetConnection(this.context)) {
                        setQuoteType(quoteType);
                        showEQDataSyncProgressDialog();
                        getLatestEQData();
                    } else {
                        // The dialog is given id 200, which positiveButton recognises as the
                        // no-internet case and uses to retry the sync.
                        setDataSyncStatus(SyncStatus.SYNCED);
                        Utils.showDialog(LocaleUtilsKt.getLocalizedString(context, R.string.eq_no_internet_connection), context, null,
                                LocaleUtilsKt.getLocalizedString(context, R.string.eq_ok), null, 200);
                    }
                }
            }
        }
    }

    /**
     * To Validate Quote with status and report
     */
    private boolean validateQuoteToOpenWithStatus() {
        // The second check runs only when the cached flag is false, and it refreshes that flag.
        if (!isEQDataAvailable() && !isEQDataDownloaded()) { // no EQ data available locally
            return true;

        } else {
            // NONE opens nothing but still returns false.
            if (quoteType == QuoteType.CREATE) {
                createQuote();
            } else if (quoteType == QuoteType.EDIT || quoteType == QuoteType.OVERVIEW) {
                editOrOverviewQuote();
            }
        }
        return false;
    }

    /**
     * To create quote
     */
    private void createQuote() {
        // The seed value is cleared before the questionnaire starts for a new quote.
        EMQInit.getInstance(context).setSeedValue("");
        EMQInit.getInstance(context).startQuestionarieScreen(context, userName, requestCode, false);
    }

    /**
     * To Edit and Overview quote
     */
    private void editOrOverviewQuote() {
        if (quote != null) {
            // The quote is passed to setCompleteProjectInfo as a one-element list holding its
            // JSON.
            Gson gson = new GsonBuilder().setPrettyPrinting().create();
            String json = gson.toJson(quote);
            ArrayList<String> completeList = new ArrayList<>();
            completeList.add(json);
            // delete project prior to setting complete project info
            EmqDBHelper dbHelper = EmqDBHelper.EmqDBHelperGetInstance(context);
            // Only the first project of the quote is used, and an empty project list makes get(0)
            // throw.
            String projectId = quote.getProjects().get(0).getProjectId();
            // The stored project is deleted first, so the saved data is rebuilt entirely from this
            // quote.
            dbHelper.deleteProject(projectId);

            EMQInit.getInstance(context).setCompleteProjectInfo(context, completeList);
            String devicesSelected = quote.getProjects().get(0).getAreaRoomListing();
            EQManager.selectedWiserCategories(country, devicesSelected);
            String devicesType  = CommonUtil.getInstance().getCountry(context);
            // For country "FR" rooms come from getRoomListByProjectEx; every other country uses
            // getRoomListByProject.
            ArrayList<RoomList> roomList = devicesType.equals("FR") ? (ArrayList<RoomList>)this.dbHelper.getRoomListByProjectEx(projectId)
                    : (ArrayList<RoomList>)this.dbHelper.getRoomListByProject(projectId);
            EQManager.getWiserRoomList(CommonUtil.getInstance().getCountry(context), roomList);
            // Any nonzero result from checkProjectDBVersion reports NOT_COMPATIBLE_QUOTATION and
            // opens no screen.
            if (dbHelper.checkProjectDBVersion(projectId) != 0){
                //show error
                EQManager.getErrorListener().onError(new EQException(EQError.NOT_COMPATIBLE_QUOTATION),null);
            } else {
                if (quoteType == QuoteType.EDIT) {
                    EMQInit.getInstance(context).editQuestionarieScreen(context, projectId, requestCode);
                } else if (quoteType == QuoteType.OVERVIEW) {
                    EMQInit.getInstance(context).editProductScreen(context, quote.getProjects().get(0).getProjectId(), 0, true);
                }
            }

        } else {
            // A null quote is reported as INCORRECT_INPUT_ERROR.
            EQManager.getErrorListener().onError(new EQException(EQError.INCORRECT_INPUT_ERROR), null);
        }
    }

    /**
     * To validate the EQ data
     */
    private void getLatestEQData() {
        EasyQuoteDataSyncFactory dataSyncFactory = new EasyQuoteDataSyncFactory();
        dataSyncFactory.getEasyQuoteDataSyncFactory(country);
        dataSyncFactory.setEQSyncStatusUpdater(this);
        // Unlike fetchData, this relies on the factory's own in-progress check and does not update
        // dataSyncStatus.
        if (!dataSyncFactory.isEQDataSyncInProgress()) {
            dataSyncFactory.startDataSync(context, true);
        }
    }

    /**
     * To check EQ data downloaded
     */
    private boolean isEQDataDownloaded() {
        // This refreshes the cached flag that validateQuoteToOpenWithStatus reads first.
        isEQDataAvailable = EMQInit.getInstance(context).isEQDataDownloaded(context, country);
        return isEQDataAvailable();
    }

    /**
     * Listener for positive button
     *
     * @param id
     * @param dialog
     */
    @Override
    public void positiveButton(int id, DialogInterface dialog) {
        // The retry shows the sync screen and starts the sync without checking the connection
        // again.
        if (id == 200) { // 200 is Static Dialog Id indicating No internet dialog
            showEQDataSyncProgressDialog();
            getLatestEQData();
        } else {
            dialog.dismiss();
        }
    }

    /**
     * To show EQ data sync dialog
     */
    private void showEQDataSyncProgressDialog() {
        Intent intent = new Intent(context, SyncActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void negativeButton(int id, DialogInterface dialog) {
        dialog.dismiss();
    }


    private boolean isEQDataAvailable() {
        return this.isEQDataAvailable;
    }

    /**
     * To indicate EQ data sync Completed
     */
    public void eqDataSyncCompleted() {
        // When no progress dialog is showing, only the status is reset. When one is showing, it is
        // dismissed, and a pending action reopens the quote if the app is in the foreground.
        setDataSyncStatus(SyncStatus.SYNCED);
        if (!ProgressDialog.getInstance().isProgressDialogShowing()) {
            resetViaOpenQuote();
        } else {
            ProgressDialog.getInstance().dismissDialog();
            if (quoteType != QuoteType.NONE) {
                if (isAppInForeground()) {
                    // This reads data availability again, so it opens the quote only if the sync
                    // left usable data.
                    validateQuoteToOpenWithStatus();
                }
                resetViaOpenQuote();
            }
        }
    }

    /**
     * To indicate EQ error in syncing
     */
    public void eqErrorSyncingMasterData() {
        // The progress dialog is dismissed, but the error is only reported when a global error
        // listener is set.
        ProgressDialog.getInstance().dismissDialog();
        if (EQManager.getErrorListener() != null) {
            EQManager.getErrorListener().onError(new EQException(EQError.SYNC_ERROR), null);
        }
    }

    /**
     * To reset values to default
     */
    public void resetViaOpenQuote() {
        setDataSyncStatus(SyncStatus.SYNCED);
    }

    /**
     * To set default value for quote static objects
     */
    public static void resetStaticObjects() {
        // null is stored here, not NONE and SYNCED. getQuoteType reports "Edit-Quote" for a null
        // type.
        setQuoteType(null);
        setDataSyncStatus(null);
    }


    @Override
    public void onServiceResponse(ServiceResponse serviceResponse, RequestObject attachmentItem) {
        // Responses to any other request type are ignored here.
        if (attachmentItem.getRequestType().equals("get_quotation_overview"))
            onOverViewDataReceived(serviceResponse);
    }

    @Override
    public void onServiceResponse(RequestObject attachmentItem, File file) {
        if (resultListener != null) {
            // The tag lets the caller match the file to the request it made.
            resultListener.onSuccess(file, attachmentItem.getTag());
        }
    }

    @Override
    public void onErrorResponse(String message, RequestObject attachmentItem) {
        if (errorListener != null) {
            errorListener.onError(new EQException(EQError.ERROR_WHILE_GENERATING_FILE), attachmentItem.getTag());
        }
    }

    @Override
    public void onErrorResponse(Throwable e, RequestObject attachmentItem) {
        if (errorListener != null) {
            // Overview failures and document failures are reported with different error codes,
            // both tagged with the request.
            if (attachmentItem.getRequestType().equals("get_quotation_overview"))
                errorListener.onError(new EQException(EQError.ERROR_WHILE_GENERATING_COMMERCIAL_REFS), attachmentItem.getTag());
            else
                errorListener.onError(new EQException(EQError.ERROR_WHILE_GENERATING_FILE), attachmentItem.getTag());
        }
    }

    public void onOverViewDataReceived(ServiceResponse serviceResponse) {
        Gson gson = new Gson();
        // The overview JSON is parsed into OverviewResponse, and CommonUtil turns it into the
        // commercial reference list.
        OverviewResponse overview = gson.fromJson(serviceResponse.getServiceResponse(), OverviewResponse.class);
        ArrayList<OverviewChildDataItem> overviewReferences = CommonUtil.getCommercialReferences(context, overview);
        if (EQManager.getResultListener() != null) {
            GenerateQuoteObject task = new GenerateQuoteObject(quoteId, dbHelper, this, overviewReferences);
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            onQuoteObjectGenerated(null, quoteId);
        }
    }

    @Override
    public void onQuoteObjectGenerated(Quote quote, String quoteId) {
        // A null quote triggers no callback, so the caller hears neither success nor failure.
        if (quote != null) {
            quoteResultListener.onSuccess(quote, null);
        }
    }

    public static String getQuoteType() {
        // Every value other than CREATE, including NONE and null, maps to "Edit-Quote".
        return quoteType == QuoteType.CREATE ? "Create-Quote" : "Edit-Quote";
    }

    public static Quote getQuote() {
        return quote;
    }

    public static void setIsAppInForeground(boolean flag) {
        isAppInForeground = flag;
    }

    private static boolean isAppInForeground() {
        return isAppInForeground;
    }
}
