package com.se.module.sesupport

import android.app.Activity
import com.se.module.semodulemanager.model.ActivationState
import com.se.module.sesupport.model.faq.FaqData

/**
 * handles the specific FAQ functions of the SESupportModule
 */
object SEFaqSupport {

    /**
     * show default menu with faq actions
     * @param activity the activity asking for the support.
     */
    fun showMenu(activity: Activity) {
        // Gated on the FAQ readiness flag and ACTIVATED state; when inactive nothing is shown.
        if (hasPhoneCallServiceActivated())
            SESupportModule.getInstance()?.seFaqService?.showMenu(activity)
    }

    /**
     * retrieve app faq list by searching a String
     * @param query to search
     * @return matching faq list, empty when the faq service is not activated
     */
    suspend fun searchFaq(query: String) : List<FaqData> {
        return if(hasPhoneCallServiceActivated()){
            // The check above passes only when getInstance() returned non-null, which the !!
            // depends on.
            val support = SESupportModule.getInstance()!!
            support.seFaqService.searchFaq(query)
        } else {
            // Inactive gives an empty list, the same result as a search with no matches.
            listOf()
        }
    }

    /**
     * retrieve the details of a provided faq
     * @param faqId of the faq to retrieve the details
     * @param country country code, default is null
     * @param language language code, default is null
     * @return the faq details, null when the faq service is not activated
     */
    suspend fun getFaqDetail(faqId: String, country: String?=null, language : String?=null) : FaqData? {
        // Null country and language are passed through unchanged; an inactive service gives null.
        return if(hasPhoneCallServiceActivated()) {
            val support = SESupportModule.getInstance()!!
            support.seFaqService.getFaqDetail(faqId, country, language)
        } else null
    }

    /**
     * retrieve the popular faq list
     * @return faq popular list, empty when the faq service is not activated
     */
    suspend fun getPopularFaq() : List<FaqData> {
        return if(hasPhoneCallServiceActivated()) {
            val support = SESupportModule.getInstance()!!
            support.seFaqService.getPopularFaq()
        } else listOf()
    }

    /**
     * Checks seFaqServiceReady and ACTIVATED state; a null instance counts as inactive.
     */
    internal fun hasPhoneCallServiceActivated() =
        SESupportModule.getInstance()?.seFaqServiceReady==true &&
                SESupportModule.getInstance()?.activationState==ActivationState.ACTIVATED
}
