/*
 * Records microphone audio into a 3GP file in the app cache, shows the elapsed time while
 * recording, and then passes the file to SEElectricianRewardsAudioPlaybackHelper for playback. A
 * permission check first shows the record layout. The capture button then toggles between starting
 * and stopping, using whether recorder is null as the state. When the 150-second timer runs out,
 * it presses that button itself, so the recording stops the same way as a manual stop. Three
 * fields carry the shared state: recorder, countDownTimer and playAudio.
 */
package com.se.module.seelectricianrewards.utils.audio

import android.Manifest
import android.content.pm.PackageManager
import android.media.MediaRecorder
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.se.module.seelectricianrewards.R
import com.se.module.seelectricianrewards.databinding.SeelectricianrewardsAudioRecordFragmentBinding
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Locale
import androidx.activity.result.contract.ActivityResultContracts

class SEElectricianRewardsAudioRecordFragment : Fragment() {

    /**
     * Non-null only while a recording is running, because startRecording keeps it only after
     * start() succeeds and stopRecording sets it back to null.
     */
    private var recorder: MediaRecorder? = null
    private lateinit var binding: SeelectricianrewardsAudioRecordFragmentBinding
    private var countDownTimer: CountDownTimer? = null
    /**
     * Used as the file extension, matching the THREE_GPP output format set in startRecording.
     */
    private val MIME_TYPE = ".3gp"
    private val DATE_FORMAT = "dd_MM_yyyy"
    /**
     * Created only after a recording starts, so a play click before that does nothing because of
     * the safe call.
     */
    private var playAudio: SEElectricianRewardsAudioPlaybackHelper? = null

    companion object {

        private const val TAG = "SEElectricianRewardsAudioRecordFragment"
        const val PERMISSION_RECORD_AUDIO = Manifest.permission.RECORD_AUDIO

    }

  /**
   * Registered as a field initializer because activity-result launchers must be registered before
   * the fragment is created. If the user denies permission, the record layout is never shown.
   */
  private val audioPermission = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->

        if (isGranted) {
            viewBeforeRecording()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = SeelectricianrewardsAudioRecordFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.layoutHeader.tvScreenTitle.text = getString(R.string.seelectricianrewards_audio)
        binding.layoutHeader.tvBack.setOnClickListener {
             findNavController().popBackStack()
        }
        checkPermission()
        binding.audioCaptureButton.setOnClickListener {
            recordAudio()
        }

        binding.seelectricianrewardsTextview3.setOnClickListener {
            playAudio?.playAudio()
        }

        // Stops and drops any playback, then returns to the record layout. The recorded file stays
        // in the cache.
        binding.seelectricianrewardsTextview5.setOnClickListener {
            if (playAudio != null) {
                playAudio?.stopAudio()
                playAudio = null
            }
            viewBeforeRecording()
        }
    }

    private fun recordAudio() {
        // A null recorder means idle, so this click starts a recording; otherwise it stops the
        // recording and shows the playback layout.
        if (recorder == null) startRecording()
        else {
            stopRecording()
            viewAfterRecording()
        }
    }

    private fun startRecording() {
        val dir = requireContext().cacheDir
        val date =
            SimpleDateFormat(DATE_FORMAT, Locale.getDefault()).format(System.currentTimeMillis())
        // Because the name holds only day, month and year, every recording made on the same day
        // uses the same path.
        val file = File(dir, date + MIME_TYPE)
        var started = false
        // API 31 and above use the constructor that takes a Context. The result is kept only when
        // started is true, so after a failure recorder stays null and the next click tries again.
        recorder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            MediaRecorder(requireContext())
        } else {
            MediaRecorder()
        }.apply {
            // MediaRecorder requires the audio source to be set before the output format, and the
            // format before the encoder and prepare().
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP)
            setOutputFile(file.absolutePath)
            setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)

            // Only IOException is caught. started becomes true only after start() returns, so an
            // exception from prepare() or start() leaves it false.
            try {
                prepare()
                start()
                started = true
                viewWhileRecording()
                playAudio = SEElectricianRewardsAudioPlaybackHelper(
                    requireContext(),
                    file,
                    binding.seelectricianrewardsTextview2,
                    binding.seelectricianrewardsTextview3
                ) {
                    viewAfterRecording()
                }
            } catch (e: IOException) {
                e.printStackTrace()
                println("prepare() failed: $Unit")
                release()
                // recorder has not been assigned yet at this point, so stopRecording inside skips
                // its stop and release and only clears the timer.
                whenRecordingFails(file)
            }
        }.takeIf { started }
    }


    private fun deleteFile(file: File) {
        if (file.exists()) {
            val deleted = file.delete()
            if (deleted) {
                Log.d(TAG, "file deleted")
            } else {
                Log.d(TAG, "file not deleted")
            }
        }
    }

    /**
     * Resets everything after a failed prepare(): it removes the partial file and shows the record
     * layout again.
     */
    private fun whenRecordingFails(file: File) {
        stopRecording()
        deleteFile(file)
        viewBeforeRecording()
    }

    //Start Recording View
    private fun viewBeforeRecording() {
        binding.seelectricianrewardsTextview1.text =
            getString(R.string.seelectricianrewards_start_time)
        binding.audioCaptureButton.setImageResource(R.drawable.seelectricianrewards_shape_circle_red_bg)
        binding.audioCaptureButton.visibility = View.VISIBLE
        binding.constraintRecord.visibility = View.VISIBLE
        binding.constraintPlay.visibility = View.GONE
        binding.constraint.visibility = View.GONE
    }

    //Stop Recording View
    private fun viewWhileRecording() {
        binding.audioCaptureButton.setImageResource(R.drawable.seelectricianrewards_shape_rectangle_red_bg)
        startRecordingTimer()
    }

    //Play Record View
    private fun viewAfterRecording() {
        // Copies the last timer text into the playback label, so that label shows how long the
        // recording lasted.
        binding.seelectricianrewardsTextview2.text = binding.seelectricianrewardsTextview1.text.toString()
        binding.audioCaptureButton.visibility = View.GONE
        binding.constraintRecord.visibility = View.GONE
        binding.constraintPlay.visibility = View.VISIBLE
        binding.seelectricianrewardsTextview3.text = getString(R.string.seelectricianrewards_audio_play)
        binding.constraint.visibility = View.VISIBLE
    }


    private fun stopRecording() {
        recorder?.apply {
            stop()
            release()
        }
        recorder = null
        countDownTimer?.cancel()
        countDownTimer = null
    }

    //Audio record timer
    private fun startRecordingTimer() {
        // 150000 ms is 2 minutes 30 seconds, with one tick every 1000 ms.
        val durationMillis = 150000L
        countDownTimer = object : CountDownTimer(durationMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // The timer reports time remaining, so elapsed time is worked out from it. For
                // example, 85000 ms left gives 65000 ms elapsed, which is 65 s and is shown as
                // "01:05".
                val elapsedMillis = durationMillis - millisUntilFinished
                val minutes = (elapsedMillis / 1000) / 60
                val seconds = (elapsedMillis / 1000) % 60
                val time = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
                binding.seelectricianrewardsTextview1.text = time
            }

            override fun onFinish() {
                // Goes through recordAudio. Since recorder is non-null, this stops the recording
                // and switches to the playback layout, the same as a manual stop.
                binding.audioCaptureButton.performClick()
            }
        }.start()
    }


    private fun checkPermission() {
        // Only the denied and granted results are handled. When permission is denied, the system
        // request dialog is launched through audioPermission.
        when (ContextCompat.checkSelfPermission(
            requireContext(), Manifest.permission.RECORD_AUDIO
        )) {
            PackageManager.PERMISSION_DENIED -> {
                audioPermission.launch(Manifest.permission.RECORD_AUDIO)
            }

            PackageManager.PERMISSION_GRANTED -> {
                viewBeforeRecording()
            }
        }
    }

    /**
     * Cleans up the timer, playback and recorder in case the fragment is destroyed while recording
     * or playing.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
        playAudio?.stopAudio()
        recorder?.release()
        recorder = null
    }

}
