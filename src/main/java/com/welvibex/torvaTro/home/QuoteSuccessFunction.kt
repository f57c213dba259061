/*
 * Wraps HomeFragment.onQuoteSuccess, bound to the given fragment, as a Function1 that forwards
 * each QuoteInfo to it.
 */
package com.welvibex.torvaTro.home

import com.welvibex.torvaTro.projects.QuoteInfo
import kotlin.jvm.internal.FunctionReferenceImpl

class QuoteSuccessFunction(fragment: Any) :
    FunctionReferenceImpl(
        1,
        fragment,
        HomeFragment::class.java,
        "onQuoteSuccess",
        "onQuoteSuccess(Lcom/welvibex/torvaTro/projects/QuoteInfo;)V",
        0
    ), Function1<QuoteInfo, Unit> {
    /**
     * This throws ClassCastException if the constructor received anything other than a
     * HomeFragment.
     */
    override fun invoke(quoteInfo: QuoteInfo) {
        (this.receiver as HomeFragment).onQuoteSuccess(quoteInfo);
    }
}
