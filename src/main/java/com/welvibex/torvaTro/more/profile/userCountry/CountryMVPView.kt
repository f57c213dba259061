/*
 * Callbacks a screen implements to receive the loaded countries, the outcome of saving a chosen
 * country, and the progress indicator state.
 */
package com.welvibex.torvaTro.more.profile.userCountry

import com.torvaTro.login.base.MvpView
import com.welvibex.torvaTro.base.data.model.CountryModel

interface CountryMVPView : MvpView {
    fun onCountriesSuccessful(countries : MutableList<CountryModel>)
    fun onCountriesError(throwable: Throwable)
    fun onUserUpdateError(throwable: Throwable, countryModel: CountryModel)
    fun userUpdated(countryModel: CountryModel)
    fun showProgress(show : Boolean)
}
