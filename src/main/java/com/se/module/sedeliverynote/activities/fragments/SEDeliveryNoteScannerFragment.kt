/*
 * Runs a camera barcode scanner that reads delivery labels, splits the decoded text on "|" and
 * picks out a delivery number and a handling-unit number using a field layout chosen by the
 * module's country code. A valid pair is stored in the activity-scoped shared ViewModel, and the
 * screen then moves to the unit details list. Invalid scans show a failure layout, pause the
 * camera and log an error screen view. The fragment also handles the flashlight toggle, a help
 * dialog, an over-packing switch shown only for Singapore, manual-entry navigation and back
 * navigation. The camera is started in onViewCreated and onResume and stopped in onPause,
 * onDestroyView and whenever a result layout is shown.
 */
package com.se.module.sedeliverynote.activities.fragments

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsetsController
import android.view.WindowManager
import android.widget.CompoundButton
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.CompoundBarcodeView
import com.se.module.sedeliverynote.R
import com.se.module.sedeliverynote.SEDeliveryNoteModule
import com.se.module.sedeliverynote.SEDeliveryNoteSupport
import com.se.module.sedeliverynote.activities.viewmodel.SEDeliveryNoteUnitDetailsSharedViewModel
import com.se.module.sedeliverynote.activities.viewmodel.SEDeliveryNoteViewModelFactory
import com.se.module.sedeliverynote.analytics.SEDeliveryNoteAnalyticConstants
import com.se.module.sedeliverynote.data.local.db.database.AppDatabase
import com.se.module.sedeliverynote.data.repository.DeliveryDetailsRepository
import com.se.module.sedeliverynote.databinding.SedeliverynoteCustomBarcodeScannerBinding
import com.se.module.sedeliverynote.databinding.SedeliverynoteFragmentScannerBinding
import com.se.module.sedeliverynote.databinding.SedeliverynoteInfoAlertBinding
import com.se.module.sedeliverynote.helpers.local.SEDeliveryNotePreferenceStorage
import com.se.module.semodulemanager.bus.message.analytics.SEBusAnalytics
import com.se.module.semodulemanager.model.SEModule

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Every scan decision, torch change and navigation runs on the main thread through the view
 * callbacks and the BarcodeCallback below.
 */
class SEDeliveryNoteScannerFragment : Fragment() {
    private lateinit var binding: SedeliverynoteFragmentScannerBinding
    private lateinit var barcodeViewBinding: SedeliverynoteCustomBarcodeScannerBinding
    private lateinit var barcodeView: CompoundBarcodeView
    private lateinit var factory: SEDeliveryNoteViewModelFactory
    private lateinit var dataStoreManager: SEDeliveryNotePreferenceStorage
    /**
     * The factory lambda is evaluated lazily on first access, so factory must be assigned in
     * onViewCreated before viewModel is touched. It is only used when the activity does not
     * already hold this ViewModel.
     */
    private val viewModel: SEDeliveryNoteUnitDetailsSharedViewModel by activityViewModels { factory }
    /**
     * origin comes from the navigation arguments and decides where back navigation goes and what
     * is forwarded to manual entry.
     */
    private val args: SEDeliveryNoteScannerFragmentArgs by navArgs()
    /**
     * Tracks whether the torch is on. Every path that leaves the screen or accepts a scan checks
     * it so the torch is switched off first.
     */
    private var isTapped: Boolean = false
    /**
     * Registered with decodeContinuous, so it can fire again for each decoded frame until the
     * camera is paused.
     */
    private val callback: BarcodeCallback = object : BarcodeCallback {
        override fun barcodeResult(result: BarcodeResult) {
            // Text that is null, empty or has no "|" separator cannot hold the delimited fields
            // and goes straight to the failure layout.
            if (result.text.isNullOrEmpty() || !result.text.contains("|") == true) {
                setErrorLayout()
            } else {
                // The parsing below works on the result's string form rather than on result.text.
                val barcodeResult = result.toString()
                // When countryCode is null nothing happens: no layout change, and the camera keeps
                // decoding.
                SEDeliveryNoteModule.countryCode?.let { country ->
                    System.out.println("scanResult--country$country")
                    // Each branch reads the fields from a different position. Any country not
                    // listed, including NAM users, uses the simplest two-field layout.
                    when (country) {
                        "AU", "NZ" -> {
                            scanResultAuOrNz(barcodeResult, "|")
                        }

                        "RO", "BG", "HU", "SK" -> {
                            scanResultRo(barcodeResult, "|")
                        }

                        "SG" -> {
                            scanResultSG(barcodeResult, "|")
                        }

                        else -> { checkForNAMUser(barcodeResult, "|")}
                    }
                }
            }
        }
        // Candidate points are ignored, so the viewfinder gets no result-point feedback from this
        // callback.
        override fun possibleResultPoints(resultPoints: MutableList<ResultPoint>) {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On Android R and later the status bar appearance is set through WindowInsetsController.
        // Older versions use window flags so the custom status bar color can be drawn.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().window.apply {
                decorView.windowInsetsController?.let {
                    // The first call clears the light-status-bar bit and the second sets it, so
                    // the net result is light status bar icons.
                    it.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
                    it.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
                    statusBarColor = ContextCompat.getColor(this@SEDeliveryNoteScannerFragment.requireActivity(),R.color.Sedeliverynote_statusbar_scan_color)
                }
            }
        } else {
            requireActivity().window.apply {
                clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                statusBarColor = ContextCompat.getColor(this@SEDeliveryNoteScannerFragment.requireActivity(), R.color.Sedeliverynote_statusbar_scan_color)
            }
        }
        // Tied to this fragment's lifecycle, so system back runs the same logic as the close
        // button only while the fragment is active.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleOnBackPress()
            }
        })
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SedeliverynoteFragmentScannerBinding.inflate(inflater, container, false)
        return binding.root
    }
    /**
     * The ViewModel, repository and preference storage are built here because they need the
     * activity and context. Camera decoding starts only after every listener is wired.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The over-packing switch is only offered in Singapore. Elsewhere the flag stays at the
        // false value set below.
        if (SEDeliveryNoteModule.countryCode != "SG") {
            binding.layoutOverpacked.visibility = View.GONE
        }
        binding.imgBtnFlashlight.setBackgroundResource(R.drawable.sedeliverynote_ic_flashlight_off)

        // Both DAOs come from the same database instance accessor, and the repository is handed to
        // the factory that builds the shared ViewModel.
        val repo = DeliveryDetailsRepository(
            AppDatabase.getDatabase(requireActivity()).deliveriesDao(),
            AppDatabase.getDatabase(requireActivity()).handlingUnitsDao()
        )
        factory = SEDeliveryNoteViewModelFactory(SEDeliveryNoteSupport, repo, requireContext())
        dataStoreManager = SEDeliveryNotePreferenceStorage(requireActivity())
        barcodeView = binding.barcodeView
        // Binds the custom scanner layout inside the barcode view so its surface and viewfinder
        // can be resized and hidden directly.
        barcodeViewBinding=SedeliverynoteCustomBarcodeScannerBinding.bind(barcodeView.rootView)
        // Resets the over-packing flag each time the view is created, because the activity-scoped
        // ViewModel may still hold the value from an earlier visit.
        viewModel.setOverPackagedDelivery(false)
        // The help dialog is not cancelable, so it can only be closed with its cancel button,
        // which restores the scan layout.
        val mDialog = Dialog(requireActivity())
        val dialogBinding = SedeliverynoteInfoAlertBinding.inflate(layoutInflater)
        mDialog.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(false)
            setContentView(dialogBinding.root)
        }
        // Closing the help dialog brings back the scan overlay, hides any result layout and
        // resumes decoding.
        dialogBinding.imgBtnInfoCancel.setOnClickListener {
            mDialog.dismiss()
            binding.scanLayout.visibility = View.VISIBLE
            binding.imgScan.visibility = View.VISIBLE
            binding.failureLayout.visibility = View.GONE
            binding.successLayout.visibility = View.GONE
            barcodeView.resume()
        }
        binding.switchOverPacking.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
            viewModel.setOverPackagedDelivery(isChecked)
        }
        // The camera is not paused while the dialog is open; only the scan overlay is hidden.
        binding.btnInfo.setOnClickListener {
            setAnalyticsForInfoIcon()
            binding.scanLayout.visibility = View.GONE
            binding.imgScan.visibility = View.GONE
            mDialog.show()
        }
        // The torch is switched off before leaving for manual entry, and origin is passed on so
        // that screen can tell where the flow started.
        binding.btnEnterCode.setOnClickListener {
            if (isTapped) {
                barcodeView.setTorchOff()
                isTapped = false
            }
            val bundle = Bundle().apply {
                putString(
                    "origin",
                    args.origin
                )
            }
            findNavController().navigate(
                R.id.sedeliverynoteAction_scannerFragment_to_manualEntryFragment,
                bundle
            )
        }
        // Undoes the failure layout: it shows the overlay and viewfinder again, clears the surface
        // margins and restarts the camera that setErrorLayout paused.
        binding.btnScanAgain.setOnClickListener {
            binding.failureLayout.visibility = View.GONE
            binding.scanLayout.visibility = View.VISIBLE
            binding.imgScan.visibility = View.VISIBLE
            barcodeViewBinding.zxingViewfinderView.visibility = View.VISIBLE
            val barcodeSurface=barcodeViewBinding.zxingBarcodeSurface
            val layoutParams = barcodeSurface.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(0,0,0,0)
            barcodeSurface.layoutParams=layoutParams
            barcodeView.resume()
        }
        // Same navigation as the main enter-code button, offered from the failure layout.
        binding.btnFailEnterCode.setOnClickListener {
            if (isTapped) {
                barcodeView.setTorchOff()
                isTapped = false
            }
            val bundle = Bundle().apply {
                putString(
                    "origin",
                    args.origin
                )
            }
            findNavController().navigate(
                R.id.sedeliverynoteAction_scannerFragment_to_manualEntryFragment,
                bundle
            )
        }
        binding.btnClose.setOnClickListener { handleOnBackPress() }
        // Toggles the torch and its icon together, keeping isTapped in step with the real torch
        // state.
        binding.imgBtnFlashlight.setOnClickListener {
            if (!isTapped) {
                binding.imgBtnFlashlight.setBackgroundResource(R.drawable.sedeliverynote_ic_flashlight_on)
                barcodeView.setTorchOn()
                isTapped = true
            } else {
                binding.imgBtnFlashlight.setBackgroundResource(R.drawable.sedeliverynote_ic_flashlight_off)
                barcodeView.setTorchOff()
                isTapped = false
            }
        }
        // The callback is attached before resume so that the first decoded frame already reaches
        // it.
        barcodeView.decodeContinuous(callback)
        barcodeView.resume()
        // Writes the flag on the IO dispatcher to keep storage work off the main thread. The
        // coroutine is tied to the fragment's lifecycle.
        lifecycleScope.launch(Dispatchers.IO) {
            dataStoreManager.saveToDataStore("getStart","success")
        }
    }
    override fun onResume() {
        setAnalyticsForScannerScreen()
        // Resumes here as well as in onViewCreated, so the camera restarts when the fragment
        // returns from the background, unless the failure layout is showing.
        if (binding.failureLayout.visibility != View.VISIBLE) {
            barcodeView.resume()
        }
        super.onResume()
    }
    /**
     * Pausing releases the camera while the fragment is not in the foreground.
     */
    override fun onPause() {
        barcodeView.pause()
        super.onPause()
    }
    /**
     * Pauses again when the view goes away, since the barcode view belongs to the destroyed
     * layout.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        barcodeView.pause()
    }
    /* Method call when user tap on the screen back button */
    private fun handleOnBackPress() {
        // Switches the torch off before navigating away so it does not stay lit.
        if (isTapped) {
            barcodeView.setTorchOff()
            isTapped = false
        }
        // A non-empty origin means the scanner was opened from the unit details list, so back
        // returns there.
        if (!args.origin.isNullOrEmpty()) {
            findNavController().navigate(R.id.sedeliverynoteAction_scannerFragment_to_unitDetailsListFragment)
        } else {
            // Clearing the activity's ViewModel store discards the shared ViewModel and its scan
            // data before going back to the landing screen.
            requireActivity().viewModelStore.clear()
            findNavController().navigate(R.id.sedeliverynoteAction_scannerFragment_to_landingFragment)
        }
    }
    /**
     * method call to handle Separator and scanned string in NAM Country.
     * if scanned barcodeResult contains "|" separators
     *     @param barcodeResult  - scanned barCode Result String
     */
    private fun checkForNAMUser(barcodeResult: String, spitData: String) {
        // Example: "1234567890|ABC" splits into two parts; part 1 becomes handlingUnitNo and part
        // 0 becomes deliveryNo.
        val barcodeResultArray = barcodeResult.split(spitData)
        if (barcodeResultArray.size >= 2) {
            val handlingUnitNo = barcodeResultArray[1].trim()
            val deliveryNo = barcodeResultArray[0].trim()
            // The value from index 1 is passed as the first argument, which the check requires to
            // be 10 characters long.
            setDeliveryAndHuDataForUnitDetailsElseError(handlingUnitNo, deliveryNo)
        } else {
            setErrorLayout()
        }
    }
    /**
     * method call to handle Separator and scanned string in Australia and NewZealand
     * if scanned barcodeResult contains "|" separators
     *     @param barcodeResult  - scanned barCode Result String
     */
    private fun scanResultAuOrNz(barcodeResult: String, spitData: String) {
        // Needs at least five fields. The handling unit is read counting from the end, so extra
        // leading fields do not move it.
        val barcodeResultArray = barcodeResult.split(spitData)
        if (barcodeResultArray.size >= 5) {
            // Example: with 5 parts the index is 5 - 4 = 1; with 7 parts it is 3.
            val handlingUnitNo = barcodeResultArray[barcodeResultArray.size - 4].trim()
            val deliveryNo = barcodeResultArray[0].trim()
            setDeliveryAndHuDataForUnitDetailsElseError(handlingUnitNo, deliveryNo)
        } else {
            setErrorLayout()
        }
    }
    /**
     * method call to handle Separator and scanned string in Singapore
     * if scanned barcodeResult contains "|" separators
     *     @param barcodeResult  - scanned barCode Result String
     */
    private fun scanResultSG(barcodeResult: String, spitData: String) {
        val lastIndex = 1;
        val barcodeResultArray = barcodeResult.split(spitData)
        // Needs at least nine fields so that both offsets from the end stay at index 0 or above.
        if (barcodeResultArray.size >= 9) {
            val handlingUnitNo = barcodeResultArray[barcodeResultArray.size - 4].trim()
            // lastIndex is 1, so this is size - 8. Example: 9 parts give index 1 for deliveryNo
            // and index 5 for handlingUnitNo.
            val deliveryNoIndex = barcodeResultArray.size - lastIndex*8
            val deliveryNo = barcodeResultArray[deliveryNoIndex].trim() //8th from last Value
            setDeliveryAndHuDataForUnitDetailsElseError(handlingUnitNo, deliveryNo)
        } else {
            setErrorLayout()
        }
    }
    /**
     * method call to handle Separator and scanned string in Romania,Skochakia,Bulgaria,HungryCountry
     * if scanned barcodeResult contains "|" separators
     *     @param barcodeResult  - scanned barCode Result String
     */
    private fun scanResultRo(barcodeResult: String, spitData: String) {
        Log.d("barcodeResult",barcodeResult)
        val barcodeResultArray = barcodeResult.split(spitData)
        // Same end-relative handling-unit position as AU/NZ, but at least nine fields are
        // required.
        if (barcodeResultArray.size >= 9) {
            val handlingUnitNo = barcodeResultArray[barcodeResultArray.size - 4].trim()
            val deliveryNo = barcodeResultArray[0].trim()
            // Prepends "0" to the extracted value. Example: "123456789" becomes "0123456789",
            // which meets the 10-character check applied to the first argument.
            val removeCharInDeliveryNo= 0.toString() + handlingUnitNo
            setDeliveryAndHuDataForUnitDetailsElseError(removeCharInDeliveryNo, deliveryNo)
        } else {
            setErrorLayout()
        }
    }
    /**
     * method call to review check sceneresult and all parameters are valid and  call setSuccessLayout Method
     *  else call setErrorLayout Method
     */
    private fun setDeliveryAndHuDataForUnitDetailsElseError(
        deliveryNumber: String,
        handlingUnitsNumber: String
    ) {
        // Accepts only an exact length pair: first argument 10 characters and second 20
        // characters. Any other length, including empty, shows the failure layout.
        if (deliveryNumber.length == 10 && handlingUnitsNumber.length == 20 && deliveryNumber.isNotEmpty() && handlingUnitsNumber.isNotEmpty()) {
                // Records whether the torch was on at the moment of a successful scan, which is
                // passed to the ViewModel as the flashlight event.
                var enableFlashlightEvent = "Off"
                if (isTapped) {
                    barcodeView.setTorchOff()
                    isTapped = false
                    enableFlashlightEvent = "On"
                }
                // The last scan date is saved before the success layout pauses the camera and
                // before navigation.
                viewModel.saveLastDateForScan(requireContext())
                setSuccessLayout()
                // True only when a delivery number is already held and differs from the new first
                // argument. Example: current "A" and new "B" gives true; no current value gives
                // false.
                val isScannedForSessionExpire =
                    !viewModel.currentDeliveryNumber.value.isNullOrEmpty() && (viewModel.currentDeliveryNumber.value != deliveryNumber)
                // Stores the scanned pair in the shared ViewModel, tagged with the "ScanScreen"
                // source, so the unit details list can read it after navigation.
                viewModel.setUnitDetailsData(
                    deliveryNumber,
                    handlingUnitsNumber,
                    "ScanScreen",
                    isScannedForSessionExpire,
                    enableFlashlightEvent
                )
                findNavController().navigate(R.id.sedeliverynoteAction_scannerFragment_to_unitDetailsListFragment)
            } else {
                setErrorLayout()
            }
    }
    /**
     * method call to display success layout and set some UI
     */
    private fun setSuccessLayout() {
        // Hides the scan overlay and viewfinder and shows the success layout.
        binding.successLayout.visibility = View.VISIBLE
        binding.scanLayout.visibility = View.GONE
        binding.imgScan.visibility = View.GONE
        barcodeViewBinding.zxingViewfinderView.visibility = View.INVISIBLE
        // Pausing stops the continuous callback from firing again while navigation is under way.
        barcodeView.pause()
    }
    /**
     * method call to display error layout and set some UI
     */
    private fun setErrorLayout() {
        // Shows the failure layout and stretches the camera surface and viewfinder to fill the
        // view while the camera is paused.
        binding.successLayout.visibility = View.GONE
        binding.scanLayout.visibility = View.GONE
        binding.imgScan.visibility = View.GONE
        binding.failureLayout.visibility = View.VISIBLE
        val barcodeSurface=barcodeViewBinding.zxingBarcodeSurface
        val layoutParams = barcodeSurface.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.setMargins(0,0,0,0)
        barcodeSurface.layoutParams=layoutParams
        // The height is changed on the same params object already reassigned above, with no
        // further assignment to request a new layout.
        barcodeSurface.layoutParams?.height=ViewGroup.LayoutParams.MATCH_PARENT
        barcodeViewBinding.zxingViewfinderView.layoutParams?.height=ViewGroup.LayoutParams.MATCH_PARENT
        barcodeViewBinding.zxingViewfinderView.visibility = View.INVISIBLE
        // Uses the nullable context, so the toast is still created if the fragment's context is
        // briefly unavailable.
        val toastProcessFailed =
            Toast.makeText(context, R.string.sedeliverynote_error, Toast.LENGTH_LONG)
        toastProcessFailed.show()
        // Decoding stays paused until Scan Again or the dialog's cancel button calls resume.
        // onResume also skips resuming while this layout is visible.
        barcodeView.pause()
        setAnalyticsForErrorLayout()
    }
    /**
     * Logs a screen view for the scan screen on every onResume, so returning from the background
     * counts as a new view.
     */
    private fun setAnalyticsForScannerScreen() {
        val bundle = Bundle()
        bundle.putString(
            SEDeliveryNoteAnalyticConstants.EventParam.SCREEN_NAME.param,
            "DDN Scan"
        )
        bundle.putString(
            SEDeliveryNoteAnalyticConstants.EventParam.SCREEN_CATEGORY1.param,
            "Order and Delivery"
        )
        SEBusAnalytics.logEvent(
            "sedeliverynote",
            SEDeliveryNoteAnalyticConstants.Event.SCREEN_VIEW.event,
            bundle,
            SEDeliveryNoteModule.getInstance() as SEModule
        )
    }
    /**
     * Logs a separate screen view each time a scan is rejected, sharing its category with the scan
     * screen.
     */
    private fun setAnalyticsForErrorLayout() {
        val bundle = Bundle()
        bundle.putString(
            SEDeliveryNoteAnalyticConstants.EventParam.SCREEN_NAME.param,
            "DDN Error"
        )
        bundle.putString(
            SEDeliveryNoteAnalyticConstants.EventParam.SCREEN_CATEGORY1.param,
            "Order and Delivery"
        )
        SEBusAnalytics.logEvent(
            "sedeliverynote",
            SEDeliveryNoteAnalyticConstants.Event.SCREEN_VIEW.event,
            bundle,
            SEDeliveryNoteModule.getInstance() as SEModule
        )
    }
    /**
     * Logs a tooltip view event when the help dialog is opened from the info button.
     */
    private fun setAnalyticsForInfoIcon() {
        val bundle = Bundle()
        bundle.putString(
            SEDeliveryNoteAnalyticConstants.EventParam.MODULE_NAME.param,
            SEDeliveryNoteAnalyticConstants.EventParam.DDN.param
        )
        bundle.putString(
            SEDeliveryNoteAnalyticConstants.EventParam.TYPE.param,
            SEDeliveryNoteAnalyticConstants.EventParam.SCAN.param
        )
        SEBusAnalytics.logEvent(
            "sedeliverynote",
            SEDeliveryNoteAnalyticConstants.Event.TOOLTIP_VIEW.event,
            bundle,
            SEDeliveryNoteModule.getInstance() as SEModule
        )
    }
}
