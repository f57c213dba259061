/*
 * Plays one audio file with a play/pause toggle, relabels a button, and counts a remaining time
 * down in a text view. The first playAudio call, or the first after stopAudio, prepares a fresh
 * MediaPlayer and timer. Later calls pause or resume both together. Completion from either the
 * player or the timer resets the time and runs the callback.
 */
package com.se.module.seelectricianrewards.utils.audio

import android.content.Context
import android.media.MediaPlayer
import android.os.CountDownTimer
import android.widget.TextView
import com.se.module.seelectricianrewards.R
import java.io.File
import java.util.Locale

class SEElectricianRewardsAudioPlaybackHelper(
    private val context: Context,
    private val file: File,
    val txtTimerView: TextView,
    private val txtButton: TextView,
    private val block: () -> Unit
) {

    private var mp = MediaPlayer()
    /**
     * Remaining time in milliseconds: it starts at the player's duration and drops by 1000 per
     * tick.
     */
    var seconds = 0
    private var countDownTimer: CountDownTimer? = null

    private fun whenAudioIsPlaying() {
        mp.pause()
        txtButton.text = context.getString(R.string.seelectricianrewards_audio_play)
        countDownTimer?.cancel()
    }

    private fun whenAudioIsPaused() {
        mp.start()
        txtButton.text = context.getString(R.string.seelectricianrewards_audio_pause)
        // start() restarts the timer's own 150-second window, but seconds keeps its value, so the
        // display resumes where the pause left it.
        countDownTimer?.start()
    }


    /**
     * Releases the old player first so only one is held. prepare() loads the file synchronously,
     * so the duration is ready afterwards.
     */
    private fun setAudio() {
        mp.release()
        mp = MediaPlayer()
        mp.setDataSource(file.absolutePath)
        mp.setOnCompletionListener {
            onAudioFinished()
        }
        mp.prepare()
    }

    fun playAudio() {

        // A null timer means no session yet or stopAudio ran, so everything is rebuilt. The new
        // player isn't playing, so the branch below starts it.
        if (countDownTimer == null) {
            setAudio()
            setSeconds()
            setTimer()
        }

        if (mp.isPlaying) {
            whenAudioIsPlaying()

        } else {
            whenAudioIsPaused()
        }
    }


    /**
     * Keeps the timer object, so the next playAudio reuses this player rather than rebuilding.
     */
    fun onAudioFinished() {
        setSeconds()
        countDownTimer?.cancel()
        block()
    }

    /**
     * Nulling the timer makes the next playAudio build a new player, since this one is released.
     */
    fun stopAudio() {
        mp.release()
        countDownTimer?.cancel()
        countDownTimer = null
    }

    private fun setSeconds() {
        seconds = mp.duration
    }

    /**
     * For example, 95000 gives 01:35.
     */
    fun getAudioTime(): String {
        return String.format(
            Locale.getDefault(),
            "%02d:%02d",
            seconds / 60000,
            seconds / 1000 % 60
        )
    }

    private fun setTimer() {
        // Lasts 150000 ms and ticks every second. onFinish counts as completion whatever the
        // file's length.
        countDownTimer = object : CountDownTimer((2.5 * 60000).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                seconds -= 1000
                txtTimerView.text =
                    String.format(
                        Locale.getDefault(),
                        "%02d:%02d",
                        seconds / 60000,
                        seconds / 1000 % 60
                    )
            }

            override fun onFinish() {
                onAudioFinished()
            }

        }
    }
}
