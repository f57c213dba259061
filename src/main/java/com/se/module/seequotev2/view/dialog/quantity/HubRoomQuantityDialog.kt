/*
 * Lets the user edit a hub room's quantity and reports the change to a listener keyed by TAG. The
 * HubItem passed as DATA fills the title, the room image and the field. Limits are fixed at 0 to
 * 99 in two characters, with no frame or box case. Update maps the difference between the typed
 * and the stored quantity to DELETE, DECREMENT or INCREMENT.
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
import com.se.module.seequotev2.R
import com.se.module.seequotev2.databinding.Seequotev2DialogQuantityBinding
import com.se.module.seequotev2.helper.NumberInputFilterRange
import com.se.module.seequotev2.helper.PlusMinus
import com.se.module.seequotev2.helper.PreventZeroInSecondPlaceFilter
import com.se.module.seequotev2.helper.loadUserDwellingRoomImage
import com.se.module.seequotev2.model.HubItem
import com.se.module.seequotev2.viewmodel.SEEQuoteV2ProjectConfigurationViewModel

class HubRoomQuantityDialog : DialogFragment() {

    /**
     * Activity-scoped; only its cancel and update labels are used.
     */
    private val vm: SEEQuoteV2ProjectConfigurationViewModel by activityViewModels()

    companion object {
        const val TAG = "HubRoomQuantityDialog"
        const val DATA = "HubRoomQuantityDialog.data"
        const val QUANTITY = "HubRoomQuantityDialog.quantity"
        const val TYPE = "HubRoomQuantityDialog.type"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = Seequotev2DialogQuantityBinding.inflate(inflater, container, false)
        val data = arguments?.getParcelable<HubItem?>(DATA)

        data?.let {
            binding.txtTitle.text = it.name
            binding.etxtQuantity.setText(it.quantity.toString())
        }

        data?.image?.let { loadUserDwellingRoomImage(it, binding.img, binding.root.context) }

        // The bound and the length cap are paired: 99 needs at most two characters.
        binding.etxtQuantity.filters = arrayOf(
            NumberInputFilterRange(0, 99),
            InputFilter.LengthFilter(2),
            PreventZeroInSecondPlaceFilter()
        )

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
            // Nothing happens while the field is empty or the item is null. An unchanged value
            // dismisses without a result.
            if (binding.etxtQuantity.text.isNullOrEmpty().not()) {
                data?.let {
                    val qty = binding.etxtQuantity.text.toString().toInt()

                    if (it.quantity != qty) {
                        // The DELETE check must come first, because a drop to zero also satisfies
                        // the DECREMENT condition. From 3, entering 0 sends DELETE, 1 sends
                        // DECREMENT and 5 sends INCREMENT. A stored 0 with 0 typed is unchanged,
                        // so nothing is sent.
                        if (qty < it.quantity && qty == 0) {
                            setResult(it, qty, PlusMinus.DELETE)
                        } else if (qty < it.quantity) {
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
     * The item keeps its old quantity, and the new value travels separately in QUANTITY.
     */
    private fun setResult(data: HubItem, qty: Int, type: PlusMinus) {
        val result = Bundle().apply {
            putParcelable(DATA, data)
            putInt(QUANTITY, qty)
            putSerializable(TYPE, type)
        }

        setFragmentResult(TAG, result)
    }
}
