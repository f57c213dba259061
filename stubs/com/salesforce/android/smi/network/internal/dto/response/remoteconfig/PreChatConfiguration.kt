// Stand-in for the in-app messaging SDK's pre-chat form configuration (the SDK is not served here): the visible
// fields the pre-chat screen shows and the hidden ones the app fills.
package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import com.salesforce.android.smi.network.data.domain.prechat.PreChatField

data class PreChatConfiguration(val formFields: List<PreChatField>, val hiddenFormFields: List<PreChatField>)
