/*
 * Lists the callbacks a presenter uses to push registration configuration, dropdown option lists,
 * progress, errors and completion back to the screen. Dropdown lists and the config list arrive
 * separately, so the view fills each control on its own.
 */
package com.welvibex.torvaTro.prm.userData

import com.welvibex.torvaTro.base.MvpView
import com.welvibex.torvaTro.base.model.CompanyCountry
import com.welvibex.torvaTro.base.model.PrmRegistrationData
import com.welvibex.torvaTro.base.model.RegistrationConfig
import com.welvibex.torvaTro.base.model.StateProvinceData

interface PrmUpdateUserDataMVPView : MvpView {
    fun fillCompanyCountry(companyCountryList: List<CompanyCountry>)
    fun fillCompanyState(companyStateList: List<StateProvinceData>)
    fun fillJobFunction(jobFunctionList: List<PrmRegistrationData>)
    fun fillAnnualSales(annualSalesList: List<PrmRegistrationData>)
    fun fillEmployeeSize(employeeSizeList: List<PrmRegistrationData>)
    fun fillCompanySpeciality(companySpecialityList: List<PrmRegistrationData>)

    fun showUserData(cfgList: List<RegistrationConfig>?)
    /**
     * Takes a string resource id rather than text, so the presenter chooses the message.
     */
    fun showRegistrationError(errStrId: Int)
    fun showProgress(show: Boolean)
    fun showProgressState(show: Boolean)
    fun registrationDone()

    /**
     * Receives the raw throwable from loading failures, unlike registration failures, which arrive
     * as resource ids.
     */
    fun showError(throwable: Throwable)
}
