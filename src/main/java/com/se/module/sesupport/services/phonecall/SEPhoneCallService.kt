package com.se.module.sesupport.services.phonecall

import android.app.Activity
import android.content.Context
import com.se.module.sesupport.exceptions.SEMissingDataForCountryException
import com.se.module.sesupport.model.phonecall.CountryCustomerCareCenter
import com.se.module.sesupport.model.phonecall.CustomerCareCenterData

/**
 * interface for the phone call service
 */
interface SEPhoneCallService {

    /**
     * Get customer care center data for all country code
     */
    val allCustomerCareCenter: Map<String, CountryCustomerCareCenter>

    /**
     * check if the Service Everywhere Phone call service is available
     *
     * @param context the current context
     * @return True if is available false otherwise
     */
    fun isAvailable(context: Context): Boolean

    /**
     * Overload that takes the country code and language directly instead of deriving them from a
     * context; either may be null.
     */
    fun isAvailable(countryCode: String?, language: String?): Boolean

    /**
     * Launch the Customer Care Center screen UI for the given customer care center
     *
     * @param activity the current activity
     * @param customerCareCenter the customer care center to show (can be null)
     * @param pageTitle the title of the screen
     */
    fun launchCustomerCareCenter(activity: Activity, customerCareCenter: CustomerCareCenterData?, pageTitle: String)

    /**
     * Launch the Customer Care Center screen UI based on the SE module country code and language
     */
    @Throws(SEMissingDataForCountryException::class)
    fun launchCustomerCareCenter(activity : Activity)
}
