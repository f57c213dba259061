/*
 * Exposes the views shared by the full-size and small scanner layouts through one set of
 * properties, so callers can use whichever binding was inflated. Each property takes the full
 * binding's view first and falls back to the small binding's view. Values are read once, at
 * construction.
 */
package com.welvibex.torvaTro.prm.reward.rewardScanner

import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.journeyapps.barcodescanner.CompoundBarcodeView
import com.welvibex.qrcode.tocase.databinding.QrScannerBinding
import com.welvibex.qrcode.tocase.databinding.QrScannerSmallBinding

/**
 * Adapter to access common views from [QrScannerBinding] and [QrScannerSmallBinding].
 */
class QrScannerBindingAdapter(
    qrScannerBinding: QrScannerBinding?,
    qrScannerSmallBinding: QrScannerSmallBinding?,
) {

    /**
     * If both bindings are null, every property here is null.
     */
    val root: ConstraintLayout? = qrScannerBinding?.root ?: qrScannerSmallBinding?.root
    val rewardsBarcodeView: CompoundBarcodeView? =
        qrScannerBinding?.rewardsBarcodeView ?: qrScannerSmallBinding?.rewardsBarcodeView
    val rewardsScanToolbar: Toolbar? =
        qrScannerBinding?.rewardsScanToolbar ?: qrScannerSmallBinding?.rewardsScanToolbar
    val schneiderLogoImageview: ImageView? =
        qrScannerBinding?.schneiderLogoImageview ?: qrScannerSmallBinding?.schneiderLogoImageview
    val btnManualEntry: Button? =
        qrScannerBinding?.btnManualEntry ?: qrScannerSmallBinding?.btnManualEntry
    val imgBtnFlashlight: ImageButton? =
        qrScannerBinding?.imgBtnFlashlight ?: qrScannerSmallBinding?.imgBtnFlashlight
}
