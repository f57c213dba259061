package app.modules

import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import com.se.module.seopportunities.R
import com.se.module.testsupport.FakeAndroidKeyStore
import com.welvibex.torvaTro.TorvaTroApplication
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import androidx.activity.ComponentActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** From the app's Home tile: an opportunity of the overview opens its details; accepting it reaches the server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class OpportunityDetailsTest {
    private val app get() = ApplicationProvider.getApplicationContext<TorvaTroApplication>()

    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = FakeAndroidKeyStore.install()
    }

    @Test
    fun detailsOpenFromTheOverviewAndAccept() {
        val opps = OpportunitiesHomeTest.opportunitiesHome(app)
        shows(opps, "Hospital switchboard retrofit")
        tap(opps, "Hospital switchboard retrofit")
        shows(opps, "3 - Identify Strategy", app.getString(R.string.seopportunities_btn_accept))
        tap(opps, app.getString(R.string.seopportunities_btn_accept))
        shows(opps, app.getString(R.string.seopportunities_accept_completed_msg))
        // The accepted task left the partner's to-do list on the server.
        assertFalse("TASK-1" in LocalBackend.current!!.store["/opportunity/overview"].toString())
    }
}
