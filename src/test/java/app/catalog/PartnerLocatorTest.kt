package app.catalog

import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.modules.homeShowing
import com.se.module.testsupport.FakeAndroidKeyStore
import com.se.module.testsupport.findText
import com.se.module.testsupport.texts
import com.welvibex.qrcode.tocase.R
import com.welvibex.torvaTro.TorvaTroApplication
import com.welvibex.torvaTro.product.partnerLocator.PartnerLocatorActivity
import com.welvibex.torvaTro.widget.NavigationPoint
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.DeviceLocation
import start.DevicePlayServices

/** Home's Find a distributor, on a device in central Paris whose user allows its location, lists the distributors within its 100 km with their details; a row's web site opens in the browser. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DevicePlayServices::class])
class PartnerLocatorTest {
    @Test
    fun distributorsNearTheUser() {
        val app = ApplicationProvider.getApplicationContext<TorvaTroApplication>()
        DeviceLocation.install(app) // the device's position: central Paris
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        openApp(NavigationPoint.MY_CORNER).finish()
        val home = homeShowing(app, "Find a distributor")
        var tile = findText(home.window.decorView, "Find a distributor") // the tile's click area, beside its title
        while (tile != null && tile.findViewById<View>(R.id.clickRoot) == null) tile = tile.parent as? View
        click(tile!!.findViewById(R.id.clickRoot))
        val partners = next(home, PartnerLocatorActivity::class.java)
        for (text in listOf("Elec Distribution Paris", "12 rue de la Paix - Paris", "2.0 km", "+33100000001")) see(partners, text)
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
