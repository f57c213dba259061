/*
 * Drives a hub/Wiser question screen: a RecyclerView of hub items with quantity controls and a
 * chip group of rooms. Each user change is sent as a QuoteRequest through setQuote on the
 * activity-scoped view model. Each emission of the view model's quote re-runs initialize and then
 * update, which rebuild the adapter, the result listener, the info texts and the chips from the
 * view model and from the FdQuestion held in the arguments under DATA. Quantity changes from the
 * adapter buttons and from HubRoomQuantityDialog results both pass through
 * callApiOnIncrementDecrement, which also logs analytics. The thermostat checkbox and the room
 * chips turn their checked state into an index into an FdQuestion's questionOptionMappings.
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
import com.google.android.material.chip.Chip
import com.se.module.seequotev2.R
import com.se.module.seequotev2.databinding.Seequotev2FragmentHubWiserBinding
import com.se.module.seequotev2.helper.ChangeTypes
import com.se.module.seequotev2.helper.PlusMinus
import com.se.module.seequotev2.helper.SEEQuoteV2AnalyticsUtil
import com.se.module.seequotev2.helper.UiUpdateOnApiReturn
import com.se.module.seequotev2.model.HubItem
import com.se.module.seequotev2.model.product.FdQuestion
import com.se.module.seequotev2.model.product.Product
import com.se.module.seequotev2.model.quote.DeviceChanged
import com.se.module.seequotev2.model.quote.NewHeatingTypeAnswers
import com.se.module.seequotev2.model.quote.NewWiserAnswers
import com.se.module.seequotev2.model.quote.QuoteRequest
import com.se.module.seequotev2.view.adapter.customize.SEEQuotev2HubWiserAdapter
import com.se.module.seequotev2.view.dialog.quantity.HubRoomQuantityDialog
import com.se.module.seequotev2.viewmodel.SEEQuoteV2ProjectConfigurationViewModel

class SEEQuoteV2HubWiserFragment : Fragment() {
    /**
     * Shared with the host activity, so the quote LiveData observed here reflects requests sent
     * from any screen; this fragment writes only through setQuote.
     */
    private val vM: SEEQuoteV2ProjectConfigurationViewModel by activityViewModels()
    /**
     * The same list instance is handed to the adapter, so every change (clear and refill in
     * update, add or remove on chip clicks) becomes visible only after notifyDataSetChanged.
     */
    private val hubItems: ArrayList<HubItem> = ArrayList()

    companion object {
        // Arguments key under which the FdQuestion for this screen is read on every quote
        // emission.
        const val DATA = "SEEQuoteV2HubWiserFragment.data"
        private const val TAG = "SEEQuoteV2HubWiserFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = Seequotev2FragmentHubWiserBinding.inflate(inflater, container, false)
        // Runs on every quote emission, so initialize creates a new adapter and re-registers the
        // result listener each time, before update refills the list that this adapter shows.
        vM.quote.observe(viewLifecycleOwner) {
            // When the arguments hold no question, update does nothing and the freshly built
            // adapter shows the list as it stands.
            val data: FdQuestion? = arguments?.getParcelable(DATA)
            initialize(data, binding)
            update(data, binding)
        }
        return binding.root
    }

    private fun initialize(
        data: FdQuestion?,
        binding: Seequotev2FragmentHubWiserBinding,
    ) {
        // Both callbacks capture this emission's question, so increments from buttons and from the
        // dialog report the same analytics screen.
        val adapter = SEEQuotev2HubWiserAdapter(
            list = hubItems,
            onSelected = { flag: PlusMinus, quantity: Int, hubItem: HubItem ->
                callApiOnIncrementDecrement(flag = flag, quantity = quantity, item = hubItem, fdQuestion = data)
            },
            onQuantityTap = { openDeviceQuantityDialog(item = it) }
        )
        binding.list.layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.VERTICAL, false)
        binding.list.hasFixedSize()
        binding.list.adapter = adapter

        // Registering again under the same key replaces the earlier listener, so repeated
        // emissions do not stack handlers; a result without an item sends nothing.
        childFragmentManager.setFragmentResultListener("HubRoomQuantityDialog", this) { _, bundle ->
            val quantity = bundle.getInt("HubRoomQuantityDialog.quantity")
            val flag = bundle.getSerializable("HubRoomQuantityDialog.type") as PlusMinus
            val item: HubItem? = bundle.getParcelable("HubRoomQuantityDialog.data")
            item?.let {
                callApiOnIncrementDecrement(flag = flag, quantity = quantity, item = item, fdQuestion = data)
            }
        }
        binding.seequotev2Textview43.text = vM.proposedSolutionLocale
    }

    private fun openDeviceQuantityDialog(
        item: HubItem,
    ) {
        // The item goes in under the same key the result listener reads back, and the dialog is
        // shown on childFragmentManager so its result reaches that child listener.
        val hubRoomQuantityDialog = HubRoomQuantityDialog()
        val bundle = Bundle()
        bundle.putParcelable("HubRoomQuantityDialog.data", item)
        hubRoomQuantityDialog.arguments = bundle
        hubRoomQuantityDialog.show(childFragmentManager, "QuantityDialog")
    }

    private fun update(
        data: FdQuestion?,
        binding: Seequotev2FragmentHubWiserBinding,
    ) {
        data?.let {
            data.questionKey.run {
                // Cleared first so that repeated quote emissions rebuild the list instead of
                // appending duplicates.
                hubItems.clear()
                when (this) {
                    "WISER_HEATING TYPE" -> {
                        vM.wiserHeatingTypeInfoLocale?.let {
                            binding.seequotev2Textview39.text = vM.wiserHeatingTypeInfoLocale
                            binding.seequotev2Textview39.visibility = View.VISIBLE
                        }
                        binding.seequotev2Textview39.visibility = View.VISIBLE
                        if (vM.showThermostat()) {
                            // Only the heating-type question can show the thermostat suggestion;
                            // every other branch hides it.
                            binding.constraintSuggestion.visibility = View.VISIBLE
                            binding.thermostat.text = vM.thermostatLocale
                            // The click listener reads the state after the toggle, and it is
                            // attached before the default is applied; setting isChecked from code
                            // does not fire a click listener, so applying the default sends no
                            // request.
                            binding.thermostat.setOnClickListener { callApiOnThermostat(isChecked = binding.thermostat.isChecked) }
                            binding.thermostat.isChecked = vM.thermostatDefaultValue
                        } else binding.constraintSuggestion.visibility = View.GONE
                    }

                    "WISER_COMFORT_SWITCH" -> {
                        vM.wiserComfortInfoLocale?.let {
                            binding.seequotev2Textview39.text = vM.wiserComfortInfoLocale
                            binding.seequotev2Textview39.visibility = View.VISIBLE
                        }
                        binding.constraintSuggestion.visibility = View.GONE
                    }

                    "WISER_LIGHTING_SWITCH" -> {
                        vM.wiserLightningSwitchInfoLocale?.let {
                            binding.seequotev2Textview39.text = vM.wiserLightningSwitchInfoLocale
                            binding.seequotev2Textview39.visibility = View.VISIBLE
                        }
                        binding.constraintSuggestion.visibility = View.GONE
                    }

                    "WISER_SAFETY_CONTROL" -> {
                        vM.wiserSafetyControlLocale?.let {
                            binding.seequotev2Textview39.text = vM.wiserSafetyControlLocale
                            binding.seequotev2Textview39.visibility = View.VISIBLE
                        }
                        binding.constraintSuggestion.visibility = View.GONE
                    }

                    "WISER_ROLLER_SHUTTER_CONTROL" -> {
                        vM.wiserShutterControlInfoLocale?.let {
                            binding.seequotev2Textview39.text = vM.wiserShutterControlInfoLocale
                            binding.seequotev2Textview39.visibility = View.VISIBLE
                        }
                        binding.constraintSuggestion.visibility = View.GONE
                    }

                    else -> {
                        binding.seequotev2Textview39.visibility = View.GONE
                        binding.constraintSuggestion.visibility = View.GONE
                    }
                }
                // The cast relies on initialize having set this adapter, which the observer
                // guarantees by calling it first.
                hubItems.addAll(vM.getHubWiserItems(fdQuestion = data))
                val adapter = binding.list.adapter as SEEQuotev2HubWiserAdapter
                adapter.notifyDataSetChanged()
            }
        }
        data?.let {
            val questionId = data.questionId
            binding.chipGroup.visibility = View.VISIBLE
            // Chips are removed and re-inflated on every emission so that their checked state
            // follows the refilled hubItems.
            binding.chipGroup.removeAllViews()
            vM.getRoomsWithoutHub(questionId = questionId)?.forEach { room ->
                val chip =
                    LayoutInflater.from(binding.root.context)
                        .inflate(R.layout.seequotev2_chip, binding.root, false) as Chip
                chip.tag = room
                // Uses localeName only when it is non-empty; for example a room with localeName ""
                // and name "Kitchen" is labelled "Kitchen".
                chip.text = when {
                    room.localeName == null -> room.name
                    room.localeName?.isEmpty() == true -> room.name
                    else -> room.localeName
                }
                // A chip starts checked when the list from the view model already holds a hub item
                // for that room.
                val hubExists = hubItems.firstOrNull { it.userDwellingRoomId == room.userDwellingRoomId }
                if (hubExists != null) chip.isChecked = true
                chip.setOnClickListener {
                    // Checking adds a local item with quantity 1 and viewType 1; unchecking
                    // removes every item for that room. The list updates at once, before the
                    // request is sent, and the next quote emission rebuilds it.
                    if (chip.isChecked)
                        hubItems.add(
                            HubItem(
                                name = room.localeName,
                                viewType = 1,
                                quantity = 1,
                                userDwellingRoomId = room.userDwellingRoomId,
                                userDwellingTypeId = room.dwellingRoomTypeId,
                            )
                        )
                    else hubItems.removeAll { it.userDwellingRoomId == room.userDwellingRoomId }
                    binding.list.adapter?.notifyDataSetChanged()
                    callApiOnRoomClick(roomId = room.userDwellingRoomId, isChecked = chip.isChecked, fdQuestion = data)
                }
                binding.chipGroup.addView(chip)
            }
        }
    }

    private fun callApiOnThermostat(isChecked: Boolean) {
        val newHeatingTypeAnswers: ArrayList<NewHeatingTypeAnswers> = ArrayList()
        vM.getThermostatFdQuestion()?.let {
            // Checked maps to option index 0 and unchecked to index 1, so the thermostat question
            // needs at least two option mappings.
            val thermostatAnswerId = if (!isChecked) 1 else 0
            val optionId = it.questionOptionMappings[thermostatAnswerId].optionId
            val questionId = it.questionId
            newHeatingTypeAnswers.add(NewHeatingTypeAnswers(optionId, questionId))
            val quoteRequest = QuoteRequest(newHeatingTypeAnswers = newHeatingTypeAnswers)
            vM.setQuote(
                req = quoteRequest,
                changeType = if (isChecked) ChangeTypes.HUB_THERMOSTAT_SELECTED else ChangeTypes.HUB_THERMOSTAT_UNSELECTED,
            )
        }
    }

    private fun callApiOnIncrementDecrement(
        flag: PlusMinus, quantity: Int, item: HubItem, fdQuestion: FdQuestion?,
    ) {
        // When no product matches, the analytics entry gets null references and a price of 0.0.
        val productInfo: Product? =
            vM.getProductItemFromId(id = item.productId)
        val action = when (flag) {
            PlusMinus.INCREMENT -> "add_to_cart"
            else -> "remove_from_cart"
        }
        // The event name is add_to_cart only for INCREMENT; every other flag, DELETE included, is
        // logged as remove_from_cart.
        SEEQuoteV2AnalyticsUtil.onIncrementDecrement(
            event = action,
            screen = fdQuestion?.questionKey ?: "",
            currency = vM.currency,
            productList = listOf(
                Product(
                    productId = item.productId,
                    reference = productInfo?.reference,
                    secondaryReference = productInfo?.secondaryReference,
                    price = productInfo?.price ?: 0.0,
                    quantity = item.quantity,
                )
            ),
            quantityChanged = kotlin.math.abs(quantity - item.quantity)
        )
        // Device details are looked up by product and room, so the same product in two rooms gives
        // two separate changes.
        val deviceChanged: DeviceChanged = vM.getWiserQuantityApiData(productId = item.productId, roomId = item.userDwellingRoomId).run {
            // Convert the flag to the shift code expected by the API
            val shift = when (flag) {
                PlusMinus.INCREMENT -> 1
                PlusMinus.DECREMENT -> 2
                PlusMinus.DELETE -> 3
                else -> 0
            }
            // The request carries the target quantity from the button or dialog, not the
            // difference; the shift code only labels the kind of change.
            DeviceChanged(
                deviceDetails = this,
                deviceChangeType = shift,
                quantity = quantity
            )
        }
        // Exactly one device change is sent per tap.
        ArrayList<DeviceChanged>().run {
            add(deviceChanged)
            val quoteRequest = QuoteRequest(wiserDeviceChanged = this)
            vM.setQuote(
                req = quoteRequest,
                flag = UiUpdateOnApiReturn.CHECK_WISER_COUNT,
                changeType = ChangeTypes.HUB_WISER_SCREEN_DEVICES,
            )
        }
    }

    private fun callApiOnRoomClick(
        roomId: Int,
        isChecked: Boolean,
        fdQuestion: FdQuestion?,
    ) {
        fdQuestion?.let {
            val commonRoomsSelected: ArrayList<NewWiserAnswers> = ArrayList()
            val questionId = it.questionId
            // Same mapping as the thermostat: a checked chip picks option index 0 and an unchecked
            // one index 1.
            val optionId = if (isChecked) 0 else 1
            val questionOptionId = it.questionOptionMappings[optionId].optionId
            val userDwellingRoomId: Int = roomId
            // The room id goes with each answer, so this one question is answered separately for
            // each room.
            commonRoomsSelected.add(
                NewWiserAnswers(
                    questionId = questionId,
                    optionId = questionOptionId,
                    roomId = userDwellingRoomId
                )
            )
            val quoteRequest = QuoteRequest(newWiserAnswers = commonRoomsSelected)
            vM.setQuote(
                req = quoteRequest,
                changeType = ChangeTypes.HUB_WISER_SCREEN_ROOM,
            )
        }
    }
}
