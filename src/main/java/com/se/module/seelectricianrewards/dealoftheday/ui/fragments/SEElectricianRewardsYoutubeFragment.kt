/*
 * Plays a YouTube video whose link arrives as a navigation argument, inside an IFrame player
 * embedded in the fragment's layout. onViewCreated extracts the video id, restores the last
 * playback second from saved state, initializes the player by hand with custom options, and then
 * registers the player view as a lifecycle observer. The player listener keeps playBackPosition at
 * the current second, and onSaveInstanceState writes it out so a recreated fragment resumes from
 * there. A fullscreen listener swaps the inline player for the library's fullscreen view and may
 * force landscape, and the back callback resets the orientation before popping the back stack.
 */
package com.se.module.seelectricianrewards.dealoftheday.ui.fragments

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.se.module.seelectricianrewards.R
import com.se.module.seelectricianrewards.databinding.SeelectricianrewardsYoutubeFragmentBinding
import com.se.module.seelectricianrewards.utils.Helpers

class SEElectricianRewardsYoutubeFragment : Fragment() {

    private lateinit var binding: SeelectricianrewardsYoutubeFragmentBinding
    /**
     * Assigned only in onReady, and read only inside that callback.
     */
    private lateinit var youTubePlayer: YouTubePlayer
    /**
     * Playback position in seconds; 0 means start from the beginning. onCurrentSecond updates it,
     * onSaveInstanceState persists it, and onViewCreated restores it.
     */
    private var playBackPosition: Float = 0f

    companion object {
        private const val TAG = "SEElectricianRewardsYoutubeFragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The callback is tied to this fragment's lifecycle, so it handles back presses only while
        // the fragment is started.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Orientation is reset first because fullscreen may have locked landscape;
                    // otherwise the previous screen would stay locked in landscape.
                    requireActivity().requestedOrientation =
                        ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                    findNavController().popBackStack()
                }
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.seelectricianrewards_youtube_fragment,
            container,
            false
        )
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireArguments throws if the fragment was opened without arguments.
        val videoLink = SEElectricianRewardsYoutubeFragmentArgs.fromBundle(requireArguments()).videoLink
        // A null id is allowed: the player still initializes, but no video is loaded in onReady.
        val videoId = Helpers.extractVideoIdFromUrl(videoLink)

        // Only set when the fragment is recreated; on a first start the position stays 0.
        savedInstanceState?.let { state ->
            playBackPosition = state.getFloat("playBackPosition")
        }

        // controls(1) shows the player controls, and fullscreen(1) shows the fullscreen button
        // that drives the FullscreenListener below.
        val iFramePlayerOptions = IFramePlayerOptions.Builder()
            .origin("https://com.se.module.seelectricianrewards")
            .controls(1)
            .fullscreen(1)
            .build()

        // Turned off so that initialize can be called below with custom options; it has to be set
        // before that call.
        binding.youtubePlayerView.enableAutomaticInitialization = false

        binding.youtubePlayerView.addFullscreenListener(object : FullscreenListener {
            // Keeps the exact view added on enter so that exit can remove that same view.
            private var shownFullscreenView: View? = null

            override fun onEnterFullscreen(fullscreenView: View, exitFullscreen: () -> Unit) {
                // The inline player is hidden while the fullscreen view covers the fragment's layout.
                shownFullscreenView = fullscreenView
                binding.youtubePlayerView.visibility = View.GONE
                (binding.root as ViewGroup).addView(
                    fullscreenView,
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                )
                // A portrait screen is switched to landscape, while a screen already in landscape
                // is left unlocked.
                if (requireActivity().resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    requireActivity().requestedOrientation =
                        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                } else {
                    requireActivity().requestedOrientation =
                        ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                }
            }

            override fun onExitFullscreen() {
                // The safe cast skips removal when the view has no ViewGroup parent.
                shownFullscreenView?.let { (it.parent as? ViewGroup)?.removeView(it) }
                shownFullscreenView = null
                binding.youtubePlayerView.visibility = View.VISIBLE
                requireActivity().requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            }
        })

        binding.youtubePlayerView.initialize(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                this@SEElectricianRewardsYoutubeFragment.youTubePlayer = youTubePlayer
                // For example, after a rotation at 42.5 s, playBackPosition is restored to 42.5
                // and loadVideo starts at 42.5; with 0 the video starts at the beginning.
                when (playBackPosition) {
                    0.0f -> {
                        videoId?.let {
                            this@SEElectricianRewardsYoutubeFragment.youTubePlayer.loadVideo(
                                it,
                                0f
                            )
                        }
                    }

                    else -> {
                        videoId?.let {
                            this@SEElectricianRewardsYoutubeFragment.youTubePlayer.loadVideo(
                                it,
                                playBackPosition
                            )
                        }
                    }
                }

            }

            // Only logs the state; playback is not affected.
            override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
                when (state) {
                    PlayerConstants.PlayerState.PLAYING -> {
                        Log.d(TAG, "video playing")
                    }

                    PlayerConstants.PlayerState.PAUSED -> {
                        Log.d(TAG, "video paused")
                    }

                    PlayerConstants.PlayerState.ENDED -> {
                        Log.d(TAG, "video ended")
                    }

                    else -> {
                        Log.d(TAG, "do nothing")
                    }
                }
            }

            override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
                super.onCurrentSecond(youTubePlayer, second)
                // The latest second is kept so that onSaveInstanceState saves the current
                // position.
                playBackPosition = second

            }
        }, iFramePlayerOptions)

        // Lets the player view react to this fragment's lifecycle events.
        lifecycle.addObserver(binding.youtubePlayerView)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Uses the same key that onViewCreated reads back.
        outState.putFloat("playBackPosition", playBackPosition)
    }
}
