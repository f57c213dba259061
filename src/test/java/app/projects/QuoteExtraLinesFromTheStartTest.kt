package app.projects

import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppStart
import start.playFromTheStart

/** From the start: Jane's server quote takes a labour line and an other line, listed under their titled sections and counted in the totals. */
@RunWith(RobolectricTestRunner::class)
class QuoteExtraLinesFromTheStartTest {
    @Test
    fun aLabourAndAnOtherLineAreListedAndCounted() {
        val screen = playFromTheStart("tap:OK;tap:Continue;tap:Electrician;tap:Settings;tap:settingsLoginButton;tap:Home;tap:Projects;tap:Doe house renovation;" +
            "tap:Ground floor quote;tap:Personnaliser;tap:Liste des produits;tap:labours_add;type:etxt_description=Pose tableau;type:etxt_hour=3;type:etxt_price=45;tap:btn_submit;" +
            "tap:others_add;type:etxt_description=Prise USB;type:etxt_quantity=2;type:etxt_price=12.5;tap:btn_submit")
        val order = listOf("MAIN-D'ŒUVRE", "Pose tableau", "AUTRES", "Prise USB", "Prix HT :\n176.00 EUR", "Prix TTC\n211.20 EUR").map(screen::indexOf)
        assertTrue(screen, order.none { it < 0 } && order == order.sorted())
    }

    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = AppStart.keyStore()
    }
}
