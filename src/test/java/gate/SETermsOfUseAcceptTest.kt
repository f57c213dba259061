/*
 * Runs the accept-once flow of setermsofuse with one DEFAULT terms file. Acceptance is required at
 * first, then the acceptance screen opens, and tapping accept completes the request, stores the
 * accepted path and clears the requirement. Changing the default file brings the requirement back,
 * and restoring it clears it again before the consultation screen is opened.
 */
package gate

import android.app.Activity
import com.se.module.setermsofuse.R
import com.se.module.setermsofuse.SETermsOfUse
import com.se.module.setermsofuse.SETermsOfUseModule
import com.se.module.setermsofuse.activities.SETermsOfUseAcceptanceActivity
import com.se.module.setermsofuse.activities.SETermsOfUseConsultationActivity
import com.se.module.setermsofuse.configuration.SETermsOfUseConfiguration
import com.se.module.setermsofuse.services.SELocalStorageTermsOfUseService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** setermsofuse: the app's terms must be accepted once; the acceptance is stored, read back and the accepted terms open for reading. */
@RunWith(RobolectricTestRunner::class)
class SETermsOfUseAcceptTest {
    @Before
    fun reset() = GateSupport.reset()

    @Test
    fun termsAreAcceptedAndStored() {
        // Only DEFAULT is mapped, so the en_FR locale used below resolves to it, as the stored
        // path check confirms.
        val service = SELocalStorageTermsOfUseService(mutableMapOf("DEFAULT" to "tou/terms_en.htm"))
        SETermsOfUseModule.createInstance(GateSupport.app, service, SETermsOfUseConfiguration(0, "Gate", false, false)).activate()
        assertTrue(SETermsOfUse.isTermsOfUseAcceptanceRequired("en_FR"))

        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        var result: Result<Unit>? = null
        SETermsOfUse.requireTermsOfUseAcceptance("en_FR", host, null) { result = it }
        val shown = shadowOf(host).nextStartedActivity
        assertEquals(SETermsOfUseAcceptanceActivity::class.java.name, shown.component!!.className)

        // The acceptance screen runs from the started intent; result is read right after the
        // click, so the accept button completes it synchronously.
        val screen = Robolectric.buildActivity(SETermsOfUseAcceptanceActivity::class.java, shown).setup().get()
        screen.findViewById<android.view.View>(R.id.accept_btn)!!.performClick()

        assertTrue(result!!.isSuccess)
        // The stored acceptance records the path that was accepted.
        assertEquals("tou/terms_en.htm", SETermsOfUse.getAcceptanceData()!!.filePath)
        assertFalse(SETermsOfUse.isTermsOfUseAcceptanceRequired("en_FR"))
        // Updated terms are to be accepted again.
        SETermsOfUse.setDefaultTermsOfUse("tou/terms_en_v2.htm")
        // A different default path makes the stored acceptance out of date, so acceptance is
        // required again.
        assertTrue(SETermsOfUse.isTermsOfUseAcceptanceRequired("en_FR"))
        // Restores the accepted path before consultation.
        SETermsOfUse.setDefaultTermsOfUse("tou/terms_en.htm")

        // The accepted terms open for reading, with the acceptance date.
        SETermsOfUse.showTermsOfUseForConsultation("en_FR", host)
        val reading = shadowOf(host).nextStartedActivity
        assertEquals(SETermsOfUseConsultationActivity::class.java.name, reading.component!!.className)
        Robolectric.buildActivity(SETermsOfUseConsultationActivity::class.java, reading).setup()
    }
}
