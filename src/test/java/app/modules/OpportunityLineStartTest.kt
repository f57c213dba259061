package app.modules

import java.io.File
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.AppStart
import start.DevicePlayServices
import start.playFromTheStart

/** From the start: a line added with the product line tapped in its sheet (the rows lay stacked) and its unit amount, then edited; See more shows both and the amount. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [DevicePlayServices::class])
class OpportunityLineStartTest {
    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = AppStart.keyStore()
    }

    @Test
    fun aLineAddedWithItsUnitAmountThenEdited() {
        val screen = playFromTheStart("tap:OK;tap:Continue;tap:Electrician;tap:Settings;tap:settingsLoginButton;tap:Home;" +
            "tap:Opportunities;tap:My opportunities;tap:Hospital switchboard retrofit;tap:Opportunity lines;tap:Add an opportunity line;" +
            "tap:Select;tap:Busbar services;tap:Busbar maintenance;type:=3;type:=1200;tap:Save;" +
            "tap:Opportunity line 2>Edit;type:3=4;tap:Save;tap:Opportunity line 2>See more")
        assertTrue(screen, "Product line: Busbar services" in screen && "Product family: Busbar maintenance" in screen &&
            "Quantity: 4" in screen && "Unit amount: EUR 1200.00" in screen && "Line ID: OL-0002" in screen)
    }
}
