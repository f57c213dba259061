/*
 * Contract for the account form presenter: the view triggers country reloads, saves or updates,
 * and reads the loaded country list.
 */
package com.welvibex.torvaTro.account.create

import com.welvibex.torvaTro.base.Presenter
import com.welvibex.torvaTro.base.model.Account
import com.welvibex.torvaTro.base.model.AlmCountryData

interface MyAssetsMvpPresenter : Presenter<AccountFormMvpView> {
    fun reloadCoutriesData()
    fun getCountriesData(): List<AlmCountryData>
    fun saveAccount(account: Account)
    fun updateAccount(account: Account)
}
