package app.catalog

import android.location.Location
import com.se.module.testsupport.FakeAndroidKeyStore
import com.se.module.testsupport.texts
import com.se.module.testsupport.waitUntil
import com.welvibex.torvaTro.catalog.BottomNavigationFragment
import com.welvibex.torvaTro.home.HomeFragment
import com.welvibex.torvaTro.product.partnerLocator.PartnerLocatorActivity
import com.welvibex.torvaTro.widget.NavigationPoint
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Issue 17, job 8: Home's partner locator, handed the device's location in Paris, lists the distributors within its 100 km with their details. */
@RunWith(RobolectricTestRunner::class)
class PartnerLocatorTest {
    @Test
    fun distributorsNearTheUser() {
        val home = openApp(NavigationPoint.MY_CORNER)
        val tab = home.supportFragmentManager.findFragmentByTag(NavigationPoint.MY_CORNER.tag) as BottomNavigationFragment
        waitUntil { tab.currentFragment is HomeFragment }
        // What the location provider answers once the user has allowed it.
        (tab.currentFragment as HomeFragment).handleNewLocation(Location("fused").apply { latitude = 48.8566; longitude = 2.3522 })
        val partners = next(home, PartnerLocatorActivity::class.java)
        for (text in listOf("Elec Distribution Paris", "12 rue de la Paix - Paris", "1.2 km", "+33100000001")) see(partners, text)
        assertFalse(texts(partners.window.decorView).any { "Lyon" in it })
    }

    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = FakeAndroidKeyStore.install()
    }
}
