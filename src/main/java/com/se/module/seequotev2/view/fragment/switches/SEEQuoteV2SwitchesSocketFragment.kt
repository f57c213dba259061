/*
 * Shows a quote's switches-and-sockets setup: the room list, a smart-home toggle with its option
 * chips, an optional special-load shutter toggle and a preview of the chosen housing style. Labels
 * and dialog launchers are set once per view, and then each non-null quote from the shared view
 * model redraws the rooms, shutter row, toggle, chips and style. User actions do not change views
 * directly. They send a QuoteRequest tagged with a ChangeTypes value through vm.setQuote, and the
 * quote update that follows redraws the screen. The add-room and housing-style dialogs use the
 * child fragment manager, while the room edit and delete dialogs use the activity's.
 */
package com.se.module.seequotev2.view.fragment.switches

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.android.material.chip.Chip
import com.google.gson.Gson
import com.se.module.seequotev2.R
import com.se.module.seequotev2.databinding.Seequotev2FragmentSwitchesSocketBinding
import com.se.module.seequotev2.helper.ChangeTypes
import com.se.module.seequotev2.helper.RoomOptions
import com.se.module.seequotev2.helper.SEEQuoteV2AnalyticsUtil
import com.se.module.seequotev2.helper.getFrameColorForImage
import com.se.module.seequotev2.helper.getFunctionColorForImage
import com.se.module.seequotev2.helper.getToFrameImageUrl
import com.se.module.seequotev2.model.quote.NewWiserAnswers
import com.se.module.seequotev2.model.quote.QuoteRequest
import com.se.module.seequotev2.model.quote.RoomChanged
import com.se.module.seequotev2.model.quote.UserDwellingRoom
import com.se.module.seequotev2.view.adapter.customize.SEEQuoteV2SwitchesSocketAdapter
import com.se.module.seequotev2.view.dialog.SEEQuoteV2AddRoomDialog
import com.se.module.seequotev2.view.dialog.SEEQuoteV2HousingStyleDialog
import com.se.module.seequotev2.view.dialog.SEEQuoteV2ModifyRoomDialog
import com.se.module.seequotev2.view.dialog.SEEQuotev2DeleteRoomDialog
import com.se.module.seequotev2.viewmodel.SEEQuoteV2ProjectConfigurationViewModel

class SEEQuoteV2SwitchesSocketFragment : Fragment() {

    /**
     * Scoped to the activity, so this fragment and the dialogs it opens share one quote and one
     * set of selections.
     */
    private val vm: SEEQuoteV2ProjectConfigurationViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The binding is kept as a local and captured by the observer and listeners, so it lives
        // only as long as this view.
        val binding = Seequotev2FragmentSwitchesSocketBinding.inflate(inflater, container, false)
        setData(binding)

        // The observer is tied to the view lifecycle, so it stops when the view is destroyed. Each
        // emission runs every setter again and replaces all click listeners.
        vm.quote.observe(viewLifecycleOwner) {
            it ?: return@observe
            // ifEmpty turns an empty room list into null, so the adapter and rooms title are left
            // as they were instead of being rebuilt with no rooms.
            vm.getUserDwellingRooms()?.ifEmpty { null }?.let { rooms ->
                setAdapter(rooms, binding)
            }
            setElectricRollerShutter(binding)
            setSmartHomeToggle(binding)
            setWiserOptions(binding)
            setSelectedHousingStyle(binding)
        }

        return binding.root
    }

    /**
     * Runs once per created view, before any quote arrives. It sets fixed locale labels and dialog
     * launchers that do not depend on the quote.
     */
    private fun setData(binding: Seequotev2FragmentSwitchesSocketBinding) {
        binding.txtAddRoom.setOnClickListener {
            SEEQuoteV2AddRoomDialog().show(
                childFragmentManager,
                "SEEQuoteV2AddRoomDialog"
            )
        }

        binding.housingStyle.setOnClickListener {
            SEEQuoteV2HousingStyleDialog().apply {
                // The housing style dialog is given an empty Bundle as its arguments.
                arguments = Bundle()
                show(
                    this@SEEQuoteV2SwitchesSocketFragment.childFragmentManager,
                    "SEEQuoteV2HousingStyleDialog"
                )
            }
        }

        binding.seequotev2Textview6.text = vm.housingStyleLocale
        binding.seequotev2Textview9.text = vm.smartHomeSolutionLocale
        binding.seequotev2Textview10.text = vm.specialLoadsLocale
        binding.txtAddRoom.text = "+ ${vm.addLocale}"
    }

    private fun setSelectedHousingStyle(binding: Seequotev2FragmentSwitchesSocketBinding) {
        val selectedStyleRange = vm.selectedStyleRange
        val selectedStyleFunctionColor = vm.selectedStyleFunctionColor
        val selectedStyleFrameColor = vm.selectedStyleFrameColor

        // A range localeName "A" and a frame localeName "B" give "A | B". A missing side becomes
        // an empty string, but the separator is always written.
        binding.seequotev2Textview7.text =
            buildString {
                append(selectedStyleRange?.localeName ?: "")
                append(" | ")
                append(selectedStyleFrameColor?.localeName ?: "")
            }


        // Builds the image key from the range name with spaces removed, then "_frame_" plus the
        // frame colour and "_function_" plus the function colour. For example, " My Range " gives
        // "MyRange_frame_…". With no range selected, String?.plus turns the null prefix into the
        // text "null".
        val finalFrameUrlImagerUrl = selectedStyleRange?.name?.trim()?.replace(" ", "").plus(
            buildString {
                append("_frame_")
                append(selectedStyleFrameColor.getFrameColorForImage())
                append("_function_")
                append(selectedStyleFunctionColor.getFunctionColorForImage())
            }
        )

        // The key is mapped to a URL by getToFrameImageUrl, and Glide loads that URL into the
        // preview image.
        Glide.with(binding.root.context)
            .load(finalFrameUrlImagerUrl.getToFrameImageUrl())
            .into(binding.seequotev2Imageview)
    }

    private fun setSmartHomeToggle(binding: Seequotev2FragmentSwitchesSocketBinding) {

        // The state is read from the view model on every emission. The request is sent from a
        // click listener, so setting isChecked here in code does not send one.
        binding.toggleSmartHome.isChecked = vm.isWsSelected()

        binding.toggleSmartHome.setOnClickListener {
            // At click time isChecked already holds the new state. Turning on sends the answers
            // from switchOnWiser, and turning off sends those from switchOffWiser.
            if ((it as SwitchCompat).isChecked) {
                vm.setQuote(
                    QuoteRequest(
                        newWiserAnswers = vm.switchOnWiser()
                    ),
                    changeType = ChangeTypes.WD_SCREEN_WS_SELECTION
                )
            } else {
                vm.setQuote(
                    QuoteRequest(
                        newWiserAnswers = vm.switchOffWiser()
                    ),
                    changeType = ChangeTypes.WD_SCREEN_WS_SELECTION
                )
            }
        }
    }

    private fun setElectricRollerShutter(binding: Seequotev2FragmentSwitchesSocketBinding) {
        val specialLoad = vm.specialLoad

        // With no special load in the view model, the whole shutter row is hidden and no listener
        // is attached.
        if (specialLoad == null) {
            binding.seequotev2Constraintlayout5.visibility = View.GONE
            return
        }

        binding.seequotev2Constraintlayout5.visibility = View.VISIBLE

        binding.manualShutter.text = specialLoad.localeName
        binding.toggleManualShutter.isChecked = specialLoad.isSelected
        // The toggle shows the special load's own isSelected. A click hands the switch to
        // manualShutterClick.
        binding.toggleManualShutter.setOnClickListener { view ->
            view?.let { manualShutterClick(it) }
        }
    }

    // ss: 2 = checked with Wiser shutter, 3 = checked without, 1 = unchecked
    private fun manualShutterClick(view: View?) {
        // Checking the switch sends 2 or 3 depending on isWiserShutterONOrOFF. Unchecking sends 1
        // whichever way that check answers.
        if ((view as SwitchCompat).isChecked) {
            if (vm.isWiserShutterONOrOFF()) {
                vm.setQuote(
                    QuoteRequest(
                        shutterControlSpecialLoadChanged = 2
                    ),
                    changeType = ChangeTypes.WD_SCREEN_MANUAL_SHUTTER
                )
            } else if (!vm.isWiserShutterONOrOFF()) {
                vm.setQuote(
                    QuoteRequest(
                        shutterControlSpecialLoadChanged = 3
                    ),
                    changeType = ChangeTypes.WD_SCREEN_MANUAL_SHUTTER
                )
            }
        } else {
            if (vm.isWiserShutterONOrOFF()) {
                vm.setQuote(
                    QuoteRequest(
                        shutterControlSpecialLoadChanged = 1
                    ),
                    changeType = ChangeTypes.WD_SCREEN_MANUAL_SHUTTER
                )
            } else if (!vm.isWiserShutterONOrOFF()) {
                vm.setQuote(
                    QuoteRequest(
                        shutterControlSpecialLoadChanged = 1
                    ),
                    changeType = ChangeTypes.WD_SCREEN_MANUAL_SHUTTER
                )
            }
        }
    }

    /**
     * A new adapter is built on every emission. Its callback receives the row index, the room and
     * the chosen RoomOptions.
     */
    private fun setAdapter(
        list: List<UserDwellingRoom>,
        binding: Seequotev2FragmentSwitchesSocketBinding
    ) {
        val adapter = SEEQuoteV2SwitchesSocketAdapter(
            list,
            vm.quantityLocale,
        ) { index, userDwellingRoom, options ->
            when (options) {
                RoomOptions.DELETE -> {
                    // The dialog opens on the activity's fragment manager. If the fragment is not
                    // attached to an activity, nothing is shown.
                    activity?.supportFragmentManager?.let {
                        SEEQuotev2DeleteRoomDialog().apply {
                            arguments = Bundle().apply {
                                // The delete dialog gets the room type id, the user room id and
                                // the room name.
                                putInt("SEEQuotev2DeleteRoomDialog.room.id", userDwellingRoom.dwellingRoomTypeId)
                                putInt("SEEQuotev2DeleteRoomDialog.user.room.id", userDwellingRoom.userDwellingRoomId)
                                putString("SEEQuotev2DeleteRoomDialog.room", userDwellingRoom.name)
                            }
                            show(it, "SEEQuotev2DeleteRoomDialog")
                        }
                    }
                }
                RoomOptions.EDIT -> {
                    activity?.supportFragmentManager?.let {
                        SEEQuoteV2ModifyRoomDialog().apply {
                            arguments = Bundle().apply {
                                // Unlike the delete dialog, here the "room.id" key carries
                                // userDwellingRoomId. The display name prefers localeName and
                                // falls back to name.
                                putInt("SEEQuoteV2ModifyRoomDialog.room.id", userDwellingRoom.userDwellingRoomId)
                                putString(
                                    "SEEQuoteV2ModifyRoomDialog.room.name",
                                    userDwellingRoom.localeName ?: userDwellingRoom.name
                                )
                                putString("SEEQuoteV2ModifyRoomDialog.room.", userDwellingRoom.name)
                                // The full room list is passed to the dialog as a Gson JSON
                                // string.
                                putString("SEEQuoteV2ModifyRoomDialog.rooms", Gson().toJson(list))
                            }
                            show(it, "SEEQuoteV2ModifyRoomDialog")
                        }
                    }
                }
                RoomOptions.SELECT -> {
                    // Select opens no dialog. It posts a fragment result under
                    // "SEEQuoteV2RoomsFragment" with the tapped row's index, for a listener on the
                    // activity's fragment manager.
                    activity?.supportFragmentManager?.setFragmentResult(
                        "SEEQuoteV2RoomsFragment",
                        Bundle().apply {
                            putInt(
                                "SEEQuoteV2RoomsFragment.pager.index.on.start",
                                index
                            )
                        }
                    )
                }
                RoomOptions.COPY -> {
                    // The analytics event is logged before the copy request. A null room name is
                    // sent as an empty string.
                    addCTAEvent("copy_room", userDwellingRoom.name)
                    // The copy request holds one RoomChanged entry with the room's type id and
                    // user room id.
                    vm.setQuote(
                        QuoteRequest(
                            roomChanged = arrayListOf(
                                RoomChanged(
                                    4,
                                    userDwellingRoom.dwellingRoomTypeId,
                                    userDwellingRoom.userDwellingRoomId
                                )
                            )
                        ),
                        changeType = ChangeTypes.WD_SCREEN_ROOM_COPY
                    )
                }
            }
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(binding.root.context)
            hasFixedSize()
            this.adapter = adapter
        }

        // For example, roomsLocale "Rooms" with a count of 3 shows "Rooms (3)".
        binding.txtRoomsTitle.text = "${vm.roomsLocale} (${vm.getDwellingRoomCount()})"
    }

    /**
     * Sends an analytics CTA event, turning a null button name into an empty string.
     */
    private fun addCTAEvent(screen: String, buttonName: String?) {
        SEEQuoteV2AnalyticsUtil.onCtaEvent(screen, buttonName.orEmpty())
    }

    private fun setWiserOptions(binding: Seequotev2FragmentSwitchesSocketBinding) {
        // With smart home off, the chips are only hidden. Their old views are left in the group
        // until the next rebuild.
        if (vm.isWsSelected()) {
            // The chips are rebuilt from scratch on every emission. Clearing first stops them from
            // piling up as duplicates.
            binding.chipGroup.removeAllViews()

            vm.wiserQuestionsExceptConnectedEnergyMgtForWDScreen?.forEach { question ->
                val chip = LayoutInflater.from(binding.root.context)
                    .inflate(R.layout.seequotev2_chip, binding.root, false) as Chip
                chip.tag = question
                chip.text = question.localeName
                chip.setOnClickListener {
                    addCTAEvent("wiring_devices", question.questionKey)
                    // The question's isSelected is updated in place so the model object matches
                    // the chip before the new quote arrives.
                    question.isSelected = chip.isChecked
                    // checked chip takes the first option, unchecked the second
                    val optionIndex = if (!chip.isChecked) {
                        1
                    } else {
                        0
                    }
                    vm.setQuote(
                        QuoteRequest(
                            newWiserAnswers = arrayListOf(
                                NewWiserAnswers(
                                    questionId = question.questionId,
                                    optionId = question.questionOptionMappings[optionIndex].optionId
                                )
                            )
                        ),
                        changeType = ChangeTypes.DWELLING_SCREEN_WS_OPTION
                    )
                }
                // The state is set after the listener is attached. Setting it in code does not
                // fire the click listener.
                chip.isChecked = question.isSelected
                // A question with parentQuestionId 0 or below is always enabled. Otherwise the
                // view model decides from the parent id, for example whether the shutter question
                // it depends on is on.
                chip.isEnabled =
                    (question.parentQuestionId <= 0 || vm.isElectricRollerShutterEnabled(question.parentQuestionId))
                binding.chipGroup.addView(chip)
            }

            // The chip group is shown only while smart home is selected.
            binding.chipGroup.visibility = View.VISIBLE
        } else {
            binding.chipGroup.visibility = View.GONE
        }
    }
}
