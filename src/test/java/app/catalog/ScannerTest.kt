package app.catalog

import android.content.DialogInterface
import android.graphics.Color
import androidx.appcompat.app.AlertDialog
import androidx.core.graphics.ColorUtils
import androidx.work.impl.WorkManagerImpl
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.welvibex.torvaTro.base.scanner.ScannerActivity
import com.welvibex.torvaTro.product.ProductActivity
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import start.AppStart
import start.DeviceCamera

/** From the start: the catalogue's scanner, its camera facing a product's EAN-13 code (or its QR code), opens that product; facing no code, it waits. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceCamera::class])
class ScannerTest {
    @Test
    fun scannedCodeOpensItsProduct() {
        val screen = scan(code("3606480093678", BarcodeFormat.EAN_13, 300, 120))
        assertTrue(screen, screen.startsWith("screen: " + ProductActivity::class.java.name))
        assertTrue(screen, screen.contains("iC60N circuit breaker 1P C 16A"))
    }

    /** A product's QR code names its reference and serial number in the link's path: the product opens showing the serial. */
    @Test
    fun scannedQrCodeOpensItsProductWithTheSerial() {
        val screen = scan(code("https://shortlink.example/ref=A9F74116/sn=25101234567", BarcodeFormat.QR_CODE, 200, 200))
        assertTrue(screen, screen.startsWith("screen: " + ProductActivity::class.java.name))
        assertTrue(screen, screen.contains("iC60N circuit breaker 1P C 16A") && screen.contains("25101234567"))
    }

    /** An EAN-13 the catalogue lacks shows the code in a dialog whose buttons name what they do. */
    @Test
    fun unknownCodeOffersTheBrowser() {
        val screen = scan(code("4006381333931", BarcodeFormat.EAN_13, 300, 120))
        assertTrue(screen, screen.contains("4006381333931") && screen.contains("\nOpen browser\n") && screen.contains("\nCancel\n"))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        for (button in listOf(DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE).map(dialog::getButton)) // words that read on the white sheet
            assertTrue(button.text.toString(), ColorUtils.calculateContrast(button.currentTextColor, Color.WHITE) >= 3.0)
    }

    @Test
    fun noCodeLeavesTheScannerWaiting() {
        val screen = scan(BufferedImage(300, 120, BufferedImage.TYPE_INT_RGB)) // a dark picture, no code in it
        assertTrue(screen, screen.startsWith("screen: " + ScannerActivity::class.java.name))
    }

    /** The start with the camera facing [picture]: the catalogue's scan; what screen.txt then holds. */
    private fun scan(picture: BufferedImage): String {
        System.setProperty("camera.frame", File.createTempFile("frame", ".png").apply { ImageIO.write(picture, "png", this) }.path)
        System.setProperty("steps", "tap:OK;tap:Continue;tap:Electrician;tap:Catalog;tap:scan")
        WorkManagerImpl.setDelegate(null) // each start's application gets its own
        AppStart().start()
        return File("target/run/screen.txt").readText()
    }

    private fun code(text: String, format: BarcodeFormat, width: Int, height: Int): BufferedImage {
        val matrix = MultiFormatWriter().encode(text, format, width, height)
        return BufferedImage(matrix.width, matrix.height, BufferedImage.TYPE_INT_RGB).apply {
            for (x in 0 until width) for (y in 0 until height) setRGB(x, y, if (matrix[x, y]) 0 else 0xffffff)
        }
    }

    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = AppStart.keyStore()
    }
}
