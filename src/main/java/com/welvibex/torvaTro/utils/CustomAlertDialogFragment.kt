package com.welvibex.torvaTro.utils

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.welvibex.torvaTro.prm.reward.RewardsUtil
import com.welvibex.torvaTro.prm.reward.onBoardingJourney.views.BusinessProfileFragment
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.DialogWithIllustrationBinding

/**
 * Alert dialog with an optional title image, title, description and two buttons.
 */
class CustomAlertDialogFragment : DialogFragment() {

    /**
     * Inflated once per fragment instance from the fragment's inflater. The same root is returned
     * from onCreateView, and the setters below reach it through this property. Main-thread use
     * only.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        DialogWithIllustrationBinding.inflate(layoutInflater)
    }

    /**
     * Called only from onCancel, so it fires for back presses but not for button clicks or a
     * dismiss() from code.
     */
    var onCancelListener: OnCancelListener? = null

    fun interface OnCancelListener {
        fun onCancelCaptured()
    }

    private var positiveButtonClickListener: DialogInterface.OnClickListener? = null
    fun setPositiveButtonClickListener(listener: DialogInterface.OnClickListener) {
        positiveButtonClickListener = listener
    }

    private var positiveButtonVisible: Boolean? = null
    fun setPositiveButtonVisibility(isVisible: Boolean) {
        // onViewCreated hides this button when no positive text was given and never shows it, so
        // passing true here does not bring back a button that has no text.
        positiveButtonVisible = isVisible
        if (view != null) binding.dialogSeeResultBtn.setVisible(isVisible)
    }

    private var negativeButtonClickListener: DialogInterface.OnClickListener? = null
    fun setNegativeButtonClickListener(listener: DialogInterface.OnClickListener) {
        negativeButtonClickListener = listener
    }

    private var negativeButtonVisible: Boolean? = null
    fun setNegativeButtonVisibility(isVisible: Boolean) {
        negativeButtonVisible = isVisible
        if (view != null) binding.dialogCloseBtn.setVisible(isVisible)
    }

    /**
     * Highlights a specific word in the dialog's description TextView.
     *
     * @param source The word to be highlighted.
     * @param target The full text in which the word is located.
     */
    private fun highlightWordsInDescription(source: String, target: String) {
        // Create a SpannableString from the target string
        val spannable = SpannableString(target)

        // Find the starting index of the source word in the target string
        val startIndex = target.indexOf(source)

        // Word not present in the text: show it without highlighting
        if (startIndex < 0) {
            // The word was not found, so the full text is shown with no span.
            binding.dialogDescription.text = target
            return
        }

        // Calculate the end index based on the starting index and length of the source word
        val endIndex = startIndex + source.length

        // Apply a ForegroundColorSpan to the found text
        // This changes the text color to black
        spannable.setSpan(
            ForegroundColorSpan(
                resources.getColor(
                    R.color.black,
                    null
                )
            ), // Get black color from resources
            startIndex, // Start index of the span
            endIndex,   // End index of the span
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE // Flag to ensure the span does not expand when text is inserted
        )

        // Set the spannable text to the dialog's description TextView
        binding.dialogDescription.text = spannable
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = binding.root
        val args = dialog
        // Only outside touches are blocked. Back press still cancels and reaches onCancel.
        args?.setCanceledOnTouchOutside(false) // Prevent dismissal when clicked outside
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        positiveButtonVisible?.let { binding.dialogSeeResultBtn.setVisible(it) }
        negativeButtonVisible?.let { binding.dialogCloseBtn.setVisible(it) }
        // Retrieve arguments from the fragment's arguments bundle
        val args = arguments ?: throw IllegalArgumentException("All information can not be empty.")

        // Set the title text if available; otherwise, hide the title view
        args.getString(ARG_TITLE)?.let { title ->
            binding.dialogTitle.text = title
        } ?: run {
            binding.dialogTitle.setVisible(false)
        }

        // Set the description text if available; otherwise, hide the description view
        args.getString(ARG_DESCRIPTION)?.let { description ->
            // Check if there is a word to highlight in the description
            args.getString(ARG_WORD_TO_HIGHLIGHT)?.let { wordToHighlight ->
                highlightWordsInDescription(wordToHighlight, description)
            } ?: run {
                binding.dialogDescription.text = description // Set plain description text
            }
        } ?: run {
            binding.dialogDescription.setVisible(false) // Hide description view if not available
        }

        // Set the positive button text if available; otherwise, hide the button
        args.getString(ARG_POSITIVE_BUTTON_TEXT)?.let { positiveButtonText ->
            binding.dialogSeeResultBtn.text = positiveButtonText
        } ?: run {
            binding.dialogSeeResultBtn.setVisible(false)
        }

        // Set the negative button text if available; otherwise, hide the button
        args.getString(ARG_NEGATIVE_BUTTON_TEXT)?.let { negativeButtonText ->
            binding.dialogCloseBtn.text = negativeButtonText
        } ?: run {
            binding.dialogCloseBtn.setVisible(false)
        }

        // Set the title image if available; otherwise, hide the image view
        args.getInt(ARG_TITLE_IMAGE_RES_ID, 0).takeIf { it != 0 }?.let { imageResId ->
            binding.dialogTitleIcon.setImageResource(imageResId) // Set the image resource
            // Set explicitly because the icon may have been hidden earlier.
            binding.dialogTitleIcon.visibility = View.VISIBLE // Show the image view
        } ?: run {
            binding.dialogTitleIcon.setVisible(false) // Hide the image view if no image is provided
        }

        // Set click listeners for the positive and negative buttons
        binding.dialogSeeResultBtn.setOnClickListener {
            // The listener gets the Dialog and BUTTON_POSITIVE. Clicking does not dismiss by
            // itself; the listener must do that. With no listener, the click dismisses the dialog.
            positiveButtonClickListener?.onClick(dialog, Dialog.BUTTON_POSITIVE) ?: dismiss()
        }

        binding.dialogCloseBtn.setOnClickListener {
            negativeButtonClickListener?.onClick(dialog, Dialog.BUTTON_NEGATIVE) ?: dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Get the dialog and set a transparent background
        val dialog = super.onCreateDialog(savedInstanceState)
        // Removes the default window background so that only the inflated layout draws a
        // background.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, cancel included. Resetting the flag makes the reward callback
        // fire once per completed profile.
        if (BusinessProfileFragment.getProifileCompleted()) {
            RewardsUtil.onRewardPointClaimed?.invoke()
            BusinessProfileFragment.setProifileCompleted(false)
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        // Back press or cancel() lands here, followed by onDismiss.
        super.onCancel(dialog)
        // Notify the listener that the dialog was cancelled
        onCancelListener?.onCancelCaptured()
    }

    companion object {
        // Argument keys
        private const val ARG_TITLE = "title"
        private const val ARG_DESCRIPTION = "message"
        private const val ARG_WORD_TO_HIGHLIGHT = "word_to_highlight"
        private const val ARG_POSITIVE_BUTTON_TEXT = "positive_button_text"
        private const val ARG_NEGATIVE_BUTTON_TEXT = "negative_button_text"
        private const val ARG_TITLE_IMAGE_RES_ID = "title_image_res_id"

        /**
         * Creates a new instance of the CustomAlertDialogFragment with the provided arguments.
         *
         * @param title Optional title text for the dialog.
         * @param message Optional description text for the dialog.
         * @param wordToHighlight Optional word to highlight in the description text.
         * @param positiveButtonText Optional text for the positive button.
         * @param negativeButtonText Optional text for the negative button.
         * @param titleImageResId Optional resource ID for the title image.
         *
         * @return A new instance of CustomAlertDialogFragment with the provided arguments set.
         */
        fun newInstance(
            title: String? = null,
            message: String? = null,
            wordToHighlight: String? = null,
            positiveButtonText: String? = null,
            negativeButtonText: String? = null,
            titleImageResId: Int? = null
        ): CustomAlertDialogFragment {
            // Create a new instance of the dialog fragment
            val fragment = CustomAlertDialogFragment()

            // Prepare arguments to be passed to the fragment
            val args = Bundle().apply {
                // A null value is stored as null, so getString returns null and the matching view
                // is hidden.
                putString(ARG_TITLE, title)                     // Set the dialog title
                putString(ARG_DESCRIPTION, message)             // Set the dialog message/description
                putString(ARG_WORD_TO_HIGHLIGHT, wordToHighlight) // Set the word to highlight in the message
                putString(
                    ARG_POSITIVE_BUTTON_TEXT,
                    positiveButtonText
                ) // Set the text for the positive button
                putString(
                    ARG_NEGATIVE_BUTTON_TEXT,
                    negativeButtonText
                ) // Set the text for the negative button
                // The key is omitted rather than stored as null, so the 0 default in onViewCreated
                // applies.
                titleImageResId?.let {
                    putInt(
                        ARG_TITLE_IMAGE_RES_ID,
                        it
                    )  // Set the image resource for the title if provided
                }
            }

            // Set the arguments to the fragment
            fragment.arguments = args
            return fragment
        }
    }
}
