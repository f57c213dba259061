/*
 * Browses the module's gift vouchers, redeems one for an e-code and one for a QR code, and checks
 * that the balance drops from 120 to 70 to 50. Native graphics mode makes the QR bitmap hold real
 * pixels. ZXing decodes those pixels, and the result must equal the requestId of the last
 * redemption the backend stored. The redeem helper finds a voucher's row by its condition text and
 * clicks that row's redeem view.
 */
package app.rewards

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.modules.seen
import app.modules.shows
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.se.module.seelectricianrewards.R as RR
import com.se.module.seelectricianrewards.main.ui.SEElectricianRewardsMainActivity
import com.se.module.testsupport.findText
import com.se.module.testsupport.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** Gift vouchers from the module's home (browsed page by page), redeemed for an e-code and for a QR code. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GiftVouchersTest : RewardsModuleTest() {
    @Test
    fun vouchersBrowseRedeemAndShowTheirCodes() {
        val backend = electrician()
        val module = fromRewardsTile(SEElectricianRewardsMainActivity::class.java).also { shows(it, "120") }
        module.findViewById<View>(RR.id.btn_gift_vouchers).performClick()
        waitUntil { module.destination == RR.id.seelectricianrewards_gv_fragment }
        // Waiting for both texts covers the second page too, which holds the last voucher.
        shows(module, "Valid online for 12 months", "Delivered to your address in 2 weeks") // the last one is on the second page
        balance(module, "120")

        redeem(module, "Valid online for 12 months")
        // The confirmation is the most recent dialog that Robolectric recorded.
        ShadowDialog.getLatestDialog().findViewById<View>(RR.id.tv_yes).performClick() // an e-code voucher is confirmed first
        waitUntil { module.destination == RR.id.seelectricianrewards_gv_ecode_fragment }
        shows(module, "Your e-code is ready", "SHOP-4821-7730")
        module.onBackPressedDispatcher.onBackPressed()
        balance(module, "70")

        redeem(module, "Show the QR code at the store counter")
        waitUntil { module.destination == RR.id.seelectricianrewards_gv_qr_fragment }
        shows(module, "Show this QR code at the store")
        val qr = (module.findViewById<ImageView>(RR.id.seelectricianrewardsImageview).drawable as BitmapDrawable).bitmap
        // Fills the array with ARGB pixels row by row, using the bitmap's width as the stride,
        // which is the form RGBLuminanceSource reads.
        val pixels = IntArray(qr.width * qr.height).also { qr.getPixels(it, 0, qr.width, 0, 0, qr.width, qr.height) }
        val requestId = backend.store["/api/v1/convergence/electrician/redemptions"]!!.asJsonObject.getAsJsonArray("data").last().asJsonObject.get("requestId").asString
        assertEquals(requestId, QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(qr.width, qr.height, pixels)))).text)
        module.onBackPressedDispatcher.onBackPressed()
        balance(module, "50")
    }

    /** Taps Redeem on the voucher row whose condition reads [condition]. */
    private fun redeem(module: SEElectricianRewardsMainActivity, condition: String) {
        shows(module, condition)
        var row = findText(module.window.decorView, condition)!!
        // Walks up the parents until it reaches the direct child of the RecyclerView, which is the
        // voucher's row. If the text is not inside a RecyclerView, the walk reaches a non-View
        // parent and the cast throws.
        while (row.parent !is RecyclerView) row = row.parent as View
        row.findViewById<View>(RR.id.seelectricianrewardsTextview12).performClick()
    }

    /**
     * Waits with a 20_000 limit. On a timeout it throws an AssertionError that lists the text seen
     * on screen, keeping the timeout as the cause.
     */
    private fun balance(module: SEElectricianRewardsMainActivity, points: String) =
        runCatching { waitUntil(20_000) { points in seen(module) } }.onFailure { throw AssertionError("$points not in ${seen(module)}", it) }
}
