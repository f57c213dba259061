package app.catalog

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.welvibex.qrcode.tocase.R
import com.welvibex.torvaTro.product.partnerLocator.PartnerLocatorActivity
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.AppStart
import start.DevicePlayServices
import start.playFromTheStart

/** From the start: the maps of a product's Where to buy and of Find a distributor, on the Maps library's stand-in map. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DevicePlayServices::class])
class WhereToBuyMapTest {
    /** Once the user allows the location (central Paris), the product's map shows, and a tap on it opens the distributors, which list the one in Paris. */
    @Test
    fun tapOnTheProductMapOpensTheDistributors() {
        val screen = playFromTheStart("$PRODUCT;show:turnOnLocationLayer;tap:turnOnLocationLayer;swipe:map;tap:map")
        assertTrue(screen, screen.startsWith("screen: " + PartnerLocatorActivity::class.java.name))
        assertTrue(screen, "\nElec Distribution Paris\n" in screen) // the list of the distributors near the device
    }

    /** Find a distributor's Map tab on a device in central Paris: the camera on the device, the pin of the partner near it, on a map that fills its page. */
    @Test
    fun mapTabShowsThePartnersNearParis() {
        val screen = playFromTheStart("$SIGNED_IN;show:Find a distributor;tap:Find a distributor;tap:Map")
        assertTrue(screen, "\n1\n48.8566, 2.3522\n" in screen)
        val windows = Class.forName("android.view.WindowManagerGlobal").let { it.getDeclaredField("mViews").apply { isAccessible = true }.get(it.getMethod("getInstance").invoke(null)) as List<*> }
        val map = windows.filterIsInstance<View>().firstNotNullOf { it.findViewById<ViewGroup>(R.id.mapLocator) }
        assertTrue("the map is ${map.height} of the screen's ${map.rootView.height} px", map.height > map.rootView.height / 2)
        val pins = generateSequence(listOf<View>(map)) { vs -> vs.filterIsInstance<ViewGroup>().flatMap { g -> (0 until g.childCount).map(g::getChildAt) }.ifEmpty { null } }
            .flatten().filterIsInstance<TextView>().filter { it.text.toString() == "1" && it.isShown }.toList()
        assertTrue("pin 1 lies whole on the map", pins.any { it.top >= 0 && it.bottom <= map.height && it.height > 0 })
    }

    companion object {
        const val GUEST = "tap:OK;tap:Continue;tap:Electrician"
        const val SIGNED_IN = "$GUEST;tap:Settings;tap:settingsLoginButton;tap:Home"
        const val PRODUCT = "$GUEST;tap:Catalog;tap:Low Voltage Products and Systems;tap:Circuit breakers;" +
            "tap:Miniature circuit breakers;tap:Acti9;show:Products;tap:Products;tap:Acti9 iC60 circuit breakers;tap:iC60N circuit breaker 1P C 16A"

        @BeforeClass @JvmStatic
        fun keyStore() = AppStart.keyStore()
    }
}
