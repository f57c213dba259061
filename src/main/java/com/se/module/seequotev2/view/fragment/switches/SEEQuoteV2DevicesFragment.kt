/*
 * Shows one dwelling room's quote contents in three sections: functions (standard devices plus
 * Wiser devices), frames and installation boxes, above a room-style summary text and preview
 * image. The room is read from the fragment arguments on every action, and all data comes from the
 * activity-scoped view model, which is shared with the other screens and dialogs. Each quote
 * emission rebuilds the whole screen through setData, and onResume attaches that observer.
 * Quantity changes come from the list rows or from the quantity dialog's fragment result. They
 * become a QuoteRequest passed to vM.setQuote, and the next quote emission redraws the lists.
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
import com.bumptech.glide.Glide
import com.se.module.seequotev2.databinding.Seequotev2FragmentDevicesBinding
import com.se.module.seequotev2.helper.ChangeTypes
import com.se.module.seequotev2.helper.PlusMinus
import com.se.module.seequotev2.helper.SEEQuoteV2AnalyticsUtil
import com.se.module.seequotev2.helper.UiUpdateOnApiReturn
import com.se.module.seequotev2.helper.getFrameColorForImage
import com.se.module.seequotev2.helper.getFunctionColorForImage
import com.se.module.seequotev2.helper.getToFrameImageUrl
import com.se.module.seequotev2.model.product.Product
import com.se.module.seequotev2.model.quote.DeviceChanged
import com.se.module.seequotev2.model.quote.NewWiserAnswers
import com.se.module.seequotev2.model.quote.QuoteRequest
import com.se.module.seequotev2.model.quote.UserDwellingRoom
import com.se.module.seequotev2.view.adapter.customize.SEEQuoteV2DevicesAdapter
import com.se.module.seequotev2.view.adapter.customize.SEEQuoteV2WiserDevicesAdapter
import com.se.module.seequotev2.view.dialog.SEEQuotev2RoomStyleDialog
import com.se.module.seequotev2.view.dialog.group.SEEQuoteAddFunctionGroupsDialog
import com.se.module.seequotev2.view.dialog.quantity.DeviceQuantityDialog
import com.se.module.seequotev2.viewmodel.SEEQuoteV2ProjectConfigurationViewModel
import kotlin.math.abs

class SEEQuoteV2DevicesFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; callers go through binding?.let so
     * late quote emissions after the view is gone do nothing.
     */
    private var binding: Seequotev2FragmentDevicesBinding? = null

    private val vM: SEEQuoteV2ProjectConfigurationViewModel by activityViewModels()



    companion object{
        private const val TAG = "SEEQuoteV2DevicesFragment"
        // DWELLING_ROOM holds the parcelable room this screen shows. DWELLING_ROOM_ID is not a
        // fixed input: it is written into the same arguments as a pending "add" marker, holding
        // the room id while a function-group load is outstanding and -1 otherwise.
        const val DWELLING_ROOM = "$TAG.dwelling.room"
        const val DWELLING_ROOM_ID = "$TAG.dwelling.room.id"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = Seequotev2FragmentDevicesBinding.inflate(inflater, container, false)


        // Opens the function group dialog once the groups for the room requested via "add" have loaded
        vM.functionGroup.observe(viewLifecycleOwner) { event ->
            arguments?.let { arg ->
                val room = arg.getParcelable<UserDwellingRoom>(DWELLING_ROOM)
                room?.let {
                    arguments?.let { data ->
                        val id = data.getInt(DWELLING_ROOM_ID,-1)
                        val res = event.peekContent()
                        if (room.userDwellingRoomId == id) {
                            arguments?.putInt(DWELLING_ROOM_ID,-1)
                            showFunctionGroupDialog(room)
                        }
                    }
                }
            }


        }


        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Each emission re-runs setData in full, rebinding adapters, titles and click listeners
        // from the latest view-model state.
        vM.quote.observe(viewLifecycleOwner) {
            binding?.let { setData(it) }
        }
    }

    /**
     * Logs the "add" CTA under the room name, then opens the group dialog with the room under the
     * key that dialog reads.
     */
    private fun showFunctionGroupDialog(room: UserDwellingRoom) {
        addCTAEvent(room.name, "add")
        arguments?.let {arg ->
            arg.getParcelable<UserDwellingRoom>(DWELLING_ROOM)?.let {
                val dialog = SEEQuoteAddFunctionGroupsDialog()
                val bundle = Bundle()
                bundle.putParcelable("SEEQuoteAddFunctionGroupsDialog.dwelling.room", it)
                dialog.arguments = bundle
                dialog.show(childFragmentManager, "SEEQuoteAddFunctionGroupsDialog")
            }
        }
    }

    private fun setData(binding: Seequotev2FragmentDevicesBinding) {
        binding.seequotev2Textview6.text = vM.roomStyleLocale
        // The "add" click starts the two-step handshake: request the room's function groups, then
        // record the room id as the pending marker that the functionGroup observer in onCreateView
        // consumes.
        binding.txtAdd.text = "+ ${vM.addLocale}"
        setSelectedRoomStyle(binding)
        setDevices(binding)

        binding.roomStyle.setOnClickListener {
            openRoomStyleDialog()
        }

        binding.txtAdd.setOnClickListener {
            arguments?.let {arg ->
                arg.getParcelable<UserDwellingRoom>(DWELLING_ROOM)?.let {
                    vM.getFunctionGroup(it.userDwellingRoomId)
                    arguments?.putInt(DWELLING_ROOM_ID, it.userDwellingRoomId)
                }
            }
        }

        // Receives the DeviceQuantityDialog result, which carries the new quantity, the PlusMinus
        // kind and the product. Registering again on each setData call replaces the earlier
        // listener for the same key, so one result is handled once. Products with productScopeId 3
        // go down the Wiser path, which supports toggles and asks for a Wiser count check. All
        // other products use the standard path.
        childFragmentManager.setFragmentResultListener(
            "QuantityDialog",
            this
        ) { _, result ->
            arguments?.let { it.getParcelable<UserDwellingRoom>(DWELLING_ROOM)?.let {
                val quantity = result.getInt(
                    "QuantityDialog.quantity"
                )
                val plusMinus =
                    result.getSerializable("QuantityDialog.type") as PlusMinus
                val data = result.getParcelable<Product>(
                    "QuantityDialog.data"
                )
                data?.let { device ->
                    // Scope 3 products are Wiser devices
                    if (device.productScopeId == 3) {
                        callApiOnWiserDeviceIncrementDecrement(plusMinus, quantity, device, it)
                    } else {
                        callApiOnDeviceIncrementDecrement(plusMinus, quantity, device, it)
                    }
                }
            } }
        }

        // The content container is revealed only after the texts and lists above have been filled.
        binding.constraint.visibility = View.VISIBLE
    }

    private fun openRoomStyleDialog() {
        arguments?.let{arg ->
            arg.getParcelable<UserDwellingRoom>(DWELLING_ROOM)?.let{
                val dialog = SEEQuotev2RoomStyleDialog()
                val bundle = Bundle()
                // These keys are passed exactly as written, so the room style dialog must read the
                // same strings.
                bundle.putString("SEEQu otev2RoomStyleDialog.dwelling.room.name",it.name)
                bundle.putInt("SEEQu otev2RoomStyleDialog.dwelling.room.id",it.userDwellingRoomId)
                dialog.arguments = bundle
                dialog.show(
                    childFragmentManager,
                    "SEEQuotev2RoomStyleDialog"
                )
            }
        }
    }

    /**
     * Each section is filled only when its list from the view model is non-null. The Wiser list is
     * bound inside the function-device block, so it stays unbound when the function list is null.
     * Inside the lets, it still refers to the room.
     */
    private fun setDevices(binding: Seequotev2FragmentDevicesBinding) {
        arguments?.let{ arg ->
            arg.getParcelable<UserDwellingRoom>(DWELLING_ROOM)?.let {
                val functionDevices = vM.getRoomFunctionDevices(it.userDwellingRoomId)
                val wiserDevices = vM.getWiserDevices(it)
                val frameWorkDevices = vM.getFrameworkDevices(it.userDwellingRoomId)
                val boxes = vM.getBoxesDevices(it.userDwellingRoomId)

                functionDevices?.let {devices->
                    // Only items with view type 0 count towards the function total
                    val wiserQuantity = wiserDevices.filter { device ->
                        device.viewType == 0
                    }.sumOf { device ->
                        device.quantity
                    }
                    setDevicesAdapter(devices, it, binding.functionList)
                    setWiserAdapter(wiserDevices, it, binding.wiserList)
                    // The function count adds the standard function quantities to the Wiser items
                    // of view type 0. For example, functions at 2 and 3, plus Wiser items of view
                    // type 0 at 1 and view type 1 at 4, give a title count of 6.
                    binding.functionTitle.text = vM.functionsLocale + " (${devices.sumOf { t -> t.quantity } + wiserQuantity})"


                }
                frameWorkDevices?.let {devices->
                    binding.frameworkTitle.text = vM.framesLocale + " (${devices.sumOf { t -> t.quantity } })"
                    setDevicesAdapter(devices, it, binding.frameworkList)
                }
                boxes?.let { boxDevices ->
                    binding.boxesTitle.text = vM.installationBoxesLocale + " (${boxDevices.sumOf { t -> t.quantity } })"
                    setDevicesAdapter(boxDevices, it, binding.boxesList)
                }
            }
        }
    }

    private fun setDevicesAdapter(
        devices: List<Product>,
        dwellingRoom: UserDwellingRoom,
        recyclerView: RecyclerView
    ) {
        // The first callback handles inline plus/minus taps directly. The second opens the
        // quantity dialog, whose result returns through the QuantityDialog listener in setData.
        val adapter = SEEQuoteV2DevicesAdapter(devices, { type, quantity, data ->
            callApiOnDeviceIncrementDecrement(type, quantity, data, dwellingRoom)
        }, { data ->
            openDeviceQuantityDialog(data)
        })
        recyclerView.layoutManager =
            LinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false)
        recyclerView.adapter = adapter
    }

    private fun setWiserAdapter(
        devices: List<Product>,
        dwellingRoom: UserDwellingRoom,
        recyclerView: RecyclerView
    ) {
        val adapter = SEEQuoteV2WiserDevicesAdapter(devices, { type, quantity, data ->
            callApiOnWiserDeviceIncrementDecrement(type, quantity, data, dwellingRoom)
        }, { data ->
            openDeviceQuantityDialog(data)
        })
        recyclerView.layoutManager =
            LinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false)
        recyclerView.adapter = adapter
    }

    /**
     * The dialog is shown under the same "QuantityDialog" key that the fragment result listener in
     * setData listens on.
     */
    private fun openDeviceQuantityDialog(data: Product) {
        val dialog = DeviceQuantityDialog()
        val bundle = Bundle()
        bundle.putParcelable("QuantityDialog.data", data)
        dialog.arguments = bundle
        dialog.show(childFragmentManager, "QuantityDialog")
    }

    private fun callApiOnDeviceIncrementDecrement(
        plusMinus: PlusMinus,
        quantity: Int,
        data: Product,
        dwellingRoom: UserDwellingRoom
    ) {
        val event = when(plusMinus) {
            PlusMinus.INCREMENT -> {
                "add_to_cart"
            }
            else ->  {
                "remove_from_cart"
            }
        }
        // The analytics amount is the size of the change, not the new total. A product at 5 set to
        // 2 sends "remove_from_cart" with 3. Every kind other than INCREMENT, DELETE included, is
        // logged as a removal.
        SEEQuoteV2AnalyticsUtil.onIncrementDecrement(event, dwellingRoom.name, vM.currency, listOf(data), abs(quantity - data.quantity))
        val updatedQty = vM.getWiserQuantityApiData(data.productId, dwellingRoom.userDwellingRoomId)
        // Change kinds map to request codes INCREMENT 1, DECREMENT 2, DELETE 3 and anything else
        // 0. The quantity sent is the requested new quantity.
        val requestType = when (plusMinus) {
            PlusMinus.INCREMENT -> 1
            PlusMinus.DECREMENT -> 2
            PlusMinus.DELETE -> 3
            else -> 0
        }
        // Only the device-change list is filled; every other field of the request is left null.
        val request = QuoteRequest(
            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            mutableListOf(DeviceChanged(
                updatedQty, requestType, quantity
            ))
        )
        vM.setQuote(
            request,
            changeType = ChangeTypes.ROOM_SCREEN_WD_DEVICE_CRUD
        )
    }

    /**
     * Differs from the standard path in three ways: the product itself feeds the quantity lookup,
     * toggles are handled, and setQuote asks for CHECK_WISER_COUNT when the response returns.
     */
    private fun callApiOnWiserDeviceIncrementDecrement(
        plusMinus: PlusMinus,
        quantity: Int,
        data: Product,
        dwellingRoom: UserDwellingRoom
    ) {
        val updatedQty =
            vM.getFunctionWiserQuantityApiData(data, dwellingRoom.userDwellingRoomId)

        val requestType = when (plusMinus) {
            PlusMinus.INCREMENT -> 1
            PlusMinus.DECREMENT -> 2
            PlusMinus.DELETE -> 3
            // A toggle answers the product's question instead of changing a device quantity.
            // TOGGLE_ON picks the first option mapping and TOGGLE_OFF the second. If the mappings
            // are null, optionId is sent as null.
            PlusMinus.TOGGLE_ON, PlusMinus.TOGGLE_OFF -> {
                // Toggles answer the room's Wiser question: first option for on, second for off
                val newWiserAnswersList = mutableListOf(
                    NewWiserAnswers(
                        questionId = data.fdQuestionId,
                        optionId = data.questionOptionMappings?.get(if (plusMinus == PlusMinus.TOGGLE_ON) 0 else 1)?.optionId,
                        roomId = dwellingRoom.userDwellingRoomId
                    )
                )

                val newQuoteRequest = QuoteRequest(
                    newWiserAnswers = newWiserAnswersList
                )

                vM.setQuote(
                    newQuoteRequest,
                    changeType = ChangeTypes.ROOM_SCREEN_WS_OPTION
                )
                // Returning here skips the analytics event and the device-change request, so a
                // toggle sends only the Wiser answer.
                return
            }
            else -> 0
        }
        val event = when(plusMinus) {
            PlusMinus.INCREMENT -> {
                "add_to_cart"
            }
            else ->  {
                "remove_from_cart"
            }
        }
        SEEQuoteV2AnalyticsUtil.onIncrementDecrement(event, dwellingRoom.name, vM.currency, listOf(data), abs(quantity - data.quantity))
        val request = QuoteRequest(
            null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            mutableListOf(DeviceChanged(
               updatedQty, requestType, quantity
            ))
        )
        vM.setQuote(
            request,
            UiUpdateOnApiReturn.CHECK_WISER_COUNT,
            changeType = ChangeTypes.ROOM_SCREEN_WS_DEVICE_CRUD
        )
    }

    /**
     * The room-style summary combines the selected range and frame color names.
     */
    private fun setSelectedRoomStyle(binding: Seequotev2FragmentDevicesBinding) {
        arguments?.let{arg ->
            arg.getParcelable<UserDwellingRoom>(DWELLING_ROOM)?.let {
                val range = vM.getSelectedRoomStyleRange(it.userDwellingRoomId)
                val functionColor = vM.getSelectedRoomStyleFunctionColor(it.userDwellingRoomId)
                val frameColor = vM.getSelectedRoomStyleFrameColor(it.userDwellingRoomId)
                // When both names are missing, " | " trims to "|", and the length-one check turns
                // that into an empty label. With only the range present, the label ends in " |".
                binding.seequotev2Textview7.text = "${range?.localeName ?: ""} | ${frameColor?.localeName ?: ""}".trim().let { res ->
                    if (res.isEmpty() || res.length == 1) ""
                    else res
                }

                // The image key strips all spaces from the range name and appends the frame and
                // function color codes. For example, a range named "Ab Cd" gives
                // "AbCd_frame_<frame>_function_<function>", which getToFrameImageUrl turns into
                // the URL Glide loads.
                val imageName = range?.name?.trim()?.replace(" ","") + "_frame_" + frameColor.getFrameColorForImage() + "_function_" + functionColor.getFunctionColorForImage()
                Glide.with(binding.root.context)
                    .load(imageName.getToFrameImageUrl())
                    .into(binding.seequotev2Imageview)
            }
        }

    }

    /**
     * Forwards a CTA click with the screen name, here the room name, and the button label.
     */
    private fun addCTAEvent( screen: String, buttonName: String){
        SEEQuoteV2AnalyticsUtil.onCtaEvent(screen, buttonName)
    }
}
