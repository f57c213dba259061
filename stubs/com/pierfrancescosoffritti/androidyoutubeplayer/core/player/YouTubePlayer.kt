// A stand-in for the YouTube player library's player (androidyoutubeplayer core): the player that the stand-in
// player view (views/YouTubePlayerView) hands its listeners. Only the member the app calls.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player

interface YouTubePlayer {
    fun loadVideo(videoId: String, startSeconds: Float)
}
