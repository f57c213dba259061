/*
 * Loads country data on attach, and runs account save and update calls in a main-thread coroutine
 * scope, toggling progress and reporting results to the view. Countries are kept sorted in data,
 * and flushCountries tells the view to read them through getCountriesData. attachView must run
 * before the other methods, because job and presenterScope are lateinit.
 */
package com.welvibex.torvaTro.account.create

import com.telbelia.MainRepository
import com.welvibex.torvaTro.base.model.Account
import com.welvibex.torvaTro.base.model.AlmCountryData
import com.welvibex.torvaTro.kinvey.AmplifyCoreException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class AccountFormPresenter(private val mainRepository: MainRepository) :
    MyAssetsMvpPresenter {
    private var view: AccountFormMvpView? = null
    private lateinit var job: Job
    private lateinit var presenterScope: CoroutineScope
    private var data = listOf<AlmCountryData>()

    override fun attachView(mvpView: AccountFormMvpView) {
        view = mvpView
        job = SupervisorJob()
        // SupervisorJob stops one failed launch from cancelling the others, and a fresh job per
        // attach lets the presenter be reattached after detachView.
        presenterScope = CoroutineScope(Dispatchers.Main + job)

        reloadCoutriesData()
    }

    override fun detachView() {
        // This cancels every coroutine launched in this scope, and nulling view turns any
        // remaining view?. calls into no-ops.
        job.cancel()
        view = null
    }

    override fun reloadCoutriesData() {
        presenterScope.launch {
            view?.showProgress(true)
            try {
                // On failure, data keeps its previous list, which is empty before the first
                // successful load.
                mainRepository.assetsRepository.getAlmCountryData().also { it ->
                    data = it.sortedBy { it.countryName }
                    view?.showProgress(false)
                    view?.flushCountries()
                }

            } catch (throwable: Throwable) {
                view?.showProgress(false)
                view?.onCountriesDataUpdateError(throwable)
            }
        }
    }

    override fun saveAccount(account: Account) {
        presenterScope.launch {
            view?.showProgress(true)
            try {
                mainRepository.assetsRepository.saveAccount(account)
                view?.onSaveFinished()
            } catch (t: Throwable) {
                handleError(t)
            }
            view?.showProgress(false)
        }
    }

    override fun updateAccount(account: Account) {
        presenterScope.launch {
            view?.showProgress(true)
            try {
                // A null _id throws here inside the try, so it reaches handleError and is reported
                // with duplicate set to false.
                mainRepository.assetsRepository.updateAccount(account._id!!, account)
                view?.onSaveFinished()
            } catch (t: Throwable) {
                handleError(t)
            }
            view?.showProgress(false)
        }
    }

    override fun getCountriesData(): List<AlmCountryData> = data

    private fun handleError(t: Throwable) {
        // duplicate is true only for an ApiException whose code hashes to 400, and any other
        // throwable gives false.
        val duplicate = t is AmplifyCoreException.ApiException && when (t.code.hashCode()) {
            400 -> true
            else -> false
        }
        view?.saveAccountFailure(t, duplicate)
    }
}
