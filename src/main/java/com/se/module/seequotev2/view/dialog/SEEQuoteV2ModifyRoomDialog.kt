/*
 * Renames a room from a bottom sheet. The current room name and a JSON list of the project's rooms
 * arrive as fragment arguments. The name prefills the input and sets its length limit. On save, a
 * blank name, the current name or any listed room's name is rejected. Otherwise a CTA event is
 * logged and a single-room change is sent to the activity-scoped view model. Comparisons trim both
 * sides and ignore case.
 */
package com.se.module.seequotev2.view.dialog

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.se.module.seequotev2.R
import com.se.module.seequotev2.databinding.Seequotev2DialogModifyRoomBinding
import com.se.module.seequotev2.helper.ChangeTypes
import com.se.module.seequotev2.helper.SEEQuoteV2AnalyticsUtil
import com.se.module.seequotev2.helper.UiUpdateOnApiReturn
import com.se.module.seequotev2.helper.showShortToast
import com.se.module.seequotev2.model.quote.QuoteRequest
import com.se.module.seequotev2.model.quote.RoomChanged
import com.se.module.seequotev2.model.quote.UserDwellingRoom
import com.se.module.seequotev2.viewmodel.SEEQuoteV2ProjectConfigurationViewModel

class SEEQuoteV2ModifyRoomDialog : BottomSheetDialogFragment() {
    companion object {
        const val TAG = "SEEQuoteV2ModifyRoomDialog"
        const val ROOMS = "${TAG}.rooms"
        const val ROOM_ID = "${TAG}.room.id"
        /**
         * Argument keys. The analytics label prefers ROOM_NAME and falls back to LOCALE_ROOM_NAME,
         * while only LOCALE_ROOM_NAME prefills the input.
         */
        const val ROOM_NAME = "${TAG}.room."
        const val LOCALE_ROOM_NAME = "${TAG}.room.name"
    }

    /**
     * Scoped to the host activity, so setQuote and the locale strings come from the view model the
     * activity's other screens share.
     */
    private val vm: SEEQuoteV2ProjectConfigurationViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.SEEQuoteV2_BottomSheetDialog_ThemeNoFloating)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Keeps a handle on the fragment, since inside the binding's with-block `this` is the
        // binding.
        val dialog = this

        with(Seequotev2DialogModifyRoomBinding.inflate(inflater, container, false)) {

            val roomName = dialog.arguments?.getString(LOCALE_ROOM_NAME, "")?.trim() ?: ""

            edit.apply {
                // allow at least 20 characters, or the full length of an existing longer name
                val nameLength = if (roomName.length < 20) 20 else roomName.length
                // Appends to any filters the layout already sets instead of replacing them.
                filters += InputFilter.LengthFilter(nameLength)

                setText(roomName)
                setSelection(roomName.length)
                requestFocus()
            }

            txtClose.setOnClickListener {
                dialog.dismiss()
            }

            // Stays null when no ROOMS argument is given, and then only the current name is
            // checked for duplicates.
            var rooms: List<UserDwellingRoom>? = null
            dialog.arguments?.getString(ROOMS)?.let { roomsJson ->
                rooms = Gson().fromJson(
                    roomsJson,
                    object : TypeToken<List<UserDwellingRoom>>() {}.type
                )
            }

            save.setOnClickListener {
                // Wraps the handler so each failed check can leave with return@run without
                // reaching the view model call.
                run {
                    // blank check
                    if (edit.text.trim().isEmpty()) {
                        return@run
                    }
                    if (edit.length() > 0) {
                        if (roomName.trim()
                                .equals(edit.text.toString().trim(), true)
                        ) {
                            // duplicate name
                            showShortToast(vm.roomAlreadyExistLocale, root.context)
                            return@run
                        }
                    }
                    // A room is matched on its localeName when that is set, and on its raw name
                    // only when localeName is null or empty.
                    rooms?.forEach { room ->
                        if (room.localeName.isNullOrEmpty()) {
                            if (room.name.trim().equals(edit.text.toString().trim(), true)) {
                                // duplicate name
                                showShortToast(vm.roomAlreadyExistLocale, root.context)
                                return@run
                            }
                        } else {
                            if (room.localeName?.trim()
                                    .equals(edit.text.toString().trim(), true)
                            ) {
                                // duplicate name
                                showShortToast(vm.roomAlreadyExistLocale, root.context)
                                return@run
                            }
                        }
                    }

                    arguments?.let {
                        // Bundle.getInt gives 0 when ROOM_ID is absent.
                        val roomId = it.getInt(ROOM_ID)
                        val roomCTAName =
                            it.getString(ROOM_NAME) ?: it.getString(LOCALE_ROOM_NAME) ?: ""
                        addCTAEvent(roomCTAName)
                        // Sends one RoomChanged holding the typed text and the room id, tagged for
                        // rename handling once the API returns.
                        vm.setQuote(
                            QuoteRequest(
                                roomChanged = arrayListOf(
                                    RoomChanged(
                                        roomChangeType = 3,
                                        roomName = edit.text.toString(),
                                        userDwellingRoomId = roomId
                                    )
                                )
                            ), UiUpdateOnApiReturn.RENAME_ROOM,
                            changeType = ChangeTypes.WD_SCREEN_ROOM_RENAME
                        )
                    }
                }
            }

            // The title, field label and button text all use the view model's locale strings
            // rather than the layout's.
            seequotev2Textview19.text = vm.renameLocale
            seequotev2Textview21.text = vm.roomNameLocale
            save.text = vm.updateLocale

            return root

        }
    }

    /**
     * Records the tap under the "edit_room" category, labelled with the room name taken from the
     * arguments.
     */
    private fun addCTAEvent(buttonName: String) {
        SEEQuoteV2AnalyticsUtil.onCtaEvent("edit_room", buttonName)
    }

}
