// A stand-in for the YouTube player library's player view (androidyoutubeplayer core), whose player plays inside the
// video site's web page, which is not reachable here: the view becomes ready a moment after it is initialized, plays
// the video it is given from the second given as the device's time passes (every video lasts ten seconds), and tells
// its listeners the video id, the state (playing, then ended), the duration and the current second; it shows the
// video's id and time on a black 16:9 sheet. Its lifecycle's end stops it. Only the members the app calls.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions

class YouTubePlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SixteenByNineFrameLayout(context, attrs), LifecycleEventObserver {
    var enableAutomaticInitialization = true
    private val listeners = mutableListOf<YouTubePlayerListener>()
    private val fullscreenListeners = mutableListOf<FullscreenListener>() // the stand-in has no full-screen control
    private val clock = Handler(Looper.getMainLooper())
    private val screen = TextView(context).apply { gravity = Gravity.CENTER; setBackgroundColor(Color.BLACK); setTextColor(Color.WHITE) }
    private val player = object : YouTubePlayer {
        override fun loadVideo(videoId: String, startSeconds: Float) = play(videoId, startSeconds)
    }

    init {
        addView(screen, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun initialize(listener: YouTubePlayerListener, handleNetworkEvents: Boolean, playerOptions: IFramePlayerOptions) = initialize(listener, playerOptions)

    fun initialize(listener: YouTubePlayerListener, playerOptions: IFramePlayerOptions) {
        listeners += listener
        clock.postDelayed({ tell { it.onReady(player) } }, LOADING_MS)
    }

    fun addFullscreenListener(listener: FullscreenListener) = fullscreenListeners.add(listener)

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) clock.removeCallbacksAndMessages(null)
    }

    private fun play(videoId: String, from: Float) {
        clock.removeCallbacksAndMessages(null)
        val started = SystemClock.uptimeMillis() - (from * 1000).toLong()
        tell { it.onVideoId(player, videoId) }
        tell { it.onStateChange(player, PlayerConstants.PlayerState.PLAYING) }
        tell { it.onVideoDuration(player, LENGTH_S) }
        clock.post(object : Runnable {
            override fun run() {
                val second = minOf((SystemClock.uptimeMillis() - started) / 1000f, LENGTH_S)
                screen.text = "Video $videoId %d:%02d / %d:%02d".format(second.toInt() / 60, second.toInt() % 60, LENGTH_S.toInt() / 60, LENGTH_S.toInt() % 60)
                tell { it.onCurrentSecond(player, second) }
                if (second < LENGTH_S) clock.postDelayed(this, TICK_MS)
                else tell { it.onStateChange(player, PlayerConstants.PlayerState.ENDED) }
            }
        })
    }

    private fun tell(call: (YouTubePlayerListener) -> Unit) = listeners.toList().forEach(call)

    private companion object {
        const val LENGTH_S = 10f
        const val LOADING_MS = 500L
        const val TICK_MS = 250L
    }
}
