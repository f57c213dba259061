package app.modules

import android.app.Activity
import androidx.test.core.app.ApplicationProvider
import com.se.module.seopportunities.R
import com.se.module.seopportunities.ui.activities.MainActivity
import com.se.module.testsupport.FakeAndroidKeyStore
import com.welvibex.torvaTro.TorvaTroApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** From the app's Home tile "Opportunities": the overview and the My Opps tab load from the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class OpportunitiesHomeTest {
    private val app get() = ApplicationProvider.getApplicationContext<TorvaTroApplication>()

    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = FakeAndroidKeyStore.install()

        /** The partner's opportunities home, opened from the app's Home tile. */
        fun opportunitiesHome(app: TorvaTroApplication): Activity {
            signInUser(app)
            return Robolectric.buildActivity(MainActivity::class.java, openHomeTile(app, "Opportunities").second).setup().get()
        }
    }

    @Test
    fun homeShowsTheOverviewAndTheMyOppsTab() {
        val opps = opportunitiesHome(app)
        shows(opps, app.getString(R.string.seopportunities_lbl_overview_tab), "Hospital switchboard retrofit", "Office tower metering")
        val overview = seen(opps)
        assertEquals("3", overview[overview.indexOf(app.getString(R.string.seopportunities_total_opportunities)) + 1]) // the partner's opportunities counted
        tap(opps, app.getString(R.string.seopportunities_lbl_myopps_tab))
        shows(opps, "Warehouse lighting upgrade", "Stage: 5 - Prepare & Bid")
        assertTrue(seen(opps).any { it.startsWith("Close date: ") && "2030" in it }) // each row's stage and close date
    }
}
