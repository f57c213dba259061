/*
 * Presenter side of the scanner: receives decoded barcodes and the launch mode from
 * ScannerActivity.
 */
package com.welvibex.torvaTro.base.scanner

import com.journeyapps.barcodescanner.BarcodeResult
import com.welvibex.torvaTro.base.Presenter

interface ScannerMvpPresenter : Presenter<ScannerMvpView> {

    fun parse(barcodeResult: BarcodeResult)

    fun setLaunchMode(launchMode: ScannerLaunchMode)
}
