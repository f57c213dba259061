// Stand-in for the in-app messaging SDK's terms-and-conditions pre-chat entry (the SDK is not served here).
package com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions

import android.text.SpannableString
import com.salesforce.android.smi.network.data.domain.prechat.FormField
import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType

class TermsAndConditions(val isRequired: Boolean, val isVisible: Boolean, val label: String?) : FormField {
    var spannableString: SpannableString? = null
    val isTermsAndConditionsRequired: Boolean get() = isRequired
    private var input = ""
    private var error = PreChatErrorType.None
    override fun getUserInput() = input
    override fun setUserInput(value: String) { input = value }
    override fun getErrorType() = error
    override fun setErrorType(value: PreChatErrorType) { error = value }
    override fun validate() = if (isRequired && input != "true") PreChatErrorType.RequiredField else PreChatErrorType.None
}
