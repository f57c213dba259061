/*
 * Declares what the account selection screen offers its presenter: progress and error display,
 * showing the loaded accounts, closing with a chosen account, and delete outcomes.
 */
package com.welvibex.torvaTro.account

import com.welvibex.torvaTro.base.MvpView
import com.welvibex.torvaTro.base.model.Account

interface AccountSelectMVPView : MvpView {
    fun showProgress(show: Boolean)
    fun showAccounts(items: List<Account>)
    fun hideError()
    fun onError(error: Throwable)
    fun onConnectionError()
    fun dismissActivity(account: Account)
    fun onDeleteAccountSuccess(acc: Account)
    fun onDeleteAccountError(error: Throwable)
}
