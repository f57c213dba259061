/*
 * Shows one tab's equipment list (frequent, other or customized) in a RecyclerView, picked by the
 * TabType passed in the fragment arguments. The list is fetched from ELModule for the
 * OfferRepository country and language and handed to EquipmentAdapter together with the name held
 * in the shared view model's selected equipment. One adapter callback stores the equipment in the
 * view model with REFRESH, and the other publishes its name, logo and tab type as a fragment
 * result under TAG. A sort button cycles through A–Z, Z–A and the fetched order, and
 * refreshRecAdapter events refresh the adapter, scroll to an item, or reload the customized list.
 */
package com.se.module.seeasylabel.labelsEquipmentScreenNew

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
import com.se.module.seeasylabel.models.ELModule
import com.se.module.seeasylabel.models.Equipment
import com.se.module.seeasylabel.models.offer.OfferRepository

class EquipmentFragment : Fragment() {
    /**
     * Its value mod 3 picks what the next press does: 1 gives A–Z, 2 gives Z–A and 0 restores the
     * default order. onCreateView resets it to 1, so every new view starts the cycle at A–Z.
     */
    private var sortButtonClickCount: Int = 1
    var tabType: TabType = TabType.NONE

    /**
     * Scoped to the activity, so this fragment, its sibling tabs and the activity share one
     * selection and one set of adapter events.
     */
    private val vm: EquipmentViewModel by activityViewModels()
    companion object {
        const val TAG = "EquipmentFragment"
        // Keys of the result bundle; TAG itself is the request key passed to setFragmentResult.
        const val EQUIPMENT = TAG + ".equipment"
        const val EQUIPMENT_LOGO = TAG + ".equipment.logo"
        const val EQUIPMENT_TYPE = TAG + ".equipment.type"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment must be created with a TabType under "tab.type.key", because a missing
        // value cannot be cast to the non-null TabType.
        tabType = getArguments()?.getSerializable("tab.type.key") as TabType
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the view model always reflects the tab now on screen; postValue
        // delivers the values later on the main thread.
        vm.selectedTabType.postValue(tabType)
        if(tabType == TabType.CUSTOMIZED)
            vm.isCustomizedTabSelected.postValue(true)
        else
            vm.isCustomizedTabSelected.postValue(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = SeeasylabelFragmentListBinding.inflate(inflater, container, false)
        sortButtonClickCount = 1
        // A var because the default-order step replaces it with a new array rather than sorting
        // it.
        var equipments = when (tabType) {
            TabType.FREQUENT -> ELModule.fetchListOfFreqEquipments(OfferRepository.currentCountry, resources)
            TabType.OTHER -> ELModule.fetchListOfOtherEquipments(
                binding.root.context,
                OfferRepository.currentCountry,
                OfferRepository.currentLanguage,
                resources
            )
            else -> ELModule.fetchListOfCustomizedEquipments(
                binding.root.context,
                OfferRepository.currentCountry,
                OfferRepository.currentLanguage
            )
        }
        // With nothing to sort the controls are hidden; only the LOAD_REFRESH_SCROLL branch below
        // can show them again.
        if (equipments.isEmpty()) {
            binding.sortBYDefaultCl.visibility = View.GONE
            binding.seeasylabelSortButton.visibility = View.GONE
        }

        // Requires the view model to already hold a selected equipment when the view is built.
        val name = vm.selectedEquipment.value!!.name
        val adapter = EquipmentAdapter(
            equipments,
            name,
            { equipment ->
                vm.setEquipment(equipment.name, equipment.logo, AdapterState.REFRESH)
            }, { equipment ->
                var bundle = Bundle()
                bundle.putString(EQUIPMENT, equipment.name)
                bundle.putString(EQUIPMENT_LOGO, equipment.logo)
                bundle.putSerializable(EQUIPMENT_TYPE, tabType)
                setFragmentResult(
                    TAG,
                    bundle
                )

            })

        //for resetting list back to default(from sorted one back to original order)
        var defaultList = ArrayList<Equipment>()
        // The copy is a separate list of new Equipment objects, so in-place sorts of equipments
        // leave this original order untouched.
        for (array in equipments)
            defaultList.add(Equipment(array.logo, array.name, array.label, array.height))

        binding.seeasylabelSortButton.setOnClickListener {
            // Trace: count 1 sorts A–Z and becomes 2, 2 sorts Z–A and becomes 3, 3 mod 3 is 0 so
            // the default returns and it becomes 4, and 4 mod 3 is 1 again.
            if (sortButtonClickCount % 3 == 1) {
                binding.seeasylabelSortTypeTextView.text =
                    getString(R.string.seeasylabel_alphabetical_order)
                binding.seeasylabelSortButton.setImageResource(R.drawable.seeasylabel_ic_sort_a_z)
                if (equipments.size > 1)
                    // Sorts the array in place; notifyDataSetChanged then redraws every row.
                    equipments.sortBy { it.name }
                adapter.notifyDataSetChanged()
                sortButtonClickCount++
            } else if (sortButtonClickCount % 3 == 2) {
                binding.seeasylabelSortTypeTextView.text =
                    getString(R.string.seeasylabel_alphabetical_reverse_order)
                binding.seeasylabelSortButton.setImageResource(R.drawable.seeasylabel_ic_sort_z_a)
                if (equipments.size > 1)
                    equipments.sortByDescending { it.name }
                adapter.notifyDataSetChanged()
                sortButtonClickCount++
            } else if (sortButtonClickCount % 3 == 0) {
                binding.seeasylabelSortTypeTextView.text =
                    getString(R.string.seeasylabel_default_order)
                binding.seeasylabelSortButton.setImageResource(R.drawable.seeasylabel_ic_sort_default)
                // A new array object replaces the sorted one, so it is handed to the adapter
                // instead of only notifying it.
                equipments = defaultList.toTypedArray()
                adapter.notifyRoomAdapterOnSort(equipments)
                sortButtonClickCount++
            }
        }

        binding.seeasylabelRecyclerview.apply {
            layoutManager = LinearLayoutManager(binding.root.context)
            this.hasFixedSize()
            this.adapter = adapter
            this.addItemDecoration(
                DividerItemDecoration(
                    context,
                    DividerItemDecoration.VERTICAL
                )
            )
        }
        //refresh, scroll to or reload the list when the selected equipment changes
        vm.refreshRecAdapter.observe(viewLifecycleOwner) { model ->
            when (model?.adapterState) {
                AdapterState.REFRESH -> {
                    // The adapter receives the name of the equipment from the event.
                    adapter.notifyRoomAdapter(model.name)
                }
                AdapterState.SCROLL -> {
                    // Uses the current, possibly sorted, order; indexOfFirst gives -1 when no item
                    // has that name.
                    var pos = equipments.indexOfFirst { it.name == model.name }
                    binding.seeasylabelRecyclerview.scrollToPosition(pos)
                }
                AdapterState.LOAD_REFRESH_SCROLL -> {
                    //reload the customized list so the view shows its latest content
                    val position: Int
                    when (tabType) {
                        TabType.CUSTOMIZED -> {
                            // Fetched again so items added or changed in the customized list
                            // appear.
                            equipments = ELModule.fetchListOfCustomizedEquipments(
                                binding.root.context,
                                OfferRepository.currentCountry,
                                OfferRepository.currentLanguage
                            )
                            // Rebuilt from the reloaded array so restoring the default order shows
                            // the new contents, not the old ones.
                            defaultList.clear()
                            for (array in equipments)
                                defaultList.add(
                                    Equipment(
                                        array.logo,
                                        array.name,
                                        array.label,
                                        array.height
                                    )
                                )
                            adapter.notifyRoomAdapter(model.name, equipments)


                            // Re-applies the sort currently shown, judged by the label text; if
                            // the text matches none of the three strings the fetched order stays.
                            // sortButtonClickCount is not changed, so the next press continues the
                            // cycle.
                            when (binding.seeasylabelSortTypeTextView.text) {
                                getString(R.string.seeasylabel_alphabetical_order) -> {
                                    if (equipments.size > 1)
                                        equipments.sortBy { it.name }
                                    adapter.notifyDataSetChanged()
                                }
                                getString(R.string.seeasylabel_alphabetical_reverse_order) -> {
                                    if (equipments.size > 1)
                                        equipments.sortByDescending { it.name }
                                    adapter.notifyDataSetChanged()
                                }
                                getString(R.string.seeasylabel_default_order) -> {
                                    equipments = defaultList.toTypedArray()
                                    adapter.notifyRoomAdapterOnSort(equipments)
                                }
                            }
                            // Looked up after sorting so the scroll targets the item's new index.
                            position = equipments.indexOfFirst { it.name == model.name }
                            binding.seeasylabelRecyclerview.scrollToPosition(position)

                            // The controls appear only when there are at least two items to order,
                            // and hide again when the reload leaves one or none.
                            if (equipments.size > 1) {
                                binding.sortBYDefaultCl.visibility = View.VISIBLE
                                binding.seeasylabelSortButton.visibility = View.VISIBLE
                            } else {
                                binding.sortBYDefaultCl.visibility = View.GONE
                                binding.seeasylabelSortButton.visibility = View.GONE
                            }
                        }
                        else -> {
                            //only the customized tab is reloaded
                        }
                    }
                }
                else -> {
                }
            }
        }
        return binding.root
    }
}
