/*
 * A search bar view that inflates its layout into itself, reads optional XML attributes for two
 * icon texts, their sizes and an editable flag, and applies them during construction. Callers then
 * wire behaviour through initSearchToolbar, whose branch depends on that flag. In editable mode a
 * shared text watcher publishes every text change to searchTerm and the keyboard search key runs a
 * callback. In read-only mode typing is blocked, taps on the toolbar run a callback and inactive
 * colours are applied.
 */
package com.se.module.sesearch.core.widgets

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.se.module.sesearch.R
import com.se.module.sesearch.core.utils.extensions.hide
import com.se.module.sesearch.core.utils.extensions.show
import com.se.module.sesearch.databinding.SesearchComponentToolbarBinding

class SeSearchToolbarComponent @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Attached to this ConstraintLayout as root. It is declared above the init block, so it
     * already exists when bindView runs during construction.
     */
    private val binding: SesearchComponentToolbarBinding =
        SesearchComponentToolbarBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Only the text watcher writes this; outside code observes the read-only searchTerm.
     */
    private val _searchTerm = MutableLiveData<String>()
    val searchTerm: LiveData<String> get() = _searchTerm

    /**
     * Icons are plain strings set as TextView text rather than drawables; null when the attribute
     * is absent.
     */
    private var rightImgIcon: String? = null
    private var leftImgIcon: String? = null

    /**
     * Applied through TextView.textSize, so in sp; both sizes default to 22.
     */
    private var rightImgIconSize = DEFAULT_RIGHT_ICON_SIZE
    private var leftImgIconSize = DEFAULT_RIGHT_ICON_SIZE
    /**
     * Fixed once attributes are read; it selects the branch taken later in initSearchToolbar.
     */
    private var isEditable = IS_EDITABLE_DEFAULT

    init {
        extractAttributes(attrs, defStyleAttr)
    }

    private fun extractAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        // A view built in code has no attrs, so defaults stay, but bindView below still runs.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.sesearchtoolbarcomponent,
                defStyleAttr,
                0
            )

            try {
                rightImgIcon =
                    typedArray.getString(R.styleable.sesearchtoolbarcomponent_sesearchRightIcon)
                leftImgIcon =
                    typedArray.getString(R.styleable.sesearchtoolbarcomponent_sesearchLeftIcon)

                rightImgIconSize = typedArray.getFloat(
                    R.styleable.sesearchtoolbarcomponent_sesearchRightIconSize, DEFAULT_RIGHT_ICON_SIZE
                )
                leftImgIconSize = typedArray.getFloat(
                    R.styleable.sesearchtoolbarcomponent_sesearchLeftIconSize, DEFAULT_RIGHT_ICON_SIZE
                )

                isEditable = typedArray.getBoolean(
                    R.styleable.sesearchtoolbarcomponent_sesearchToolbarIsEditable,
                    IS_EDITABLE_DEFAULT
                )

            } finally {
                // Runs even if a read throws, returning the TypedArray to the pool.
                typedArray.recycle()
            }
        }

        bindView()
    }


    private fun bindView() {
        rightImgIcon?.let {
            // An empty string is treated like an absent one, leaving the layout's own icon text.
            if (it.isNotEmpty()) {
                updateRightIconImage(iconName = it, iconSize = rightImgIconSize)
            }
        }
        leftImgIcon?.let {
            if (it.isNotEmpty()) {
                binding.ivArrowGoBack.text = it
                binding.ivArrowGoBack.textSize = leftImgIconSize
            }
        }

        makeSearchFieldEditable(isEditable)
    }

    fun requestEditTextFocus(action: () -> Unit) {
        // Replaces any earlier focus listener; the action runs on every focus gain, not just the
        // first.
        binding.etSearchTerm.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                action() // Execute the action when focus is gained
            }
        }
    }

    fun requestEditTextFocus() {
        binding.etSearchTerm.requestFocus()
    }

    private fun makeSearchFieldEditable(isEditable: Boolean) {
        binding.etSearchTerm.apply {
            isFocusable = isEditable
            if (isEditable) {
                StyleSpan(Typeface.BOLD)
                textSize = 17.0f
            } else {
                // Dropping the key listener stops typed input from changing the text; only setText
                // can change it then.
                keyListener = null
                textSize = 22.0f
            }
        }
    }

    fun updateRightIconImage(iconName: String, iconSize: Float = DEFAULT_RIGHT_ICON_SIZE) {
        binding.ivRightImage.text = iconName
        binding.ivRightImage.textSize = iconSize
    }

    /**
     * Clearing fires the text watcher when attached, so searchTerm becomes an empty string.
     */
    fun clearSearchText() = binding.etSearchTerm.text?.clear()

    private fun rightImageClicked(
        action: () -> Unit
    ) {
        binding.ivRightImage.setOnClickListener {
            action.invoke()
        }
    }

    private fun toolbarButtons(
        action: () -> Unit
    ) {
        // The group and the text field both forward taps, so a tap on either area runs the same
        // action.
        binding.grToolbarGroup.setOnClickListener {
            action.invoke()
        }

        binding.etSearchTerm.setOnClickListener {
            action.invoke()
        }
    }

    fun toggleProgressView(isLoading: Boolean) {
        if (isLoading) {
            binding.searchProgressBar.show()
        } else {
            binding.searchProgressBar.hide()
        }
    }

    fun setToolbarTitle(
        title: String
    ) {
        // When the watcher is attached this also publishes the title as the search term.
        binding.etSearchTerm.setText(title)
    }

    private fun leftImageClicked(
        action: () -> Unit
    ) {
        binding.ivArrowGoBack.setOnClickListener {
            action.invoke()
        }
    }

    // Define the text watcher as a property
    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // Do nothing
        }

        override fun onTextChanged(
            s: CharSequence?, start: Int, before: Int, count: Int
        ) {
            s?.let {
                // LiveData value assignment, so text changes must come from the main thread, as
                // view callbacks do.
                _searchTerm.value = it.toString()
            }
        }

        override fun afterTextChanged(s: Editable?) {
            // Do nothing
        }
    }

    // Function to remove the text watcher
    fun removeTextWatcher() {
        // After removal searchTerm keeps its last value and stops updating.
        binding.etSearchTerm.removeTextChangedListener(textWatcher)
    }


    /**
     * Call after construction, since it reads isEditable from the attributes; keyboardSearchAction
     * only has effect in editable mode and toolbarButtonsAction only in read-only mode.
     */
    fun initSearchToolbar(
        rightIconAction: () -> Unit,
        leftIconAction: () -> Unit = {},
        toolbarButtonsAction: () -> Unit = {},
        showBackArrow: Boolean = false,
        keyboardSearchAction: () -> Unit
    ) {
        rightImageClicked {
            rightIconAction.invoke()
        }

        leftImageClicked {
            leftIconAction.invoke()
        }

        if (isEditable) {
            // Attached here rather than at construction, so searchTerm stays silent until this
            // runs in editable mode.
            binding.etSearchTerm.addTextChangedListener(textWatcher)

            // Keyboard search action triggers the search callback; every editor action is consumed
            binding.etSearchTerm.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Other editor actions run nothing.
                    keyboardSearchAction.invoke()
                }
                true
            }

            // Set text size to 17sp when editable
            binding.etSearchTerm.textSize = 17.0f
            StyleSpan(Typeface.NORMAL)
            // The editable background differs from the read-only one set below.
            binding.root.setBackgroundColor(context.getColor(R.color.seSearch_color_popup_background))
        } else {
            binding.root.setBackgroundColor(binding.root.context.getColor(R.color.seui_default_color))
            // Read-only only: the whole toolbar acts as a button, for example to open an editable
            // search screen.
            toolbarButtons { toolbarButtonsAction.invoke() }

            binding.etSearchTerm.apply {
                val nunitoFont = ResourcesCompat.getFont(context, R.font.nunito_600)
                typeface = nunitoFont

                // Together with the arrow colour below, this marks the toolbar as inactive.
                setTextColor(context.getColor(R.color.seSearch_color_toolbar_inactive))
            }

            // Only shown, never hidden here; the arrow keeps its layout visibility when
            // showBackArrow is false.
            if (showBackArrow) binding.ivArrowBackRounded.show()

            // Update arrow color
            binding.ivArrowGoBack.setTextColor(context.getColor(R.color.seSearch_color_toolbar_inactive))
        }
    }
}
