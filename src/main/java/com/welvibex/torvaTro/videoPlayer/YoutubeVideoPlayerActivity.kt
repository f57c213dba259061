/*
 * Plays a YouTube video whose id arrives as an intent extra, normally built by newIntent. onCreate
 * observes the lifecycle with the player view and initializes it only when an id is present. When
 * the player reports ready it loads the video from the start, and the progress indicator hides
 * once a video id is reported. Leaving through the toolbar or back reads a persisted boolean into
 * the companion flag isUserClaimRewardsFirstTime. That flag and isWatchFromHelp live in the
 * companion, so their values outlast this activity instance.
 */
package com.welvibex.torvaTro.videoPlayer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.View

import com.sydalio.android.`$InternalALPlugin`
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.welvibex.torvaTro.base.BaseActivity
import com.welvibex.torvaTro.utils.gone
import com.welvibex.qrcode.tocase.databinding.ActivityYoutubeVideoPlayerBinding
import com.se.module.semodulemanager.storage.SEPersistentData

import kotlin.LazyThreadSafetyMode

class YoutubeVideoPlayerActivity : BaseActivity() {

    /**
     * NONE skips synchronization; the binding is first touched in onCreate on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityYoutubeVideoPlayerBinding.inflate(layoutInflater)
    }
    private var playerState: PlayerConstants.PlayerState = PlayerConstants.PlayerState.UNKNOWN
    /**
     * Read under the key "videoId"; null when newIntent was given a null id.
     */
    private val videoId by lazy { intent.getStringExtra(VIDEO_URL) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        hideSystemUI(binding.youtubeContainer)
        // Written to the companion, so each launch overwrites the value left by the previous one.
        isWatchFromHelp = intent.getBooleanExtra(IS_HELP_VIDEO, false)
        binding.toolbarDialog.setNavigationOnClickListener { onToolbarNavigate(it) }
        // Without an id the player is neither observed nor initialized, and the progress indicator
        // stays visible.
        videoId?.let {
            lifecycle.addObserver(binding.youTubePlayerView)
            loadVideo(it)
        }
    }

    private fun onToolbarNavigate(it: View) {
        // Both name arguments use the same string, and true is the default when nothing is stored.
        isUserClaimRewardsFirstTime = SEPersistentData.getBoolean(
            this,
            "com.welvibex.torvaTro.pbOnBoardingJourneyVideoWatch",
            "com.welvibex.torvaTro.pbOnBoardingJourneyVideoWatch",
            true
        )
        // onBackPressed reads the same flag again before finishing, so the value ends up identical
        // either way.
        onBackPressed()
    }

    private fun loadVideo(id: String) {
        val youTubeStateListener = object : AbstractYouTubePlayerListener() {

            override fun onReady(youTubePlayer: YouTubePlayer) {
                // Starts playback at 0 seconds as soon as the iframe player is ready.
                youTubePlayer.loadVideo(id, 0f)
            }

            override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
                super.onStateChange(youTubePlayer, state)
                // Keeps the most recent state reported by the player.
                playerState = state
                when (state) {
                    PlayerConstants.PlayerState.PAUSED -> {}
                    PlayerConstants.PlayerState.ENDED -> {}
                    else -> {}
                }
            }

            override fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String) {
                super.onVideoId(youTubePlayer, videoId)
                // Reporting a video id means the player has a video, so the loading indicator is
                // removed.
                binding.progressPlayer.gone()
            }
        }
        // The origin is derived from the package name; controls(1) shows player controls and
        // rel(0) restricts related videos.
        val options = IFramePlayerOptions.Builder().let {
            it.origin("https://$packageName")
            it.controls(1)
            it.rel(0)
            it.ivLoadPolicy(0).build()
        }
        // Binds the listener to the view; onReady is only called after this initialization
        // completes.
        binding.youTubePlayerView.initialize(youTubeStateListener, options)
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(`$InternalALPlugin`.wrap(newBase))
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        `$InternalALPlugin`.onCreateView(name, context, attrs)
        return super.onCreateView(name, context, attrs)
    }

    override fun keyBucket(): String? {
        return null
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        isUserClaimRewardsFirstTime = SEPersistentData.getBoolean(
            this,
            "com.welvibex.torvaTro.pbOnBoardingJourneyVideoWatch",
            "com.welvibex.torvaTro.pbOnBoardingJourneyVideoWatch",
            true
        )
        super.onBackPressed()
    }

    companion object {
        const val VIDEO_URL = "videoId"
        const val IS_HELP_VIDEO = "isHelpVideo"

        var isUserClaimRewardsFirstTime = false
        var isWatchFromHelp = false

        /**
         * The id extra is added only when non-null, leaving the activity with nothing to play
         * otherwise; isHelpVideo is always written, defaulting to false.
         */
        fun newIntent(context: Context, videoId: String?, isHelpVideo: Boolean = false): Intent {
            val intent = Intent(context, YoutubeVideoPlayerActivity::class.java)
            videoId
                ?.let {
                    intent.putExtra(VIDEO_URL, it)
                }
            intent.putExtra(IS_HELP_VIDEO, isHelpVideo)
            return intent
        }
    }
}
