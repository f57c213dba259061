/*
 * A text input layout that marks a required field with a trailing asterisk on its hint. It adds
 * the asterisk when the field is required and removes it when not, and it sets a red error text
 * color on each update.
 */
package com.se.module.sesupport.widgets

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputLayout
import com.se.module.sesupport.R

class SESupportTextInputLayout : TextInputLayout {

    private var mRequired = false

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        val arr =
            context.obtainStyledAttributes(attrs, R.styleable.SESupportTextInputLayout)

        // The attribute is true only when it reads "true", ignoring case. A missing or other value
        // gives false.
        mRequired = arr.getString(R.styleable.SESupportTextInputLayout_sesupport_required)
            ?.lowercase() == "true"
        arr.recycle()

        updateUI()
    }

    fun setRequired(required: Boolean) {
        mRequired = required
        updateUI()
    }

    override fun setHint(hint: CharSequence?) {
        super.setHint(hint)
        updateUI()
    }

    private fun updateUI() {
        setErrorTextColor(
            ColorStateList.valueOf(context.resources.getColor(com.se.module.seui.R.color.seui_red, context.theme))
        )
        val hintStr = if (getHint().isNullOrEmpty()) "" else getHint().toString()
        val lastCharInHint = hintStr.lastOrNull()

        // setHint re-enters updateUI, and the nested call finds nothing left to do. For example,
        // "Name" becomes "Name*" and stops, and a non-required "Name*" becomes "Name" and stops.
        if (mRequired && lastCharInHint != '*') {
            setHint("$hintStr*")
        } else if (!mRequired) {
            if (lastCharInHint == '*') {
                setHint(hintStr.dropLast(1))
            }
        }
    }
}
