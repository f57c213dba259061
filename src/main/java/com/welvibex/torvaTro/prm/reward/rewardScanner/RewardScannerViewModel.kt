/*
 * Turns a scanned barcode's text into either an event link or a product reference and publishes it
 * through two LiveData streams. parseScannedQRCodeData classifies the text with isValidUrl. It
 * sends event codes and one-link hosts to eventQrData, and it extracts ref= and sn= path segments
 * from product hosts into productQrData. Each call sets exactly one of the two streams.
 */
package com.welvibex.torvaTro.prm.reward.rewardScanner

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.journeyapps.barcodescanner.BarcodeResult
import com.welvibex.torvaTro.base.model.ProductQrData
import com.welvibex.torvaTro.base.scanner.ScanConstants
import com.welvibex.torvaTro.base.scanner.ScannerLaunchMode
import com.welvibex.torvaTro.extensions.isEventQrCode
import java.net.MalformedURLException
import java.net.URISyntaxException
import java.net.URL
import java.net.URLDecoder

class RewardScannerViewModel : ViewModel() {

    private val _eventQrData = MutableLiveData<String?>()
    val eventQrData: LiveData<String?> = _eventQrData

    private val _productQrData = MutableLiveData<ProductQrData?>()
    val productQrData: LiveData<ProductQrData?> = _productQrData

    var mode: ScannerLaunchMode = ScannerLaunchMode.SCAN_COM_REF

    /**
     * Values are published with setValue, so this must be called on the main thread.
     */
    fun parseScannedQRCodeData(barcodeResult: BarcodeResult) {
        var scannedData = barcodeResult.toString()
        val validUrl = isValidUrl(scannedData)

        if (validUrl != -1) {
            if (scannedData.isEventQrCode()) {
                _eventQrData.value = scannedData
                return
            } else {
                if (validUrl == 2) scannedData = "https://$scannedData"

                val uri = Uri.parse(scannedData)
                val tokens = uri.pathSegments
                val host = uri.host

                var comRef: String? = null
                var serialNumber: String? = null

                if (ScanConstants.SE_DOMAINS.contains(host)) {
                    for (token in tokens) {
                        when {
                            // Tokens are whole path segments, so /ref=ABC/sn=123 gives comRef ABC
                            // and serialNumber 123. A later segment with the same prefix
                            // overwrites an earlier one, and id= segments are matched but ignored.
                            // Hosts in neither set leave comRef null.
                            token.startsWith("ref=") -> {
                                comRef = token.substring(4)
                            }

                            token.startsWith("sn=") -> {
                                serialNumber = token.substring(3)
                            }

                            token.startsWith("id=") -> {}
                        }
                    }
                } else if (ScanConstants.SE_DOMAINS_ONE_LINK.contains(host)) {
                    val eventQr = extractValuesAndCreateDeepLink(scannedData)
                    _eventQrData.value = eventQr
                    return
                }

                // A serial number without a reference is dropped. Null tells observers that the
                // code was not a usable product.
                if (!comRef.isNullOrEmpty()) {
                    val productQrData = ProductQrData(comRef, serialNumber, null)
                    _productQrData.value = productQrData
                } else {
                    _productQrData.value = null
                }
            }
        } else {
            if (scannedData.isEventQrCode()) {
                _eventQrData.value = scannedData
            } else {
                _productQrData.value = null
            }
        }
    }

    /**
     * Returns 1 when the sanitized text parses as both a URL and a URI. Returns 2 when URL
     * construction fails with a message mentioning protocol, which the caller treats as a missing
     * scheme. Returns -1 for any other parse failure.
     */
    private fun isValidUrl(givenUrl: String): Int {
        return try {
            val sanitizedUrl = sanitizeUrlForParsing(givenUrl)
            URL(sanitizedUrl).toURI()
            1
        } catch (e: MalformedURLException) {
            // TODO: Check using more appropriate methods to determine if the URL is valid.
            if (e.message?.contains("protocol", ignoreCase = true) == true) {
                2
            } else {
                -1
            }
        } catch (e: URISyntaxException) {
            e.printStackTrace()
            -1
        }
    }

    /**
     * Pipes and spaces are percent-encoded only for this validity check; the caller goes on
     * parsing the unsanitized text.
     */
    private fun sanitizeUrlForParsing(url: String) =
        url.replace("|", "%7C").replace(" ", "%20")

    /**
     * Joins the decoded af_dp query value with the code query value. Example: if af_dp decodes to
     * L and code is 42, the result is L?code=42. A missing parameter contributes nothing to the
     * result.
     */
    private fun extractValuesAndCreateDeepLink(data: String): String {
        val uri = Uri.parse(data)
        val afDp = URLDecoder.decode(uri.getQueryParameter("af_dp").orEmpty(), "UTF-8")
        val code = uri.getQueryParameter("code").orEmpty()
        val deeplink = "$afDp?code=${URLDecoder.decode(code, "UTF-8")}"
        return deeplink
    }
}
