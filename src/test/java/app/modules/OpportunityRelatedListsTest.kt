/*
 * Opens the partner's opportunities home through OpportunitiesHomeTest.opportunitiesHome, then
 * opens the opportunity "Hospital switchboard retrofit". For each of three related-list titles,
 * the test checks that the title shows, taps it and expects one known row. It then goes back
 * through the activity's back dispatcher, so the next round starts from the details screen again.
 */
package app.modules

import androidx.test.core.app.ApplicationProvider
import com.se.module.seopportunities.R
import com.se.module.testsupport.FakeAndroidKeyStore
import com.welvibex.torvaTro.TorvaTroApplication
import org.junit.BeforeClass
import androidx.activity.ComponentActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** From the app's Home tile: an opportunity's related lists (contact roles, installed products, value chain players) open from its details. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class OpportunityRelatedListsTest {
    private val app get() = ApplicationProvider.getApplicationContext<TorvaTroApplication>()

    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = FakeAndroidKeyStore.install()
    }

    @Test
    fun relatedListsShowContactRolesInstalledProductsAndValueChainPlayers() {
        val opps = OpportunitiesHomeTest.opportunitiesHome(app)
        shows(opps, "Hospital switchboard retrofit")
        tap(opps, "Hospital switchboard retrofit")
        // Pairs a related list's title resource with a row text that list must show; adding a pair
        // adds one more round of open, check and back.
        for ((list, row) in listOf(R.string.seopportunities_detail_contactRoles to "Ana Lopez",
            R.string.seopportunities_detail_installedProducts to "MB1600", R.string.seopportunities_detail_vcp to "Volt Installers")) {
            shows(opps, app.getString(list))
            tap(opps, app.getString(list))
            shows(opps, row)
            (opps as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        }
    }
}
