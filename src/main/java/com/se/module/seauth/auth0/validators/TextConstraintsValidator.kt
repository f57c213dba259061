package com.se.module.seauth.auth0.validators

import android.content.Context
import androidx.annotation.StringRes
import com.se.module.seauth.R

/**
 * Validator for a list of text-input constraints.
 * validate() returns false and stops validating at the first constraint not met.
 * Meaning the error message will be the one of that constraint.
 */
class TextConstraintsValidator {

    private var mRequired: Boolean = false
    var mMaxLength: Int? = null
    var mMinLength: Int? = null
    var mAllowedRegex: Regex? = null
    var mForbiddenRegex: Regex? = null
    var mCustomValidator: (() -> Boolean)? = null

    var mRequiredErrorMessageRes: Int = 0
    var mMaxLengthErrorMessageRes: Int = 0
    var mMinLengthErrorMessageRes: Int = 0
    var mAllowedErrorMessageRes: Int = 0
    var mForbiddenErrorMessageRes: Int = 0
    var mCustomValidatorErrorMessageRes: Int = 0
    var mErrorMessage: String? = null

    /**
     * Flag indicating if the field is required or not.
     */
    fun isRequired() = mRequired

    /**
     * Resulting error message after running [validate].
     * It can be null if there was no error.
     */
    fun getErrorMessage() = mErrorMessage

    /**
     * Set the field as required and the error message to show when it's empty.
     */
    fun setRequired(required: Boolean, @StringRes errorMessage: Int) {
        mRequired = required
        mRequiredErrorMessageRes = errorMessage
    }

    /**
     * Add a constraint for the max length allowed in the input.
     */
    fun setMaxLength(max: Int, @StringRes errorMessageRes: Int = 0) {
        mMaxLength = max
        mMaxLengthErrorMessageRes = errorMessageRes
    }

    /**
     * Add a constraint for the min length allowed in the input.
     */
    fun setMinLength(min: Int, @StringRes errorMessageRes: Int) {
        mMinLength = min
        mMinLengthErrorMessageRes = errorMessageRes
    }

    /**
     * Only allows characters that match this regular expression.
     */
    fun setAllowedRegex(regex: String, @StringRes errorMessageRes: Int) {
        // Compiled once when the constraint is set, so an invalid pattern throws here rather than
        // during validate().
        mAllowedRegex = regex.toRegex()
        mAllowedErrorMessageRes = errorMessageRes
    }

    /**
     * Only forbids characters that match this regular expression.
     */
    fun setForbiddenRegex(regex: String, @StringRes errorMessageRes: Int) {
        mForbiddenRegex = regex.toRegex()
        mForbiddenErrorMessageRes = errorMessageRes
    }

    /**
     * Add a custom validation that must return a Boolean.
     * If the lambda returns false the input will be invalid.
     */
    fun setCustomValidator(validator: () -> Boolean, @StringRes errorMessageRes: Int) {
        mCustomValidator = validator
        mCustomValidatorErrorMessageRes = errorMessageRes
    }

    /**
     * Validate every constraint that has been set.
     * Returns false and stops validating at the first constraint not met.
     * Meaning the [getErrorMessage] will be the one of that constraint.
     */
    fun validate(context: Context, text: String): Boolean {
        // Reset so a passing run never leaves the message from an earlier failure.
        mErrorMessage = null
        // Checks run in this order: required, allowed, forbidden, min, max, custom. The first
        // failure sets the message and returns.
        when {
            // Empty text on a field that isn't required still goes through the later checks, so a
            // min length can still reject it.
            mRequired && text.isEmpty() -> {
                mErrorMessage = context.getString(mRequiredErrorMessageRes)
                return false
            }
            // containsMatchIn passes if the pattern matches anywhere. Only an anchored pattern
            // such as ^...$ forces the whole text to comply.
            mAllowedRegex?.containsMatchIn(text) == false -> {
                mErrorMessage = context.getString(mAllowedErrorMessageRes)
                return false
            }
            // A single forbidden character anywhere in the text fails validation.
            mForbiddenRegex?.containsMatchIn(text) == true -> {
                mErrorMessage = context.getString(mForbiddenErrorMessageRes)
                return false
            }
            mMinLength != null && text.length < mMinLength!! -> {
                mErrorMessage = context.getString(mMinLengthErrorMessageRes)
                return false
            }
            mMaxLength != null && text.length > mMaxLength!! -> {
                // A resource of 0 is the default from setMaxLength and means no message was given.
                // The generic message is formatted with the limit instead, for example 40.
                mErrorMessage = if (mMaxLengthErrorMessageRes > 0) {
                    context.getString(mMaxLengthErrorMessageRes)
                } else {
                    context.getString(R.string.seauth_max_chars_error, mMaxLength)
                }
                return false
            }
            // The custom validator gets no text and must read its own state. It only runs when
            // every earlier check has passed.
            mCustomValidator != null && mCustomValidator?.invoke() != true -> {
                mErrorMessage = context.getString(mCustomValidatorErrorMessageRes)
                return false
            }
        }
        return true
    }
}
