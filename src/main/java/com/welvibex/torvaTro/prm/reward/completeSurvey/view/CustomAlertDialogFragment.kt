/*
 * Shows a dialog whose title, description, title image and two button labels come from the
 * arguments Bundle built by newInstance, which onViewCreated reads back to fill the views. Button
 * click listeners and button visibility are plain fields set on the instance through setters, not
 * stored in the arguments. Visibility set before the view exists is held and applied in
 * onViewCreated; set afterwards, it is applied at once. A missing description or button label
 * hides that view.
 */
package com.welvibex.torvaTro.prm.reward.completeSurvey.view

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.DialogCustomAlertLayoutBinding
import kotlin.LazyThreadSafetyMode

class CustomAlertDialogFragment : DialogFragment() {

    /**
     * Inflated from the fragment's layoutInflater on first access; LazyThreadSafetyMode.NONE skips
     * locking, so the binding must only be touched from the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE){
        DialogCustomAlertLayoutBinding.inflate(layoutInflater)
    }

    private var positiveButtonClickListener: DialogInterface.OnClickListener? = null
    fun setPositiveButtonClickListener(listener: DialogInterface.OnClickListener) {
        positiveButtonClickListener = listener
    }

    /**
     * Null means the caller never chose a visibility, so onViewCreated leaves the layout's default
     * alone.
     */
    private var positiveButtonVisible: Boolean? = null
    fun setPositiveButtonVisibility(shouldVisible: Boolean) {
        positiveButtonVisible = shouldVisible
        // Before the view exists, only the stored value is kept; onViewCreated applies it later.
        if (view != null) binding.dialogSeeResultBtn.setVisible(shouldVisible)
    }

    private var negativeButtonClickListener: DialogInterface.OnClickListener? = null
    fun setNegativeButtonClickListener(listener: DialogInterface.OnClickListener) {
        negativeButtonClickListener = listener
    }

    private var negativeButtonVisible: Boolean? = null
    fun setNegativeButtonVisibility(shouldVisible: Boolean) {
        negativeButtonVisible = shouldVisible
        if (view != null) binding.dialogCloseBtn.setVisible(shouldVisible)
    }

    /**
     * Colours only the first occurrence of the word black and writes the result into the
     * description view, replacing any earlier text.
     */
    private fun highlightWordsInDescription(wordToHighlight: String, description: String) {
        val spannableString = SpannableString(description)
        val colorSpan = ForegroundColorSpan(resources.getColor(R.color.black,null))

        // For example, "Earn 50 points" with word "50" gives startIndex 5 and endIndex 7, so
        // characters 5 and 6 are coloured; a missing word gives -1.
        val startIndex = description.indexOf(wordToHighlight)
        val endIndex = startIndex + wordToHighlight.length

        // The word may be absent from the description; show it unhighlighted then
        if (startIndex >= 0) {
            spannableString.setSpan(
                colorSpan,
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.dialogDescription.text = spannableString
    }

    /**
     * Returns the lazily inflated binding root, so the same view object backs every access to
     * binding in this instance.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = binding.root
        // The dialog already exists here because onCreateDialog runs before onCreateView, so the
        // touch-outside setting takes effect.
        dialog?.setCanceledOnTouchOutside(false)
        return view
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These run before the argument checks below, so a null button label still hides its
        // button even if visibility true was set.
        positiveButtonVisible?.let { binding.dialogSeeResultBtn.setVisible(it) }
        negativeButtonVisible?.let { binding.dialogCloseBtn.setVisible(it) }
        // Bind the arguments to the views
        if (arguments == null) throw IllegalArgumentException("All information can not be empty.")
        arguments?.let {
            // newInstance stores a null title as a null string, and this default turns both that
            // and a missing key into an empty title.
            binding.dialogTitle.text = it.getString(ARG_TITLE, "")
            val description = it.getString(ARG_DESCRIPTION)
            if (description != null) {
               val highLightText = it.getString(ARG_WORD_TO_HIGHLIGHT)
               if (highLightText != null) {
                   highlightWordsInDescription(highLightText,description)
               } else binding.dialogDescription.text = description
            } else {
                binding.dialogDescription.setVisible(false)
            }
            val seeResultBtnText = it.getString(ARG_POSITIVE_BUTTON_TEXT)
            if (seeResultBtnText != null) {
                binding.dialogSeeResultBtn.text = seeResultBtnText

            } else {
                binding.dialogSeeResultBtn.setVisible(false)
            }
            val closeResultBtnText = it.getString(ARG_NEGATIVE_BUTTON_TEXT)
            if (closeResultBtnText != null){
                binding.dialogCloseBtn.text = closeResultBtnText
            } else {
                binding.dialogCloseBtn.setVisible(false)
            }
            // The key is only present when a title image was given; the default 0 then means no
            // drawable above the title.
            val resId = it.getInt(ARG_TITLE_IMAGE_RES_ID, 0)
            binding.dialogTitle.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0)
        }

        binding.apply {
            // The buttons only forward to the listeners and never dismiss the dialog, so a
            // listener must dismiss it. With no listener set, a tap dismisses the dialog.
            dialogSeeResultBtn.setOnClickListener {
                positiveButtonClickListener?.onClick(dialog, Dialog.BUTTON_POSITIVE) ?: dismiss()
            }
            dialogCloseBtn.setOnClickListener {
                negativeButtonClickListener?.onClick(dialog, Dialog.BUTTON_NEGATIVE) ?: dismiss()
            }
        }
    }

    /**
     * Clearing the window background lets the layout's own background and shape show without the
     * default dialog frame.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialogFragment = super.onCreateDialog(savedInstanceState)
        dialogFragment.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return dialogFragment
    }

    companion object {
        private const val ARG_REWARD_POINT = "reward_point"
        private const val ARG_TITLE = "title"
        private const val ARG_DESCRIPTION = "message"
        private const val ARG_WORD_TO_HIGHLIGHT = "word_to_highlight"
        private const val ARG_POSITIVE_BUTTON_TEXT = "positive_button_text"
        private const val ARG_NEGATIVE_BUTTON_TEXT = "negative_button_text"
        private const val ARG_TITLE_IMAGE_RES_ID = "title_image_res_id"

        /**
         * Every parameter is optional; null strings are stored as null, while null Ints are left
         * out so the getInt default applies.
         */
        fun newInstance(
            rewardPoint: Int? = null,
            title: String?= null,
            message: String? = null,
            wordToHighlight: String? = null,
            positiveButtonText: String? = null,
            negativeButtonText: String? = null,
            titleImageResId: Int? = null
        ): CustomAlertDialogFragment {
            val fragment = CustomAlertDialogFragment()
            val args = Bundle()
            if (rewardPoint != null) {
                // Stored but not read anywhere in this class.
                args.putInt(ARG_REWARD_POINT, rewardPoint)
            }
            args.putString(ARG_TITLE, title)
            args.putString(ARG_DESCRIPTION, message)
            args.putString(ARG_WORD_TO_HIGHLIGHT, wordToHighlight)
            args.putString(ARG_POSITIVE_BUTTON_TEXT, positiveButtonText)
            args.putString(ARG_NEGATIVE_BUTTON_TEXT, negativeButtonText)
            if (titleImageResId != null) {
                args.putInt(ARG_TITLE_IMAGE_RES_ID, titleImageResId)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
