/*
 * Single no-argument callback that tells the implementer a quote reset has finished.
 */
package com.valvador.emq.interfaces;

public interface IResetQuote {
    void quoteResetDone();
}
