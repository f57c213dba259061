/*
 * Searches the video catalog held by the shared NavigationHostViewModel, by topic or by video
 * title, and shows the matches plus a persisted list of recent searches. Each query change is
 * debounced on a java.util.Timer, and getSearchedList then runs on that timer's thread. It filters
 * a copied catalog into searchList, posts the adapter refresh to the UI thread, and stores a JSON
 * list under "recent_search_list". onCreateView reads that key back into recentSearchList. A
 * favourite add/remove observer picks the list to patch by emptiness, and updateFavoriteUI then
 * picks it again by the SearchViewModel flags.
 */
package com.se.module.seelectricianlearning.learning.view

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.se.module.seelectricianlearning.R
import com.se.module.seelectricianlearning.analytics.Analytics
import com.se.module.seelectricianlearning.databinding.SeelectricianlearningSearchFragmentBinding
import com.se.module.seelectricianlearning.learning.adapters.VideoByTopicsAdapter
import com.se.module.seelectricianlearning.learning.models.UpdateFavoriteModel
import com.se.module.seelectricianlearning.learning.models.VideoDetails
import com.se.module.seelectricianlearning.learning.models.VideoDetailsModel
import com.se.module.seelectricianlearning.learning.viewmodel.SearchViewModel
import com.se.module.seelectricianlearning.main.viewmodels.NavigationHostViewModel
import com.se.module.seelectricianlearning.network.SEElectricianLearningBaseResponse
import com.se.module.seelectricianlearning.network.SEElectricianLearningOkhttpClientBuilder
import com.se.module.seelectricianlearning.utils.SEUtils
import java.util.Timer
import java.util.TimerTask
import java.util.regex.Matcher
import java.util.regex.Pattern

class SearchFragment : Fragment() {
    private lateinit var binding: SeelectricianlearningSearchFragmentBinding
    private val searchViewModel: SearchViewModel by viewModels()
    private val navigationHostViewModel: NavigationHostViewModel by activityViewModels()
    /**
     * Same instance handed to videoByTopicsAdapter, so getSearchedList clears and refills it in
     * place rather than replacing it.
     */
    private var searchList = arrayListOf<VideoDetailsModel>()
    /**
     * Holds at most one section model, built in onCreateView, whose videos array carries every
     * persisted recent video.
     */
    private var recentSearchList = arrayListOf<VideoDetailsModel>()
    /**
     * Set in onCreate and consumed in the first onCreateView, so isRecentSearchAvailable is forced
     * on once per fragment instance, not on every view recreation.
     */
    private var isRecentSearchShown = false
    private var videoList = arrayListOf<VideoDetails>()
    /**
     * Rebuilt from the live data at the start of each getSearchedList call and cleared at its end.
     */
    private lateinit var allVideoList: ArrayList<VideoDetailsModel>
    private lateinit var videoByTopicsAdapter: VideoByTopicsAdapter
    private lateinit var recentSearchAdapter: VideoByTopicsAdapter
    /**
     * One Timer is created lazily and reused for every debounce; only the TimerTask in searchTask
     * is replaced per keystroke.
     */
    private var searchTimer: Timer? = null
    private var searchTask: TimerTask? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isRecentSearchShown = true
        // Observed with the fragment itself as owner rather than the view lifecycle, so it stays
        // active until the explicit removal in onDestroy.
        navigationHostViewModel.updateFavoriteModelLiveData.observe(this, addRemoveFavoriteObserver)
    }

    override fun onDestroy() {
        super.onDestroy()
        navigationHostViewModel.updateFavoriteModelLiveData.removeObserver(addRemoveFavoriteObserver)
        // Cancelling the timer drops any pending search so it cannot run after the fragment is
        // destroyed.
        searchTimer?.cancel()
        searchTimer = null
    }

    /**
     * Shows the progress bar while loading and hides it on success or failure. On success it
     * matches the server message text exactly; any other message only hides the progress bar.
     */
    private val addRemoveFavoriteObserver: Observer<UpdateFavoriteModel> =
        Observer {
            when (it.baseResponse) {
                is SEElectricianLearningBaseResponse.Loading -> navigationHostViewModel.progressBar.set(true)
                is SEElectricianLearningBaseResponse.ResponseSuccess -> {
                    navigationHostViewModel.progressBar.set(false)
                    // When search results exist they take priority and the recent list is left
                    // alone here.
                    if (searchList.isNotEmpty()) {
                        when (it.baseResponse.value.success) {
                            "Video added as favourite" -> {
                                context?.getString(R.string.seelectricianlearning_added_to_favorite)
                                    ?.let { it ->
                                        SEUtils.showSnackBar(
                                            binding.parentCl,
                                            it,
                                            requireContext()
                                        )
                                    }
                                // Looks up the event's video among the current search results; a
                                // null result skips the user-id update and the analytics event.
                                val videoDetailsModelFav =
                                    SEUtils.getSelectedVideo(it, searchList)
                                videoDetailsModelFav?.let {
                                    SEUtils.addUserId(
                                        it,
                                        navigationHostViewModel.userIdLiveData.value
                                    )
                                    Analytics.logEvent(
                                        Analytics.Event.AddToFavorite,
                                        "type" to "video",
                                        "source" to "Catalog",
                                        "se_module_name" to "trainingiz",
                                        "video_title" to it.title,
                                        "video_id" to SEUtils.getVideoId(it.link),
                                        "video_url" to it.link
                                    )
                                }
                                // Patches the specific VideoDetails entry inside whichever list
                                // the view model flags select, then refreshes that adapter.
                                updateFavoriteUI("Video added as favourite", it)
                            }
                            "Video removed from favourite" -> {
                                context?.getString(R.string.seelectricianlearning_removed_from_favorite)
                                    ?.let { it ->
                                        SEUtils.showSnackBar(
                                            binding.parentCl,
                                            it,
                                            requireContext()
                                        )
                                    }
                                val videoDetailsModelRemoveFav =
                                    SEUtils.getSelectedVideo(it, searchList)
                                videoDetailsModelRemoveFav?.let {
                                    SEUtils.removeUserId(it)
                                    Analytics.logEvent(
                                        Analytics.Event.RemoveFromFavorite,
                                        "type" to "video",
                                        "source" to "Catalog",
                                        "se_module_name" to "trainingiz",
                                        "video_title" to it.title,
                                        "video_id" to SEUtils.getVideoId(it.link),
                                        "video_url" to it.link
                                    )
                                }
                                // Empties favouriteBy on the matched model whenever it has
                                // entries, after the user id has been removed.
                                videoDetailsModelRemoveFav?.let { video ->
                                    if (!video.favouriteBy.isNullOrEmpty()) {
                                        video.favouriteBy = arrayOf()
                                    }
                                }
                                updateFavoriteUI("Video removed from favourite", it)
                            }
                        }
                    } else if (recentSearchList.isNotEmpty()) {
                        // Runs only when there are no search results, so each event is applied
                        // once.
                        when (it.baseResponse.value.success) {
                            "Video added as favourite" -> {
                                context?.getString(R.string.seelectricianlearning_added_to_favorite)
                                    ?.let { it ->
                                        SEUtils.showSnackBar(
                                            binding.parentCl,
                                            it,
                                            requireContext()
                                        )
                                    }
                                val videoDetailsModelFav =
                                    SEUtils.getSelectedVideo(it, recentSearchList)
                                // Unlike the search-result branch, no analytics event is logged
                                // for favourites changed from the recent list.
                                videoDetailsModelFav?.let { favoriteVideo ->
                                    SEUtils.addUserId(
                                        favoriteVideo,
                                        navigationHostViewModel.userIdLiveData.value
                                    )
                                }
                                updateFavoriteUI("Video added as favourite", it)
                            }
                            "Video removed from favourite" -> {
                                context?.getString(R.string.seelectricianlearning_removed_from_favorite)
                                    ?.let { it ->
                                        SEUtils.showSnackBar(
                                            binding.parentCl,
                                            it,
                                            requireContext()
                                        )
                                    }
                                val videoDetailsModelRemoveFav =
                                    SEUtils.getSelectedVideo(it, recentSearchList)
                                videoDetailsModelRemoveFav?.let {
                                    SEUtils.removeUserId(it)
                                }

                                videoDetailsModelRemoveFav?.let { video ->
                                    if (!video.favouriteBy.isNullOrEmpty()) {
                                        video.favouriteBy = arrayOf()
                                    }
                                }
                                updateFavoriteUI("Video removed from favourite", it)
                            }
                        }
                    }
                }
                is SEElectricianLearningBaseResponse.ResponseFailure -> {
                    navigationHostViewModel.progressBar.set(false)
                    // Error display is delegated to the shared client builder, anchored on the
                    // root layout.
                    SEElectricianLearningOkhttpClientBuilder.handleError(
                        binding.parentCl,
                        it.baseResponse
                    )
                }
                else -> {}
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: SeelectricianlearningSearchFragmentBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.seelectricianlearning_search_fragment,
            container, false
        )
        binding.searchViewModel = searchViewModel
        binding.navigationHostViewModel = navigationHostViewModel

        binding.searchHeader.backButton.setOnClickListener {
            findNavController().popBackStack()
        }

        // Both adapters receive the fragment's own list instances, so later in-place changes to
        // those lists are what they render.
        recentSearchAdapter = VideoByTopicsAdapter(recentSearchList, navigationHostViewModel)
        binding.recentSearchRecyclerView.apply {
            adapter = recentSearchAdapter
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        }

        videoByTopicsAdapter = VideoByTopicsAdapter(searchList, navigationHostViewModel)
        binding.searchVideosRecyclerView.apply {
            adapter = videoByTopicsAdapter
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        }

        binding.search.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                val search_term = query
                Analytics.logEvent(
                    Analytics.Event.TrainingSearch,
                    "search_term" to search_term
                )

                // Returning false leaves the SearchView's default submit handling in place;
                // submitting only logs the term and does not search immediately.
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Every text change replaces any pending run and schedules getSearchedList 1000 ms
                // later with that change's text.
                searchTask?.cancel()
                // Reuses the existing timer or creates one and keeps it in searchTimer.
                val handler = searchTimer ?: Timer().also { searchTimer = it }
                val delay: Long = 1000 // 1000 ms = 1second

                // run() executes on the Timer's background thread, which is why getSearchedList
                // must post adapter updates through runOnUiThread.
                handler.schedule(object : TimerTask() {
                    override fun run() {
                        try {
                            newText?.let {
                                getSearchedList(it)
                            }
                        } catch (e: Exception) {
                            // Any exception from the search is logged and swallowed, so a failed
                            // search leaves the previous results on screen.
                            Log.d("Exception", binding.toString())
                            e.printStackTrace()
                            Log.d("Exception", Unit.toString())
                        }
                    }
                }.also { searchTask = it }, delay)

                return false
            }
        })

        binding.search.setOnCloseListener {
            // Closing the search view navigates to the learning fragment; returning false keeps
            // the view's own close behaviour.
            findNavController().navigate(R.id.seelectricianlearningLearningFragmentNavID)

            return@setOnCloseListener false
        }

        this.binding = binding

        // Shows the recent-search section only on the first view creation after onCreate.
        if (isRecentSearchShown) {
            searchViewModel.isRecentSearchAvailable.set(true)
            isRecentSearchShown = false
        }

        // An empty string means no recent searches were saved, which takes the else branch and
        // marks the recent list empty.
        val recentSearchString = SEUtils.getPersistentData("recent_search_list")
        // A TypeToken keeps the generic element type, so Gson builds VideoDetails objects instead
        // of plain maps.
        val productListType = object : TypeToken<ArrayList<VideoDetails>>() {}.type

        if (recentSearchString.isNotEmpty()) {
            recentSearchList.clear()
            searchViewModel.isRecentListEmpty.set(false)
            videoList = Gson().fromJson(recentSearchString, productListType)
            // Wraps all saved videos in one section titled with the recent-search string;
            // updateRecentListFavorite relies on this by reading only index 0.
            recentSearchList.add(
                VideoDetailsModel(
                    "", "", resources.getString(R.string.seelectricianlearning_recent_search),
                    videoList.toTypedArray(), ""
                )
            )
            recentSearchAdapter.updateVideoByTopicsList(recentSearchList)
        } else {
            searchViewModel.isRecentListEmpty.set(true)
        }

        return this.binding.root
    }

    /**
     * Chooses the recent list when its flag is on and it has content, otherwise the search list.
     * getSearchedList switches these flags once a query yields results.
     */
    private fun updateFavoriteUI(
        addedRemovedSuccess: String,
        it: UpdateFavoriteModel
    ) {
        if (searchViewModel.isRecentSearchAvailable.get() && recentSearchList.isNotEmpty()) {
            updateRecentListFavorite(addedRemovedSuccess, it)
        } else if (searchViewModel.isSearchListAvailable.get() && searchList.isNotEmpty()) {
            updateSearchListFavorite(addedRemovedSuccess, it)
        }
    }

    private fun updateRecentListFavorite(
        addedRemovedSuccess: String,
        it: UpdateFavoriteModel
    ) {
        // Compares the event id with the last space-separated token of each recent video's _id.
        // For example, "x abc" yields "abc", while an id without spaces is compared whole.
        for (video in recentSearchList[0].videos) {
            if (it.videoId == video._id.split(" ").last()) {
                SEUtils.addRemoveUserId(
                    addedRemovedSuccess, video,
                    navigationHostViewModel.userIdLiveData.value
                )
                recentSearchAdapter.notifyDataSetChanged()
                // Stops at the first match, so only one recent entry is patched and only one
                // adapter refresh happens per event.
                break
            }
        }
    }

    private fun updateSearchListFavorite(
        addedRemovedSuccess: String,
        it: UpdateFavoriteModel
    ) {
        // The break only leaves the inner loop, so a video id found in several topic sections is
        // patched in each, with one refresh per match.
        for (videoDetail in searchList) {
            for (video in videoDetail.videos) {
                if (it.videoId == video._id) {
                    SEUtils.addRemoveUserId(
                        addedRemovedSuccess, video,
                        navigationHostViewModel.userIdLiveData.value
                    )
                    videoByTopicsAdapter.notifyDataSetChanged()
                    break
                }
            }
        }
    }

    /**
     * Keeps a section only if some video title contains the query, ignoring case. The section's
     * videos are narrowed to those matches before it is added to searchList. Pattern.quote makes
     * the query literal, so "a.b" matches only the text "a.b". Reassigning videos affects only the
     * copy made in getSearchedList, not the model held in the live data.
     */
    private fun searchVideoByTitle(videoDetailsModel: VideoDetailsModel, query: String) {
        val matchingVideos = ArrayList<VideoDetails>()
        for (video in videoDetailsModel.videos) {
            val pattern = Pattern.compile(
                Pattern.quote(query),
                Pattern.CASE_INSENSITIVE
            )
            val matcher: Matcher = pattern.matcher(video.title)
            if (matcher.find()) {
                matchingVideos.add(video)
            }
        }
        if (matchingVideos.isNotEmpty()) {
            videoDetailsModel.videos = matchingVideos.toTypedArray()
            searchList.add(videoDetailsModel)
        }
    }

    /**
     * Runs on the timer thread with the text of the latest change. An empty query, or an empty
     * catalog, returns without touching searchList, so the previous results stay visible.
     */
    internal fun getSearchedList(query: String) {
        // Copying each section model lets searchVideoByTitle narrow videos without changing the
        // catalog held in the view model.
        navigationHostViewModel.allVideoArrayListLiveData.value?.let { allVideos ->
            allVideoList = ArrayList(allVideos.map { it.copy() })
        }

        if (query.isNotEmpty()) {
            if (allVideoList.isNotEmpty()) {
                searchList.clear()
                for (res in allVideoList) {
                    val pattern = Pattern.compile(
                        Pattern.quote(query),
                        Pattern.CASE_INSENSITIVE
                    )
                    // A topic match keeps the whole section with all its videos; otherwise only
                    // title matches survive. For example, the query "cable" keeps the "Cable
                    // sizing" topic whole, and keeps a "Lighting" topic only with its cable-titled
                    // videos.
                    val matcher: Matcher = pattern.matcher(res.topic)
                    if (matcher.find()) {
                        searchList.add(res)
                    } else {
                        searchVideoByTitle(res, query)
                    }
                }

                // Skipping the post when the fragment is detached avoids requireActivity throwing.
                if (isAdded) {
                    requireActivity().runOnUiThread {
                        videoByTopicsAdapter.updateVideoByTopicsList(searchList)
                    }
                }

                if (searchList.isNotEmpty()) {
                    // Persists, as JSON under the key onCreateView reads back as a VideoDetails
                    // list, whatever getHighestViewedCountVideos derives from the non-empty
                    // results.
                    val finalVideoList = SEUtils.getHighestViewedCountVideos(searchList)
                    val json = Gson().toJson(finalVideoList)
                    SEUtils.putPersistentData("recent_search_list", json)
                    searchViewModel.isRecentListEmpty.set(false)
                    // Switching these flags makes later favourite events patch the search results
                    // instead of the recent list.
                    searchViewModel.isSearchListAvailable.set(true)
                    searchViewModel.isRecentSearchAvailable.set(false)
                }

                allVideoList.clear()
            }
        }
    }
}
