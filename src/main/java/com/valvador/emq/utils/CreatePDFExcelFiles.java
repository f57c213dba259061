/*
 * Generates quotation files for a list of projects on a background AsyncTask, then uploads them or
 * hands their paths to a listener. The constructor copies its inputs out of a PdfExcelDataModel.
 * createDataSend stores the customer, links each project to that customer in the database, and
 * starts ExcelData. For each project, ExcelData either writes only a TXT file (offline generation
 * with a common DB), or loads room and board data through init plus materials and discounts and,
 * for GB, writes TXT, Excel and PDF files according to selectedType. Every file written adds its
 * path to absoluteFilePaths and a metadata map to hashMapProjectData. onPostExecute reads these
 * for the upload or the listener call, so the per-project fields are overwritten for each project
 * in turn.
 */
package com.valvador.emq.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.valvador.emq.activity.overview.OverviewChildDataItem;
import com.valvador.emq.database.EmqDBHelper;
import com.valvador.emq.dialogs.CustomProgressSpinner;
import com.valvador.emq.fragment.commercial.CommercialUtils;
import com.valvador.emq.fragment.commercial.DistributionBoardPriceModel;
import com.valvador.emq.launcher.EQManager;
import com.valvador.emq.launcher.exceptionhandler.EQError;
import com.valvador.emq.launcher.exceptionhandler.EQException;
import com.valvador.emq.launcher.model.ConfigModel;
import com.valvador.emq.models.CustomerInformation;
import com.valvador.emq.models.DistributionBoardBean;
import com.valvador.emq.models.Material;
import com.valvador.emq.models.MiscellaneousData;
import com.valvador.emq.models.PdfExcelDataModel;
import com.valvador.emq.models.ProjectList;
import com.valvador.emq.models.RoomList;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jxl.write.WriteException;

/**
 * The unchecked warnings come from the raw LinkedHashMap records built in saveToPdf, saveToTxt and
 * saveToExcel.
 */
@SuppressWarnings("unchecked")
public class CreatePDFExcelFiles {
  private List<ProjectList> projectList = new ArrayList<>();
  private boolean isRename;
  private List<RoomList> wdRoomList;
  private String labourDBDiscount;
  private String labourWDDiscount;
  private DistributionBoardPriceModel distBoardModel;
  private LinkedHashMap<String, String> quesAnsMappingString;
  private CommonUtil mCommonUtils;
  private EmqDBHelper dbHelper;
  /**
   * Paths of recorded output files. A failed write removes its path again. Only clearOldData
   * empties this list, so paths from an earlier run stay unless it is called first.
   */
  private ArrayList<String> absoluteFilePaths = new ArrayList<>();
  /**
   * Last-resort file name prefix when both quoteName and the project name are empty. It is set
   * only in the online branch of doInBackground and stays "" until then.
   */
  private String eqProjectId = "";
  /**
   * fileName and filePath are overwritten by every save call and keep only the last file's values.
   */
  private String fileName;
  private String filePath;
  /**
   * Loaded from the database on the first save and then reused for every later file this instance
   * writes, including those of other projects.
   */
  private CustomerInformation customerList;
  private List<Material> mMaterialList;
  private final String mPrefCountry;
  private Context mContext;
  private String projectID;
  private CustomerInformation customerInfo;
  private String myMailId;
  private CustomerInformation userInfo;
  private List<ProjectList> mProjectList;
  /**
   * 0 writes only the BOM Excel file, 1 only the PDF, and any other value both Excel files and
   * then the PDF.
   */
  private int selectedType;
  private String[] states;
  private String eStorageId;
  private final FilePathListener filePathListener;
  private final Boolean upload;
  private final boolean txtFileGenerate;
  /**
   * One map per generated file with keys project_id, file_path, file_type ("PDF", "EXCEL" or
   * "txt"), quoteName and, for Excel only, file_name_type ("COM" or "BOM"). It stays null until
   * doInBackground runs, so doUpload does nothing before that.
   */
  private ArrayList<LinkedHashMap<String, String>> hashMapProjectData;
  private String quoteName;
  private EQManager.EQErrorListener eqErrorListener;
  private String tag;

  /**
   * pdfExcelDataModel must be non-null. The user id is set on the CommonUtil singleton, so the
   * change is visible to every other user of that instance.
   */
  public CreatePDFExcelFiles(final PdfExcelDataModel pdfExcelDataModel, final String quoteName,
      final EQManager.EQErrorListener eqErrorListener, final String tag) {
    this.mContext = pdfExcelDataModel.getContext();
    this.projectID = pdfExcelDataModel.getMeaProjectId();
    this.customerInfo = pdfExcelDataModel.getCustomerInfo();
    this.myMailId = pdfExcelDataModel.getMyMailId();
    this.userInfo = pdfExcelDataModel.getUserInfo();
    this.mProjectList = pdfExcelDataModel.getProjectList();
    this.selectedType = pdfExcelDataModel.getSelectionType();
    this.states = pdfExcelDataModel.getStates();
    this.eStorageId = pdfExcelDataModel.geteStorageId();
    this.filePathListener = pdfExcelDataModel.getFilePathListener();
    this.upload = pdfExcelDataModel.getUpload();
    this.txtFileGenerate = pdfExcelDataModel.isTxtFileGenerate();
    this.quoteName = quoteName;
    this.eqErrorListener = eqErrorListener;
    this.tag = tag;
    mPrefCountry = CommonUtil.getInstance().getCountry(mContext);
    mCommonUtils = CommonUtil.getInstance();
    mCommonUtils.setUserID(mContext, myMailId);
    dbHelper = EmqDBHelper.EmqDBHelperGetInstance(mContext);
  }

  /**
   * Creates the output folder if it is missing, then deletes the files directly inside it. Call it
   * before createDataSend, because the path list is only reset here.
   */
  public void clearOldData() {
    absoluteFilePaths.clear();
    File file = new File(SPIMUtils.spimUtilgetInstance().getExternalPath(mContext));
    if (!file.exists()) {
      file.mkdir();
    }
    deleteDir(file);
  }

  public boolean isRename() {
    return isRename;
  }

  public void setRename(final boolean rename) {
    isRename = rename;
  }

  /**
   * Runs on the caller's thread up to the execute call and returns at once; files are produced
   * later by ExcelData. Each project's customer id is changed in memory, and its row in projects
   * is updated only when customerInfo is non-null.
   */
  public void createDataSend() {
    projectList = mProjectList;
    if (null != customerInfo) {
      insertOrUpdateCustomerData(customerInfo);
    }
    for (int i = 0; i < projectList.size(); i++) {
      HashMap<String, Object> whereClause = new HashMap<>();
      if (customerInfo != null && customerInfo.getCustomerId() != null) {
        whereClause.put("cust_id", customerInfo.getCustomerId());
      } else {
        whereClause.put("cust_id", "");
      }

      if (null != customerInfo) {
        projectList.get(i).setCustomerId(customerInfo.getCustomerId());
        dbHelper.updateValues(whereClause, "projects",
            "project_id", projectList.get(i).getProjectId(), null);
      }
    }
    new ExcelData().execute();
  }

  /**
   * Null fields become "" so every column receives a value. The row is inserted keyed by the
   * customer id, and an update on cust_id is run when insertValues returns false.
   */
  private void insertOrUpdateCustomerData(final CustomerInformation customerInfo) {
    HashMap<String, Object> whereClause = new HashMap<>();
    whereClause.put("first_name", customerInfo.getCustomerFirstName() == null ? ""
        : customerInfo.getCustomerFirstName());
    whereClause.put("last_name", customerInfo.getCustomerLastName() == null ? ""
        : customerInfo.getCustomerLastName());
    whereClause.put("address_line1", customerInfo.getAddressLine1() == null ? ""
        : customerInfo.getAddressLine1());
    whereClause.put("address_line2", customerInfo.getAddressLine2() == null ? ""
        : customerInfo.getAddressLine2());
    whereClause.put("zipcode", customerInfo.getZipCode() == null ? ""
        : customerInfo.getZipCode());
    whereClause.put("city", customerInfo.getCity() == null ? ""
        : customerInfo.getCity());
    whereClause.put("email", customerInfo.getEmailAddress() == null ? ""
        : customerInfo.getEmailAddress());
    whereClause.put("phone", customerInfo.getPhoneNumber() == null ? ""
        : customerInfo.getPhoneNumber());
    whereClause.put("phone2", customerInfo.getPhoneNumber2() == null ? ""
        : customerInfo.getPhoneNumber2());
    whereClause.put("created_on", customerInfo.getCreatedOn() == null ? ""
        : customerInfo.getCreatedOn());
    whereClause.put("cust_id", customerInfo.getCustomerId() == null ? ""
        : customerInfo.getCustomerId());

    boolean isInserted = dbHelper.insertValues(whereClause,
        "customers", customerInfo.getCustomerId());
    if (!isInserted) {
      dbHelper.updateValues(whereClause, "customers",
          "cust_id", customerInfo.getCustomerId(), customerInfo.getCustomerId());
    }
  }

  /**
   * Relies on the fields init and doInBackground set for the current project. Name order:
   * quoteName if non-empty, else the project name, else eqProjectId. For ES, "_PROPOSAL" is added,
   * so an empty quoteName and the project "Flat 2" give "Flat 2_PROPOSAL.pdf".
   */
  private void saveToPdf(final ProjectList projectList) {

    if (customerList == null) {
      customerList = dbHelper.getCustomerList(projectList.getCustomerId());
    }
    String fileSPath = SPIMUtils.spimUtilgetInstance().getExternalPath(mContext);
    createFolder(fileSPath);

    // Same writer as saveToExcel, but with the arguments 1 and true where saveToExcel passes 0 and
    // isForBOM.
    WriteExcelAndPdfGeneric writeData =
        new WriteExcelAndPdfGeneric(mContext, projectList,
            getListOfDistributionBoardOverview(), getRoomList(),
            getMiscLabourNotesData(projectList), null, customerList, userInfo,
            labourDBDiscount, labourWDDiscount, 1, true, mMaterialList);

    String quoteNameToAppend = TextUtils.isEmpty(quoteName) ? TextUtils.isEmpty(projectList
        .getProjectName()) ? eqProjectId
        : projectList.getProjectName() : quoteName;

    fileName =
        quoteNameToAppend + (mPrefCountry.equalsIgnoreCase("ES")
            ? "_PROPOSAL" : "");

    File resultFile;

    resultFile = new File(fileSPath, fileName + "." + Constant.PDF);
    filePath = resultFile.getAbsolutePath();
    if(absoluteFilePaths == null) {
      absoluteFilePaths = new ArrayList<>();
    }
    absoluteFilePaths.add(resultFile.getAbsolutePath());
    // The record is added before writing, which is why both failure branches below must remove it
    // and its path.
    LinkedHashMap hashTable = new LinkedHashMap();
    hashTable.put("project_id", projectList.getProjectId());
    hashTable.put("file_path", resultFile.getAbsolutePath());
    hashTable.put("file_type", "PDF");
    hashTable.put("quoteName", projectList.getProjectName());
    hashMapProjectData.add(hashTable);
    writeData.setOutputFile(filePath);

    // Write failures are logged and the entry above is removed again, so the path is not
    // reported or uploaded.
    try {
      writeData.write();
    } catch (IOException e) {
      LogUtil.e(Constant.LOGGER_ERROR, Log.getStackTraceString(e));
      hashMapProjectData.remove(hashTable);
      absoluteFilePaths.remove(resultFile.getAbsolutePath());
    } catch (WriteException e) {
      LogUtil.e(Constant.LOGGER_ERROR, Log.getStackTraceString(e));
      hashMapProjectData.remove(hashTable);
      absoluteFilePaths.remove(resultFile.getAbsolutePath());
    }
  }

  /**
   * Queues one upload per recorded file by its file_type and then calls startUpload once. Excel
   * uploads carry file_name_type, while PDF and TXT uploads carry isRename. A record whose type
   * matches none of the three is skipped.
   */
  private void doUpload() {
    if (hashMapProjectData != null) {
      for (LinkedHashMap<String, String> infoHashmap : hashMapProjectData) {
        if ("EXCEL".equals(infoHashmap.get("file_type"))) {
          SPIMUtils.spimUtilgetInstance().uploadExcelFile(mContext, eStorageId,
              infoHashmap.get("quoteName"), infoHashmap.get("project_id"),
              infoHashmap.get("file_path"), infoHashmap.get("file_name_type"), states,
              filePathListener);
        } else if ("PDF".equals(infoHashmap.get("file_type"))) {
          SPIMUtils.spimUtilgetInstance().uploadPdfFile(mContext, eStorageId,
              infoHashmap.get("quoteName"), infoHashmap.get("project_id"),
              infoHashmap.get("file_path"), states, isRename,
              filePathListener);
        } else if (Constant.TXT.equalsIgnoreCase(infoHashmap.get("file_type"))) {
          SPIMUtils.spimUtilgetInstance().uploadTxtFile(mContext, eStorageId,
              infoHashmap.get("quoteName"), infoHashmap.get("project_id"),
              infoHashmap.get("file_path"), states, isRename,
              filePathListener);
        }
      }
      SPIMUtils.spimUtilgetInstance().startUpload(filePathListener);
    }
  }

  /**
   * The branches can overwrite each other; fields not recomputed stay null for this project.
   * getProjectType() must be non-null.
   */
  private synchronized void init(final ProjectList projectList) {
    // Reset first, so a project that matches no branch leaves null room and board data instead of
    // the previous project's.
    quesAnsMappingString = null;
    wdRoomList = null;
    distBoardModel = null;
    if (null != projectList.getProjectConfiguration()
        && projectList.getProjectConfiguration().length() > 0) {

      quesAnsMappingString = CommercialUtils.getInstance()
          .getQuesAnsMappingstring(projectList);
      wdRoomList = CommercialUtils.getInstance()
          .getSortedRoomListForBom(mContext, projectList.getProjectId(),
              quesAnsMappingString, true);
      distBoardModel = CommercialUtils.getInstance().getDistributionBoardPriceData(mContext,
          projectList.getProjectId(),
          projectList,
          quesAnsMappingString,
          wdRoomList);
    }
    // Recomputes the mapping and room list but keeps any distBoardModel built by the configuration
    // branch.
    if (projectList.getProjectType().contains("AV_29")) {
      quesAnsMappingString = CommercialUtils.getInstance()
          .getQuesAnsMappingstring(projectList);
      wdRoomList = CommercialUtils.getInstance()
          .getSortedRoomListForBom(mContext, projectList.getProjectId(),
              quesAnsMappingString, true);
    }
    // Uses whatever mapping and room list the earlier branches left, which may be null here.
    if (projectList.getProjectType().contains("AV_28")
        || projectList.getProjectType().contains("AV_88")) {
      distBoardModel = CommercialUtils.getInstance().getDistributionBoardPriceData(mContext,
          projectList.getProjectId(),
          projectList,
          quesAnsMappingString,
          wdRoomList);
    }

  }

  public List<RoomList> getRoomList() {
    return wdRoomList;
  }

  /**
   * Returns null when no board model was built for the current project.
   */
  public ArrayList<DistributionBoardBean> getListOfDistributionBoardOverview() {
    ArrayList<DistributionBoardBean> listofDistributionBoard = null;
    if (distBoardModel != null) {
      listofDistributionBoard = distBoardModel.getDistributionBoardOverviewList();
    }
    return listofDistributionBoard;
  }

  /**
   * Returns the keys "Notes", "LB" and "MISC". Notes holds one single-element array with the
   * project's notes. Misc rows fall back to the default table when the project has none. If the LB
   * proposal entry for this country has is_multiple exactly "false", LB holds one array with the
   * project's stored LB hours ("" if absent); otherwise it holds a [name, desc, value] row for
   * each LB row.
   */
  public Map<String, List<String[]>> getMiscLabourNotesData(final ProjectList projectList) {
    Map<String, List<String[]>> miscLabourData = new HashMap<>();
    List<MiscellaneousData> mMiscellaneousDataList;

    List<String[]> notes = new ArrayList<>();
    String[] strWD = {dbHelper.getValueFromDB("notes", "projects",
        "project_id", projectList.getProjectId(), null, null)};
    notes.add(strWD);
    miscLabourData.put("Notes", notes);

    mMiscellaneousDataList = dbHelper.getMissData(projectList.getProjectId());
    if (mMiscellaneousDataList.isEmpty()) {
      mMiscellaneousDataList = dbHelper.getMissDataFromDefaultTable();
    }
    String isProductGroupsSelected = dbHelper.getValueFromDB("is_multiple",
        "proposal",
        "group_item", "LB", "country", mPrefCountry);
    String tempHours = null;
    if ("false".equals(isProductGroupsSelected)) {
      tempHours = dbHelper.getValueFromDB("param_value",
          "project_params",
          "param_type", "LB", "project_id",
          projectList.getProjectId());
      if (tempHours == null) {
        tempHours = "";
      }
    }

    List<String[]> lbData = new ArrayList<>();
    List<String[]> miscDetailsData = new ArrayList<>();

    for (int i = 0; i < mMiscellaneousDataList.size(); i++) {
      // The type match ignores case, and rows of any other type are dropped. getParamType must be
      // non-null for every row.
      if (mMiscellaneousDataList.get(i).getParamType().equalsIgnoreCase("LB")) {
        String[] strLabour = new String[]{mMiscellaneousDataList.get(i).getParamName(),
            mMiscellaneousDataList.get(i).getParamDesc(),
            mMiscellaneousDataList.get(i).getParamValue()};
        lbData.add(strLabour);
      }
      if (mMiscellaneousDataList.get(i).getParamType().equalsIgnoreCase("MISC")) {
        String[] strMisc = new String[]{mMiscellaneousDataList.get(i).getParamName(),
            mMiscellaneousDataList.get(i).getParamDesc(),
            mMiscellaneousDataList.get(i).getParamValue()};
        miscDetailsData.add(strMisc);
      }
    }
    if ("false".equals(isProductGroupsSelected)) {
      List<String[]> lbData1 = new ArrayList<>();
      String[] strLabour1;
      strLabour1 = new String[]{tempHours};
      lbData1.add(strLabour1);
      miscLabourData.put("LB", lbData1);
    } else {
      miscLabourData.put("LB", lbData);
    }
    miscLabourData.put("MISC", miscDetailsData);
    return miscLabourData;
  }

  /**
   * Only direct children are deleted and the directory itself is kept. Delete results are ignored,
   * so a non-empty subdirectory remains.
   */
  public static void deleteDir(final File dir) {
    if (dir.isDirectory()) {
      File[] fileNames = dir.listFiles();
      for (File file : fileNames) {
        file.delete();
      }
    }
  }

  /**
   * For values other than 0 and 1, the order is COM Excel, BOM Excel, PDF.
   */
  private void sendFileByType(final ProjectList projectList) {
    if (selectedType == 0) {
      saveToExcel(projectList, true);
    } else if (selectedType == 1) {
      saveToPdf(projectList);
    } else {
      saveToExcel(projectList, false);
      saveToExcel(projectList, true);
      saveToPdf(projectList);
    }
  }

  /**
   * Does nothing unless txtFileGenerate is set. The JSON util's getInfo receives both the model's
   * project id and this project's id, and the path "<projectId>.txt" is recorded only when getInfo
   * returns true. Both callers pass an empty item list.
   */
  private void saveToTxt(final String projectId, final String quoteName,
                         final ArrayList<OverviewChildDataItem> overviewChildDataItems) {
    if (txtFileGenerate) {
      if (new JsonUtilFactory().getJsonUtil(mPrefCountry).getInfo(projectID, projectId,
          overviewChildDataItems, mContext, dbHelper)) {
        final String formattedDirectory =
            SPIMUtils.spimUtilgetInstance().getExternalPath(mContext);

        File file = new File(formattedDirectory, projectId + "." + Constant.TXT);
        LinkedHashMap hashTable = new LinkedHashMap();
        hashTable.put("project_id", projectId);
        hashTable.put("file_path", file.getAbsolutePath());
        hashTable.put("file_type", Constant.TXT);
        hashTable.put("quoteName", quoteName);
        absoluteFilePaths.add(file.getAbsolutePath());
        hashMapProjectData.add(hashTable);
      }
    }
  }

  /**
   * For ES, the COM file is the bare name and the BOM file is "Excel_TO_Buy_" plus the project
   * name, ignoring quoteName. For GB, quote "Q1" gives Q1_Quotation.xls and Q1_Products.xls. Any
   * other country gives Q1_PROPOSAL.xls and Q1_BOM.xls. ES is matched ignoring case and GB
   * exactly.
   */
  private void saveToExcel(final ProjectList projectList, final boolean isForBOM) {
    if (customerList == null) {
      customerList = dbHelper.getCustomerList(
          projectList.getCustomerId());
    }
    String formattedDirectory = SPIMUtils.spimUtilgetInstance().getExternalPath(mContext);
    createFolder(formattedDirectory);

    File file;

    String quoteNameToAppend = TextUtils.isEmpty(quoteName) ? TextUtils.isEmpty(projectList
        .getProjectName()) ? eqProjectId
        : projectList.getProjectName() : quoteName;

    String fileNameType;
    if (mPrefCountry.equalsIgnoreCase("ES")) {
      if (!isForBOM) {
        fileName = quoteNameToAppend;
        file = new File(formattedDirectory, fileName + "." + Constant.XLS);
        fileNameType = "COM";
      } else {
        String bomFileName = "Excel_TO_Buy_" + projectList.getProjectName();
        file = new File(formattedDirectory, bomFileName + "." + Constant.XLS);
        fileNameType = "BOM";
      }
    } else if (mPrefCountry.equals("GB")) {
      if (!isForBOM) {
        fileName = quoteNameToAppend + "_Quotation";
        file = new File(formattedDirectory, fileName + "." + Constant.XLS);
        fileNameType = "COM";
      } else {
        String bomFileName = quoteNameToAppend + "_Products";
        file = new File(formattedDirectory, bomFileName + "." + Constant.XLS);
        fileNameType = "BOM";
      }
    } else {
      if (!isForBOM) {
        fileName = quoteNameToAppend + "_PROPOSAL";
        file = new File(formattedDirectory, fileName + "." + Constant.XLS);
        fileNameType = "COM";
      } else {
        String bomFileName = quoteNameToAppend + "_BOM";
        file = new File(formattedDirectory, bomFileName + "." + Constant.XLS);
        fileNameType = "BOM";
      }
    }

    filePath = file.getAbsolutePath();
    absoluteFilePaths.add(file.getAbsolutePath());
    WriteExcelAndPdfGeneric writeData =
        new WriteExcelAndPdfGeneric(mContext, projectList,
            getListOfDistributionBoardOverview(), getRoomList(),
            getMiscLabourNotesData(projectList), null, customerList, userInfo,
            labourDBDiscount, labourWDDiscount, 0, isForBOM, mMaterialList);
    LinkedHashMap hashTable = new LinkedHashMap();
    hashTable.put("project_id", projectList.getProjectId());
    hashTable.put("file_path", file.getAbsolutePath());
    hashTable.put("file_type", "EXCEL");
    hashTable.put("file_name_type", fileNameType);
    // Stores the project name rather than the quoteName field, as saveToPdf does.
    hashTable.put("quoteName", projectList.getProjectName());
    hashMapProjectData.add(hashTable);
    writeData.setOutputFile(filePath);
    try {
      writeData.write();
    } catch (WriteException e) {
      LogUtil.e(Constant.LOGGER_ERROR, Log.getStackTraceString(e));
      hashMapProjectData.remove(hashTable);
      absoluteFilePaths.remove(file.getAbsolutePath());
      CustomProgressSpinner.getInstance(mContext).dismiss(mContext);
    } catch (IOException e) {
      LogUtil.e(Constant.LOGGER_ERROR, Log.getStackTraceString(e));
      hashMapProjectData.remove(hashTable);
      absoluteFilePaths.remove(file.getAbsolutePath());
      CustomProgressSpinner.getInstance(mContext).dismiss(mContext);
    }
    // Runs after the try as well, so the spinner is dismissed after each Excel attempt whether or
    // not writing succeeded.
    CustomProgressSpinner.getInstance(mContext).dismiss(mContext);
  }

  /**
   * mkdirs also creates missing parents. Failures are only logged, so a later write to the folder
   * surfaces as an IOException in the caller.
   */
  private void createFolder(final String filePath) {
    try {
      File destPath = new File(filePath);
      if (!destPath.exists()) {
        destPath.mkdirs();
      }
    } catch (Exception e) {
      LogUtil.e("Exception in File Generation", e);
    }
  }

  /**
   * doInBackground works on a worker thread and writes the outer instance's fields and database;
   * onPostExecute runs on the main thread after it.
   */
  class ExcelData extends AsyncTask<Void, Void, String> {

    @Override
    protected String doInBackground(final Void... params) {
      try {
        // A fresh list per run drops records from any earlier run.
        hashMapProjectData = new ArrayList<>();
        for (int i = 0; i < mProjectList.size(); i++) {
          ProjectList projectList = mProjectList.get(i);
          ConfigModel mConfigInfo = ConfigModel.getConfigModel();
          // Offline generation with a common DB writes only a TXT file and skips init, so
          // eqProjectId, materials and discounts keep their previous values.
          if (mConfigInfo.getGenerateFiles().equalsIgnoreCase("OFFLINE")
              && mConfigInfo.isCommonDBSupported()) {
            ArrayList<OverviewChildDataItem> overviewChildTxtDataList = new ArrayList<>();
            saveToTxt(projectList.getProjectId(), projectList.getProjectName(),
                overviewChildTxtDataList);
          } else {
            eqProjectId = projectList.getProjectId();
            init(projectList);
            mMaterialList = dbHelper.getMaterialsList(eqProjectId);
            labourDBDiscount = projectList.getDbLabourDiscount();
            labourWDDiscount = projectList.getWdLabourDiscount();
            generateFilesOnlineCountry(projectList);
          }
        }
      } catch (Exception e) {
        // Any exception stops the loop, so the remaining projects are skipped while files already
        // recorded stay in both lists.
        LogUtil.e(Constant.LOGGER_ERROR, Log.getStackTraceString(e));
        return "error";
      }
      return null;
    }

    @Override
    protected void onPostExecute(final String s) {
      super.onPostExecute(s);
      // The error is reported, but execution still continues to the upload or listener call with
      // whatever was produced.
      if (s != null) {
        if (s.equals("error")) {
          if (eqErrorListener != null) {
            eqErrorListener
                .onError(new EQException(EQError.ERROR_WHILE_GENERATING_FILE), tag);
          }
        }
      }
      if (upload) {
        doUpload();
      } else {
        filePathListener.filesGenerated(absoluteFilePaths);
      }
    }

    /**
     * Only GB writes files in this branch. For other countries the data loaded above produces no
     * output.
     */
    private void generateFilesOnlineCountry(final ProjectList projectList) {
      if (mPrefCountry.equals("GB")) {
        ArrayList<OverviewChildDataItem> overviewChildTxtDataList = new ArrayList<>();
        saveToTxt(eqProjectId, projectList.getProjectName(), overviewChildTxtDataList);
        sendFileByType(projectList);
      }
    }
  }
}
