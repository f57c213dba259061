package app.catalog

import android.Manifest
import androidx.fragment.app.DialogFragment
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.se.module.testsupport.FakeAndroidKeyStore
import com.se.module.testsupport.waitUntil
import com.welvibex.qrcode.tocase.R
import com.welvibex.torvaTro.base.scanner.ScannerActivity
import com.welvibex.torvaTro.base.search.SearchFragment
import com.welvibex.torvaTro.product.ProductActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

/** Issue 17, job 9: the search panel's scanner is handed an EAN-13 code (or a product's QR code); the app looks up its product and opens it. */
@RunWith(RobolectricTestRunner::class)
class ScannerTest {
    @Test
    fun scannedCodeOpensItsProduct() {
        see(scan("3606480093678", BarcodeFormat.EAN_13), "iC60N circuit breaker 1P C 16A")
    }

    /** A product's QR code names its reference and serial number in the link's path: the product opens showing the serial. */
    @Test
    fun scannedQrCodeOpensItsProductWithTheSerial() {
        val product = scan("https://shortlink.example/ref=A9F74116/sn=25101234567", BarcodeFormat.QR_CODE)
        see(product, "iC60N circuit breaker 1P C 16A")
        see(product, "25101234567")
    }

    /** From the catalogue's search panel, the scanner's camera decodes [code]; returns the product screen the app opens. */
    private fun scan(code: String, format: BarcodeFormat): ProductActivity {
        val catalog = openApp()
        see(catalog, "Low Voltage Products and Systems")
        searchBox(catalog)
        shadowOf(catalog.application).grantPermissions(Manifest.permission.CAMERA)
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() } // the device plays the scanner's beep
        val panel = catalog.supportFragmentManager.findFragmentByTag(SearchFragment::class.java.simpleName) as DialogFragment
        click(panel.requireView().findViewById(R.id.layoutScan))
        waitUntil { shadowOf(catalog).peekNextStartedActivity() != null }
        val request = shadowOf(catalog).nextStartedActivity
        assertEquals(ScannerActivity::class.java.name, request.component?.className)
        val scanner = Robolectric.buildActivity(ScannerActivity::class.java, request).setup().get()
        // The camera's frame: the code the barcode view decodes goes to the screen's callback.
        val camera = scanner.findViewById<DecoratedBarcodeView>(R.id.barcodeView).barcodeView
        val callback = BarcodeView::class.java.getDeclaredField("callback").apply { isAccessible = true }.get(camera) as BarcodeCallback
        callback.barcodeResult(BarcodeResult(Result(code, null, null, format), null))
        waitUntil { scanner.isFinishing }
        shadowOf(catalog).receiveResult(request, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
        return next(catalog, ProductActivity::class.java)
    }

    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = FakeAndroidKeyStore.install()
    }
}
