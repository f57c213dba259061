/*
 * Declares what the case form presenter does: fetch product and email suggestions for a typed
 * prefix, check the contact and case sections, and submit a case.
 */
package com.welvibex.torvaTro.more.caseManagement.caseForm

import com.welvibex.torvaTro.base.Presenter
import com.welvibex.torvaTro.base.model.Case

interface CaseFormMVPPresenter : Presenter<CaseFormMVPView> {

    fun getProductSuggestions(prefix: String)

    fun getEmailSuggestions(prefix: String)

    fun isFormValid(contactInformation: Case.ContactInformation, caseInformation: Case.CaseInformation): Boolean

    fun sendFormData(case: Case)

}
