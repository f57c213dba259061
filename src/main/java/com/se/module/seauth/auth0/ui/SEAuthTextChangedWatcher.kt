package com.se.module.seauth.auth0.ui

import android.text.Editable
import android.text.TextWatcher

/** A TextWatcher where only onTextChanged needs writing. */
interface SEAuthTextChangedWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun afterTextChanged(s: Editable?) {}
}
