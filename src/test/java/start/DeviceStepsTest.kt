package start

import com.welvibex.torvaTro.genericSearch.SearchResultsActivity
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Issue 37: the start command's device, played from the app's start as its README says: the keyboard's action key runs the catalogue search. */
@RunWith(RobolectricTestRunner::class)
class DeviceStepsTest {
    @Test
    fun searchKeyOpensTheResultTabs() {
        val screen = play("tap:OK;tap:Continue;tap:Electrician;tap:Search the catalog;type:autocompleteSearch=circuit;enter")
        assertTrue(screen, screen.startsWith("screen: " + SearchResultsActivity::class.java.name))
        for (tab in listOf("Offers", "Products", "Documents", "FAQ")) assertTrue(screen, screen.contains("\n$tab\n"))
    }

    /** The start with [steps]; what screen.txt then holds. */
    private fun play(steps: String): String {
        System.setProperty("steps", steps)
        AppStart().start()
        return File("target/run/screen.txt").readText()
    }

    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = AppStart.keyStore()
    }
}
