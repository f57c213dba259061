/*
 * Builds a quote document's JSON off the main thread through EMQInit.getDocumentJson and hands it
 * to the IQuoteDocument callback together with the type given at construction.
 */
package com.valvador.emq.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.valvador.emq.activity.EMQInit;
import com.valvador.emq.interfaces.IQuoteDocument;
import com.valvador.emq.models.quotemodel.ClientInfo;

import org.json.JSONObject;

public class GenerateDocumentJson extends AsyncTask<Void, Void, JSONObject> {

    private final IQuoteDocument iQuoteDocument;
    private String type;
    private String projectId;
    private String quoteName;
    private ClientInfo clientInfo;
    private Context context;

    public GenerateDocumentJson(Context con, String mProjectId, String mQuoteName, IQuoteDocument iQuoteDocument, ClientInfo clientInfo, String type) {
        this.context = con;
        this.projectId = mProjectId;
        this.quoteName = mQuoteName;
        this.iQuoteDocument = iQuoteDocument;
        this.clientInfo = clientInfo;
        this.type = type;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

    }

    @Override
    protected JSONObject doInBackground(Void... params) {
        // Null or empty client fields are replaced by empty strings before the call, and the
        // second argument is always an empty string.
        JSONObject mJsonObject = EMQInit.getInstance(context).getDocumentJson(context,
                projectId,
                "",
                quoteName,
                TextUtils.isEmpty(clientInfo.getProjectName()) ? "" : clientInfo.getProjectName(),
                TextUtils.isEmpty(clientInfo.getClientName()) ? "" : clientInfo.getClientName(),
                TextUtils.isEmpty(clientInfo.getClientAddress()) ? "" : clientInfo.getClientAddress(),
                TextUtils.isEmpty(clientInfo.getClientPhone()) ? "" : clientInfo.getClientPhone());
        return mJsonObject;
    }

    @Override
    protected void onPostExecute(JSONObject jsonObject) {
        super.onPostExecute(jsonObject);

        // A null result produces no callback, so the caller receives no notice in that case.
        if (jsonObject != null) {
            iQuoteDocument.onDocumentJsonGenerated(jsonObject, type);
        }
        // The context is dropped after delivery, so the finished task keeps no reference to it.
        context = null;

    }
}
