package app.catalog

import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.AppStart
import start.DevicePlayServices
import start.playFromTheStart

/** Issue 47 item 1 from the start: a product's Where to buy on the Maps library's stand-in map, the device in central Paris. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DevicePlayServices::class])
class WhereToBuyMapTest {
    /** Once the user allows the location, the map shows the retailer found near the device (its pin), the camera on it. */
    @Test
    fun productMapShowsTheRetailersNearTheDevice() {
        val screen = playFromTheStart("$PRODUCT;tap:turnOnLocationLayer")
        assertTrue(screen, "\n0\n48.8686, 2.3316\n" in screen)
    }

    companion object {
        const val PRODUCT = "tap:OK;tap:Continue;tap:Electrician;tap:Catalog;tap:Low Voltage Products and Systems;tap:Circuit breakers;" +
            "tap:Miniature circuit breakers;tap:Acti9;tap:Products;tap:Acti9 iC60 circuit breakers;tap:iC60N circuit breaker 1P C 16A"

        @BeforeClass @JvmStatic
        fun keyStore() = AppStart.keyStore()
    }
}
