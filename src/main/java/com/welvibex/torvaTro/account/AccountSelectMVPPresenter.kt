/*
 * Declares the presenter's actions for the account selection screen: loading, saving and deleting
 * accounts.
 */
package com.welvibex.torvaTro.account

import com.welvibex.torvaTro.base.Presenter
import com.welvibex.torvaTro.base.model.Account

interface AccountSelectMVPPresenter : Presenter<AccountSelectMVPView> {
    fun loadAccounts()
    fun saveAccounts(account: Account)
    fun deleteAccount(account: Account)
}
