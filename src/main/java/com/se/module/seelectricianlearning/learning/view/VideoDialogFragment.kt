/*
 * Shows a popup dialog for one video. Its thumbnail, description, duration, reward points and
 * favourite state come from the navigation argument and are pushed into VideoDialogViewModel live
 * data for the data-bound layout. The favourite button sends an add or remove request through the
 * view model. The observer registered in onCreate handles the response: it flips the favourite
 * flag, shows a snackbar and logs analytics. Play navigates to the player. Close reloads a list
 * through the activity-scoped NavigationHostViewModel when a favourite change succeeded, then
 * dismisses.
 */
package com.se.module.seelectricianlearning.learning.view

import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.content.res.Resources
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.dynatrace.android.callback.Callback
import com.se.module.seelectricianlearning.R
import com.se.module.seelectricianlearning.SEElectricianLearningModule
import com.se.module.seelectricianlearning.analytics.Analytics
import com.se.module.seelectricianlearning.databinding.SeelectricianlearningVideoDialogFragmentBinding
import com.se.module.seelectricianlearning.learning.models.AddRemoveResponseModel
import com.se.module.seelectricianlearning.learning.models.VideoDetails
import com.se.module.seelectricianlearning.learning.viewmodel.VideoDialogViewModel
import com.se.module.seelectricianlearning.main.viewmodels.NavigationHostViewModel
import com.se.module.seelectricianlearning.network.SEElectricianLearningBaseResponse
import com.se.module.seelectricianlearning.network.SEElectricianLearningOkhttpClientBuilder
import com.se.module.seelectricianlearning.utils.SEUtils

class VideoDialogFragment : DialogFragment() {
    /**
     * Scoped to the activity and shared with other fragments there; supplies the user id and the
     * list reload calls used on close.
     */
    private val navigationHostViewModel: NavigationHostViewModel by activityViewModels()
    private val videoDialogViewModel: VideoDialogViewModel by viewModels {
        VideoDialogViewModel.Factory
    }
    private val args: VideoDialogFragmentArgs by navArgs()
    private lateinit var binding: SeelectricianlearningVideoDialogFragmentBinding
    /**
     * Becomes true on any successful add or remove response and is never reset, so one toggle
     * makes close trigger a reload.
     */
    private var isAddedRemovedFavoriteSuccess = false
    private var videoDetails: VideoDetails? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The observer property is initialised at construction, before onCreate runs. With the
        // fragment as owner, it keeps receiving responses until onDestroy.
        videoDialogViewModel.updateFavoriteLiveData.observe(this, addRemoveFavoriteObserver)

    }

    override fun onDestroy() {
        super.onDestroy()
        videoDialogViewModel.updateFavoriteLiveData.removeObserver(addRemoveFavoriteObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back press and outside taps cannot dismiss the dialog, so it closes only through the
        // close button, where the reload happens.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.seelectricianlearning_video_dialog_fragment,
            container,
            false
        )

        // The argument is written into the view model before the layout binds, then read back into
        // the field used by the click handlers and the observer.
        videoDialogViewModel.videoDetailsLiveData.value = args.videoTopicModel.videoDetails
        videoDetails = videoDialogViewModel.videoDetailsLiveData.value

        binding.videoDialogViewModel = videoDialogViewModel
        binding.lifecycleOwner = this

        // Any non-empty favouriteBy marks the video as favourite; null or empty leaves the flag as
        // it was.
        if (!videoDetails?.favouriteBy.isNullOrEmpty()) {
            videoDialogViewModel.isFavoriteLiveData.set(true)
        }

        // The "N/A" sentinel is replaced by a localized message; if the fragment has no context,
        // the value becomes null.
        videoDialogViewModel.videoDescriptionLiveData.value =
            if (videoDetails?.videoDescription == SQ_NA) {
                context?.getString(R.string.seelectricianlearning_description_not_available)
            } else {
                videoDetails?.videoDescription
            }

        videoDialogViewModel.videoDurationLiveData.value =
            if (videoDetails?.videoLength == SQ_NA) {
                context?.getString(R.string.seelectricianlearning_duration_not_available)
            } else {
                videoDetails?.videoLength
            }

        // Only the exact string "enabled" turns the reward badge on; other values leave the flag
        // unchanged.
        if (videoDetails?.rewardScheme == "enabled") {
            videoDialogViewModel.isRewardSchemeEnabledLiveData.set(true)
        }

        videoDialogViewModel.rewardPointLiveData.value = videoDetails?.points?.toInt()
        // Plain concatenation: base URL, then "/images/videos/", then the thumbnail name from the
        // argument.
        val thumbnailUrl =
            SEElectricianLearningModule.BASE_URL + "/images/videos/" + args.videoTopicModel.videoDetails.thumbnail
        Glide.with(this).load(thumbnailUrl).into(binding.dialogThumbnailIv)

        binding.dialogFavoriteCl.setOnClickListener {
            // Each click handler wraps its body in enter/exit tracking calls, with exit in finally
            // so it runs even if the body throws.
            Callback.onClick_enter(it)
            try {
                var qbankId = args.videoTopicModel.topicId
                var videoId = args.videoTopicModel.videoDetails._id

                // An empty topic id means the id field holds "<topicId> <videoId>"
                if (qbankId.isEmpty()) {
                    // Example: an id of "abc 123" gives topic "abc" and video "123". An id without
                    // a space makes both values the whole id.
                    qbankId = videoId.split(" ").first()
                    videoId = videoId.split(" ").last()
                }

                // The choice reads favouriteBy on the argument's video details at click time, not
                // the view model's favourite flag.
                if (!args.videoTopicModel.videoDetails.favouriteBy.isNullOrEmpty()) {

                    videoDialogViewModel.addRemoveFavorite(
                        qbankId, //topic id
                        videoId, //resource id
                        "remove_favourite"
                    )

                } else {

                    videoDialogViewModel.addRemoveFavorite(
                        qbankId, //topic id
                        videoId, //resource id
                        "add_favourite"
                    )
                }
            } finally {
                Callback.onClick_exit()
            }
        }

        binding.dialogMediaPlayCl.setOnClickListener {
            Callback.onClick_enter(it)
            try {
                // The view event is logged only when details exist; navigation happens either way.
                videoDetails?.apply {
                    Analytics.logEvent(
                        Analytics.Event.VideoView,
                        SOURCE to POP_UP,
                        SE_MODULE_NAME to TRAININGIZ,
                        VIDEO_TITLE to title,
                        VIDEO_ID to SEUtils.getVideoId(link),
                        VIDEO_URL to link
                    )
                }

                // The whole topic model is passed on, so the player receives the same video
                // details.
                val action = VideoDialogFragmentDirections
                    .seelectricianlearningYoutubePlayerAction(args.videoTopicModel)
                findNavController().navigate(action)
            } finally {
                Callback.onClick_exit()
            }
        }

        binding.dialogCloseCl.setOnClickListener {
            Callback.onClick_enter(it)
            try {
                // After a successful toggle, the progress bar is shown first. Then the favourites
                // list is reloaded if that view is active, otherwise the popular list.
                if (isAddedRemovedFavoriteSuccess) {
                    navigationHostViewModel.progressBar.set(true)
                    if (navigationHostViewModel.favoriteVideoLiveData.value == true)
                        navigationHostViewModel.getAllFavoriteVideosList()
                    else
                        navigationHostViewModel.getPopularVideoList()
                }
                dismiss()
            } finally {
                Callback.onClick_exit()
            }
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, when the dialog window exists, so the size is applied again after
        // returning from the player.
        setCustomDialogSize()
    }

    private val addRemoveFavoriteObserver =
        Observer<SEElectricianLearningBaseResponse<AddRemoveResponseModel>> {
            when (it) {
                is SEElectricianLearningBaseResponse.ResponseSuccess -> {
                    isAddedRemovedFavoriteSuccess = true
                    // Matches exact server message texts; any other success text only sets the
                    // success flag, with no UI or analytics change.
                    when (it.value.success) {
                        "Video added as favourite" -> {
                            videoDialogViewModel.isFavoriteLiveData.set(true)

                            context?.getString(R.string.seelectricianlearning_added_to_favorite)
                                ?.let { message ->
                                    SEUtils.showSnackBarDialog(
                                        binding.videoDialogParentCl, message, requireContext()
                                    )
                                }

                            // The video details and the current user id are handed to
                            // SEUtils.addUserId before the event is logged.
                            videoDetails?.apply {
                                SEUtils.addUserId(
                                    this,
                                    navigationHostViewModel.userIdLiveData.value
                                )

                                Analytics.logEvent(
                                    Analytics.Event.AddToFavorite,
                                    TYPE to VIDEO,
                                    SOURCE to POP_UP,
                                    SE_MODULE_NAME to TRAININGIZ,
                                    VIDEO_TITLE to title,
                                    VIDEO_ID to SEUtils.getVideoId(link),
                                    VIDEO_URL to link
                                )
                            }
                        }
                        "Video removed from favourite" -> {
                            videoDialogViewModel.isFavoriteLiveData.set(false)

                            context?.getString(R.string.seelectricianlearning_removed_from_favorite)
                                ?.let { message ->
                                    SEUtils.showSnackBarDialog(
                                        binding.videoDialogParentCl, message, requireContext()
                                    )
                                }

                            // SEUtils.removeUserId gets the same details object; the removal event
                            // is logged afterwards.
                            videoDetails?.apply {
                                SEUtils.removeUserId(this)

                                Analytics.logEvent(
                                    Analytics.Event.RemoveFromFavorite,
                                    TYPE to VIDEO,
                                    SOURCE to POP_UP,
                                    SE_MODULE_NAME to TRAININGIZ,
                                    VIDEO_TITLE to title,
                                    VIDEO_ID to SEUtils.getVideoId(link),
                                    VIDEO_URL to link
                                )
                            }
                        }
                    }
                    return@Observer
                }

                is SEElectricianLearningBaseResponse.ResponseFailure -> {
                    // Failure handling is delegated with the dialog's root view for messages; the
                    // success flag stays unchanged, so close does not reload.
                    SEElectricianLearningOkhttpClientBuilder.handleError(
                        binding.videoDialogParentCl, it
                    )
                    return@Observer
                }
                else -> return@Observer
            }
        }

    private fun setCustomDialogSize() {
        // The system resources give the full display size, not this window's size.
        val displayMetrics = Resources.getSystem().displayMetrics
        val screenSize = Rect(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels)
        // Example: a 1080 px wide screen gives 1080 × 0.85 = 918 px of dialog width; height wraps
        // the content.
        val screenWidth = screenSize.width().times(DIALOG_WIDTH_SIZE)

        dialog?.window?.setLayout(screenWidth.toInt(), WRAP_CONTENT)
        // A transparent window background leaves only the layout's own drawing visible around the
        // content.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    companion object {
        /**
         * Server value meaning that a description or duration is missing.
         */
        private const val SQ_NA = "N/A"
        /**
         * Analytics parameter keys and values shared by the view, add and remove events.
         */
        private const val TYPE = "type"
        private const val VIDEO = "video"
        private const val SOURCE = "source"
        private const val POP_UP = "Pop up"
        private const val SE_MODULE_NAME = "se_module_name"
        private const val TRAININGIZ = "trainingiz"
        private const val VIDEO_TITLE = "video_title"
        private const val VIDEO_ID = "video_id"
        private const val VIDEO_URL = "video_url"
        /**
         * Fraction of the screen width used by the dialog.
         */
        private const val DIALOG_WIDTH_SIZE = 0.85f
    }
}
