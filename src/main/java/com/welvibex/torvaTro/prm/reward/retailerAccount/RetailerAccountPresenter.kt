/*
 * Loads invoice accounts from the repository and reports to the attached view. Progress shows
 * while the request runs, followed by either the account list or the error. Each subscription is
 * added to disp, so detachView cancels pending work before it drops the view.
 */
package com.welvibex.torvaTro.prm.reward.retailerAccount

import com.welvibex.torvaTro.kinvey.TorvaTroRepository
import com.welvibex.torvaTro.utils.addTo

import io.reactivex.disposables.CompositeDisposable

class RetailerAccountPresenter(private val repository: TorvaTroRepository) : RetailerAccountMVPPresenter {

    private var view: RetailerAccountMVPView? = null

    private val disp = CompositeDisposable()

    override fun attachView(mvpView: RetailerAccountMVPView) {
        view = mvpView
    }

    override fun detachView() {
        disp.clear()
        view = null
    }

    override fun loadAccounts() {
        // Every call starts a new request. The view is read when each callback fires, so callbacks
        // after detach do nothing.
        repository.getInvoiceAccounts()
            .doOnSubscribe { view?.showProgress(true) }
            .doFinally { view?.showProgress(false) }
            .subscribe({
                view?.showAccounts(it.accounts)
            }, {
                view?.showError(it)
            }).addTo(disp)
    }
}
