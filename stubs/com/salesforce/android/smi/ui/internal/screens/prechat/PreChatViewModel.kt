// Stand-in for the in-app messaging SDK's pre-chat view model (the SDK is not served here): the visible fields of
// the org's pre-chat form; submitting checks the required ones and, when all are filled, hands the values to the
// conversation (which creates it with the hidden values the app provides).
package com.salesforce.android.smi.ui.internal.screens.prechat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.salesforce.android.smi.network.data.domain.prechat.FormField
import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType
import com.salesforce.android.smi.ui.internal.SMIGlobalState
import com.salesforce.android.smi.ui.internal.navigation.ChatFeedDestination.PreChat.PreChatMode
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

enum class PreChatViewMode { SessionStart, ConversationStart, SubmissionReceipt }

/** What the pre-chat screen needs from the chat feed: the form's visible fields and the submission. */
interface PreChatRouteShared {
    val preChatFields: StateFlow<List<FormField>>
    suspend fun submitPreChat(fields: List<FormField>)
}

internal fun <VM : ViewModel> viewModelFactory(create: () -> VM) = object : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = create() as T
}

internal class PreChatViewModel(
    private val shared: PreChatRouteShared,
    mode: PreChatMode,
    @Suppress("unused") private val globalState: SMIGlobalState,
    isSubmissionReceipt: Boolean,
    private val onSubmitForm: () -> Unit,
) : ViewModel() {
    val viewMode = MutableStateFlow(if (isSubmissionReceipt) PreChatViewMode.SubmissionReceipt else PreChatViewMode.valueOf(mode.name))
    val visibleFields: StateFlow<List<FormField>> = shared.preChatFields
    val displayValidationErrors = MutableStateFlow(false)

    fun validate(): Boolean {
        visibleFields.value.forEach { it.errorType = it.validate() }
        val valid = visibleFields.value.all { it.errorType == PreChatErrorType.None }
        displayValidationErrors.value = !valid
        return valid
    }

    fun submit() {
        if (!validate()) return
        viewModelScope.launch { shared.submitPreChat(visibleFields.value); onSubmitForm() }
    }
}
