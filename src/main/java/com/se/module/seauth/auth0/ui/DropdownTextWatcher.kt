/*
 * Reports each distinct dropdown text change as a key and value pair, with the key looked up from
 * the adapter by the typed value.
 */
package com.se.module.seauth.auth0.ui

import android.text.Editable
import com.se.module.seauth.auth0.activities.adapters.DropdownAdapter

class DropdownTextWatcher(
    private val adapter: DropdownAdapter,
    private val onTextSelected: (key: String, value: String) -> Unit
) : SEAuthTextChangedWatcher {
    private var previousValue: String = ""
    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        val value = s.toString()
        // Repeated notifications with unchanged text are dropped, so the callback fires once per
        // change.
        if (previousValue == s.toString()) return
        previousValue = value

        val key = adapter.findKeyFromValue(value)
        onTextSelected.invoke(key, value)
    }
}
