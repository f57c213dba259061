// Stand-in for the Salesforce in-app messaging SDK's pre-chat field (not served here): a named field
// and the value the user (or the app, for hidden fields) gives it.
package com.salesforce.android.smi.network.data.domain.prechat

open class PreChatField(val name: String, val label: String = name, val isHidden: Boolean = true) {
    private var input = ""
    val userInput: String get() = input
    fun setUserInput(value: String) { input = value }
}
