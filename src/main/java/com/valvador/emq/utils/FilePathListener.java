/*
 * Declares three callbacks: upload start, the list of generated file paths, and one uploaded
 * file's data with its MIME type and quote type.
 */
package com.valvador.emq.utils;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

public interface FilePathListener {
    public void startUpload();

    public void filesGenerated(List<String> list);

    void updateFileData(String fileType, File uploadedFile, JSONObject uploadJson, String mimeType, String quoteType);

}
