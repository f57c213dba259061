/*
 * Shows a summary of the chosen heating, dwelling and project type, read from a view model shared
 * with the host activity, above a tabbed pager with one page per product scope. onCreateView
 * inflates the binding and hands it to setData. setData fills the labels, builds the pager and its
 * tabs, can jump to a page given in the arguments, and registers a page callback. That callback
 * resets view model state for some pages and reports the screen to analytics. The menu either
 * opens a document bottom sheet or passes the quote and closes the activity.
 */
package com.se.module.seequotev2.view.fragment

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
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayoutMediator
import com.se.module.seequotev2.R
import com.se.module.seequotev2.databinding.Seequotev2FragmentCustomizeBinding
import com.se.module.seequotev2.helper.SEEQuoteV2AnalyticsUtil
import com.se.module.seequotev2.helper.showDocumentBottomSheet
import com.se.module.seequotev2.viewmodel.SEEQuoteV2ProjectConfigurationViewModel

class SEEQuoteV2CustomizeFragment : Fragment() {
    private var binding: Seequotev2FragmentCustomizeBinding? = null
    /**
     * Scoped to the activity, so selections made in other fragments of the same activity are read
     * here.
     */
    private val vm: SEEQuoteV2ProjectConfigurationViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // invoked.
        setHasOptionsMenu(true)
        activity?.title = vm.customizeLocale
        binding = Seequotev2FragmentCustomizeBinding.inflate(inflater, container, false)
        binding?.let { setData(it) }
        return binding?.root
    }

    private fun setData(binding: Seequotev2FragmentCustomizeBinding) {

        binding.seequotev2Textview2.text = vm.productListLocale
        binding.seequotev2Textview.text = vm.heatingTypeLocale + " :"
        binding.seequotev2Textview4.text = vm.projectTypeLocale
        // Stays 0 when there are no arguments or the key is absent, because Bundle.getInt defaults
        // to 0.
        var index = 0
        arguments?.let {
            index = it.getInt("AppConstants.index")
        }

        val rad = if (vm.selectedRadiator?.localeName == null) "" else " - " + vm.selectedRadiator?.localeName
        // A string template prints a null name as "null". With no heating and a radiator named "X"
        // the value is "null - X", so the row below stays visible.
        val heatingTypeVal = "${vm.selectedHeating?.localeName}$rad"
        // No heating and no radiator name: hide the heating row
        if (heatingTypeVal == "null") {
            binding.seequotev2Textview.visibility = View.GONE
            binding.seequotev2Textview3.visibility = View.GONE
        } else {
            binding.seequotev2Textview3.text = heatingTypeVal
            // Align the dwelling text with the heating value once laid out
            binding.seequotev2Textview3.doOnPreDraw {
                binding.seequotev2Textview5.x = binding.seequotev2Textview3.x
            }
        }

        // The dwelling size uses its localeName and falls back to its name. A missing dwelling
        // type still prints as "null".
        val dwellingText =
            ("${vm.getSelectedDwellingType()?.localeName} - ${vm.selectedDwellingSize.let { item -> (item?.localeName ?: item?.name) }}")
        binding.seequotev2Textview5.text = dwellingText

        // The pager, the tabs and the page callback are set up only when this list is non-null.
        vm.productScopeWithoutSmartHomeSolutions?.let { list ->
            binding.tablayout.let { tabLayout ->
                binding.viewpager.let { vp ->

                    vp.adapter =
                        LabelsPagerAdapter(
                            childFragmentManager,
                            lifecycle,
                            list
                        )

                    TabLayoutMediator(
                        tabLayout,
                        vp
                    ) { tab, position ->

                        tab.text = list[position].productScopeNameLocale
                        // The tag keeps the scope id so the page callback can map it to an
                        // analytics screen name.
                        tab.tag = list[position].productScopeId
                    }.attach()
                    // The index is one-based. For example, index 3 opens page 2, while 0 or 1
                    // leave the first page. The move waits for pre-draw so the pager is laid out
                    // first.
                    if (index > 1)
                        vp.doOnPreDraw { binding.viewpager.setCurrentItem(index - 1) }
                }
            }

            binding.viewpager.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Positions above 2 reset nothing but are still reported to analytics.
                    when (position) {
                        0 -> {
                            resetSwitchBoardScreen()
                            resetCommunicationBoxScreen()
                        }

                        1 -> resetCommunicationBoxScreen()
                        2 -> resetSwitchBoardScreen()
                    }
                    // If the tab has no Int tag, 0 is used, which maps to an empty screen name.
                    SEEQuoteV2AnalyticsUtil.onSetScreen(
                        "customize",
                        analyticsGetTabScreen(
                            binding.tablayout.getTabAt(
                                position
                            )?.tag as Int? ?: 0
                        )
                    )
                }
            })
        }

        binding.linearList.setOnClickListener {
            // Only an empty bundle is sent under this key, so the listener that receives it
            // decides what happens next.
            setFragmentResult("SEEQuoteV2ProductListFragment", Bundle())
        }
    }

    private fun resetSwitchBoardScreen() {
        vm.apply {
            resetSwitchBoardFdQuestions()
            resetCopiedSwitchBoardContextSelectionList()
            resetSwitchBoardQuestions()
        }
    }

    private fun resetCommunicationBoxScreen() {
        vm.apply {
            resetComBoxesFdQuestions()
            resetCopiedComBoxesContextSelectionList()
        }
    }

    /**
     * Scope ids 1, 2 and 4 map to names. Any other id gives an empty string.
     */
    private fun analyticsGetTabScreen(tagScreen: Int):String{
        return when (tagScreen) {
            1 -> { "electrical_switchBoard" }
            2 -> { "wiring_devices" }
            4 -> { "communication_box" }
            else -> {
                return  "";
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        // Clearing first means only this fragment's two-icon menu is shown.
        menu.clear()
        menuInflater.inflate(R.menu.seequotev2_menu_two_icon, menu)
        super.onCreateOptionsMenu(menu, menuInflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_edit -> {
                showDocumentBottomSheet(parentFragmentManager)
            }
            R.id.menu_save -> {
                // The quote is passed before the activity is finished.
                vm.passQuote("customize")
                activity?.finish()
            }
        }
        // The super result is returned even when an item above was handled.
        return super.onOptionsItemSelected(item)
    }

}
