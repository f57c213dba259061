/*
 * Shows the room types from the activity-scoped project configuration view model in a two-column
 * grid, so that tapping one adds a room of that type. A tap first checks the dwelling's room
 * count, then logs an analytics CTA event and sends a quote request through setQuote. The dialog
 * never edits the room list itself and relies on the ADD_ROOM UI update when the request returns.
 */
package com.se.module.seequotev2.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.se.module.seequotev2.R
import com.se.module.seequotev2.databinding.Seequotev2DialogAddRoomBinding
import com.se.module.seequotev2.helper.ChangeTypes
import com.se.module.seequotev2.helper.SEEQuoteV2AnalyticsUtil
import com.se.module.seequotev2.helper.setStatusBarColor
import com.se.module.seequotev2.helper.showShortToast
import com.se.module.seequotev2.helper.UiUpdateOnApiReturn
import com.se.module.seequotev2.model.quote.QuoteRequest
import com.se.module.seequotev2.model.quote.RoomChanged
import com.se.module.seequotev2.view.adapter.customize.SEEQuoteV2AddRoomAdapter
import com.se.module.seequotev2.viewmodel.SEEQuoteV2ProjectConfigurationViewModel

class SEEQuoteV2AddRoomDialog : DialogFragment() {
    /**
     * Activity scope gives this dialog the same view model instance as its host activity, so the
     * added room reaches the screen beneath.
     */
    private val vm : SEEQuoteV2ProjectConfigurationViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set before the dialog is built, and onCreate runs before that.
        this.setStyle(DialogFragment.STYLE_NORMAL, R.style.SEEQuoteV2_DialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = Seequotev2DialogAddRoomBinding.inflate(inflater, container, false)
        setStatusBarColor(binding.root)
        // When rooms is null no adapter is attached, so the grid stays empty while the close
        // button and title still work.
        vm.rooms?.let {
            val adapter = SEEQuoteV2AddRoomAdapter(it) {
                // At 19 rooms a tap is still allowed and makes 20; at 20 or more it only shows the
                // toast.
                if(vm.getDwellingRoomCount() >= 20) { //the room limit is 20 ,inform user
                    showShortToast(getString(R.string.seequotev2_reached_room_limit), binding.root.context)
                    return@SEEQuoteV2AddRoomAdapter
                }
                addCTAEvent(it.name)
                //update is done from UiUpdateOnApiReturn.ADD_ROOM
                val roomChangedList = ArrayList<RoomChanged>()
                // The request carries a single entry for the tapped room type.
                roomChangedList.add(RoomChanged(1,it.dwellingRoomTypeId))
                vm.setQuote(
                    QuoteRequest(
                        roomChanged = roomChangedList),
                    UiUpdateOnApiReturn.ADD_ROOM, changeType = ChangeTypes.WD_SCREEN_ROOM_ADD)
            }
            binding.recyclerView.apply {
                layoutManager = GridLayoutManager(binding.root.context, 2)
                hasFixedSize()
                this.adapter = adapter
            }
        }
        binding.txtClose.setOnClickListener {
           dismiss()
        }
        binding.seequotev2Textview19.text = vm.getAddRoomLocale()
        // Runs on every view creation, so a recreated dialog logs the screen again.
        SEEQuoteV2AnalyticsUtil.onSetScreen("add_room","")
        return binding.root
    }
    private fun addCTAEvent(buttonName : String)
    {
        SEEQuoteV2AnalyticsUtil.onCtaEvent("add_room", buttonName)
    }
}
