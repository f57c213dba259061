/*
 * Wraps HomeFragment.onQuoteError, bound to the given fragment, as a Function1 that takes a
 * Throwable.
 */
package com.welvibex.torvaTro.home

import kotlin.jvm.internal.FunctionReferenceImpl

class QuoteErrorFunction(fragment: Any) :
    FunctionReferenceImpl(
        1,
        fragment,
        HomeFragment::class.java,
        "onQuoteError",
        "onQuoteError(Ljava/lang/Throwable;)V",
        0
    ), Function1<Throwable, Unit> {
    /**
     * The stored receiver is cast here, so a constructor argument that is not a HomeFragment fails
     * only when the function is invoked.
     */
    override fun invoke(throwable: Throwable) {
        (this.receiver as HomeFragment).onQuoteError(throwable);
    }
}
