package com.se.module.sesupport.helpers

import android.app.Activity
import android.net.Uri
import com.se.module.exception.SEModuleException
import com.se.module.seconstants.barcode.SEBarcodeStatus
import com.se.module.semodulemanager.bus.SEBus
import com.se.module.semodulemanager.bus.message.SEBusMessage
import com.se.module.semodulemanager.model.SEModule
import com.se.module.sesupport.R
import com.se.module.sesupport.SESupportModule
import com.se.module.sesupport.exceptions.SESupportModuleException
import java.net.MalformedURLException
import java.net.URISyntaxException
import java.net.URL
import kotlin.Result

internal object ProductHelper {
    private const val COMMERCIAL_REFERENCE_PREFIX = "ref="
    private const val SERIAL_NUMBER_PREFIX = "sn="
    /**
     * Hosts are compared as exact strings, so any other subdomain is rejected.
     */
    private val SE_DOMAINS: List<String> = listOf(
        "qr.example",
        "www.qr.example"
    )

    fun initiateScan(activity: Activity, callback: (Result<String?>) -> Unit) {
        // The message carries the reader's title from resources, and the reply arrives later in
        // the lambda below.
        val request = SEBusMessage(
            "sebarcode.showreader",
            SESupportModule.getInstance() as SEModule,
            mutableMapOf("sebarcode_title" to activity.getString(R.string.sesupport_case_scan_qr_code))
        )
        SEBus.request(request, SESupportModule.getInstance()!!.subscriptions) { response ->
            val status = response!!.data["status"] as SEBarcodeStatus
            // SCAN yields the scanned code, which is null if the reply holds no string. FAILED
            // wraps the reported exception as error 1240, and any other status becomes error 1241.
            when (status) {
                SEBarcodeStatus.SCAN -> {
                    val barCode = response.data["code"] as? String
                    SESupportLog.debug("Scanned product: $barCode")
                    callback(Result.success(barCode))
                }
                SEBarcodeStatus.FAILED -> {
                    val e = response.data["error"] as SEModuleException
                    callback(Result.failure(SESupportModuleException("Camera permission denied", 1240, cause = e)))
                }
                else -> {
                    callback(Result.failure(SESupportModuleException("An error occurred while scanning QRCode", 1241)))
                }
            }
        }
    }

    /**
     * Reads the commercial reference and the serial number from the path
     * segments prefixed with "ref=" and "sn=".
     */
    fun parseProductScanResult(activity: Activity, scanResult: String?): Pair<String?, String?>? {
        // A null scan result returns null without showing any popup.
        scanResult?.let {
            SESupportLog.debug("Scanned product: $scanResult")
            val products = extractProductFromQRCode(it)
            if (products == null) {
                // Shows the raw scanned text so the user sees what was read when it holds no
                // product.
                UIHelper.showOkPopup(
                    activity,
                    activity.getString(R.string.sesupport_case_scan_qr_code),
                    scanResult
                )
            }
            return products
        }
        return null
    }


    internal fun extractProductFromQRCode(data: String): Pair<String?, String?>? {
        val result = isValidUrl(data)
        if (result != -1) {
            // Needed when scanning xxx.xxx.xx (Missing protocol)
            val urlWithProtocol = if (result == 2) {
                "http://$data"
            } else {
                data
            }
            val uri = Uri.parse(urlWithProtocol)
            val pathSegments: MutableList<String> = uri.pathSegments
            val host = uri.host
            if (SE_DOMAINS.contains(host)) {
                var commercialReference: String? = null
                var serialNumber: String? = null
                // A later segment with the same prefix overrides an earlier one, so /ref=A/ref=B
                // gives "B". Prefixes are matched case-sensitively on the decoded segments.
                for (pathSegment in pathSegments) {
                    if (pathSegment.startsWith(COMMERCIAL_REFERENCE_PREFIX)) {
                        commercialReference = pathSegment.substring(COMMERCIAL_REFERENCE_PREFIX.length)
                    } else if (pathSegment.startsWith(SERIAL_NUMBER_PREFIX)){
                        serialNumber = pathSegment.substring(SERIAL_NUMBER_PREFIX.length)
                    }
                }
                return Pair(commercialReference, serialNumber)
            }
        }
        return null
    }

    /**
     * Method that returns:
     *      -1 : Invalid
     *      2 : Missing http(s)
     *      1 : Doesn't miss protocol
     */
    internal fun isValidUrl(url: String): Int {
        return try {
            // toURI adds stricter syntax checks on top of URL, so text such as an unencoded space
            // ends in URISyntaxException and -1.
            URL(url).toURI()
            1
        } catch (malformedUrl: MalformedURLException) {
            // Classification depends on the exception text mentioning "protocol", as in "no
            // protocol: qr.example/…", which gives 2. Any other malformed URL gives -1.
            if (malformedUrl.message?.lowercase()?.contains("protocol") == true) {
                2
            } else -1
        } catch (uriSyntax: URISyntaxException) {
            SESupportLog.error("$uriSyntax")
            -1
        }
    }

}
