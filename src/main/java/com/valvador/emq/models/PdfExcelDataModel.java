/*
 * Bundles the inputs handed on together as one object: an Android Context, customer and user
 * details, a project list, a states array, a selection type, mail, project, storage, quote and
 * config ids, several flags and a FilePathListener callback. It only stores what setters give it
 * and returns the same references; no method acts on the values. Some fields are declared below
 * their accessors, so look there when a getter's field is not at the top.
 */
package com.valvador.emq.models;

import android.content.Context;

import com.valvador.emq.utils.FilePathListener;

import java.util.List;

public class PdfExcelDataModel {
    /**
     * Keeps the exact Context reference passed to setContext; no copy or conversion is made.
     */
    private Context context;
    private CustomerInformation customerInfo;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public String getMeaProjectId() {
        return meaProjectId;
    }

    public void setMeaProjectId(String meaProjectId) {
        this.meaProjectId = meaProjectId;
    }

    public String geteStorageId() {
        return eStorageId;
    }

    public void seteStorageId(String eStorageId) {
        this.eStorageId = eStorageId;
    }

    /**
     * Both ids are declared in one statement; their accessors sit above, and geteStorageId keeps
     * the lower-case e of the field name.
     */
    private String meaProjectId, eStorageId;

    private String myMailId;
    private CustomerInformation userInfo;
    private List<ProjectList> projectList;
    private String[] states;
    private int selectionType;
    private FilePathListener filePathListener;
    /**
     * Boxed Booleans start null, so unboxing getUpload or getRename in a condition throws
     * NullPointerException until a setter has run; txtFileGenerate is primitive and starts false.
     */
    private Boolean upload;
    private Boolean rename;
    private boolean txtFileGenerate;
    private String configId;

    public String getQuoteId() {
        return quoteId;
    }

    public void setQuoteId(String quoteId) {
        this.quoteId = quoteId;
    }

    private String quoteId;

    /**
     * An int rather than a boolean, starting at 0 until setShowBom is called.
     */
    private int showBom=0;

    public CustomerInformation getCustomerInfo() {
        return customerInfo;
    }

    public void setCustomerInfo(CustomerInformation customerInfo) {
        this.customerInfo = customerInfo;
    }

    public String getMyMailId() {
        return myMailId;
    }

    public void setMyMailId(String myMailId) {
        this.myMailId = myMailId;
    }

    public CustomerInformation getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(CustomerInformation userInfo) {
        this.userInfo = userInfo;
    }

    public List<ProjectList> getProjectList() {
        return projectList;
    }

    public void setProjectList(List<ProjectList> projectList) {
        this.projectList = projectList;
    }

    public String[] getStates() {
        return states;
    }

    public void setStates(String[] states) {
        this.states = states;
    }

    public int getSelectionType() {
        return selectionType;
    }

    public void setSelectionType(int selectionType) {
        this.selectionType = selectionType;
    }

    public FilePathListener getFilePathListener() {
        return filePathListener;
    }

    public void setFilePathListener(FilePathListener filePathListener) {
        this.filePathListener = filePathListener;
    }

    public Boolean getUpload() {
        return upload;
    }

    public void setUpload(Boolean upload) {
        this.upload = upload;
    }

    public Boolean getRename() {
        return rename;
    }

    public void setRename(Boolean rename) {
        this.rename = rename;
    }

    public boolean isTxtFileGenerate() {
        return txtFileGenerate;
    }

    public void setTxtFileGenerate(boolean txtFileGenerate) {
        this.txtFileGenerate = txtFileGenerate;
    }

    public String getConfigId() {
        return configId;
    }

    public void setConfigId(String configId) {
        this.configId = configId;
    }

    public int getShowBom() {
        return showBom;
    }

    public void setShowBom(int showBom) {
        this.showBom = showBom;
    }
}
