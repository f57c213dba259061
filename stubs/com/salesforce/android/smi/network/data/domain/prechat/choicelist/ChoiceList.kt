// Stand-in for the in-app messaging SDK's choice-list pre-chat field (the SDK is not served here).
package com.salesforce.android.smi.network.data.domain.prechat.choicelist

import com.salesforce.android.smi.network.data.domain.prechat.PreChatField

data class ChoiceListValue(val order: Int, val choiceListValueId: String, val choiceListValueName: String?, val isDefaultValue: Boolean, val label: String)

data class ChoiceList(val choiceListId: String, val choiceListValues: List<ChoiceListValue>)

class ChoiceListField(name: String, label: String, order: Int, required: Boolean, editable: Boolean, hidden: Boolean, val choiceList: ChoiceList) :
    PreChatField(name, label, "ChoiceList", order, 255, required, editable, hidden)
