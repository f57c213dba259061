/*
 * A presenter that loads the country list and saves the user's chosen country.
 */
package com.welvibex.torvaTro.more.profile.userCountry

import com.torvaTro.login.base.Presenter
import com.welvibex.torvaTro.base.data.model.CountryModel

interface CountryMVPPresenter : Presenter<CountryMVPView> {
    fun getCountries()
    fun updateUser(countryModel: CountryModel)
}
