/*
 * Declares the operations a splash-screen presenter offers its SplashMVPView. These cover profile
 * and company checks keyed by country data and profile title, user refresh and consent checks,
 * force-update handling, and upkeep of compared products. It holds no logic, so the implementer
 * decides the order of calls and their effects.
 */
package com.welvibex.torvaTro.splash

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.ActivityResultLauncher

import com.welvibex.torvaTro.base.Presenter
import com.welvibex.torvaTro.base.model.CountryDetails

interface SplashMVPPresenter : Presenter<SplashMVPView> {
    fun checkProfile(countryData: CountryDetails, context: Context)
    fun checkCompanyInformation(country: String, profileTitle: String)
    fun onProfileTitleUpdate(countryData: CountryDetails, profileTitle: String, context: Context)
    fun updateElectricianConvCompany(countryData: CountryDetails, profileTitle: String)
    fun updateProfileTitle(countryData: CountryDetails, profileTitle: String, context: Context)
    /**
     * The caller must register this launcher before its activity is started, as AndroidX requires
     * for result launchers.
     */
    fun checkForceUpdateAndContinue(activity: Activity, resultLauncher: ActivityResultLauncher<Intent>)
    fun refreshUser()
    fun checkUserConsent()
    fun updateForceUpdateData()
    fun updateComparedProducts()
    fun clearComparedProduct()
}
