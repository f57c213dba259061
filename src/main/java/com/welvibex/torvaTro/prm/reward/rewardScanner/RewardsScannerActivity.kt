package com.welvibex.torvaTro.prm.reward.rewardScanner

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View
import androidx.activity.viewModels
import com.sydalio.android.`$InternalALPlugin`
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.analytics.AnalyticsUtil
import com.welvibex.torvaTro.base.BaseActivity
import com.welvibex.torvaTro.base.model.ProductQrData
import com.welvibex.torvaTro.base.scanner.CodeScanningResults
import com.welvibex.torvaTro.prm.reward.rewardCode.CustomBarcodeView
import com.welvibex.torvaTro.utils.CustomAlertDialogFragment
import com.welvibex.torvaTro.utils.applyEdgeToEdgeInsetsCompat
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.QrScannerBinding
import com.welvibex.qrcode.tocase.databinding.QrScannerSmallBinding
import com.brinorio.qrcode.tocase.base.utils.observeWith

class RewardsScannerActivity : BaseActivity(), AnalyticsUtil {
    private lateinit var binding: QrScannerBindingAdapter
    /**
     * Mirrors the torch state and starts false, because the torch is taken to be off when the
     * screen opens.
     */
    private var isTapped = false // flashlight on/off button flag

    private val scannerViewModel: RewardScannerViewModel by viewModels()

    override fun keyBucket(): String? {
        return null;
    }

    /**
     * Note -
     * A QR code containing commercial reference and serial number
     * Or just commercial reference
     * */
    // Callback to handle the QR code scanning result
    private val callback: BarcodeCallback =
        object : BarcodeCallback {
            override fun barcodeResult(result: BarcodeResult) {

                scannerViewModel.parseScannedQRCodeData(result)
            }

            override fun possibleResultPoints(resultPoints: List<ResultPoint>) {}
        }

    /**
     * Exactly one of the two bindings is passed to the adapter. Any other view type throws
     * IllegalArgumentException.
     */
    private fun getBinding(layoutType: Int) = when (layoutType) {
        QR_SCANNER_VIEW_TYPE_NORMAL -> {
            val normalBinding = QrScannerBinding.inflate(layoutInflater)
            QrScannerBindingAdapter(normalBinding, null)
        }

        QR_SCANNER_VIEW_TYPE_SMALL -> {
            val smallBinding = QrScannerSmallBinding.inflate(layoutInflater)
            QrScannerBindingAdapter(null, smallBinding)
        }

        else -> throw IllegalArgumentException("Invalid view type")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appComponent()?.inject(this)
        //check screen size to determine layout
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels
        val height = displayMetrics.heightPixels
        // The small layout is used only when both dimensions fit within 1080x1920 pixels, so a
        // 1080x2400 screen gets the normal layout.
        val viewType = if (width <= 1080 && height <= 1920) {
            QR_SCANNER_VIEW_TYPE_SMALL
        } else {
            QR_SCANNER_VIEW_TYPE_NORMAL
        }
        // Inflate view and obtain an instance of the binding class.
        binding = getBinding(viewType)
        setContentView(binding.root)
        // adapt frame size according to layout
        if (width <= 1080 && height <= 1920) {
            val frame = resources.getDimension(R.dimen.size260dp)
            (binding.rewardsBarcodeView?.barcodeView as CustomBarcodeView).setFramingRectSize(
                frame
            )
        } else {
            val frame = resources.getDimension(R.dimen.size320dp)
            (binding.rewardsBarcodeView?.barcodeView as CustomBarcodeView).setFramingRectSize(
                frame
            )
        }
        // Start scanning QR code
        binding.rewardsBarcodeView?.decodeSingle(callback)
        // Observe data from ViewModel
        observeViewModel()

        // Register click events
        binding.btnManualEntry?.setOnClickListener {
            // Returns RESULT_OK with no extras. The caller can tell manual entry apart from a scan
            // only by the missing extras.
            setResult(RESULT_OK, Intent())
            finish()
        }
        binding.imgBtnFlashlight?.setOnClickListener { //user tapped the flashlight button
            if (!isTapped) {
                binding.imgBtnFlashlight?.setBackgroundResource(R.drawable.torch_on_icon)
                binding.rewardsBarcodeView?.setTorchOn()
                isTapped = true
            } else {
                binding.imgBtnFlashlight?.setBackgroundResource(R.drawable.torch_off_icon)
                binding.rewardsBarcodeView?.setTorchOff()
                isTapped = false
            }
        }
        binding.rewardsScanToolbar?.setNavigationOnClickListener {
            // The result is set before onBackPressed finishes the activity, so the caller receives
            // RESULT_CANCELED.
            setResult(RESULT_CANCELED)
            onBackPressed()
        }

        binding.rewardsScanToolbar?.let {
            `$InternalALPlugin`.setActionBarTitle(it, R.string.rewards_scan_qr_code)
        }
        (binding.rewardsScanToolbar?.parent as? View)?.applyEdgeToEdgeInsetsCompat()
        binding.root?.applyEdgeToEdgeInsetsCompat(applyTop = false, applyBottom = true)
    }

    override fun onResume() {
        super.onResume()
        trackScreen()
        // The camera is resumed here and paused in onPause, so it is held only while the screen is
        // in the foreground.
        binding.rewardsBarcodeView?.resume()
    }

    override fun onPause() {
        super.onPause()
        binding.rewardsBarcodeView?.pause()
    }

    /**
     * Implementation of protocol AnalyticsUtil
     */
    override fun getScreenName(): AnalyticConstants.Page? {
        return AnalyticConstants.Page.PAGE_SCAN
    }

    /**
     * Implementation of protocol AnalyticsUtil
     */
    override fun getScreenCategory1(): AnalyticConstants.PageCategory1? {
        return AnalyticConstants.PageCategory1.Search
    }

    override fun getScreenCategory2(): AnalyticConstants.PageCategory2? {
        return AnalyticConstants.PageCategory2.UNDEFINED
    }

    companion object {
        private const val QR_SCANNER_VIEW_TYPE_NORMAL = 1
        private const val QR_SCANNER_VIEW_TYPE_SMALL = 2

    }

    private fun observeViewModel() {
        // Observe product QR data and handle it
        scannerViewModel.productQrData.observeWith { productQRData ->
            if (productQRData != null) {
                parseProductQRScannedResult(productQRData)
            } else {
                val title = `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.rewards_invalid_code_message_title)
                val message = `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.rewards_code_not_recognized)
                val negativeButton = `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.rewards_close)

                // Show the error dialog
                showErrorDialog(title, message, negativeButtonText = negativeButton)
            }

        }

        // Observe event QR data and handle it
        scannerViewModel.eventQrData.observeWith { eventQrData ->

            Analytics55.logEvent(A55Event.SearchScan.Event())
            Analytics55.logEvent(A55Event.ScanResultsClick(eventQrData))

            // Stops the camera preview before the activity finishes with the event result.
            binding.rewardsBarcodeView?.pause()
            // Handle event QR data
            val resultIntent = Intent().apply {
                // The "scan_result" key must match the one the caller reads.
                putExtra("scan_result", eventQrData)
            }
            setResult(RESULT_OK, resultIntent)
            finish()
        }
    }


    private fun parseProductQRScannedResult(productQRData: ProductQrData) {
        val returnIntent = Intent().apply {
            // These extra keys must match the ones the caller reads. The serial number and
            // anti-fake id may be absent when the code holds only a commercial reference.
            putExtra("EXTRA_COM_REF", productQRData.commercialReference)
            putExtra("EXTRA_CODE_SCANNING_RESULTS", CodeScanningResults(sn = productQRData.serialNumber, antifake = productQRData.antiFakeId))
        }
        finishActivity(returnIntent)
    }

    /**
     * With null data no result is set, so the caller gets Android's default RESULT_CANCELED.
     */
    private fun finishActivity(data: Intent? = null) {
        data?.let {
            setResult(RESULT_OK, it)
        }
        finish()
    }

    private fun showErrorDialog(
        title: String,
        message: String,
        positiveButtonText: String? = null,
        negativeButtonText: String? = null,
        titleImageResource: Int? = R.drawable.reward_claim_validation_error_icon
    ) {
        // decodeSingle delivers one result and then stops decoding. After an unrecognized code,
        // scanning resumes only when the dialog's negative button is pressed.
        val dialog = CustomAlertDialogFragment.newInstance(
            title = title,
            message = message,
            negativeButtonText = negativeButtonText,
            positiveButtonText = positiveButtonText,
            titleImageResId = titleImageResource

        )

        // Handle negative button click
        dialog.setNegativeButtonClickListener  { dialogInterface, _ ->
            // Restart the scanning process
            binding.rewardsBarcodeView?.decodeSingle(callback)
            dialogInterface.dismiss()
        }

        dialog.show(supportFragmentManager, "claim_reward_alert_dialog")
    }

    override fun attachBaseContext(newBase: Context) {
        // Wrapping the base context lets the localization plugin supply its strings for this
        // activity.
        super.attachBaseContext(`$InternalALPlugin`.wrap(newBase))
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        // The plugin's return value is discarded. It only sees each view being created, and
        // inflation itself is still done by super.
        `$InternalALPlugin`.onCreateView(name, context, attrs)
        return super.onCreateView(name, context, attrs)
    }

}
