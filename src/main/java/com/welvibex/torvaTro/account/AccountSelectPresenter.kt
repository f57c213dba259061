/*
 * Connects an account-selection view to the assets repository. attachView stores the view and
 * builds a new main-thread scope. loadAccounts and deleteAccount launch repository calls in that
 * scope and send progress, results and errors back to the view. detachView cancels the scope's job
 * and drops the view. Because job and presenterScope are lateinit, attachView must run before any
 * load, delete or detach call, or the property access throws.
 */
package com.welvibex.torvaTro.account

import com.telbelia.MainRepository
import com.welvibex.torvaTro.base.model.Account

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import retrofit2.HttpException

class AccountSelectPresenter(private val mainRepository: MainRepository) : AccountSelectMVPPresenter {

    private var view: AccountSelectMVPView? = null

    private lateinit var job: Job
    private lateinit var presenterScope: CoroutineScope

    override fun attachView(mvpView: AccountSelectMVPView) {
        view = mvpView
        // A SupervisorJob keeps one failed coroutine from cancelling its siblings, and a new job
        // is needed on each attach because a cancelled job cannot start new work.
        job = SupervisorJob()
        presenterScope = CoroutineScope(Dispatchers.Main + job)
    }

    override fun detachView() {
        job.cancel()
        view = null
    }

    override fun loadAccounts() {
        presenterScope.launch {
            view?.showProgress(true)
            view?.hideError()
            try {
                val accounts = mainRepository.assetsRepository.getAccounts()
                view?.showAccounts(accounts)
            } catch (e: Throwable) {
                view?.onError(e)
            }
            view?.showProgress(false)
        }
    }

    override fun saveAccounts(account: Account) {
        // Nothing is stored here; the chosen account is only passed to the view through
        // dismissActivity.
        view?.dismissActivity(account)
    }

    override fun deleteAccount(account: Account) {
        presenterScope.launch {
            view?.showProgress(true)
            try {
                // A null _id throws NullPointerException, which the catch below sends to
                // onDeleteAccountError.
                mainRepository.assetsRepository.deleteAccount(account._id!!)
                view?.onDeleteAccountSuccess(account)
            } catch (e: Throwable) {
                // Connectivity-type failures get the connection error; everything else is a delete error
                when (e) {
                    is HttpException -> view?.onDeleteAccountError(e)
                    is ConnectException, is UnknownHostException, is IllegalStateException,
                    is SocketTimeoutException -> view?.onConnectionError()
                    else -> view?.onDeleteAccountError(e)
                }
            }
            // This runs after both success and a caught failure, so the progress indicator is
            // always cleared.
            view?.showProgress(false)
        }
    }

}
