/*
 * Declares the callbacks the case form presenter drives. They cover progress and results for the
 * two suggestion lists, per-field errors, a blocking progress dialog, the outcome of sending a
 * case and navigation home.
 */
package com.welvibex.torvaTro.more.caseManagement.caseForm

import com.welvibex.torvaTro.base.MvpView
import com.welvibex.torvaTro.base.model.Case

interface CaseFormMVPView : MvpView {

    fun setViewsData()

    fun showProductSuggestionsProgress()

    fun hideProductSuggestionsProgress()

    fun showProductSuggestions(products: List<String>)

    fun showEmailSuggestionsProgress()

    fun hideEmailSuggestionsProgress()

    fun showEmailSuggestions(emails: List<String>)

    fun setViewWithError(viewId: Int, stringId: Int? = null)

    fun showSuccessOfCaseSending(case: Case)

    fun showProgressDialog()

    fun dismissProgressDialog()

    fun onConnectionError()

    fun onServerError()

    fun goToHomeScreen()

}
