package app.catalog

import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import com.se.module.testsupport.FakeAndroidKeyStore
import com.welvibex.torvaTro.TorvaTroApplication
import com.welvibex.torvaTro.product.details.panelBuilder.PBProductDetailsFragment
import com.welvibex.torvaTro.widget.NavigationPoint
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import com.se.module.testsupport.texts
import com.se.module.testsupport.waitUntil
import com.welvibex.torvaTro.product.ProductActivity
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Issue 17, job 3: a product's details (description, public price, characteristics), opened by its reference; a panel builder's details screen. */
@RunWith(RobolectricTestRunner::class)
class ProductDetailsTest {
    @Test
    fun detailsShowPriceAndCharacteristics() {
        val catalog = openApp()
        see(catalog, "Low Voltage Products and Systems")
        searchBox(catalog).search("A9F74116")
        val product = next(catalog, ProductActivity::class.java)
        see(product, "iC60N circuit breaker 1P C 16A")
        waitUntil { texts(product.window.decorView).any { it.contains("21.50") || it.contains("21,50") } }
        tap(product, "Characteristics")
        see(product, "Rated current")
        see(product, "16A")
    }

    @Test
    fun panelBuilderDetailsShowTheProduct() {
        openApp(email = "jane.doe@example.com")
        LocalBackend.current!!.store["/user"]!!.asJsonObject.getAsJsonObject("details").getAsJsonObject("profile").addProperty("title", "Panel builder")
        runBlocking { ApplicationProvider.getApplicationContext<TorvaTroApplication>().user.getRefreshedUser() }
        val catalog = screen(NavigationPoint.CATALOG)
        see(catalog, "Low Voltage Products and Systems")
        searchBox(catalog).search("A9F74116")
        val product = next(catalog, ProductActivity::class.java)
        see(product, "iC60N circuit breaker 1P C 16A")
        assertTrue(product.supportFragmentManager.fragments.any { it is PBProductDetailsFragment })
    }

    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = FakeAndroidKeyStore.install()
    }
}
