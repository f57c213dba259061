/*
 * Drives the rewards module's invoice upload screen against a LocalBackend. The helpers reach the
 * upload screen through the home page's button, find the resumed fragment of a given type inside
 * the NavHostFragment, and pick out the backend's recorded POST requests by path. One test chooses
 * a PDF through a registered document picker, hands a code to the QR fragment, picks a retailer,
 * submits, and then reads back the invoice the backend stored. The other test submits with nothing
 * chosen and checks that no invoice was posted. Reads of the backend's requests and store are done
 * while holding its lock.
 */
package app.rewards

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.modules.shows
import app.modules.tap
import backend.LocalBackend
import com.se.module.seelectricianrewards.R as RR
import com.se.module.seelectricianrewards.databinding.SeelectricianrewardsFileChooserDialogBinding
import com.se.module.seelectricianrewards.databinding.SeelectricianrewardsHomePageFragmentNewBinding
import com.se.module.seelectricianrewards.databinding.SeelectricianrewardsUploadInvoiceFragmentBinding
import com.se.module.seelectricianrewards.home.ui.fragments.SEElectricianRewardsHomePageFragment
import com.se.module.seelectricianrewards.invoice.ui.fragments.SEElectricianRewardsFileChooserDialogFragment
import com.se.module.seelectricianrewards.invoice.ui.fragments.SEElectricianRewardsUploadInvoiceFragment
import com.se.module.seelectricianrewards.invoice.ui.fragments.SEElectricianRewardsQRFragment
import com.se.module.seelectricianrewards.main.ui.SEElectricianRewardsMainActivity
import com.se.module.testsupport.waitUntil
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** An electrician claims a purchase from the module's home (Home's Rewards tile, the terms). */
class ClaimPurchaseTest : RewardsModuleTest() {
    /**
     * Waits for the home to show "120" so its fragment and binding exist before the upload button
     * is clicked, then waits until navigation reaches the upload fragment.
     */
    private fun SEElectricianRewardsMainActivity.uploadScreen(): SEElectricianRewardsMainActivity {
        shows(this, "120")
        DataBindingUtil.getBinding<SeelectricianrewardsHomePageFragmentNewBinding>(screen<SEElectricianRewardsHomePageFragment>().requireView())!!
            .layoutInvoice.btnUploadInvoice.performClick()
        waitUntil { destination == RR.id.seelectricianrewards_upload_invoice_fragment }
        return this
    }

    /** The upload screen's views (bound by the screen's data binding). */
    private val SEElectricianRewardsMainActivity.upload
        get() = DataBindingUtil.getBinding<SeelectricianrewardsUploadInvoiceFragmentBinding>(screen<SEElectricianRewardsUploadInvoiceFragment>().requireView())!!

    /**
     * Polls until the NavHostFragment's child manager holds a resumed fragment of type T. Reified
     * T lets filterIsInstance filter by the requested type, and found is non-null once waitUntil
     * returns.
     */
    private inline fun <reified T : Fragment> SEElectricianRewardsMainActivity.screen(): T {
        var found: T? = null
        waitUntil {
            // Throws ClassCastException if the container holds anything but a NavHostFragment.
            found = (supportFragmentManager.findFragmentById(RR.id.seelectricianrewardsFragmentContainerView) as NavHostFragment)
                .childFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.isResumed }
            found != null
        }
        return found!!
    }

    /**
     * Filters under the backend's lock, the same lock the store reads below take, and returns a
     * new list of the matching POST requests.
     */
    private fun LocalBackend.sent(path: String) = synchronized(this) { requests.filter { it.path == path && it.method == "POST" } }

    /** The invoice (a PDF from the device's documents), a product's QR code, the retailer; submitted once, it lists as pending. */
    @Test
    fun claimWithAnInvoicePdfAQrCodeAndARetailer() {
        val backend = electrician()
        val module = fromRewardsTile(SEElectricianRewardsMainActivity::class.java).uploadScreen()

        module.upload.actionUploadInvoice.root.performClick()
        // Robolectric's package manager resolves no picker on its own. Registering one with a
        // GET_CONTENT filter for openable PDFs lets the module's intent resolve and be recorded as
        // started for result.
        val picker = ComponentName("com.android.documentsui", "com.android.documentsui.picker.PickActivity") // the device's document picker
        shadowOf(app.packageManager).addActivityIfNotPresent(picker)
        shadowOf(app.packageManager).addIntentFilterForActivity(picker, IntentFilter(Intent.ACTION_GET_CONTENT).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addCategory(Intent.CATEGORY_OPENABLE); addDataType("application/pdf")
        })
        DataBindingUtil.getBinding<SeelectricianrewardsFileChooserDialogBinding>(module.screen<SEElectricianRewardsFileChooserDialogFragment>().requireView())!!.constraintPdfChooser.performClick()
        // Writes a small file in the cache directory and turns it into a content URI through the
        // module's FileProvider authority.
        val pdf = File(app.cacheDir, "docs/shop-bill.pdf").apply { parentFile!!.mkdirs(); writeText("%PDF-1.4 bill") }
        val picked = FileProvider.getUriForFile(app, "com.se.module.seelectricianrewards.fileprovider", pdf)
        // Hands RESULT_OK and the picked URI back for the intent the module started for result, as
        // the picker would.
        shadowOf(module).receiveResult(shadowOf(module).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(picked))
        // The upload counts as done only once the files endpoint got a POST and the module is back
        // on the upload screen.
        waitUntil { backend.sent("/api/v1/convergence/files").isNotEmpty() && module.destination == RR.id.seelectricianrewards_upload_invoice_fragment }

        // The camera's analyzer hands over the code it read (no camera runs here).
        module.upload.actionScanQr.root.performClick()
        val qr = module.screen<SEElectricianRewardsQRFragment>()
        // analyzeOutput is reached by reflection. Passing the code to it stands in for the camera
        // analyzer, and the upload screen then shows the scanned product.
        SEElectricianRewardsQRFragment::class.java.getDeclaredMethod("analyzeOutput", String::class.java).apply { isAccessible = true }.invoke(qr, "QR-1001")
        module.uploadScreenShows("Acti9 MCB")

        module.upload.tvSearchRetailer.performClick()
        waitUntil { module.destination == RR.id.seelectricianrewards_search_retailer_fragment }
        shows(module, "sharma electricals")
        tap(module, "sharma electricals")
        module.uploadScreenShows("Sharma Electricals")

        module.upload.btnSubmit.performClick()
        // Submitting posts the invoice and navigates away from the upload screen, and the test
        // waits for both.
        waitUntil { backend.sent("/api/v1/convergence/electrician/invoice").isNotEmpty() && module.destination != RR.id.seelectricianrewards_upload_invoice_fragment }
        // Exactly one POST to the files endpoint shows that submitting does not upload the chosen
        // file again.
        assertEquals("the chosen file is uploaded once", 1, backend.sent("/api/v1/convergence/files").size)
        // The invoice just submitted is the last entry in the stored invoices data.
        val invoice = synchronized(backend) { backend.store["/api/v1/convergence/users/invoices"]!!.asJsonObject.getAsJsonObject("invoices").getAsJsonArray("data").last().asJsonObject }
        assertEquals("pending", invoice.get("status").asString)
        assertEquals(1, invoice.getAsJsonArray("invoices").size())
        assertTrue(invoice.getAsJsonArray("invoices")[0].asString.endsWith("shop-bill.pdf"))
        assertEquals("QR-1001", invoice.getAsJsonArray("qrcodes")[0].asJsonObject.get("qrcode").asString)
        assertEquals("Sharma Electricals", invoice.getAsJsonObject("retailer").get("companyName").asString)
        // A retailer chosen from the list leaves no uploadedAgainst field in the stored invoice.
        assertFalse("a listed retailer is no unlisted one", invoice.has("uploadedAgainst"))
        // Back on the home, the invoice history counts it among the pending (2 with the one served).
        module.findViewById<View>(RR.id.constraint_invoice_history).performClick()
        waitUntil { module.destination == RR.id.seelectricianrewards_invoice_history_fragment }
        // The pending count is shown as two digits: the invoice served beforehand plus this one
        // gives "02".
        shows(module, "INV-7", "${app.getString(RR.string.seelectricianrewards_pending)}\n02")
    }

    private fun SEElectricianRewardsMainActivity.uploadScreenShows(text: String) {
        waitUntil { destination == RR.id.seelectricianrewards_upload_invoice_fragment }
        shows(this, text)
    }

    /** Submit with no invoice file and no QR code: the screen asks for one and posts no invoice. */
    @Test
    fun submitWithNoFileChosenIsRefused() {
        val backend = electrician()
        val module = fromRewardsTile(SEElectricianRewardsMainActivity::class.java).uploadScreen()
        module.upload.btnSubmit.performClick()
        shows(module, app.getString(RR.string.seelectricianrewards_please_upload))
        assertEquals(RR.id.seelectricianrewards_upload_invoice_fragment, module.destination)
        // With nothing chosen, the refusal happens before any invoice POST is recorded.
        assertTrue(backend.sent("/api/v1/convergence/electrician/invoice").isEmpty())
    }
}
