/*
 * Holds the fields of one service request as plain mutable properties with no checks.
 * ServiceHandlerUtil reads the tag as the cancellation key and, when the tag is null, builds a key
 * from request type and id. With the one-argument constructor the request type stays null, so such
 * a key reads like "null:42:5000".
 */
package com.valvador.networklib;

/**
 * One service request: what is asked (request type), for which id, and where a downloaded file goes
 * (folder, name, file type). The tag lets a running request be cancelled.
 */
public class RequestObject {
    private String requestType;
    private String id;
    private String name;
    private String fileType;
    private String folderName;
    private String quoteId;
    /**
     * Null until set; ServiceHandlerUtil.getOverviewFileStream fills it only while it is still
     * null.
     */
    private String tag;

    /**
     * Leaves the request type, file and tag fields null.
     */
    public RequestObject(String id) {
        this.id = id;
    }

    public RequestObject(String requestType, String id) {
        this.requestType = requestType;
        this.id = id;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public String getQuoteId() {
        return quoteId;
    }

    public void setQuoteId(String quoteId) {
        this.quoteId = quoteId;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
