/*
 * Quantity stepper built from an inflated layout holding a minus button, a plus button and an
 * editable number field. Button clicks change the number by one and write it back as text; every
 * text change then passes through the same three steps: re-enable both buttons, report the new
 * value, and disable buttons by the resulting text. The same pass strips leading zeros by
 * rewriting the text, which re-enters the watcher once under a reentry flag. A silent setText
 * detaches the watcher, runs the three steps by hand without notifying, then reattaches it.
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

class NumberCountEditText @JvmOverloads constructor
    (context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    fun setOnValueChangedListener(listener: ((Int) -> Unit)?) {
        this.changeListener = listener
    }

    private val minusBtn : View
    private val plusBtn : View
    internal val quantity : EditText
    var changeListener: ((Int) -> Unit)? = null
    var addTouchListener: (() -> Unit)? = null
    private var subtractAllowed : Boolean = true
        set(value){
            field = value
        }
    private var addAllowed : Boolean = true
        set(value){
            field = value
        }


    fun setOnAddButtonTouchListener(listener: (() -> Unit)?) {
        this.addTouchListener = listener
    }

    var increaseListener: ((Int) -> Unit)? = null
    fun setOnIncreasedListener(listener: ((Int) -> Unit)?) {
        this.increaseListener = listener
    }
    var decreaseListener: ((Int) -> Unit)? = null
    fun setOnDecreasedListener(listener: ((Int) -> Unit)?) {
        this.decreaseListener = listener
    }

    private var lastValue: Int? = null


    fun isSubtractAllowed(isSubtractAllowed : Boolean = true){
        this.subtractAllowed = isSubtractAllowed
    }
    fun isAddAllowed(isAddAllowed : Boolean = true){
        this.addAllowed = isAddAllowed
    }

    // Only forwards the state to the two buttons and the field.
    override fun setEnabled(enabled: Boolean) {
        minusBtn.setEnabled(enabled)
        plusBtn.setEnabled(enabled)
        quantity.setEnabled(enabled)
    }

   // Empty or non-numeric text reads as 0.
   fun getValue(): Int {
       val text = quantity.text.toString()
        return text.toIntOrNull() ?: 0
    }

    private var allowZero = true
    private var allowOne = true

    fun setAllowZeros(allow: Boolean) {
        this.allowZero = allow
    }

    fun setAllowOnes(allow: Boolean) {
        this.allowOne = allow
    }

    // With notify false the watcher is detached, so changeListener is not called, but lastValue is
    // still updated and the buttons are recomputed as for a typed change.
    fun setText(text: String?, notify: Boolean = true) {
        if (notify) {
            quantity.setText(text)
        } else {
            quantity.removeTextChangedListener(textWatcher)
            quantity.setText(text)
            beforeChanged()
            onChanged(quantity.text, false)
            afterChanged(quantity.text)
            quantity.addTextChangedListener(textWatcher)
        }
    }

    fun setText(value: Int?, notify: Boolean = true) {
        setText(value?.toString(), notify)
    }

    // beforeChanged re-enables both buttons so that afterChanged can then disable only what the
    // new text calls for.
    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence,
            start: Int,
            count: Int,
            after: Int
        ) = beforeChanged()

        override fun onTextChanged(
            s: CharSequence,
            start: Int,
            before: Int,
            count: Int
        ) = onChanged(s, true)

        override fun afterTextChanged(s: Editable) = afterChanged(s)
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_number_count_edittext, this, true)
        orientation = HORIZONTAL
        minusBtn = findViewById(R.id.netButtonMinus)
        plusBtn = findViewById(R.id.netButtonPlus)
        quantity = findViewById(R.id.netQuantity)

        // Clicks are dropped when subtracting is not allowed.
        minusBtn.setOnClickListener {
            if(subtractAllowed) subtract(1)
        }
        plusBtn.setOnClickListener {
            // The touch callback fires even when adding is not allowed.
            addTouchListener?.invoke()
            if(addAllowed) add(1)
        }
        // In right-to-left layouts both buttons are turned 180 degrees.
        if (resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            minusBtn.rotation = 180f
            plusBtn.rotation = 180f
        }
        quantity.addTextChangedListener(textWatcher)

        quantity.onFocusChangeListener =
            OnFocusChangeListener { _, hasFocus ->
                quantity.isCursorVisible = hasFocus
                quantity.setSelection(quantity.text.length)
                if (!quantity.hasFocus())
                    quantity.hideKeyboard()
                // When the field loses focus empty while zero is not allowed, it is filled with
                // "1".
                if (!hasFocus) {
                    if (!allowZero && TextUtils.isEmpty(quantity.text.toString()))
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

    fun resetCounter(resetTo: Int) {
        // This goes through the watcher, so changeListener fires if the value differs;
        // increaseListener then fires with the reset value even if it is lower.
        quantity.setText("$resetTo")
        increaseListener?.invoke(getValue(quantity.text))
        quantity.isCursorVisible = false
        quantity.hideKeyboard()
    }

    private fun beforeChanged() {
        minusBtn.isEnabled = true
        plusBtn.isEnabled = true
    }

    private fun onChanged(s: CharSequence, notify: Boolean) {
        val value = getValue(s)
        // Shows "1" as a hint when the field reads as zero and zero is not allowed.
        if(value==0 && !allowZero) quantity.setHint("1")
        if (notify) {
           // Reports only real value changes: "5" edited to "05" parses to 5 again and is not
           // reported, nor is the later trim back to "5".
           if (lastValue == null || value != lastValue)
               changeListener?.invoke(value)
        }
        lastValue = value
        if (quantity.isCursorVisible) {
            quantity.setSelection(quantity.text.length)
        }
    }
    // The flag is inverted, and the next text change re-enables the button in beforeChanged.
    fun disableMinusBtn(value :Boolean){
        minusBtn.isEnabled = !value
    }

    fun disablePlusBtn(shouldDisable :Boolean){
        plusBtn.isEnabled = !shouldDisable
    }
    private fun afterChanged(s: Editable) {
        if (s.isEmpty())
            minusBtn.isEnabled = false

        // Text made only of zeros, up to four, leaves nothing to subtract.
        if (s.toString() == "0" || s.toString() == "00" || s.toString() == "000" || s.toString() == "0000")
            minusBtn.isEnabled = false

        // At "1", minus is disabled when either one or zero is not allowed.
        if(s.toString() == "1" && !allowOne)
            minusBtn.isEnabled = false

        if(s.toString() == "1" && !allowZero)
            minusBtn.isEnabled = false

        // Plus is disabled only at exactly "9999"; add itself sets no upper bound.
        if(s.toString() == "9999")
            plusBtn.isEnabled = false


        disableFirstZero()
    }

    private fun subtract(value: Int) {
        val newValue = getValue(quantity.text) - value
        // From 1 with zero disallowed, newValue is 0 and nothing happens; empty text reads as 0,
        // so newValue is -1 and nothing happens.
        if (newValue >= 0) {
            if (newValue != 0 || allowZero) {
                // The listener gets the new value before the text is set.
                decreaseListener?.invoke(newValue)
                quantity.setText("$newValue")
                quantity.isCursorVisible = false
                quantity.hideKeyboard()
            }
        }
    }
    fun changeQuantityBackground(color:Int){
        quantity.setBackgroundColor(color)
    }
    private fun add(value: Int) {
        // Empty text counts as zero, so the first click sets the text to value.
        if (quantity.text != null && quantity.text.isNotEmpty())
            quantity.setText("${quantity.text.toString().toInt() + value}")
        else
            quantity.setText("$value")
        increaseListener?.invoke(quantity.text.toString().toInt())
        quantity.isCursorVisible = false
        quantity.hideKeyboard()
    }

    private fun getValue(s : CharSequence?): Int {
        return s?.toString()?.toIntOrNull() ?: 0
    }
    // True while disableFirstZero rewrites the text, so the nested watcher pass skips trimming
    // again.
    private var changing = false
    private fun disableFirstZero() {
        // For example, "05" becomes "5" and "0" becomes "".
        if (!changing && quantity.text.toString().startsWith("0")) {
            changing = true
            quantity.setText(quantity.text.toString().trimStart('0'))
        }
        changing = false
    }
    // Only the field is disabled; both buttons still respond.
    fun disableClickInEditBox(){
        quantity.setEnabled(false)
        quantity.setClickable(false)
    }
}
