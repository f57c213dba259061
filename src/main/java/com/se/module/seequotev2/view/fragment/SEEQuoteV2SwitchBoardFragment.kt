/*
 * Runs a tabbed switchboard options screen: a ViewPager2 whose pages are all
 * SEEQuoteV2OptionsFragment instances, one per tab label taken from the activity-scoped view
 * model. Child pages report user actions through a fragment result keyed
 * "SEEQuoteV2OptionsFragment", and the listener here turns each one into paging, a selection
 * update, a reset or a save. Selection changes are applied to the view model's copied selection
 * list first, then dataFromApi requests the questions again with that list and a ChangeTypes value
 * saying why. Done converts the copied selection into FD answers and passes them to setQuote.
 */
package com.se.module.seequotev2.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.se.module.seequotev2.databinding.Seequotev2FragmentSwitchboardBinding
import com.se.module.seequotev2.helper.ChangeTypes
import com.se.module.seequotev2.helper.ChangeTypes.FD_SCREEN_DEFAULT
import com.se.module.seequotev2.helper.ChangeTypes.FD_SCREEN_RESET
import com.se.module.seequotev2.helper.ChangeTypes.FD_SCREEN_SAVE_DONE
import com.se.module.seequotev2.helper.ChangeTypes.FD_SCREEN_UPDATE
import com.se.module.seequotev2.helper.FdVdiOperations
import com.se.module.seequotev2.helper.SEEQuoteV2AnalyticsUtil
import com.se.module.seequotev2.helper.UiUpdateOnApiReturn
import com.se.module.seequotev2.model.FdQuestionRequest
import com.se.module.seequotev2.model.quote.QuoteRequest
import com.se.module.seequotev2.viewmodel.SEEQuoteV2ProjectConfigurationViewModel

class SEEQuoteV2SwitchBoardFragment : Fragment() {

    /**
     * activityViewModels shares one instance with the host activity and its other fragments, so
     * the copied selection is the same for every page.
     */
    private val vm: SEEQuoteV2ProjectConfigurationViewModel by activityViewModels()

    /**
     * Assigned only in onCreateView; onPause also reads it, so it must not run before the view
     * exists.
     */
    private lateinit var binding: Seequotev2FragmentSwitchboardBinding


    override fun onResume() {
        super.onResume()
        // Each resume asks for the questions again with FD_SCREEN_DEFAULT and the current copied
        // selection, so the pages reflect any change made while the screen was away.
        dataFromApi(FD_SCREEN_DEFAULT)
    }

    override fun onPause() {
        super.onPause()
        binding.viewpager.setCurrentItem(0, false) //resetting the view to the first tab
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflate the layout for this fragment
        binding = Seequotev2FragmentSwitchboardBinding.inflate(inflater, container, false)
        val list = vm.getElectricalSwitchboardTabsLocale()
        val tabLayout = binding.tablayout
        val viewPager = binding.viewpager
        // Pages are created by this fragment's childFragmentManager and lifecycle, which is also
        // why the result listener below is registered on childFragmentManager.
        val adapter = PagerAdapter(childFragmentManager, lifecycle, list)
        viewPager.adapter = adapter
        // Tab labels and the page count both come from list, so tab i always shows list[i] over
        // page i.
        TabLayoutMediator(
            tabLayout,
            viewPager
        ) { tab, position -> tab.text = list[position] }.attach()

        vm.progressBar.observe(viewLifecycleOwner) {
            // The loader is shown on true and hidden on false, and only when the event yields
            // content.
            it.contentIfNotHandled?.let { show ->
                if (show) {
                    binding.loader.visibility = View.VISIBLE
                } else if (!show) {
                    binding.loader.visibility = View.GONE
                }
            }
        }

        // when user interacts on any type of options
        childFragmentManager.setFragmentResultListener(
            "SEEQuoteV2OptionsFragment",
            this
        ) { _, bundle ->
            val operation: FdVdiOperations =
                bundle.getSerializable("SEEQuoteV2OptionsFragment.operation") as FdVdiOperations
            // Every branch reads its data from the same bundle the child page filled in.
            when (operation) {
                FdVdiOperations.NEXT -> {
                    onNext(binding)
                }
                FdVdiOperations.PREVIOUS -> {
                    onPrevious(binding)
                }
                FdVdiOperations.UPDATE -> {
                    // getInt returns 0 for a missing key, so a bundle without ids sends question 0
                    // and option 0.
                    onUpdate(
                        bundle.getInt("SEEQuoteV2OptionsFragment.fd.question.id"),
                        bundle.getInt("SEEQuoteV2OptionsFragment.option.id")
                    )
                }
                FdVdiOperations.RESET -> {
                    addCTAEvent("reset")
                    onReset()
                    // After the reset request the pager jumps back to the first tab without
                    // animation.
                    binding.viewpager.setCurrentItem(0, false)
                }
                FdVdiOperations.DONE -> {
                    addCTAEvent("done")
                    onDone()
                }
                else -> {}
            }
        }


        return binding.root
    }

    /**
     * Move the screen to next page
     */
    private fun onNext(binding: Seequotev2FragmentSwitchboardBinding) {
        // Next only moves from index 0 to 1 and from 1 to 2; on index 2 or above it does nothing,
        // so pages past the third are never reached this way.
        when (binding.viewpager.currentItem) {
            0 -> {
                binding.viewpager.setCurrentItem(1)
            }
            1 -> {
                binding.viewpager.setCurrentItem(2)
            }
            else -> {
            }
        }
    }

    /**
     * Move the screen to previous page
     */
    private fun onPrevious(binding: Seequotev2FragmentSwitchboardBinding) {
        // Previous mirrors onNext: 2 goes to 1, 1 goes to 0, and index 0 stays put.
        when (binding.viewpager.currentItem) {
            1 -> {
                binding.viewpager.setCurrentItem(0)
            }
            2 -> {
                binding.viewpager.setCurrentItem(1)
            }
        }
    }

    /**
     * Reset all the options selection to unselected
     */
    private fun onReset() {
        // Reset Fd Options Selection list
        vm.resetCopiedSwitchBoardContextSelectionList()
        dataFromApi(FD_SCREEN_RESET)
    }

    /**
     * Update or Clear the selected options list
     */
    private fun onUpdate(fdQuestionId: Int, optionId: Int) {
        // The selection is changed before the request so that dataFromApi sends the updated
        // copiedSwitchBoardContextSelection.
        vm.updateCopiedSwitchBoardContextSelection(fdQuestionId, optionId)
        dataFromApi(FD_SCREEN_UPDATE, fdQuestionId, optionId)
    }


    /**
     * Save the selected switchboard options in the quote
     */
    private fun onDone() {

        // The whole copied selection is saved at once, and the request is tagged
        // SWITCHBOARD_SAVE_SUCCESS and FD_SCREEN_SAVE_DONE.
        vm.setQuote(
            QuoteRequest(newFDAnswers = vm.convertCopiedSwitchBoardContextSelectionToFdAnswers()),
            UiUpdateOnApiReturn.SWITCHBOARD_SAVE_SUCCESS, changeType = FD_SCREEN_SAVE_DONE
        )
    }

    /**
     * Request the questions related to the selected options
     */
    private fun dataFromApi(changeTypes: ChangeTypes, questionId: Int = 0, optionId: Int = 0) {
        // When selectedDwellingSizeId is null no request is made at all; for reset and default
        // calls questionId and optionId stay 0.
        vm.selectedDwellingSizeId?.let { selectedDwellingSizeId ->
            vm.getSwitchBoardFdQuestions(
                FdQuestionRequest(
                    isFD = true,
                    isCommunicationBox = false,
                    dwellingSizeId = selectedDwellingSizeId,
                    userOptionSelections = vm.copiedSwitchBoardContextSelection
                ),
                questionId = questionId,
                optionId = optionId,
                changeTypes = changeTypes
            )
        }
    }


    /**
     * Each event is logged under the fixed screen name "electrical_switchBoard", with the button
     * name as its detail.
     */
    private fun addCTAEvent(buttonName: String) {
        SEEQuoteV2AnalyticsUtil.onCtaEvent(
            "electrical_switchBoard",
            buttonName
        )
    }


    inner class PagerAdapter(
        fm: FragmentManager,
        lifecycle: Lifecycle,
        private val list: Array<String>
    ) : FragmentStateAdapter(fm, lifecycle) {

        override fun getItemCount(): Int {
            return list.size
        }

        /**
         * Every page is the same fragment class; it only gets its position under
         * "SEEQuoteV2OptionsFragment.data", which tells it which tab it is.
         */
        override fun createFragment(position: Int): Fragment {
            val fragment = SEEQuoteV2OptionsFragment()
            fragment.arguments = bundleOf(
                "SEEQuoteV2OptionsFragment.data" to position,
            )
            return fragment
        }
    }

}
