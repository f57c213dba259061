/*
 * Contract between AccountsPresenter and the accounts screen. The presenter pushes state into the
 * view (options, force flag, authenticator response), along with list contents and outcomes. The
 * view's addAccount runs the AccountManager request with the presenter's callback.
 */
package com.torvaTro.login.accounts

import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManagerCallback
import android.content.Intent
import android.os.Bundle

import com.torvaTro.login.base.MvpView

interface AccountsMvp : MvpView {
    fun updateOptions(bundle: Bundle?)
    fun updateForce(force: Boolean?)
    fun updateAccountAuthenticatorResponse(response: AccountAuthenticatorResponse?)

    fun showActiveAccount(account: Account?, cb: AccountsActivity.OnUserSelected)
    fun showOtherAccounts(items: Array<Account>?, cb: AccountsActivity.OnUserSelected)

    fun hideActiveAccountSection(hide: Boolean)

    fun updateAccountAuthenticatorResult(result: Bundle)
    fun setLoginResult(resultCode: Int, intent: Intent)
    fun onAddAccountCancelled()
    fun onSuccess(account: Account)
    fun onEdit(account: Account)
    fun onRemove(account: Account, isActive: Boolean)
    fun onLogout(account: Account, isActive: Boolean)

    /**
     * The presenter supplies the callback that handles the bundle returned by the add-account
     * request.
     */
    fun addAccount(accountManagerCallback: AccountManagerCallback<Bundle>)
    fun showNewLogin(email: String?);
}
