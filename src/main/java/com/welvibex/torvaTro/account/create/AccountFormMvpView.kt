/*
 * Callbacks the account form presenter uses to show progress, refresh country data, and report
 * save results or errors.
 */
package com.welvibex.torvaTro.account.create

import com.welvibex.torvaTro.base.MvpView

interface AccountFormMvpView : MvpView {
    fun flushCountries()
    fun showProgress(show: Boolean)
    fun onSaveFinished()
    fun onCountriesDataUpdateError(throwable: Throwable)
    fun saveAccountFailure(throwable: Throwable, duplicate: Boolean)
}
