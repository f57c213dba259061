package com.se.module.sesearch.ui.custom

import android.content.Context
import android.content.res.TypedArray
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

/**
 *
 * @param context: [Context]
 * @param attrs: [AttributeSet]
 * @param defStyleAttr: [Int]
 */
internal class SeSearchToolbarComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {


    /**
     * Inflated before the init block runs, so bindView can already reach the child views.
     */
    private val binding = SesearchComponentToolbarBinding.inflate(LayoutInflater.from(context), this, true)

    private val _searchTerm = MutableLiveData<String>()

    /**
     * This will return the searchTerm have been entered in the editText of component
     * [SeSearchToolbarComponent]
     * @return a [LiveData] object contains [String] for the search term.
     */
    val searchTerm: LiveData<String>
        get() = _searchTerm


    /**
     * These fields must stay declared above the init block: an initializer placed after it would
     * run later and overwrite the values read from the attributes.
     */
    private var rightImgIcon: String? = null
    private var rightImgIconSize: Float = DEFAULT_RIGHT_ICON_SIZE
    private var leftImgIcon: String? = null
    /**
     * Shares the right icon's 22f default.
     */
    private var leftImgIconSize: Float = DEFAULT_RIGHT_ICON_SIZE
    private var isEditable: Boolean = IS_EDITABLE_DEFAULT


    init {
        extractAttributes(attrs, defStyleAttr)
    }

    private fun extractAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        if (attrs != null) {
            val attributes: TypedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.sesearchtoolbarcomponent,
                defStyleAttr,
                0
            )
            try {
                rightImgIcon = attributes.getString(R.styleable.sesearchtoolbarcomponent_sesearchRightIcon)
                leftImgIcon = attributes.getString(R.styleable.sesearchtoolbarcomponent_sesearchLeftIcon)
                rightImgIconSize = attributes.getFloat(
                    R.styleable.sesearchtoolbarcomponent_sesearchRightIconSize,
                    DEFAULT_RIGHT_ICON_SIZE
                )

                leftImgIconSize = attributes.getFloat(
                    R.styleable.sesearchtoolbarcomponent_sesearchLeftIconSize,
                    DEFAULT_RIGHT_ICON_SIZE
                )

                // The default true matches IS_EDITABLE_DEFAULT, so a missing attribute and a
                // missing AttributeSet behave the same.
                isEditable = attributes.getBoolean(R.styleable.sesearchtoolbarcomponent_sesearchToolbarIsEditable, true)

            } finally {
                // In finally so the TypedArray is recycled even if a read throws.
                attributes.recycle()
            }
        }

        // Runs even when attrs is null, so the defaults (22f icon sizes, editable) are still
        // applied.
        bindView()
    }

    private fun bindView() {
        if (!rightImgIcon.isNullOrEmpty()) {
            updateRightIconImage(rightImgIcon.orEmpty(), rightImgIconSize)
        }
        if (!leftImgIcon.isNullOrEmpty()) {
            binding.ivArrowGoBack.text = leftImgIcon.orEmpty()
            binding.ivArrowGoBack.textSize = leftImgIconSize
        }
        makeSearchFieldEditable(isEditable)

    }

    /**
     * handling the focus state of edit text
     * @param action: function invoked when the edit text gains focus
     */
    fun requestEditTextFocus(action: () -> Unit) {
        // Replaces any earlier focus listener. The action runs only on gaining focus, never on
        // losing it.
        binding.etSearchTerm.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                action()
            }
        }
    }

    /**
     * this will request the focus of edit text
     */
    fun requestEditTextFocus() {
        binding.etSearchTerm.requestFocus()
    }


    /**
     * make the search editText field editable or non editable
     * @param isEditable: [Boolean]
     */
    private fun makeSearchFieldEditable(
        isEditable: Boolean
    ) {
        binding.etSearchTerm.apply {
            isFocusable = isEditable
            val searchTextSize = if (isEditable) {
                StyleSpan(Typeface.BOLD)
                17f
            } else {
                // Dropping the key listener stops typing even if focus arrives by another path;
                // text is shown larger, 22f against 17f when editable.
                setKeyListener(null)
                22f
            }
            textSize = searchTextSize
        }
    }

    /**
     * Update image for right icon
     * @param iconName: [String] this will contain the code of the icon
     * @param iconSize: [Float] this will be the size of the icon
     */
    fun updateRightIconImage(
        iconName: String,
        iconSize: Float = DEFAULT_RIGHT_ICON_SIZE
    ) {
        binding.ivRightImage.text = iconName
        binding.ivRightImage.textSize = iconSize
    }

    /**
     * Remove all search term
     */
    fun clearSearchText() =
        binding.etSearchTerm.text?.clear()


    /**
     * Handling the clicking of right image
     * @param action: function for right icon clicking action
     */
    private fun rightImageClicked(action: () -> Unit) {
        binding.ivRightImage.setOnClickListener { action() }
    }


    /**
     * handling the clicking of searchTerm and group of toolbar
     * @param action: function for searchTerm and toolbar group clicking action
     */
    private fun toolbarButtons(action: () -> Unit) {
        binding.grToolbarGroup.setOnClickListener { action() }
        binding.etSearchTerm.setOnClickListener { action() }

    }

    /**
     * this will show/hide the progress bar inside the toolbar
     */
    fun toggleProgressView(isLoading: Boolean) {
        if (isLoading)
            binding.searchProgressBar.show()
        else
            binding.searchProgressBar.hide()
    }


    /**
     * this will set toolbar Title in editText
     * @param title : [String] this will contain toolbar title
     */
    fun setToolbarTitle(title:String){
        binding.etSearchTerm.setText(title)
    }
    /**
     * Handling the left icon clicking
     * @param action: function for left icon clicking action
     */
    private fun leftImageClicked(action: () -> Unit) {
        binding.ivArrowGoBack.setOnClickListener { action() }
    }

    /**
     * remove the watcher from editText in toolbar
     */
    fun removeTextWatcher(){
        // After this, searchTerm stops updating until initSearchToolbar adds the watcher again.
        binding.etSearchTerm.removeTextChangedListener(textWatcher)
    }

    /**
     * Initiate the Toolbar
     * @param rightIconAction : function for right icon clicking action
     * @param leftIconAction :  function for left icon clicking action
     * @param toolbarButtonsAction: function for searchTerm clicking action
     * @param keyboardSearchAction: function for keyboard search action
     * @param showBackArrow: [Boolean] this will set the visibility of back arrow
     */
    fun initSearchToolbar(
        rightIconAction: () -> Unit,
        leftIconAction: () -> Unit = {},
        toolbarButtonsAction: () -> Unit = {},
        showBackArrow: Boolean = false,
        keyboardSearchAction: () -> Unit
    ) {
        rightImageClicked(rightIconAction)
        leftImageClicked(leftIconAction)

        // The text watcher and the search action exist only in editable mode, so searchTerm never
        // emits for a read-only toolbar.
        if (isEditable) {
            binding.etSearchTerm.apply {
                addTextChangedListener(textWatcher)
                setOnEditorActionListener { _, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        keyboardSearchAction()
                    }
                    // Returns true for every editor action, so the keyboard's default handling is
                    // always consumed, not only for search.
                    true
                }
                textSize = 17f
                StyleSpan(Typeface.NORMAL)
            }
            binding.root.setBackgroundColor(context.getColor(R.color.seSearch_color_popup_background))
        } else {
            binding.root.setBackgroundColor(context.getColor(com.se.module.seui.R.color.seui_default_color))
            // Read-only mode lets the whole group and the text field act as one button.
            toolbarButtons(toolbarButtonsAction)
            binding.etSearchTerm.apply {
                typeface = ResourcesCompat.getFont(context,R.font.nunito_600)
                textSize
                setTextColor(context.getColor(R.color.seSearch_color_toolbar_inactive))
            }
            // The back arrow is only ever shown here, never hidden.
            if (showBackArrow)
                binding.ivArrowBackRounded.show()
            binding.ivArrowGoBack.setTextColor(context.getColor(R.color.seSearch_color_toolbar_inactive))
        }

    }

    /**
     * Declared after the init block, so it is still null while the constructor runs. Only
     * initSearchToolbar and removeTextWatcher use it, and both run after construction; a use moved
     * into init or bindView would get null.
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            s?.let {
                // Also fires for programmatic changes such as setToolbarTitle and clearSearchText
                // while the watcher is attached.
                _searchTerm.value = s.toString()
            }
        }

        override fun afterTextChanged(s: Editable?) = Unit

    }
}
