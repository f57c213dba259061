// Stand-in for the in-app messaging SDK's pre-chat field kinds and validation errors (the SDK is not served here).
package com.salesforce.android.smi.network.data.domain.prechat

enum class PreChatErrorType { None, RequiredField, InvalidFormat }

enum class PreChatFieldType { Text, Email, Number, Phone, Checkbox, ChoiceList }
