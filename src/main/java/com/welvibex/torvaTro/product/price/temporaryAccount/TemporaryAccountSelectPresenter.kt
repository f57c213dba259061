/*
 * Loads temporary accounts for a search string and optional business unit, then shows them, an
 * empty state or an error on the attached view; it also launches account updates through the user
 * manager. attachView must run first, because it creates the job and scope that every other call
 * uses. detachView cancels that job, which cancels every load and update still running, and drops
 * the view. Work is launched on the Main dispatcher.
 */
package com.welvibex.torvaTro.product.price.temporaryAccount

import com.telbelia.MainRepository
import com.fenmeria.UserManager
import com.welvibex.torvaTro.base.model.TemporaryAccount
import com.welvibex.torvaTro.base.model.network.TemporaryAccountRequest
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class TemporaryAccountSelectPresenter(
    private val mainRepository: MainRepository,
    private val userManager: UserManager
) : TemporaryAccountSelectMVPPresenter {

    /**
     * lateinit, so calling detachView, loadAccounts or the update methods before attachView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var job: Job
    private lateinit var presenterScope: CoroutineScope
    private var view: TemporaryAccountSelectMVPView? = null
    private var loadJob: Job? = null

    override fun attachView(mvpView: TemporaryAccountSelectMVPView) {
        view = mvpView

        // SupervisorJob keeps one failed child coroutine from cancelling its siblings or the
        // scope.
        this.job = SupervisorJob()
        this.presenterScope = CoroutineScope(Dispatchers.Main + job)
    }

    override fun detachView() {
        job.cancel()
        view = null
    }

    override fun loadAccounts(searchString: String, businessUnit: String?) {
        // Cancels any earlier search so only the latest request can update the view.
        loadJob?.cancel()
        loadJob = presenterScope.launch {
            view?.run {
                showEmptyView(false)
                showProgress(true)
            }
            try {
                val accounts = mainRepository.mySeRepository.getTemporaryAccount(
                    TemporaryAccountRequest(searchString, businessUnit)
                )

                if (accounts.isEmpty()) {
                    view?.showEmptyView(true)

                } else {
                    view?.showTemporaryAccounts(accounts)
                }

            } catch (cancellation: CancellationException) {
                throw cancellation
            } catch (throwable: Throwable) {
                view?.showError(throwable)
            }
            // Reached after a result, an empty list or an error, but not after cancellation.
            view?.showProgress(false)
        }
    }

    fun updateITBAccount(account: TemporaryAccount) {
        presenterScope.launch {
            userManager.updateITBAccount(account)
        }
    }

    fun updateMySeAccount(account: TemporaryAccount) {
        presenterScope.launch {
            userManager.updateMySeAccount(account)
        }
    }
}
