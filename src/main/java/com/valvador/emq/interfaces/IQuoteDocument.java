/*
 * Functional callback that delivers a generated document JSONObject together with its quote ID.
 */
package com.valvador.emq.interfaces;

import org.json.JSONObject;

@FunctionalInterface
public interface IQuoteDocument {
    void onDocumentJsonGenerated(JSONObject documentObject,String quoteID);
}
