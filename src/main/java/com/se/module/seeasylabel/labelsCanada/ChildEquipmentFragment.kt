/*
 * Shows one tab's equipment list in a RecyclerView backed by EquipmentAdapter, with the tab picked
 * by a TabType read from the fragment arguments. The list is fetched from ELModule for
 * OfferRepository's current country and language. A copy of the fetched order is kept so the sort
 * button can cycle back to it. One adapter callback writes the chosen equipment into the
 * activity-scoped NewLabelViewModel, and the other publishes it as a fragment result under TAG.
 * The fragment also observes the view model's refreshRecAdapter to re-highlight items, scroll to
 * them, or reload and re-sort the customized list.
 */
package com.se.module.seeasylabel.labelsCanada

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
import com.se.module.seeasylabel.helpers.AdapterState
import com.se.module.seeasylabel.helpers.TabType
import com.se.module.seeasylabel.labelsEquipmentScreenNew.EquipmentAdapter
import com.se.module.seeasylabel.models.ELModule
import com.se.module.seeasylabel.models.Equipment
import com.se.module.seeasylabel.models.offer.OfferRepository

class ChildEquipmentFragment: Fragment() {
    lateinit var binding: SeeasylabelFragmentListNewBinding
    /**
     * Scoped to the activity, so other fragments of the same activity see the same selection and
     * refresh events.
     */
    private val vm: NewLabelViewModel by activityViewModels()

    var tabType: TabType = TabType.NONE

    /**
     * Position in the three-step sort cycle; 1 means the next click sorts A to Z.
     */
    var sortButtonClickCount: Int = 1

    companion object {
        const val TAG = "EquipmentFragment"
        /**
         * Bundle keys of the result published with setFragmentResult under TAG.
         */
        const val EQUIPMENT = "EquipmentFragment.equipment"
        const val EQUIPMENT_LOGO = "EquipmentFragment.equipment.logo"
        const val EQUIPMENT_TYPE = "EquipmentFragment.equipment.type"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments must hold a TabType under this key, because the unchecked cast fails on a
        // null value.
        tabType = arguments?.getSerializable("tab.type.key") as TabType
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SeeasylabelFragmentListNewBinding.inflate(inflater, container, false)
        // Reset with each new view, so a recreated view starts the cycle at A to Z again.
        sortButtonClickCount = 1

        // Declared var because the default-order step and the customized reload replace the array.
        // NONE and any other unmatched tab fall back to the customized list.
        var list: Array<Equipment> = when (tabType) {
            TabType.FREQUENT -> {
                ELModule.fetchListOfFreqEquipments(OfferRepository.currentCountry, resources)
            }
            TabType.OTHER -> {
                ELModule.fetchListOfOtherEquipments(binding.root.context, OfferRepository.currentCountry, OfferRepository.currentLanguage, resources)
            }
            TabType.CUSTOMIZED -> {
                ELModule.fetchListOfCustomizedEquipments(binding.root.context, OfferRepository.currentCountry, OfferRepository.currentLanguage)
            }
            else -> {
                ELModule.fetchListOfCustomizedEquipments(binding.root.context, OfferRepository.currentCountry, OfferRepository.currentLanguage)
            }
        }

        val recyclerview = binding.seeasylabelRecyclerview

        // The !! requires vm.selectedEquipment to hold a value before the view is created.
        val adapter = EquipmentAdapter(list, vm.selectedEquipment.value!!.name, {
            vm.setEquipment(it.name, it.logo, AdapterState.REFRESH)

            arguments?.let { bundle ->
                val selectBoth = bundle.getBoolean("select_both_application_room")
                // When the arguments ask to select both application and room, choosing equipment
                // also clears the room with an empty name.
                if (selectBoth) vm.setRoom("", AdapterState.REFRESH)
            }
        }, {
            // The second callback sends the item's name and logo, along with this tab's type, to
            // whoever listens for TAG.
            val bundle = Bundle()
            bundle.putString(EQUIPMENT, it.name)
            bundle.putString(EQUIPMENT_LOGO, it.logo)
            bundle.putSerializable(EQUIPMENT_TYPE, tabType)
            setFragmentResult(TAG, bundle)
        })

        // Holds the fetched order as new Equipment copies, since the sorts below reorder list in
        // place and could not otherwise be undone.
        val defaultList: ArrayList<Equipment> = ArrayList()
        list.forEach{
            defaultList.add(Equipment(it.logo, it.name, it.label, it.height))
        }

        // Each click cycles through alphabetical, reverse alphabetical and default order
        binding.seeasylabelSortButton.setOnClickListener {
            // Example: count 1 gives 1 % 3 = 1, so A to Z and count becomes 2. Then 2 % 3 = 2
            // gives Z to A, and 3 % 3 = 0 restores the default. Count 4 gives A to Z again.
            when {
                sortButtonClickCount % 3 == 1 -> {
                    binding.seeasylabelSortTypeTextView.text = getString(R.string.seeasylabel_alphabetical_order)
                    binding.seeasylabelSortButton.setImageResource(R.drawable.seeasylabel_ic_sort_a_z)
                    list.sortBy{it.name}
                    adapter.notifyDataSetChanged()
                    sortButtonClickCount++
                }

                sortButtonClickCount % 3 == 2 -> {
                    binding.seeasylabelSortTypeTextView.text = getString(R.string.seeasylabel_alphabetical_reverse_order)
                    binding.seeasylabelSortButton.setImageResource(R.drawable.seeasylabel_ic_sort_z_a)
                    list.sortByDescending{it.name}
                    adapter.notifyDataSetChanged()
                    sortButtonClickCount++
                }

                sortButtonClickCount % 3 == 0 -> {
                    binding.seeasylabelSortTypeTextView.text = getString(R.string.seeasylabel_default_order)
                    binding.seeasylabelSortButton.setImageResource(R.drawable.seeasylabel_ic_sort_default)
                    // The default order is shown by handing the adapter a fresh array built from
                    // defaultList. List then refers to that array, which later sorts reorder.
                    list = defaultList.toTypedArray()
                    adapter.notifyRoomAdapterOnSort(list)
                    sortButtonClickCount++
                }
            }
        }

        with(recyclerview) {
            val linearLayoutManager = LinearLayoutManager(binding.root.context)
            layoutManager = linearLayoutManager
            hasFixedSize()
            this.adapter = adapter

            addItemDecoration(DividerItemDecoration(recyclerview.context, DividerItemDecoration.VERTICAL))
        }

        // Bound to the view lifecycle, so events stop once this view is destroyed.
        vm.refreshRecAdapter.observe(viewLifecycleOwner) { model ->

            if (model != null) {

                when (model.adapterState) {

                    AdapterState.REFRESH -> {
                        adapter.notifyRoomAdapter(model.name)
                    }

                    AdapterState.SCROLL -> {
                        // IndexOfFirst gives -1 when no item has the name.
                        val position = list.indexOfFirst {
                            it.name == model.name
                        }

                        recyclerview.scrollToPosition(position)
                    }

                    // Only the customized tab reloads its data here, and every other tab ignores
                    // this state.
                    AdapterState.LOAD_REFRESH_SCROLL -> {

                        when(tabType) {

                            TabType.CUSTOMIZED -> {
                                list = ELModule.fetchListOfCustomizedEquipments(binding.root.context, OfferRepository.currentCountry, OfferRepository.currentLanguage)

                                // Rebuilt from the fresh fetch so that "default order" reflects
                                // the reloaded data.
                                defaultList.clear()
                                list.forEach{
                                    defaultList.add(Equipment(it.logo, it.name, it.label, it.height))
                                }

                                adapter.notifyRoomAdapter(model.name, list)

                                // The current sort is recovered from the label text that the sort
                                // button sets. If the text matches none of the three strings, the
                                // fetched order is kept. The click counter is left unchanged, so
                                // the next click continues the cycle.
                                when (binding.seeasylabelSortTypeTextView.text) {

                                    getString(R.string.seeasylabel_alphabetical_order) -> {
                                        list.sortBy { it.name }
                                        adapter.notifyDataSetChanged()
                                    }
                                    getString(R.string.seeasylabel_alphabetical_reverse_order) -> {
                                        list.sortByDescending { it.name }
                                        adapter.notifyDataSetChanged()
                                    }
                                    getString(R.string.seeasylabel_default_order) -> {
                                        list = defaultList.toTypedArray()
                                        adapter.notifyRoomAdapterOnSort(list)

                                    }

                                }

                                // Looked up after re-sorting so the scroll target matches the
                                // order on screen.
                                val position = list.indexOfFirst {
                                    it.name == model.name
                                }

                                recyclerview.scrollToPosition(position)
                            }

                            else -> {

                            }
                        }

                    }

                    else -> {}
                }
            }
        }

        return binding.root
    }
}
