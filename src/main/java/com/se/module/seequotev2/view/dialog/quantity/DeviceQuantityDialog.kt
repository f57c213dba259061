/*
 * Lets the user edit a product's quantity and reports any change back through the fragment result
 * API. onCreateView reads a Product from the DATA argument and uses it to fill the title, the
 * image and the quantity field. It picks the input limits from the product's frame/box flags and
 * from LENGTH_TWO. Update compares the typed value with the product's quantity, and if they differ
 * it publishes a result under TAG before dismissing.
 */
package com.se.module.seequotev2.view.dialog.quantity

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import com.bumptech.glide.Glide
import com.se.module.seequotev2.R
import com.se.module.seequotev2.databinding.Seequotev2DialogQuantityBinding
import com.se.module.seequotev2.helper.NumberInputFilterRange
import com.se.module.seequotev2.helper.PlusMinus
import com.se.module.seequotev2.helper.PreventZeroInSecondPlaceFilter
import com.se.module.seequotev2.helper.getToProductImageUrl
import com.se.module.seequotev2.helper.setProductReferenceSpannableString
import com.se.module.seequotev2.model.product.Product
import com.se.module.seequotev2.viewmodel.SEEQuoteV2ProjectConfigurationViewModel

class DeviceQuantityDialog : DialogFragment() {

    /**
     * Scoped to the host activity, so this dialog shares the activity's instance; here it only
     * supplies the button labels.
     */
    private val vm: SEEQuoteV2ProjectConfigurationViewModel by activityViewModels()

    /**
     * DATA and LENGTH_TWO are read from the arguments, while DATA, QUANTITY and TYPE are written
     * into the result bundle sent under TAG.
     */
    companion object {
        const val TAG = "QuantityDialog"
        const val DATA = "QuantityDialog.data"
        const val QUANTITY = "QuantityDialog.quantity"
        const val TYPE = "QuantityDialog.type"
        const val LENGTH_TWO = "QuantityDialog.length.two"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = Seequotev2DialogQuantityBinding.inflate(inflater, container, false)
        val data = arguments?.getParcelable<Product?>(DATA)

        data?.let {
            binding.txtTitle.text = setProductReferenceSpannableString(
                it.reference,
                it.secondaryReference, binding.root.context
            )
            binding.etxtQuantity.setText(it.quantity.toString())
        }

        data?.reference?.getToProductImageUrl()?.let { loadUrl(it, binding) }

        // A missing LENGTH_TWO key reads as false. A frame or box product then allows up to 999 in
        // three characters, so isBox == 1 with no flag gives 999/3. Any other product, or
        // LENGTH_TWO set to true, gives 99/2.
        val qtyLengthTwo = arguments?.getBoolean(LENGTH_TWO) ?: false
        val max =
            if ((data?.isFrame == 1 || data?.isBox == 1) && qtyLengthTwo.not()) 999 else 99
        val maxLength =
            if ((data?.isFrame == 1 || data?.isBox == 1) && qtyLengthTwo.not()) 3 else 2

        binding.etxtQuantity.filters = arrayOf(
            NumberInputFilterRange(0, max),
            InputFilter.LengthFilter(maxLength),
            PreventZeroInSecondPlaceFilter()
        )

        // Must follow setText so the caret sits after the prefilled number rather than at position
        // 0.
        binding.etxtQuantity.setSelection(binding.etxtQuantity.text.length) // set cursor to end
        binding.etxtQuantity.requestFocus()

        // Cancel and Update buttons
        val leftFlat = vm.cancelLocale
        binding.seequotev2Button.text = leftFlat

        val rightFlat = vm.updateLocale
        binding.seequotev2Button2.text = rightFlat

        // Prompt text
        binding.seequotev2Textview40.text = getString(R.string.seequotev2_enter_quantity)

        binding.seequotev2Button.setOnClickListener {
            dismiss()
        }

        binding.seequotev2Button2.setOnClickListener {
            // An empty field or a null product leaves the dialog open. Otherwise it always
            // dismisses, sending nothing when the quantity is unchanged.
            if (binding.etxtQuantity.text.isNullOrEmpty().not()) {
                data?.let {
                    val qty = binding.etxtQuantity.text.toString().toInt()

                    if (it.quantity != qty) {
                        // From a stored 4, entering 2 sends DECREMENT and entering 7 sends
                        // INCREMENT; 0 is treated as a plain DECREMENT here.
                        if (qty < it.quantity) {
                            setResult(it, qty, PlusMinus.DECREMENT)
                        } else if (qty > it.quantity) {
                            setResult(it, qty, PlusMinus.INCREMENT)
                        }
                    }

                    dismiss()
                }
            }
        }

        return binding.root
    }

    /**
     * The product is sent as received, so its quantity field still holds the old value next to the
     * new one in QUANTITY.
     */
    private fun setResult(data: Product, qty: Int, type: PlusMinus) {
        val result = Bundle().apply {
            putParcelable(DATA, data)
            putInt(QUANTITY, qty)
            putSerializable(TYPE, type)
        }

        setFragmentResult(TAG, result)
    }

    private fun loadUrl(url: String, binding: Seequotev2DialogQuantityBinding) {
        Glide
            .with(binding.root.context)
            .load(url)
            .centerCrop()
            .into(binding.img)
    }
}
