/*
 * Drives seconsent and seanalytics together against the local backend. Auth is activated on the
 * backend, the OneTrust consent service gets one guest configuration and a user id, and a
 * recording analytics service is installed. The test first refreshes consent and checks two
 * purpose labels. It then opens the settings screen, turns the first row's switch off and leaves
 * with back, waiting until the callback, one receipt POST and analytics deactivation have all
 * happened. A direct update granting analytics then reactivates the module, lets one event through
 * and posts a second receipt.
 */
package gate

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import backend.LocalBackend
import com.se.module.seconsent.R
import com.se.module.seconsent.activities.SettingsConsentManagerActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import com.se.module.seanalytics.SEAnalyticsModule
import com.se.module.seanalytics.services.SEAnalyticsService
import com.se.module.seconsent.SEConsent
import com.se.module.seconsent.SEConsentModule
import com.se.module.seconsent.models.ConsentConfig
import com.se.module.seconsent.models.ConsentStatus
import com.se.module.seconsent.models.Purpose
import com.se.module.seconsent.services.onetrust.SEOneTrustConsentService
import com.se.module.semodulemanager.model.ActivationState
import com.se.module.semodulemanager.model.mode.SEMode
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * seconsent and seanalytics: consent is read from the consent manager through the gateway, an update
 * posts a receipt, and the choice reaches seanalytics over the bus, which logs events only while the
 * analytics purpose is granted.
 */
@RunWith(RobolectricTestRunner::class)
class SEConsentAnalyticsTest {
    @Before
    fun reset() = GateSupport.reset()

    /**
     * The purpose id is used both to find the analytics choice in the settings result and to grant
     * analytics again in update.
     */
    private val analyticsId = "aeb4e7d9-3c7e-4fab-afa9-5047438f61d3"
    /**
     * Event names that reach the recording service; checked once, at the end of the test.
     */
    private val logged = mutableListOf<String>()

    @Test
    fun consentIsRefreshedUpdatedAndGatesAnalytics() {
        // The backend returned here serves the gateway calls and records each request, which is
        // what receipts counts.
        val backend = GateSupport.authOnBackend()
        val app = GateSupport.app
        // One configuration keyed cfg_guest, which is also named as the one to use; its two
        // strings are passed as they stand.
        SEConsentModule.createInstance(app, SEOneTrustConsentService(mapOf("cfg_guest" to ConsentConfig("pc-guest", "cp-guest")), "cfg_guest")).activate()
        SEConsentModule.userId = "guest-42"
        SEAnalyticsModule.createInstance(app, recordingAnalytics()).activate()

        var status: Result<ConsentStatus>? = null
        // waitFor drains the main looper while the refresh runs, until the callback has set
        // status.
        SEConsent.refreshConsent(app, Handler(Looper.getMainLooper())) { status = it }
        GateSupport.waitFor { status != null }
        // The settings screen's first row is taken to be Analytics below, so this order matters
        // there.
        assertEquals(listOf("Analytics", "Marketing"), status!!.getOrThrow().purposes.map { it.label })

        // The settings screen saves the choice: analytics switched off there.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var chosen: Result<ArrayList<Purpose>>? = null
        SEConsent.showConsentFromSettings(host) { chosen = it }
        // showConsentFromSettings only starts the activity; building it from the started intent is
        // what makes the screen run.
        val screen = Robolectric.buildActivity(SettingsConsentManagerActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // A manual measure and a layout at 1080x1920 are needed before
        // findViewHolderForAdapterPosition can return a holder.
        val rows = screen.findViewById<RecyclerView>(R.id.consent_list)!!.apply { measure(0, 0); layout(0, 0, 1080, 1920) }
        val analytics = rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<CompoundButton>(R.id.is_checked)!!
        // Switching on and then off makes a change event fire even if the row started unchecked,
        // and it ends with analytics denied.
        analytics.isChecked = true
        analytics.isChecked = false
        // Leaving with back is what saves the choice and completes the callback.
        screen.onBackPressedDispatcher.onBackPressed()
        // All three are waited for together: the result, exactly one receipt POST, and the bus
        // having turned analytics off.
        GateSupport.waitFor { chosen != null && receipts(backend) == 1 && SEAnalyticsModule.instance!!.activationState == ActivationState.DEACTIVATED }
        assertEquals(false, chosen!!.getOrThrow().first { it.id == analyticsId }.isSelected)
        // Sent while analytics is off, so it must not reach the list.
        SEAnalyticsModule.instance!!.logEvent("dropped", Bundle())

        update(app, granted = true)
        assertEquals(ActivationState.ACTIVATED, SEAnalyticsModule.instance!!.activationState)
        SEAnalyticsModule.instance!!.logEvent("kept", Bundle())
        // Only kept appears, because dropped was never recorded.
        assertEquals(listOf("kept"), logged)
        // One receipt comes from the settings save and one from update.
        assertEquals(2, receipts(backend))
    }

    /**
     * Counts POST requests whose path ends in /consentreceipts; the !! takes every recorded path
     * to be non-null.
     */
    private fun receipts(backend: LocalBackend) = backend.requests.count { it.method == "POST" && it.path!!.endsWith("/consentreceipts") }

    private fun update(context: Context, granted: Boolean) {
        var done: Result<Unit>? = null
        // A single-purpose list with the analytics id, its label, an empty third field and the
        // granted flag.
        SEConsent.updateConsent(context, listOf(Purpose(analyticsId, "Analytics", "", granted))) { done = it }
        GateSupport.waitFor { done != null }
        // getOrThrow makes a failed update fail the test with its own exception.
        done!!.getOrThrow()
    }

    /**
     * Only logEvent records anything; every other callback does nothing.
     */
    private fun recordingAnalytics() = object : SEAnalyticsService {
        override fun activate(mode: SEMode, context: Context) {}
        override fun deactivate(reason: String) {}
        override fun logEvent(name: String, bundle: Bundle) { logged += name }
        override fun logScreenChangeEvent(activity: Activity?, screenName: String, screenClass: String?) {}
        override fun setUserID(userID: String?) {}
        override fun setUserProperty(propertyName: String, propertyValue: String?) {}
        override fun recordException(e: Exception) {}
    }
}
