/*
 * Routes each scanned barcode to a view action based on its format and, for CODE_128, on the
 * current launch mode. Linear codes lose known prefixes and are passed on as a commercial
 * reference or a serial number. EAN and UPC-style numbers are looked up through the product
 * repository on a coroutine. QR codes are sorted into email records, event codes, links on known
 * domains that carry path parameters, and one-link deep links; anything not recognised is offered
 * for the browser. attachView must run before parse or detachView, because it creates the job and
 * scope that later calls use, and detachView cancels pending lookups and drops the view.
 */
package com.welvibex.torvaTro.base.scanner

import android.net.Uri
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.google.zxing.client.result.EmailAddressParsedResult
import com.google.zxing.client.result.EmailDoCoMoResultParser
import com.journeyapps.barcodescanner.BarcodeResult
import com.telbelia.MainRepository
import com.welvibex.torvaTro.extensions.isEventQrCode
import java.net.MalformedURLException
import java.net.URISyntaxException
import java.net.URL
import java.net.URLDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Presenter deal with the scanner result and open
 * the needed views with the correct data
 */
class ScannerPresenter(
    private val mainRepository: MainRepository
) : ScannerMvpPresenter {

    /**
     * Flashlight state lives only here; switchFlashlight flips it and then pushes the new value to
     * the view.
     */
    var isFlashOn = false
    /**
     * Created again on each attachView; as a SupervisorJob, one failed child does not cancel the
     * scope's other lookups.
     */
    private lateinit var job: Job
    private lateinit var presenterScope: CoroutineScope

    var view: ScannerMvpView? = null
    /**
     * Only CODE_128 handling reads this mode; QR and EAN results ignore it.
     */
    var mode = ScannerLaunchMode.SCAN_COM_REF

    override fun attachView(mvpView: ScannerMvpView) {
        job = SupervisorJob()
        presenterScope = CoroutineScope(Dispatchers.Main + job)
        view = mvpView
    }

    override fun detachView() {
        job.cancel()
        view = null
    }

    override fun setLaunchMode(launchMode: ScannerLaunchMode) {
        mode = launchMode
    }

    fun switchFlashlight() {
        isFlashOn = !isFlashOn
        view?.toggleFlashlight(isFlashOn)
    }

    /**
     * The scan's string form is routed by format; any format not listed goes straight to the
     * browser dialog.
     */
    override fun parse(barcodeResult: BarcodeResult) {
        val data = barcodeResult.toString()
        when (val format: BarcodeFormat? = barcodeResult.barcodeFormat) {
            BarcodeFormat.QR_CODE -> {
                extractQRCode(data, format!!)
            }
            BarcodeFormat.CODE_128 -> {
                extractBarcode(data, format!!)
            }
            BarcodeFormat.EAN_13 -> {
                decodeEAN13(data, format!!)
            }
            BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.EAN_8, BarcodeFormat.RSS_14 -> {
                extractEan(data, format!!)
            }
            else -> {
                view?.showDialogOpenBrowser(data, format!!)
            }
        }
    }

    private fun extractBarcode(data: String, barcodeFormat: BarcodeFormat) {
        when (mode) {
            ScannerLaunchMode.SCAN_COM_REF -> {
                // Values longer than 15 characters are not treated as a reference. For example,
                // "1PABC123" has 8 characters, loses its "1P" and yields "ABC123".
                if (data.length > 15) {
                    view?.showDialogOpenBrowser(data, barcodeFormat)
                } else {
                    var actualValue = data
                    if (actualValue.startsWith(CODE_128_PREFIX_1P)) {
                        actualValue = actualValue.substring(2)
                    }

                    view?.onResultParsed(commercialRef = actualValue)
                }
            }
            ScannerLaunchMode.SCAN_SERIAL_NUMBER -> {
                //RTE serial number
                var actualValue = data
                // A leading "S" is dropped, so "S12345" becomes "12345"; any other value passes
                // through unchanged.
                if (actualValue.startsWith(SERIAL_NUMBER_PREFIX_S)) {
                    actualValue = actualValue.substring(1)
                }
                view?.onResultParsed(serialNumber = actualValue)
            }
        }
    }

    private fun decodeEAN13(data: String, barcodeFormat: BarcodeFormat) {
        // Only 13-character values are looked up. A leading zero is cut, so "0123456789012"
        // reaches extractEan as "123456789012", while a value starting with any other digit keeps
        // all 13.
        if (data.length != 13) {
            view?.showDialogOpenBrowser(data, barcodeFormat)
        } else {
            var actualValue = data
            if (actualValue.startsWith(EAN_13_PREFIX_0)) {
                actualValue = actualValue.substring(1)
            }
            extractEan(actualValue, barcodeFormat)
        }
    }

    private fun extractEan(data: String, barcodeFormat: BarcodeFormat) {
        // Runs on the main dispatcher inside presenterScope, so attachView must already have run,
        // and detachView cancels a lookup still in flight.
        presenterScope.launch {
            view?.showProgress(true)
            try {
                val response = mainRepository.productRepository.getProductIdentifiers(data)
                when {
                    // Only a non-empty commercial reference counts as a match; an empty or null
                    // one falls back to the browser dialog, the same as a failed request.
                    !response.commercialReference.isNullOrEmpty() -> {
                        view?.onResultParsed(commercialRef = response.commercialReference)
                    }
                    else -> {
                        view?.showDialogOpenBrowser(data, barcodeFormat)
                    }
                }
            } catch (throwable: Throwable) {
                view?.showDialogOpenBrowser(data, barcodeFormat)
            }
            // Reached after both success and a caught failure, so the progress indicator is
            // cleared on either path.
            view?.showProgress(false)
        }
    }

    private fun extractQRCode(data: String, barcodeFormat: BarcodeFormat) {
        val validURLResult = isValidUrl(data)
        // Check if the decoded value is in the format a valid MATMSG format
        if (validURLResult == -1) {
            // For text that is not a URL, an email record takes precedence over an event code; for
            // a URL, the event check comes first.
            val uriData = parseMATMSGFormat(data)
            if (uriData != null) {
                view?.sendEmailIntent(uriData)
            } else if (data.isEventQrCode()) {
                view?.onEventQRScanned(data)
            } else {
                //Fail parsing show open in browser alert
                view?.showDialogOpenBrowser(data, barcodeFormat)
            }
        } else if (data.isEventQrCode()) {
            view?.onEventQRScanned(data)
        } else {
            var url = data
            if (validURLResult == 2) {
                url = "https://$url"
            }

            val uri = Uri.parse(url)
            val segments: List<String> = uri.pathSegments

            val host = uri.host
            var commercialReference: String? = null
            var serialNumber: String? = null
            var fingerprint: String? = null
            var timestamp: String? = null

            //Check if it is one of schneider electric's domain
            if (ScanConstants.SE_DOMAINS.contains(host)) {
                for (segment in segments) {
                    when {
                        segment.startsWith("ref=") -> {
                            commercialReference = segment.substring(4)
                        }
                        segment.startsWith("sn=") -> {
                            serialNumber = segment.substring(3)
                        }
                        segment.startsWith("id=") -> {
                            // id segment is not used
                        }
                        segment.startsWith("ts=") -> {
                            timestamp = segment.substring(3)
                        }
                        segment.startsWith("fp=") -> {
                            fingerprint = segment.substring(3)
                        }
                    }
                }
            } else if(ScanConstants.SE_DOMAINS_ONE_LINK.contains(host)) {
                // onelink url
                val uri = extractValuesAndCreateDeepLink(data)
                // The deep link built from the query string is sent in place of the scanned text,
                // and the path-based checks below are skipped.
                view?.onEventQRScanned(uri)
                return
            }

            // A timestamp or fingerprint takes precedence over any commercial reference and sends
            // the raw scan to a custom tab.
            if (!timestamp.isNullOrEmpty() || !fingerprint.isNullOrEmpty()) {
                //Product has expired or could not securely verify the integrity
                view?.showOnCustomTab(data)

            } else if (!commercialReference.isNullOrEmpty()) {
                // The serial number may be null here; only the reference is required.
                view?.onResultParsed(commercialRef = commercialReference, serialNumber = serialNumber)
            } else {
                // No commercial reference found
                view?.showDialogOpenBrowser(data, barcodeFormat)
            }
        }
    }

    /**
     * extract af_dp & code from the given url
     * create a deeplink
     **/
    private fun extractValuesAndCreateDeepLink(url: String): String {
        val uri = Uri.parse(url)
        uri?.let {
            // Uri.getQueryParameter already decodes its value, and URLDecoder then decodes it a
            // second time.
            val af_dp = URLDecoder.decode(it.getQueryParameter("af_dp").orEmpty(), "UTF-8")
            val code = URLDecoder.decode(it.getQueryParameter("code").orEmpty(), "UTF-8")
            return "${af_dp}?code=${code}"
        }
        return ""
    }

    /**
     * @param givenUrl : scanned result
     * return 1 if it is a valid url
     * return 2 if it is a valid url without protools (http/https)
     * return -1 if it is not a valid url
     */
    private fun isValidUrl(givenUrl: String): Int {
        try {
            val url = URL(givenUrl)
            // URL accepts a string that has a known protocol, and toURI then also checks it
            // against URI syntax, so passing both gives 1.
            url.toURI()
        } catch (e: MalformedURLException) {
            // A MalformedURLException whose message reports "no protocol" is read as a URL lacking a
            // scheme (result 2); any other parse failure gives -1.
            return if (e.message?.contains("no protocol", ignoreCase = true) == true) {
                2
            } else {
                -1
            }
        } catch (e: URISyntaxException) {
            e.printStackTrace()
            return -1
        }
        return 1
    }

    /**
     * Check if the scanned result is a format of matmsg.
     */
    private fun parseMATMSGFormat(data: String): EmailAddressParsedResult? {
        // Wraps the raw text in a zxing Result with no bytes, points or format; the DoCoMo email
        // parser returns null when the text is not a MATMSG record.
        val rawResult = Result(data, null, null, null)
        val emailHandler = EmailDoCoMoResultParser()
        return emailHandler.parse(rawResult)
    }

    companion object {
        /**
         * Each prefix is removed only when it appears at the very start of the scanned value.
         */
        private const val CODE_128_PREFIX_1P = "1P"
        private const val EAN_13_PREFIX_0 = "0"
        private const val SERIAL_NUMBER_PREFIX_S = "S"
    }
}
