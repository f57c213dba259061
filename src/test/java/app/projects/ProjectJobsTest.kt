package app.projects

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import com.se.module.testsupport.FakeAndroidKeyStore
import com.se.module.testsupport.texts
import com.se.module.testsupport.waitUntil
import com.telbelia.UserRepositoryImpl
import com.welvibex.qrcode.tocase.R
import com.welvibex.torvaTro.TorvaTroApplication
import com.welvibex.torvaTro.catalog.BottomNavigationFragment
import com.welvibex.torvaTro.catalog.CatalogActivity
import com.welvibex.torvaTro.kinvey.AmplifySDKImpl
import com.welvibex.torvaTro.projects.orderdetails.OrderDetailsActivity
import com.welvibex.torvaTro.projects.orderlist.search.OrderSearchActivity
import com.welvibex.torvaTro.widget.searchview.MaterialSearchView
import android.widget.ListView
import com.welvibex.torvaTro.widget.NavigationPoint
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Issue 18's jobs from the MY_CART tab of the app's CatalogActivity, signed in, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TorvaTroApplication::class)
class ProjectJobsTest {
    private val app get() = ApplicationProvider.getApplicationContext<TorvaTroApplication>()

    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = FakeAndroidKeyStore.install()
    }

    @Before
    fun setUp() {
        LocalBackend.start()
        runBlocking { UserRepositoryImpl(AmplifySDKImpl()).run { updateUser(createGuestUser().copy(email = "jane.doe@example.com", countryCode = "GB")) } }
    }

    private fun CatalogActivity.screen() =
        (supportFragmentManager.findFragmentByTag(NavigationPoint.MY_CART.tag) as BottomNavigationFragment).currentFragment

    /** Waits until each of [parts] is part of a visible text of [view]. */
    private fun see(view: () -> View, vararg parts: String) = runCatching { waitUntil(15_000) { parts.all { p -> texts(view()).any { p in it } } } }
        .getOrElse { throw AssertionError("${parts.toList()} not in ${texts(view())}") }

    private fun row(list: RecyclerView, text: String) =
        (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.first { text in texts(it.itemView) }

    @Test
    fun myOrdersListSearchDetailsAndDelivery() {
        val catalog = Robolectric.buildActivity(CatalogActivity::class.java, CatalogActivity.newIntent(app, NavigationPoint.MY_CART)).setup().get()
        catalog.openMyOrdersFragment()
        see({ catalog.window.decorView }, "4500123", "Warehouse")

        val search = catalog.screen()!!.requireView().findViewById<MaterialSearchView>(R.id.searchView)
        search.showSearch()
        search.findViewById<EditText>(R.id.searchTextView).setText("PO-91")
        val suggestions = search.findViewById<ListView>(R.id.suggestionList)
        waitUntil { suggestions.adapter?.count == 1 }
        suggestions.performItemClick(suggestions.adapter.getView(0, null, suggestions), 0, 0)
        val found = Robolectric.buildActivity(OrderSearchActivity::class.java, shadowOf(catalog).nextStartedActivity).setup().get()
        see({ found.window.decorView }, "4500456")
        assertFalse("4500123" in texts(found.window.decorView))

        row(catalog.screen()!!.requireView().findViewById(R.id.recyclerView), "4500123").itemView.performClick()
        val started = shadowOf(catalog).nextStartedActivity
        assertEquals(OrderDetailsActivity::class.java.name, started.component?.className)
        val details = Robolectric.buildActivity(OrderDetailsActivity::class.java, started).setup().get()
        see({ details.window.decorView }, "Circuit breaker 6A")
        details.findViewById<View>(R.id.refDeliveryDetails).performClick()
        see({ details.window.decorView }, "TRK123")
    }
}
