/*
 * Plays one training video in an embedded YouTube player and reports how far it was watched. The
 * fragment takes the video topic from its navigation arguments, posts the title and the extracted
 * id to its view model on resume, and the player loads that id when it reports ready. Each change
 * of whole second played is counted, which drives a viewed update at 80 percent for reward-enabled
 * videos and a view-count request after 30 seconds. When the video ends, the fragment logs
 * analytics, counts short videos, signals the activity-scoped view model and pops back.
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
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.se.module.seelectricianlearning.R
import com.se.module.seelectricianlearning.analytics.Analytics
import com.se.module.seelectricianlearning.databinding.SeelectricianlearningYoutubePlayerFragmentBinding
import com.se.module.seelectricianlearning.learning.models.UpdateEarnRewardResponseModel
import com.se.module.seelectricianlearning.learning.viewmodel.YoutubePlayerViewModel
import com.se.module.seelectricianlearning.main.viewmodels.NavigationHostViewModel
import com.se.module.seelectricianlearning.network.SEElectricianLearningBaseResponse
import com.se.module.seelectricianlearning.network.SEElectricianLearningOkhttpClientBuilder
import com.se.module.seelectricianlearning.utils.SEUtils

class YoutubePlayerFragment : Fragment() {
    private val args: YoutubePlayerFragmentArgs by navArgs()
    private val navigationHostViewModel: NavigationHostViewModel by activityViewModels()
    /**
     * Stays 0 until onVideoDuration fires, so any check that reads it before then treats the video
     * as zero length.
     */
    private var videoDuration: Float = 0F
    private var isPlayingStateStart: Boolean = false
    /**
     * Counts changes of whole second, not the playback position: a seek from second 10 to second
     * 50 adds only 1.
     */
    private var playedVideoCurrentDuration = 0
    /**
     * Starts at 0, so position 0 is never counted as a new second.
     */
    private var previousValue : Int = 0
    /**
     * True means no view-count request has been sent yet. Both request paths set it false, so this
     * fragment instance sends at most one.
     */
    private var isVideoAddedAsViewCount = true
    private lateinit var binding : SeelectricianlearningYoutubePlayerFragmentBinding
    /**
     * Holds the latest state from onStateChange, and onVideoDuration reads it to decide whether
     * playback has started.
     */
    private var playerState = PlayerConstants.PlayerState.UNKNOWN

    private val youtubePlayerViewModel: YoutubePlayerViewModel by viewModels(factoryProducer = {
        YoutubePlayerViewModel.Factory
    })

    /**
     * On success, forwards the response's success flag to earnPointStatusLiveData. On failure,
     * hands the error to the shared handler along with the root layout. Loading is ignored.
     */
    private val addVideoCountObserver =
        Observer<SEElectricianLearningBaseResponse<UpdateEarnRewardResponseModel>> {
            when (it) {
                is SEElectricianLearningBaseResponse.Loading -> {

                }
                is SEElectricianLearningBaseResponse.ResponseSuccess -> {
                    youtubePlayerViewModel.earnPointStatusLiveData.postValue(it.value.success)

                }

                is SEElectricianLearningBaseResponse.ResponseFailure -> {
                    // Relies on the binding field, which is assigned only at the end of
                    // onCreateView.
                    SEElectricianLearningOkhttpClientBuilder.handleError(binding.youtubePlayerParentCl, it)
                }
            }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered with the fragment as owner, so it outlives view recreation and is removed in
        // onDestroy.
        youtubePlayerViewModel.addVideoCountResponse.observe(
            this,
            addVideoCountObserver
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        youtubePlayerViewModel.addVideoCountResponse.removeObserver(addVideoCountObserver)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This local shadows the binding field; the field is set from it before returning.
        val binding: SeelectricianlearningYoutubePlayerFragmentBinding =
            DataBindingUtil.inflate(inflater, R.layout.seelectricianlearning_youtube_player_fragment, container, false)
        binding.youtubePlayerViewModel = youtubePlayerViewModel
        binding.lifecycleOwner = this
        // Lets the player view follow the view lifecycle rather than the fragment's.
        viewLifecycleOwner.lifecycle.addObserver(binding.youTubePlayerView)

        val options = IFramePlayerOptions.Builder()
            .origin("https://com.se.module.seelectricianlearning")
            .controls(1).build()


        binding.youTubePlayerView.initialize(object : YouTubePlayerListener {
            override fun onApiChange(youTubePlayer: YouTubePlayer) {

            }

            override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
                // For example, callbacks at 3.2 and 3.9 count once, and the next count comes at
                // 4.0.
                if(second.toInt() != previousValue){
                    playedVideoCurrentDuration += 1
                    previousValue = second.toInt()
                    updateVideoAsViewed()
                }
                // Runs on every callback, not only when a new second begins.
                addVideoCount(second)
            }

            override fun onError(youTubePlayer: YouTubePlayer, error: PlayerConstants.PlayerError) {

            }

            override fun onPlaybackQualityChange(
                youTubePlayer: YouTubePlayer,
                playbackQuality: PlayerConstants.PlaybackQuality
            ) {

            }

            override fun onPlaybackRateChange(
                youTubePlayer: YouTubePlayer,
                playbackRate: PlayerConstants.PlaybackRate
            ) {

            }

            override fun onReady(youTubePlayer: YouTubePlayer) {
                val videoId: String? = youtubePlayerViewModel.videoIdLiveData.value
                if (videoId != null) {
                    // Starts at 0 seconds. If no id has been posted yet, nothing is loaded.
                    youTubePlayer.loadVideo(videoId, 0f)
                }
            }

            override fun onStateChange(
                youTubePlayer: YouTubePlayer,
                state: PlayerConstants.PlayerState
            ) {
                // The qualified this is required because the code runs inside the anonymous
                // listener object.
                this@YoutubePlayerFragment.playerState = state
                if (state == PlayerConstants.PlayerState.ENDED) {
                    Analytics.logEvent(Analytics.Event.VideoComplete,
                        "se_module_name" to "trainingiz",
                        "video_title" to args.videoTopicModel.videoDetails.title,
                        "video_id" to SEUtils.getVideoId(args.videoTopicModel.videoDetails.link),
                        "video_url" to args.videoTopicModel.videoDetails.link,
                        "video_duration" to videoDuration
                        )

                    // Posted before popping back, so the previous screen can see that the video
                    // ended.
                    navigationHostViewModel.videoStateEndedLiveData.postValue(true)
                    // Only counts here when the duration is under 30 seconds; longer videos are
                    // counted by addVideoCount.
                    increaseViewCount()
                    findNavController().popBackStack()
                }
            }

            override fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float) {
                videoDuration = duration
                // The flag makes VideoStart log once, on the first duration callback received
                // while playing.
                if (playerState == PlayerConstants.PlayerState.PLAYING && !isPlayingStateStart) {
                    Analytics.logEvent(Analytics.Event.VideoStart,
                        "se_module_name" to "trainingiz",
                        "video_title" to args.videoTopicModel.videoDetails.title,
                        "video_id" to SEUtils.getVideoId(args.videoTopicModel.videoDetails.link),
                        "video_url" to args.videoTopicModel.videoDetails.link,
                        "video_duration" to videoDuration
                        )
                    isPlayingStateStart = true
                }
            }

            override fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String) {

            }

            override fun onVideoLoadedFraction(
                youTubePlayer: YouTubePlayer,
                loadedFraction: Float
            ) {

            }

        }, true, options)
        this.binding = binding
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        //Updating the video title and id in live data on resume
        youtubePlayerViewModel.videoTitleLiveData.postValue(args.videoTopicModel.videoDetails.title)
        youtubePlayerViewModel.videoIdLiveData.postValue(
            SEUtils.getVideoId(
                args.videoTopicModel.videoDetails.link
            )
        )
        Analytics.logScreenChangeEvent(requireActivity(),"Video Viewer")
    }

    private fun increaseViewCount() {
        // Covers videos shorter than 30 seconds, which addVideoCount never counts.
        if (isVideoAddedAsViewCount && videoDuration < 30) {
            youtubePlayerViewModel.addVideoCount(args.videoTopicModel)
            isVideoAddedAsViewCount = false
        }
    }

    private fun updateVideoAsViewed() {
        // For example, a 125-second video gives 100.0, so the update fires when the counter
        // reaches exactly 100.
        val percentageDifference = videoDuration * 80 / 100

        // The check is equality, not "at least", so it fires once, when the counted seconds pass
        // that mark. Seeks lower the count and can delay it.
        if (args.videoTopicModel.videoDetails.rewardScheme == "enabled" && playedVideoCurrentDuration == percentageDifference.toInt()) {
            navigationHostViewModel.updateVideoAsViewed(args.videoTopicModel)
        }
    }

    private fun addVideoCount(second: Float) {
        // For videos of 30 seconds or more, the request is sent on the first callback at or past
        // second 30. For example, a 40-second video is counted at 30.0.
        if (isVideoAddedAsViewCount && videoDuration >= 30 && second >= 30) {
            youtubePlayerViewModel.addVideoCount(args.videoTopicModel)
            isVideoAddedAsViewCount = false
        }
    }
}
