package app.settings

import com.se.module.sesupport.activities.onlinecase.SECasesListActivity
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppStart
import start.playFromTheStart

/** Issue 48 item 8 from the start: Jane's support cases from Settings: the bar at the top, then the create button with its words and the search field. */
@RunWith(RobolectricTestRunner::class)
class CasesListFromTheStartTest {
    @Test
    fun barHeadsTheListAndItsControlsSayWhatTheyDo() {
        val screen = playFromTheStart("tap:OK;tap:Continue;tap:Electrician;tap:Settings;tap:settingsLoginButton;tap:Home;tap:Settings;tap:settingsSubmitRequestRoot")
        assertTrue(screen, screen.startsWith("screen: " + SECasesListActivity::class.java.name + "\nCases\nNew request\n[field] \n")) // the bar's title, the button, the search field
    }

    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = AppStart.keyStore()
    }
}
