/*
 * Shows a back-camera preview and saves a JPEG to the app cache directory when the capture button
 * is pressed. When the view is created, the camera permission is checked. If it is already
 * granted, or once the request launcher reports a grant, startCamera gets the camera provider
 * asynchronously and binds the preview and image capture to this fragment's lifecycle.
 * imageCapture stays null until that step runs, so earlier button presses do nothing. Capture
 * results are only printed, and no file path is passed back to callers.
 */
package com.se.module.seelectricianrewards.invoice.ui.fragments

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.se.module.seelectricianrewards.databinding.SeelectricianrewardsCameraFragmentBinding

import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * A simple [Fragment] subclass that shows a camera preview and saves captured photos to the cache directory.
 */
internal class SEElectricianRewardsCameraFragment : Fragment() {

    /**
     * DATE_FORMAT gives the day, month and four-digit year joined by underscores. MIME_TYPE is
     * used as the file-name suffix.
     */
    companion object {
        private const val DATE_FORMAT = "dd_MM_yyyy"
        private const val MIME_TYPE = ".jpeg"
        const val CAMERA_MANIFEST_PERMISSION = Manifest.permission.CAMERA
    }

    private lateinit var binding: SeelectricianrewardsCameraFragmentBinding

    /**
     * Set inside startCamera's provider listener; takePhoto and the button handler both check it
     * for null.
     */
    private var imageCapture: ImageCapture? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SeelectricianrewardsCameraFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        checkPermissionAndStartCamera()
        binding.cameraCaptureButton.setOnClickListener {
            // Ignores presses made before the camera is bound or after the permission was refused.
            imageCapture?.let {
                takePhoto()
            }
        }
    }

    private fun takePhoto() {
        // The name holds the day's date, the capture time in milliseconds and the ".jpeg" suffix,
        // so each capture gets its own file in the cache directory.
        val file = File(
            requireContext().cacheDir,
            SimpleDateFormat(DATE_FORMAT, Locale.getDefault()).format(System.currentTimeMillis()) + "_" + System.currentTimeMillis() + MIME_TYPE
        )
        val outputOptions = ImageCapture.OutputFileOptions.Builder(file).build()

        // The main executor runs both callbacks on the main thread. A failed capture is only
        // logged.
        imageCapture?.takePicture(outputOptions, ContextCompat.getMainExecutor(requireContext()), object : ImageCapture.OnImageSavedCallback {
            override fun onError(exc: ImageCaptureException) {
                println("Photo capture failed: ${exc.message}")
                exc.printStackTrace()
            }
            override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                val savedUri = output.savedUri
                println("Photo capture success: $savedUri ${file.length()}")
            }
        })
    }

    private fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        // The listener runs on the main thread once the future has completed, so get() returns
        // without waiting.
        cameraProviderFuture.addListener({
            val cameraProvider = cameraProviderFuture.get()
            val preview = Preview.Builder().build()
            preview.setSurfaceProvider(binding.previewView.surfaceProvider)
            val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
            // It is assigned before binding, so it stays non-null even if bindToLifecycle below
            // throws.
            imageCapture = ImageCapture.Builder().build()
            try {
                // Clears use cases bound earlier, for example by an earlier startCamera call,
                // before the preview and capture are bound together.
                cameraProvider.unbindAll()
                cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageCapture!!)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    /**
     * Registered in a property initializer, which runs while the fragment is constructed, as the
     * Activity Result API requires. On denial the camera never starts and nothing is shown.
     */
    private val cameraImagePermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        if (it) {
            startCamera()
        }
    }

    private fun checkPermissionAndStartCamera() {
        // Each result other than these two constants falls through with no action.
        when (ContextCompat.checkSelfPermission(requireContext(), CAMERA_MANIFEST_PERMISSION)) {
            PackageManager.PERMISSION_GRANTED -> { startCamera() }
            PackageManager.PERMISSION_DENIED -> { cameraImagePermission.launch(CAMERA_MANIFEST_PERMISSION) }
        }
    }
}
