/*
 * Declares the presenter operations that load registration configuration, refresh the state list
 * and submit registration for the attached view.
 */
package com.welvibex.torvaTro.prm.userData

import com.welvibex.torvaTro.base.Presenter

interface PrmUpdateUserDataMVPPresenter : Presenter<PrmUpdateUserDataMVPView> {
    fun loadUserDataList(countryCode: String)
    fun getCompanyState(stateProvince: String)
    fun registration(params: Map<String, String>? = null, hasInternetConnection: Boolean)
}
