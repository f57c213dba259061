/*
 * Runs the case form's logic: validating fields, fetching suggestions while the user types, and
 * submitting the case. Each request is a coroutine on the main dispatcher, in a scope that
 * attachView creates and detachView cancels, so attachView must come first. Results and failures
 * reach the form only through view callbacks, null-checked because a request can end after detach.
 */
package com.welvibex.torvaTro.more.caseManagement.caseForm

import android.util.Patterns
import com.telbelia.MainRepository
import com.welvibex.torvaTro.base.model.Case
import com.welvibex.torvaTro.base.model.Product
import com.welvibex.torvaTro.base.model.network.SearchUserRequest
import com.welvibex.qrcode.tocase.R
import io.reactivex.disposables.CompositeDisposable
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class CaseFormPresenter(private val mainRepository: MainRepository) : CaseFormMVPPresenter {

    private val disp = CompositeDisposable()
    private lateinit var job: Job
    /**
     * Every request method launches here, so calling one before attachView throws because the
     * property is still uninitialized.
     */
    private lateinit var presenterScope: CoroutineScope
    private var caseFormView: CaseFormMVPView? = null


    override fun attachView(mvpView: CaseFormMVPView) {
        caseFormView = mvpView
        // A new SupervisorJob on each attach keeps the scope usable after an earlier detach
        // cancelled the old job, and one failing request does not cancel the others.
        job = SupervisorJob()
        presenterScope = CoroutineScope(Dispatchers.Main + job)
    }


    override fun detachView() {
        // Requests are cancelled before the view is dropped; any request code that still runs
        // afterwards on the main thread sees a null view.
        job.cancel()
        disp.clear()
        caseFormView = null
    }

    override fun getProductSuggestions(prefix: String) {
        presenterScope.launch {
            caseFormView?.showProductSuggestionsProgress()
            var productsSuggestions: List<Product>? = null
            try {
                // Asks for at most five matches; any failure is swallowed and leaves the list
                // null, so nothing is shown, yet finally still hides the progress indicator.
                productsSuggestions = mainRepository.productRepository.getProductSuggestions(prefix, 5)
            } catch (e: Throwable) {
            } finally {
                caseFormView?.hideProductSuggestionsProgress()
            }
            // Suggestions are only shown when the request succeeded
            productsSuggestions?.let { products ->
                caseFormView?.showProductSuggestions(products.map { it.commercialReference })
            }
        }
    }

    override fun getEmailSuggestions(prefix: String) {
        presenterScope.launch {
            caseFormView?.showEmailSuggestionsProgress()
            val emailSuggestionsResponse = try {
                // A failed search yields null and no suggestions; null entries and null emails are
                // dropped from the result.
                mainRepository.userRepository.searchEmails(SearchUserRequest(prefix))
            } catch (e: Throwable) {
                null
            } finally {
                caseFormView?.hideEmailSuggestionsProgress()
            }
            emailSuggestionsResponse?.let { emailsList ->
                caseFormView?.showEmailSuggestions(emailsList.mapNotNull { it?.email })
            }
        }
    }

    override fun isFormValid(contactInformation: Case.ContactInformation, caseInformation: Case.CaseInformation): Boolean {
        // Every check runs even after one fails, so all bad fields are marked at once; for
        // example, a blank name plus an invalid email marks both inputs and returns false.
        var valid = true
        // Each input first gets a call with no message, so fields that now pass are updated too.
        caseFormView?.setViewWithError(R.id.fullNameInput)
        caseFormView?.setViewWithError(R.id.emailInput)
        caseFormView?.setViewWithError(R.id.subjectInput)
        caseFormView?.setViewWithError(R.id.descriptionInput)
        if (contactInformation.name.isNullOrBlank()) {
            caseFormView?.setViewWithError(R.id.fullNameInput, R.string.edittext_error_empty)
            valid = false
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(contactInformation.emailAddress).matches()) {
            caseFormView?.setViewWithError(R.id.emailInput, R.string.please_enter_valid_email)
            valid = false
        }
        if (caseInformation.subject.isNullOrBlank()) {
            caseFormView?.setViewWithError(R.id.subjectInput, R.string.edittext_error_empty)
            valid = false
        }
        if (caseInformation.customerRequest.isNullOrBlank()) {
            caseFormView?.setViewWithError(R.id.descriptionInput, R.string.edittext_error_empty)
            valid = false
        }
        return valid
    }

    override fun sendFormData(case: Case) {
        presenterScope.launch {

            caseFormView?.showProgressDialog()

            try {
                val new = mainRepository.userRepository.saveCase(case)
                // Falls back to the submitted case when the repository returns null.
                caseFormView?.showSuccessOfCaseSending(new ?: case)
                caseFormView?.goToHomeScreen()
            } catch (throwable: Throwable) {
                when (throwable) {
                    is UnknownHostException,
                    is IllegalStateException,
                    is SocketTimeoutException -> caseFormView?.onConnectionError()
                    else -> caseFormView?.onServerError()
                }
            }

            // Because the catch takes every Throwable, this runs after both success and failure;
            // on success it comes after the move to the home screen.
            caseFormView?.dismissProgressDialog()

        }

    }

}
