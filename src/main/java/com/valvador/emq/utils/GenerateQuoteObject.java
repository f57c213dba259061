/*
 * Builds a Quote off the main thread: JsonUtil produces the quote content string from the database
 * helper and commercial references, ServiceResponse parses it into a Quote, and the result goes to
 * the IQuoteGenerate callback with the project id.
 */
package com.valvador.emq.utils;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import com.valvador.emq.activity.overview.OverviewChildDataItem;
import com.valvador.emq.database.EmqDBHelper;
import com.valvador.emq.interfaces.IQuoteGenerate;
import com.valvador.emq.models.quotemodel.Quote;
import com.valvador.networklib.ServiceResponse;

import java.util.ArrayList;

public class GenerateQuoteObject extends AsyncTask<Void, Void, Quote> {

    private final IQuoteGenerate iQuoteGenerate;
    private Context mContext;
    private String projectId;
    private EmqDBHelper dbHelper;
    private ArrayList<OverviewChildDataItem> commercialRefs;

    public GenerateQuoteObject(String mProjectId, EmqDBHelper dBhelper, IQuoteGenerate iQuoteGenerate, ArrayList<OverviewChildDataItem> commercialRefs) {
        this.projectId = mProjectId;
        this.dbHelper = dBhelper;
        this.iQuoteGenerate = iQuoteGenerate;
        this.commercialRefs = commercialRefs;
        // An Activity callback is used as the context directly; any other callback is cast to
        // EQDataAvailabilityValidator, so a different type throws ClassCastException here.
        this.mContext = iQuoteGenerate instanceof Activity ? (Activity) iQuoteGenerate : ((EQDataAvailabilityValidator) iQuoteGenerate).getContext();

    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

    }

    @Override
    protected Quote doInBackground(Void... params) {


        // Uses JsonUtil, whose calculateExtraMCBs does nothing.
        JsonUtil mJson = new JsonUtil();
        String createSolutionAnswers = mJson.getQuoteContent(null, projectId, commercialRefs, mContext, dbHelper);

        ServiceResponse mServiceResponse = new ServiceResponse(createSolutionAnswers);
        Quote quote = (Quote) mServiceResponse.getServiceResponse(Quote.class);
        return quote;
    }

    @Override
    protected void onPostExecute(Quote quote) {
        super.onPostExecute(quote);
        if (iQuoteGenerate != null) {
            // The quote is passed on without a null check.
            iQuoteGenerate.onQuoteObjectGenerated(quote, projectId);
        }
    }


}
