package app.catalog

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import com.se.module.testsupport.FakeAndroidKeyStore
import com.se.module.testsupport.waitUntil
import com.welvibex.qrcode.tocase.R
import com.welvibex.torvaTro.TorvaTroApplication
import com.welvibex.torvaTro.product.ProductActivity
import com.welvibex.torvaTro.product.comparison.ProductComparisonActivity
import com.welvibex.torvaTro.widget.NavigationPoint
import kotlinx.coroutines.runBlocking
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import start.AppStart
import org.robolectric.RobolectricTestRunner

/** A panel builder ticks two products of a range's list; the comparison button opens both side by side. */
@RunWith(RobolectricTestRunner::class)
class CompareTest {
    @Test
    fun comparesTwoProducts() {
        val comparison = comparison()
        for (text in listOf("A9F74116", "A9F74120", "16A", "20A")) see(comparison, text)
    }

    /** A second tap on a product's star takes it out of the favourites again. */
    @Test
    fun secondStarTapRemovesTheFavorite() {
        val comparison = comparison().also { see(it, "A9F74116") }
        val star = comparison.findViewById<View>(R.id.favoriteButton)
        val id = (star.parent as View).findViewById<TextView>(R.id.commercialReference).text.toString()
        val dao = TorvaTroApplication.offlineDatabase.favoriteProductDao()
        click(star)
        waitUntil(5_000) { runBlocking { dao.exists(id) } }
        click(star)
        waitUntil(5_000) { !runBlocking { dao.exists(id) } }
    }

    private fun comparison(): ProductComparisonActivity {
        openApp(email = "jane.doe@example.com")
        LocalBackend.current!!.store["/user"]!!.asJsonObject.getAsJsonObject("details").getAsJsonObject("profile").addProperty("title", "Panel builder")
        runBlocking { ApplicationProvider.getApplicationContext<TorvaTroApplication>().user.getRefreshedUser() }
        val range = openRange(screen(NavigationPoint.CATALOG), "Acti9")
        tap(range, "Products")
        tap(range, "Acti9 iC60 circuit breakers")
        val products = next(range, ProductActivity::class.java)
        for (name in listOf("iC60N circuit breaker 1P C 16A", "iC60N circuit breaker 1P C 20A")) {
            AppStart.touch(row(see(products, name)).findViewById<CheckBox>(R.id.comparisonCheckBox)) // a finger on the box
        }
        tapId(products, R.id.comparisonFab)
        return next(products, ProductComparisonActivity::class.java)
    }

    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = FakeAndroidKeyStore.install()
    }
}
