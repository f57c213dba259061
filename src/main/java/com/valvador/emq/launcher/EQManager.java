package com.valvador.emq.launcher;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valvador.emq.activity.EMQInit;
import com.valvador.emq.activity.overview.material.MaterialMasterDataSync;
import com.valvador.emq.constants.Constants;
import com.valvador.emq.database.EmqDBHelper;
import com.valvador.emq.datasync.DownloadService;
import com.valvador.emq.datasync.WiserReadInterfaceImpl;
import com.valvador.emq.launcher.enumerations.HeatingType;
import com.valvador.emq.launcher.enumerations.RadiatorType;
import com.valvador.emq.launcher.enumerations.WiserType;
import com.valvador.emq.launcher.exceptionhandler.EQError;
import com.valvador.emq.launcher.exceptionhandler.EQException;
import com.valvador.emq.launcher.model.ConfigModel;
import com.valvador.emq.launcher.model.EQServiceDocument;
import com.valvador.emq.launcher.util.EQServiceDataConverter;
import com.valvador.emq.models.RoomList;
import com.valvador.emq.models.quotemodel.ClientInfo;
import com.valvador.emq.models.quotemodel.Quote;
import com.valvador.emq.utils.CommonUtil;
import com.valvador.emq.utils.EQDataAvailabilityValidator;
import com.valvador.emq.utils.LogUtil;
import com.valvador.emq.utils.ProgressUtil;
import com.valvador.emq.utils.ServiceHandlerUtil;
import com.valvador.emq.utils.SettingsUtil;
import com.valvador.networklib.RequestObject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * This class provides entry point to interact with EMQ api's.
 * To initialise EMQ library EQManager.init() api have to be called.
 */
public class EQManager {

    private static final String USER_NAME = "test@test.com";
    private static EQResultListener<Quote> resultListener;
    private static EQErrorListener errorListener;
    private static EQAnalyticsListener eqAnalyticsListener;
    private static String country;
    private static Environment env;
    private static boolean isInit;

    /**
     * This method is used for setting up basic configuration needs for EQ.
     * This method have to be called before calling createQuote() api.
     *
     * @param context          Application context
     * @param eQCountry        Country code, refer country list document for country code.
     * @param eQEnv            SQE,Preprod,Prod SystemCode.
     * @param eqAnalyticsListener param EqAnalyticsListener
     * @throws EQException Throws EQException in case invalid/empty country code passed or
     * EQ fails to initialise the database
     */
    public static void init(Context context, String eQCountry, Environment eQEnv, EQAnalyticsListener eqAnalyticsListener) throws EQException {
        // The fields are assigned before validation so initValidator can read them. If validation
        // throws, the new country, environment and analytics listener stay in place and isInit
        // keeps its earlier value.
        country = eQCountry;
        env = eQEnv;
        EQManager.eqAnalyticsListener = eqAnalyticsListener;
        initValidator();

        // After initValidator succeeds, this lookup cannot return null.
        String eQlanguage = CountryLanguageMapper.countryLanguageMap.get(country);
        ConfigManager.setUpConfigData(context);

        EMQInit.getInstance(context).setCountry(context, eQCountry, eQlanguage);
        try {
            EMQInit.getInstance(context).initDatabase(context, eQCountry, eQlanguage);
            // Validation, Wiser offer reading, image fetching and data download happen only for
            // countries whose config supports the common database.
            if (ConfigModel.getConfigModel() != null && ConfigModel.getConfigModel().isCommonDBSupported()) {
                boolean isEQDataAvailable = DataManager.validateData(context);
                String syncStatus = CommonUtil.getInstance().getSyncStatus(context);

                WiserConfigManager wiserConfigManager = WiserConfigManager.getWiserConfigManager(context);
                wiserConfigManager.readWiserOffer();
                WiserReadInterfaceImpl readInterface = new WiserReadInterfaceImpl();
                DownloadService downloadService = new DownloadService(context, readInterface);
                downloadService.executeFetchWiserImages(eQCountry);

                // A full download runs when data is missing or the stored sync status equals
                // "sync_required", ignoring case. Otherwise only a newer-version check is made.
                if (!isEQDataAvailable || syncStatus.equalsIgnoreCase("sync_required"))
                    DataManager.fetchData(context);
                else
                    DataManager.checkNewVersion(context);
            }
            // isInit is set only when database setup and the common-DB steps finish. IOException
            // and JSONException are turned into DB_INITIALIZE_ERROR below. Other exceptions
            // propagate and leave isInit unchanged.
            isInit = true;
        } catch (IOException | JSONException e) {
            LogUtil.e("Init Exception", e);
            throw new EQException(EQError.DB_INITIALIZE_ERROR);
        }
    }

    /**
     * This method is use for clear EQ's all user data.
     *
     * @param context Application context..
     **/
    public static void clearAllData(Context context) {
        // The whole reset is one try block. The first exception skips every later step, and it is
        // only logged. That can leave isInit true with part of the state already cleared.
        try {
            ServiceHandlerUtil.interruptServiceCall();
            MaterialMasterDataSync.resetMaterialDataSync();
            ConfigModel.resetConfig();
            CommonUtil.getInstance().getSharedPref(context).edit().clear().apply();
            CommonUtil.resetCommonUtil();
            ProgressUtil.getInstance().resetProgressUtil();
            clearEQDBData(context);
            EMQInit.clearEMQInit();
            WiserConfigManager.clearWiserConfig();
            DataManager.resetSyncStatus();
            // Once cleared, every public entry point reports COUNTRY_NOT_SET_ERROR until init is
            // called again. resultListener and errorListener are not reset here, so their getters
            // keep returning the last ones set.
            country = null;
            env = null;
            eqAnalyticsListener = null;
            isInit = false;
        } catch (Exception e) {
            LogUtil.e("Exception in clear data", e);
        }
    }

    /**
     * This method is use for clearEQData, clearMasterEQData, clearRangeFolder
     *
     * @param context Application context..
     **/
    public static void clearEQDBData(Context context) {
        // Each step stops the rest on an exception, which is only logged and never rethrown to the
        // caller.
        try {
            EMQInit.clearEQData(context);
            EMQInit.clearMasterEQData(context);
            EMQInit.clearRangeFolder(context);
            DataManager.resetSyncStatus();
        } catch (Exception e) {
            LogUtil.e("Exception in clear data", e);
        }
    }

    /**
     * This method is use for create a new quotation
     *
     * @param context  Application context.
     * @param listener Listener for getting callback for successfully creation of quotation.
     * @param error    Listener for getting error for unsuccessful attempt to create quotation.
     **/
    public static void createQuote(Context context, EQResultListener<Quote> listener, EQErrorListener error) {
        // Listeners are stored in static fields before any check, and each call replaces the
        // previous pair. Only the most recent caller can be reached through getResultListener and
        // getErrorListener.
        resultListener = listener;
        errorListener = error;
        if (validateEQInitializer(error, null)) {
            if (isInit) {
                EQDataAvailabilityValidator validator = new EQDataAvailabilityValidator(context, country);
                // The user name is the fixed USER_NAME, not caller data.
                validator.doQuoteAction(USER_NAME, null, 103, EQDataAvailabilityValidator.QuoteType.CREATE);
            } else {
                throwErrorCallbackSafe(error, EQError.NOT_INITIALIZED_ERROR, null);
            }
        }

    }

    /**
     * This method is use to edit existing quotation.
     *
     * @param context  Application context.
     * @param quote    Quotation data model object.
     * @param listener Listener for getting callback for successfully updating quotation.
     * @param error    Listener for getting error for unsuccessfully
     *                 attempt to update quotation.
     **/
    public static void editQuote(Context context, Quote quote, EQResultListener<Quote> listener,
                                 EQErrorListener error) {
        resultListener = listener;
        errorListener = error;
        if (validateEQInitializer(error, null)) {
            if (isInit) {
                // A quote without a project list is rejected before any validator is built.
                if (quote == null || quote.getProjects() == null) {
                    throwErrorCallbackSafe(error, EQError.INCORRECT_INPUT_ERROR, null);
                } else {
                    EQDataAvailabilityValidator validator = new EQDataAvailabilityValidator(context, country);
                    validator.doQuoteAction(USER_NAME, quote, 103, EQDataAvailabilityValidator.QuoteType.EDIT);
                }
            } else {
                throwErrorCallbackSafe(error, EQError.NOT_INITIALIZED_ERROR, null);
            }
        }
    }

    /**
     * This method is used to open Quote Overview.
     *
     * @param context  Application context.
     * @param quote    Quotation data model object.
     * @param listener Listener for getting callback for successfully updating quotation.
     * @param error    Listener for getting error for unsuccessfully.
     **/
    public static void openQuoteOverview(Context context, Quote quote, EQResultListener<Quote> listener, EQErrorListener error) {
        resultListener = listener;
        errorListener = error;
        if (validateEQInitializer(error, null)) {
            if (isInit) {
                // The overview is allowed only when the country config supports it. Otherwise
                // COUNTRY_NOT_SUPPORT_QUOTE_OVERVIEW_ERROR is reported.
                if (ConfigModel.getConfigModel().isQuoteOverviewSupported()) {
                    if (quote == null || quote.getProjects() == null) {
                        throwErrorCallbackSafe(error, EQError.INCORRECT_INPUT_ERROR, null);
                    } else {
                        EQDataAvailabilityValidator validator = new EQDataAvailabilityValidator(context, country);
                        validator.doQuoteAction(USER_NAME, quote, 103, EQDataAvailabilityValidator.QuoteType.OVERVIEW);
                    }
                } else {
                    throwErrorCallbackSafe(error, EQError.COUNTRY_NOT_SUPPORT_QUOTE_OVERVIEW_ERROR, null);
                }
            } else {
                throwErrorCallbackSafe(error, EQError.NOT_INITIALIZED_ERROR, null);
            }
        }
    }

    /**
     * This method is use to migrate old quotation.
     * This method is useful if user want to migrate existing old quotations
     *
     * @param context  Application context.
     * @param quote    Quotation data model object.
     * @param listener Listener for getting callback for successfully migrate quotation.
     * @param error    Listener for getting error if any quotation will be migrated.
     **/
    public static void migrateOldQuote(Context context, Quote quote, EQResultListener<Quote> listener,
                                       EQErrorListener error) {
        resultListener = listener;
        errorListener = error;
        if (validateEQInitializer(error, null)) {
            if (isInit) {
                // The master-data check runs before the null check. So on a common-DB country
                // without master data, even a null quote is reported as
                // MASTER_DATA_NOT_AVAILABLE_TO_MIGRATE.
                if (ConfigModel.getConfigModel() != null && ConfigModel.getConfigModel().isCommonDBSupported()
                        && !DataManager.isMasterDataAvailable(context)) {
                    throwErrorCallbackSafe(error, EQError.MASTER_DATA_NOT_AVAILABLE_TO_MIGRATE, null);
                } else if (quote == null) {
                    throwErrorCallbackSafe(error, EQError.INCORRECT_INPUT_ERROR, null);
                } else {
                    try {
                        // Only the first project is read. A null or empty project list throws, and
                        // the catch reports it as ERROR_WHILE_MIGRATING_QUOTATION.
                        String quoteId = quote.getProjects().get(0).getProjectId();
                        Gson gson = new GsonBuilder().setPrettyPrinting().create();
                        String quoteInfo = gson.toJson(quote);
                        ArrayList<String> projects = new ArrayList<>();
                        projects.add(quoteInfo);
                        EMQInit.getInstance(context).setCompleteProjectInfo(context, projects);
                        CommonUtil.getInstance().startBackwardCompatibility(context, quoteId);
                    } catch (Exception e) {
                        LogUtil.e("Migrate Old Quote Exception", e);
                        throwErrorCallbackSafe(error, EQError.ERROR_WHILE_MIGRATING_QUOTATION, null);
                    }
                }
            } else {
                throwErrorCallbackSafe(error, EQError.NOT_INITIALIZED_ERROR, null);
            }
        }
    }

    /**
     * This method is only use to generate quote pdf document,
     * not for xls. This method is not working for country like UK.
     *
     * @param context  Application context.
     * @param quote    Quotation data model object.
     * @param clientInfo clientinfo object.
     * @param requestCode Request token for cancel the file generation request.
     * @param listener Listener for getting callback for successfully receiving
     *                 successfully downloading pdf.
     * @param progress Listener for getting callback for successfully receiving
     *                 progress changes of downloading file.
     * @param error    Listener for getting Error callback for successfully downloading pdf.
     **/
    public static void generatePDF(Context context, Quote quote, ClientInfo clientInfo, String requestCode,
                                   EQResultListener<File> listener, EQProgressListener progress, EQErrorListener error) {
        if (validateEQInitializer(error, requestCode)) {
            String fileType = "pdf";
            // country is non-null here because validateEQInitializer passed. Wiser analytics are
            // tracked for PDFs in FR, ES and SE, but for XLS only in FR and ES.
            if (country.equals("FR") || country.equals("ES") || country.equals("SE")) {
                WiserConfigManager.getWiserConfigManager(context).trackpdf_xlsDownloadWiserAnalytics(fileType, quote);
            }
            generateDocument(context, quote, clientInfo, fileType, requestCode, listener, progress, error);
        }
    }

    /**
     * This method is only use to generate quote.xls document,
     * not for pdf. This method is not working for country like UK.
     *
     * @param context  Application context.
     * @param quote    Quotation data model object.
     * @param clientInfo clientinfo object.
     * @param requestCode Request token for cancel the file generation request.
     * @param success  Listener for getting callback for successfully receiving
     *                 successfully downloading xls.
     * @param progress Listener for getting callback for successfully receiving
     *                 progress of downloading xls file.
     * @param error    Listener for getting Error callback for successfully downloading xls.
     **/
    public static void generateXLS(Context context, Quote quote, ClientInfo clientInfo, String requestCode,
                                   EQResultListener<File> success, EQProgressListener progress, EQErrorListener error) {
        if (validateEQInitializer(error, requestCode)) {
            if (ConfigModel.getConfigModel().isXlsSupported()) {
                String fileType = "xls";
                if (country.equals("FR") || country.equals("ES")) {
                    WiserConfigManager.getWiserConfigManager(context).trackpdf_xlsDownloadWiserAnalytics(fileType, quote);
                }
                generateDocument(context, quote, clientInfo, fileType, requestCode, success, progress, error);
            } else {
                // Unlike the errors inside generateDocument, this one passes the caller's
                // requestCode.
                if (error != null)
                    error.onError(new EQException(EQError.NOT_SUPPORTED_OPERATION_FOR_COUNTRY), requestCode);
            }
        }
    }

    /**
     * This method is only use to get commercial references of a quotation.
     *
     * @param context  Application context.
     * @param quote    Quotation data model object.
     * @param requestCode Request token for cancel the request.
     * @param listener Listener for getting callback for successfully receiving
     *                 the quotation.
     * @param error    Listener for getting Error callback.
     **/
    public static void getCommercialRefsForQuote(Context context, Quote quote, String requestCode,
                                                 EQResultListener<Quote> listener, EQErrorListener error) {
        if (validateEQInitializer(error, requestCode)) {
            generateDocumentForOverview(context, quote, requestCode, listener, error);
        }
    }

    /**
     * This method is used to stop downloading for which requestCode is running.
     *
     * @param requestCode pdf/xls/ excel file download request Code.
     */
    public static void interruptFileDownload(String requestCode) {
        // Failures to interrupt are logged only. The caller gets no callback either way.
        try {
            ServiceHandlerUtil.interruptServiceCall(requestCode);
        } catch (Exception e) {
            LogUtil.e("interruptFileDownload", e);
        }
    }

    /**
     * This method is only use to call generateLocalFiles file api for UK country.
     *
     * @param context     Application context.
     * @param quote       Quotation data model object.
     * @param requestCode Request token for cancel the file generation request.
     * @param clientInfo  clientinfo object.
     * @param listener    Listener for getting callback for successfully receiving file list.
     * @param error       Listener for getting error for unsuccessfully updating quotation.
     **/
    public static void generateLocalFiles(Context context, final Quote quote, ClientInfo clientInfo, String requestCode, EQResultListener<List<File>> listener, EQErrorListener error) {
        if (validateEQInitializer(error, requestCode)) {
            // This is the opposite gate to generateDocument. Only countries without common-DB
            // support may generate local files. A null config is reported as
            // NOT_SUPPORTED_OPERATION_FOR_COUNTRY.
            if (ConfigModel.getConfigModel() != null && !ConfigModel.getConfigModel().isCommonDBSupported()) {
                if (SettingsUtil.isStoragePermissionGranted(context)) {
                    try {
                        // A missing, null or non-numeric dbVersion, a null quote or an empty
                        // project list throws here. The catch below reports all of these as
                        // ERROR_WHILE_GENERATING_FILE, not INCORRECT_INPUT_ERROR.
                        long quoteDBVersion = Long.parseLong(quote.getProjects().get(0).getDbVersion());
                        long countryDBVersion = Long.parseLong(EmqDBHelper.EmqDBHelperGetInstance(context).getValueFromDB("db_version", "countries", "country_code", country, null, null));

                        // This is a plain inequality test. A quote built on database version 12 is
                        // rejected when the country table holds 13, and also when it holds 11.
                        // Only an exact match goes on.
                        if (quoteDBVersion < countryDBVersion || quoteDBVersion > countryDBVersion) {
                            throwErrorCallbackSafe(error, EQError.QUOTATION_SHOULD_MIGRATE_BEFORE_DOWNLOADING_FILES, null);
                        } else {
                            // The stored project is replaced: the old row is deleted first, then
                            // the passed quote is written. File generation then reads the caller's
                            // copy.
                            String quoteId = quote.getProjects().get(0).getProjectId();
                            EMQInit.getInstance(context).deleteProject(context, quoteId);
                            EQServiceDataConverter.setProjectToDB(context, quote);
                            FileGenerationOnlineCountry fileGenerationOnlineCountry = new FileGenerationOnlineCountry(context, clientInfo, listener, error, requestCode);
                            fileGenerationOnlineCountry.generateFilesOnlineCountry(context, quoteId);
                        }
                    } catch (Exception e) {
                        LogUtil.e("Generate Quote File Exception", e);
                        throwErrorCallbackSafe(error, EQError.ERROR_WHILE_GENERATING_FILE, null);
                    }
                } else {
                    throwErrorCallbackSafe(error, EQError.ERROR_COULD_NOT_ACCESS_STORAGE, null);
                }
            } else {
                throwErrorCallbackSafe(error, EQError.NOT_SUPPORTED_OPERATION_FOR_COUNTRY, null);
            }
        }
    }

    /**
     * This method is only use to generate quote pdf or xls document.
     * This method is not working for country like UK.
     *
     * @param context  Application context.
     * @param quote    Quotation data model object.
     * @param code     clientinfo object.
     * @param type     pdf/xls file type.
     * @param tag      Request Code for cancel the request.
     * @param listener Listener for getting callback for successfully receiving
     *                 successfully downloading pdf/xls.
     * @param progress Listener for getting callback for successfully receiving
     *                 progress changes of downloading file.
     * @param error    Listener for getting error for unsuccessfully generating document.
     **/
    private static void generateDocument(Context context, final Quote quote, ClientInfo code,
                                         String type, String tag, EQResultListener<File> listener, EQProgressListener progress, EQErrorListener error) {
        // The checks run in a fixed order: init, common-DB support, storage permission, master
        // data, then a null quote. Only the first failure is reported. These errors pass a null
        // request code, so they cannot be matched to the caller's requestCode.
        if (isInit) {
            if (ConfigModel.getConfigModel().isCommonDBSupported()) {
                if (SettingsUtil.isStoragePermissionGranted(context)) {
                    if (DataManager.isMasterDataAvailable(context)) {
                        if (quote == null) {
                            throwErrorCallbackSafe(error, EQError.INCORRECT_INPUT_ERROR, null);
                        } else {
                            try {
                                long quoteDBVersion = Long.parseLong(quote.getProjects().get(0).getDbVersion());
                                long countryDBVersion = Long.parseLong(EmqDBHelper.EmqDBHelperGetInstance(context).getValueFromDB("db_version", "countries", "country_code", country, null, null));

                                if (quoteDBVersion < countryDBVersion || quoteDBVersion > countryDBVersion) {
                                    throwErrorCallbackSafe(error, EQError.QUOTATION_SHOULD_MIGRATE_BEFORE_DOWNLOADING_FILES, null);
                                } else {
                                    EQServiceDocument eqServiceDocument = EQServiceDataConverter.convertEQData(quote, code);
                                    LogUtil.i("EQ Document Convert Format", eqServiceDocument.toString());
                                    Gson gson = new GsonBuilder().setPrettyPrinting().create();
                                    String document = gson.toJson(eqServiceDocument);
                                    // The request is keyed by the file type and the first
                                    // project's id, and that id also names the quote.
                                    RequestObject requestObject = new RequestObject(type, quote.getProjects().get(0).getProjectId());
                                    requestObject.setQuoteId(quote.getProjects().get(0).getProjectId());
                                    requestObject.setFileType(type);
                                    // A null ClientInfo throws here. The catch reports it as
                                    // ERROR_WHILE_GENERATING_FILE.
                                    requestObject.setName(code.getQuoteName());
                                    requestObject.setFolderName(CommonUtil.getInstance().getExternalFileDocumentPath(context));
                                    // The tag carries the caller's request code, the same value
                                    // interruptFileDownload is given.
                                    requestObject.setTag(tag);
                                    EQDataAvailabilityValidator eqDataAvailabilityValidator = new EQDataAvailabilityValidator(context, country);
                                    eqDataAvailabilityValidator.generateDocument(document, requestObject, type, listener, progress, error);
                                }
                            } catch (Exception e) {
                                LogUtil.e("Quote Document Exception", e);
                                throwErrorCallbackSafe(error, EQError.ERROR_WHILE_GENERATING_FILE, null);
                            }
                        }
                    } else {
                        throwErrorCallbackSafe(error, EQError.MASTER_DATA_NOT_AVAILABLE_CALL_INIT, null);
                    }
                } else {
                    throwErrorCallbackSafe(error, EQError.ERROR_COULD_NOT_ACCESS_STORAGE, null);
                }
            } else {
                throwErrorCallbackSafe(error, EQError.NOT_SUPPORTED_OPERATION_FOR_COUNTRY, null);
            }
        } else {
            throwErrorCallbackSafe(error, EQError.NOT_INITIALIZED_ERROR, null);
        }
    }

    /**
     * A common-DB country sends an overview request built from the quote. Any other country writes
     * the quote to the local database and builds the overview locally.
     */
    private static void generateDocumentForOverview(Context context, final Quote quote, String requestCode, final EQResultListener<Quote> listener, final EQErrorListener error) {
        if (isInit) {
            if (ConfigModel.getConfigModel().isCommonDBSupported()) {
                if (DataManager.isMasterDataAvailable(context)) {
                    if (quote == null) {
                        throwErrorCallbackSafe(error, EQError.INCORRECT_INPUT_ERROR, null);
                    } else {
                        try {
                            String quoteId = quote.getProjects().get(0).getProjectId();
                            long quoteDBVersion = Long.parseLong(quote.getProjects().get(0).getDbVersion());
                            long countryDBVersion = Long.parseLong(EmqDBHelper.EmqDBHelperGetInstance(context).getValueFromDB("db_version", "countries", "country_code", country, null, null));
                            if (quoteDBVersion < countryDBVersion || quoteDBVersion > countryDBVersion) {
                                throwErrorCallbackSafe(error, EQError.QUOTATION_SHOULD_MIGRATE_BEFORE_DOWNLOADING_FILES, null);
                            } else {
                                // The document is converted with a fresh ClientInfo rather than
                                // caller data, because this method receives no ClientInfo.
                                EQServiceDocument eqServiceDocument = EQServiceDataConverter.convertEQData(quote, new ClientInfo());
                                LogUtil.i("EQ Document Convert Format", eqServiceDocument.toString());

                                Gson gson = new GsonBuilder().setPrettyPrinting().create();
                                String document = gson.toJson(eqServiceDocument);
                                // The quote is stored as complete project info before the request
                                // is sent. It is the same one-element list of pretty-printed JSON
                                // that migrateOldQuote uses.
                                String quoteInfo = gson.toJson(quote);
                                ArrayList<String> projects = new ArrayList<>();
                                projects.add(quoteInfo);
                                EMQInit.getInstance(context).setCompleteProjectInfo(context, projects);
                                RequestObject requestObject = new RequestObject("txt", quoteId);
                                requestObject.setQuoteId(quoteId);
                                requestObject.setFileType("txt");
                                // The overview file name is the quote id plus a suffix, for
                                // example "Q1" gives "Q1_overview".
                                requestObject.setName(quoteId + "_overview");
                                requestObject.setFolderName(CommonUtil.getInstance().getExternalFileDocumentPath(context));
                                requestObject.setRequestType("get_quotation_overview");
                                requestObject.setTag(requestCode);
                                EQDataAvailabilityValidator eqDataAvailabilityValidator = new EQDataAvailabilityValidator(context, country);
                                eqDataAvailabilityValidator.generateDocumentOverview(document, requestObject, quoteId, listener, error);
                            }
                        } catch (Exception e) {
                            LogUtil.e("Quote Document Exception", e);
                            throwErrorCallbackSafe(error, EQError.ERROR_WHILE_GENERATING_FILE, null);
                        }
                    }
                } else
                    throwErrorCallbackSafe(error, EQError.MASTER_DATA_NOT_AVAILABLE_CALL_INIT, null);

            } else {
                // This path skips the storage, master-data and dbVersion checks.
                if (quote == null) {
                    throwErrorCallbackSafe(error, EQError.INCORRECT_INPUT_ERROR, null);
                    return;
                }
                try {
                    String quoteId = quote.getProjects().get(0).getProjectId();
                    EMQInit.getInstance(context).deleteProject(context, quoteId);
                    EQServiceDataConverter.setProjectToDB(context, quote);

                    EQDataAvailabilityValidator eqDataAvailabilityValidator = new EQDataAvailabilityValidator(context, country);
                    eqDataAvailabilityValidator.generateDocumentOverviewForUK(quoteId, listener, error);
                } catch (Exception e) {
                    LogUtil.e("Quote Document Exception", e);
                    throwErrorCallbackSafe(error, EQError.ERROR_WHILE_GENERATING_FILE, null);
                }
            }

        } else {
            throwErrorCallbackSafe(error, EQError.NOT_INITIALIZED_ERROR, null);
        }
    }

    public static EQResultListener<Quote> getResultListener() {
        return resultListener;
    }

    public static EQErrorListener getErrorListener() {
        return errorListener;
    }

    public static EQAnalyticsListener getEqAnalyticsListener() {
        return eqAnalyticsListener;
    }

    /**
     * Returns false after reporting the failure through the listener with the given request code.
     * With a null listener the failure is silent and only logged.
     */
    private static boolean validateEQInitializer(EQErrorListener listener, String requestCode) {
        boolean isValide = true;
        try {
            initValidator();
        } catch (EQException exception) {
            LogUtil.e("Initialize Exception", exception);
            throwErrorCallbackSafe(listener, exception.getError(), requestCode);
            isValide = false;
        }
        return isValide;
    }

    /**
     * Checks run in order: empty country, country missing from the language map, then unset
     * environment. Only the first failure is thrown.
     */
    private static void initValidator() throws EQException {
        EQError eqError = null;
        if (TextUtils.isEmpty(country)) {
            eqError = EQError.COUNTRY_NOT_SET_ERROR;
        } else if (CountryLanguageMapper.countryLanguageMap.get(country) == null) {
            eqError = EQError.COUNTRY_NOT_SUPPORTED;
        } else if (env == null) {
            eqError = EQError.ENVIRONMENT_NOT_SET_ERROR;
        }

        if (eqError != null) {
            throw new EQException(eqError);
        }
    }


    /**
     * A null listener drops the error without notice.
     */
    private static void throwErrorCallbackSafe(EQErrorListener error, EQError errorType, String requestCode) {
        if (error != null) {
            error.onError(new EQException(errorType), requestCode);
        }
    }

    public static Environment getEnv() {
        return env;
    }

    public static String getCountry() {
        return country;
    }

    /**
     * Only FR answers are read, from the "TDC" entry. A missing or unmatched value, or any other
     * country, yields null. A null country code throws.
     */
    public static HeatingType selectedHeatingType(String eQcountry, String roomListing) {
        if (eQcountry.equals("FR")) {
            Map<String, String> listMap = CommonUtil.convertAreaRoomListingToList(roomListing);
            String value = listMap.get("TDC");
            if (value == null)
                return null;
            if (value.equals(HeatingType.FR_ELECTRIC.toString()))
                return HeatingType.FR_ELECTRIC;
            else if (value.equals(HeatingType.FR_COLLECTIVE.toString()))
                return HeatingType.FR_COLLECTIVE;
            else if (value.equals(HeatingType.FR_INDIVIDUAL.toString()))
                return HeatingType.FR_INDIVIDUAL;
        }
        return null;
    }

    /**
     * For FR, a missing or unmatched "RADTP" value falls back to FR_WITHWATERLOOP. Any other
     * country yields null.
     */
    public static RadiatorType selectedRadiatorType(String eQcountry, String roomListing) {
        if (eQcountry.equals("FR")) {
            Map<String, String> listMap = CommonUtil.convertAreaRoomListingToList(roomListing);
            String value = listMap.get("RADTP");
            if (value != null) {
                if (value.equals(RadiatorType.FR_FLOORHEATING.toString()))
                    return RadiatorType.FR_FLOORHEATING;
                else if (value.equals(RadiatorType.FR_WITHWATERLOOP.toString()))
                    return RadiatorType.FR_WITHWATERLOOP;
                else
                    return RadiatorType.FR_WITHWATERLOOP;
            }
            return RadiatorType.FR_WITHWATERLOOP;
        }
        return null;
    }

    /**
     * Get roomtypes values from roomlisting string.
     * @param roomListing should pass the roomlisting string
     * @return list of wiser type
     **/
    public static List<WiserType> selectedWiserCategoriesFrance(String roomListing) {
        Map<String, String> listMap = CommonUtil.convertAreaRoomListingToList(roomListing);
        List<WiserType> wiserTypes = new ArrayList<>();
        for (String question : Constants.WISER_QUESTIONS_FRANCE) {
            String answer = listMap.get(question);
            if (answer != null && answer.equals("AV_115")) {
                switch (question) {
                    case "HCWSR":
                        wiserTypes.add(WiserType.HEATING);
                        break;
                    case "SCWSR":
                        wiserTypes.add(WiserType.SHUTTER);
                        break;
                    case "LCWSR":
                        wiserTypes.add(WiserType.LIGHTING);
                        break;
                }
            }
        }
        return wiserTypes;
    }

    /**
     * Same rules as the France variant, but the selecting answer is "AV_26" and the questions come
     * from Constants.WISER_QUESTIONS_SPAIN.
     */
    public static List<WiserType> selectedWiserCategoriesSpain(String roomListing) {
        Map<String, String> listMap = CommonUtil.convertAreaRoomListingToList(roomListing);
        List<WiserType> wiserTypes = new ArrayList<>();
        for (String question : Constants.WISER_QUESTIONS_SPAIN) {
            String answer = listMap.get(question);
            if (answer != null && answer.equals("AV_26")) {
                switch (question) {
                    case "SCWSR":
                        wiserTypes.add(WiserType.SHUTTER);
                        break;
                    case "LCWSR":
                        wiserTypes.add(WiserType.LIGHTING);
                        break;
                    case "SFTCWSR":
                        wiserTypes.add(WiserType.SECURITY);
                        break;
                }
            }
        }
        return wiserTypes;
    }

    /**
     * Same rules as the France variant, using "AV_115" and Constants.WISER_QUESTIONS_SWEDEN.
     */
    public static List<WiserType> selectedWiserCategoriesSweden(String roomListing) {
        Map<String, String> listMap = CommonUtil.convertAreaRoomListingToList(roomListing);
        List<WiserType> wiserTypes = new ArrayList<>();
        for (String question : Constants.WISER_QUESTIONS_SWEDEN) {
            String answer = listMap.get(question);
            if (answer != null && answer.equals("AV_115")) {
                switch (question) {
                    case "CMFWSR":
                        wiserTypes.add(WiserType.COMFORT);
                        break;
                    case "SFTCWSR":
                        wiserTypes.add(WiserType.SECURITY);
                        break;
                }
            }
        }
        return wiserTypes;
    }

    /**
     * Every country other than ES and SE, FR included, uses the France rules.
     */
    public static List<WiserType> selectedWiserCategories(String eQcountry, String roomListing) {
        if (eQcountry.equals("ES"))
            return selectedWiserCategoriesSpain(roomListing);
        else if (eQcountry.equals("SE"))
            return selectedWiserCategoriesSweden(roomListing);
        else
            return selectedWiserCategoriesFrance(roomListing);
    }

    /**
     * For ES the empty string is returned. getWiserRoomList then removes a room only if its type
     * key is empty.
     */
    public static String getExcludeRooms(String eQcountry) {
        if (eQcountry.equals("ES"))
            return "";
        return "room_key_id_71";
    }

    /**
     * Only the first matching room is removed. The passed list is changed in place and the same
     * instance is returned.
     */
    public static ArrayList<RoomList> getWiserRoomList(String eQcountry, ArrayList<RoomList> roomList) {
        String roomTypeKey = getExcludeRooms(eQcountry);
        int removeIndex = -1;
        for (int i = 0; i < roomList.size(); i++) {
            if (roomList.get(i).getRoomTypeKey().equals(roomTypeKey)) {
                removeIndex = i;
                break;
            }
        }
        if (removeIndex > -1) roomList.remove(removeIndex);
        return roomList;
    }

    @FunctionalInterface
    public interface EQResultListener<T> {
        void onSuccess(T result, String requestCode);
    }

    @FunctionalInterface
    public interface EQProgressListener {
        void onProgressChanged(float progress);
    }

    @FunctionalInterface
    public interface EQErrorListener {
        /**
         * requestCode is null for most errors raised in this class. The caller's code is passed
         * only by validation failures and by generateXLS.
         */
        void onError(EQException error, String requestCode);
    }

    public enum Environment {
        SQE, PREPROD, PROD, LOCAL
    }
}
