package app.modules

import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import com.se.module.seopportunities.R
import com.se.module.testsupport.FakeAndroidKeyStore
import com.se.module.testsupport.texts
import com.se.module.testsupport.waitUntil
import com.welvibex.torvaTro.TorvaTroApplication
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A user without a company account opens opportunities from Home (as its tile does); the module's gate comes back to the app's dialog. */
@RunWith(RobolectricTestRunner::class)
class OpportunityGateTest {
    private val app get() = ApplicationProvider.getApplicationContext<TorvaTroApplication>()

    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = FakeAndroidKeyStore.install()
    }

    @Test
    fun incompleteCompanyGateShowsTheAppsDialog() {
        signInUser(app, "paul.martin@example.com") // without a company
        val home = homeShowing(app, "Opportunities")
        // What Home's "Opportunities" tile calls (the tile's tap waits for the tiles' sync).
        home.opportunityManager.handleOpportunityNavigation(home, home::class) { }
        assertNull(shadowOf(home).nextStartedActivity)
        val tag = "show_opportunity_error_gate_app_dialog"
        waitUntil { home.supportFragmentManager.findFragmentByTag(tag) != null }
        val dialog = (home.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog!!
        assertTrue(app.getString(R.string.seopportunities_error_title_incomplete_info) in texts(dialog.window!!.decorView))
    }
}
