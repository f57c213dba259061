/*
 * Callbacks the presenter uses to drive the FAQ details screen: progress and empty-state toggles,
 * success or error results for details, rating display, toasts, and an email Intent for the view
 * to launch.
 */
package com.welvibex.torvaTro.faq.faqDetails

import android.content.Intent

import com.welvibex.torvaTro.base.MvpView
import com.welvibex.torvaTro.base.model.FAQDetails
import com.welvibex.torvaTro.base.model.FAQRating

interface FAQDetailsMVPView : MvpView {

    fun showProgress(shouldShow: Boolean)

    fun showEmptyText(shouldShow: Boolean)

    fun onGetFAQDetailsSuccessful(faqDetails: FAQDetails)

    fun showToast(text: String)

    fun onGetFAQDetailsError(throwable: Throwable?)

    fun showFaqRating(faqRating: FAQRating?)

    fun startIntentForSendingFAQEmail(emailIntent: Intent)
}
