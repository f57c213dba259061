/*
 * Shows a title-less dialog with the reason, date and comments of a Product.GroupSubstitute passed
 * in through fragment arguments. newInstance stores the item under ARG_DATA for the lazy data
 * property to read back. onViewCreated then fills each section and shows it only when its field
 * has text. The date is reformatted from DATE_FORMAT_INPUT to DATE_FORMAT_OUTPUT.
 */
package com.welvibex.torvaTro.product.substitution.customView

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.welvibex.torvaTro.base.model.Product
import com.welvibex.torvaTro.utils.asString
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.qrcode.tocase.databinding.FragmentSubstitutionInfoDialogBinding
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.LazyThreadSafetyMode

class SubstitutionInfoDialog : DialogFragment() {
    /**
     * Inflated on first access without locking; onCreateView and onViewCreated, both on the main
     * thread, are its only readers here.
     */
    private val dialogBinding: FragmentSubstitutionInfoDialogBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentSubstitutionInfoDialogBinding.inflate(
            layoutInflater,
        )
    }

    companion object {
        private const val ARG_DATA = "data"
        private const val DATE_FORMAT_OUTPUT = "MMM dd, yyyy"
        private const val DATE_FORMAT_INPUT = "yyyy-MM-dd"
        private const val EMPTY_STRING = ""

        fun newInstance(item: Product.GroupSubstitute) =
            SubstitutionInfoDialog().apply {
                arguments =
                    bundleOf(
                        ARG_DATA to item,
                    )
            }
    }

    /**
     * Null when arguments are absent or hold no item under ARG_DATA; every setVisible call below
     * then receives false.
     */
    private val data: Product.GroupSubstitute? by lazy { arguments?.getParcelable(ARG_DATA) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = dialogBinding.root

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            // This works because the dialog from super has no content yet; requesting a window
            // feature after content is added throws.
            window?.requestFeature(Window.FEATURE_NO_TITLE)
        }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        dialogBinding.substitutionReasonLayout.setVisible(!data?.reason.isNullOrBlank())
        dialogBinding.substitutionReasonText.text = data?.reason

        val dateString =
            data?.substitutionDate?.let {
                formatDate(it)
            } ?: EMPTY_STRING

        // Visibility checks the raw string, not dateString, so a non-blank date that fails to
        // parse shows the section with empty text.
        dialogBinding.substitutionDateLayout.setVisible(!data?.substitutionDate.isNullOrBlank())
        dialogBinding.substitutionDateText.text = dateString

        dialogBinding.substitutionCommentsLayout.setVisible(!data?.comments.isNullOrBlank())
        dialogBinding.substitutionCommentsText.text = data?.comments

        dialogBinding.buttonCloseSubstitutionDialog.setOnClickListener {
            dismiss()
        }
    }

    private fun formatDate(dateToFormat: String): String {
        return try {
            val sdf = SimpleDateFormat(DATE_FORMAT_INPUT, Locale.getDefault())
            // parse(String) reads only from the start of the text, so characters after the day are
            // ignored. A start that cannot be parsed throws ParseException rather than returning
            // null.
            val date: Date = sdf.parse(dateToFormat)!!
            date.asString(SimpleDateFormat(DATE_FORMAT_OUTPUT, Locale.getDefault()))
        } catch (e: ParseException) {
            EMPTY_STRING
        }
    }
}
