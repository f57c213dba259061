package com.welvibex.torvaTro.base.model

/**
 * One choice of a partner-registration list (job function, annual sales, ...): its label and code.
 * A hint item has only the label.
 */
class PrmRegistrationData(var name: String? = null, var value: String? = null) : FieldData<String> {
    override val title: String get() = name ?: ""
    override val `val`: String get() = value ?: title
    override fun toString(): String = title
}
