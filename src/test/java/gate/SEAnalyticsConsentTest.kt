/*
 * Checks that seanalytics follows the consent published on the module bus. A recording analytics
 * service is installed and activated, then a denying consent message and a granting one are sent
 * in turn. After each message the test reads the module's activation state and logs one event. The
 * recording service keeps every name it receives, so its list shows which events got through.
 */
package gate

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Looper
import com.se.module.seanalytics.SEAnalyticsModule
import com.se.module.seanalytics.services.SEAnalyticsService
import com.se.module.semodulemanager.bus.SEBus
import com.se.module.semodulemanager.bus.message.SEBusMessage
import com.se.module.semodulemanager.model.ActivationState
import com.se.module.semodulemanager.model.mode.SEMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** seanalytics: the consent shared over the bus switches analytics off and on; events are logged only while it is on. */
@RunWith(RobolectricTestRunner::class)
class SEAnalyticsConsentTest {
    /**
     * Destroys the module singletons left by earlier test classes, so that createInstance below
     * builds a fresh analytics module.
     */
    @Before
    fun reset() = GateSupport.reset()

    /**
     * Names the service below receives through logEvent, in call order; the list stays empty
     * unless the module forwards an event.
     */
    private val logged = mutableListOf<String>()

    @Test
    fun eventsAreLoggedOnlyWhileConsentAllows() {
        // Only logEvent records anything; every other callback does nothing, because the test
        // checks event names alone.
        SEAnalyticsModule.createInstance(GateSupport.app, object : SEAnalyticsService {
            override fun activate(mode: SEMode, context: Context) {}
            override fun deactivate(reason: String) {}
            override fun logEvent(name: String, bundle: Bundle) { logged += name }
            override fun logScreenChangeEvent(activity: Activity?, screenName: String, screenClass: String?) {}
            override fun setUserID(userID: String?) {}
            override fun setUserProperty(propertyName: String, propertyValue: String?) {}
            override fun recordException(e: Exception) {}
        }).activate()

        // With consent denied, the module must report DEACTIVATED and drop the event, so the list
        // stays empty.
        shareConsent(granted = false)
        assertEquals(ActivationState.DEACTIVATED, SEAnalyticsModule.instance!!.activationState)
        SEAnalyticsModule.instance!!.logEvent("while_denied", Bundle())
        assertTrue(logged.isEmpty())

        shareConsent(granted = true)
        assertEquals(ActivationState.ACTIVATED, SEAnalyticsModule.instance!!.activationState)
        SEAnalyticsModule.instance!!.logEvent("while_granted", Bundle())
        // The list holds only this name, which shows that the event sent while consent was denied
        // was not kept and delivered later.
        assertEquals(listOf("while_granted"), logged)
    }

    private fun shareConsent(granted: Boolean) {
        // A one-element consent list in JSON; only the granted flag changes between calls, and the
        // id and the other fields stay fixed.
        val consent = """[{"id":"aeb4e7d9-3c7e-4fab-afa9-5047438f61d3","granted":$granted,"defaultLanguage":"en","translations":[]}]"""
        SEBus.publish(SEBusMessage("seconsent.storedconsents.changed", mutableMapOf<String, Any>("stored_consent" to consent)))
        // Runs the work the publish posted to the main looper, so the activation state is settled
        // before the caller asserts on it.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
