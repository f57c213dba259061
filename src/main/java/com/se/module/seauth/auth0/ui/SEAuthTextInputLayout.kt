package com.se.module.seauth.auth0.ui

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.annotation.StringRes
import com.google.android.material.textfield.TextInputLayout
import com.se.module.seauth.auth0.validators.TextConstraintsValidator
import com.se.module.seui.R

/**
 * Custom TextInputLayout with input constraints. Adds an asterisk to the hint when
 * the input is set as required through [setRequired] (not required when constructing the class).
 */
class SEAuthTextInputLayout(
    context: Context,
    attrs: AttributeSet?
) : TextInputLayout(context, attrs) {

    val constraintsValidator = TextConstraintsValidator()

    /**
     * Flag indicating if the EditText input is required or not.
     */
    val isRequired: Boolean
        get() = constraintsValidator.isRequired()

    /**
     * Set the input as required and the error message to show when it's empty.
     */
    fun setRequired(required: Boolean, @StringRes errorMessage: Int) {
        constraintsValidator.setRequired(required, errorMessage)
        // The required flag decides the hint asterisk, so the hint is refreshed here. The other
        // setters leave the hint unchanged.
        updateUI()
    }

    /**
     * Add a constraint for the max length allowed in the input.
     */
    fun setMaxLength(max: Int, @StringRes errorMessageRes: Int = 0) {
        constraintsValidator.setMaxLength(max, errorMessageRes)
    }

    /**
     * Add a constraint for the min length allowed in the input.
     */
    fun setMinLength(min: Int, @StringRes errorMessageRes: Int) {
        constraintsValidator.setMinLength(min, errorMessageRes)
    }

    /**
     * Only allows characters that match this regular expression.
     */
    fun setAllowedRegex(regex: String, @StringRes errorMessageRes: Int) {
        constraintsValidator.setAllowedRegex(regex, errorMessageRes)
    }

    /**
     * Only forbids characters that match this regular expression.
     */
    fun setForbiddenRegex(regex: String, @StringRes errorMessageRes: Int) {
        constraintsValidator.setForbiddenRegex(regex, errorMessageRes)
    }

    /**
     * Add a custom validation that must return a Boolean.
     * If the lambda returns false the input will be invalid.
     */
    fun setCustomValidation(validator: () -> Boolean, @StringRes errorMessageRes: Int) {
        constraintsValidator.setCustomValidator(validator, errorMessageRes)
    }

    /**
     * Validate the input and set the error message if necessary.
     */
    fun validate(): Boolean {
        val text = editText?.text.toString()
        // Clears the previous error first, so input that is now valid no longer shows a stale
        // message.
        error = null
        return if (!constraintsValidator.validate(context, text)) {
            error = constraintsValidator.getErrorMessage()
            false
        } else {
            true
        }
    }

    // Update the errors color (red) and the asterisk next to the hint, if necessary.
    fun updateUI() {
        setErrorTextColor(ColorStateList.valueOf(context.resources.getColor(R.color.seui_red, context.theme)))
        val currentHint = hint?.toString() ?: ""
        // An empty hint gives "" here, which never equals '*', so a required field with an empty
        // hint gets "*".
        val lastChar = currentHint.lastOrNull() ?: ""
        // Checks the last character so repeated calls never produce "**" or strip more than one
        // asterisk. A hint that already ends in '*' is treated as marked.
        when {
            isRequired && lastChar != '*' -> hint = "$currentHint*"
            !isRequired && lastChar == '*' -> hint = currentHint.dropLast(1)
        }
    }
}
