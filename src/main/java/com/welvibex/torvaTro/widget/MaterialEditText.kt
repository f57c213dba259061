/*
 * A text field with a floating label, a warning line, a counter and an optional drop-down list.
 * init inflates the layout, reads the attributes and attaches a watcher. After each edit and each
 * focus change, the watcher calls update(), which decides whether the label or the inner hint
 * shows and refreshes the counter. checkForError shows the warning when the text matches a word in
 * errorWords. enabledListener gets true before every change, and false when the text becomes empty
 * or matches an error word.
 */
package com.welvibex.torvaTro.widget

import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListPopupWindow
import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import com.welvibex.torvaTro.utils.disableEmoji
import com.welvibex.torvaTro.utils.gone
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.qrcode.tocase.R

/**
 * A labelled text field: the label (android:hint) sits above the field once it has focus or
 * text, a warning line shows under it, and an optional counter shows the length against
 * counterMaxLength. Subclasses give their own layout with the same view ids.
 */
open class MaterialEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {

    val editText: SilentEditText
    private val hintView: TextView
    private val warningView: TextView
    private val counterView: TextView
    /**
     * Kept apart from editText.hint because update() clears the inner hint while the label is
     * raised.
     */
    private var hintText = ""
    /**
     * 0 means no counter and no length limit.
     */
    private var counterMaxLength = 0
    private val errorWords = ArrayList<String>()
    private var requiredField = false
    /**
     * Created on the first setAdapter call and reused afterwards.
     */
    private var popup: ListPopupWindow? = null

    /**
     * For an edit that leaves the text on an error word, the listener hears true from
     * beforeTextChanged, then false from checkForError.
     */
    var enabledListener: ((Boolean) -> Unit)? = null

    init {
        orientation = VERTICAL
        // getLayoutId is called from init, so a subclass override runs before that subclass's own
        // properties are set and must not read them. The layout must hold the ids editText, hint,
        // dialogWarning and characterCount.
        LayoutInflater.from(context).inflate(getLayoutId(), this, true)
        editText = findViewById(R.id.editText)
        hintView = findViewById(R.id.hint)
        warningView = findViewById(R.id.dialogWarning)
        counterView = findViewById(R.id.characterCount)
        // A one-attribute array, so index 0 is android:hint. A missing hint becomes an empty
        // label.
        context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.hint)).apply {
            hintText = getString(0) ?: ""
            recycle()
        }
        // Defaults: enabled, plain text input, black text, and emoji blocked unless allowEmoji is
        // true.
        context.theme.obtainStyledAttributes(attrs, R.styleable.MaterialEditTextExtended, defStyleAttr, 0).apply {
            counterMaxLength = getInteger(R.styleable.MaterialEditTextExtended_counterMaxLength, 0)
            editText.isEnabled = getBoolean(R.styleable.MaterialEditTextExtended_editTextEnabled, true)
            editText.inputType = getInt(R.styleable.MaterialEditTextExtended_editTextInputType, InputType.TYPE_CLASS_TEXT)
            editText.setTextColor(getColor(R.styleable.MaterialEditTextExtended_editTextColor, Color.BLACK))
            if (!getBoolean(R.styleable.MaterialEditTextExtended_allowEmoji, false)) editText.disableEmoji()
            recycle()
        }
        // The LengthFilter is added to the filters already set, so the counter can never exceed
        // its maximum.
        if (counterMaxLength > 0) addFilter(InputFilter.LengthFilter(counterMaxLength)) else counterView.gone()
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Each new edit hides the old warning first. onTextChanged may show it again.
                showWarning(false)
                enabledListener?.invoke(true)
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The check uses the untrimmed text.
                checkForError(s.toString())
                if (s.isNullOrEmpty()) enabledListener?.invoke(false)
            }
            override fun afterTextChanged(s: Editable?) = update()
        })
        editText.setOnFocusChangeListener { _, _ -> update() }
        // Sets the first label, hint and counter state before any edit or focus change.
        update()
    }

    @LayoutRes
    open fun getLayoutId() = R.layout.view_material_edit_text

    /** The trimmed text; setting it also runs the error check. */
    var text: String
        /**
         * The text is trimmed, so "  ab " reads as "ab".
         */
        @JvmName("readText") get() = editText.text?.trim().toString()
        /**
         * The JvmNames avoid a clash with the setText(String) method below. Setting the text fires
         * the watchers, then the error check runs on the new value.
         */
        @JvmName("writeText") set(value) {
            editText.setText(value)
            checkForError(value)
        }

    /** Sets the text without notifying the field's text watchers. */
    fun setTextSilently(value: String) {
        // The watchers do not run here, so update and checkForError are called by hand. The old
        // warning is not hidden.
        editText.setTextSilently(value)
        update()
        checkForError(value)
    }

    fun setText(value: String) {
        text = value
    }

    fun setHint(hint: String) {
        hintText = hint
        update()
    }

    fun setWarning(@StringRes resId: Int) = warningView.setText(resId)

    fun setWarning(string: String) {
        warningView.text = string
    }

    fun showWarning(show: Boolean) = warningView.setVisible(show)

    /** Texts that are refused as they are typed, e.g. names already taken. */
    fun setErrorWords(list: List<String>) {
        // The new list replaces the old one. The current text is checked at once, so a name that
        // is already taken warns straight away. Removing a word does not hide a warning that is
        // already showing.
        errorWords.clear()
        errorWords.addAll(list)
        checkForError(editText.text.toString())
    }

    fun setSelection(index: Int) = editText.setSelection(index)

    fun setTextColor(color: Int) = editText.setTextColor(color)

    fun setDrawableRight(drawable: Int) = editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawable, 0)

    var isCursorVisible: Boolean
        get() = editText.isCursorVisible
        set(value) { editText.isCursorVisible = value }

    /** A required field shows " *" after its hint. */
    fun setRequiredFieldParam(shouldShow: Boolean) {
        // update() shows the new suffix at once, in either the label or the hint.
        requiredField = shouldShow
        update()
    }

    fun disableEmoji() = editText.disableEmoji()

    /** The adapter's texts drop down under the field when it is tapped; a picked text becomes its text. */
    open fun setAdapter(adapter: ArrayAdapter<String>) {
        (popup ?: ListPopupWindow(context).also { p ->
            p.anchorView = editText
            // Storing the popup means later calls only swap the adapter and do not add another
            // click listener.
            popup = p
            // This replaces any earlier click listener on the field.
            editText.setOnClickListener { p.show() }
        }).setAdapter(adapter)
    }

    open fun setOnItemClickListener(listener: AdapterView.OnItemClickListener) {
        // Does nothing unless setAdapter has run, because there is no popup yet. The caller's
        // listener runs before the text changes, so it still sees the old text. The picked item
        // must be a String. Setting text runs the watchers and the error check.
        popup?.setOnItemClickListener { parent, view, position, id ->
            listener.onItemClick(parent, view, position, id)
            text = parent.getItemAtPosition(position) as String
            popup?.dismiss()
        }
    }

    fun addFilter(vararg inputFilters: InputFilter) {
        // Appended to the existing filters, so the length limit stays in place.
        editText.filters = editText.filters + inputFilters
    }

    fun afterTextChanged(listener: (Editable) -> Unit) {
        // Each call adds another watcher, and none is ever removed.
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) = listener(s)
        })
    }

    override fun setEnabled(enabled: Boolean) {
        // Only the inner field is enabled or disabled, and isEnabled reads the state back from it.
        editText.isEnabled = enabled
    }

    override fun isEnabled() = editText.isEnabled

    private fun checkForError(value: String) {
        // An exact, case-sensitive match. This only shows the warning. Hiding it happens in
        // beforeTextChanged on the next edit.
        if (errorWords.contains(value)) {
            showWarning(true)
            enabledListener?.invoke(false)
        }
    }

    /** The label above shows once the field has focus or text; otherwise it is the field's hint. */
    private fun update() {
        // For example, an empty field without focus shows its hint inside the field, with the
        // label hidden. Once the field has focus or text, the label takes the hint.
        val raised = editText.isFocused || !editText.text.isNullOrEmpty()
        // With required set, the hint "Name" becomes "Name *".
        val hint = if (requiredField) "$hintText *" else hintText
        hintView.text = if (raised) hint else null
        hintView.setVisible(raised)
        editText.hint = if (raised) null else hint
        // Counts the untrimmed length, for example 12 characters with a maximum of 50 shows
        // "12/50".
        if (counterMaxLength > 0) counterView.text = "${editText.text?.length ?: 0}/$counterMaxLength"
    }
}
