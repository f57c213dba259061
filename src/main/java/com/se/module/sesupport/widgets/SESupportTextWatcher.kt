/*
 * Turns a TextWatcher into one callback that gets the full current text on each change, with null
 * passed as an empty string. The other two hooks do nothing.
 */
package com.se.module.sesupport.widgets

import android.text.Editable
import android.text.TextWatcher

class SESupportTextWatcher(private val onTextChangedCallback: (String) -> Unit) : TextWatcher {

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        onTextChangedCallback(s?.toString() ?: "")
    }

    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }
}
