/*
 * Shows one tab's list of room names and lets the user pick, edit and sort them. The list comes
 * from ELModule, and which one is chosen by the tab type in the fragment arguments and by whether
 * OfferRepository is in US mode. Selection goes to the activity-scoped RoomViewModel. An edit is
 * passed to whoever listens for the fragment result under TAG. The view observes refreshRecAdapter
 * to refresh, scroll to, or reload and re-sort the list after changes made elsewhere.
 */
package com.se.module.seeasylabel.labelsRoomScreenNew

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
import com.se.module.seeasylabel.databinding.SeeasylabelFragmentListBinding
import com.se.module.seeasylabel.helpers.AdapterState
import com.se.module.seeasylabel.helpers.TabType
import com.se.module.seeasylabel.helpers.isUS
import com.se.module.seeasylabel.models.ELModule
import com.se.module.seeasylabel.models.offer.OfferRepository

class RoomFragment : Fragment() {
    /**
     * TAG is the fragment result key used by onEdit; ROOM and ROOM_TYPE are the bundle keys of
     * that result.
     */
    companion object {
        const val TAG = "RoomFragment"
        const val ROOM = "RoomFragment.room"
        const val ROOM_TYPE = "RoomFragment.room.type"
    }

    /**
     * Starts at 1 so the first click gives A-Z. Count % 3 maps 1 to A-Z, 2 to Z-A and 0 to the
     * default order, and the count restarts with each new view.
     */
    private var sortButtonClickCount = 1
    /**
     * Scoped to the hosting activity, so every tab fragment and the activity read and write the
     * same selection state.
     */
    private val vm: RoomViewModel by activityViewModels()
    internal var tabType: TabType = TabType.NONE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The argument must be present; a missing value makes this non-null cast throw during
        // creation.
        tabType = arguments?.getSerializable("tab.type.key") as TabType
    }

    override fun onResume() {
        super.onResume()
        // Runs each time this tab becomes visible, so the shared model always names the tab
        // currently on screen.
        vm.selectedTabType.postValue(tabType)
        if (tabType == TabType.CUSTOMIZED) vm.isCustomizedTabSelected.postValue(true)
        else vm.isCustomizedTabSelected.postValue(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = SeeasylabelFragmentListBinding.inflate(inflater, container, false)
        sortButtonClickCount = 1

        // A var because the default-order branches and the customized reload assign a new array to
        // it.
        var rooms = when (tabType) {
            TabType.FREQUENT -> fetchFreqRooms()
            TabType.OTHER -> ELModule.fetchListOfOtherRooms(
                binding.root.context,
                OfferRepository.currentCountry,
                OfferRepository.currentLanguage,
                resources
            )
            else -> this.fetchCustomizedRooms(binding.root.context)
        }

        // Sorting an empty list means nothing, so the sort controls are hidden; with one or more
        // rooms they stay visible.
        if (rooms.isEmpty()) {
            binding.sortBYDefaultCl.visibility = View.GONE
            binding.seeasylabelSortButton.visibility = View.GONE
        }

        // unsorted copy used to restore the default order
        val roomList: ArrayList<String> = ArrayList()
        roomList.addAll(rooms)

        //region room adapter
        val adapter = RoomAdapter(
            rooms,
            vm.selectedLabel.value?.name.orEmpty(),
            onSelected = { room ->
                vm.setRoom(room, AdapterState.REFRESH)
            },
            onEdit = { room ->
                val result = Bundle().apply {
                    // The receiver gets both the room name and the tab it came from, so it can
                    // tell which list the edit applies to.
                    putString(ROOM, room)
                    putSerializable(ROOM_TYPE, tabType)
                }
                setFragmentResult(TAG, result)
            }
        )
        //endregion

        //region sort button
        // cycles through A-Z, Z-A and default order
        binding.seeasylabelSortButton.setOnClickListener {
            // Each branch increments the count, so clicks cycle 1→A-Z, 2→Z-A, 3→default, 4→A-Z
            // again; the label text set here is also what a later reload reads to reapply the same
            // order.
            if (sortButtonClickCount % 3 == 1) {
                binding.seeasylabelSortTypeTextView.text =
                    getString(R.string.seeasylabel_alphabetical_order)
                binding.seeasylabelSortButton.setImageResource(R.drawable.seeasylabel_ic_sort_a_z)

                // Sorts the array in place and then asks for a full redraw.
                rooms.sort()
                adapter.notifyDataSetChanged()
                sortButtonClickCount++
            } else if (sortButtonClickCount % 3 == 2) {
                binding.seeasylabelSortTypeTextView.text =
                    getString(R.string.seeasylabel_alphabetical_reverse_order)
                binding.seeasylabelSortButton.setImageResource(R.drawable.seeasylabel_ic_sort_z_a)

                rooms.sortDescending()
                adapter.notifyDataSetChanged()
                sortButtonClickCount++
            } else if (sortButtonClickCount % 3 == 0) {
                binding.seeasylabelSortTypeTextView.text =
                    getString(R.string.seeasylabel_default_order)
                binding.seeasylabelSortButton.setImageResource(R.drawable.seeasylabel_ic_sort_default)

                // Reassigns rooms from the unsorted copy and hands the new array to the adapter,
                // rather than sorting in place.
                rooms = roomList.toTypedArray()
                adapter.notifyRoomAdapterOnSort(rooms)
                sortButtonClickCount++
            }
        }

        //endregion
        //region recyclerview
        val rv = binding.seeasylabelRecyclerview.apply {
            layoutManager = LinearLayoutManager(binding.root.context)
            hasFixedSize()
            this.adapter = adapter
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        }
        val refreshRecAdapter = vm.refreshRecAdapter

        // Tied to the view lifecycle, so updates stop when the view is destroyed and a new
        // observer is added when it is recreated.
        refreshRecAdapter.observe(viewLifecycleOwner) { model ->
            model?.let {
                when (model.adapterState) {
                    AdapterState.REFRESH -> adapter.notifyRoomAdapter(model.name)
                    // Scrolls to the first row whose text equals the model's name.
                    AdapterState.SCROLL -> rv.scrollToPosition(rooms.indexOfFirst { room -> room == model.name })
                    // Only the customized tab reloads its list; other tabs ignore this state.
                    AdapterState.LOAD_REFRESH_SCROLL -> when (tabType) {
                        TabType.CUSTOMIZED -> {
                            // Re-fetches the customized list, since it may have changed since the
                            // view was built, and rebuilds the unsorted copy from it.
                            rooms = fetchCustomizedRooms(binding.root.context)
                            //region keep sort order problem
                            roomList.clear()
                            roomList.addAll(rooms)
                            //endregion
                            adapter.notifyRoomAdapter(model.name, rooms)
                            //region keep sort order problem
                            val actualSortButtonText =
                                binding.seeasylabelSortTypeTextView.text
                            // The current order is recovered from the label text, so the reloaded
                            // list keeps the order the user chose.
                            if (actualSortButtonText == (getString(R.string.seeasylabel_alphabetical_order))) {
                                rooms.sort()
                                adapter.notifyDataSetChanged()
                            } else if (actualSortButtonText ==
                                (getString(R.string.seeasylabel_alphabetical_reverse_order))
                            ) {
                                rooms.sortDescending()
                                adapter.notifyDataSetChanged()
                            } else if (actualSortButtonText ==
                                (getString(R.string.seeasylabel_default_order))
                            ) {
                                // The copy was refilled just above, so default order here means
                                // the freshly loaded order.
                                rooms = roomList.toTypedArray()
                                adapter.notifyRoomAdapterOnSort(rooms)
                            }
                            //endregion
                            rv.scrollToPosition(rooms.indexOfFirst { room -> room == model.name })
                            // After a reload the controls are shown only for two or more rooms,
                            // while at view creation they are hidden only when the list is empty.
                            if (rooms.size > 1) {
                                binding.sortBYDefaultCl.visibility = View.VISIBLE
                                binding.seeasylabelSortButton.visibility = View.VISIBLE
                            } else {
                                binding.sortBYDefaultCl.visibility = View.GONE
                                binding.seeasylabelSortButton.visibility = View.GONE
                            }
                        }
                        else -> Unit
                    }
                    else -> Unit
                }
            }
        }
        //endregion

        return binding.root
    }

    /**
     * In US mode the frequent tab lists equipment, mapped to their names so both branches yield an
     * array of strings.
     */
    private fun fetchFreqRooms() = if (OfferRepository.isUS) {
        ELModule.fetchListOfFreqEquipments(
            OfferRepository.currentCountry,
            resources
        ).map { room ->
            room.name
        }.toTypedArray()
    } else {
        ELModule.fetchListOfFreqRooms(
            OfferRepository.currentCountry,
            resources
        )
    }

    /**
     * Internal and takes a context so it can be called both at view creation and on reload; the US
     * flag picks which ELModule list is fetched.
     */
    internal fun fetchCustomizedRooms(ctx: Context) = if (OfferRepository.isUS) {
        ELModule.fetchListOfCustomizedRoomsUS(ctx, OfferRepository.currentCountry, OfferRepository.currentLanguage)
    } else ELModule.fetchListOfCustomizedRooms(ctx, OfferRepository.currentCountry, OfferRepository.currentLanguage)
}
