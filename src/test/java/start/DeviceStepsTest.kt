package start

import androidx.work.impl.WorkManagerImpl
import com.welvibex.torvaTro.genericSearch.SearchResultsActivity
import com.welvibex.torvaTro.product.comparison.ProductComparisonActivity
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The start command's device, played from the app's start as its README says: the keyboard's action key runs the catalogue search; a panel builder's taps on two products' comparison boxes open their comparison. */
@RunWith(RobolectricTestRunner::class)
class DeviceStepsTest {
    @Test
    fun searchKeyOpensTheResultTabs() {
        val screen = playFromTheStart("tap:OK;tap:Continue;tap:Electrician;tap:Search the catalog;type:autocompleteSearch=circuit;enter")
        assertTrue(screen, screen.startsWith("screen: " + SearchResultsActivity::class.java.name))
        for (tab in listOf("Offers", "Products", "Documents", "FAQ")) assertTrue(screen, screen.contains("\n$tab\n"))
    }

    @Test
    fun ticksTwoProductsForComparison() {
        val list = "tap:OK;tap:Continue;tap:Panel builder;tap:Catalog;tap:Low Voltage Products and Systems;tap:Circuit breakers;tap:Miniature circuit breakers;tap:Acti9;swipe:up;tap:Products;tap:Acti9 iC60 circuit breakers"
        val screen = playFromTheStart("$list;tap:iC60N circuit breaker 1P C 16A>comparisonCheckBox;tap:iC60N circuit breaker 1P C 20A>comparisonCheckBox;tap:comparisonFab")
        assertTrue(screen, screen.startsWith("screen: " + ProductComparisonActivity::class.java.name))
        for (reference in listOf("A9F74116", "A9F74120")) assertTrue(screen, screen.contains(reference))
    }

    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = AppStart.keyStore()
    }
}

/** The start with [steps] (a test's own start, as the README's command plays them); what screen.txt then holds. */
fun playFromTheStart(steps: String): String {
    System.setProperty("steps", steps)
    WorkManagerImpl.setDelegate(null) // each test's application gets its own
    AppStart().start()
    return File("target/run/screen.txt").readText()
}

/** The start with [steps], then [look] at the screen shown, then [more] steps on the same device; what screen.txt then holds. */
fun playFromTheStart(steps: String, look: (android.app.Activity) -> Unit, more: String): String {
    System.setProperty("steps", steps)
    WorkManagerImpl.setDelegate(null) // each test's application gets its own
    val device = AppStart()
    device.start()
    look(device.shown())
    device.play(more)
    device.write()
    return File("target/run/screen.txt").readText()
}
