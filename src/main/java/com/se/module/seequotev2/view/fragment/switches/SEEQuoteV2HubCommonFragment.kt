/*
 * Shows the common hub devices from the shared activity view model as a list with a header and a
 * footer note. It redraws whenever the quote changes or a new hub description event arrives.
 * Quantity changes come either straight from the list adapter's plus/minus callback or from a
 * quantity dialog whose result returns through a fragment result listener. Both paths end in
 * callApiOnIncrementDecrement, which logs an analytics event and sends a single-device quote
 * change to the view model for the hub room.
 */
package com.se.module.seequotev2.view.fragment.switches

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.se.module.seequotev2.databinding.Seequotev2HubCommonFragmentBinding
import com.se.module.seequotev2.helper.ChangeTypes
import com.se.module.seequotev2.helper.PlusMinus
import com.se.module.seequotev2.helper.SEEQuoteV2AnalyticsUtil
import com.se.module.seequotev2.helper.UiUpdateOnApiReturn
import com.se.module.seequotev2.model.product.Product
import com.se.module.seequotev2.model.quote.DeviceChanged
import com.se.module.seequotev2.model.quote.ProductDetails
import com.se.module.seequotev2.model.quote.QuoteRequest
import com.se.module.seequotev2.view.adapter.customize.SEEQuoteV2HubCommonAdapter
import com.se.module.seequotev2.view.dialog.quantity.DeviceQuantityDialog
import com.se.module.seequotev2.viewmodel.SEEQuoteV2ProjectConfigurationViewModel
import kotlin.math.abs

class SEEQuoteV2HubCommonFragment : Fragment() {
    /**
     * Counts description requests made by update. It is never reset, so the three-request cap
     * holds for the whole life of this fragment instance, across view recreations.
     */
    private var retry = 0
    private val vM: SEEQuoteV2ProjectConfigurationViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = Seequotev2HubCommonFragmentBinding.inflate(inflater, container, false)
        initialize(binding)

        // Both sources redraw the same binding. A hub description event is consumed once through
        // contentIfNotHandled, so a re-delivered event does not trigger a second redraw.
        vM.quote.observe(viewLifecycleOwner) { update(binding) }
        vM.productsDescriptionHub.observe(viewLifecycleOwner) {
            it.contentIfNotHandled?.let {
                update(binding)
            }
        }
        return binding.root
    }

    private fun update(binding: Seequotev2HubCommonFragmentBinding) {
        // If the view model has no common hub devices (null), nothing is redrawn or requested. The
        // copy lets the header and footer rows be inserted without touching the view model's list.
        vM.hubCommonDevices?.toMutableList()?.let {
            // Header row only when there are devices; the footer row with the note is always added
            if (it.isNotEmpty())
                it.add(0, Product(viewType = 1))
            it.add(Product(viewType = 2, description = vM.wiserMessageNote63locale))

            (binding.list.adapter as SEEQuoteV2HubCommonAdapter).updateData(it)
            // Descriptions are requested at most three times
            if (retry <= 2) {
                // The request is given the displayed list, including the header and footer rows.
                vM.getProductsDescription(it)
                retry++
            }
        }
    }

    private fun initialize(binding: Seequotev2HubCommonFragmentBinding) {

        val adapter = SEEQuoteV2HubCommonAdapter(
            arrayListOf(),
            vM.smartHomeSolutionLocale,
            vM.homeLocale,
            vM.refLocale,
            vM.isWiserOffAndHubPresent(),
            ::callApiOnIncrementDecrement,
            ::openDeviceQuantityDialog
        )

        binding.list.apply {
            layoutManager = LinearLayoutManager(
                binding.root.context,
                RecyclerView.VERTICAL,
                false
            )
            hasFixedSize()
            this.adapter = adapter
        }

        // Receives the choice from the dialog opened by openDeviceQuantityDialog, which is shown
        // on the same childFragmentManager under the same key. The dialog is expected to return
        // the new quantity, a PlusMinus type and the product; if the product is absent the result
        // is dropped.
        childFragmentManager.setFragmentResultListener("QuantityDialog", this)
        { _, bundle ->
            val quantity = bundle.getInt("QuantityDialog.quantity")
            val flag = bundle.getSerializable("QuantityDialog.type") as PlusMinus
            bundle.getParcelable<Product>("QuantityDialog.data")?.let {
                callApiOnIncrementDecrement(flag, quantity, it)
            }
        }
    }

    /**
     * Passes the tapped product and a true "length.two" flag to the dialog; its answer comes back
     * through the listener set in initialize.
     */
    private fun openDeviceQuantityDialog(item: Product) {
        DeviceQuantityDialog().apply {
            arguments = Bundle().apply {
                putParcelable("QuantityDialog.data", item)
                putBoolean("QuantityDialog.length.two", true)
            }
        }.show(childFragmentManager, "QuantityDialog")
    }

    private fun callApiOnIncrementDecrement(
        flag: PlusMinus,
        quantity: Int,
        item: Product
    ) {
        // Does nothing at all, not even the analytics event, when the view model has no hub room.
        vM.getHubRoom()?.let {
            val eventOfCart = when (flag) {
                PlusMinus.INCREMENT -> "add_to_cart"
                else -> "remove_from_cart"
            }
            SEEQuoteV2AnalyticsUtil.onIncrementDecrement(
                eventOfCart,
                "COMMON",
                vM.currency,
                listOf(item),
                abs(quantity - item.quantity)
            )
            val request = vM.getWiserQuantityApiData(item.productId, it.userDwellingRoomId)
            var roomWhereToAdd: Int? = null
            var productOptionId: Int? = null
            var productDetailsFromUserSelectionList: ProductDetails? = null

            // Only the first unit of an increment (new quantity 1) carries the hub room id, the
            // product option id and the product details, so the device can be placed in that room;
            // every other change leaves these three null.
            if (quantity == 1 && flag == PlusMinus.INCREMENT) {
                roomWhereToAdd = it.userDwellingRoomId
                productOptionId = vM.getHubRoomProductsOptionId(item.productId)
                productDetailsFromUserSelectionList = ProductDetails(item.productId)
            }
            // Each call sends exactly one device change.
            val list = arrayListOf<DeviceChanged>(
                DeviceChanged(
                    request,
                    prepareTypeData(flag),
                    quantity,
                    productDetailsFromUserSelectionList,
                    roomWhereToAdd,
                    productOptionId
                )
            )

            // Scope 3 devices go in wiserDeviceChanged with their own change type. Any other scope
            // goes in wdDeviceChanged.
            if (item.productScopeId == 3) {
                vM.setQuote(
                    QuoteRequest(wiserDeviceChanged = list),
                    UiUpdateOnApiReturn.CHECK_WISER_COUNT,
                    changeType = ChangeTypes.HUB_COMMON_SCREEN_WS_DEVICES
                )
            } else {
                vM.setQuote(
                    QuoteRequest(wdDeviceChanged = list),
                    UiUpdateOnApiReturn.CHECK_WISER_COUNT,
                    changeType = ChangeTypes.HUB_COMMON_SCREEN_WD_DEVICES
                )
            }
        }
    }

    /**
     * Encodes the change for DeviceChanged: increment 1, decrement 2, delete 3, and 0 for any
     * other PlusMinus value.
     */
    private fun prepareTypeData(flag: PlusMinus): Int {
        return when (flag) {
            PlusMinus.INCREMENT -> 1
            PlusMinus.DECREMENT -> 2
            PlusMinus.DELETE -> 3
            else -> 0
        }
    }
}
