/*
 * Records a video with the back camera through CameraX and plays it back on the same screen.
 * onViewCreated checks the camera permission, and startCamera then binds a preview and a
 * Recorder-backed VideoCapture to the fragment's lifecycle. The capture button starts or stops a
 * recording depending on whether `recording` is null, and handleResult reacts to the recorder's
 * Start and Finalize events. A two-minute CountDownTimer updates the elapsed-time label while
 * recording. beforeCapture and afterCapture switch the layout between the camera views and the
 * playback views.
 */
package com.se.module.seelectricianrewards.utils.video

import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.MediaController
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.FallbackStrategy
import androidx.camera.video.FileOutputOptions
import androidx.camera.video.Quality
import androidx.camera.video.QualitySelector
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture
import androidx.camera.video.VideoRecordEvent
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.se.module.seelectricianrewards.R
import com.se.module.seelectricianrewards.databinding.SeelectricianrewardsVideoRecordFragmentBinding
import com.se.module.seelectricianrewards.utils.Helpers
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class SEElectricianRewardsVideoRecordFragment : Fragment() {

    lateinit var binding: SeelectricianrewardsVideoRecordFragmentBinding
    /**
     * Assigned only inside startCamera's provider listener, so startRecording can run only after
     * the camera has been bound.
     */
    private lateinit var videoCapture: VideoCapture<Recorder>
    /**
     * Non-null from start until the Finalize event arrives; the capture button's click handler
     * uses this to choose between starting and stopping.
     */
    private var recording: Recording? = null
    /**
     * Runs the Recorder's internal work off the main thread; it is shut down in onDestroy.
     */
    private val cameraExecutor: ExecutorService by lazy { Executors.newSingleThreadExecutor() }
    /**
     * Non-null only while a recording runs; it is cleared on Finalize and cancelled in onDestroy.
     */
    private var countDownTimer: CountDownTimer? = null

    companion object {
        const val CAMERA_MANIFEST_PERMISSION = android.Manifest.permission.CAMERA
        /**
         * The pattern has day resolution only, so all recordings made on one day share the same
         * file path in cacheDir.
         */
        private const val DATE_FORMAT = "dd_MM_yyyy"
        /**
         * Appended as the file extension, not used as a MIME type.
         */
        private const val MIME_TYPE = ".mp4"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = SeelectricianrewardsVideoRecordFragmentBinding.inflate(
            inflater,
            container,
            false,
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.layoutHeader.tvScreenTitle.text =
            getString(R.string.seelectricianrewards_video)

        binding.layoutHeader.tvBack.setOnClickListener {
            findNavController().popBackStack()
        }

        // If the permission is missing, this launches the request, and the camera starts from the
        // launcher callback instead.
        checkPermissionAndStartCamera()
        binding.cameraCaptureButton.setOnClickListener {
            if (recording == null)
                startRecording()
            else
                stopRecording()
        }

        // Returns from the playback layout to the camera layout; beforeCapture also stops any
        // playback that is running.
        binding.seelectricianrewardsTextview5.setOnClickListener {
            beforeCapture()
        }
    }

    @SuppressLint("RestrictedApi")
    private fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        // The listener runs on the main executor, so it can touch views and bind to the lifecycle
        // directly.
        cameraProviderFuture.addListener({
            val cameraProvider = cameraProviderFuture.get()
            val preview = Preview.Builder().build()
            preview.setSurfaceProvider(binding.previewView.surfaceProvider)
            val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

            // Tries HD first, then SD. If neither is supported, the fallback picks the nearest
            // quality below SD, or above it if there is none lower.
            val qualitySelector = QualitySelector.fromOrderedList(
                listOf(
                    Quality.HD,
                    Quality.SD,
                ),
                FallbackStrategy.lowerQualityOrHigherThan(Quality.SD),
            )
            val recorder = Recorder.Builder().setExecutor(cameraExecutor)
                .setQualitySelector(qualitySelector).build()
            videoCapture = VideoCapture.withOutput(recorder)
            try {
                // Unbinding first means a second call to startCamera doesn't add duplicate use
                // cases to the same lifecycle.
                cameraProvider.unbindAll()
                cameraProvider.bindToLifecycle(
                    this,
                    cameraSelector,
                    preview,
                    videoCapture,
                )
                beforeCapture()
            } catch (exception: Exception) {
                exception.printStackTrace()
                beforeCapture()
                binding.cameraCaptureButton.visibility = View.GONE
                Helpers.showSnackBar(binding.root, getString(R.string.seelectricianrewards_video_capture_failed))
            }
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    @SuppressLint("RestrictedApi")
    private fun startRecording() {
        // The name is the current date in day_month_year order followed by ".mp4", stored in the
        // app's cache directory.
        val file =
            File(
                requireContext().cacheDir,
                SimpleDateFormat(DATE_FORMAT, Locale.getDefault()).format(
                    System.currentTimeMillis(),
                ) + MIME_TYPE,
            )
        val fileOutputOptions = FileOutputOptions.Builder(file).build()
        // Audio is not enabled on the pending recording. Events are delivered on the main thread,
        // so handleResult can update views.
        recording = videoCapture.output.prepareRecording(
            requireContext(),
            fileOutputOptions,
        ).start(
            ContextCompat.getMainExecutor(
                requireContext(),
            ),
        ) { handleResult(it) }
    }

    /**
     * Only Start and Finalize are handled; status and pause events fall through and are ignored.
     */
    private fun handleResult(recordEvent: VideoRecordEvent) {
        if (recordEvent is VideoRecordEvent.Start) {
            onCaptureStart()
        } else if (recordEvent is VideoRecordEvent.Finalize) {
            // Clearing the field here is what lets the next button click start a new recording.
            recording = null
            binding.cameraCaptureButton.setImageResource(R.drawable.seelectricianrewards_shape_circle_red_bg)
            binding.seelectricianrewardsTextview7.text =
                getString(R.string.seelectricianrewards_start_time)
            // Cancelling stops the timer's onFinish from clicking the button again after the
            // recording has already ended.
            countDownTimer?.cancel()
            countDownTimer = null
            if (recordEvent.hasError())
                Helpers.showSnackBar(binding.root, getString(R.string.seelectricianrewards_video_capture_failed))
            else {
                afterCapture()
                // The URI refers to the cache file that was passed in through FileOutputOptions.
                val uri = recordEvent.outputResults.outputUri
                playCapturedVideo(uri)
            }
        }
    }

    private fun stopRecording() {
        // Closing stops the capture, but the Finalize event arrives later on the main executor.
        // The field is cleared on Finalize, so a new recording cannot start while this one ends.
        recording?.close()
    }

    private fun playCapturedVideo(uri: Uri) {
        binding.seelectricianrewardsVideoView.setVideoURI(uri)
        val mediaController = MediaController(requireContext())
        // Posting the call defers anchoring until the VideoView has been laid out.
        binding.seelectricianrewardsVideoView.post {
            mediaController.setAnchorView(binding.seelectricianrewardsVideoView)
        }
        binding.seelectricianrewardsVideoView.setMediaController(mediaController)
        binding.seelectricianrewardsVideoView.start()
    }

    private fun checkPermissionAndStartCamera() {
        when (
            ContextCompat.checkSelfPermission(
                requireContext(),
                CAMERA_MANIFEST_PERMISSION,
            )
        ) {
            PackageManager.PERMISSION_GRANTED -> startCamera()
            // If the permission is denied, the launcher asks the user for it.
            PackageManager.PERMISSION_DENIED -> {
                cameraImagePermission.launch(CAMERA_MANIFEST_PERMISSION)
            }
        }
    }

    /**
     * This is registered as a property initializer because registerForActivityResult must be
     * called before the fragment is created. If the user declines, nothing starts and the preview
     * stays empty.
     */
    private val cameraImagePermission: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
        ) { isGranted ->
            if (isGranted) {
                startCamera()
            }
        }

    private fun runTimer() {
        // The timer counts down from 120 seconds in one-second ticks. Its remaining time is turned
        // into elapsed time for the label.
        countDownTimer = object : CountDownTimer(120_000, 1_000) {
            override fun onTick(millisUntilFinished: Long) {
                onIncrementTimeAndUpdateView(millisUntilFinished)
            }

            // Time limit reached: the click stops the running recording.
            override fun onFinish() {
                binding.cameraCaptureButton.performClick()
            }
        }.start()
    }

    fun onIncrementTimeAndUpdateView(millisUntilFinished: Long) {
        // The elapsed time is 120 000 minus the time remaining. For example, with 50 000 ms
        // remaining, time is 70 000 ms, so minute is 1 and second is 70 % 60 = 10, giving "01:10".
        val time = 120_000 - millisUntilFinished
        val minute = time / 60_000
        val second = (time / 1_000) % 60
        val timeString = String.format(Locale.getDefault(), "%02d:%02d", minute, second)
        binding.seelectricianrewardsTextview7.text = timeString
    }

    private fun beforeCapture() {
        binding.cameraCaptureButton.visibility = View.VISIBLE
        binding.constraintVideoInfo.visibility = View.VISIBLE
        binding.viewBgPointSeven.visibility = View.VISIBLE
        binding.previewView.visibility = View.VISIBLE

        binding.constraint.visibility = View.GONE
        binding.seelectricianrewardsVideoView.visibility = View.GONE
        // stopPlayback is called only when the video is actually playing.
        if (binding.seelectricianrewardsVideoView.isPlaying)
            binding.seelectricianrewardsVideoView.stopPlayback()
    }

    private fun onCaptureStart() {
        binding.cameraCaptureButton.setImageResource(R.drawable.seelectricianrewards_shape_rectangle_red_bg)
        runTimer()
    }

    /**
     * Hides the camera controls and preview and shows the playback container, after a recording
     * has finalized without error.
     */
    private fun afterCapture() {
        binding.cameraCaptureButton.visibility = View.GONE
        binding.constraintVideoInfo.visibility = View.GONE
        binding.viewBgPointSeven.visibility = View.GONE
        binding.previewView.visibility = View.GONE

        binding.constraint.visibility = View.VISIBLE
        binding.seelectricianrewardsVideoView.visibility = View.VISIBLE
    }

    /**
     * Cancelling the timer prevents onTick or onFinish from touching the binding after the
     * fragment is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
        cameraExecutor.shutdown()
    }
}
