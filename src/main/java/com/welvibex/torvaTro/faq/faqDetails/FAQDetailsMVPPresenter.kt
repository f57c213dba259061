/*
 * Presenter contract for FAQDetailsMVPView: it loads details by id string, optionally fetching the
 * rating, sends feedback and adds or removes favorites.
 */
package com.welvibex.torvaTro.faq.faqDetails

import com.welvibex.torvaTro.base.Presenter
import com.welvibex.torvaTro.base.model.FAQ

interface FAQDetailsMVPPresenter : Presenter<FAQDetailsMVPView> {

    fun getFAQDetails(faqIdString: String, needToGetFAQRating: Boolean)

    fun sendFeedback(faq: FAQ, isPositiveFeedback: Boolean, message: String?)

    fun addFAQToFavorites(faq: FAQ)

    fun deleteFAQFromFavorites(faq: FAQ)
}
