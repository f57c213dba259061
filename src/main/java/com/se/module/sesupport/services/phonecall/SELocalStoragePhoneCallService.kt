/*
 * Answers whether phone support exists for a country and language, and opens either a call
 * confirmation popup or the customer care screen, using only the country map given to the
 * constructor. Both availability checks and the no-argument launch resolve a center through
 * getCustomerCareCenter. An unknown country raises SEMissingDataForCountryException, which
 * isAvailable turns into false while the launch lets it propagate.
 */
package com.se.module.sesupport.services.phonecall

import android.app.Activity
import android.content.Context
import com.se.module.sesupport.R
import com.se.module.sesupport.SESupportModule
import com.se.module.sesupport.activities.phonecall.SEPhoneCallActivity
import com.se.module.sesupport.exceptions.SEMissingDataForCountryException
import com.se.module.sesupport.helpers.UIHelper
import com.se.module.sesupport.model.phonecall.CountryCustomerCareCenter
import com.se.module.sesupport.model.phonecall.CustomerCareCenter
import com.se.module.sesupport.model.phonecall.CustomerCareCenterData
import com.se.module.sesupport.model.phonecall.CustomerCareContact

class SELocalStoragePhoneCallService(override val allCustomerCareCenter: Map<String, CountryCustomerCareCenter>) : SEPhoneCallService {

    @SuppressWarnings("SwallowedException")
    override fun isAvailable(countryCode: String?, language: String?): Boolean {
        return try {
            isAvailableInternal(countryCode, language)
        } catch (e: SEMissingDataForCountryException) {
            false
        }
    }

    override fun isAvailable(context: Context): Boolean {
        // Uses SESupportModule's country and language; the context argument is ignored.
        return isAvailable(SESupportModule.countryCode, SESupportModule.language)
    }

    override fun launchCustomerCareCenter(activity: Activity, customerCareCenter: CustomerCareCenterData?, pageTitle: String) {
        val intent = SEPhoneCallActivity.createIntent(activity, customerCareCenter, pageTitle)
        activity.startActivity(intent)
    }

    @Throws(SEMissingDataForCountryException::class)
    override fun launchCustomerCareCenter(activity: Activity) {
        // A null country code or no matching center launches nothing.
        if(isAvailableInternal(SESupportModule.countryCode, SESupportModule.language)){
            val customerCareCenter = getCustomerCareCenter(SESupportModule.countryCode, SESupportModule.language)
            // Exactly one entry that is a direct contact goes straight to the call confirmation
            // popup; anything else opens the full screen.
            if(customerCareCenter?.teamsAndContacts?.size == 1 && customerCareCenter.teamsAndContacts[0] is CustomerCareContact){
                UIHelper.openPhoneCallValidationPopup(activity, customerCareCenter.teamsAndContacts[0] as CustomerCareContact)
            } else {
                launchCustomerCareCenter(activity, customerCareCenter, activity.getString(R.string.sesupport_title))
            }
        }
    }

    /**
     * Picks the last center matching the language, falling back to the last center without a language.
     */
    @Throws(SEMissingDataForCountryException::class)
    internal fun getCustomerCareCenter(countryCode: String, language: String?): CustomerCareCenter? {
        val countryCustomerCareCenter = allCustomerCareCenter[countryCode] ?: throw SEMissingDataForCountryException("No customer care center available for this country code $countryCode")
        val customerCareCenters = countryCustomerCareCenter.customerCareCenters
        // A null or blank language matches only centers that have no language.
        return if (language.isNullOrBlank()) {
            customerCareCenters.lastOrNull { it.language.isNullOrBlank() }
        } else {
            // Example: language "fr" over centers [en, null, fr, null] gives the fr center; "de"
            // falls back to the second null-language center; no match at all gives null.
            customerCareCenters.lastOrNull { it.language == language }
                ?: customerCareCenters.lastOrNull { it.language.isNullOrBlank() }
        }
    }

    @Throws(SEMissingDataForCountryException::class)
    private fun isAvailableInternal(countryCode: String?, language: String?): Boolean {
        // A null country code gives false before the map is read, so it never throws.
        return countryCode != null && getCustomerCareCenter(countryCode, language) != null
    }
}
