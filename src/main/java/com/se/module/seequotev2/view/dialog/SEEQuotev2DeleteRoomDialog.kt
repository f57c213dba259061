/*
 * Confirms deleting a room and runs the deletion itself instead of returning a result. On OK it
 * logs an analytics CTA event with the room name. It then builds a one-entry room-change list from
 * the room id and user room id in the arguments. It submits that list through the shared view
 * model's setQuote, tagged with the delete-room UI update and change type, and closes.
 */
package com.se.module.seequotev2.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.se.module.seequotev2.databinding.Seequotev2DialogDeleteBinding
import com.se.module.seequotev2.helper.ChangeTypes
import com.se.module.seequotev2.helper.SEEQuoteV2AnalyticsUtil
import com.se.module.seequotev2.helper.UiUpdateOnApiReturn
import com.se.module.seequotev2.model.quote.QuoteRequest
import com.se.module.seequotev2.model.quote.RoomChanged
import com.se.module.seequotev2.viewmodel.SEEQuoteV2ProjectConfigurationViewModel

/**
 * Component used when delete room
 */
class SEEQuotev2DeleteRoomDialog: DialogFragment() {

    companion object{
        const val TAG = "SEEQuotev2DeleteRoomDialog"
        const val ROOM_NAME = "$TAG.room"
        const val ROOM_ID = "$TAG.room.id"
        const val USER_ROOM_ID = "$TAG.user.room.id"
    }

    private val vm by activityViewModels<SEEQuoteV2ProjectConfigurationViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = Seequotev2DialogDeleteBinding.inflate(inflater, container, false)

        binding.seequotev2Button.setOnClickListener {
            dismiss()
        }

        binding.seequotev2Button2.setOnClickListener {
            // A missing name falls back to an empty string, so the analytics event is still sent.
            val roomName = arguments?.getString(ROOM_NAME)?:""
            addCTAEvent(roomName)
            val roomChangedList: ArrayList<RoomChanged> = arrayListOf()
            roomChangedList.add(
                RoomChanged(
                    2,
                    arguments?.getInt(ROOM_ID)?:0,
                    arguments?.getInt(USER_ROOM_ID)?:0,
            ))
            // Only roomChanged is passed, so every other request field keeps its QuoteRequest
            // default.
            vm.setQuote(QuoteRequest(

                roomChanged = roomChangedList
            ), UiUpdateOnApiReturn.DELETE_ROOM, changeType =  ChangeTypes.WD_SCREEN_ROOM_DELETE)
            // The dialog closes right after the request is handed over, without waiting for the
            // call to return.
            dismiss()
        }

        binding.seequotev2Textview40.text = vm.alertLocale
        binding.seequotev2Textview42.text = vm.deleteRoomLocale
        binding.seequotev2Button.text = vm.cancelLocale
        binding.seequotev2Button2.text = vm.getOKLocale()

        return binding.root
    }

    /**
     * The event name is always "delete_room", with the room name passed as the button name.
     */
    private fun addCTAEvent(buttonName: String) {
        SEEQuoteV2AnalyticsUtil.onCtaEvent("delete_room", buttonName)
    }
}
