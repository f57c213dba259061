/*
 * Drives the app's projects (carts), orders, price-and-availability, quote-module, configurator
 * and invoice screens under Robolectric against the local HTTP backend. Each test checks both the
 * views and the data that ends up in CartsDataStore, the offline quote table, or the backend's
 * store and request log. setUp gives each test a fresh backend and WorkManager, a cleared
 * FileProvider cache, and a signed-in user refreshed into the app. Robolectric only records
 * started activities, so the helpers pop those intents, build the target activities, and pass
 * results back with receiveResult. A second class plays the app from its first screen to a quote
 * kept on the server.
 */
package app.projects

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import com.welvibex.torvaTro.service.SyncCatalogWorkManager
import com.se.module.testsupport.catalogueSynced
import com.se.module.testsupport.FakeAndroidKeyStore
import com.se.module.testsupport.texts
import com.se.module.testsupport.connectNetwork
import com.welvibex.torvaTro.product.price.PriceAndAvailabilityFragment
import com.welvibex.torvaTro.product.search.PriceAndAvailabilitySearchFragment
import com.se.module.testsupport.waitUntil
import com.telbelia.UserRepositoryImpl
import com.telbelia.ResponseId
import com.telbelia.UpdateQuotePutConsumer
import com.amplifyframework.api.rest.RestResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import com.welvibex.qrcode.tocase.R
import com.se.module.seequotev2.R as SQ
import com.welvibex.torvaTro.TorvaTroApplication
import com.welvibex.torvaTro.catalog.BottomNavigationFragment
import com.welvibex.torvaTro.catalog.CatalogActivity
import com.welvibex.torvaTro.kinvey.AmplifySDKImpl
import com.welvibex.torvaTro.projects.orderdetails.OrderDetailsActivity
import com.welvibex.torvaTro.projects.orderlist.OrderListAdapter
import com.welvibex.torvaTro.base.model.OrderDetails
import com.welvibex.torvaTro.base.model.OrderLineItem
import android.os.Parcel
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
import app.modules.windows
import androidx.recyclerview.widget.ItemTouchHelper
import android.content.DialogInterface
import android.content.Intent
import com.welvibex.torvaTro.projects.cartdetails.CartDetailsFragment
import com.welvibex.torvaTro.projects.cartdetails.cartEdit.CartEditActivity
import com.welvibex.torvaTro.widget.MaterialEditText
import com.welvibex.torvaTro.base.data.remote.CartsDataStore
import com.welvibex.torvaTro.base.model.Cart
import com.welvibex.torvaTro.base.model.CartAccount
import com.welvibex.torvaTro.base.model.CartBundle
import com.welvibex.torvaTro.base.model.CartProduct
import com.welvibex.torvaTro.projects.addtocart.AddToCartActivity
import com.welvibex.torvaTro.product.ProductActivity
import app.catalog.tap
import com.welvibex.torvaTro.projects.cartdetails.cartRetailers.CartRetailersActivity
import com.welvibex.torvaTro.projects.cartdetails.createCustomer.CreateCustomerActivity
import com.welvibex.torvaTro.projects.share.ShareCartActivity
import com.welvibex.torvaTro.base.model.QuoteV2Feature
import com.welvibex.torvaTro.base.model.ProjectQuote
import com.google.gson.JsonArray
import android.net.NetworkCapabilities
import androidx.lifecycle.ViewModelProvider
import org.robolectric.shadows.ShadowNetworkCapabilities
import com.se.module.seequotev2.helper.launcher.SEEQuotev2Module
import com.se.module.seequotev2.view.activity.SEEQuotev2ProjectConfigurationScreen
import com.se.module.seequotev2.view.fragment.SEEQuoteV2OptionsFragment
import com.se.module.seequotev2.view.fragment.switches.SEEQuoteV2HubCommonFragment
import com.se.module.seequotev2.viewmodel.SEEQuoteV2ProjectConfigurationViewModel

/** Jobs from the MY_CART tab of the app's CatalogActivity, signed in, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TorvaTroApplication::class)
class ProjectJobsTest {
    /**
     * This getter is read on each use, so it resolves the application Robolectric creates for the
     * current test rather than one cached from an earlier test.
     */
    private val app get() = ApplicationProvider.getApplicationContext<TorvaTroApplication>()

    companion object {
        // Runs once, before any test of the class, because JUnit wants a static method here.
        @BeforeClass @JvmStatic
        fun keyStore() = FakeAndroidKeyStore.install()
        // Stored locally by quoteCart. The edit test reads its projectName "Kitchen" and moves its
        // dwelling type from 1 to 2. It carries one electrical-context selection.
        const val QUOTE = """{"projectName":"Kitchen","countryCode":"de","wdConfigurationCheck":true,
            "userDwellingSelection":{"dwellingTypeId":1,"dwellingSizeId":1},"userElectricalContextSelections":[{"questionId":1,"optionId":11}]}"""
    }

    @Before
    fun setUp() {
        // Each test starts its own backend. The tests below reach it again through
        // LocalBackend.current.
        LocalBackend.start()
        // WorkManagerImpl keeps its instance in static fields of its own type, and
        // WorkManager.initialize refuses a second call. Nulling those fields lets each test's
        // application initialize it again.
        WorkManagerImpl::class.java.declaredFields.filter { it.type == WorkManagerImpl::class.java }.forEach { it.isAccessible = true; it.set(null, null) } // one per app
        // A single-thread executor runs workers one at a time and off the main thread, so tests
        // can poll SyncCatalogWorkManager.isRunning while a sync works.
        WorkManager.initialize(app, Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build())
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear() // its roots name the previous test's data dir
        // Updates a guest user to an email address and country GB, then refreshes app.user so
        // screens read the new profile. runBlocking makes setUp return only after both finish.
        runBlocking { UserRepositoryImpl(AmplifySDKImpl()).run { updateUser(createGuestUser().copy(email = "jane.doe@example.com", countryCode = "GB")) }; app.user.getRefreshedUser() }
    }

    /**
     * The fragment currently shown inside the MY_CART bottom-navigation fragment, or null. The
     * cast fails if the tag is found on a fragment of another type.
     */
    private fun CatalogActivity.screen() =
        (supportFragmentManager.findFragmentByTag(NavigationPoint.MY_CART.tag) as BottomNavigationFragment).currentFragment

    /** Waits until each of [parts] is part of a visible text of [view]. */
    private fun see(view: () -> View, vararg parts: String) = runCatching { waitUntil(15_000) { parts.all { p -> texts(view()).any { p in it } } } }
        .getOrElse { throw AssertionError("${parts.toList()} not in ${texts(view())}") }

    /**
     * Searches only the rows laid out now (childCount, not the adapter's count), so rows off
     * screen must be scrolled in first. The first match wins: "Office" also matches a row reading
     * "Office B". first throws when no row matches.
     */
    private fun row(list: RecyclerView, text: String) =
        (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.first { texts(it.itemView).any { t -> text in t } }

    /** Picks [item] of the open cart's menu once the cart has loaded; the activity it starts. */
    private fun menu(catalog: CatalogActivity, item: Int): Intent {
        // The menu is only used once the cart details fragment is resumed.
        waitUntil { catalog.screen() is CartDetailsFragment && catalog.screen()!!.isResumed }
        // Selects the item again on each poll until a started activity is recorded. peek leaves
        // that intent queued.
        waitUntil { catalog.screen()!!.onOptionsItemSelected(RoboMenuItem(item)); shadowOf(catalog).peekNextStartedActivity() != null }
        // Pops the intent, so the next peek or follow sees the start after it.
        return shadowOf(catalog).nextStartedActivity
    }

    /** A quote update's successful answer reaches the caller as the quote's id. */
    @Test
    fun quoteUpdateAnswerGivesTheQuoteId() {
        // Set by the continuation when it is resumed. If the consumer never resumes it, the !!
        // below fails the test.
        var answer: Result<ResponseId>? = null
        // A Continuation built this way runs its lambda directly inside resumeWith, so answer is
        // set before accept returns.
        UpdateQuotePutConsumer("/project/P-1/quotes/Q-1", Continuation<ResponseId>(EmptyCoroutineContext) { answer = it })
            .accept(RestResponse(200, emptyMap(), """{"_id":"Q-1"}""".toByteArray()))
        // getOrThrow rethrows a failure result, so a failed parse fails the test with its own
        // exception.
        assertEquals("Q-1", answer!!.getOrThrow()._id)
    }

    /**
     * Creates a project through the add dialog, renames it in the edit screen, then deletes it by
     * a swipe. Each step is checked in the list shown after returning to it.
     */
    @Test
    fun cartsCreateOpenRenameAndDelete() {
        // setup() takes the activity through create, start and resume. catalogueSynced is then
        // called with the application.
        val catalog = Robolectric.buildActivity(CatalogActivity::class.java, CatalogActivity.newIntent(app, NavigationPoint.MY_CART)).setup().get().also { catalogueSynced(app) }
        // A lambda, so each call reads whatever fragment the tab shows at that moment; the tab
        // swaps fragments as the test moves between the list and the details.
        val screen = { catalog.screen()!!.requireView() }
        screen().findViewById<View>(R.id.cartListAddProjectBtn).performClick()
        // The add button opens a platform AlertDialog, taken here as the latest one the shadow
        // recorded.
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as android.app.AlertDialog
        val name = dialog.findViewById<MaterialEditText>(R.id.newProjectNameEditText)
        name.setText("")
        // With an empty name the positive button stays disabled.
        assertFalse(dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled)
        name.setText("Office")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Creating the project opens its details.
        waitUntil { catalog.screen() is CartDetailsFragment }
        // Waits until three things hold: the last /async request is a GET, no catalogue sync is
        // flagged as running, and all work tagged SyncCatalogWorkManagerTag is finished.
        waitUntil { LocalBackend.current!!.requests.lastOrNull { it.path!!.startsWith("/async") }?.method == "GET" && !SyncCatalogWorkManager.isRunning.get() &&
            androidx.work.WorkManager.getInstance(app).getWorkInfosByTag("SyncCatalogWorkManagerTag").get().all { it.state.isFinished } } // the new project's sync is over
        // Back goes from the details to the project list.
        catalog.onBackPressed()
        see(screen, "Office")

        // Opens the project from its row, then takes the edit screen from the details' menu.
        row(screen().findViewById(R.id.cartListContentList), "Office").itemView.performClick()
        val editIntent = menu(catalog, R.id.actionEditCart)
        val edit = Robolectric.buildActivity(CartEditActivity::class.java, editIntent).setup().get()
        assertEquals("Customer", edit.findViewById<androidx.appcompat.widget.Toolbar>(R.id.cartEditToolbar).title) // not the app's name
        edit.findViewById<MaterialEditText>(R.id.cartNameEdit).setText("Office B")
        edit.onBackPressed()
        // Hands the edit screen's result code and intent to the catalog as the platform would on
        // return, since Robolectric does not deliver them.
        shadowOf(catalog).receiveResult(editIntent, shadowOf(edit).resultCode, shadowOf(edit).resultIntent)
        // Polls the store rather than the views, because the list shows the name only once it has
        // been saved.
        waitUntil { runBlocking { CartsDataStore().findCarts() }.any { it.name == "Office B" } } // the edit screen saves as it closes; the list reads the store
        catalog.onBackPressed()
        see(screen, "Office B")

        // A swipe to the left, as the list's ItemTouchHelper reports it.
        val list = screen().findViewById<RecyclerView>(R.id.cartListContentList)
        // The list's swipe support is an ItemTouchHelper attached as an item decoration, and
        // single fails unless there is exactly one. Its private mCallback is read by reflection
        // and its onSwiped is called directly, skipping the touch gesture. The confirmation
        // dialog's positive button then confirms the delete.
        val swipe = (0 until list.itemDecorationCount).map { list.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().single()
        (ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(swipe) as ItemTouchHelper.Callback)
            .onSwiped(row(list, "Office B"), ItemTouchHelper.LEFT)
        (ShadowAlertDialog.getLatestAlertDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The deleted project's name must leave the visible texts.
        waitUntil { "Office B" !in texts(screen()) }
    }

    /**
     * Pops the next started intent, asserts its target class, and builds that activity through
     * setup. The intent is returned as well, so callers can pass it to receiveResult. With no
     * start recorded, the intent is null and the class assertion fails.
     */
    private fun <T : android.app.Activity> follow(from: android.app.Activity, type: Class<T>): Pair<Intent, T> {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component?.className)
        return intent to Robolectric.buildActivity(type, intent).setup().get()
    }

    /** A tap on the product screen's "Add to project" words opens the project picker. */
    @Test
    fun addToProjectWordsOpenTheProjectPicker() {
        // Opens the product screen for one catalogue reference.
        val product = Robolectric.buildActivity(ProductActivity::class.java, ProductActivity.newIntentForProduct(app, "A9R11225")).setup().get()
        // tap is given the visible words, not a view id.
        tap(product, "Add to project")
        // Compares the queued start's class name. peek leaves the intent in place.
        waitUntil { shadowOf(product).peekNextStartedActivity()?.component?.className == AddToCartActivity::class.java.name }
    }

    /**
     * Adds a product to a saved project, then in the project's details raises quantities, opens
     * the bundle, the retailers, the customer form and sharing, checking the stored cart after
     * each change.
     */
    @Test
    fun cartDetailsProductsCustomerRetailersAndShare() {
        // The cart holds a configuration, as a range's web selector adds one (a bundle of products).
        runBlocking { CartsDataStore().save(Cart("Site A", CartAccount()).apply { _id = "c-site-a"
            // The bundle starts at quantity 1 and holds four of one product. It is saved before
            // any screen opens, so the lists read it from the store.
            cartBundles.add(CartBundle("cfg-1", null, "Acti9 panel", 1, listOf(CartProduct("A9F74216", "A9F74216", "Circuit breaker 16A").apply { quantity = 4 }))) }) }
        // The product screen's "add to project": two of the product into "Site A".
        val add = Robolectric.buildActivity(AddToCartActivity::class.java,
            AddToCartActivity.newIntent(app, CartProduct("A9F74206", "A9F74206", "Circuit breaker 6A"))).setup().get()
        // The project picker's list.
        val projects = add.findViewById<RecyclerView>(R.id.addToCartRecycler)
        // Waits for more than two laid-out rows, so the saved project's row has appeared.
        waitUntil { projects.childCount > 2 }
        // Two taps on "+" in the project's row choose two units.
        repeat(2) { row(projects, "Site A").itemView.findViewById<View>(R.id.netButtonPlus).performClick() }
        add.findViewById<View>(R.id.addToProject).performClick()
        // The picker finishes once the product is added.
        waitUntil { add.isFinishing }

        // A fresh catalog on the MY_CART tab, which reads the project from the store.
        val catalog = Robolectric.buildActivity(CatalogActivity::class.java, CatalogActivity.newIntent(app, NavigationPoint.MY_CART)).setup().get().also { catalogueSynced(app) }
        val screen = { catalog.screen()!!.requireView() }
        see(screen, "Site A")
        row(screen().findViewById(R.id.cartListContentList), "Site A").itemView.performClick()
        // The added product's reference shows in the details.
        see(screen, "A9F74206")
        row(screen().findViewById(R.id.carDetailContentList), "A9F74206").itemView.findViewById<View>(R.id.netButtonPlus).performClick()
        // Two units from the picker plus this tap give 3. single() also asserts that there is
        // exactly one loose product; the bundle is kept in cartBundles.
        waitUntil { runBlocking { CartsDataStore().findCart("c-site-a") }.cartProducts.single().quantity == 3 }
        // The bundle's quantity changes; its row opens the products it holds.
        row(screen().findViewById(R.id.carDetailContentList), "Acti9 panel").itemView.findViewById<View>(R.id.netButtonPlus).performClick()
        // The bundle's "+" takes its quantity from 1 to 2.
        waitUntil { runBlocking { CartsDataStore().findCart("c-site-a") }.cartBundles.single().quantity == 2 }
        row(screen().findViewById(R.id.carDetailContentList), "Acti9 panel").itemView.performClick()
        // The bundle row starts its own activity, which is followed and built here.
        val bundle = follow(catalog, com.welvibex.torvaTro.projects.bundle.CartBundleActivity::class.java).second
        // It shows the bundle's name and the product inside it.
        see({ bundle.window.decorView }, "Acti9 panel", "A9F74216")

        screen().findViewById<RecyclerView>(R.id.carDetailContentList).let { it.scrollToPosition(it.adapter!!.itemCount - 1) } // the total is the last row
        // Scrolling lays the row out on a later pass, so the test waits for the buy button to
        // exist.
        waitUntil { screen().findViewById<View>(R.id.itemCartDetailsBuyBtn) != null }
        screen().findViewById<View>(R.id.itemCartDetailsBuyBtn).performClick()
        val retailers = follow(catalog, CartRetailersActivity::class.java).second
        // The retailers screen lists two retailers, each with the count shown beside its name.
        see({ retailers.window.decorView }, "ElecShop", "1/1", "VoltMart", "0/1")

        // Keeps the edit intent, because the catalog must later receive the edit screen's result
        // for it.
        val (editIntent, edit) = menu(catalog, R.id.actionEditCart).let { it to Robolectric.buildActivity(CartEditActivity::class.java, it).setup().get() }
        edit.findViewById<View>(R.id.createNewCustomerButton).performClick()
        val (customerIntent, customer) = follow(edit, CreateCustomerActivity::class.java)
        // First and last name are filled before saving the customer.
        customer.findViewById<MaterialEditText>(R.id.inputCustomerFirstName).setText("Ada")
        customer.findViewById<MaterialEditText>(R.id.inputCustomerLastName).setText("Lovelace")
        customer.findViewById<View>(R.id.saveCustomerInformationButton).performClick()
        // The customer's result has to reach the edit screen before that screen closes, so that
        // its own result, passed on next, carries the customer.
        shadowOf(edit).receiveResult(customerIntent, shadowOf(customer).resultCode, shadowOf(customer).resultIntent)
        edit.onBackPressed()
        shadowOf(catalog).receiveResult(editIntent, shadowOf(edit).resultCode, shadowOf(edit).resultIntent)
        // The stored project gets the customer as its client details.
        waitUntil { runBlocking { CartsDataStore().findCart("c-site-a") }.clientDetails?.lastName == "Lovelace" }

        // Storage access is granted before sharing.
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Sharing opens from the details' menu.
        val share = Robolectric.buildActivity(ShareCartActivity::class.java, menu(catalog, R.id.actionShareCart)).setup().get()
        see({ share.window.decorView }, "Products", "Share the project")
        // Selects all items, then shares them.
        share.findViewById<View>(R.id.shareCartToolbarSelectBtn).performClick()
        share.findViewById<View>(R.id.shareCartShareBtn).performClick()
        val mail = shadowOf(share).nextStartedActivity
        // Several attachments go out in one ACTION_SEND_MULTIPLE intent.
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.action)
        // The EXTRA_STREAM list of attachment URIs must not be null or empty.
        assertFalse(mail.getParcelableArrayListExtra<android.net.Uri>(Intent.EXTRA_STREAM).isNullOrEmpty())
    }

    /** A product added while a sync is sending its cart stays in the cart (the sync used to write its older copy back). */
    @Test
    fun productAddedWhileTheSyncSendsItsCartStays() {
        // The project starts with an id and no products.
        runBlocking { CartsDataStore().save(Cart("Site A", CartAccount()).apply { _id = "c-site-a" }) }
        val backend = LocalBackend.current!!
        // sending is counted down when the backend receives this project's create request. sent
        // holds that request open until the test releases it, for at most 30 s.
        val (sending, sent) = java.util.concurrent.CountDownLatch(1) to java.util.concurrent.CountDownLatch(1)
        // The original handler is kept, so the wrapper can pass each request on to it.
        val create = backend.routes["POST /project"]!!
        // Only request bodies mentioning c-site-a are held; all other requests go straight
        // through.
        backend.routes["POST /project"] = { r, body -> if ("c-site-a" in body) { sending.countDown(); sent.await(30, java.util.concurrent.TimeUnit.SECONDS) }; create(r, body) }
        waitUntil { !SyncCatalogWorkManager.isRunning.get() } // a sync of the previous test is over
        // Starts a forced catalogue sync with empty input data.
        SyncCatalogWorkManager.startForceSync(app, androidx.work.Data.EMPTY)
        // The sync is now inside its create request, held at the latch.
        waitUntil { sending.count == 0L }
        val add = Robolectric.buildActivity(AddToCartActivity::class.java,
            AddToCartActivity.newIntent(app, CartProduct("A9F74206", "A9F74206", "Circuit breaker 6A"))).setup().get()
        val projects = add.findViewById<RecyclerView>(R.id.addToCartRecycler)
        waitUntil { projects.childCount > 2 }
        // One tap on "+" in the project's row picks one unit, added while the sync's request is
        // held.
        row(projects, "Site A").itemView.findViewById<View>(R.id.netButtonPlus).performClick()
        add.findViewById<View>(R.id.addToProject).performClick()
        waitUntil { add.isFinishing }
        // Releases the held request, so the sync finishes with the copy of the cart it sent
        // earlier.
        sent.countDown()
        // catalogueSynced is called with the application before the cart is read.
        catalogueSynced(app)
        // The project must hold exactly the product added during the sync.
        assertEquals(listOf("A9F74206"), runBlocking { CartsDataStore().findCart("c-site-a") }.cartProducts.map { it.productId })
    }

    /** An order's details read back from a parcel keep their header and their lines. */
    @Test
    fun orderDetailsKeepHeaderAndLinesThroughAParcel() {
        // An order with a number, a customer and one line of two units.
        val order = OrderDetails().apply { orderNumber = "4500123"; customerName = "Doe Electric"; lineItems.add(OrderLineItem().apply { catalogNumber = "A9F74206"; totalQtyOrdered = 2 }) }
        // Rewinds to position 0 after writing, so the read starts at the written data instead of
        // past it.
        val parcel = Parcel.obtain().apply { writeParcelable(order, 0); setDataPosition(0) }
        // The class loader of OrderDetails is passed so the parcel can locate its class when
        // reading.
        val back = parcel.readParcelable<OrderDetails>(OrderDetails::class.java.classLoader)!!
        // Header and line fields are compared as a single list, so one message shows every
        // mismatch.
        assertEquals(listOf("4500123", "Doe Electric", "A9F74206", 2), listOf(back.orderNumber, back.customerName, back.lineItems[0].catalogNumber, back.lineItems[0].totalQtyOrdered))
    }

    /** Showing, then hiding the orders' company header tells the list a row came, then went. */
    @Test
    fun orderListCompanyHeaderAddsThenRemovesItsRow() {
        // The adapter takes the app's user, and an observer records each notification as a word
        // with its start position.
        val adapter = OrderListAdapter(app.user)
        val told = mutableListOf<String>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(start: Int, count: Int) { told += "inserted $start" }
            override fun onItemRangeRemoved(start: Int, count: Int) { told += "removed $start" }
            override fun onItemRangeChanged(start: Int, count: Int) { told += "changed $start" }
        })
        // The second argument shows the header, then hides it. The expected list also rules out
        // any "changed" notification.
        adapter.setCompany(null, true)
        adapter.setCompany(null, false)
        assertEquals(listOf("inserted 0", "removed 0"), told)
    }

    /** Offline, My orders asks the user to check the connection instead of staying blank. */
    @Test
    fun myOrdersOfflineAskToCheckTheConnection() {
        val catalog = Robolectric.buildActivity(CatalogActivity::class.java, CatalogActivity.newIntent(app, NavigationPoint.MY_CART)).setup().get().also { catalogueSynced(app) }
        // A null active network info makes connectivity queries report no network.
        shadowOf(app.getSystemService(android.net.ConnectivityManager::class.java)).setActiveNetworkInfo(null) // the device goes offline
        // Opens My orders after going offline, so the screen loads while there is no network.
        catalog.openMyOrdersFragment()
        see({ catalog.screen()!!.requireView() }, "Please check your internet connection.")
    }

    /** A file picked for sharing is still fetched when the user looks elsewhere while its link loads. */
    @Test
    fun sharedFileDownloadsAfterLeavingTheScreenBriefly() {
        // Holding the backend's lock, stores file metadata under F-1's path. Its downloadUrl
        // points to the backend's own /files/plan.pdf.
        LocalBackend.current!!.let { synchronized(it) { it.store["/project/files/F-1"] = com.google.gson.JsonParser.parseString("""{"downloadUrl":"${it.url("/files/plan.pdf")}","fileName":"plan.pdf","size":10}""") } }
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Its id F-1 matches the stored path.
        val file = com.welvibex.torvaTro.base.model.CartUserFile("F-1", "plan.pdf", 10, null)
        // The controller is kept so the test can drive the lifecycle later.
        val share = Robolectric.buildActivity(ShareCartActivity::class.java, ShareCartActivity.newIntent(app, Cart("Site A", CartAccount()), listOf(file), emptyList(), emptyList())).setup()
        share.get().findViewById<View>(R.id.shareCartToolbarSelectBtn).performClick()
        share.get().findViewById<View>(R.id.shareCartShareBtn).performClick()
        // Takes the screen through pause, stop, restart, start and resume, as when the user leaves
        // it and comes back, while the link loads.
        share.pause().stop().restart().start().resume()
        // Exactly one download request reaches DownloadManager within 15 s.
        waitUntil(15_000) { shadowOf(app.getSystemService(android.app.DownloadManager::class.java)).requestCount == 1 }
    }

    /** A project's own documents are listed for sharing, and one picked is fetched. */
    @Test
    fun sharedCartDocumentIsListedAndFetched() {
        // The document's metadata under D-1's path, with a downloadUrl on the backend.
        LocalBackend.current!!.let { synchronized(it) { it.store["/project/files/D-1"] = com.google.gson.JsonParser.parseString("""{"downloadUrl":"${it.url("/files/spec.pdf")}","fileName":"spec.pdf","size":10}""") } }
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Maps the pdf extension to its MIME type.
        shadowOf(android.webkit.MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("pdf", "application/pdf") // a PDF viewer is installed
        // Registers an activity that handles VIEW for application/pdf in the default category, so
        // an intent for that type resolves.
        android.content.ComponentName("com.example.view", "App").let { shadowOf(app.packageManager).apply { addActivityIfNotPresent(it); addIntentFilterForActivity(it, android.content.IntentFilter(Intent.ACTION_VIEW, "application/pdf").apply { addCategory(Intent.CATEGORY_DEFAULT) }) } }
        // The project's own document D-1, size "10", matching the stored path.
        val cart = Cart("Site A", CartAccount()).apply { files.add(com.welvibex.torvaTro.base.model.CartFile("D-1", "spec.pdf", fileSize = "10")) }
        val share = Robolectric.buildActivity(ShareCartActivity::class.java, ShareCartActivity.newIntent(app, cart, emptyList(), emptyList(), emptyList())).setup().get()
        // The document is listed by its name.
        see({ share.window.decorView }, "spec")
        share.findViewById<View>(R.id.shareCartToolbarSelectBtn).performClick()
        share.findViewById<View>(R.id.shareCartShareBtn).performClick()
        // Selecting and sharing leads to exactly one download request.
        waitUntil(15_000) { shadowOf(app.getSystemService(android.app.DownloadManager::class.java)).requestCount == 1 }
    }

    /** A search result page whose view is made again after paging lists its first page again. */
    @Test
    fun orderSearchResultsStartAgainFromTheFirstPage() {
        // A plain activity is used only to start the search from.
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        // Searches by PO number for "PO-91".
        OrderSearchActivity.start(host, com.welvibex.torvaTro.projects.orderlist.OrderSearchType.PO_NUMBER, "PO-91", null, null)
        // Builds the search screen from the intent the host recorded.
        val found = Robolectric.buildActivity(OrderSearchActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        see({ found.window.decorView }, "4500456")
        // single fails unless exactly one results fragment is attached.
        val page = found.supportFragmentManager.fragments.filterIsInstance<com.welvibex.torvaTro.projects.orderlist.search.result.OrderSearchResultsFragment>().single()
        page.presenter.incrementPage() // as scrolling past a full first page does
        // Detaching and attaching again with commitNow rebuilds the fragment's view at once while
        // keeping the fragment and its presenter.
        found.supportFragmentManager.beginTransaction().detach(page).commitNow()
        found.supportFragmentManager.beginTransaction().attach(page).commitNow()
        // A lambda, so each call reads the request log afresh.
        val orders = { LocalBackend.current!!.requests.filter { it.path!!.startsWith("/myse/order") } }
        // Two order requests: one for the first view and one after the view is rebuilt.
        waitUntil { orders().size == 2 }
        // The later request asks for page "0", even though the presenter's page was incremented.
        assertEquals("0", orders().last().requestUrl!!.queryParameter("page"))
    }

    /** In the brick flow, a project saved while the sign-in gives no token lets go of the screen and says why. */
    @Test
    fun brickProjectSavedWithoutATokenSaysWhy() {
        // Marks the stored backend user as an electrician app user.
        LocalBackend.current!!.store["/user"]!!.asJsonObject.getAsJsonObject("details").getAsJsonObject("profile").getAsJsonObject("features").addProperty("isTorvaTroElectricianAppUser", true)
        // Moves the user to country VN and refreshes it, which switches to the brick flow.
        runBlocking { UserRepositoryImpl(AmplifySDKImpl()).run { getUser().let { updateUser(it.copy(countryCode = "VN")) } }; app.user.getRefreshedUser() }
        // Opens the add-project screen directly and creates.
        val add = Robolectric.buildActivity(com.welvibex.torvaTro.projects.cartlist.add.AddCartActivity::class.java).setup().get()
        add.findViewById<View>(R.id.createCart).performClick()
        // A toast with the reason appears within 15 s.
        waitUntil(15_000) { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null }
        // The latest dialog must no longer be showing.
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing)
    }

    /**
     * Lists orders, searches one by PO number, opens an order's details and its delivery details.
     */
    @Test
    fun myOrdersListSearchDetailsAndDelivery() {
        val catalog = Robolectric.buildActivity(CatalogActivity::class.java, CatalogActivity.newIntent(app, NavigationPoint.MY_CART)).setup().get().also { catalogueSynced(app) }
        catalog.openMyOrdersFragment()
        // The first order's number appears somewhere in the catalog's window.
        see({ catalog.window.decorView }, "4500123")
        val orders = catalog.screen()!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // see runs its lambda on each poll, so the list is scrolled to its last row again each
        // time before the texts are read.
        see({ orders.scrollToPosition(orders.adapter!!.itemCount - 1); orders }, "Warehouse") // below the first order's row and its release date
        // Scrolls back, so the first order's row is laid out for the tap further down.
        see({ orders.scrollToPosition(0); orders }, "4500123")

        val search = catalog.screen()!!.requireView().findViewById<MaterialSearchView>(R.id.searchView)
        // Opens the search and types the PO number.
        search.showSearch()
        search.findViewById<EditText>(R.id.searchTextView).setText("PO-91")
        val suggestions = search.findViewById<ListView>(R.id.suggestionList)
        // Exactly one suggestion must be offered.
        waitUntil { suggestions.adapter?.count == 1 }
        // Clicks the suggestion with a view the adapter builds for position 0.
        suggestions.performItemClick(suggestions.adapter.getView(0, null, suggestions), 0, 0)
        val found = Robolectric.buildActivity(OrderSearchActivity::class.java, shadowOf(catalog).nextStartedActivity).setup().get()
        see({ found.window.decorView }, "4500456")
        // The search result shows the matching order and not the other one.
        assertFalse("4500123" in texts(found.window.decorView))

        // The tap goes to the order row in the catalog's own list.
        row(catalog.screen()!!.requireView().findViewById(R.id.recyclerView), "4500123").itemView.performClick()
        val started = shadowOf(catalog).nextStartedActivity
        assertEquals(OrderDetailsActivity::class.java.name, started.component?.className)
        val details = Robolectric.buildActivity(OrderDetailsActivity::class.java, started).setup().get()
        val lines = details.findViewById<RecyclerView>(R.id.orderRecyclerView)
        // The order lines sit below the header and must be scrolled to.
        see({ lines.scrollToPosition(lines.adapter!!.itemCount - 1); lines }, "Circuit breaker 6A") // below the header and its release date
        details.findViewById<View>(R.id.refDeliveryDetails).performClick()
        // Delivery details show the tracking reference.
        see({ details.window.decorView }, "TRK123")
    }

    /**
     * Searches a reference prefix, picks a suggestion, and checks the prices and stock shown.
     */
    @Test
    fun priceAndAvailabilityShowsPriceAndStock() {
        // connectNetwork is called with the application before the catalog is built.
        connectNetwork(app)
        val catalog = Robolectric.buildActivity(CatalogActivity::class.java, CatalogActivity.newIntent(app, NavigationPoint.MY_CART)).setup().get().also { catalogueSynced(app) }
        // Opens the price-and-availability search in the MY_CART tab.
        catalog.openCheckPAFragment()
        waitUntil { catalog.screen() is PriceAndAvailabilitySearchFragment }
        val search = catalog.screen()!!.requireView()
        assertFalse(search.findViewById<View>(R.id.proceed).isEnabled) // nothing to look up yet
        search.findViewById<EditText>(R.id.autocompleteSearch).setText("A9F742")
        // Typing a prefix enables proceed.
        assertTrue(search.findViewById<View>(R.id.proceed).isEnabled)
        val suggestions = search.findViewById<RecyclerView>(R.id.recyclerView)
        see({ suggestions }, "A9F74206", "A9F74210") // the references that start so
        // Picks the first laid-out suggestion.
        suggestions.getChildAt(0).performClick()
        search.findViewById<View>(R.id.proceed).performClick()
        waitUntil { catalog.screen() is PriceAndAvailabilityFragment }
        // The result shows the reference with list and net prices.
        see({ catalog.screen()!!.requireView() }, "A9F74206", "List price", "€42.50", "Net price", "€35.00")
        // Passes only if "Price" exists and comes before "List price": for example, words
        // "A9F74206", "Price", "List price" give 1 in 0 until 2. A missing title gives -1, which
        // is out of range.
        texts(catalog.screen()!!.requireView()).let { assertTrue(it.toString(), it.indexOf("Price") in 0 until it.indexOf("List price")) } // the prices' title heads them
        val result = catalog.screen()!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The stock rows come after the prices, so the list is scrolled to its end.
        result.scrollToPosition(result.adapter!!.itemCount - 1)
        // The last rows show a location, a stock status and a quantity.
        see({ catalog.screen()!!.requireView() }, "Lyon", "In stock", "120")
    }

    /** A German user with quotes on (the quote module's data is German), online; the cart "Site Q" (with [quote] if given) open in the MY_CART tab. */
    private fun quoteCart(quote: String? = null): CatalogActivity {
        // Sets country DE and turns on all four flags of the quotes-v2 feature, then refreshes
        // app.user.
        runBlocking { UserRepositoryImpl(AmplifySDKImpl()).run { getUser().let { updateUser(it.copy(countryCode = "DE",
            details = it.details!!.copy(profile = it.details!!.profile.copy(quotesV2 = QuoteV2Feature(true, true, true, true))))) } }; app.user.getRefreshedUser() }
        val cm = app.getSystemService(android.net.ConnectivityManager::class.java)
        // Reports the active network as Wi-Fi with the internet and validated capabilities.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            listOf(NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED).forEach { c -> shadowOf(it).addCapability(c) }
        })
        // The quote helpers all work on project c-q.
        runBlocking { CartsDataStore().save(Cart("Site Q", CartAccount()).apply { _id = "c-q" }) }
        val catalog = Robolectric.buildActivity(CatalogActivity::class.java, CatalogActivity.newIntent(app, NavigationPoint.MY_CART)).setup().get().also { catalogueSynced(app) }
        // Inserts quote q1 for c-q only when JSON is given, with its title, the JSON, 1L and "v2".
        quote?.let { runBlocking { TorvaTroApplication.offlineDatabase.projectQuoteDao().insert(ProjectQuote("q1", "Kitchen quote", "c-q", it, 1L, "v2")) } } // stored once the start's sync is over (it keeps the server's quotes)
        see({ catalog.screen()!!.requireView() }, "Site Q")
        // Opens the project's details, which is where the quote rows and buttons live.
        row(catalog.screen()!!.requireView().findViewById(R.id.cartListContentList), "Site Q").itemView.performClick()
        return catalog
    }

    /** The quote module's screen [from] started, in [mode], once its quote has loaded. */
    private fun quoteScreen(from: CatalogActivity, mode: String): Pair<SEEQuotev2ProjectConfigurationScreen, SEEQuoteV2ProjectConfigurationViewModel> {
        // Waits for the quote module's screen to be started, then pops its intent.
        waitUntil { shadowOf(from).peekNextStartedActivity() != null }
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(SEEQuotev2ProjectConfigurationScreen::class.java.name, intent.component?.className)
        val quote = Robolectric.buildActivity(SEEQuotev2ProjectConfigurationScreen::class.java, intent).setup().get()
        // The ViewModel scoped to the built screen, obtained through the module's factory.
        val vm = ViewModelProvider(quote, SEEQuoteV2ProjectConfigurationViewModel.factory)[SEEQuoteV2ProjectConfigurationViewModel::class.java]
        // Waits until the quote has loaded.
        waitUntil { vm.quote.value != null }
        // The module stores the mode as its quote type in preferences, and it must match the
        // action that opened the screen.
        assertEquals(mode, SEEQuotev2Module.getInstance()!!.getRepository().getQuoteTypeFromPref())
        return quote to vm
    }

    /**
     * The quotes of c-q in the offline table, parsed. The !! fails if the query returns null.
     */
    private fun savedQuotes() = runBlocking { TorvaTroApplication.offlineDatabase.projectQuoteDao().getByProjectId("c-q") }!!.map { it.parseQuote() }

    /**
     * A quote created from an empty project's button and saved comes back as a stored quote.
     */
    @Test
    fun quoteCreatedFromACartThroughTheQuoteModule() {
        val catalog = quoteCart()
        val screen = { catalog.screen()!!.requireView() }
        see(screen, "New quote")
        screen().findViewById<View>(R.id.itemCartDetailsNoProductsCreateQuote).performClick()
        val created = quoteScreen(catalog, "Create-Quote").first
        // Saves through the module fragment's options item.
        created.supportFragmentManager.findFragmentById(R.id.fragment_container)!!.onOptionsItemSelected(RoboMenuItem(R.id.menu_save))
        // The details list the new quote under a name starting "Quote - ".
        see(screen, "Quote - ")
        // Exactly one quote is stored, under the default project name.
        assertEquals("New project", savedQuotes().single().projectName)
    }

    /**
     * A stored quote edited in the module keeps the change and shows it in its overview.
     */
    @Test
    fun savedQuoteEditedThenSeenInItsOverview() {
        val catalog = quoteCart(QUOTE)
        val screen = { catalog.screen()!!.requireView() }
        see(screen, "Kitchen quote")
        row(screen().findViewById(R.id.carDetailContentList), "Kitchen quote").itemView.performClick()
        val (edit, vm) = quoteScreen(catalog, "Edit-Quote")
        // The loaded quote is the stored one.
        assertEquals("Kitchen", vm.quote.value?.projectName)
        // The housing type "Flat" tapped on the project screen, then saved.
        val types = edit.findViewById<RecyclerView>(com.se.module.seequotev2.R.id.recyclerView_type)
        // Two dwelling types are offered.
        waitUntil { types.childCount == 2 }
        row(types, "Flat").itemView.performClick()
        // Tapping "Flat" sets dwelling type 2 in the ViewModel.
        waitUntil { vm.quote.value?.userDwellingSelection?.dwellingTypeId == 2 }
        edit.supportFragmentManager.findFragmentById(R.id.fragment_container)!!.onOptionsItemSelected(RoboMenuItem(R.id.menu_save))
        // Saving writes type 2 to the single stored quote.
        waitUntil { savedQuotes().single().userDwellingSelection?.dwellingTypeId == 2 }

        // The overview button in the quote's row opens the module in overview mode.
        row(screen().findViewById(R.id.carDetailContentList), "Kitchen quote").itemView.findViewById<View>(R.id.itemCartDetailsQuoteOverview).performClick()
        val overview = quoteScreen(catalog, "Quote-Overview").second
        assertTrue(overview.isQuoteOverviewCategory())
        // The overview shows the saved type.
        assertEquals(2, overview.quote.value?.userDwellingSelection?.dwellingTypeId)
    }

    /**
     * A stored quote without electrical context is migrated by the backend when opened.
     */
    @Test
    fun oldQuoteMigratedWhenOpenedFromTheCart() {
        val catalog = quoteCart("""{"projectName":"Old flat","countryCode":"de","wdConfigurationCheck":true,"userDwellingSelection":{"dwellingTypeId":1}}""")
        see({ catalog.screen()!!.requireView() }, "Kitchen quote")
        row(catalog.screen()!!.requireView().findViewById(R.id.carDetailContentList), "Kitchen quote").itemView.performClick()
        val (edit, vm) = quoteScreen(catalog, "Edit-Quote")
        // After migration the quote has three context selections.
        assertEquals(3, vm.quote.value?.userElectricalContextSelections?.size) // the template's context
        // The path is compared in lower case, so the case of the route does not matter.
        assertTrue(LocalBackend.current!!.requests.any { it.method == "POST" && it.path!!.lowercase() == "/edesign/de/quote/migrate" })
        edit.supportFragmentManager.findFragmentById(R.id.fragment_container)!!.onOptionsItemSelected(RoboMenuItem(R.id.menu_save))
        // Saving stores the migrated selections.
        waitUntil { savedQuotes().single().userElectricalContextSelections?.size == 3 }
    }

    /**
     * Generates the PDF and XLS documents of a quote, opens the PDF, and shares it by mail.
     */
    @Test
    fun quoteDocumentsGeneratedInTheBackgroundOpenedAndSharedByMail() {
        // The device: storage granted, pdf/xlsx types known, a PDF viewer and a mail app installed.
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Maps the pdf and xlsx extensions to MIME types.
        shadowOf(android.webkit.MimeTypeMap.getSingleton()).apply { addExtensionMimeTypeMapping("pdf", "application/pdf"); addExtensionMimeTypeMapping("xlsx", "application/vnd.ms-excel") }
        // Registers one handler per action and type. Its package comes from the action's last
        // segment in lower case, so android.intent.action.VIEW gives com.example.view.
        listOf(Intent.ACTION_VIEW to "application/pdf", Intent.ACTION_SEND to "text/html").forEach { (action, type) ->
            val handler = android.content.ComponentName("com.example.${action.substringAfterLast('.').lowercase()}", "App")
            shadowOf(app.packageManager).apply { addActivityIfNotPresent(handler); addIntentFilterForActivity(handler, android.content.IntentFilter(action, type).apply { addCategory(Intent.CATEGORY_DEFAULT) }) }
        }
        val catalog = quoteCart(QUOTE)
        val screen = { catalog.screen()!!.requireView() }
        see(screen, "Kitchen quote")
        // Tab 1 lists the quote's documents.
        screen().findViewById<com.google.android.material.tabs.TabLayout>(R.id.carDetailContentTabs).getTabAt(1)!!.select()
        see(screen, "PDF", "XLS")
        val list = { screen().findViewById<RecyclerView>(R.id.carDetailContentList) }
        /** Taps the document row [type]; the worker needs a network callback to start. */
        fun generate(type: String, done: () -> Boolean) {
            // Taps the document row, which starts generation.
            row(list(), type).itemView.performClick()
            val cm = app.getSystemService(android.net.ConnectivityManager::class.java)
            // On each poll, every registered network callback is told that the active network's
            // capabilities changed, then done is checked.
            waitUntil { shadowOf(cm).networkCallbacks.forEach { it.onCapabilitiesChanged(cm.activeNetwork!!, cm.getNetworkCapabilities(cm.activeNetwork)!!) }; done() }
        }
        // The PDF is ready once a viewing activity is started.
        generate("PDF") { shadowOf(catalog).peekNextStartedActivity() != null }
        val view = shadowOf(catalog).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "application/pdf", view.action to view.type)
        // Reads the document through its content URI. It must start with %PDF and contain the
        // project name.
        assertTrue(app.contentResolver.openInputStream(view.data!!)!!.reader().readText().let { it.startsWith("%PDF") && "Kitchen" in it })
        // The XLS is ready once QuoteManager has a file for q1.
        generate("XLS") { com.welvibex.torvaTro.projects.QuoteManager.getXLSFile("q1") != null }
        assertTrue("Kitchen" in com.welvibex.torvaTro.projects.QuoteManager.getXLSFile("q1")!!.readText())
        // One document request per format, two in all.
        assertTrue(LocalBackend.current!!.requests.count { it.path == "/edesign/document" } == 2)

        // The PDF row's menu button opens a popup.
        row(list(), "PDF").itemView.findViewById<View>(R.id.itemCartDetailsDocumentMenu).performClick()
        popupItem("Share")
        // Sharing starts a chooser whose EXTRA_INTENT is the mail intent.
        @Suppress("DEPRECATION") val mail = shadowOf(catalog).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, mail.action)
        // The mail's subject ends with the document's .pdf name.
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT)!!.endsWith(".pdf"))
    }

    /** Picks [title] in the popup menu just shown: its list is the last window added. */
    private fun popupItem(title: String) {
        // Reads WindowManagerGlobal's private mViews, the root views of all windows, by
        // reflection.
        val windows = Class.forName("android.view.WindowManagerGlobal").let { it.getDeclaredField("mViews").apply { isAccessible = true }.get(it.getMethod("getInstance").invoke(null)) as List<*> }
        // Walks level by level from the last window's root. generateSequence stops when a level
        // has no children (ifEmpty gives null), so the shallowest ListView is found first.
        val menuList = generateSequence(listOf(windows.last() as View)) { vs -> vs.filterIsInstance<android.view.ViewGroup>().flatMap { g -> (0 until g.childCount).map(g::getChildAt) }.ifEmpty { null } }
            .flatten().filterIsInstance<ListView>().first()
        // The first item whose toString equals the title is clicked. first throws if none matches.
        // The click passes no view.
        menuList.performItemClick(null, (0 until menuList.adapter.count).first { menuList.adapter.getItem(it).toString() == title }, 0)
    }

    /** A quote's new name takes letters, digits, spaces and ()-_/ only: "Kitchen #2" is refused with the reason and OK off. */
    @Test
    fun quoteRenameRefusesANameWithOtherSigns() {
        // Renaming through the quote row's popup checks the allowed characters.
        val catalog = quoteCart(QUOTE)
        val screen = { catalog.screen()!!.requireView() }
        see(screen, "Kitchen quote")
        row(screen().findViewById(R.id.carDetailContentList), "Kitchen quote").itemView.findViewById<View>(R.id.itemCartDetailsQuoteMenu).performClick()
        popupItem("Edit")
        // The rename dialog is the last window added to the catalog.
        val dialog = windows(catalog).last()
        val name = dialog.findViewById<MaterialEditText>(R.id.renameQuoteEditText)
        name.setText("Kitchen #2")
        // button1 is the dialog's positive button.
        assertFalse(dialog.findViewById<View>(android.R.id.button1).isEnabled)
        // The reason is shown within the field's own texts.
        see({ name }, "The name has characters that are not allowed")
        name.setText("Kitchen 2")
        // An allowed name is accepted and listed.
        dialog.findViewById<View>(android.R.id.button1).performClick()
        see(screen, "Kitchen 2")
    }

    /**
     * Every fragment under the manager, each one followed by its children, depth first.
     */
    private fun fragments(fm: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** The view of the dialog fragment shown as [tag] anywhere under [activity]. */
    private fun dialog(activity: androidx.fragment.app.FragmentActivity, tag: String): View {
        // Set inside the wait's lambda, because the dialog fragment may not exist yet.
        var found: androidx.fragment.app.DialogFragment? = null
        // Matches the tag only once the fragment has created its dialog.
        waitUntil { found = fragments(activity.supportFragmentManager).filterIsInstance<androidx.fragment.app.DialogFragment>().firstOrNull { it.tag == tag && it.dialog != null }; found != null }
        // The dialog window's root view.
        return found!!.dialog!!.window!!.decorView
    }

    /** The view of the resumed (shown) [F] under [activity], once it holds [text]. */
    private inline fun <reified F : androidx.fragment.app.Fragment> shown(activity: androidx.fragment.app.FragmentActivity, text: String): View {
        // Set inside the wait's lambda.
        var view: View? = null
        // Takes the first resumed fragment of type F that holds the text. Fragments kept in the
        // back stack are not resumed and are skipped.
        waitUntil { view = fragments(activity.supportFragmentManager).filterIsInstance<F>().firstOrNull { it.isResumed && texts(it.requireView()).any { t -> text in t } }?.view; view != null }
        return view!!
    }

    /**
     * The view and all its descendants, level by level, as a lazy sequence.
     */
    private fun all(view: View) = generateSequence(listOf(view)) { vs -> vs.filterIsInstance<android.view.ViewGroup>().flatMap { g -> (0 until g.childCount).map(g::getChildAt) }.ifEmpty { null } }.flatten()

    /** A new quote from the cart, on its project screen; [customize] opens the customize screen. */
    private fun newQuote(customize: Boolean = true): Pair<SEEQuotev2ProjectConfigurationScreen, SEEQuoteV2ProjectConfigurationViewModel> {
        // A new quote on project c-q.
        val catalog = quoteCart()
        see({ catalog.screen()!!.requireView() }, "New quote")
        catalog.screen()!!.requireView().findViewById<View>(R.id.itemCartDetailsNoProductsCreateQuote).performClick()
        // Optionally taps customize to open the customize screen.
        return quoteScreen(catalog, "Create-Quote").also { if (customize) it.first.findViewById<View>(SQ.id.linear_customize).performClick() }
    }

    /**
     * The last element of the backend's German quotes array, the quote most recently sent there.
     * The cast fails if that entry is not an array.
     */
    private fun storedQuote() = (LocalBackend.current!!.store["/edesign/de/quotes"] as JsonArray).last().asJsonObject

    /**
     * Adds a room, raises a device count in it with "+", then types a count, checking the stored
     * quote each time.
     */
    @Test
    fun quoteRoomAddedThenItsDeviceCountRaisedAndTyped() {
        val (quote, vm) = newQuote()
        val page = { quote.window.decorView }
        // The new quote starts with a living room.
        see(page, "Living room")
        quote.findViewById<View>(SQ.id.txt_add_room).performClick()
        // The add-room dialog, found by its tag.
        val rooms = dialog(quote, "SEEQuoteV2AddRoomDialog")
        see({ rooms }, "Kitchen")
        row(rooms.findViewById(SQ.id.recycler_view), "Kitchen").itemView.findViewById<View>(SQ.id.add).performClick()
        // After adding, the dwelling has two rooms.
        waitUntil { vm.getDwellingRoomCount() == 2 }
        rooms.findViewById<View>(SQ.id.txt_close).performClick()
        see(page, "Kitchen")
        // The stored dwelling's last room is the one added.
        assertEquals("Kitchen", storedQuote().getAsJsonObject("userDwellingSelection").getAsJsonObject("userDwelling").getAsJsonArray("userDwellingRooms").last().asJsonObject.get("name").asString)

        // The kitchen opens on its own page, with the catalog's light switch; "+" makes it two.
        row(quote.findViewById(SQ.id.recyclerView), "Kitchen").itemView.findViewById<View>(SQ.id.item).performClick()
        // Opening the room shows its light switch.
        see(page, "Light switch")
        // A lambda, so each call finds the row again after it rebinds. Of all the function_list
        // lists in the page, it takes the first one shown that holds the switch.
        val switch = { row(all(page()).filterIsInstance<RecyclerView>().first { it.id == SQ.id.function_list && it.isShown && "Light switch" in texts(it) }, "Light switch") }
        switch().itemView.findViewById<View>(SQ.id.txt_plus).performClick()
        // "+" raises the shown quantity from 1 to 2.
        waitUntil { switch().itemView.findViewById<android.widget.TextView>(SQ.id.txt_quantity).text == "2" }
        // The stored devices contain two entries with productId 102, one for each unit.
        assertEquals(2, storedQuote().getAsJsonArray("allDevices").count { it.asJsonObject.get("productId").asInt == 102 })
        // The count typed in the quantity dialog.
        switch().itemView.findViewById<View>(SQ.id.txt_quantity).performClick()
        // Tapping the quantity opens the quantity dialog.
        val quantity = dialog(quote, "QuantityDialog")
        quantity.findViewById<EditText>(SQ.id.etxt_quantity).setText("5")
        quantity.findViewById<View>(SQ.id.seequotev2Button2).performClick()
        waitUntil { switch().itemView.findViewById<android.widget.TextView>(SQ.id.txt_quantity).text == "5" }
        // Typing 5 leaves five entries with productId 102.
        assertEquals(5, storedQuote().getAsJsonArray("allDevices").count { it.asJsonObject.get("productId").asInt == 102 })
    }

    /**
     * Renames the default room, copies it, then deletes the copy.
     */
    @Test
    fun quoteRoomRenamedCopiedThenTheCopyDeleted() {
        val (quote, vm) = newQuote()
        val rooms = { quote.findViewById<RecyclerView>(SQ.id.recyclerView) }
        see({ quote.window.decorView }, "Living room")
        row(rooms(), "Living room").itemView.findViewById<View>(SQ.id.edit).performClick()
        val modify = dialog(quote, "SEEQuoteV2ModifyRoomDialog")
        modify.findViewById<EditText>(SQ.id.edit).setText("Lounge")
        // Saving renames the room.
        modify.findViewById<View>(SQ.id.save).performClick()
        see({ quote.window.decorView }, "Lounge")
        row(rooms(), "Lounge").itemView.findViewById<View>(SQ.id.copy).performClick()
        // The copy shows both in the ViewModel and as a second laid-out row.
        waitUntil { vm.getDwellingRoomCount() == 2 && rooms().childCount == 2 }
        // The second row is the copy.
        rooms().getChildViewHolder(rooms().getChildAt(1)).itemView.findViewById<View>(SQ.id.delete).performClick()
        // Confirms the delete dialog.
        dialog(quote, "SEEQuotev2DeleteRoomDialog").findViewById<View>(SQ.id.seequotev2Button2).performClick()
        waitUntil { vm.getDwellingRoomCount() == 1 }
        // Only the renamed room remains in the stored quote.
        assertEquals(listOf("Lounge"), storedQuote().getAsJsonObject("userDwellingSelection").getAsJsonObject("userDwelling").getAsJsonArray("userDwellingRooms").map { it.asJsonObject.get("name").asString })
    }

    /** Ticks the project screen's product scope at [position]: 0 switches and sockets, 1 smart home, 2 switchboard, 3 communication box. */
    private fun tickScope(quote: SEEQuotev2ProjectConfigurationScreen, position: Int) {
        // The project screen's product scopes.
        val scopes = quote.findViewById<RecyclerView>(SQ.id.recyclerView_products)
        // Waits for the four scope rows. On failure it reports the child count, the adapter count,
        // the list's height and the page's texts.
        runCatching { waitUntil { scopes.childCount == 4 } }.onFailure { throw AssertionError("${scopes.childCount} ${scopes.adapter?.itemCount} ${scopes.height} ${texts(quote.window.decorView)}") }
        // Finds the row by adapter position, not by child index. The !! fails if that position is
        // not laid out.
        scopes.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(SQ.id.checkBox).performClick()
    }

    /**
     * Ticking smart home adds a hub room, whose device count is then raised.
     */
    @Test
    fun quoteSmartHomeBringsAHubWhoseDeviceCountIsRaised() {
        val (quote, vm) = newQuote(customize = false)
        // Position 1 is the smart home scope.
        tickScope(quote, 1)
        // The hub room appears in the ViewModel.
        waitUntil { vm.getHubRoom() != null }
        quote.findViewById<View>(SQ.id.linear_customize).performClick()
        see({ quote.window.decorView }, "Hub")
        row(quote.findViewById(SQ.id.recyclerView), "Hub").itemView.findViewById<View>(SQ.id.item).performClick()
        // A lambda, so each call re-reads the hub device row from the shown hub fragment.
        val hub = { row(shown<SEEQuoteV2HubCommonFragment>(quote, "Wiser hub").findViewById(SQ.id.list), "Wiser hub").itemView }
        hub().findViewById<View>(SQ.id.txt_plus).performClick()
        waitUntil { hub().findViewById<android.widget.TextView>(SQ.id.txt_quantity).text == "2" }
        // Two entries with productId 301 are stored.
        assertEquals(2, storedQuote().getAsJsonArray("allDevices").count { it.asJsonObject.get("productId").asInt == 301 })
    }

    /**
     * Ticks the switchboard scope and answers its questions. The surge-arrester answer is stored.
     */
    @Test
    fun quoteSwitchboardQuestionsAnsweredAndSaved() {
        val (quote, vm) = newQuote(customize = false)
        // Position 2 is the switchboard scope.
        tickScope(quote, 2)
        // The ViewModel marks the switchboard as selected.
        waitUntil { vm.isFdSelected() }
        quote.findViewById<View>(SQ.id.linear_customize).performClick()
        // The customize screen has two tabs, and the second is selected.
        waitUntil { quote.findViewById<com.google.android.material.tabs.TabLayout>(SQ.id.tablayout)?.tabCount == 2 }
        quote.findViewById<com.google.android.material.tabs.TabLayout>(SQ.id.tablayout).getTabAt(1)!!.select()
        // Each question page is left by the same button, once that page is resumed.
        shown<SEEQuoteV2OptionsFragment>(quote, "Resi9").findViewById<View>(SQ.id.seequotev2Textview50).performClick()
        val protections = shown<SEEQuoteV2OptionsFragment>(quote, "With surge arrester")
        all(protections).filterIsInstance<android.widget.RadioButton>().first { it.text == "With surge arrester" }.performClick()
        // Picking the surge arrester records option 22 for question 2.
        waitUntil { vm.copiedSwitchBoardContextSelection.any { it.questionId == 2 && it.optionId == 22 } }
        protections.findViewById<View>(SQ.id.seequotev2Textview50).performClick()
        shown<SEEQuoteV2OptionsFragment>(quote, "Water heater").findViewById<View>(SQ.id.seequotev2Textview50).performClick()
        // The last page's button saves, confirmed by the module's saved toast.
        waitUntil { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == quote.getString(SQ.string.seequotev2_saved_successfully) }
        // The stored context selections include question 2 with option 22.
        assertTrue(storedQuote().getAsJsonArray("userElectricalContextSelections").any { it.asJsonObject.get("questionId").asInt == 2 && it.asJsonObject.get("optionId").asInt == 22 })
    }

    /**
     * In the product list, adds labour and another product, deletes the labour, applies a 10 %
     * discount, and quits the unsaved quote.
     */
    @Test
    fun quoteProductListTakesLabourAnotherProductAndADiscountThenQuits() {
        val (quote, vm) = newQuote(customize = false)
        quote.findViewById<View>(SQ.id.product_list).performClick()
        // The labour entry appears once the product list is shown.
        waitUntil { quote.findViewById<View>(SQ.id.cl_add_labours) != null }
        quote.findViewById<View>(SQ.id.cl_add_labours).performClick()
        val labour = dialog(quote, "SEEQuotev2LabourDialog")
        // Description, hours and price of the labour.
        mapOf(SQ.id.etxt_description to "Wiring", SQ.id.etxt_hour to "3", SQ.id.etxt_price to "40").forEach { (id, text) -> labour.findViewById<EditText>(id).setText(text) }
        // Submit is enabled once the fields are filled.
        waitUntil { labour.findViewById<View>(SQ.id.btn_submit).isEnabled }
        labour.findViewById<View>(SQ.id.btn_submit).performClick()
        // One labour line is in the ViewModel.
        waitUntil { vm.labourData?.size == 1 }
        // Then another product by hand.
        quote.findViewById<View>(SQ.id.cl_add_others).performClick()
        val other = dialog(quote, "SEEQuotev2OthersDialog")
        // Reference, description, quantity and price of the other product.
        mapOf(SQ.id.etxt_reference to "S520059", SQ.id.etxt_description to "Socket outlet", SQ.id.etxt_quantity to "2", SQ.id.etxt_price to "12.5").forEach { (id, text) -> other.findViewById<EditText>(id).setText(text) }
        other.findViewById<View>(SQ.id.btn_submit).performClick()
        waitUntil { vm.othersData?.size == 1 }
        see({ quote.window.decorView }, "Wiring", "Socket outlet")
        // The stored extra entries hold both lines in the order they were added.
        assertEquals(listOf("Wiring", "Socket outlet"), storedQuote().getAsJsonArray("additionalBomEntries").map { it.asJsonObject.get("description").asString })
        // The labour line deleted, once confirmed.
        row(quote.findViewById(SQ.id.list_labour), "Wiring").itemView.findViewById<View>(SQ.id.delete).performClick()
        // The delete asks for confirmation first.
        dialog(quote, "SEEQuotev2DeleteDialog").findViewById<View>(SQ.id.seequotev2Button2).performClick()
        waitUntil { vm.labourData?.isEmpty() == true }
        // Only the other product remains stored.
        assertEquals(listOf("Socket outlet"), storedQuote().getAsJsonArray("additionalBomEntries").map { it.asJsonObject.get("description").asString })
        // A 10 % discount on switches and sockets.
        quote.findViewById<View>(SQ.id.tv_percent).performClick()
        // The discount dialog takes 10 percent.
        dialog(quote, "SEEQuotev2DiscountDialog").run { findViewById<EditText>(SQ.id.etxt_percent).setText("10"); findViewById<View>(SQ.id.btn_done).performClick() }
        // The field shows the discount as a decimal.
        waitUntil { quote.findViewById<android.widget.TextView>(SQ.id.tv_percent).text == "10.0" }
        // The stored discount applied is 10.0.
        assertEquals(10.0, storedQuote().getAsJsonObject("discountApplied").get("wD_DiscountApplied").asDouble, 0.0)
        // Back from the product list, then from the unsaved quote: the quit dialog closes the screen.
        repeat(2) { quote.onBackPressed(); shadowOf(android.os.Looper.getMainLooper()).idle() }
        // The quit dialog's button closes the screen.
        dialog(quote, "SEEQuotev2QuitDialog").findViewById<View>(SQ.id.seequotev2Textview47).performClick()
        assertTrue(quote.isFinishing)
    }

    /** From Settings' product selector row through the web configurator, whose addToCart link hands [items] to the app: the project picker. */
    private fun configuratorItems(items: String): com.welvibex.torvaTro.prm.ezSelector.addToCart.AddEZItemsActivity {
        // The configurator page is served by the backend.
        val page = LocalBackend.current!!.url("/web/configurator")
        // Points the user's config selectAndConfigUrl at that page, then refreshes app.user.
        runBlocking { UserRepositoryImpl(AmplifySDKImpl()).run { getUser().let { updateUser(it.copy(config = com.google.gson.Gson().fromJson("""{"selectAndConfigUrl":"$page"}""", com.welvibex.torvaTro.base.model.Config::class.java))) } }; app.user.getRefreshedUser() }
        // The catalog opens on its SETTINGS tab, which holds the product selector row.
        val catalog = Robolectric.buildActivity(CatalogActivity::class.java, CatalogActivity.newIntent(app, NavigationPoint.SETTINGS)).setup().get()
        waitUntil { catalog.findViewById<View>(R.id.settingsProductSelector)?.isShown == true }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)) // the row ignores taps within 0.5 s of the clock's start
        catalog.findViewById<View>(R.id.settingsProductSelector).performClick()
        // The selector row starts the configurator activity.
        val ez = follow(catalog, com.welvibex.torvaTro.prm.ezSelector.EZSelectorActivity::class.java).second
        val web = ez.findViewById<android.webkit.WebView>(R.id.customWebView)
        // The web view loaded the configured page.
        assertEquals(page, shadowOf(web).lastLoadedUrl)
        // Fakes the page's addToCart link, with the items JSON URL-encoded as its query.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "torvatro://addToCart?query=" + java.net.URLEncoder.encode(items, "UTF-8"))
        waitUntil { shadowOf(ez).peekNextStartedActivity() != null }
        // The link starts the project picker for the items.
        return follow(ez, com.welvibex.torvaTro.prm.ezSelector.addToCart.AddEZItemsActivity::class.java).second
    }

    /**
     * The configurator's items go into the picked project with their quantity.
     */
    @Test
    fun ezSelectorAddsTheConfiguratorsItemsToAProject() {
        runBlocking { CartsDataStore().save(Cart("Site E", CartAccount()).apply { _id = "c-ez" }) }
        // Two units of one reference.
        val add = configuratorItems("""[{"catalogNo":"A9F74116","quantity":2}]""")
        val projects = add.findViewById<RecyclerView>(R.id.addToCartRecycler)
        waitUntil { projects.childCount > 1 }
        // Tapping the row picks the project.
        row(projects, "Site E").itemView.performClick()
        add.findViewById<View>(R.id.addToProject).performClick()
        // The project holds exactly one product, with quantity 2.
        waitUntil { runBlocking { CartsDataStore().findCart("c-ez") }.cartProducts.singleOrNull()?.quantity == 2 }
    }

    /** The brick flow: a Vietnamese electrician picks a SPIM project, selects a QR code of it and submits the invoice; a Thai one submits the rest. */
    @Test
    fun brickFlowSelectsQrCodesAndSubmitsTheInvoice() {
        // The backend's store is read later for the submitted invoices.
        val backend = LocalBackend.current!!
        // Stores the federated id under the sign-in module's preference file and key.
        com.se.module.semodulemanager.storage.SEPersistentData.putString(app, "ciam_userprofile_preferences", "federatedId", "fed-vn") // as the sign-in module stores it
        // Marks the stored backend user as an electrician app user.
        backend.store["/user"]!!.asJsonObject.getAsJsonObject("details").getAsJsonObject("profile").getAsJsonObject("features").addProperty("isTorvaTroElectricianAppUser", true)
        // Moves the user to country VN.
        runBlocking { UserRepositoryImpl(AmplifySDKImpl()).run { getUser().let { updateUser(it.copy(countryCode = "VN")) } } }
        val add = configuratorItems("""[{"catalogNo":"A9F74116","quantity":1}]""")
        val projects = add.findViewById<RecyclerView>(R.id.addToCartRecycler)
        waitUntil { projects.childCount > 1 }
        // Picks the backend's project by its name.
        row(projects, "Villa Thao Dien").itemView.performClick()
        add.findViewById<View>(R.id.addToProject).performClick()
        // For VN, adding leads to the QR code selection screen.
        val select = follow(add, com.welvibex.torvaTro.projects.selectqrcode.view.SelectQRCodeActivity::class.java).second
        val codes = select.findViewById<RecyclerView>(R.id.rv_qr_codes)
        // Two QR codes are listed.
        waitUntil { codes.childCount == 2 }
        // The screen shows the project and its counts.
        see({ select.window.decorView }, "Villa Thao Dien", ": 4", "60/100", "TeSys D", "Points: 20")
        // Ticks the checkbox directly instead of clicking it.
        row(codes, "Acti9").itemView.findViewById<android.widget.CheckBox>(R.id.img_qr_checkbox).isChecked = true
        // Ticking one code changes the counts.
        see({ select.window.decorView }, "50/100", ": 3")
        select.findViewById<View>(R.id.btn_submit).performClick()
        // Submitting shows a dialog.
        waitUntil { (org.robolectric.shadows.ShadowDialog.getLatestDialog())?.isShowing == true }
        // The dialog reports one QR code submitted.
        see({ org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView }, "Success", "Invoice submitted with 1 QR code(s)")
        // single fails unless exactly one invoice is stored.
        val invoice = backend.store["/project/submitInvoice"]!!.asJsonArray.single().asJsonObject
        assertEquals(listOf("QR-0001"), invoice.getAsJsonArray("qrcodesData").map { it.asString })
        // The invoice names the site and retailer ids.
        assertEquals("sp-vn" to "r-vn", invoice.get("siteId").asString to invoice.getAsJsonObject("retailer").get("_id").asString)
        // A Thai electrician's "Submit" sends every code left at once, with no selection screen.
        runBlocking { UserRepositoryImpl(AmplifySDKImpl()).run { getUser().let { updateUser(it.copy(countryCode = "TH")) } } }
        val th = configuratorItems("""[{"catalogNo":"A9F74116","quantity":1}]""")
        waitUntil { th.findViewById<RecyclerView>(R.id.addToCartRecycler).childCount > 1 }
        row(th.findViewById(R.id.addToCartRecycler), "Villa Thao Dien").itemView.performClick()
        th.findViewById<View>(R.id.addToProject).performClick()
        // A second invoice reaches the backend.
        waitUntil { backend.store["/project/submitInvoice"]!!.asJsonArray.size() == 2 }
        see({ org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView }, "Success", "The invoice was submitted.")
        // It carries the remaining code.
        assertEquals(listOf("QR-0002"), backend.store["/project/submitInvoice"]!!.asJsonArray[1].asJsonObject.getAsJsonArray("qrcodesData").map { it.asString })
    }
}

/** From the start: Jane's quote kept on the server reopens with its dwelling and rooms. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@Config(shadows = [start.DevicePlayServices::class])
class ServerQuoteFromTheStartTest {
    companion object {
        /**
         * Runs once before the class's tests.
         */
        @BeforeClass @JvmStatic
        fun keyStore() = start.AppStart.keyStore()
    }

    /**
     * Plays the app from its first screen to a project's quote, then taps the customize word.
     */
    @Test
    fun janesServerQuoteOpens() {
        var typeShown = false
        // Set inside the callback. Reading it before the callback runs throws.
        lateinit var quote: android.app.Activity
        val screen = start.playFromTheStart("tap:OK;tap:Continue;tap:Electrician;tap:Settings;tap:settingsLoginButton;tap:Home;" +
            "tap:Projects;tap:Doe house renovation;tap:Ground floor quote", {
                quote = it // the dwelling type's name is drawn on the screen, not pushed below it by its picture
                // getGlobalVisibleRect returns whether any part of the view is visible on screen.
                typeShown = it.findViewById<RecyclerView>(SQ.id.recyclerView_type).getChildAt(0).findViewById<View>(SQ.id.txt_name).getGlobalVisibleRect(android.graphics.Rect())
            }, "tap:Personnaliser")
        // The screen shows no retry and names the dwelling and a room.
        assertTrue(screen, typeShown && "Retry" !in screen && "Maison" in screen && "Salon" in screen)
        // A room row with a width above 0 has been laid out.
        assertTrue("the room row is laid out", quote.findViewById<View>(SQ.id.seequotev2Textview14).width > 0)
    }
}
