/*
 * Shows a sortable list of room names in a RecyclerView, where the tab type from the arguments
 * picks the source: frequent rooms, other rooms, or customized rooms from a QOX, US or default
 * list. Tapping a room updates the activity-scoped view model. The adapter's result callback posts
 * the room name and its tab type as a fragment result under TAG. A sort button cycles through A–Z,
 * Z–A and the original order, which is kept in a separate copy, and the view model's refresh
 * LiveData drives highlighting, scrolling and, for the customized tab, a reload that reapplies the
 * current sort.
 */
package com.se.module.seeasylabel.labelsCanada

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.se.module.seeasylabel.R
import com.se.module.seeasylabel.databinding.SeeasylabelFragmentListNewBinding
import com.se.module.seeasylabel.dependencies.BackupManager
import com.se.module.seeasylabel.helpers.AdapterState
import com.se.module.seeasylabel.helpers.TabType
import com.se.module.seeasylabel.helpers.isUS
import com.se.module.seeasylabel.labelsRoomScreenNew.RoomAdapter
import com.se.module.seeasylabel.models.ELModule
import com.se.module.seeasylabel.models.PanelTypes
import com.se.module.seeasylabel.models.offer.OfferRepository

class ChildRoomFragment : Fragment() {

    companion object {
        /**
         * Request key passed to setFragmentResult; a listener must register under this same key to
         * receive the chosen room.
         */
        const val TAG = "RoomFragment"
        /**
         * Bundle key for the chosen room name.
         */
        const val ROOM = "RoomFragment.room"
        /**
         * Bundle key for the TabType the room was chosen from.
         */
        const val ROOM_TYPE = "RoomFragment.room.type"

    }

    /**
     * Counts sort-button presses, and its value modulo 3 picks the next mode: 1 sorts A–Z, 2 sorts
     * Z–A, 0 restores the original order. Starting at 1 makes the first press sort A–Z.
     */
    private var sortButtonClickCount = 1
    /**
     * Scoped to the hosting activity, so the selected label and room refresh events are shared
     * with other fragments of that activity.
     */
    private val vM: NewLabelViewModel by activityViewModels()

    @SuppressLint("FragmentLiveDataObserve", "NotifyDataSetChanged")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    )
            : View {

        val binding = SeeasylabelFragmentListNewBinding.inflate(inflater, container, false)
        // Reset on every view creation, so a new view starts the sort cycle at A–Z even if this
        // fragment instance kept the old count.
        sortButtonClickCount = 1

        var tabType = TabType.NONE
        arguments?.let {
            // When arguments exist they are expected to hold a TabType under this key; without
            // arguments the tab stays NONE and the customized list is loaded.
            tabType = it.getSerializable("tab.type.key") as TabType
        }

        // This is a var because restoring default order and reloading the customized list replace
        // the array rather than reorder it.
        var rooms = when(tabType){
            TabType.FREQUENT -> fetchFreqRooms()
            TabType.OTHER -> ELModule.fetchListOfOtherRooms(
                binding.root.context,
                OfferRepository.currentCountry,
                OfferRepository.currentLanguage,
                resources
            )
            else -> if(BackupManager.project?.panelType == PanelTypes.QOX) ELModule.fetchListOfCustomizedRoomsQOX(
                binding.root.context,
                OfferRepository.currentCountry,
                OfferRepository.currentLanguage
            ) else fetchCustomizedRooms(binding.root.context)
        }

        // Copy of the loaded order; sort() and sortDescending() reorder rooms in place, so this
        // copy is the only record of the default order.
        val originalRoomsArray = mutableListOf<String>().apply {
            this.addAll(rooms)
        }

        // Select room depending on the equipment first selection
        val selectedRoom = vM.selectedLabel.value?.name ?: ""

        //Recycler View
        //Tapping a Room Item
        fun onRoomClicked(name: String) {
            vM.setRoom(name, AdapterState.REFRESH)

            // Clear the selected equipment to fall back to equipment selection
            arguments?.let {
                // getBoolean returns false when the key is absent, so the equipment is cleared
                // only for callers that set this flag.
                val selectBoth = it.getBoolean("select_both_application_room")
                if(selectBoth) vM.setEquipment("", "", AdapterState.REFRESH)
            }
        }

        fun onRoomResult(name: String){
            val bundle = Bundle()
            bundle.putString(ROOM, name)
            bundle.putSerializable(ROOM_TYPE, tabType)
            // The tab type goes with the name so the listener can tell which list the room came
            // from.
            setFragmentResult(TAG, bundle)
        }


        //Setting up Room Adapter and Recycler View
        val adapter = RoomAdapter(rooms, selectedRoom, ::onRoomClicked, ::onRoomResult)
        val recyclerRooms = binding.seeasylabelRecyclerview

        //Sorting Button setup
        binding.seeasylabelSortButton.setOnClickListener {
            // Example: count 1 sorts A–Z and becomes 2; the next press sorts Z–A and becomes 3;
            // then 3 % 3 = 0 restores default order and becomes 4, whose remainder 1 starts the
            // cycle again.
            when (sortButtonClickCount % 3) {
                1 -> {
                    binding.seeasylabelSortTypeTextView.text = getString(R.string.seeasylabel_alphabetical_order)
                    binding.seeasylabelSortButton.setImageResource(R.drawable.seeasylabel_ic_sort_a_z_new)
                    rooms.sort()
                    adapter.notifyDataSetChanged()
                    sortButtonClickCount += 1
                }

                2 -> {
                    binding.seeasylabelSortTypeTextView.text = getString(R.string.seeasylabel_alphabetical_reverse_order)
                    binding.seeasylabelSortButton.setImageResource(R.drawable.seeasylabel_ic_sort_z_a_new)
                    rooms.sortDescending()
                    adapter.notifyDataSetChanged()
                    sortButtonClickCount += 1
                }

                0 -> {
                    binding.seeasylabelSortTypeTextView.text = getString(R.string.seeasylabel_default_order)
                    binding.seeasylabelSortButton.setImageResource(R.drawable.seeasylabel_ic_sort_default_new)
                    // A fresh array copied from the default order replaces rooms, so later
                    // in-place sorts never touch originalRoomsArray; the new array is passed to
                    // the adapter.
                    rooms = originalRoomsArray.toTypedArray()
                    adapter.notifyRoomAdapterOnSort(rooms)
                    sortButtonClickCount += 1
                }
            }
        }

        //Recyclerview setup
        recyclerRooms.apply {
            layoutManager =
                LinearLayoutManager(binding.root.context)
            hasFixedSize()
            this.adapter = adapter
            addItemDecoration(
                DividerItemDecoration(
                    this.context,
                    DividerItemDecoration.VERTICAL
                )
            )
        }


        /**
         * Live Data
         */
        vM.refreshRecAdapterRoom.observe(viewLifecycleOwner) {
            // Null values are ignored.
            it?.let { model ->
                when (model.adapterState) {
                    AdapterState.REFRESH -> {
                        adapter.notifyRoomAdapter(model.name)
                    }
                    AdapterState.SCROLL -> {
                        var position = -1
                        // Search position of room
                        for (i in rooms.indices) {
                            if (rooms[i] == model.name) {
                                position = i
                                break
                            }
                        }
                        recyclerRooms.scrollToPosition(position)
                    }
                    AdapterState.LOAD_REFRESH_SCROLL -> {
                        var position = -1

                        // Only the customized tab reloads its list; for any other tab the observer
                        // returns here without scrolling.
                        when (tabType) {
                            TabType.CUSTOMIZED -> {
                                rooms = if(BackupManager.project?.panelType == PanelTypes.QOX) ELModule.fetchListOfCustomizedRoomsQOX(
                                    binding.root.context,
                                    OfferRepository.currentCountry,
                                    OfferRepository.currentLanguage) else fetchCustomizedRooms(binding.root.context)
                                // The default-order copy is rebuilt from the reloaded list before
                                // sorting, so restoring default order later shows the new rooms.
                                originalRoomsArray.clear()
                                originalRoomsArray.addAll(rooms)
                                adapter.notifyRoomAdapter(
                                    model.name,
                                    rooms
                                )
                                //Sorting after update
                                when (binding.seeasylabelSortTypeTextView.text) {
                                    getString(R.string.seeasylabel_alphabetical_order) -> {
                                        rooms.sort()
                                        adapter.notifyDataSetChanged()
                                    }

                                    getString(R.string.seeasylabel_alphabetical_reverse_order) -> {
                                        rooms.sortDescending()
                                        adapter.notifyDataSetChanged()
                                    }

                                    getString(R.string.seeasylabel_default_order) -> {
                                        rooms = originalRoomsArray.toTypedArray()
                                        adapter.notifyRoomAdapterOnSort(rooms)
                                    }
                                }
                            }
                            else -> return@observe
                        }

                        // Search position of room
                        for (i in rooms.indices) {
                            if (rooms[i] == model.name) {
                                position = i
                                break
                            }
                        }

                        recyclerRooms.scrollToPosition(position)
                    }
                    else ->{}
                }
            }
        }

        return binding.root
    }

    /**
     * HELPERS
     */
    private fun fetchFreqRooms():Array<String>{
        // For US offers, the frequent list is built from frequent equipment, mapped to its names,
        // instead of from a room list.
        val result = if(OfferRepository.isUS) {
            ELModule.fetchListOfFreqEquipments(OfferRepository.currentCountry, resources).map { it.name }.toTypedArray()
        } else {
            ELModule.fetchListOfFreqRooms(OfferRepository.currentCountry, resources)
        }
        return result
    }

    /**
     * Chooses the US or non-US customized-room source from OfferRepository.isUS; both callers in
     * this class check for QOX panels first and call this only for other panel types.
     */
    fun fetchCustomizedRooms(ctx: Context): Array<String> {
        val result = if(OfferRepository.isUS) ELModule.fetchListOfCustomizedRoomsUS(
                ctx,
                OfferRepository.currentCountry,
                OfferRepository.currentLanguage
            )
            else ELModule.fetchListOfCustomizedRooms(
                    ctx,
                    OfferRepository.currentCountry,
                    OfferRepository.currentLanguage)
        return result
    }
}
