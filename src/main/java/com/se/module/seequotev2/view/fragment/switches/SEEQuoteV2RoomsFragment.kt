/*
 * Shows the customize-rooms screen: a header summarising the heating, radiator and dwelling
 * choices held in the activity-scoped view model, above a pager with one tab per user room. Tab
 * titles use a room's locale name when it is present and falls back to its plain name, and an
 * optional argument picks the starting page. Tapping the product-list row posts a fragment result
 * for whoever listens on that key. The options menu either opens the document bottom sheet or
 * saves the quote and closes the activity.
 */
package com.se.module.seequotev2.view.fragment.switches

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import com.google.android.material.tabs.TabLayoutMediator
import com.se.module.seequotev2.R
import com.se.module.seequotev2.databinding.Seequotev2FragmentCustomizeBinding
import com.se.module.seequotev2.helper.SEEQuoteV2AnalyticsUtil
import com.se.module.seequotev2.helper.showDocumentBottomSheet
import com.se.module.seequotev2.viewmodel.SEEQuoteV2ProjectConfigurationViewModel

class SEEQuoteV2RoomsFragment : Fragment() {

    private val vM: SEEQuoteV2ProjectConfigurationViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SEEQuoteV2AnalyticsUtil.onSetScreen(
            "customize_rooms",
            ""
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setHasOptionsMenu(true)
        activity?.title = vM.roomsLocale
        val binding = Seequotev2FragmentCustomizeBinding.inflate(inflater, container, false)
        setData(binding)
        return binding.root
    }

    companion object {
        /**
         * Argument key read in setData to choose which room page is shown first.
         */
        const val PAGER_INDEX_ON_START = "SEEQuoteV2RoomsFragment.pager.index.on.start"
        private const val TAG = "SEEQuoteV2RoomsFragment"
    }

    private fun setData(binding: Seequotev2FragmentCustomizeBinding) {
        binding.seequotev2Textview2.text = vM.productListLocale
        binding.seequotev2Textview.text = "${vM.heatingTypeLocale} :"
        binding.seequotev2Textview4.text = vM.projectTypeLocale

        val radiatorSuffix = (if (vM.selectedRadiator?.localeName == null) "" else " - ${vM.selectedRadiator?.localeName}")
        val heatingText = "${vM.selectedHeating?.localeName}${radiatorSuffix}"

        // The template writes "null" when the heating or its locale name is missing. So, with no
        // radiator name, both heating rows are hidden. With a radiator "Panel", the text becomes
        // "null - Panel" and stays visible.
        if( heatingText == "null"){
            binding.seequotev2Textview.visibility = View.GONE
            binding.seequotev2Textview3.visibility = View.GONE
        }else{
            binding.seequotev2Textview3.text = heatingText

            // The x position is known only after layout, so this waits for the pre-draw pass and
            // then lines the dwelling text up with the heating value's left edge.
            binding.seequotev2Textview3.doOnPreDraw {
                binding.seequotev2Textview5.x = binding.seequotev2Textview3.x
            }
        }

        val selectedDwellingSize =  vM.selectedDwellingSize
        val selectedDwellingType = vM.getSelectedDwellingType()
        // The size label falls back to the raw name. For example, type "Flat" with a null size
        // locale name and name "M" gives "Flat - M".
        val name: String = selectedDwellingType?.localeName.toString() + " - " + (selectedDwellingSize?.localeName ?: selectedDwellingSize?.name)
        binding.seequotev2Textview5.text = name

        vM.getUserDwellingRooms()?.let { rooms ->

            val list = rooms.toMutableList()

            // Keeps one page on each side of the current page created while swiping.
            binding.viewpager.offscreenPageLimit = 1

            val isWiserOnORHubPresent = vM.isWiserOnORHubPresent()

            binding.viewpager.adapter =
                RoomsPagerAdapter(
                    childFragmentManager,
                    this.lifecycle, list, isWiserOnORHubPresent)

            TabLayoutMediator(binding.tablayout, binding.viewpager) { tab, position ->
                tab.text = if (list[position].localeName == null) {
                    list[position].name } else {
                    if (list[position].localeName!!.isNotEmpty()) list[position].localeName else list[position].name
                }
            }.attach()

            // Runs after the adapter is set, so the index refers to a real page position. A
            // missing argument or 0 leaves the first room selected.
            arguments?.getInt(PAGER_INDEX_ON_START, 0)?.let { index ->
                if (index > 0) {
                    binding.viewpager.currentItem = index
                }
            }
        }

        binding.linearList.setOnClickListener { v ->
            sendProductListResult(v)
        }


    }

    /**
     * The bundle carries no data; the request key alone tells the listener to open the product
     * list.
     */
    private fun sendProductListResult(view: View?) {
        val result = Bundle()

        setFragmentResult("SEEQuoteV2ProductListFragment", result)

    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // this command is for menu to remove
        menu.clear()
        // The earlier clear() drops items added by other fragments or the activity, so only this
        // two-icon menu shows.
        inflater.inflate(R.menu.seequotev2_menu_two_icon, menu)
        super.onCreateOptionsMenu(menu, inflater)

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {

            R.id.menu_edit -> {
                showDocumentBottomSheet(parentFragmentManager)
            }

            R.id.menu_save -> {
                // Records the quote under this screen's name before the activity is finished.
                vM.passQuote("customize_rooms")
                activity?.finish()
            }


        }
        return super.onOptionsItemSelected(item)
    }

}
