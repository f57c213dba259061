package com.valvador.emq.utils;

import android.content.Context;
import android.util.Log;

import com.valvador.emq.database.EmqDBHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton SPIM util class
 */
public final class SPIMUtils {

    /**
     * Created eagerly when the class loads, so spimUtilgetInstance returns this object.
     */
    private static SPIMUtils instance = new SPIMUtils();
    private final CommonUtil mCommonUtil;
    private static final String MEA_QUOTE = "MEA-QUOTE";
    private static final String STATES = "states";
    private static final String PDF = "PDF";
    private static final String EXCEL = "EXCEL";
    private static final String TXT = "txt";
    private static final String XLSX = "xlsx";

    private SPIMUtils() {
        mCommonUtil = CommonUtil.getInstance();
    }

    /**
     * returns existing instance of {@link SPIMUtils}
     */
    public static synchronized SPIMUtils spimUtilgetInstance() {
        if (instance == null) {
            synchronized (instance) {
                if (instance == null) {
                    instance = new SPIMUtils();
                }
            }
        }
        return instance;
    }

    /**
     * method to preparing upload object
     *
     * @param mContext        - android context
     * @param projectId       - project/quote id for upload call
     * @param quoteName       - project/quote name for upload call
     * @param quoteType       - project/quote type for upload call
     * @param filePath        - absolute path of the file for upload call
     * @param mimeType        - file mime type
     * @param states          - different stages of upload call
     * @param listener        - receives the upload file object
     */
    public void uploadExcelFile(Context mContext, String projectId, String quoteName, String quoteType, String filePath, String mimeType, String[] states, FilePathListener listener) {
        if (mCommonUtil.hasInternetConnection(mContext)) {
            File[] files = getFileInfo(mContext, EXCEL, filePath);
            if (null != files && files.length > 0) {
                for (File file : files) {

                    JSONObject uploadJson = new JSONObject();
                    try {
                        // States default to a single "MEA-QUOTE" entry when states is null or
                        // empty.
                        List<String> stateList = Arrays.asList(MEA_QUOTE);
                        if (null != states && states.length >= 1)
                            stateList = Arrays.asList(states);
                        uploadJson.put(STATES, new JSONArray(stateList));
                        uploadJson.put("quoteName", quoteName);
                        uploadJson.put("fileName", file.getName());
                        uploadJson.put("projectId", projectId);
                        // The JSON mimeType is fixed to the Excel type. The mimeType argument is
                        // used only for the config lookup and is passed through to the listener.
                        uploadJson.put("mimeType", "application/vnd.ms-excel");
                        configJson(mContext, uploadJson, mimeType, quoteType);

                    } catch (JSONException e) {
                        // On a JSONException the listener still receives the partly filled object.
                        LogUtil.e("SPIM UTILS", Log.getStackTraceString(e));
                    }
                    listener.updateFileData(EXCEL, file, uploadJson, mimeType, quoteType);


                }
            }
        }
    }

    /**
     * Reads the config row for quoteType in the current country. Missing ids are written as JSON
     * null so both keys are always present. quoteTypeConfigId must be non-null.
     */
    private void configJson(Context mContext, JSONObject uploadJson, String mimeType, String quoteType) throws JSONException {
        EmqDBHelper dbhelper = EmqDBHelper.EmqDBHelperGetInstance(mContext);
        Map<String, String> quoteTypeConfigId = dbhelper.getQuoteConfig("projects", "country",
                CommonUtil.getInstance().getCountry(mContext), "project_id", quoteType);
        if (null == quoteTypeConfigId.get("estorage_config_id")) {
            uploadJson.put("configId", JSONObject.NULL);
        } else {
            uploadJson.put("configId", quoteTypeConfigId.get("estorage_config_id"));
        }
        // Whether configFileId gets a value depends on estorage_quote_file_id. The value itself is
        // read from the column that getFileTypeColumn picks for mimeType.
        if (null == quoteTypeConfigId.get("estorage_quote_file_id")) {
            uploadJson.put("configFileId", JSONObject.NULL);
        } else {
            uploadJson.put("configFileId", quoteTypeConfigId.get(dbhelper.getFileTypeColumn(mimeType)));
        }
    }

    /**
     * method to preparing upload object
     *
     * @param mContext  - android context
     * @param projectId - project/quote id for upload call
     * @param quoteName - project/quote name for upload call
     * @param quoteType - project/quote type for upload call
     * @param filePath  - absolute path of the file for upload call
     * @param states    - different stages of upload call
     * @param listener  - receives the upload file object
     */
    public void uploadTxtFile(Context mContext, String projectId, String quoteName, String quoteType, String filePath, String[] states, boolean isAppendText, FilePathListener listener) {

        if (mCommonUtil.hasInternetConnection(mContext)) {
            File[] files = getFileInfo(mContext, TXT, filePath);
            if (null != files && files.length > 0) {
                for (File file : files) {

                    JSONObject uploadJson = new JSONObject();
                    try {
                        List<String> stateList = Arrays.asList(MEA_QUOTE);
                        if (null != states && states.length >= 1)
                            stateList = Arrays.asList(states);
                        uploadJson.put(STATES, new JSONArray(stateList));
                        uploadJson.put("quoteName", quoteName);
                        uploadJson.put("fileName", file.getName());
                        uploadJson.put("projectId", projectId);
                        // rename is added only when isAppendText is true. Text uploads carry no
                        // mimeType key.
                        if (isAppendText)
                            uploadJson.put("rename", true);
                        // Text uploads pass TXT as the mime type both to configJson and to the
                        // listener.
                        configJson(mContext, uploadJson, TXT, quoteType);
                    } catch (JSONException e) {
                        LogUtil.e("SPIM UTILS", Log.getStackTraceString(e));
                    }
                    listener.updateFileData(TXT, file, uploadJson, TXT, quoteType);
                }
            }
        }
    }

    /**
     * forwards the start of the upload to the listener
     *
     * @param listener - interface object
     */
    public void startUpload(FilePathListener listener) {
        listener.startUpload();
    }

    /**
     * method to preparing upload object
     *
     * @param mContext  - android context
     * @param projectId - project/quote id for upload call
     * @param quoteName - project/quote name for upload call
     * @param quoteType - project/quote type for upload call
     * @param filePath  - absolute path of the file for upload call
     * @param states    - different stages of upload call
     * @param listener  - receives the upload file object
     */
    public void uploadPdfFile(Context mContext, String projectId, String quoteName, String quoteType, String filePath, String[] states, boolean isAppendText, FilePathListener listener) {

        if (mCommonUtil.hasInternetConnection(mContext)) {
            File[] files = getFileInfo(mContext, PDF, filePath);
            if (null != files && files.length > 0) {
                for (File file : files) {

                    JSONObject uploadJson = new JSONObject();
                    try {
                        List<String> stateList = Arrays.asList(MEA_QUOTE);
                        if (null != states && states.length >= 1)
                            stateList = Arrays.asList(states);
                        uploadJson.put(STATES, new JSONArray(stateList));
                        uploadJson.put("quoteName", quoteName);
                        uploadJson.put("fileName", file.getName());
                        uploadJson.put("projectId", projectId);
                        // PDF uploads pass PDF as the mime type both to configJson and to the
                        // listener.
                        uploadJson.put("mimeType", "application/pdf");
                        configJson(mContext, uploadJson, PDF, quoteType);
                    } catch (JSONException e) {
                        LogUtil.e("SPIM UTILS", Log.getStackTraceString(e));
                    }
                    listener.updateFileData(PDF, file, uploadJson, PDF, quoteType);
                }
            }
        }
    }

    /**
     * Lists the external document directory and keeps entries whose name contains the extension
     * and whose absolute path equals filePath. The result therefore holds at most one file, and is
     * empty for an unknown type or a path outside that directory.
     */
    public File[] getFileInfo(Context mContext, String mimeType, String filePath) {

        String externalFileDocumentPath = spimUtilgetInstance().getExternalPath(mContext);
        File file = new File(externalFileDocumentPath);
        ArrayList<File> list = new ArrayList<>();

        if (mimeType.equals(PDF)) {
            for (final File fileEntry : file.listFiles()) {
                if (fileEntry.getName().contains(".pdf")) {
                    if (fileEntry.getAbsolutePath().equals(filePath)) {
                        list.add(fileEntry);
                    }
                }
            }
        } else if (mimeType.equals(EXCEL)) {
            for (final File fileEntry : file.listFiles()) {
                // The check is substring-based, so ".xls" also matches ".xlsx" names.
                if (fileEntry.getName().contains(".xls")) {
                    if (fileEntry.getAbsolutePath().equals(filePath)) {
                        list.add(fileEntry);
                    }
                }
            }
        } else if (mimeType.equals(TXT)) {
            String txtPath = getExternalPath(mContext);
            File txtfile = new File(txtPath);
            for (final File fileEntry : txtfile.listFiles()) {
                if (fileEntry.getName().contains(".txt")) {
                    if (fileEntry.getAbsolutePath().equals(filePath))
                        list.add(fileEntry);
                }
            }
        }
        // The array length equals the number of matches, which is zero when nothing matched.
        File[] files = new File[list.size()];
        int i = 0;
        for (File fileEntry : list) {
            files[i] = fileEntry;
            i++;
        }
        return files;
    }

    public String getExternalPath(Context mContext) {
        return CommonUtil.getInstance().getExternalFileDocumentPath(mContext);
    }
}
