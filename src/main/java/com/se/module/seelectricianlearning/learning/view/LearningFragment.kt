/*
 * Shows the training video catalog: a popular-videos row followed by topic playlists, a favorites
 * view, topic filter chips and favorite toggling. onCreate registers observers on the
 * activity-scoped NavigationHostViewModel, shared with other screens, and on the fragment's own
 * LearningViewModel. A popular-videos success clears the rows, adds a popular row at index 0 and
 * then requests the full playlist list, whose success appends the playlists, publishes them to the
 * shared view model and passes on a launch deep link. The all-videos request is made only from the
 * popular-videos success, so that response must come first. Filter, favorite and reward observers
 * then update the shared row lists and their adapters in place.
 */
package com.se.module.seelectricianlearning.learning.view

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.se.module.seelectricianlearning.R
import com.se.module.seelectricianlearning.SEElectricianLearningModule
import com.se.module.seelectricianlearning.analytics.Analytics
import com.se.module.seelectricianlearning.databinding.SeelectricianlearningLearningFragmentBinding
import com.se.module.seelectricianlearning.learning.adapters.FilteredTopicsAdapter
import com.se.module.seelectricianlearning.learning.adapters.VideoByTopicsAdapter
import com.se.module.seelectricianlearning.learning.models.FilterByTopicModel
import com.se.module.seelectricianlearning.learning.models.UpdateEarnRewardResponseModel
import com.se.module.seelectricianlearning.learning.models.UpdateFavoriteModel
import com.se.module.seelectricianlearning.learning.models.VideoDetails
import com.se.module.seelectricianlearning.learning.models.VideoDetailsModel
import com.se.module.seelectricianlearning.learning.models.VideoTopicModel
import com.se.module.seelectricianlearning.learning.viewmodel.LearningViewModel
import com.se.module.seelectricianlearning.main.ui.NavigationHostActivity
import com.se.module.seelectricianlearning.main.viewmodels.NavigationHostViewModel
import com.se.module.seelectricianlearning.network.SEElectricianLearningBaseResponse
import com.se.module.seelectricianlearning.network.SEElectricianLearningOkhttpClientBuilder
import com.se.module.seelectricianlearning.utils.SEUtils
import com.se.module.semodulemanager.storage.SEPersistentData
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The class [LearningFragment] extends the [Fragment] class; it shows the video catalog and handles the view model observers.
 */
class LearningFragment : Fragment() {
    /**
     * Log tag used by the reward and CIAM observers.
     */
    private val tag = LearningFragment::class.qualifiedName
    /**
     * Chips for the horizontal filter recycler. filterObserver rebuilds it as a clear-filters
     * entry followed by the selected topics, and the same list object is handed to
     * filteredTopicsAdapter.
     */
    private var filteredTopicsList: ArrayList<FilterByTopicModel> = ArrayList()
    /**
     * Rows of the all-videos recycler. When the popular response is non-empty, index 0 holds the
     * popular row and the playlists that have videos follow. The favorite-icon sync methods rely
     * on that layout.
     */
    private val videosByTopicList: ArrayList<VideoDetailsModel> = ArrayList()
    /**
     * Copies of every popular video, flattened across topics, each with a composite id of the form
     * "topicId videoId".
     */
    private val popularVideosList: ArrayList<VideoDetails> = ArrayList()
    /**
     * Rows of the favorites recycler. These are the favorite playlists from the last response,
     * narrowed by the active topic filter when there is one.
     */
    private val favoriteVideosList: ArrayList<VideoDetailsModel> = ArrayList()
    /**
     * Playlists with at least one video, appended on each all-videos success. This is the list
     * object posted into allVideoArrayListLiveData.
     */
    private val allVideoArrayList: ArrayList<VideoDetailsModel> = ArrayList()
    /**
     * Rows produced by the latest filter. filterObserver rebuilds it, and updateFavoriteAllList
     * hands it to the adapter of the current mode.
     */
    private val filterAppliedList: ArrayList<VideoDetailsModel> = ArrayList()
    /**
     * Assigned in onCreateView. The observers that use it are owned by the fragment, so LiveData
     * delivers to them only once the fragment is started, which is after the view exists.
     */
    private lateinit var binding: SeelectricianlearningLearningFragmentBinding
    private lateinit var filteredTopicsAdapter: FilteredTopicsAdapter
    private lateinit var allVideoByTopicsAdapter: VideoByTopicsAdapter
    private lateinit var favoriteVideoByTopicsAdapter: VideoByTopicsAdapter

    /**
     * Activity-scoped, so its state, such as the favorite mode, the applied filter and the shared
     * playlist list, outlives this fragment's view and is seen by the dialogs and fragments it
     * navigates to.
     */
    private val navigationHostViewModel: NavigationHostViewModel by activityViewModels(factoryProducer = LearningFragmentNavigationHostViewModelFactory)
    /**
     * Scoped to this fragment. It owns the all-videos request and the empty-favorites flag bound
     * in the layout.
     */
    private val learningViewModel: LearningViewModel by viewModels(factoryProducer = LearningFragmentLearningViewModelFactory)

    /**
     * [onCreate] function called when an activity or fragment is created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Observers are tied to the fragment rather than its view lifecycle, so they survive view
        // recreation. They are removed again in onDestroy.
        navigationHostViewModel.closeModuleLiveData.observe(this, moduleHealthObserver)
        navigationHostViewModel.cIAMResponseLiveData.observe(this, cIAMResponseObserver)
        navigationHostViewModel.isTemporaryLogin.observe(this, temporaryLoginObserver)
        navigationHostViewModel.updateEarnRewardLiveData.observe(this, earnRewardObserver)
        navigationHostViewModel.applyFilterLiveData.observe(this, filterObserver)
        navigationHostViewModel.popularVideosListResponse.observe(this, popularVideosListObserver)
        navigationHostViewModel.updateFavoriteModelLiveData.observe(this, addRemoveFavoriteObserver)
        navigationHostViewModel.favoriteVideoListResponse.observe(this, favoriteVideosListObserver)
        navigationHostViewModel.isDeepLinkLiveData.observe(this, deepLinkObserver)
        navigationHostViewModel.showMobileNumberLiveData.observe(this, showMobileNumberDialogObserver)
        navigationHostViewModel.isWelcomeBonusRedeemedLiveData
            .observe(this, welcomeBonusRedeemedObserver)
        learningViewModel.allVideoListResponse.observe(this, allVideosListObserver)
        // The progress bar is raised only when the temporary-login value is exactly false. A null
        // value leaves it untouched.
        if (navigationHostViewModel.isTemporaryLogin.value == false) {
            navigationHostViewModel.progressBar.set(true)
        }
        // Installs the back handler once per fragment instance.
        handleOnBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters each observer that onCreate registered.
        navigationHostViewModel.closeModuleLiveData.removeObserver(moduleHealthObserver)
        navigationHostViewModel.cIAMResponseLiveData.removeObserver(cIAMResponseObserver)
        navigationHostViewModel.isTemporaryLogin.removeObserver(temporaryLoginObserver)
        navigationHostViewModel.updateEarnRewardLiveData.removeObserver(earnRewardObserver)
        navigationHostViewModel.applyFilterLiveData.removeObserver(filterObserver)
        learningViewModel.allVideoListResponse.removeObserver(allVideosListObserver)
        navigationHostViewModel.popularVideosListResponse.removeObserver(popularVideosListObserver)
        navigationHostViewModel.favoriteVideoListResponse.removeObserver(favoriteVideosListObserver)
        navigationHostViewModel.updateFavoriteModelLiveData.removeObserver(addRemoveFavoriteObserver)
        navigationHostViewModel.showMobileNumberLiveData.removeObserver(showMobileNumberDialogObserver)
        navigationHostViewModel.isDeepLinkLiveData.removeObserver(deepLinkObserver)
        navigationHostViewModel.isWelcomeBonusRedeemedLiveData
            .removeObserver(welcomeBonusRedeemedObserver)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container; the fragment manager adds the returned
        // root.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.seelectricianlearning_learning_fragment,
            container,
            false
        )

        // Lets LiveData expressions in the layout follow the fragment's lifecycle.
        binding.lifecycleOwner = this
        binding.learningViewModel = learningViewModel
        binding.navigationHostViewModel = navigationHostViewModel

        // Back clears the persisted country and loc values before closing the activity, the same
        // as the system back callback.
        binding.header.backButton.setOnClickListener {
            SEUtils.putPersistentData(
                "country",
                ""
            )
            SEUtils.putPersistentData("loc", "")
            activity?.finish()
        }
        // Retry reloads only popular videos. Its success in turn triggers the all-videos request.
        binding.internetNotAvailable.tvRetry.setOnClickListener {
            navigationHostViewModel.getPopularVideoList()
        }
        binding.header.languageSelectionIv.setOnClickListener {
            findNavController()
                .navigate(R.id.seelectricianlearningChooseLanguageDialogFragmentNavID)
        }

        binding.searchCl.setOnClickListener {
            findNavController().navigate(R.id.seelectricianlearningSearchFragmentNavID)
        }
        // Flips favorite mode, then loads favorites or popular videos for the new mode. The !!
        // throws if the favorite-mode value was never set.
        binding.favoriteCl.setOnClickListener {
            navigationHostViewModel.favoriteVideoLiveData.value =
                !navigationHostViewModel.favoriteVideoLiveData.value!!
            navigationHostViewModel.progressBar.set(true)

            if (navigationHostViewModel.favoriteVideoLiveData.value == true) {
                navigationHostViewModel.getAllFavoriteVideosList()
            } else {
                navigationHostViewModel.getPopularVideoList()
            }
        }

        binding.filterCl.setOnClickListener {
            findNavController().navigate(R.id.seelectricianlearningFilterByTopicFragmentNavID)
        }
        // Flips favorite mode and reloads the catalog. The Loading state from that request raises
        // the progress bar.
        binding.browseVideosBtn.setOnClickListener {
            navigationHostViewModel.favoriteVideoLiveData.value =
                !navigationHostViewModel.favoriteVideoLiveData.value!!
            navigationHostViewModel.getPopularVideoList()
        }

        // Each adapter is built on one of the fragment's lists, so the row lists keep their
        // identity across view recreation.
        filteredTopicsAdapter = FilteredTopicsAdapter(filteredTopicsList, navigationHostViewModel)
        binding.filterTopicRecyclerView.adapter = filteredTopicsAdapter
        binding.filterTopicRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)

        // Videos all recyclerview
        allVideoByTopicsAdapter = VideoByTopicsAdapter(videosByTopicList, navigationHostViewModel)
        binding.learningVideoRecyclerView.adapter = allVideoByTopicsAdapter
        binding.learningVideoRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        // Videos favorite recyclerview
        favoriteVideoByTopicsAdapter =
            VideoByTopicsAdapter(favoriteVideosList, navigationHostViewModel)
        binding.favoriteVideoRecyclerView.adapter = favoriteVideoByTopicsAdapter
        binding.favoriteVideoRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        // When the view is recreated while favorite mode is on, favorites are fetched again.
        if (navigationHostViewModel.favoriteVideoLiveData.value == true) {
            navigationHostViewModel.getAllFavoriteVideosList()
            navigationHostViewModel.progressBar.set(true)
        }

        // With a non-empty filter still applied, the retained chips and filtered rows are pushed
        // to the new adapters.
        navigationHostViewModel.applyFilterLiveData.value?.let {
            if (it.isNotEmpty()) {
                updateFavoriteAllList()
            }
        }
        // Header parts stay hidden until playlist data exists. onResume and the all-videos
        // observer show the back button and title again, and the language icon stays hidden.
        binding.header.backButton.visibility = View.GONE
        binding.header.headerTitleTv.visibility = View.GONE
        binding.header.languageSelectionIv.visibility = View.GONE

        return binding.root
    }

    /**
     * Shows the header again on return when the shared playlist list already has content.
     */
    override fun onResume() {
        super.onResume()
        navigationHostViewModel.allVideoArrayListLiveData.value?.let {
            if (it.isNotEmpty()) {
                binding.header.backButton.visibility = View.VISIBLE
                binding.header.headerTitleTv.visibility = View.VISIBLE
            }
        }
        // Logs this screen to analytics each time the fragment resumes.
        Analytics.logScreenChangeEvent(requireActivity(), "Training IZ Catalog")
    }

    /**
     * Shows an error snackbar, waits 3000 ms and closes the activity. The coroutine runs in
     * lifecycleScope, so it is cancelled if the fragment is destroyed first.
     */
    private fun finishMainActivity() {
        lifecycleScope.launch {
            SEUtils.showSnackBar(
                binding.parentCl,
                getString(R.string.seelectricianlearning_something_went_wrong_try_again),
                requireContext()
            )
            delay(3000)
            requireActivity().finish()
        }
    }


    /**
     * A video appears both in the popular row and in its playlist, so a toggle in one must be
     * mirrored in the other. topicPosition above 0 means a playlist row was tapped, so the popular
     * copy is synced; 0 means the popular row was tapped, so the playlist copies are synced.
     * Negative positions only do nothing.
     */
    private fun updateFavoriteUI(
        addedRemovedSuccess: String,
        updateFavoriteModel: UpdateFavoriteModel
    ) {
        // The tapped cell is refreshed in whichever inner adapter the toggle came from.
        if (updateFavoriteModel.topicPosition > 0) {
            updateFavoriteModel.videoAdapter.notifyItemChanged(updateFavoriteModel.videoPosition)
            updatePopularVideosFavoriteIcon(addedRemovedSuccess, updateFavoriteModel)
        } else if (updateFavoriteModel.topicPosition == 0) {
            updateFavoriteModel.videoAdapter.notifyItemChanged(updateFavoriteModel.videoPosition)
            updateAllVideosFavoriteIcon(addedRemovedSuccess, updateFavoriteModel)
        }
    }

    private fun updatePopularVideosFavoriteIcon(
        addedRemovedSuccess: String,
        updateFavoriteModel: UpdateFavoriteModel
    ) {
        // Reads row 0. The only caller runs inside a videosByTopicList.isNotEmpty() check, so the
        // index exists.
        val popularTopicSubList = videosByTopicList[0].videos.toMutableList()
        for (video in popularTopicSubList) {
            // Popular copies carry "topicId videoId", so the last space-separated part is the
            // plain id. For example, "t1 v9" gives "v9".
            if (updateFavoriteModel.videoId == video._id.split(" ").last()) {
                SEUtils.addRemoveUserId(
                    addedRemovedSuccess,
                    video,
                    navigationHostViewModel.userIdLiveData.value
                )
                // Redraws the whole popular row, which is outer position 0.
                allVideoByTopicsAdapter.notifyItemChanged(0)
                // Stops after the first match in the popular row.
                break
            }
        }
    }

    private fun updateAllVideosFavoriteIcon(
        addedRemovedSuccess: String,
        updateFavoriteModel: UpdateFavoriteModel
    ) {
        // Starts at 1 to skip the popular row, whose ids are composite and would never equal the
        // plain id.
        for (i in 1 until videosByTopicList.size) {
            val videoPlaylist = videosByTopicList[i]
            val videoPlaylistSubList = videoPlaylist.videos.toMutableList()
            for (video in videoPlaylistSubList) {
                // The break ends only this inner loop, so every playlist holding the video is
                // updated and its row redrawn.
                if (updateFavoriteModel.videoId == video._id) {
                    SEUtils.addRemoveUserId(
                        addedRemovedSuccess,
                        video,
                        navigationHostViewModel.userIdLiveData.value
                    )
                    allVideoByTopicsAdapter.notifyItemChanged(i)
                    break
                }
            }
        }
    }

    /**
     * Pushes the current chips, then sends filterAppliedList to the favorites or all-videos
     * adapter depending on the favorite mode.
     */
    private fun updateFavoriteAllList() {
        filteredTopicsAdapter.updateFilteredTopicsList(filteredTopicsList)
        if (navigationHostViewModel.favoriteVideoLiveData.value == true) {
            favoriteVideoByTopicsAdapter.updateVideoByTopicsList(filterAppliedList)
        } else {
            allVideoByTopicsAdapter.updateVideoByTopicsList(filterAppliedList)
        }
    }

    /**
     * Registers a back callback bound to the fragment, so it is dropped when the fragment is
     * destroyed.
     */
    private fun handleOnBackPressed() {
        activity?.let {
            val backCallBack: OnBackPressedCallback =
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        // The persisted country and loc values are cleared on every invocation,
                        // before the enabled check.
                        SEUtils.putPersistentData(
                            "country",
                            ""
                        )
                        SEUtils.putPersistentData("loc", "")
                        // Disabling before finishing makes any later back press fall through to
                        // the dispatcher's next handler.
                        if (isEnabled) {
                            isEnabled = false
                            activity?.finish()
                        }
                    }
                }
            it.onBackPressedDispatcher.addCallback(this, backCallBack)
        }
    }

    /**
     * observer used to observe SDK closing live data.
     */
    private val moduleHealthObserver = Observer<Boolean> {
        // Closes the activity, after the snackbar and delay, once the shared view model signals
        // that the module should close.
        if (it) {
            finishMainActivity()
        }
    }

    /**
     * observer used to observe CIAM response live data.
     */
    private val cIAMResponseObserver = Observer<String> {
        // No stored locale yet: it stores the full language name derived from the part of the
        // module locale before the first hyphen, then restarts the host activity so the module
        // runs with that locale.
        if ("" == SEPersistentData.getString(
                SEElectricianLearningModule.getInstance()?.appContext!!,
                "LOCALE_SHARED_PREF",
                "key_locale",
                ""
            )
        ) {
            SEPersistentData.putString(
                SEElectricianLearningModule.getInstance()?.appContext!!,
                "LOCALE_SHARED_PREF",
                "key_locale",
                SEUtils.getFullLanguage(SEElectricianLearningModule.locale.split("-").firstOrNull()),
                "",
                false
            )
            activity?.finish()
            startActivity(
                Intent(
                    context,
                    NavigationHostActivity::class.java
                )
            )
        } else {
            Log.i(
                tag,
                "CIAM Language" + SEPersistentData.getString(
                    SEElectricianLearningModule.getInstance()?.appContext!!,
                    "LOCALE_SHARED_PREF",
                    "key_locale",
                    ""
                )
            )
            // Read before branching. It decides which bonus dialog, if any, follows a successful
            // sign-in.
            val signInModel = navigationHostViewModel.signInModelLiveData.value
            // First pass only. A stored value of "English" is replaced by the module locale's
            // language, the visit is flagged on the module object and the activity is restarted.
            // The flag lives on the module object, so the restarted activity takes the else path.
            if (!SEElectricianLearningModule.isLanguageDialogVisited) {
                Log.d(
                    "Localization",
                    "CIAM Language: ${
                        SEPersistentData.getString(
                            SEElectricianLearningModule.getInstance()?.appContext!!,
                            "LOCALE_SHARED_PREF",
                            "key_locale",
                            ""
                        )
                    }"
                )
                if (SEPersistentData.getString(
                        SEElectricianLearningModule.getInstance()?.appContext!!,
                        "LOCALE_SHARED_PREF",
                        "key_locale",
                        ""
                    ) == "English"
                ) {
                    SEPersistentData.putString(
                        SEElectricianLearningModule.getInstance()?.appContext!!,
                        "LOCALE_SHARED_PREF",
                        "key_locale",
                        SEUtils.getFullLanguage(SEElectricianLearningModule.locale.split("-").firstOrNull()),
                        "",
                        false
                    )
                }
                SEElectricianLearningModule.isLanguageDialogVisited = true
                Log.d("Localization", "Activity restarted for update locale on module.")
                activity?.finish()
                startActivity(
                    Intent(
                        context,
                        NavigationHostActivity::class.java
                    )
                )
            } else {
                // Only "success" acts. When convgFirstVisit isn't 2, including when signInModel is
                // null, a failed bonus transaction opens the error dialog and a positive reward
                // opens the welcome dialog. Otherwise the catalog loads; a null signInModel gives
                // a reward of 0, so it loads. When convgFirstVisit is 2, the catalog loads
                // directly.
                if (it == "success" && signInModel?.convgFirstVisit != 2) {
                    if (signInModel != null && signInModel.bonusTransactionFailed) {
                        findNavController().navigate(R.id.seelectricianlearningTechnicalErrorDialogFragmentNavID)
                    } else if ((signInModel?.convgReward ?: 0) > 0) {
                        findNavController().navigate(R.id.seelectricianlearningWelcomeBonusDialogFragmentNavID)
                    } else {
                        navigationHostViewModel.getPopularVideoList()
                    }
                } else if (it == "success") {
                    navigationHostViewModel.getPopularVideoList()
                }
            }
        }
    }

    /**
     * observer used to observe temporary login response data.
     */
    private val temporaryLoginObserver = Observer<Boolean> {
        // A temporary login loads the catalog straight away, with the progress bar shown.
        if (it) {
            navigationHostViewModel.progressBar.set(true)
            navigationHostViewModel.getPopularVideoList()
        }
    }

    /**
     * observer used to show the mobile number dialog, restarting the activity first when no locale is stored.
     */
    private val showMobileNumberDialogObserver = Observer<Boolean> {
        // Same locale bootstrap as the CIAM observer. The mobile number dialog opens only once a
        // locale is stored.
        if (it) {
            if ("" == SEPersistentData.getString(
                    SEElectricianLearningModule.getInstance()?.appContext!!,
                    "LOCALE_SHARED_PREF",
                    "key_locale",
                    ""
                )
            ) {
                SEPersistentData.putString(
                    SEElectricianLearningModule.getInstance()?.appContext!!,
                    "LOCALE_SHARED_PREF",
                    "key_locale",
                    SEUtils.getFullLanguage(SEElectricianLearningModule.locale.split("-").firstOrNull()),
                    "",
                    false
                )
                activity?.finish()
                startActivity(
                    Intent(
                        context,
                        NavigationHostActivity::class.java
                    )
                )
            } else {
                findNavController().navigate(R.id.seelectricianlearningUserMobileNumberDialogFragmentNavID)
            }
        }
    }

    /**
     * After the welcome bonus is redeemed, the catalog is loaded.
     */
    private val welcomeBonusRedeemedObserver = Observer<Boolean> {
        if (it) {
            navigationHostViewModel.getPopularVideoList()
        }
    }


    /**
     * observer used to observe popular video list response live data.
     */
    private val popularVideosListObserver =
        Observer<SEElectricianLearningBaseResponse<Array<VideoDetailsModel>>> { it ->
            when (it) {
                is SEElectricianLearningBaseResponse.Loading -> {
                    navigationHostViewModel.progressBar.set(true)
                }
                is SEElectricianLearningBaseResponse.ResponseSuccess -> {
                    // Rebuilds the catalog from scratch: popular videos, rows and the shared
                    // playlist list are all emptied before the new data goes in.
                    val popularVideosModel = it.value.toMutableList()
                    popularVideosList.clear()
                    videosByTopicList.clear()
                    // Once the all-videos observer has posted allVideoArrayList, the live data
                    // holds that same list object, so this clear empties it too. That keeps the
                    // next all-videos success from appending duplicates.
                    navigationHostViewModel.allVideoArrayListLiveData.value?.clear() // clears the video data stored in allVideoArrayList List
                    if (popularVideosModel.isNotEmpty()) {
                        for (k in popularVideosModel) {
                            val videos = k
                            val videoSubList = videos.videos.toMutableList()
                            for (j in videoSubList) {
                                // Works on a data-class copy, so the composite id never alters the
                                // video object inside the popular response.
                                val videoModel = j.copy()
                                // For example, topic "t1" and video "v9" give "t1 v9".
                                // updatePopularVideosFavoriteIcon splits this apart again.
                                videoModel._id = k._id + " " + j._id
                                popularVideosList.add(videoModel)
                            }
                        }
                        // Synthetic row whose title is the localized popular-videos label and
                        // whose videos are the flattened copies. Its other values are empty
                        // strings.
                        val popularLearningModel = VideoDetailsModel(
                            "",
                            "",
                            resources.getString(R.string.seelectricianlearning_popular_videos),
                            popularVideosList.toTypedArray(),
                            ""
                        )
                        // Lands at index 0 because the row list was just cleared.
                        videosByTopicList.add(popularLearningModel)

                        // Call all video playlist list API If Popular videos search got some data.
                        learningViewModel.getAllVideoList()
                    } else {
                        // Call all video playlist list API If Popular videos search got empty data.
                        learningViewModel.getAllVideoList()
                    }
                }
                is SEElectricianLearningBaseResponse.ResponseFailure -> {
                    // On failure the playlists aren't requested and the error is shown on the
                    // parent layout.
                    navigationHostViewModel.progressBar.set(false)
                    SEElectricianLearningOkhttpClientBuilder.handleError(
                        binding.parentCl,
                        it
                    )
                }
            }
        }

    /**
     * observer used to observe all video list response live data.
     */
    private val allVideosListObserver =
        Observer<SEElectricianLearningBaseResponse<Array<VideoDetailsModel>>> { it ->
            when (it) {
                is SEElectricianLearningBaseResponse.Loading -> {
                    navigationHostViewModel.progressBar.set(true)
                }
                is SEElectricianLearningBaseResponse.ResponseSuccess -> {
                    // Playlists are appended after any popular row already in videosByTopicList,
                    // so the popular response must have been handled first.
                    val allVideoPlayListModel = it.value.toMutableList()
                    if (allVideoPlayListModel.isNotEmpty()) {
                        // The all video playlist has data, so hide the progress bar
                        navigationHostViewModel.progressBar.set(false)
                        for (k in allVideoPlayListModel) {
                            if (k.videos.isNotEmpty()) {
                                // Playlists without videos are skipped in both lists.
                                videosByTopicList.add(k)
                                allVideoArrayList.add(k)
                            }
                        }
                        // Captured before posting, so a null or empty previous value identifies
                        // the first load of this data.
                        val previousAllVideoArrayList =
                            navigationHostViewModel.allVideoArrayListLiveData.value
                        // Store All videos data in allVideoArrayList live data in navigationHostViewModel
                        navigationHostViewModel.allVideoArrayListLiveData.postValue(
                            allVideoArrayList
                        )
                        // The header appears once playlist data is present.
                        binding.header.backButton.visibility = View.VISIBLE
                        binding.header.headerTitleTv.visibility = View.VISIBLE

                        // Updating all video playlist data in respective adapter
                        allVideoByTopicsAdapter.updateVideoByTopicsList(videosByTopicList)
                        // Updating Topic List in respective adapter
                        navigationHostViewModel.populateTopicList(
                            resources.getString(R.string.seelectricianlearning_all_videos),
                            allVideoPlayListModel
                        )

                        // Re-emit the current filter value so that its observers run again.
                        if ((navigationHostViewModel.notificationCount.value ?: 0) > 0) {
                            // The filter is re-emitted only when notificationCount is above zero.
                            // A null count counts as zero.
                            navigationHostViewModel.applyFilterLiveData.setValue(
                                navigationHostViewModel.applyFilterLiveData.value
                            )
                        }

                        // On the first load, pass on the deep link of the launching intent
                        if (previousAllVideoArrayList.isNullOrEmpty()) {
                            // Posted only on the first load. The deepLink extra may be absent, and
                            // deepLinkObserver ignores a null value.
                            navigationHostViewModel.isDeepLinkLiveData.postValue(
                                activity?.intent?.extras?.getString(
                                    "deepLink"
                                )
                            )
                        }
                    } else {
                        // With no playlists, the module is closed only when popular videos are
                        // also empty, after the user confirms the alert. Otherwise the popular row
                        // alone is shown.
                        navigationHostViewModel.progressBar.set(false)
                        if (popularVideosList.isEmpty() && allVideoArrayList.isEmpty()) {
                            val message =
                                getString(R.string.seelectricianlearningNo_videos_available)
                            val positiveButton = getString(R.string.seelectricianlearning_ok)
                            SEUtils.alertDialog(
                                requireActivity(),
                                "",
                                message,
                                positiveButton,
                                "",
                                object : SEUtils.Handler {
                                    override fun onClick(yes: Boolean) {
                                        if (yes) activity?.finish()
                                    }
                                }
                            )
                        } else {
                            binding.header.backButton.visibility = View.VISIBLE
                            binding.header.headerTitleTv.visibility = View.VISIBLE
                            allVideoByTopicsAdapter.updateVideoByTopicsList(videosByTopicList)
                        }
                    }
                }
                is SEElectricianLearningBaseResponse.ResponseFailure -> {
                    // A failure with nothing loaded at all ends the module the same way. With some
                    // content already present, only the error is shown.
                    navigationHostViewModel.progressBar.set(false)
                    if (popularVideosList.isEmpty() && allVideoArrayList.isEmpty()) {
                        val message = getString(R.string.seelectricianlearningNo_videos_available)
                        val positiveButton = getString(R.string.seelectricianlearning_ok)
                        SEUtils.alertDialog(
                            requireActivity(), "", message, positiveButton, "",
                            object : SEUtils.Handler {
                                override fun onClick(yes: Boolean) {
                                    if (yes) activity?.finish()
                                }
                            }
                        )
                    } else {
                        SEElectricianLearningOkhttpClientBuilder.handleError(
                            binding.parentCl,
                            it
                        )
                    }
                }
            }
        }

    /**
     * observer used to observe favorite videos list response live data.
     */
    private val favoriteVideosListObserver =
        Observer<SEElectricianLearningBaseResponse<Array<VideoDetailsModel>>> { it ->
            when (it) {
                is SEElectricianLearningBaseResponse.Loading -> {
                    navigationHostViewModel.progressBar.set(true)
                }
                is SEElectricianLearningBaseResponse.ResponseSuccess -> {
                    // The favorite rows are rebuilt from each successful response.
                    val favoritesResponse = it.value.toMutableList()
                    favoriteVideosList.clear()
                    navigationHostViewModel.progressBar.set(false)
                    if (favoritesResponse.isEmpty()) {
                        // With an empty response only the empty-state flag changes, and the
                        // favorites adapter is not refreshed.
                        learningViewModel.isFavoriteListEmpty.value = true
                    } else {
                        learningViewModel.isFavoriteListEmpty.value = false
                        // A null or empty filter keeps every favorite row.
                        val topicList = navigationHostViewModel.applyFilterLiveData.value
                        if (topicList != null) {
                            if (topicList.isEmpty()) {
                                favoriteVideosList.addAll(favoritesResponse)
                            } else {
                                // The outer loop runs over topics, so rows follow the filter
                                // order. For example, a filter [A, B] and favorites with topics B,
                                // A give rows A, B.
                                for (topic in topicList) {
                                    for (favourites in favoritesResponse) {
                                        if (topic.topicName == favourites.topic) {
                                            favoriteVideosList.add(favourites)
                                        }
                                    }
                                }
                            }
                        } else {
                            favoriteVideosList.addAll(favoritesResponse)
                        }

                        favoriteVideoByTopicsAdapter.updateVideoByTopicsList(
                            favoriteVideosList
                        )
                    }
                    // Logged on every successful favorites response, empty or not.
                    Analytics.logEvent(Analytics.Event.FavoritesView)
                }
                is SEElectricianLearningBaseResponse.ResponseFailure -> {
                    navigationHostViewModel.progressBar.set(false)
                    SEElectricianLearningOkhttpClientBuilder.handleError(binding.parentCl, it)
                }
            }
        }

    /**
     * observer used to observe filter list live data.
     */
    private val filterObserver = Observer<ArrayList<FilterByTopicModel>> { topicList ->
        filterAppliedList.clear()
        // An empty topic list leaves the chips untouched and shows the full list for the current
        // mode.
        if (topicList.isNotEmpty()) {
            filteredTopicsList.clear()
            // A lone all-videos entry means no filtering: no chips are shown and the whole
            // current-mode list becomes the result.
            if (topicList.size == 1 && topicList[0].topicName == resources.getString(R.string.seelectricianlearning_all_videos)) {
                if (navigationHostViewModel.favoriteVideoLiveData.value == true) {
                    filterAppliedList.addAll(favoriteVideosList)
                } else {
                    filterAppliedList.addAll(videosByTopicList)
                }
            } else {
                val clearFilter =
                    resources.getString(R.string.seelectricianlearning_clear_filters)

                // The clear-filters chip always sits at index 0, ahead of the selected topics.
                filteredTopicsList.add(
                    FilterByTopicModel(
                        clearFilter,
                        clearFilter,
                        0,
                        false
                    )
                )
                // Rows are gathered for every topic in the list, whatever its selectionState. Only
                // the chips depend on selectionState.
                for (topic in topicList) {
                    if (topic.selectionState) {
                        filteredTopicsList.add(topic)
                    }
                    // Favorite mode matches favorite rows, and catalog mode matches playlists in
                    // allVideoArrayList, so the popular row is never part of a filtered result.
                    if (navigationHostViewModel.favoriteVideoLiveData.value == true) {
                        for (favoriteVideo in favoriteVideosList) {
                            if (favoriteVideo.topic == topic.topicName) {
                                filterAppliedList.add(favoriteVideo)
                                // Only the first row with a matching topic name is taken per
                                // topic.
                                break
                            }
                        }
                    } else {
                        // For example, selected topics A and B with playlists A, C and B give
                        // chips [clear, A, B] and rows [A, B].
                        for (allVideo in allVideoArrayList) {
                            if (allVideo.topic == topic.topicName) {
                                filterAppliedList.add(allVideo)
                                break
                            }
                        }
                    }
                }
            }
            // Both lists are pushed once the result is complete.
            updateFavoriteAllList()
        } else {
            // The current mode's full list is shown again when the filter is empty.
            if (navigationHostViewModel.favoriteVideoLiveData.value == true) {
                favoriteVideoByTopicsAdapter.updateVideoByTopicsList(
                    favoriteVideosList
                )
            } else {
                allVideoByTopicsAdapter.updateVideoByTopicsList(videosByTopicList)
            }
        }
    }

    /**
     * observer used to observe add remove favorite live data.
     */
    private val addRemoveFavoriteObserver =
        Observer<UpdateFavoriteModel> { updateFavoriteModel ->
            when (updateFavoriteModel.baseResponse) {
                is SEElectricianLearningBaseResponse.Loading -> {
                    navigationHostViewModel.progressBar.set(true)
                }
                is SEElectricianLearningBaseResponse.ResponseSuccess -> {
                    navigationHostViewModel.progressBar.set(false)
                    // Selected switch on/off from favorites
                    if (navigationHostViewModel.favoriteVideoLiveData.value == true) {
                        context?.getString(R.string.seelectricianlearning_removed_from_favorite)
                            ?.let { text ->
                                SEUtils.showSnackBar(binding.parentCl, text, requireContext())
                            }
                        // SEUtils finds the tapped video among the favorite rows using the model's
                        // positions or id.
                        val video =
                            SEUtils.getSelectedVideo(updateFavoriteModel, favoriteVideosList)
                        for (favoriteListItem in favoriteVideosList) {
                            for (favoriteListSubItem in favoriteListItem.videos) {
                                if (video?._id == favoriteListSubItem._id) {
                                    val favoriteListSubList =
                                        favoriteListItem.videos.toMutableList()
                                    video?.let {
                                        favoriteListSubList.remove(it)
                                    }
                                    // The row's videos array is replaced without the removed
                                    // video, and the row itself is dropped once it is empty.
                                    favoriteListItem.videos = favoriteListSubList.toTypedArray()
                                    if (favoriteListItem.videos.isEmpty()) {
                                        favoriteVideosList.remove(favoriteListItem)
                                    }
                                    favoriteVideoByTopicsAdapter.updateVideoByTopicsList(
                                        favoriteVideosList
                                    )
                                    // Returning right after the change is required:
                                    // favoriteVideosList may have just been modified, and
                                    // continuing the for loop over it would throw
                                    // ConcurrentModificationException.
                                    return@Observer
                                }
                            }
                        }
                    } else {
                        // Catalog mode. The exact success text chooses add or remove, and any
                        // other text changes nothing beyond hiding the progress bar.
                        if (videosByTopicList.isNotEmpty()) {
                            // Selected switch on/off from Popular videos list and All videos playlist
                            val success =
                                updateFavoriteModel.baseResponse.value.success
                            if (success == "Video added as favourite") {
                                context?.getString(R.string.seelectricianlearning_added_to_favorite)
                                    ?.let { text ->
                                        SEUtils.showSnackBar(binding.parentCl, text, requireContext())
                                    }
                                val video =
                                    SEUtils.getSelectedVideo(updateFavoriteModel, videosByTopicList)
                                // Adds the current user to the video's favorite users and logs the
                                // add with a video id derived from its link.
                                video?.let {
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
                                // Mirrors the change into the video's other copy, popular or
                                // playlist.
                                updateFavoriteUI(success, updateFavoriteModel)
                            } else if (success == "Video removed from favourite") {
                                context?.getString(R.string.seelectricianlearning_removed_from_favorite)
                                    ?.let { text ->
                                        SEUtils.showSnackBar(binding.parentCl, text, requireContext())
                                    }
                                val video =
                                    SEUtils.getSelectedVideo(updateFavoriteModel, videosByTopicList)
                                // Removes the user id first. The removal is then logged only if
                                // favouriteBy is still non-empty, and in that case it is emptied
                                // as well.
                                video?.let { SEUtils.removeUserId(it) }

                                video?.let {
                                    if (!it.favouriteBy.isNullOrEmpty()) {
                                        it.favouriteBy = arrayOf()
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
                                }
                                // Syncs the other copy of the video after the removal.
                                updateFavoriteUI(success, updateFavoriteModel)
                            }
                        }
                    }
                }
                is SEElectricianLearningBaseResponse.ResponseFailure -> {
                    // On failure only the error is shown; no list is changed.
                    navigationHostViewModel.progressBar.set(false)
                    SEElectricianLearningOkhttpClientBuilder.handleError(
                        binding.parentCl,
                        updateFavoriteModel.baseResponse
                    )
                }
            }
        }

    /**
     * observer used to observe earn rewards live data.
     */
    private val earnRewardObserver = Observer<SEElectricianLearningBaseResponse<UpdateEarnRewardResponseModel>> {
        // Handles the result of reporting a watched video for a reward.
        when (it) {
            is SEElectricianLearningBaseResponse.Loading -> {
                navigationHostViewModel.progressBar.set(true)

            }
            is SEElectricianLearningBaseResponse.ResponseSuccess -> {
                // Either of these two exact success texts opens the earn-reward dialog.
                if (it.value.success == "Video marked as viewed" || it.value.success == "Electrician reward updated") {
                    findNavController().navigate(R.id.seelectricianlearningEarnRewardDialogFragmentNavID) // earn reward dialog
                } else if (it.value.error == "User has already watched the video") {
                    Log.d(tag, "User has already watched the video")
                    SEUtils.showSnackBar(
                        binding.parentCl,
                        "User has already watched the video",
                        requireContext()
                    )
                }
            }
            is SEElectricianLearningBaseResponse.ResponseFailure -> {
                navigationHostViewModel.progressBar.set(false)
                SEElectricianLearningOkhttpClientBuilder.handleError(binding.parentCl, it)
            }
        }
    }

    /**
     * The local val shadows the field and reads the shared playlist list, whose ids are plain
     * rather than composite.
     */
    private val deepLinkObserver = Observer<String?> {
        val allVideoArrayList = navigationHostViewModel.allVideoArrayListLiveData.value
        // Only a non-blank link containing "videoId" is handled, and only once playlists are
        // loaded.
        if (it != null && !it.isBlank() && it.contains("videoId")) {
            if (allVideoArrayList != null && allVideoArrayList.isNotEmpty()) {
                // The text after the last "=" is the id. For example, "videoId=abc" gives "abc".
                val videoId = it.split("=").last()
                // Scans playlists in order. The first matching video opens the video dialog with
                // its playlist id, and the labelled break ends both loops.
                LOOP@ for (k in allVideoArrayList) {
                    val videos = k
                    for (j in videos.videos) {
                        if (j._id == videoId) {
                            val direction =
                                LearningFragmentDirections.seelectricianlearningVideoDialogAction(
                                    VideoTopicModel(j, k._id)
                                )
                            findNavController().navigate(direction)
                            break@LOOP
                        }
                    }
                }
            }
        }
    }
}
