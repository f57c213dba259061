/*
 * Functional callback that delivers a built Quote model together with its quote ID.
 */
package com.valvador.emq.interfaces;

import com.valvador.emq.models.quotemodel.Quote;

@FunctionalInterface
public interface IQuoteGenerate {
    void onQuoteObjectGenerated(Quote quoteModel, String quoteID);
}
