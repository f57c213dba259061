package app.catalog

import com.se.module.testsupport.FakeAndroidKeyStore
import com.welvibex.torvaTro.product.ProductActivity
import com.welvibex.torvaTro.range.RangeActivity
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Issue 17, job 1: the CATALOG tab down to a product list, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class BrowseCatalogTest {
    @Test
    fun browsesBusinessCategoryRangeToProducts() {
        val catalog = openApp()
        tap(catalog, "Low Voltage Products and Systems")
        tap(catalog, "Circuit breakers")
        tap(catalog, "Miniature circuit breakers")
        val ranges = next(catalog, RangeActivity::class.java)
        tap(ranges, "Acti9")
        tap(ranges, "Products")
        tap(ranges, "Acti9 iC60 circuit breakers")
        val products = next(ranges, ProductActivity::class.java)
        see(products, "iC60N circuit breaker 1P C 16A")
        see(products, "iC60N circuit breaker 1P C 20A")
    }

    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = FakeAndroidKeyStore.install()
    }
}
