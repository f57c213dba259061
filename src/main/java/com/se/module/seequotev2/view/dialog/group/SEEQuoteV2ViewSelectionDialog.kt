/*
 * Presents a full-screen dialog where the user picks quantities of functions for a room, then
 * submits them to the quote. The function list comes from the activity-scoped project
 * configuration view model. setData shows the image of the first entry that is not a preview card
 * and binds the same list objects to the adapter. The submit handler later reads pseudoQuantity
 * from those objects. On submit, a room read from the arguments drives three steps: it builds one
 * DeviceChanged per function with a nonzero quantity, sends an add_to_cart analytics event for
 * positive quantities, and asks the view model to update the quote.
 */
package com.se.module.seequotev2.view.dialog.group

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.se.module.seequotev2.R
import com.se.module.seequotev2.databinding.Seequotev2DialogViewSelectionBinding
import com.se.module.seequotev2.helper.ChangeTypes
import com.se.module.seequotev2.helper.SEEQuoteV2AnalyticsUtil
import com.se.module.seequotev2.helper.getToProductImageUrl
import com.se.module.seequotev2.helper.UiUpdateOnApiReturn
import com.se.module.seequotev2.model.product.Product
import com.se.module.seequotev2.model.quote.DeviceChanged
import com.se.module.seequotev2.model.quote.ProductDetails
import com.se.module.seequotev2.model.quote.QuoteRequest
import com.se.module.seequotev2.model.quote.UserDwellingRoom
import com.se.module.seequotev2.view.adapter.group.SEEQuoteV2FunctionsAdapter
import com.se.module.seequotev2.viewmodel.SEEQuoteV2ProjectConfigurationViewModel

internal class SEEQuoteV2ViewSelectionDialog : DialogFragment() {
    companion object {
        internal const val TAG = "SEEQuoteV2ViewSelectionDialog"

        internal const val PRODUCT_SUBSET = "${TAG}.product.subset"

    }

    /**
     * The view model is scoped to the activity, so this dialog shares the function group data,
     * currency, locale strings and quote state with the screen that opened it.
     */
    private val vm: SEEQuoteV2ProjectConfigurationViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.SEEQuoteV2_FullScreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = Seequotev2DialogViewSelectionBinding.inflate(inflater, container, false)
        setData(binding)
        return binding.root
    }

    private fun setData(binding: Seequotev2DialogViewSelectionBinding) {

        binding.seequotev2Textview8.setOnClickListener { dismiss() }

        val functionGroupData = vm.getFunctionGroupData()

        // load in hero image from the first item that is not a preview card
        if (functionGroupData.isNotEmpty()) {
            // A viewType of 1 marks a preview card. If every entry is a preview card, or the hero
            // has no reference, no image is loaded.
            val hero = functionGroupData.find { product -> product.viewType != 1 }
            hero?.reference?.let {
                Glide.with(binding.root.context)
                    .load(it.getToProductImageUrl())
                    .into(binding.imageMain)
            }
        }

        val adapter = SEEQuoteV2FunctionsAdapter(functionGroupData)
        binding.rlFunction.apply {
            layoutManager =
                LinearLayoutManager(binding.root.context, RecyclerView.VERTICAL, false)
            hasFixedSize()
            this.adapter = adapter
        }

        // when submit is hit, add the selected functions to the room
        binding.constraint.setOnClickListener {
            // The room is read from the arguments under this literal key. If it is absent, tapping
            // submit does nothing.
            arguments?.getParcelable<UserDwellingRoom>("SEEQuoteAddFunctionGroupsDialog.dwelling.room")?.let { room ->
                val newFunctions = arrayListOf<DeviceChanged>()
                // Preview cards are left out of both the device changes and the analytics
                // products.
                val functions = functionGroupData.filter { it.viewType != 1 }
                functions.forEach { function ->
                    if (function.pseudoQuantity != 0) {
                        // Each entry passes null and 1 as its first two fields, followed by the
                        // quantity, the product identifiers and the room id. A function with
                        // quantity 3 yields one DeviceChanged carrying 3, not three separate
                        // entries.
                        newFunctions.add(
                            DeviceChanged(
                                null, 1, function.pseudoQuantity,
                                ProductDetails(
                                    function.productId, function.reference, function.secondaryReference
                                ), room.userDwellingRoomId
                            )
                        )
                    }
                }

                // send analytics event
                val products = functions.filter { it.pseudoQuantity > 0 }.map {
                    // Only positive quantities are reported here, whereas the device list above
                    // keeps any nonzero quantity.
                    Product(
                        productId = it.productId,
                        price = it.price,
                        reference = it.reference,
                        secondaryReference = it.secondaryReference,
                        quantity = it.pseudoQuantity
                    )
                }
                // No event is sent when nothing was added. The room name serves as the screen, and
                // the trailing 0 is passed positionally.
                if (products.isNotEmpty()) {
                    SEEQuoteV2AnalyticsUtil.onIncrementDecrement(
                        event = "add_to_cart",
                        screen = room.name,
                        currency = vm.currency,
                        productList = products,
                        0
                    )
                }

                // update the quote
                val quoteRequest = QuoteRequest(wdDeviceChanged = newFunctions)
                // The request carries only the device changes, and it is sent even when the list
                // is empty because every quantity was zero.
                vm.setQuote(
                    quoteRequest,
                    UiUpdateOnApiReturn.ADD_FUNCTION_TO_ROOM,
                    changeType = ChangeTypes.ROOM_SCREEN_ADD_FUNCTION
                )
            }
        }
        // The title and button text come from localized strings held by the view model rather than
        // from resources.
        binding.tvTitle.text = vm.selectionsLocale
        binding.seequotev2Textview2.text = vm.addFunctionLocale
    }
}
