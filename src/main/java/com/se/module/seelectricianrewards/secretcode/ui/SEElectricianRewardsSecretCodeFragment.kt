/*
 * Gets a secret code into a text field and submits it through the view model. The code arrives by
 * way of handleOutput, which is passed as the callback both to the image analyzer that receives
 * back-camera frames and to a confirmation dialog. Submit checks the length and sends a JSON
 * object with a "code" key. The view model answers through a one-shot event: success opens a
 * dialog that pops the back stack, and failure shows a snackbar. Frame analysis runs on one
 * background thread, which is shut down in onDestroy.
 */
package com.se.module.seelectricianrewards.secretcode.ui

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController

import com.se.module.seelectricianrewards.R
import com.se.module.seelectricianrewards.databinding.SeelectricianrewardsSecretCodeFragmentBinding
import com.se.module.seelectricianrewards.network.SEElectricianRewardsBaseResponse
import com.se.module.seelectricianrewards.secretcode.model.SecretCodeRes
import com.se.module.seelectricianrewards.secretcode.viewmodel.SEElectricianRewardsSecretCodeViewModel
import com.se.module.seelectricianrewards.utils.Helpers

import java.util.concurrent.Executors
import java.util.concurrent.ExecutorService

import org.json.JSONException
import org.json.JSONObject

class SEElectricianRewardsSecretCodeFragment : Fragment() {
    //Region variable
    private lateinit var binding: SeelectricianrewardsSecretCodeFragmentBinding

    private val vM: SEElectricianRewardsSecretCodeViewModel by viewModels {
        SEElectricianRewardsSecretCodeViewModel.Factory
    }

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is created. A denial leaves the camera off with no message.
     */
    private val cameraImagePermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                startCamera()
            }
        }
    private var camera: Camera? = null
    private var imageAnalyzer: ImageAnalysis? = null
    /**
     * One thread, so analyzer calls run one at a time, off the main thread. Being lazy, it is
     * created on first use, which may be the shutdown in onDestroy.
     */
    private val cameraExecutor: ExecutorService by lazy { Executors.newSingleThreadExecutor() }

    //endregion

    //Region fragment override function
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            SeelectricianrewardsSecretCodeFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.layoutHeader.tvScreenTitle.text =
            getString(R.string.seelectricianrewards_scan)
        binding.layoutHeader.tvBack.setOnClickListener {
            if (isAdded)
                findNavController().popBackStack()
        }

        // Runs on every view creation, so returning to this screen asks for permission again or
        // restarts the camera.
        checkPermissionAndStartCamera()

        // getContentIfNotHandled makes each response act only once, so a value delivered again
        // after the view is recreated does not reopen the dialog or snackbar.
        vM.observeSubmitAPIRes.observe(viewLifecycleOwner, Observer { event ->
            event.getContentIfNotHandled()?.let { handleSubmitApiResponse(it) }
        })

        binding.seelectricianrewardsTextview15.setOnClickListener {
            Helpers.alertDialogLatestConfirmationSecretCode(requireActivity(), ::handleOutput, ::showSnackBar)
        }

        binding.btnSubmit.setOnClickListener {

            // Accepts lengths 7 to 14 inclusive. For example, 6 characters shows the min message,
            // 15 shows the max message, and 7 or 14 is submitted.
            if (binding.seelectricianrewardsTextview13.text.isNullOrEmpty()) {
                showSnackBar(getString(R.string.seelectricianrewards_field_required))
            } else if (binding.seelectricianrewardsTextview13.text.length < 7) {
                showSnackBar(getString(R.string.seelectricianrewards_secret_code_min))
            } else if (binding.seelectricianrewardsTextview13.text.length > 14) {
                showSnackBar(getString(R.string.seelectricianrewards_secret_code_max))
            } else {
                val data = JSONObject()
                data.put("code", binding.seelectricianrewardsTextview13.text.toString())
                vM.submitAPI(data)
            }
        }

    }
    /**
     * Uses onDestroy rather than onDestroyView, so the executor outlives recreated views of the
     * same fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        cameraExecutor.shutdown()
    }
    //endregion

    //Region other functions

    private fun handleSubmitApiResponse(response: SEElectricianRewardsBaseResponse<SecretCodeRes>) {
        // Any response that is neither success nor failure is ignored.
        when (response) {
            is SEElectricianRewardsBaseResponse.ResponseSuccess -> {
                successPopup(response.value)
            }
            is SEElectricianRewardsBaseResponse.ResponseFailure -> {
                // A null message shows nothing. The message {"error":"Invalid"} shows "Invalid".
                // JSON without an "error" key, or non-JSON text that throws JSONException, is
                // shown as is.
                response.msg?.let {
                    try {
                        val jsonObject = JSONObject(it)
                        if (jsonObject.has(ERROR_STRING)) {
                            showSnackBar(jsonObject.getString(ERROR_STRING))
                        } else {
                            showSnackBar(it)
                        }
                    } catch (ex: JSONException) {
                        showSnackBar(it)
                    }
                }
            }
            else -> {

            }
        }
    }

    private fun successPopup(response: SecretCodeRes) {
        // Stays null when rewardPoint is null, so the dialog then gets no message text.
        var msg: String? = null

        if (response.rewardPoint != null)
            msg =
                getString(R.string.seelectricianrewards_secred_code_msg, response.rewardPoint)

        // Skips the dialog if the fragment is no longer attached. The button callback checks again
        // because it runs later, when the user taps.
        if (isAdded)
            Helpers.alertDialogLatestWithTitle(
                requireActivity(),
                R.drawable.seelectricianrewards_correct_oval,
                getString(R.string.seelectricianrewards_congratulations),
                msg,
                getString(R.string.seelectricianrewards_ok),
                false
            ) {
                if (isAdded)
                    findNavController().popBackStack()
            }
    }

    private fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())

        // The listener runs on the main executor, so binding the camera and reading the view
        // happen on the main thread. The get() call does not wait here because the listener fires
        // only after the future completes.
        cameraProviderFuture.addListener({
            val cameraProvider: ProcessCameraProvider = cameraProviderFuture.get()

            val preview = Preview.Builder()
                .build()
                .also {
                    it.setSurfaceProvider(binding.previewView.surfaceProvider)
                }

            val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

            // The target size is a hint that CameraX may adjust. Keeping only the latest frame
            // drops frames that arrive while the analyzer is still busy.
            val imageAnalysis = ImageAnalysis.Builder()
                .setTargetResolution(Size(400, 800))
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build()

            imageAnalysis.setAnalyzer(cameraExecutor, SEElectricianRewardsSecretCodeImageAnalyzer(::handleOutput))

            imageAnalyzer = imageAnalysis

            try {
                // Clears earlier bindings so that a later call to startCamera does not bind the
                // same use cases twice. Binding to this fragment ties the camera to its lifecycle,
                // and a bind failure is only printed.
                cameraProvider.unbindAll()

                camera = cameraProvider.bindToLifecycle(
                    this, cameraSelector, preview, imageAnalysis
                )

            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    /**
     * Public and non-private because it is passed as a function reference. It reveals the field
     * and enables submit, while the submit handler still checks the length.
     */
    fun handleOutput(string: String) {
        binding.seelectricianrewardsTextview13.setText(string)
        binding.seelectricianrewardsTextview13.visibility = View.VISIBLE
        binding.btnSubmit.isEnabled = true
    }

    private fun checkPermissionAndStartCamera() {
        val permission = ContextCompat.checkSelfPermission(
            requireContext(),
            CAMERA_MANIFEST_PERMISSION
        )
        // Only these two results exist, so each case either starts the camera or asks the user for
        // permission.
        when (permission) {
            PackageManager.PERMISSION_GRANTED -> {
                startCamera()
            }
            PackageManager.PERMISSION_DENIED -> {
                cameraImagePermission.launch(CAMERA_MANIFEST_PERMISSION)
            }
        }
    }

    fun showSnackBar(msg: String) {
        Helpers.showSnackBar(binding.root, msg)
    }

    //endregion

    //Region Companion Object
    companion object {

        const val CAMERA_MANIFEST_PERMISSION = Manifest.permission.CAMERA
        const val ERROR_STRING = "error"
    }
    //endregion

}
