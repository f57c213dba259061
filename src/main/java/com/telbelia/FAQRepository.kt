/*
 * Declares suspending FAQ operations for searching, reading details and ratings, sending feedback
 * and syncing favorites. Every method must be called from a coroutine.
 */
package com.telbelia

import com.welvibex.torvaTro.base.data.remote.FavoriteFAQ
import com.welvibex.torvaTro.base.model.FAQ
import com.welvibex.torvaTro.base.model.FAQDetails
import com.welvibex.torvaTro.base.model.FAQRating
import com.welvibex.torvaTro.base.model.network.FAQFeedbackRequest
import com.welvibex.torvaTro.faq.FAQType

interface FAQRepository {
    /**
     * FAQ API's
     */
    suspend fun getFAQList(
        queryValue: String,
        faqType: FAQType
    ): List<FAQ>

    suspend fun getFaqDetails(faqId: String): FAQDetails

    /**
     * The Any return type lets callers rely only on completion or a thrown error.
     */
    suspend fun sendFAQFeedback(
        feedback: FAQFeedbackRequest
    ): Any

    suspend fun getFaqRating(faqId: String): FAQRating

    suspend fun getFaqByCommercialReference(productId: String): List<FAQ>

    /**
     * Sends kept items and deleted identifiers together and returns the favorites list.
     */
    suspend fun syncFavoriteFAQs(
        favoriteFaqRequest: FavoriteFaqRequest
    ): List<FavoriteFAQ>
}
