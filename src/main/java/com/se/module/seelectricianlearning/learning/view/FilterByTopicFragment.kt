/*
 * Shows a list of video topics that the user can select to filter training videos, then applies or
 * discards the selection. On opening, it copies the topic list from the activity-scoped navigation
 * model into a working list that the adapter edits. Close drops that working list. Apply writes
 * the list back, counts and posts the selected topics, logs their ids to analytics and pops the
 * back stack.
 */
package com.se.module.seelectricianlearning.learning.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.se.module.seelectricianlearning.R
import com.se.module.seelectricianlearning.analytics.Analytics
import com.se.module.seelectricianlearning.databinding.SeelectricianlearningFilterByTopicFragmentBinding
import com.se.module.seelectricianlearning.learning.adapters.FilterByTopicAdapter
import com.se.module.seelectricianlearning.learning.models.FilterByTopicModel
import com.se.module.seelectricianlearning.learning.viewmodel.FilterByTopicViewModel
import com.se.module.seelectricianlearning.main.viewmodels.NavigationHostViewModel

class FilterByTopicFragment : Fragment() {
    private val filterByTopicViewModel: FilterByTopicViewModel by viewModels()
    /**
     * Scoped to the activity, so the topic list and filter results live on after this screen is
     * popped and are seen by the screen that opened it.
     */
    private val navigationHostViewModel: NavigationHostViewModel by activityViewModels()
    private lateinit var binding: SeelectricianlearningFilterByTopicFragmentBinding
    private lateinit var filterByTopicAdapter: FilterByTopicAdapter
    private var tempFilterTopicList = arrayListOf<FilterByTopicModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.seelectricianlearning_filter_by_topic_fragment,
            container,
            false
        )

        binding.filterByTopicViewModel = filterByTopicViewModel
        binding.navigationHostViewModel = navigationHostViewModel
        // Lets LiveData bound in the layout update the views while this fragment is active.
        binding.lifecycleOwner = this

        // Work on copies so changes are only committed when the filter is applied
        navigationHostViewModel.topicListLiveData.value?.forEach {
            // Each topic is rebuilt field by field, so toggles made through the adapter change
            // these new objects, not those held by the shared model; a null shared list leaves the
            // adapter empty.
            tempFilterTopicList.add(
                FilterByTopicModel(
                    it.topicName,
                    it.topicId,
                    it.videoCount,
                    it.selectionState
                )
            )
        }

        filterByTopicAdapter = FilterByTopicAdapter(tempFilterTopicList)


        binding.filterTopicRv.adapter = filterByTopicAdapter
        binding.filterTopicRv.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        binding.closeButton.setOnClickListener {
            // Only the working copy is cleared, so the shared topic list keeps its last applied
            // selection.
            tempFilterTopicList.clear()
            findNavController().popBackStack()
        }

        binding.applyButton.setOnClickListener {
            // Setting the value on the main thread takes effect at once, so the loop below reads
            // the list just edited.
            navigationHostViewModel.topicListLiveData.value = tempFilterTopicList
            val selectedTopics = arrayListOf<FilterByTopicModel>()
            var filterList = ""
            (navigationHostViewModel.topicListLiveData.value)?.forEach {
                if (it.selectionState) {
                    selectedTopics.add(it)
                    filterList += "${it.topicId},"
                }
            }
            // Drops the trailing comma, so ids 3 and 7 give "3,7"; with nothing selected the
            // string stays empty.
            filterList = filterList.dropLast(1)

            // A lone selection whose name matches the all-videos label counts as no filter and
            // posts 0. Any other selection posts its size, for example 2 for two topics and 0 for
            // none.
            if (selectedTopics.isNotEmpty() && selectedTopics.size == 1) {
                if (selectedTopics[0].topicName == context?.getString(R.string.seelectricianlearning_all_videos)) {
                    navigationHostViewModel.notificationCount.postValue(0)
                    navigationHostViewModel.filteredTopicCount.postValue(0)
                } else {
                    navigationHostViewModel.notificationCount.postValue(selectedTopics.size)
                    navigationHostViewModel.filteredTopicCount.postValue(selectedTopics.size)
                }
            } else {
                navigationHostViewModel.notificationCount.postValue(selectedTopics.size)
                navigationHostViewModel.filteredTopicCount.postValue(selectedTopics.size)
            }


            // Observers of this LiveData receive the selected topics and apply the filter;
            // postValue delivers them later on the main thread.
            navigationHostViewModel.applyFilterLiveData.postValue(selectedTopics)

            Analytics.logEvent(
                Analytics.Event.TrainingFilterApplied,
                "filter_type" to filterList
            )
            findNavController().popBackStack()
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen logs the screen view again.
        Analytics.logScreenChangeEvent(requireActivity(), "Training IZ Video Filter")
    }
}
