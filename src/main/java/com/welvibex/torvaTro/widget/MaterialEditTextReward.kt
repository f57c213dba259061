/*
 * A LinearLayout that inflates a bound layout holding an edit text, a floating hint label, a
 * warning message and a character counter, and keeps them in step. Attributes are read once in
 * init to pick the field type (a drop-down popup for the spinner and autocomplete types), input
 * type, IME options, emoji handling and a length limit. A text watcher and a focus listener feed
 * every change into updateCounter, updateHint, updateColor and checkForError. Those methods read
 * the shared flags showWarning, warningWithoutBoxColor and requiredField, so any setter that
 * changes a flag must call them again for the view to update.
 */
package com.welvibex.torvaTro.widget

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.ListPopupWindow
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.welvibex.torvaTro.utils.EmojiExcludeFilter
import com.welvibex.torvaTro.utils.afterTextChanged
import com.welvibex.torvaTro.utils.disableEmoji
import com.welvibex.torvaTro.utils.gone
import com.welvibex.torvaTro.utils.hideKeyboard
import com.welvibex.torvaTro.utils.setEndDrawable
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.utils.visible
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.ViewRewardMaterialEditTextBinding

open class MaterialEditTextReward @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    lateinit var binding: ViewRewardMaterialEditTextBinding
    private val enabled: Boolean
    private val counterMaxLength: Int
    /**
     * When false, the counter is hidden but the length limit from counterMaxLength still applies.
     */
    private var counterDisplay = false
    private lateinit var hintText: String
    private var requiredField = false
    private val colorNormal: Int
    private var colorFocus: Int = 0
    private var hintColor: Int = 0
    private var editTextColor: Int = 0
    private lateinit var editTextType: EditTextType
    /**
     * Set by showWarning and showWarningWithoutBoxColor and by checkForError on a matching word;
     * cleared before each text change.
     */
    private var showWarning = false
    /**
     * When true, the warning text shows but the box keeps its focus or normal tint instead of
     * colorError.
     */
    private var warningWithoutBoxColor = false
    private var allowEmoji = false
    /**
     * Exact texts that trigger the warning and report false to enabledListener.
     */
    private val errorWords = ArrayList<String>()
    /**
     * Starts as the error red from resources; showErrorAsHint overwrites it with colorFocus for
     * the rest of the view's life.
     */
    private var colorError: Int = 0
    /**
     * Null unless the type is SPINNER or AUTOCOMPLETE, so setAdapter, showDropDown and
     * setOnItemClickListener do nothing for other types.
     */
    private var popup: ListPopupWindow? = null

    init {
        binding = ViewRewardMaterialEditTextBinding.inflate(LayoutInflater.from(context), this, true)

        // Reads the platform hint attribute alone, so index 0 in the result array is that hint; a
        // missing hint becomes an empty label.
        context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.hint)).apply {
            hintText = getString(0) ?: ""
            recycle()
        }

        context.theme.obtainStyledAttributes(attrs, R.styleable.MaterialEditTextExtended, defStyleAttr, 0).apply {
            requiredField = getBoolean(R.styleable.MaterialEditTextExtended_requiredField, false)
            enabled = getBoolean(R.styleable.MaterialEditTextExtended_editTextEnabled, true)
            counterMaxLength = getInteger(R.styleable.MaterialEditTextExtended_counterMaxLength, 0)
            counterDisplay = getBoolean(R.styleable.MaterialEditTextExtended_counterDisplay, true)
            colorNormal = getColor(R.styleable.MaterialEditTextExtended_normalColor, Color.BLACK)
            colorFocus = getColor(R.styleable.MaterialEditTextExtended_focusColor, Color.BLACK)
            hintColor = getColor(R.styleable.MaterialEditTextExtended_hintColor, Color.GRAY)
            editTextColor = getColor(R.styleable.MaterialEditTextExtended_editTextColor, Color.BLACK)
            editTextType = EditTextType.find(getInt(R.styleable.MaterialEditTextExtended_editTextType, 0))

            when (editTextType) {
                EditTextType.SPINNER -> {
                    // The field cannot take focus, so a tap reaches the click listener, which
                    // hides any open keyboard and opens the list instead of editing.
                    popup = DropDownPopup(ContextThemeWrapper(context, R.style.Widget_AppCompat_PopupMenu), attrs, defStyleAttr, 0, binding.editText)
                    binding.editText.isFocusable = false
                    binding.editText.setEndDrawable(R.drawable.ic_drop_down_arrow)
                    binding.editText.setOnClickListener {
                        hideKeyboard()
                        showDropDown()
                    }
                }
                EditTextType.AUTOCOMPLETE -> {
                    popup = DropDownPopup(ContextThemeWrapper(context, R.style.Widget_AppCompat_PopupMenu), attrs, defStyleAttr, 0, binding.editText).apply {
                        setOnItemClickListener { _, _, position, _ ->
                            setTextSilently(listView?.adapter?.getItem(position) as String)
                            dismiss()
                            onSuggestionsSelectedListener?.invoke(text)
                        }
                    }
                }
                else -> { }
            }

            allowEmoji = getBoolean(R.styleable.MaterialEditTextExtended_allowEmoji, false)
            if (!allowEmoji) {
                disableEmoji()
            }

            binding.editText.inputType = getInt(R.styleable.MaterialEditTextExtended_editTextInputType, InputType.TYPE_CLASS_TEXT)
            binding.editText.imeOptions = getInt(R.styleable.MaterialEditTextExtended_editTextImeOptions, EditorInfo.IME_NULL)
            if (hasValue(R.styleable.MaterialEditTextExtended_editTextSize)) {
                // The dimension is read in pixels and passed as COMPLEX_UNIT_PX so the size is not
                // scaled a second time.
                binding.editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimensionPixelSize(R.styleable.MaterialEditTextExtended_editTextSize, 0).toFloat())
            }
            recycle()
        }

        // Read after the attributes, so a later showErrorAsHint is the only thing that changes it.
        colorError = ContextCompat.getColor(context, R.color.rewards_error_red)
        updateHint()
        updateColor()

        binding.editText.setOnEditorActionListener { editText, actionId, _ ->
            editText.takeIf { actionId == EditorInfo.IME_ACTION_DONE } ?.apply {
                binding.editText.hideKeyboard()
            } != null
        }

        if(counterMaxLength > 0) {
            // Assigning filters replaces the whole array; without emoji it holds the emoji filter
            // before the length filter.
            binding.editText.filters = if (allowEmoji) arrayOf<InputFilter>(InputFilter.LengthFilter(counterMaxLength)) else arrayOf<InputFilter>(EmojiExcludeFilter(), InputFilter.LengthFilter(counterMaxLength))
            if(!counterDisplay) {
                binding.characterCount.gone()
            }
        } else {
            binding.characterCount.gone()
        }
        binding.editText.isEnabled = enabled
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                updateCounter()
                updateHint()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // Each edit first clears the warning and reports true; the later onTextChanged can
                // still turn that into false.
                showWarning(false)
                enabledListener?.invoke(true)
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                binding.editText.text.toString().run {
                    checkForError(this)

                    // A leading space is stripped and keeps the action disabled
                    if (startsWith(" ")) {
                        trim().run {
                            binding.editText.setText(this)
                        }
                        enabledListener?.invoke(false)
                    }
                }
                // An empty field always ends with false, after any true sent by beforeTextChanged.
                if (s.isEmpty()) {
                    enabledListener?.invoke(false)
                }
            }
        })

        // Returns true only for the DONE action, after hiding the keyboard; other actions are left
        // to default handling.
        binding.editText.setOnEditorActionListener { editText, actionId, _ ->
            if(actionId == EditorInfo.IME_ACTION_DONE) {
                val imn = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imn.hideSoftInputFromWindow(editText.windowToken, 0)
                true
            } else {
                false
            }
        }

        // Both focus gained and focus lost refresh the hint and tint, since each method checks
        // isFocused itself.
        binding.editText.setOnFocusChangeListener { _, _ ->
            updateHint()
            updateColor()
        }
        updateCounter()
    }
    /**
     * The getter trims, so callers never see leading or trailing spaces even though the field may
     * hold them.
     */
    var text: String
        get() = binding.editText.text?.trim().toString()
        set(value) {
            binding.editText.setText(value)
            updateEditTextColor()
            updateCounter()
            updateHint()
            // Applies the error-word check to the raw value passed in, not to the trimmed getter
            // result.
            checkForError(value)
        }

     /**
      * Updates counter, hint and error state like the setter, but leaves the text colour alone.
      */
     private fun setTextSilently(text: String) {
         binding.editText.setTextSilently(text)
         updateCounter()
         updateHint()
         checkForError(text)
     }
    var enabledListener: ((Boolean) -> Unit)? = null
    var onSuggestionsSelectedListener: ((String) -> Unit)? = null

    fun setWarning(@StringRes resId: Int) {
        binding.dialogWarning.setText(resId)
    }
    fun setWarning(string: String) {
        binding.dialogWarning.setText(string)
    }

    fun setDrawableRight(@DrawableRes drawable: Int) {
        binding.editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawable, 0)
    }

    /**
     * Also clears warningWithoutBoxColor, so a warning set here always tints the box with
     * colorError.
     */
    fun showWarning(show: Boolean) {
        showWarning = show
        warningWithoutBoxColor = false
        if (showWarning) {
            focusCurrentView()
        }
        updateColor()
    }

    /**
     * Does not call updateColor itself; the box tint changes through the focus listener that
     * focusCurrentView triggers.
     */
    fun showWarningWithoutBoxColor(show: Boolean) {
        showWarning = show
        warningWithoutBoxColor = show
        if (showWarning) {
            focusCurrentView()
        }
        binding.dialogWarning.setVisible(show)
    }

    /**
     * Later warnings, warning hints and the required asterisk all use the focus colour, and the
     * warning text uses the normal colour.
     */
    fun showErrorAsHint() {
        colorError = colorFocus
        binding.dialogWarning.setTextColor(colorNormal)
    }

    fun setErrorWords(list: List<String>) {
        // Goes through the overridden setEnabled, so it re-enables the inner edit text before
        // re-checking the current text.
        isEnabled = true
        this.errorWords.clear()
        this.errorWords.addAll(list)
        checkForError(binding.editText.text.toString())
    }

    /**
     * Only stores the text; the shown label or hint changes the next time updateHint runs.
     */
    fun setHint(hint: String) {
        hintText = hint
        binding.editText.setHintTextColor(colorNormal)
    }

    fun setCursorVisible(visible: Boolean) {
        binding.editText.isCursorVisible = visible
    }

    /**
     * Enabled state lives on the inner edit text; isEnabled reads it back from there.
     */
    override fun setEnabled(enabled: Boolean) {
        binding.editText.isEnabled = enabled
    }

    fun setTextColor(@ColorInt color: Int) {
        binding.editText.setTextColor(color)
    }

    fun setSelection(index: Int) {
        binding.editText.setSelection(index)
    }

    override fun isEnabled(): Boolean {
        return binding.editText.isEnabled
    }

    fun disableEmoji() {
        binding.editText?.disableEmoji()
    }

    /**
     * Adds to the current filters, keeping any length or emoji filter set in init.
     */
    fun addFilter(vararg inputFilters: InputFilter) {
        binding.editText.filters = binding.editText.filters.toMutableList().apply { addAll(inputFilters) }.toTypedArray()
    }
    fun afterTextChanged(listener: (Editable) -> Unit) {
        binding.editText.afterTextChanged {
            // The listener is given a non-null Editable; the !! throws if the helper ever passes
            // null.
            listener.invoke(it!!)
        }
    }

    @LayoutRes open fun getLayoutId() = R.layout.view_reward_material_edit_text

    /**
     * Clearing focus first makes requestFocus change focus even when the field already has it, so
     * the focus listener refreshes hint and tint.
     */
    private fun focusCurrentView() {
        if(binding.editText.hasFocus()) {
            binding.editText.clearFocus()
        }
        binding.editText.requestFocus()
    }

    private fun checkForError(text: String) {
        // Whole-text, case-sensitive match; a text that does not match leaves an existing warning
        // as it is.
        if (errorWords.contains(text)) {
            showWarning(true)
            enabledListener?.invoke(false)
        }
    }

    private fun setCartNameBackground(color: Int) {
        // SRC_IN paints the background's shape entirely in the given colour, so this sets the box
        // tint.
        val colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        binding.editText.background.colorFilter = colorFilter
    }

    private fun updateCounter() {
        if (counterMaxLength == 0) return

        val enteredText = binding.editText.text.toString()
        // A lone space counts as 0. Example with a limit of 20: "ab" shows "2/20" and " " shows
        // "0/20".
        val textCount = if(enteredText == " " && enteredText.length == 1) 0 else enteredText.length
        binding.characterCount.text = "$textCount/$counterMaxLength"
    }

    /**
     * Three states: focused shows the label and clears the inner hint; unfocused and empty hides
     * the label and puts the hint inside the field; unfocused with text shows the label in the
     * unfocused colour.
     */
    private fun updateHint() {
        if (binding.editText.isFocused) {
            binding.hint.text = getHintText(true)
            binding.editText.hint = null
            binding.hint.visible()
            return
        }
        if (binding.editText.text?.length == 0) {
            binding.hint.text = null
            binding.editText.hint = getHintText(false)
            binding.hint.gone()
            return
        }
        binding.hint.text = getHintText(false)
        binding.editText.hint = null
        binding.hint.visible()
    }

    private fun updateColor() {
        updateEditTextColor()
        // With a warning, the box is error-coloured unless warningWithoutBoxColor is set, and then
        // it follows focus. Without one, the warning text is hidden and the box follows focus.
        when {
            showWarning -> {
                binding.dialogWarning.visible()
                when {
                    !warningWithoutBoxColor -> setCartNameBackground(colorError)
                    binding.editText.isFocused -> setCartNameBackground(colorFocus)
                    else -> setCartNameBackground(colorNormal)
                }
            }
            else -> {
                binding.dialogWarning.gone()
                when {
                    binding.editText.isFocused -> setCartNameBackground(colorFocus)
                    else -> setCartNameBackground(colorNormal)
                }
            }
        }
    }

    private fun updateEditTextColor() {
        binding.editText.setTextColor(editTextColor)
    }

    fun setRequiredFieldParam(shouldShow: Boolean) {
        requiredField = shouldShow
        updateHint()
        updateColor()
    }

    private fun getHintText(hasFocus: Boolean): SpannableStringBuilder {
        val builder = SpannableStringBuilder(hintText)
        // Priority: warning, then focus, then non-empty text, then hintColor. The elvis is
        // evaluated before the comparison, so a null text counts as length 0.
        val color = when {
            showWarning -> colorError
            hasFocus -> colorFocus
            (binding.editText.text?.length ?: 0 > 0) -> colorFocus
            else -> hintColor
        }

        builder.setSpan(
                ForegroundColorSpan(color), 0, hintText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        if (requiredField) {
            // The three characters of " * " are coloured with colorError. Example: hint "Name" (4
            // chars) gets the span from 4 to 7.
            builder.append(" * ")
            builder.setSpan(
                    ForegroundColorSpan(colorError), hintText.length,
                    hintText.length + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return builder
    }

    fun showKeyboard() {
        // Focus is requested before showSoftInput, because the keyboard is shown for the focused
        // view.
        binding.editText.requestFocus()
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(binding.editText, 0)
    }

    fun hideKeyboard() {
            // Uses the edit text's window token, so it works without focus and does nothing if the
            // view is not attached.
            val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(binding.editText.windowToken, 0)
    }

    fun setAdapter(adapter: ArrayAdapter<String>) {
        popup?.setAdapter(adapter)
    }

    fun showDropDown() {
        popup?.show()
    }

    fun setOnItemClickListener(onItemSelectedListener: AdapterView.OnItemClickListener) {
        popup?.apply {
            // Replaces the item listener set in init. The caller's callback runs first, then the
            // text setter applies the item with colour, counter, hint and error checks, and then
            // the popup closes.
            setOnItemClickListener { parent, view, position, id ->
                onItemSelectedListener.onItemClick(parent, view, position, id)
                text = listView?.adapter?.getItem(position) as String
                dismiss()
            }
        }
    }
}
