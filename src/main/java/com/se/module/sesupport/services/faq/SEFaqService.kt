/*
 * Contract for FAQ access. Three suspending calls fetch FaqData and declare
 * SESupportModuleException, while showMenu opens the FAQ screen from an activity.
 */
package com.se.module.sesupport.services.faq

import android.app.Activity

import com.se.module.sesupport.exceptions.SESupportModuleException
import com.se.module.sesupport.model.faq.FaqData

interface SEFaqService {
    @Throws(SESupportModuleException::class)
    suspend fun searchFaq(query: String): List<FaqData>

    /**
     * Country and language default to null so that implementations can apply their own locale
     * fallback.
     */
    @Throws(SESupportModuleException::class)
    suspend fun getFaqDetail(
        faqId: String,
        country: String? = null,
        language: String? = null
    ): FaqData

    @Throws(SESupportModuleException::class)
    suspend fun getPopularFaq(): List<FaqData>
    fun showMenu(activity: Activity)
}
