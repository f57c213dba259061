package app.catalog

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.location.Location
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.se.module.testsupport.FakeAndroidKeyStore
import com.se.module.testsupport.texts
import com.se.module.testsupport.waitUntil
import com.welvibex.torvaTro.catalog.BottomNavigationFragment
import com.welvibex.torvaTro.home.HomeFragment
import com.welvibex.torvaTro.product.partnerLocator.PartnerLocatorActivity
import com.welvibex.torvaTro.widget.NavigationPoint
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Issue 17, job 8: Home's partner locator, handed the device's location in Paris, lists the distributors within its 100 km with their details; a row's web site opens in the browser. */
@RunWith(RobolectricTestRunner::class)
class PartnerLocatorTest {
    @Test
    fun distributorsNearTheUser() {
        // The device holds the app's Play services version entry, as the maps library's manifest gives it to the app.
        val app = ApplicationProvider.getApplicationContext<Context>()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.metaData =
            Bundle().apply { putInt("com.google.android.gms.version", GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE) }
        val home = openApp(NavigationPoint.MY_CORNER)
        val tab = home.supportFragmentManager.findFragmentByTag(NavigationPoint.MY_CORNER.tag) as BottomNavigationFragment
        waitUntil { tab.currentFragment is HomeFragment }
        // What the location provider answers once the user has allowed it.
        (tab.currentFragment as HomeFragment).handleNewLocation(Location("fused").apply { latitude = 48.8566; longitude = 2.3522 })
        val partners = next(home, PartnerLocatorActivity::class.java)
        for (text in listOf("Elec Distribution Paris", "12 rue de la Paix - Paris", "1.2 km", "+33100000001")) see(partners, text)
        assertFalse(texts(partners.window.decorView).any { "Lyon" in it })
        // With a browser on the device, the row's web site opens the distributor's page.
        val site = Intent(Intent.ACTION_VIEW, Uri.parse("https://elec.example"))
        shadowOf(app.packageManager).addResolveInfoForIntent(site, ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } })
        tap(partners, "https://elec.example")
        assertEquals(site.data, shadowOf(partners).nextStartedActivity.data)
    }

    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = FakeAndroidKeyStore.install()
    }
}
