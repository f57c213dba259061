package app.modules

import android.Manifest
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.se.module.sedeliverynote.R
import com.se.module.sedeliverynote.activities.SEDeliveryNoteWelcomeScreenActivity
import com.se.module.testsupport.FakeAndroidKeyStore
import com.welvibex.torvaTro.catalog.CatalogActivity
import com.welvibex.torvaTro.digitalDelivery.DigitalDeliveryManager
import com.welvibex.torvaTro.widget.NavigationPoint
import com.welvibex.torvaTro.TorvaTroApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.se.module.testsupport.findText
import com.se.module.testsupport.waitUntil
import org.robolectric.shadows.ShadowDialog
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Issue 16 job 2, from the app's Home through its DigitalDeliveryManager (what the "Delivery notes" tile calls): a delivery entered by hand shows its handling unit; an unknown one shows an error and no unit, and OK goes back to the deliveries home. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "fr-rFR") // a device in France: the module matches the purchaser accounts by country
class DeliveryNoteReceiveTest {
    private val app get() = ApplicationProvider.getApplicationContext<TorvaTroApplication>()

    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = FakeAndroidKeyStore.install()
    }

    /** Signs in, opens the module as Home's tile does and enters [delivery] and [unit] on the manual-entry screen. */
    private fun enterByHand(delivery: String, unit: String): SEDeliveryNoteWelcomeScreenActivity {
        signInUser(app, "ACC-1")
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // What Home's "Delivery notes" tile calls for a signed-in user.
        val home = Robolectric.buildActivity(CatalogActivity::class.java, CatalogActivity.newIntent(app, NavigationPoint.MY_CORNER)).setup().get()
        DigitalDeliveryManager.openDigitalDelivery(home)
        val started = shadowOf(home).nextStartedActivity
        assertEquals(SEDeliveryNoteWelcomeScreenActivity::class.java.name, started.component?.className)
        val ddn = Robolectric.buildActivity(SEDeliveryNoteWelcomeScreenActivity::class.java, started).setup().get()
        tap(ddn, app.getString(R.string.sedeliverynote_get_started))
        shows(ddn, app.getString(R.string.sedeliverynote_manual_entry))
        tap(ddn, app.getString(R.string.sedeliverynote_manual_entry))
        shows(ddn, app.getString(R.string.sedeliverynote_submit))
        ddn.findViewById<EditText>(R.id.txtInputEdtDeliveryNumber).setText(delivery)
        ddn.findViewById<EditText>(R.id.txtInputEdtHuNumber).setText(unit)
        tap(ddn, app.getString(R.string.sedeliverynote_submit))
        return ddn
    }

    @Test
    fun enteringADeliveryByHandShowsItsUnit() {
        val ddn = enterByHand("123456789", "00312345678901234567")
        shows(ddn, "Delivery 0123456789", "HU00312345678901234567", "Circuit breaker 6A", "Unit 1/2")
    }

    /** Issue 16 job 1: back from a received delivery, the deliveries home lists it in progress. */
    @Test
    fun aReceivedDeliveryIsListedInProgress() {
        val ddn = enterByHand("123456789", "00312345678901234567")
        shows(ddn, "HU00312345678901234567")
        ddn.onBackPressedDispatcher.onBackPressed()
        shows(ddn, app.getString(R.string.sedeliverynote_tab_inprogress), "0123456789")
    }

    @Test
    fun anUnknownDeliveryShowsAnErrorAndNoUnit() {
        val ddn = enterByHand("999999999", "00312345678901234567")
        shows(ddn, "Delivery 0999999999")
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(seen(ddn).none { it.startsWith("HU") })
        findText(ShadowDialog.getLatestDialog().window!!.decorView, "OK")!!.performClick()
        shows(ddn, app.getString(R.string.sedeliverynote_tab_inprogress)) // back on the deliveries home
    }
}
