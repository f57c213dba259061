// Stand-in for the in-app messaging SDK's form inputs (the SDK is not served here): a form section holds one
// input; required inputs left empty give a validation error.
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem

sealed class Input(open val id: String, open val label: TitleItem.DefaultTitleItem, open val required: Boolean?) {
    open val hintText: String? get() = null
    class ValidationError(val input: Input)
    abstract fun isEmpty(): Boolean

    class TextInput(
        override val id: String, override val label: TitleItem.DefaultTitleItem, override val required: Boolean? = false,
        var value: String? = null, val placeholder: String? = null, val prefixText: String? = null, val maximumCharacterCount: Int? = null,
        val textInputType: TextInputType = TextInputType.Singleline, val keyboardType: TextKeyboardType = TextKeyboardType.Default,
    ) : Input(id, label, required) {
        enum class TextInputType { Singleline, Multiline }
        enum class TextKeyboardType { Default, AsciiCapable, NumbersAndPunctuation, URL, NumberPad, PhonePad, NamePhonePad, EmailAddress, DecimalPad, Twitter, WebSearch }
        override fun isEmpty() = value.isNullOrBlank()
    }
    class DatePickerInput(
        override val id: String, override val label: TitleItem.DefaultTitleItem, override val required: Boolean? = false, var value: String? = null,
        val dateOrTimeFormat: String = "yyyy-MM-dd", val startDate: String? = null, val minimumDate: String? = null, val maximumDate: String? = null,
    ) : Input(id, label, required) {
        val isDateTimeValue: Boolean get() = dateOrTimeFormat.contains("H")
        override fun isEmpty() = value.isNullOrBlank()
    }
    class SelectInput(
        override val id: String, override val label: TitleItem.DefaultTitleItem, override val required: Boolean? = false,
        var value: List<OptionItem.TypedOptionItem.TitleOptionItem> = emptyList(), val optionItems: List<OptionItem.TypedOptionItem.TitleOptionItem> = emptyList(),
        val multipleSelection: Boolean = false,
    ) : Input(id, label, required) { override fun isEmpty() = value.isEmpty() }
    class OptionPickerInput(
        override val id: String, override val label: TitleItem.DefaultTitleItem, override val required: Boolean? = false,
        var value: OptionItem.TypedOptionItem.TitleOptionItem? = null, val optionItems: List<OptionItem.TypedOptionItem.TitleOptionItem> = emptyList(),
    ) : Input(id, label, required) { override fun isEmpty() = value == null }
}

sealed class InputSection(open val submitForm: Boolean?) {
    abstract fun validate(): Input.ValidationError?
    data class SingleInputSection(val input: Input, override val submitForm: Boolean? = false) : InputSection(submitForm) {
        override fun validate() = if (input.required == true && input.isEmpty()) Input.ValidationError(input) else null
    }
}
