/*
 * Builds a PdfExcelDataModel for one quote from the projects stored under its id and the optional
 * ClientInfo, then hands it to EMQInit to produce the files. The instance registers itself as the
 * model's FilePathListener, so finished paths come back through filesGenerated. That method wraps
 * the paths as File objects, passes them to the result listener with the caller's tag, and then
 * deletes the stored project. quoteId is saved in generateFilesOnlineCountry and read in
 * filesGenerated, so that call must come first on the same instance. An exception thrown while
 * preparing or starting generation is logged and reported as ERROR_WHILE_GENERATING_FILE.
 */
package com.valvador.emq.launcher;

import android.content.Context;

import com.valvador.emq.activity.EMQInit;
import com.valvador.emq.database.EmqDBHelper;
import com.valvador.emq.launcher.exceptionhandler.EQError;
import com.valvador.emq.launcher.exceptionhandler.EQException;
import com.valvador.emq.models.CustomerInformation;
import com.valvador.emq.models.PdfExcelDataModel;
import com.valvador.emq.models.ProjectList;
import com.valvador.emq.models.quotemodel.ClientInfo;
import com.valvador.emq.utils.CommonUtil;
import com.valvador.emq.utils.FilePathListener;
import com.valvador.emq.utils.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Responsible for generating excel and pdf files for online countries
 *
 */

public class FileGenerationOnlineCountry implements FilePathListener {
    private Context context;
    private ClientInfo clientInfo;
    private final EQManager.EQResultListener<List<File>> listEQResultListener;
    private final EQManager.EQErrorListener eqErrorListener;
    private final String tag;
    /**
     * Set by generateFilesOnlineCountry and used by filesGenerated to delete the stored project
     * once results are delivered.
     */
    private String quoteId;

    FileGenerationOnlineCountry(Context context, ClientInfo clientInfo, EQManager.EQResultListener<List<File>> listEQResultListener, EQManager.EQErrorListener eqErrorListener, String tag) {
        this.clientInfo = clientInfo;
        this.listEQResultListener = listEQResultListener;
        this.eqErrorListener = eqErrorListener;
        this.tag = tag;
        this.context = context;
    }

    /**
     * Generate pdf and xls files for online countries
     * @param context
     */
    void generateFilesOnlineCountry(Context context, String quoteId) {
        try {
            this.quoteId = quoteId;
            // Loads every project whose project_id column matches the quote id; this list becomes
            // the model's project list.
            List<ProjectList> projectLists = EmqDBHelper.EmqDBHelperGetInstance(context).getProjectListByName("project_id", quoteId);
            PdfExcelDataModel pdfExcelDataModel = new PdfExcelDataModel();
            pdfExcelDataModel.setContext(context);
            pdfExcelDataModel.setMeaProjectId("");
            pdfExcelDataModel.seteStorageId("");
            // Client details are copied into a fresh CustomerInformation with a newly generated id
            // prefixed "cust-"; without a client the customer info is set to null.
            if(clientInfo!=null) {
                CustomerInformation customerInformation = new CustomerInformation();
                customerInformation.setCustomerFirstName(clientInfo.getClientName());
                customerInformation.setEmailAddress(clientInfo.getClientEmail());
                customerInformation.setPhoneNumber(clientInfo.getClientPhone());
                customerInformation.setAddressLine1(clientInfo.getClientAddress());
                customerInformation.setCustomerId(CommonUtil.getInstance().generateUniqueId("cust-"));
                pdfExcelDataModel.setCustomerInfo(customerInformation);
            }else pdfExcelDataModel.setCustomerInfo(null);
            pdfExcelDataModel.setMyMailId("");
            CustomerInformation userInfo;
            // The user info carries only the project name, stored in its first-name field.
            if(clientInfo!=null) {
                userInfo = new CustomerInformation();
                userInfo.setCustomerFirstName(clientInfo.getProjectName());
                pdfExcelDataModel.setUserInfo(userInfo);
            }else pdfExcelDataModel.setUserInfo(null);
            pdfExcelDataModel.setProjectList(projectLists);
            String[] states = {"MEA-QUOTE"};
            pdfExcelDataModel.setStates(states);
            pdfExcelDataModel.setSelectionType(2);
            // Registering this instance is what routes the finished file paths back to
            // filesGenerated.
            pdfExcelDataModel.setFilePathListener(this);
            pdfExcelDataModel.setUpload(false);
            pdfExcelDataModel.setTxtFileGenerate(false);
            String quoteName = "";
            if(clientInfo!=null)
                quoteName = clientInfo.getQuoteName();
            EMQInit.getInstance(context).generatingEQFiles(pdfExcelDataModel, quoteName, eqErrorListener,tag,false, false);
        } catch (Exception e) {
            LogUtil.e("Exception in File Generation Online Country", e);
            // The error listener is optional; with none set the failure is only logged.
            if(eqErrorListener!=null) {
                eqErrorListener.onError(new EQException(EQError.ERROR_WHILE_GENERATING_FILE),tag);
            }
        }

    }

    @Override
    public void startUpload() {

    }

    @Override
    public void filesGenerated(List<String> generatedFilePaths) {
        LogUtil.i("Generated Paths Files", generatedFilePaths.toString());
        // With no result listener the paths are only logged and the stored project is kept.
        if(listEQResultListener!=null){
            List<File> generatedFiles = new ArrayList<>();
            for (String filePath:generatedFilePaths) {
                File file = new File(filePath);
                generatedFiles.add(file);
            }
            listEQResultListener.onSuccess(generatedFiles,tag);
            // Runs after onSuccess, so the listener is notified before the projects for this quote
            // are removed.
            EmqDBHelper.EmqDBHelperGetInstance(context).deleteProject(quoteId);

        }
    }

    @Override
    public void updateFileData(String fileType, File file, JSONObject jsonObject, String mimeType, String quoteType) {

    }
}
