/*
 * Runs continuous camera barcode decoding and hands each decoded result to the injected presenter,
 * which answers through the ScannerMvpView callbacks implemented here. On each decode the camera
 * view pauses and a beep and vibration play. The callback that follows either finishes with a
 * result Intent, shows a dialog whose cancel button resumes scanning, opens an email chooser, or
 * opens a custom tab. The launch mode and an optional commercial reference come from the starting
 * Intent, and the mode reaches the presenter before decoding starts.
 */
package com.welvibex.torvaTro.base.scanner

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import com.sydalio.android.`$InternalALPlugin`
import com.google.zxing.BarcodeFormat
import com.google.zxing.ResultPoint
import com.google.zxing.client.android.BeepManager
import com.google.zxing.client.result.EmailAddressParsedResult
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.analytics.AnalyticsUtil
import com.welvibex.torvaTro.analytics.GoogleAnalyticsTracker
import com.welvibex.torvaTro.analytics.SFMCConstants
import com.welvibex.torvaTro.analytics.SFMCUtils
import com.welvibex.torvaTro.catalog.CatalogActivity
import com.welvibex.torvaTro.customTab.CustomTabStarterActivity
import com.welvibex.torvaTro.utils.applyEdgeToEdgeInsetsCompat
import com.welvibex.torvaTro.utils.canHandle
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.utils.startBrowser
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.ActivityCustomScannerBinding
import com.welvibex.qrcode.tocase.databinding.ViewProgressFullScreenShadowBinding
import java.net.MalformedURLException
import java.net.URISyntaxException
import java.net.URL
import javax.inject.Inject

class ScannerActivity : CustomTabStarterActivity(), ScannerMvpView, AnalyticsUtil {

    companion object {
        /**
         * Search prefixes; scanned text that is not a valid URL is appended to one of these in
         * showDialogOpenBrowser.
         */
        private const val URI_BAIDU_SEARCH = "https://www.baidu.com/s?wd="
        private const val URI_GOOGLE_SEARCH = "https://www.google.com/search?q="

        /**
         * Extra keys shared with callers: results go back under EXTRA_COM_REF and
         * EXTRA_CODE_SCANNING_RESULTS, and the starting Intent carries EXTRA_LAUNCH_MODE as an
         * enum ordinal.
         */
        const val EXTRA_CODE_SCANNING_RESULTS = "EXTRA_CODE_SCANNING_RESULTS"
        const val EXTRA_LAUNCH_MODE = "EXTRA_LAUNCH_MODE"
        const val EXTRA_COM_REF = "EXTRA_COM_REF"

    }

    /**
     * Filled by injection at the start of onCreate, which must happen before any call on it.
     */
    @Inject
    lateinit var presenter: ScannerPresenter

    /**
     * Created without synchronization on first access, which is the setContentView call in
     * onCreate.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCustomScannerBinding.inflate(layoutInflater)
    }

    private val viewProgressBinding by lazy(LazyThreadSafetyMode.NONE) {
        ViewProgressFullScreenShadowBinding.inflate(layoutInflater)
    }

    private var commercialRef: String? = null
    /**
     * Always assigned in onCreate from the Intent ordinal before any other use.
     */
    private lateinit var launchMode: ScannerLaunchMode
    private lateinit var beepManager: BeepManager

    /**
     * Fixed analytics page and categories reported for this screen.
     */
    override val screenName: AnalyticConstants.Page get() = AnalyticConstants.Page.PAGE_SCAN

    override val screenCategory1: AnalyticConstants.PageCategory1 get() = AnalyticConstants.PageCategory1.Search

    override val screenCategory2: AnalyticConstants.PageCategory2 get() = AnalyticConstants.PageCategory2.UNDEFINED

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        appComponent()?.inject(this)

        setContentView(binding.root)

        commercialRef = intent.getStringExtra(EXTRA_COM_REF)
        // With no extra the default ordinal 0 gives SCAN_COM_REF; a caller passing
        // SCAN_SERIAL_NUMBER.ordinal, which is 1, gets serial-number mode.
        val launchModeOrdinal =
            intent.getIntExtra(EXTRA_LAUNCH_MODE, ScannerLaunchMode.SCAN_COM_REF.ordinal)
        launchMode = ScannerLaunchMode.values()[launchModeOrdinal]

        // The view is attached and the mode set before initView starts decoding, so the presenter
        // has both when the first result arrives.
        presenter.attachView(this)

        presenter.setLaunchMode(launchMode = launchMode)

        // Must exist before initView, whose decode callback uses it.
        beepManager = BeepManager(this)
        initView()
        // Insets pad the bottom edge only; the top stays unpadded.
        binding.root.applyEdgeToEdgeInsetsCompat(top = false, bottom = true)
    }

    override fun onStart() {
        super.onStart()
        GoogleAnalyticsTracker.setScreenTracking(this, AnalyticConstants.Page.PAGE_SCAN)
        SFMCUtils.trackEvent(SFMCConstants.Event.SCAN_USED)
    }

    override fun onResume() {
        super.onResume()
        trackScreen()
        // Camera preview and decoding run only between onResume and onPause.
        binding.barcodeView.resume()
    }

    override fun onPause() {
        super.onPause()
        binding.barcodeView.pause()
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    /**
     * TorchListener callbacks from the barcode view; they only swap the flashlight icon.
     */
    override fun onTorchOn() {
        binding.switchFlashlight.setImageResource(R.drawable.ic_flash_on_black_24dp)
    }

    override fun onTorchOff() {
        binding.switchFlashlight.setImageResource(R.drawable.ic_flash_off_black_24dp)
    }

    /**
     * Switches the camera torch; the barcode view then reports the change through onTorchOn or
     * onTorchOff, which update the icon.
     */
    override fun toggleFlashlight(isOn: Boolean) {
        if (isOn) binding.barcodeView.setTorchOn() else binding.barcodeView.setTorchOff()
    }

    override fun showProgress(show: Boolean) {
        viewProgressBinding.progress.setVisible(show)
    }

    override fun onResultParsed(
        commercialRef: String?,
        serialNumber: String?,
        antifakeId: String?,
    ) {
        // A null commercial reference is tracked under an empty label.
        trackScanResultAction(commercialRef.orEmpty())

        commercialRef?.let {
            Analytics55.logEvent(A55Event.SearchScan.CommercialReference())
        }
        serialNumber?.let {
            Analytics55.logEvent(A55Event.SearchScan.SerialNumber())
        }

        // In serial-number mode, a code that yields a commercial reference but no serial number is
        // rejected. The dialog has only a cancel button, which resumes the paused scanner.
        // Example: SCAN_SERIAL_NUMBER with serialNumber null and commercialRef set shows the
        // dialog. Every other combination finishes, including both values null.
        if (launchMode == ScannerLaunchMode.SCAN_SERIAL_NUMBER && serialNumber == null && commercialRef != null) {
            showDialog(
                message = `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.code_scanner_wrong_serial_number),
                messageSecondPart = `$InternalALPlugin`.getStringNoDefaultValue(
                    this,
                    R.string.code_scanner_error_com_ref_scanned
                ),
                negative = `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.cancel),
                negativeCallback = { binding.barcodeView.resume() },
            )
        } else {
            // The result carries the commercial reference and a CodeScanningResults made of serial
            // number and antifake id; any of these may be null.
            val resultIntent = Intent()
            resultIntent.putExtra(EXTRA_COM_REF, commercialRef)
            resultIntent.putExtra(
                EXTRA_CODE_SCANNING_RESULTS,
                CodeScanningResults(serialNumber, antifakeId)
            )
            finishActivity(resultIntent)
        }
    }

    /** A dialog with the scanned result, a cancel button and, when given, an "open browser" button. */
    private fun showDialog(
        message: String?,
        messageSecondPart: String?,
        negative: String?,
        negativeCallback: () -> Unit,
        openBrowser: String? = null,
        openBrowserCallback: (() -> Unit)? = null,
    ) {
        // Not cancelable, so only a button closes it; the positive button exists only when
        // openBrowser is given.
        androidx.appcompat.app.AlertDialog.Builder(this, R.style.DefaultDialogTheme)
            .setTitle(message)
            .setMessage(messageSecondPart)
            .setNegativeButton(negative) { _, _ -> negativeCallback() }
            .apply { openBrowser?.let { setPositiveButton(it) { _, _ -> openBrowserCallback?.invoke() } } }
            .setCancelable(false)
            .show()
    }

    override fun showDialogOpenBrowser(content: String, barcodeFormat: BarcodeFormat) {
        trackScanResultAction(content)
        Analytics55.logEvent(A55Event.SearchScan.ExternalSearch())
        showDialog(
            message = barcodeFormat.toString(),
            messageSecondPart = content,
            openBrowser = `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.open_browser),
            openBrowserCallback = {
                startBrowser(
                    this,
                    if (!isValidUrl(content)) {
                        // search content with url
                        val baseUrl =
                            if (userManager.countryCode == "CN") URI_BAIDU_SEARCH else URI_GOOGLE_SEARCH
                        "$baseUrl$content"
                    } else {
                        // loading the direct url
                        content
                    }
                )
            },
            negative = `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.cancel),
            negativeCallback = { binding.barcodeView.resume() },
        )
    }

    override fun sendEmailIntent(parsedResult: EmailAddressParsedResult) {
        Analytics55.logEvent(A55Event.SearchScan.Email())
        // Addresses, subject and body from the parsed code fill the mailto intent below.
        val emailAddress = parsedResult.tos
        val subject = parsedResult.subject
        val body = parsedResult.body
        trackScanResultAction("Email - MATMSG:TO$emailAddress;SUB:$subject;BODY:$body")

        val intent =
            Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                .putExtra(Intent.EXTRA_EMAIL, parsedResult.tos)
                .putExtra(Intent.EXTRA_SUBJECT, parsedResult.subject)
                .putExtra(Intent.EXTRA_TEXT, parsedResult.body)
        // Nothing is started when no installed app resolves the intent.
        if (canHandle(intent)) {
            val title = `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.faq_send_email)
            startActivity(Intent.createChooser(intent, title))
        }
    }

    /**
     * Finishes with the raw QR text under "event_qr_code_scanned_result"; a null text still
     * finishes, and only the results-click event is skipped.
     */
    override fun onEventQRScanned(qrCodeData: String?) {
        Analytics55.logEvent(A55Event.SearchScan.Event())
        qrCodeData?.let {
            Analytics55.logEvent(A55Event.ScanResultsClick(it))
        }
        val resultIntent = Intent()
        resultIntent.putExtra("event_qr_code_scanned_result", qrCodeData)
        finishActivity(resultIntent)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The barcode view sees key events first and may consume them; unconsumed keys fall
        // through to the default handling.
        return binding.barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event)
    }

    /**
     * After the tab closes, onCustomTabFinished replaces this screen with a fresh catalog screen.
     */
    override fun showOnCustomTab(content: String) {
        trackScanResultAction(content)
        Analytics55.logEvent(A55Event.SearchScan.Browser())
        val uri = Uri.parse(content)
        openCustomTab(uri)
    }

    override fun onCustomTabFinished() {
        startActivity(CatalogActivity.newCleanIntent(this))
        finish()
    }

    private fun initView() {
        // The flash button is shown only on devices that report a camera flash; clicks go through
        // the presenter, which picks the new torch state.
        binding.switchFlashlight.setVisible(hasFlash())
        binding.switchFlashlight.setOnClickListener { presenter.switchFlashlight() }
        // Cancel finishes without an Intent, so the caller gets no RESULT_OK.
        binding.cancelButton.setOnClickListener {
            trackAction(AnalyticConstants.Action.CANCEL)
            finishActivity()
        }
        binding.barcodeView.setTorchListener(this)

        // Camera settings are read from the starting Intent before continuous decoding begins.
        binding.barcodeView.initializeFromIntent(intent)
        binding.barcodeView.decodeContinuous(object : BarcodeCallback {
            override fun barcodeResult(result: BarcodeResult?) {
                result?.let {
                    // Pausing stops further decodes while the presenter handles this one; the
                    // dialogs' cancel buttons resume it.
                    binding.barcodeView.pause()
                    beepManager.playBeepSoundAndVibrate()
                    presenter.parse(it)
                }
            }

            // Candidate result points are ignored.
            override fun possibleResultPoints(resultPoints: List<ResultPoint?>) {}
        })
    }

    private fun hasFlash(): Boolean {
        return applicationContext.packageManager
            .hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
    }

    private fun isValidUrl(givenUrl: String): Boolean {
        try {
            URL(givenUrl).toURI()
        } catch (e: MalformedURLException) {
            return false
        } catch (e: URISyntaxException) {
            return false
        }
        return true
    }

    /**
     * With an Intent the result is RESULT_OK carrying it; without one no result is set, so the
     * caller receives Android's default canceled result.
     */
    private fun finishActivity(intent: Intent? = null) {
        intent?.let { setResult(Activity.RESULT_OK, it) }
        finish()
    }

    /**
     * The label defaults to the empty-string label.
     */
    private fun trackAction(
        action: AnalyticConstants.Action,
        label: AnalyticConstants.Label = AnalyticConstants.Label.EMPTY_STRING
    ) {
        GoogleAnalyticsTracker.setEventTracking(
            AnalyticConstants.Page.PAGE_SCAN,
            AnalyticConstants.Category.SCANNER,
            action,
            label
        )
    }

    /**
     * Reports a scan-result view to both analytics backends under the same label.
     */
    private fun trackScanResultAction(label: String) {
        GoogleAnalyticsTracker.setEventTracking(
            AnalyticConstants.Page.PAGE_SCAN,
            AnalyticConstants.Category.SCAN_RESULT.category,
            AnalyticConstants.Action.VIEW.action,
            label
        )
        Analytics55.logEvent(A55Event.ScanResultsClick(label))

    }

    override fun attachBaseContext(base: Context) {
        // The base context is wrapped by `$InternalALPlugin` before the activity uses it.
        super.attachBaseContext(`$InternalALPlugin`.wrap(base))
    }

    override fun keyBucket(): String? {
        return null
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        // `$InternalALPlugin` sees each view-creation call first; the returned view still comes
        // from the superclass.
        `$InternalALPlugin`.onCreateView(name, context, attrs)
        return super.onCreateView(name, context, attrs)
    }
}
