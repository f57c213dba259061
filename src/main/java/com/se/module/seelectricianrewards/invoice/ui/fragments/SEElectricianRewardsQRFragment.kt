/*
 * Runs a CameraX QR scanner that compares each decoded code with codes passed in through
 * navigation arguments and sends new codes to a view model for verification. Camera permission is
 * checked first, and startCamera binds a preview and an image analyzer to this fragment's
 * lifecycle, feeding each decoded string into analyzeOutput. The isQRScanned flag lets one code
 * through at a time; it is reset after a failed request, an empty result or the duplicate alert's
 * close button. A successful verification hands the first result back through setFragmentResult.
 * The system back press, the header back button and every exit path go through closeFragment.
 */
package com.se.module.seelectricianrewards.invoice.ui.fragments

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.core.TorchState
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.se.module.seelectricianrewards.R
import com.se.module.seelectricianrewards.databinding.SeelectricianrewardsQrFragmentBinding
import com.se.module.seelectricianrewards.invoice.models.QRCodes
import com.se.module.seelectricianrewards.invoice.viewModel.SEElectricianRewardsQRViewModel
import com.se.module.seelectricianrewards.main.models.CountryJSON
import com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel
import com.se.module.seelectricianrewards.network.SEElectricianRewardsBaseResponse
import com.se.module.seelectricianrewards.network.SEElectricianRewardsOkhttpClientBuilder
import com.se.module.seelectricianrewards.utils.Helpers
import com.se.module.seelectricianrewards.utils.SEElectricianRewardsAnalytics
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class SEElectricianRewardsQRFragment : Fragment() {
    private val args: SEElectricianRewardsQRFragmentArgs by navArgs()
    /**
     * The QR view model is built by its own Factory, scoped to this fragment, while the main
     * activity view model is shared with the hosting activity.
     */
    private val vM: SEElectricianRewardsQRViewModel by viewModels {
        SEElectricianRewardsQRViewModel.Factory
    }
    private val mainActivityViewModel: SEElectricianRewardsMainActivityViewModel by activityViewModels()
    private lateinit var binding: SeelectricianrewardsQrFragmentBinding
    private var camera: Camera? = null
    private var imageAnalyzer: ImageAnalysis? = null
    private lateinit var cameraExecutor: ExecutorService
    /**
     * Codes already collected for this invoice, refilled from args.data on every view creation and
     * used for the duplicate and limit checks.
     */
    private val list = mutableListOf<QRCodes>()
    /**
     * Set before any check in analyzeOutput so frames arriving while a code is being handled are
     * ignored until something resets it.
     */
    private var isQRScanned = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered with this fragment as lifecycle owner, so the interception lasts only while
        // the fragment is at least started and routes back presses through closeFragment.
        val callback = object : OnBackPressedCallback(true /* enabled by default */) {
            override fun handleOnBackPressed() {
                // Handle the back button event
                closeFragment()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.seelectricianrewards_qr_fragment,
            container,
            false
        )
        // Lets LiveData bound in the layout through mainActivityViewModel update the views.
        binding.lifecycleOwner = this
        binding.mainActivityViewModel = mainActivityViewModel
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A new executor is created with each view, so the current one is released with the view.
        imageAnalyzer?.clearAnalyzer()
        cameraExecutor.shutdown()
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so returning from a dialog or another app counts as a new screen
        // view.
        SEElectricianRewardsAnalytics.logScreenChangeEvent(
            requireActivity(),
            "Rewards IZ Scan"
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.layoutHeader.tvScreenTitle.text =
            getString(R.string.seelectricianrewards_scan_qr_code)
        binding.layoutHeader.tvBack.setOnClickListener {
            closeFragment()
        }

        // Clearing first keeps a recreated view from duplicating entries; three codes in args.data
        // stay three codes after the view is rebuilt.
        list.clear()
        list.addAll(args.data)

        // Initialize our background executor
        cameraExecutor = Executors.newSingleThreadExecutor()
        checkPermissionAndStartCamera()

        binding.ivFlash.setOnClickListener {
            // Nothing happens before the camera is bound; afterwards the torch is switched off
            // when its state is ON and switched on otherwise.
            camera?.let {
                it.cameraControl.enableTorch(it.cameraInfo.torchState.value != TorchState.ON)
            }
        }

        vM.qrObserver.observe(viewLifecycleOwner, { e ->
            e.getContentIfNotHandled()?.let {
                // Loading does nothing; only failure and success change the screen or the scan
                // flag.
                when (it) {
                    is SEElectricianRewardsBaseResponse.Loading -> {

                    }
                    is SEElectricianRewardsBaseResponse.ResponseFailure -> {
                        SEElectricianRewardsOkhttpClientBuilder.handleError(
                            binding.root,
                            it
                        )
                        // Clearing the flag lets the analyzer accept the next code after the error
                        // is shown.
                        isQRScanned = false
                    }
                    is SEElectricianRewardsBaseResponse.ResponseSuccess -> {
                        SEElectricianRewardsAnalytics.logEvent(SEElectricianRewardsAnalytics.Event.QRScanDone)
                        // Only the first element of the response is returned to the caller; an
                        // empty list is treated as an error.
                        if (it.value.isNotEmpty()) {
                            setFragmentResult(
                                SE_ELECTRICIAN_REWARDS_QR_FRAGMENT,
                                Bundle().apply { putParcelable(DATA, it.value[0]) }
                            )
                            closeFragment()
                        } else {
                            Helpers.showSnackBar(
                                binding.root,
                                getString(R.string.seelectricianrewards_something_went_wrong)
                            )
                            isQRScanned = false
                        }
                    }
                }
            }
        })
    }

    @SuppressLint("UnsafeOptInUsageError")
    private fun startCamera() {
        // The provider arrives as a future, and the listener runs on the main executor so binding
        // and the flash button update touch views on the main thread.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        cameraProviderFuture.addListener(
            {
                // used to bind the lifecycle of cameras to the lifecycle owner
                val cameraProvider: ProcessCameraProvider = cameraProviderFuture.get()
                val preview = Preview
                    .Builder()
                    .build()
                    .apply {
                        setSurfaceProvider(
                            binding
                                .previewView
                                .surfaceProvider
                        )
                    }
                val cameraSelector =
                    CameraSelector.DEFAULT_BACK_CAMERA
                // Targets 1280x720 and keeps only the latest frame, so a slow analysis drops stale
                // frames instead of queueing them.
                imageAnalyzer = ImageAnalysis.Builder()
                    .setTargetResolution(
                        Size(
                            1280,
                            720
                        )
                    )
                    .setBackpressureStrategy(
                        ImageAnalysis
                            .STRATEGY_KEEP_ONLY_LATEST
                    )
                    .build()
                    .apply {
                        setAnalyzer(
                            cameraExecutor,
                            SEElectricianRewardsQRImageAnalyzer { rawString ->
                                analyzeOutput(rawString)
                            })
                    }
                // unbindAll clears use cases from an earlier binding before preview and analysis
                // are bound together to this fragment.
                try {
                    // A variable number of use-cases can be passed here -
                    // camera provides access to CameraControl & CameraInfo
                    cameraProvider.unbindAll()
                    camera = cameraProvider.bindToLifecycle(
                        /* lifecycleOwner= */
                        this,
                        cameraSelector,
                        preview,
                        imageAnalyzer
                    )
                    camera?.let {
                        // The flash button is shown only when the bound camera reports a flash
                        // unit.
                        binding.ivFlash.isVisible =
                            it.cameraInfo.hasFlashUnit()
                    }
                } catch (exc: Exception) {
                    // A binding failure is only printed; the screen stays open without preview or
                    // scanning.
                    exc.printStackTrace()
                }
            },
            ContextCompat.getMainExecutor(requireContext())
        )
    }

    /**
     * Handles a scanned QR code once until the scan flag is reset.
     */
    private fun analyzeOutput(rawString: String?) {
        // Example: with five collected codes, a code matching one of them shows the duplicate
        // alert; with forty, any new code shows the limit dialog and closes the screen; otherwise
        // the code goes to callQrApi.
        if (isQRScanned) {
            return
        }
        isQRScanned = true
        // With nothing collected yet there is nothing to compare or count, so the code goes
        // straight to verification.
        if (list.isEmpty()) {
            callQrApi(rawString)
            return
        }
        val qrCode = list.find { collected -> collected.mQrcode == rawString }
        if (qrCode != null) {
            showAlert(
                getString(R.string.seelectricianrewards_qr_used),
                getString(R.string.seelectricianrewards_qr_use_another)
            )
        } else {
            // The limit is checked only for codes not already in the list, and by equality with
            // QR_LIMIT, so exactly forty collected codes trigger it.
            if (list.size == QR_LIMIT) {
                Helpers.alertDialogLatestWithTitle(
                    requireActivity(),
                    null,
                    null,
                    getString(R.string.seelectricianrewards_qr_limit),
                    getString(R.string.seelectricianrewards_ok),
                    true
                ) {}
                // The screen closes right away while the dialog is shown, and the dialog's
                // callback does nothing, so the flag is not reset.
                closeFragment()
            } else {
                callQrApi(rawString)
            }
        }
    }

    private fun showAlert(title: String, msg: String) {
        Helpers.alertDialogLatestWithTitle(requireActivity(),
                R.drawable.seelectricianrewards_alert_ic,
                title,
                msg,
                getString(R.string.seelectricianrewards_close),
                false
        ) {
            // Runs when the close button is pressed, re-enabling scanning after a duplicate code.
            isQRScanned = false
        }
    }

    private fun callQrApi(rawString: String?) {
        val jsonDynamicUI: CountryJSON? = mainActivityViewModel.jsonDynamicUI.value
        // The V2 check also sends retailer, upload target and location from the navigation
        // arguments; a missing config or a false flag falls back to the plain check.
        if (jsonDynamicUI?.uploadInvoice?.scanQrCodeScreen?.isVerifyV2API == true) {
            vM.checkQRV2API(
                rawString,
                args.retailerInfo,
                args.uploadAgainst,
                args.country,
                args.state,
                args.city
            )
            return
        }
        // The plain check needs a non-null string; a null one returns without any request.
        vM.checkQR(rawString ?: return)
    }

    private fun checkPermissionAndStartCamera() {
        // A denied permission asks the user through cameraImagePermission, and a granted one
        // starts the camera at once.
        when (ContextCompat.checkSelfPermission(
            requireContext(),
            CAMERA_MANIFEST_PERMISSION
        )) {
            PackageManager.PERMISSION_DENIED -> {
                // Do operation if permission is denied
                cameraImagePermission.launch(CAMERA_MANIFEST_PERMISSION)
            }
            PackageManager.PERMISSION_GRANTED -> {
                // Do operation if permission is Granted
                startCamera()
            }
        }
    }

    private fun closeFragment() {
        // The first-invoice flag in the shared view model is cleared before popping, on every exit
        // path.
        mainActivityViewModel.setFirstInvoiceData(false)
        findNavController().popBackStack()
    }

    companion object {
        /**
         * Upper bound on collected codes, compared with the size of list in analyzeOutput.
         */
        const val QR_LIMIT = 40
        /**
         * Request key the caller listens on, and the bundle key holding the verified code.
         */
        const val SE_ELECTRICIAN_REWARDS_QR_FRAGMENT = "SEElectricianRewardsQRFragment"
        const val DATA = "SEElectricianRewardsQRFragment.data"

        const val CAMERA_MANIFEST_PERMISSION = Manifest.permission.CAMERA
    }

    /**
     * Registered as a property initializer, so the launcher exists when the fragment is created,
     * before it is used in onViewCreated. Granting starts the camera and refusing closes the
     * scanner.
     */
    private val cameraImagePermission = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        when (isGranted) {
            true -> {
                startCamera()
            }
            false -> {
                closeFragment()
            }
        }
    }
}
