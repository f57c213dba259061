/*
 * Callbacks through which the scanner presenter drives the screen. They cover result outcomes,
 * dialogs, email, custom tab, torch and progress, and torch changes also arrive from the barcode
 * view.
 */
package com.welvibex.torvaTro.base.scanner

import com.google.zxing.BarcodeFormat
import com.google.zxing.client.result.EmailAddressParsedResult
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.welvibex.torvaTro.base.MvpView

interface ScannerMvpView : MvpView, DecoratedBarcodeView.TorchListener {

    fun showDialogOpenBrowser(content: String, barcodeFormat: BarcodeFormat)

    fun sendEmailIntent(parsedResult: EmailAddressParsedResult)

    fun onEventQRScanned(qrCodeData: String?)

    fun toggleFlashlight(isOn: Boolean)

    fun showOnCustomTab(content: String)

    /**
     * Every argument defaults to null, so the presenter passes only what it decoded.
     */
    fun onResultParsed(
        commercialRef: String? = null,
        serialNumber: String? = null,
        antifakeId: String? = null
    )

    fun showProgress(show: Boolean)
}
