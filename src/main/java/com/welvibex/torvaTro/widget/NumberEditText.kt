/*
 * A quantity stepper: a horizontal layout inflated with minus and plus buttons around a numeric
 * EditText. Button clicks go through subtract and add, which write new text into the field. A
 * TextWatcher then runs beforeChanged, onChanged and afterChanged: these re-enable both buttons,
 * fire changeListener when the parsed value differs from lastValue, and disable buttons at the
 * limits. setText with notify false detaches the watcher and runs the same three steps itself, so
 * changeListener is skipped but lastValue still updates.
 */
package com.welvibex.torvaTro.widget

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.welvibex.torvaTro.utils.hideKeyboard
import com.welvibex.qrcode.tocase.R

class NumberEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val minusBtn: View
    private val plusBtn: View
    private val quantity: EditText

    var changeListener: ((Int) -> Unit)? = null
    var increaseListener: ((Int) -> Unit)? = null
    var decreaseListener: ((Int) -> Unit)? = null
    private var changing = false

    /**
     * Stays null until the first change, so the first notifying change always reaches
     * changeListener.
     */
    private var lastValue: Int? = null

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) =
            beforeChanged()

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) =
            onChanged(s, true)

        override fun afterTextChanged(s: Editable) = afterChanged(s)
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_number_edittext, this, true)
        orientation = HORIZONTAL

        minusBtn = findViewById(R.id.netButtonMinus)
        plusBtn = findViewById(R.id.netButtonPlus)
        quantity = findViewById(R.id.netQuantity)

        minusBtn.setOnClickListener { subtract() }
        plusBtn.setOnClickListener { add() }

        // Under a right-to-left layout direction, both buttons are turned 180 degrees.
        if (resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            minusBtn.rotation = 180F
            plusBtn.rotation = 180F
        }

        quantity.addTextChangedListener(textWatcher)
        quantity.setOnFocusChangeListener { v, hasFocus ->
            quantity.isCursorVisible = hasFocus
            quantity.setSelection(quantity.text.length)

            if (!quantity.hasFocus()) {
                quantity.hideKeyboard()
            }

            // On losing focus, an empty field is reset to "1" when zeros are disallowed. This goes
            // through the watcher, so listeners fire.
            if (!hasFocus && !allowZero && TextUtils.isEmpty(quantity.text.toString())) {
                quantity.setText("1")
            }
        }

        quantity.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                quantity.hideKeyboard()
                return@OnEditorActionListener true
            }
            false
        })

        quantity.setOnClickListener {
            quantity.isCursorVisible = true
        }
    }

    /**
     * Only the three child views are toggled. The layout's own enabled flag is left as it was.
     */
    override fun setEnabled(enabled: Boolean) {
        minusBtn.isEnabled = enabled
        plusBtn.isEnabled = enabled
        quantity.isEnabled = enabled
    }

    fun getValue(): Int {
        // Empty or non-numeric text reads as 0.
        return quantity.text.toString().toIntOrNull() ?: 0
    }

    fun setAllowZeros(allow: Boolean) {
        allowZero = allow
    }

    fun setAllowOnes(allow: Boolean) {
        allowOne = allow
    }

    /**
     * Both default to true. allowZero is consulted in subtract, on focus loss, in onChanged and in
     * afterChanged. allowOne is consulted only in afterChanged.
     */
    private var allowZero: Boolean = true
    private var allowOne: Boolean = true

    fun setText(text: String?, notify: Boolean = true) {
        if (notify) {
            quantity.setText(text)
        } else {
            // With the watcher removed, setText triggers no callbacks. The three steps are run by
            // hand with notify false, and then the watcher is reattached.
            quantity.removeTextChangedListener(textWatcher)
            quantity.setText(text)
            beforeChanged()
            onChanged(quantity.text, false)
            afterChanged(quantity.text)
            quantity.addTextChangedListener(textWatcher)
        }
    }

    fun setOnValueChangedListener(listener: ((Int) -> Unit)?) {
        changeListener = listener
    }

    fun setOnIncreasedListener(listener: ((Int) -> Unit)?) {
        increaseListener = listener
    }

    fun setOnDecreasedListener(listener: ((Int) -> Unit)?) {
        decreaseListener = listener
    }

    fun setText(value: Int?, notify: Boolean = true) {
        setText(value?.toString(), notify)
    }

    private fun beforeChanged() {
        minusBtn.isEnabled = true
        plusBtn.isEnabled = true
    }

    private fun onChanged(s: CharSequence, notify: Boolean) {
        val value = getValue(s)
        // For example, an empty field with zeros disallowed parses to 0 and shows the hint "1".
        if (value == 0 && !allowZero) quantity.hint = "1"

        // Compares parsed values, not text. Going from "5" to "05" parses to 5 both times, so the
        // second edit is not reported.
        if (notify && (lastValue == null || value != lastValue)) {
            changeListener?.invoke(value)
        }
        lastValue = value
        // Keeps the caret at the end of the text while the cursor is shown.
        if (quantity.isCursorVisible) quantity.setSelection(quantity.text.length)
    }

    private fun afterChanged(s: Editable) {
        if (s.isEmpty()) minusBtn.isEnabled = false
        // An empty field or a field of all zeros, up to four digits, disables minus.
        if (s.toString() == "0" || s.toString() == "00" || s.toString() == "000" || s.toString() == "0000") minusBtn.isEnabled = false
        if (s.toString() == "1" && !allowOne) minusBtn.isEnabled = false
        if (s.toString() == "1" && !allowZero) minusBtn.isEnabled = false
        // Only the exact text "9999" disables plus.
        if (s.toString() == "9999") plusBtn.isEnabled = false
        disableFirstZero()
    }

    private fun subtract(value: Int = 1) {
        val v = getValue(quantity.text) - value
        // For example, at 1 with zeros disallowed, v becomes 0 and the method returns with nothing
        // changed. At 0, v is -1 and the method also returns.
        if (v < 0 || (v == 0 && !allowZero)) return

        // The listener receives the new value before the text is written.
        decreaseListener?.invoke(v)

        quantity.setText(v.toString())
        quantity.isCursorVisible = false
        quantity.hideKeyboard()
    }

    private fun add(value: Int = 1) {
        // An empty field becomes the step value, so "" becomes "1". The listener then reads back
        // the value just written.
        if (quantity.text == null || quantity.text.isEmpty()) quantity.setText(value.toString())
        else quantity.setText((quantity.text.toString().toInt() + value).toString())

        increaseListener?.invoke(quantity.text.toString().toInt())

        quantity.isCursorVisible = false
        quantity.hideKeyboard()
    }

    private fun getValue(s: CharSequence?): Int {
        return s?.toString()?.toIntOrNull() ?: 0
    }

    // Strips leading zeros; `changing` guards against re-entry from the text watcher.
    private fun disableFirstZero() {
        // trimStart removes every leading zero, so "007" becomes "7" and "00" becomes "". The
        // nested watcher pass then sees an empty field and disables minus.
        if (!changing && quantity.text.toString().startsWith("0")) {
            changing = true
            quantity.setText(quantity.text.toString().trimStart('0'))
        }
        changing = false
    }
}
