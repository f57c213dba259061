/*
 * Drives the user data update screen by subscribing to repository streams and forwarding their
 * results to the attached view. Each subscription is added to one CompositeDisposable, which
 * detachView clears before dropping the view, so pending work stops delivering. Every view call
 * uses a safe call, so a result that arrives with no view attached is discarded.
 */
package com.welvibex.torvaTro.prm.userData

import com.welvibex.torvaTro.base.KClient
import com.welvibex.torvaTro.kinvey.TorvaTroRepository
import com.welvibex.torvaTro.utils.addTo
import com.welvibex.qrcode.tocase.R
import io.reactivex.disposables.CompositeDisposable

class PrmUpdateUserDataPresenter(private val repository: TorvaTroRepository) : PrmUpdateUserDataMVPPresenter {

    private var view: PrmUpdateUserDataMVPView? = null
    private var disp = CompositeDisposable()

    override fun attachView(mvpView: PrmUpdateUserDataMVPView) {
        this.view = mvpView
    }

    override fun detachView() {
        // Clearing disposes in-flight requests but keeps the container usable for a later
        // attachView, unlike dispose.
        disp.clear()
        this.view = null
    }


    override fun loadUserDataList(countryCode: String) {
        // One config response fills every dropdown except countries. doFinally hides the spinner
        // after success, error or disposal.
        repository.getPrmRegistrationConfig(countryCode)
                .doOnSubscribe {
                    this.view?.showProgress(true)
                }
                .doFinally {
                    this.view?.showProgress(false)
                }
                .subscribe({
                    this.view?.showUserData(it.configs)
                    this.view?.fillCompanyState(it.stateProvince)
                    this.view?.fillJobFunction(it.jobFunction)
                    this.view?.fillAnnualSales(it.annualSales)
                    this.view?.fillEmployeeSize(it.employeeSize)
                    this.view?.fillCompanySpeciality(it.companySpeciality)

                }, {
                    this.view?.showError(it)
                }).addTo(disp)
    }
    override fun getCompanyState(stateProvince: String) {
        // No progress indicator is shown here, unlike the other two requests.
        repository.getCompanyState(stateProvince)
                .subscribe({
                    this.view?.fillCompanyState(it)
                }, {
                    this.view?.showError(it)
                }).addTo(disp)
    }
    override fun registration(params: Map<String, String>?, hasInternetConnection: Boolean) {
        // Connectivity is supplied by the caller. When it is false, no request is made and the
        // view only gets the connection message.
        if (!hasInternetConnection) {
            this.view?.showRegistrationError(R.string.check_cnx_message)
            return
        }
        repository.registrationPrmUser(params)
                .doOnSubscribe {
                    this.view?.showProgress(true)
                }
                .doFinally {
                    this.view?.showProgress(false)
                }
                .subscribe({
                    // Stores the returned status type through KClient before notifying the view. A
                    // missing prmStatus passes null.
                    KClient.setPrmStatusType(it.prmStatus?.type)
                    this.view?.registrationDone()
                }, {
                    // Every failure maps to the same generic message, and the throwable itself is
                    // not passed on.
                    this.view?.showRegistrationError(R.string.smth_went_wrong_try_again)
                }).addTo(disp)
    }

}
