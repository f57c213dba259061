/*
 * A bottom sheet that collects one "Others" line item: a reference, description, quantity, price
 * and, for Sweden, an EAN reference. On submit it posts the item as an AdditionalBomCategory
 * through the fragment result API. Picking a suggested reference fills the other fields from the
 * shared activity view model's productReference map. When the view model has no description for
 * that reference, it is asked for one, and the answer comes back through the
 * otherDialogDescription observer. A timer started in onCreateView rechecks the fields on the main
 * thread to enable or disable submit, and onDestroyView cancels it.
 */
package com.se.module.seequotev2.view.dialog

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.se.module.seequotev2.R
import com.se.module.seequotev2.databinding.Seequotev2DialogOthersBinding
import com.se.module.seequotev2.helper.DecimalDigitsInputFilter
import com.se.module.seequotev2.helper.SEEQuoteV2AnalyticsUtil
import com.se.module.seequotev2.helper.disable
import com.se.module.seequotev2.helper.enable
import com.se.module.seequotev2.helper.isBackendV2CountrySweden
import com.se.module.seequotev2.model.group.description.FunctionGroupDescriptionReq
import com.se.module.seequotev2.model.product.AdditionalBomCategory
import com.se.module.seequotev2.viewmodel.SEEQuoteV2ProjectConfigurationViewModel
import java.util.Timer
import java.util.TimerTask

class SEEQuotev2OtherDialog : BottomSheetDialogFragment() {

    private val vm: SEEQuoteV2ProjectConfigurationViewModel by activityViewModels()
    private var timer: Timer? = null
    /**
     * Read once when the fragment is constructed. It makes the EAN field mandatory, shows the EAN
     * views and hides the price row.
     */
    private val isCountrySweden = isBackendV2CountrySweden()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.SEEQuoteV2_BottomSheetDialog_ThemeNoFloating
        )
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog exists by then; expanding it opens the sheet at full
        // height.
        if (dialog is BottomSheetDialog)
            (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding = Seequotev2DialogOthersBinding.inflate(inflater, container, false)
        binding.etxtPrice.filters = arrayOf(DecimalDigitsInputFilter(5, 2))

        binding.etxtReference.requestFocus()

        // The keys of this map become the dropdown suggestions, and the same map supplies the EAN
        // and price for a picked key.
        val productReference = vm.productReference
        val productReferenceKeys = productReference.keys
        val adapter = ArrayAdapter(
            binding.root.context,
            android.R.layout.simple_list_item_1,
            productReferenceKeys.toList()
        )
        binding.etxtReference.setAdapter(adapter)
        // A pick overwrites the EAN, price and quantity fields and puts each cursor at the end of
        // its text. Quantity is reset to "1".
        binding.etxtReference.setOnItemClickListener { parent, _, position, _ ->
            val selectedText = parent.getItemAtPosition(position) as String

            binding.etxtEanReference.setText(productReference[selectedText]?.secondaryReference ?: "")
            binding.etxtEanReference.setSelection(productReference[selectedText]?.secondaryReference?.length ?: 0)

            binding.etxtPrice.setText(productReference[selectedText]?.price.toString())
            binding.etxtPrice.setSelection(productReference[selectedText]?.price.toString().length)

            binding.etxtQuantity.setText("1")
            binding.etxtQuantity.setSelection(1)

            val desFromReference = vm.getDescriptionFromReference( selectedText)

            // With no local description the field is cleared first, so a previous item's text
            // cannot remain. The return leaves the observer below to fill the field once the view
            // model answers.
            if (desFromReference.isEmpty()) {
                binding.etxtDescription.text = Editable.Factory.getInstance().newEditable("")
                vm.getDescriptionFromAPIForOthersDialog(
                    FunctionGroupDescriptionReq(listOf(selectedText))
                )
                return@setOnItemClickListener
            }
            binding.etxtDescription.text = Editable.Factory.getInstance().newEditable(desFromReference)
            binding.etxtDescription.setSelection(desFromReference.length)
        }

        // Only non-null content from the event is written, and the cursor is placed after it.
        vm.otherDialogDescription.observe(viewLifecycleOwner) { data ->
            data?.contentIfNotHandled?.let {
                binding.etxtDescription.text = Editable.Factory.getInstance().newEditable(it)
                binding.etxtDescription.setSelection(it.length)
            }
        }

        binding.btnSubmit.setOnClickListener {

            // The checks run in order. The first failing field gets focus and nothing is sent. The
            // checks trim, so whitespace-only input counts as empty.
            if (binding.etxtDescription.text.trim().isEmpty()) {
                binding.etxtDescription.requestFocus()
                return@setOnClickListener
            }

            if (binding.etxtQuantity.text.trim().isEmpty()) {
                binding.etxtQuantity.requestFocus()
                return@setOnClickListener
            }

            // A lone "." is rejected as a price even though it is non-empty.
            if (binding.etxtPrice.text.trim().isEmpty() || binding.etxtPrice.text.trim()
                    .toString() == "."
            ) {
                binding.etxtPrice.requestFocus()
                return@setOnClickListener
            }

            // The EAN reference is required only when the backend country is Sweden.
            if (binding.etxtEanReference.text.trim().isEmpty() && isCountrySweden) {
                binding.etxtEanReference.requestFocus()
                return@setOnClickListener
            }

            addCTAEvent("submit")

            // The result key is the class's simple name and the bundle key is DATA. A listener
            // must register under both to receive the item. bomCategoryId is fixed at 1 and
            // categoryName at "Others".
            setFragmentResult(
                SEEQuotev2OtherDialog::class.java.simpleName, bundleOf(
                    DATA to AdditionalBomCategory(
                        bomCategoryId = 1,
                        reference = binding.etxtReference.text.toString(),
                        description = binding.etxtDescription.text.toString(),
                        quantity = binding.etxtQuantity.text.toString(),
                        price = binding.etxtPrice.text.toString(),
                        categoryName = "Others",
                        eanReference = binding.etxtEanReference.text.toString()
                    )
                )
            )
        }

        binding.txtClose.setOnClickListener {
            dismiss()
        }

        // Every visible label and hint is taken from locale strings held by the view model.
        val addOthersLocale = vm.addOthersLocale
        binding.seequotev2Textview19.text = addOthersLocale

        val referenceLocale = vm.getReferenceLocale()
        binding.txtReference.text = referenceLocale

        val enterTheReferenceLocale = vm.getEnterTheReferenceLocale()
        binding.etxtReference.hint = enterTheReferenceLocale

        val descriptionLocale = vm.descriptionLocale
        binding.txtDescription.text = descriptionLocale
        binding.etxtDescription.hint = descriptionLocale

        val quantityLocale = vm.quantityLocale
        binding.txtQuantityInfo.text = quantityLocale

        val priceLocale = vm.priceLocale
        binding.txtPriceInfo.text = priceLocale

        val submitLocale = vm.submitLocale
        binding.btnSubmit.text = submitLocale

        binding.currency.text = vm.currency

        // For Sweden the price is preset to STATIC_PRICE before the row is hidden. Because of this
        // the price check and setButtonState both pass without user input.
        if (isCountrySweden) {
            binding.etxtPrice.setText(STATIC_PRICE)
            binding.txtEanReference.visibility = View.VISIBLE
            binding.etxtEanReference.visibility = View.VISIBLE
            binding.linearPrice.visibility = View.GONE
        }

        // Periodically refresh the submit button state from the field contents
        timer = Timer().apply {
            // The first run comes after 3000 ms, then one every 500 ms. Timer tasks run on a
            // background thread, so the check is posted to the main looper before it touches
            // views.
            scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    Handler(Looper.getMainLooper()).post {
                        setButtonState(binding)
                    }
                }
            }, 3000, 500)
        }

        SEEQuoteV2AnalyticsUtil.onSetScreen("others", "")

        return binding.root
    }

    /**
     * In Sweden an empty EAN disables submit whatever the other fields hold. Otherwise submit is
     * enabled only when description, quantity and price are all non-empty. These are untrimmed
     * lengths: a quantity of " " enables the button, and the click handler then rejects it and
     * focuses that field.
     */
    private fun setButtonState(binding: Seequotev2DialogOthersBinding) {
        when {
            (binding.etxtEanReference.text.isEmpty() && isCountrySweden) -> binding.btnSubmit.disable()

            (binding.etxtDescription.length() > 0 && binding.etxtQuantity.length() > 0 && binding.etxtPrice.length() > 0) -> {
                binding.btnSubmit.enable()
            }

            else -> {
                binding.btnSubmit.disable()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling stops further runs of the task that captured this view's binding. Clearing
        // the field lets a recreated view start a fresh timer.
        timer?.cancel()
        timer = null
    }

    private fun addCTAEvent(actionName: String) {
        // Every CTA event is logged under the "others" screen, matching the name passed to
        // onSetScreen.
        SEEQuoteV2AnalyticsUtil.onCtaEvent(
            "others", actionName
        )
    }

    companion object {
        const val TAG = "SEEQuotev2OthersDialog"
        /**
         * Bundle key for the submitted AdditionalBomCategory, derived from TAG.
         */
        const val DATA = "$TAG.data"
        const val STATIC_PRICE = "1.0"
    }


}
