package app.rewards

import java.io.ByteArrayOutputStream
import java.io.PrintStream
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppStart
import start.playFromTheStart

/** From the start: the invoice form's Terms and conditions open the rewards terms page in the device's browser (it prints the pages it shows). */
@RunWith(RobolectricTestRunner::class)
class RewardsTermsFromTheStartTest {
    @Test
    fun theInvoiceFormsTermsOpenInTheBrowser() {
        val out = System.out
        val printed = ByteArrayOutputStream()
        System.setOut(PrintStream(printed, true))
        try {
            playFromTheStart("${SurveyPointsFromTheStartTest.L};show:Rewards;tap:Rewards;tap:Upload invoice;tap:Terms and conditions")
        } finally {
            System.setOut(out)
        }
        val shown = printed.toString().lines().filter { it.startsWith("start: the browser shows") }.joinToString("\n")
        assertTrue(shown, "the browser shows http://127.0.0.1:8765/web/rewards-terms (200): Rewards terms and conditions" in shown)
    }

    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = AppStart.keyStore()
    }
}
