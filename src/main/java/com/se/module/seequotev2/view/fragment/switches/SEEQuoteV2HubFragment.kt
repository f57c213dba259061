/*
 * Shows a tab strip over a pager of hub tabs read from the activity-scoped view model. One title
 * list feeds both the pager adapter and the tab labels, so their positions stay in step. If the
 * view model returns no tabs, the pager gets no adapter and stays empty.
 */
package com.se.module.seequotev2.view.fragment.switches

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.google.android.material.tabs.TabLayoutMediator
import com.se.module.seequotev2.databinding.Seequotev2FragmentHubBinding
import com.se.module.seequotev2.viewmodel.SEEQuoteV2ProjectConfigurationViewModel
import androidx.fragment.app.Fragment

class SEEQuoteV2HubFragment : Fragment() {

    private val vM: SEEQuoteV2ProjectConfigurationViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = Seequotev2FragmentHubBinding.inflate(inflater, container, false)
        setData(binding)
        return binding.root
    }

    private fun setData(binding: Seequotev2FragmentHubBinding) {

        val hubTabs = vM.getHubTabFdQuestionLocale()

        hubTabs?.let {

            val list = hubTabs.map {
                // A missing locale name becomes an empty title, so the tab is kept and titles stay
                // aligned with hubTabs.
                it.localeName ?: ""
            }.toMutableList()

            // The common title is inserted at index 0, so the title list has one more entry than
            // hubTabs and position 0 is always the common tab.
            list.add(0, vM.CommonLocale)

            binding.viewpager.adapter =
                HubPagerAdapter(
                    childFragmentManager,
                    viewLifecycleOwner.lifecycle, list, hubTabs)

            TabLayoutMediator(binding.tablayout, binding.viewpager) { tab, position ->
                tab.text = list[position]
            }.attach()
        }

    }
}
