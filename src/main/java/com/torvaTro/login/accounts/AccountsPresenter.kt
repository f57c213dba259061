/*
 * Drives an account chooser for an MVP view: it reads launch extras from an Intent, then either
 * shows a login form or lists the stored accounts of Constants.ACCOUNT_TYPE, with an active
 * account split apart from the rest. It also starts an add-account flow through the view and turns
 * the AccountManager result into an authenticator result bundle or an activity result Intent.
 * attachView sets the view and detachView clears it. Every view call is null-safe, so calls made
 * while detached are dropped, except the login result Intent, which is parked in savedIntent.
 */
package com.torvaTro.login.accounts

import android.annotation.SuppressLint
import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.accounts.AccountManagerCallback
import android.accounts.AuthenticatorException
import android.accounts.OperationCanceledException
import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.torvaTro.login.base.Presenter
import com.torvaTro.login.utils.Constants

import java.io.IOException

class AccountsPresenter : Presenter<AccountsMvp> {

    /**
     * Null until attachView and after detachView.
     */
    var mMvpView: AccountsMvp? = null

    override fun attachView(mvpView: AccountsMvp) {
        mMvpView = mvpView
    }

    override fun detachView() {
        mMvpView = null
    }

    fun handleIntent(intent: Intent?, mAccountManager: AccountManager) {
        // A present intent without the extra yields true, while a null intent yields null. At the
        // branch below only an explicit false counts as not forced, so null acts like true.
        val force = intent?.getBooleanExtra("FORCE_LIST", true)
        val noAccount = intent?.getStringExtra("NEW LOGIN")
        val activeAccount: String? = intent?.getStringExtra("ACTIVE_ACCOUNT")
        val accountAuthenticatorResponse: AccountAuthenticatorResponse? = intent?.getParcelableExtra("accountAuthenticatorResponse")
        val options = intent?.getBundleExtra("OPTIONS")

        mMvpView?.updateForce(force)
        mMvpView?.updateOptions(options)
        mMvpView?.updateAccountAuthenticatorResponse(accountAuthenticatorResponse)

        // a new login was requested: show the login form
        if (intent?.hasExtra("NEW LOGIN") == true) {
            mMvpView?.showNewLogin(noAccount)

            return
        }

        var userList: Array<Account> = mAccountManager.getAccountsByType(Constants.ACCOUNT_TYPE)

        // no account, or a single one while the list is not forced: show the login form
        if (userList.size <= 1 && (userList.size != 1 || force == false)) {
            mMvpView?.showNewLogin(null)
        } else {
            userList = mAccountManager.getAccountsByType(Constants.ACCOUNT_TYPE)
            // Handlers for the active account pass true to onRemove and onLogout; the handlers for
            // the other accounts below pass false.
            val onUserSelected = object : AccountsActivity.OnUserSelected {
                override fun onSuccess(account: Account) {
                    mMvpView?.onSuccess(account)
                }

                override fun onEdit(account: Account) {
                    mMvpView?.onEdit(account)
                }

                override fun onRemove(account: Account) {
                    mMvpView?.onRemove(account, true)
                }

                override fun onLogout(account: Account) {
                    mMvpView?.onLogout(account, true)
                }

            }

            val onOtherUserSelected = object : AccountsActivity.OnUserSelected {
                override fun onRemove(account: Account) {
                    mMvpView?.onRemove(account, false)
                }

                override fun onLogout(account: Account) {
                    mMvpView?.onLogout(account, false)
                }

                override fun onEdit(account: Account) {
                    mMvpView?.onEdit(account)
                }

                override fun onSuccess(account: Account) {
                    mMvpView?.onSuccess(account)
                }
            }

            // show the active account apart from the others

            if (activeAccount != null) {
                mMvpView?.hideActiveAccountSection(false)

                // Null when no stored account has that name; it is still passed to the view.
                val active = userList.firstOrNull { it.name == activeAccount }
                mMvpView?.showActiveAccount(active, onUserSelected)

                // Example: accounts a, b, c with active b leave a and c; the list is copied back
                // into an Array for showOtherAccounts.
                val otherUsers = userList.filter { it.name != activeAccount }
                userList = Array(otherUsers.size) { otherUsers[it] }
            } else {
                // Without an active name, every account goes to the other list unchanged.
                mMvpView?.hideActiveAccountSection(true)
            }

            // show the remaining accounts
            mMvpView?.showOtherAccounts(userList, onOtherUserSelected)

        }
    }


    fun addAccount(accountManager: AccountManager, accountAuthenticatorResponse: AccountAuthenticatorResponse?) {
        // The callback runs when the add-account flow finishes.
        mMvpView?.addAccount(AccountManagerCallback { accountManagerFuture ->
            try {
                // AccountManagerFuture.getResult blocks until done and throws the three exceptions
                // handled below.
                val bundle = accountManagerFuture?.result
                bundle?.let({
                    // Both keys must be present; the account is then matched by name only, among
                    // accounts of Constants.ACCOUNT_TYPE.
                    if (bundle["authAccount"]!=null && bundle["accountType"]!=null) {
                        accountManager.getAccountsByType(Constants.ACCOUNT_TYPE).forEach { account ->
                            if (account.name == bundle["authAccount"]) {
                                    if (accountAuthenticatorResponse != null) {
                                        val result = Bundle()
                                        result.putString(AccountManager.KEY_ACCOUNT_NAME, account.name)
                                        result.putString(AccountManager.KEY_ACCOUNT_TYPE, account.type)
                                        // peekAuthToken returns only a cached token for
                                        // "tokenLabel", or null, without asking the authenticator.
                                        result.putString(AccountManager.KEY_AUTHTOKEN, accountManager.peekAuthToken(account, "tokenLabel"))
                                        mMvpView?.updateAccountAuthenticatorResult(result)
                                    } else {
                                        val intent = Intent()
                                        intent.putExtra(AccountManager.KEY_ACCOUNT_NAME, account.name)
                                        intent.putExtra(AccountManager.KEY_ACCOUNT_TYPE, account.type)
                                        intent.putExtra(AccountManager.KEY_AUTHTOKEN, accountManager.peekAuthToken(account, "tokenLabel"))
                                        intent.putExtra(AccountManager.KEY_USERDATA, account)

                                        // no view attached: keep the result for later
                                        if (mMvpView != null) {
                                            mMvpView?.setLoginResult(Activity.RESULT_OK, intent)
                                        } else {
                                            savedIntent = intent
                                        }
                                    }
                                // Leaves the whole callback after the first name match; with no
                                // match nothing is reported to the view.
                                return@AccountManagerCallback
                            }
                        }
                    }
                })
            }
            catch (operationCanceledException: OperationCanceledException) {
                // Cancellation, authenticator errors and I/O errors are all reported to the view
                // the same way.
                mMvpView?.onAddAccountCancelled()

                operationCanceledException.printStackTrace()
            }
            catch (authenticatorException: AuthenticatorException) {
                mMvpView?.onAddAccountCancelled()

                authenticatorException.printStackTrace()
            }
            catch (ioException: IOException) {
                mMvpView?.onAddAccountCancelled()

                ioException.printStackTrace()
            }
        })

    }


    companion object {
        /**
         * Static, so a parked result outlives this presenter and its detached view until something
         * reads it.
         */
        @SuppressLint("StaticFieldLeak")
        var savedIntent: Intent? = null
    }
}
