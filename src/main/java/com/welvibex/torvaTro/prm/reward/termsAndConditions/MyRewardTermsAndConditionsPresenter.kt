/*
 * Loads the invoice form from the repository on the main dispatcher, takes the terms URL from it
 * and reports progress, the URL or an error to the attached view. attachView must come first,
 * because it creates the lateinit scope and job. detachView cancels running loads and clears the
 * view, so later callbacks are skipped.
 */
package com.welvibex.torvaTro.prm.reward.termsAndConditions

import com.telbelia.MainRepository
import com.welvibex.torvaTro.utils.AuthenticationManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class MyRewardTermsAndConditionsPresenter @Inject constructor(
        private val mainRepository: MainRepository,
        private val authManager: AuthenticationManager)
    : MyRewardTermsAndConditionsMVPPresenter {

    private lateinit var presenterScope: CoroutineScope
    private lateinit var job: Job

    private var view: MyRewardTermsAndConditionsMVPView? = null

    override fun attachView(mvpView: MyRewardTermsAndConditionsMVPView) {
        view = mvpView
        // A fresh job is made on each attach, since a job cancelled by detachView cannot start new
        // coroutines.
        job = SupervisorJob()
        presenterScope = CoroutineScope(Dispatchers.Main + job)
    }

    override fun detachView() {
        job.cancel()
        view = null
    }

    override fun loadUrl() {
        presenterScope.launch {
            view?.showProgress(true)
            try {
                val invoiceForm = mainRepository.prmRepository.getInvoiceForm()
                // The URL sits in fieldName of the first field typed termsAndConditionURL; a
                // missing field or an empty name goes to the error branch.
                val url = invoiceForm.formFields.firstOrNull { field -> field.fieldType == "termsAndConditionURL"}?.fieldName
                if (url?.isNotEmpty() == true) {
                    view?.showTermsAndConditions(authManager, url)
                } else {
                    view?.showError(IllegalArgumentException("Cannot parse url"))
                }
            } catch (throwable: Throwable) {
                view?.showError(throwable)
            }
            view?.showProgress(false)
        }
    }
}
