/*
 * A bottom sheet for editing one discount percentage or VAT amount; it sends the new value to the
 * view model it shares with its host activity. onCreateView fills the field from the DISCOUNT and
 * DISCOUNT_TYPE arguments, picks the label and wires Done to onDoneClicked. onDoneClicked checks
 * the input, maps the type code to the screen-update and change-type enums, and sends a quote
 * request through vm.setQuote.
 */
package com.se.module.seequotev2.view.dialog

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.se.module.seequotev2.R
import com.se.module.seequotev2.databinding.Seequotev2DialogDiscountBinding
import com.se.module.seequotev2.helper.ChangeTypes
import com.se.module.seequotev2.helper.DecimalDigitsInputFilter
import com.se.module.seequotev2.helper.UiUpdateOnApiProductListScreen
import com.se.module.seequotev2.helper.UiUpdateOnApiReturn
import com.se.module.seequotev2.helper.locale
import com.se.module.seequotev2.model.quote.DiscountAdded
import com.se.module.seequotev2.model.quote.QuoteRequest
import com.se.module.seequotev2.model.quote.VATAmountChanged
import com.se.module.seequotev2.viewmodel.SEEQuoteV2ProjectConfigurationViewModel

internal class SEEQuotev2DiscountDialog : BottomSheetDialogFragment() {
    /**
     * Scoped to the activity, so other screens of the same activity see the quote changes made
     * here.
     */
    private val vm: SEEQuoteV2ProjectConfigurationViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.SEEQuoteV2_BottomSheetDialog_ThemeNoFloating)
    }

    override fun onStart() {
        super.onStart()
        (dialog as? BottomSheetDialog)?.let {
            val bottomSheet = it.behavior
            // Set on every start so the sheet opens fully expanded.
            bottomSheet.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = Seequotev2DialogDiscountBinding.inflate(inflater, container, false)
        // A missing bundle or key gives 0.0, which passes the check below and shows "0.0". A
        // negative value leaves the field empty. For example, 12.5 shows "12.5" with the cursor at
        // the end.
        val discount = arguments?.getDouble(DISCOUNT, 0.0) ?: 0.0
        if (discount >= 0.0) {
            binding.etxtPercent.setText(discount.toString())
            binding.etxtPercent.setSelection(binding.etxtPercent.length())
        }
        // If arguments exist but the key is absent, getInt returns 0, so the discount label is
        // shown.
        arguments?.getInt(DISCOUNT_TYPE)?.let {
            binding.text.text = if (it == -1) vm.vatPerLocale else "${vm.discountLocale.uppercase(locale)} %"
        }

        // Assigning the array replaces any filters set in the layout.
        binding.etxtPercent.filters = arrayOf<InputFilter>(DecimalDigitsInputFilter(2, 2))
        binding.etxtPercent.requestFocus()

        binding.btnDone.setOnClickListener {
            // The original value is passed along so that an unchanged entry can be detected.
            onDoneClicked(binding, discount, it)
        }
        binding.btnDone.text = vm.doneLocale
        return binding.root
    }

    companion object {
        const val TAG = "SEEQuotev2DiscountDialog"
        const val DISCOUNT = "SEEQuotev2DiscountDialog.discount"
        const val DISCOUNT_TYPE = "SEEQuotev2DiscountDialog.scope.type"
    }

    /**
     * Any code other than 1 to 4, including -1, falls through to the VAT change type.
     */
    private fun getChangeType(type : Int) : ChangeTypes {
        return when(type){
            1 -> ChangeTypes.PRODUCT_SCREEN_FD_DISCOUNT
            2 -> ChangeTypes.PRODUCT_SCREEN_WD_DISCOUNT
            3 -> ChangeTypes.PRODUCT_SCREEN_WS_DISCOUNT
            4 -> ChangeTypes.PRODUCT_SCREEN_VDI_DISCOUNT
            else -> ChangeTypes.PRODUCT_SCREEN_VAT_DISCOUNT
        }
    }
    private fun onDoneClicked(binding: Seequotev2DialogDiscountBinding, discount: Double, view: View) {
        if (binding.etxtPercent.text.trim().toString() == "." || binding.etxtPercent.text.trim().isEmpty())
            return
        // The input is compared as a number, so "12.50" against a prefilled 12.5 counts as
        // unchanged and just dismisses.
        if (binding.etxtPercent.text.trim().isNotEmpty() && binding.etxtPercent.text.trim().toString().toDouble() == discount) {
            dismiss()
            return
        }
        arguments?.let {
            // Type 0 or any negative other than -1 matches neither branch below, so nothing is
            // sent. The dialog is not dismissed here in any branch.
            val type = it.getInt(DISCOUNT_TYPE)
            val uiUpdate = when(type){
                1 -> UiUpdateOnApiProductListScreen.FD
                2 -> UiUpdateOnApiProductListScreen.WD
                3 -> UiUpdateOnApiProductListScreen.WS
                4 -> UiUpdateOnApiProductListScreen.VDI
                else -> UiUpdateOnApiProductListScreen.VAT
            }
            // -1 edits the VAT amount, positive types add a discount
            if(type == -1){
                vm.setQuote(
                    QuoteRequest(vatAmountChanged = VATAmountChanged(binding.etxtPercent.text.toString().toDouble(), true)),
                    flag = UiUpdateOnApiReturn.DISCOUNT_DIALOG,
                    productListScreen = uiUpdate,
                    changeType = getChangeType(type)
                )
            }else if(type > 0){
                val dis = mutableListOf<DiscountAdded>()
                // The request carries a one-element list pairing the entered value with its type
                // code.
                dis.add(DiscountAdded(binding.etxtPercent.text.toString().toDouble(), type))
                vm.setQuote(
                    QuoteRequest(discountAdded = dis),
                    flag = UiUpdateOnApiReturn.DISCOUNT_DIALOG,
                    productListScreen = uiUpdate,
                    changeType = getChangeType(type)
                )
            }
        }
    }
}
