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
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import java.util.concurrent.Executors
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowAlertDialog
import androidx.recyclerview.widget.ItemTouchHelper
import android.content.DialogInterface
import android.content.Intent
import com.welvibex.torvaTro.projects.cartdetails.CartDetailsFragment
import com.welvibex.torvaTro.projects.cartdetails.cartEdit.CartEditActivity
import com.welvibex.torvaTro.widget.MaterialEditText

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
        WorkManagerImpl::class.java.declaredFields.filter { it.type == WorkManagerImpl::class.java }.forEach { it.isAccessible = true; it.set(null, null) } // one per app
        WorkManager.initialize(app, Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build())
        runBlocking { UserRepositoryImpl(AmplifySDKImpl()).run { updateUser(createGuestUser().copy(email = "jane.doe@example.com", countryCode = "GB")) }; app.user.getRefreshedUser() }
    }

    private fun CatalogActivity.screen() =
        (supportFragmentManager.findFragmentByTag(NavigationPoint.MY_CART.tag) as BottomNavigationFragment).currentFragment

    /** Waits until each of [parts] is part of a visible text of [view]. */
    private fun see(view: () -> View, vararg parts: String) = runCatching { waitUntil(15_000) { parts.all { p -> texts(view()).any { p in it } } } }
        .getOrElse { throw AssertionError("${parts.toList()} not in ${texts(view())}") }

    private fun row(list: RecyclerView, text: String) =
        (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.first { text in texts(it.itemView) }

    /** Picks [item] of the open cart's menu once the cart has loaded; the activity it starts. */
    private fun menu(catalog: CatalogActivity, item: Int): Intent {
        waitUntil { catalog.screen() is CartDetailsFragment && catalog.screen()!!.isResumed }
        waitUntil { catalog.screen()!!.onOptionsItemSelected(RoboMenuItem(item)); shadowOf(catalog).peekNextStartedActivity() != null }
        return shadowOf(catalog).nextStartedActivity
    }

    @Test
    fun cartsCreateOpenRenameAndDelete() {
        val catalog = Robolectric.buildActivity(CatalogActivity::class.java, CatalogActivity.newIntent(app, NavigationPoint.MY_CART)).setup().get()
        val screen = { catalog.screen()!!.requireView() }
        screen().findViewById<View>(R.id.cartListAddProjectBtn).performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as android.app.AlertDialog
        val name = dialog.findViewById<MaterialEditText>(R.id.newProjectNameEditText)
        name.setText("")
        assertFalse(dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled)
        name.setText("Office")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { catalog.screen() is CartDetailsFragment }
        catalog.onBackPressed()
        see(screen, "Office")

        row(screen().findViewById(R.id.cartListContentList), "Office").itemView.performClick()
        val editIntent = menu(catalog, R.id.actionEditCart)
        val edit = Robolectric.buildActivity(CartEditActivity::class.java, editIntent).setup().get()
        edit.findViewById<MaterialEditText>(R.id.cartNameEdit).setText("Office B")
        edit.onBackPressed()
        shadowOf(catalog).receiveResult(editIntent, shadowOf(edit).resultCode, shadowOf(edit).resultIntent)
        catalog.onBackPressed()
        see(screen, "Office B")

        // A swipe to the left, as the list's ItemTouchHelper reports it.
        val list = screen().findViewById<RecyclerView>(R.id.cartListContentList)
        val swipe = (0 until list.itemDecorationCount).map { list.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().single()
        (ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(swipe) as ItemTouchHelper.Callback)
            .onSwiped(row(list, "Office B"), ItemTouchHelper.LEFT)
        (ShadowAlertDialog.getLatestAlertDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { "Office B" !in texts(screen()) }
    }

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
