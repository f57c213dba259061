/*
 * Checks that tapping each of two Home tiles starts the matching module activity. A user is signed
 * in once, and then each tile goes through the local open helper: the WorkManager singleton is
 * cleared by reflection, Home is shown, the tile is tapped, and Robolectric reports the class name
 * of the next activity Home started. The fake key store is installed once for the class, before
 * any test method runs.
 */
package app.projects

import androidx.test.core.app.ApplicationProvider
import app.modules.homeShowing
import app.modules.signInUser
import app.modules.tap
import com.se.module.sedeliverynote.activities.SEDeliveryNoteWelcomeScreenActivity
import com.se.module.seopportunities.ui.activities.MainActivity
import com.se.module.testsupport.FakeAndroidKeyStore
import com.welvibex.torvaTro.TorvaTroApplication
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Home's "Delivery notes" and "Opportunities" tiles open their modules (the screens inside are covered elsewhere). */
@RunWith(RobolectricTestRunner::class)
class ProjectTilesTest {
    /**
     * A getter, so each use reads the application context of the running Robolectric test.
     */
    private val app get() = ApplicationProvider.getApplicationContext<TorvaTroApplication>()

    companion object {
        // JUnit 4 runs @BeforeClass only on a static method, which @JvmStatic provides from the
        // companion object.
        @BeforeClass @JvmStatic
        fun keyStore() = FakeAndroidKeyStore.install()
    }

    /** Home's pull to refresh initialises WorkManager, once per app. */
    private fun resetWorkManager() = androidx.work.impl.WorkManagerImpl::class.java.declaredFields
        .filter { it.type == androidx.work.impl.WorkManagerImpl::class.java }.forEach { it.isAccessible = true; it.set(null, null) }

    @Test
    fun deliveryNotesAndOpportunitiesOpenFromTheirHomeTiles() {
        signInUser(app)
        // resetWorkManager runs inside also, so it happens before homeShowing builds Home. If the
        // tap starts nothing, nextStartedActivity is null and the assertion compares the expected
        // name with null.
        fun open(tile: String) = homeShowing(app, tile.also { resetWorkManager() }).let { home -> tap(home, tile); shadowOf(home).nextStartedActivity?.component?.className }
        assertEquals(SEDeliveryNoteWelcomeScreenActivity::class.java.name, open("Delivery notes"))
        assertEquals(MainActivity::class.java.name, open("Opportunities"))
    }
}
