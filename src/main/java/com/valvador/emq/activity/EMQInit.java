/*
 * Entry point of the quoting library for the host app. It keeps one process-wide instance and
 * offers methods that write country and language into preferences and the database helper, copy
 * and bind the database, report whether master data is present, open the quoting screens with
 * intent extras, and build quote files and the service JSON. Nearly every method goes through the
 * EmqDBHelper singleton for the given context, so they share its country, language and state. The
 * clear methods are static and act on the database or files directly.
 */
package com.valvador.emq.activity;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.valvador.emq.activity.overview.OverviewActivity;
import com.valvador.emq.database.EmqDBHelper;
import com.valvador.emq.datasync.DownloadService;
import com.valvador.emq.launcher.EQManager;
import com.valvador.emq.launcher.util.EQServiceDataConverter;
import com.valvador.emq.models.PdfExcelDataModel;
import com.valvador.emq.models.quotemodel.ClientInfo;
import com.valvador.emq.models.quotemodel.Quote;
import com.valvador.emq.utils.CommonUtil;
import com.valvador.emq.utils.CreatePDFExcelFiles;
import com.valvador.emq.utils.JsonUtilFactory;
import com.valvador.networklib.ServiceResponse;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Sets the library up for a country (preferences and database), moves quotes in and out of the
 * database, opens the quoting screens and generates the quote files.
 */
public class EMQInit {

    /**
     * Created only by getInstance and dropped only by clearEMQInit. Both are synchronized on the
     * class, so concurrent first calls still create one instance.
     */
    private static EMQInit instance;
    private final Context appContext;

    private EMQInit(Context context) {
        // Keeps the application context rather than the caller's, so the singleton does not hold
        // on to an activity.
        appContext = context.getApplicationContext();
    }

    /**
     * Later calls ignore their context, because the instance keeps the context of the first call.
     */
    public static synchronized EMQInit getInstance(Context context) {
        if (instance == null) {
            instance = new EMQInit(context);
        }
        return instance;
    }

    public static synchronized void clearEMQInit() {
        instance = null;
    }

    public void setCountry(Context context, String country, String language) {
        CommonUtil.getInstance().setCountry(context, country);
        CommonUtil.getInstance().setLanguage(context, language);
        EmqDBHelper dbHelper = EmqDBHelper.EmqDBHelperGetInstance(context);
        dbHelper.setmPrefCountry(country);
        dbHelper.setmPrefLanguage(language);
        // Runs after both setters, so the reset sees the new country and language.
        dbHelper.resetAllVariables();
    }

    /** Copies the bundled database on first use (or on a version change) and binds it to the country. */
    public void initDatabase(Context context, String country, String language) throws IOException, JSONException {
        EmqDBHelper dbHelper = EmqDBHelper.EmqDBHelperGetInstance(context);
        dbHelper.setmPrefCountry(country);
        dbHelper.setmPrefLanguage(language);
        // The copy comes first because updateCountryAndLanguage works on the database that
        // createDataBase makes available.
        dbHelper.createDataBase(context);
        dbHelper.updateCountryAndLanguage(context);
    }

    /** True once the country's master data has been stored (its countries row carries a date). */
    public boolean isEQDataDownloaded(Context context, String country) {
        EmqDBHelper dbHelper = EmqDBHelper.EmqDBHelperGetInstance(context);
        String lastUpdate = dbHelper.getLastUpdateTable(country);
        // Both checks must pass: a non-empty last-update value for the country and rows in
        // question_master_v2. A stored date with an empty question table still reports false.
        return lastUpdate != null && !lastUpdate.isEmpty() && !dbHelper.iSTableEmpty("question_master_v2");
    }

    public void setCompleteProjectInfo(Context context, List<String> projects) {
        EmqDBHelper.EmqDBHelperGetInstance(context).setCompleteProjectInfo(projects);
    }

    public void deleteProject(Context context, String projectId) {
        EmqDBHelper.EmqDBHelperGetInstance(context).deleteProject(projectId);
    }

    public void setSeedValue(String seedValue) {
        // Goes to a static on CommonUtil and uses no instance state.
        CommonUtil.setSeedValueNew(seedValue);
    }

    /** Opens the questionnaire of a new quote. */
    public void startQuestionarieScreen(Context context, String userName, int requestCode, boolean isGuestMode) {
        Intent intent = new Intent(context, EQHomeActivity.class);
        // EQHomeActivity creates the project and opens its questionnaire itself
        intent.putExtra("username", userName);
        // The request code travels as an extra; start launches with startActivity, which returns
        // no result.
        intent.putExtra("requestCode", requestCode);
        intent.putExtra("isGuestMode", isGuestMode);
        start(context, intent);
    }

    /** Opens the questionnaire of a stored quote. */
    public void editQuestionarieScreen(Context context, String projectId, int requestCode) {
        Intent intent = new Intent(context, EQHomeActivity.class);
        intent.putExtra("projectID", projectId);
        // navigateTo sends the home screen straight to the questionnaire of the given project
        // instead of creating a new one.
        intent.putExtra("navigateTo", "questionairefragment");
        intent.putExtra("requestCode", requestCode);
        intent.putExtra("EDIT_QUOTE", true);
        start(context, intent);
    }

    /** Opens the overview (rooms, labour, materials, notes) of a stored quote. */
    public void editProductScreen(Context context, String projectId, int requestCode, boolean fromProjectDetails) {
        Intent intent = new Intent(context, OverviewActivity.class);
        intent.putExtra("project_id", projectId);
        // The name is read from the projects row whose project_id equals projectId and sent along
        // with the id.
        intent.putExtra("project_name", EmqDBHelper.EmqDBHelperGetInstance(context)
                .getValueFromDB("project_name", "projects", "project_id", projectId, null, null));
        intent.putExtra("requestCode", requestCode);
        // The extra is added only when true, so readers see it missing otherwise.
        if (fromProjectDetails) {
            intent.putExtra("from_project_details", true);
        }
        start(context, intent);
    }

    /** Writes the quote's pdf and xls files on the device. */
    public void generatingEQFiles(PdfExcelDataModel model, String quoteName, EQManager.EQErrorListener errorListener,
                                  String tag, boolean rename, boolean clearOldFiles) {
        CreatePDFExcelFiles files = new CreatePDFExcelFiles(model, quoteName, errorListener, tag);
        // Old files are cleared before setRename and createDataSend, so removal happens before the
        // new files are written.
        if (clearOldFiles) {
            files.clearOldData();
        }
        files.setRename(rename);
        files.createDataSend();
    }

    /** The service document (JSON) of a stored quote, with the client details given. */
    public JSONObject getDocumentJson(Context context, String projectId, String configId, String quoteName,
                                      String projectName, String clientName, String clientAddress, String clientPhone) {
        EmqDBHelper dbHelper = EmqDBHelper.EmqDBHelperGetInstance(context);
        // The JSON builder is chosen by the country stored in preferences, which setCountry last
        // wrote.
        String content = new JsonUtilFactory().getJsonUtil(CommonUtil.getInstance().getCountry(context))
                .getQuoteContent(null, projectId, new ArrayList<>(), context, dbHelper);
        Quote quote = (Quote) new ServiceResponse(content).getServiceResponse(Quote.class);
        // A content string that parses to no quote, or to a quote without projects, gives null
        // rather than a document.
        if (quote == null || quote.getProjects() == null || quote.getProjects().isEmpty()) {
            return null;
        }
        ClientInfo info = new ClientInfo();
        info.setQuoteName(quoteName);
        info.setProjectName(projectName);
        info.setClientName(clientName);
        info.setClientAddress(clientAddress);
        info.setClientPhone(clientPhone);
        try {
            // The converted data is serialized by Gson and parsed again as a JSONObject. A parse
            // failure also gives null, so callers must handle null for both cases.
            return new JSONObject(new Gson().toJson(EQServiceDataConverter.convertEQData(quote, info)));
        } catch (JSONException e) {
            return null;
        }
    }

    /** Removes the stored quotes. */
    public static void clearEQData(Context context) {
        EmqDBHelper.EmqDBHelperGetInstance(context).deleteAllData();
    }

    /** Removes the downloaded master data (the bundled GB data stays). */
    public static void clearMasterEQData(Context context) {
        EmqDBHelper dbHelper = EmqDBHelper.EmqDBHelperGetInstance(context);
        dbHelper.deleteStaticTableData();
        dbHelper.resetAllVariables();
    }

    /** Removes the downloaded range images. */
    public static void clearRangeFolder(Context context) {
        CreatePDFExcelFiles.deleteDir(new File(context.getFilesDir(), DownloadService.WD_RANGES));
    }

    private static void start(Context context, Intent intent) {
        // A non-activity context, such as the application context, has no task to join, so Android
        // requires NEW_TASK. From an activity, the new screen joins that activity's task.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
