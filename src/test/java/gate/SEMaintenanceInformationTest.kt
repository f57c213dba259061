/*
 * Configures semaintenanceinformation with a store URL and 300. It then calls the force-update
 * check twice and each of the three other screen calls once, all on one host activity. Finally it
 * drains the intents the host started, checks they are the four screens in call order, and runs
 * each screen from its intent.
 */
package gate

import android.app.Activity
import com.se.module.semaintenanceinformation.SEMaintenanceInformation
import com.se.module.semaintenanceinformation.SEMaintenanceInformationModule
import com.se.module.semaintenanceinformation.activities.EffectiveDecommissionActivity
import com.se.module.semaintenanceinformation.activities.ForceUpdateActivity
import com.se.module.semaintenanceinformation.activities.PlannedDecommissionActivity
import com.se.module.semaintenanceinformation.activities.UnderMaintenanceActivity
import com.se.module.semaintenanceinformation.configuration.SEMaintenanceInformationConfiguration
import com.se.module.semaintenanceinformation.services.MaintenanceInformationService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * semaintenanceinformation: the update screen opens only when the configuration asks for a newer
 * version; the decommission and maintenance screens open when their call is made.
 */
@RunWith(RobolectricTestRunner::class)
class SEMaintenanceInformationTest {
    @Before
    fun reset() = GateSupport.reset()

    @Test
    fun forceUpdateAndOtherScreensOpen() {
        SEMaintenanceInformationModule.createInstance(GateSupport.app, MaintenanceInformationService(),
            SEMaintenanceInformationConfiguration("https://play.example/store/apps", 300)).activate()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()

        // With 300 configured, passing 300 returns false and starts nothing, while 301 returns
        // true and starts the update screen; so one update intent leads the list below.
        assertFalse(SEMaintenanceInformation.checkForceUpdate(host, 300, false, null))
        assertTrue(SEMaintenanceInformation.checkForceUpdate(host, 301, false, null))
        SEMaintenanceInformation.showPlannedDecommission(host, "https://play.example/new", null)
        SEMaintenanceInformation.showEffectiveDecommission(host, "https://play.example/new")
        SEMaintenanceInformation.showUnderMaintenance(host, true, true, null)

        // nextStartedActivity pops the latest intent and returns null when none remain, which ends
        // the sequence; the list comes out newest first, so it is reversed into call order.
        val opened = generateSequence { shadowOf(host).nextStartedActivity }.toList().reversed()
        val screens = listOf(ForceUpdateActivity::class.java, PlannedDecommissionActivity::class.java,
            EffectiveDecommissionActivity::class.java, UnderMaintenanceActivity::class.java)
        assertEquals(screens.map { it.name }, opened.map { it.component!!.className })
        // Each screen is built from the intent it was started with, so that its startup runs.
        opened.zip(screens).forEach { (intent, screen) -> Robolectric.buildActivity(screen, intent).setup() }
    }
}
