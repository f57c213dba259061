/*
 * Declares the callbacks a FAQ list screen receives: progress toggling, a loaded FAQ list, or a
 * load failure.
 */
package com.welvibex.torvaTro.faq.faqList

import com.welvibex.torvaTro.base.MvpView
import com.welvibex.torvaTro.base.model.FAQ

interface FAQListMVPView: MvpView {

    fun showProgress(show: Boolean)

    fun onGetFAQSuccessful(listFAQ: List<FAQ>)

    fun onGetFAQError(throwable: Throwable)
}
