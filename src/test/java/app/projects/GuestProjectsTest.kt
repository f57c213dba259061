package app.projects

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.se.module.seequotev2.R as SQ
import androidx.lifecycle.ViewModelProvider
import app.catalog.GuestStart
import app.catalog.next
import app.catalog.row
import app.catalog.see
import app.catalog.tap
import app.catalog.tapId
import backend.LocalBackend
import com.google.gson.JsonArray
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.se.module.seequotev2.view.activity.SEEQuotev2ProjectConfigurationScreen
import com.se.module.seequotev2.viewmodel.SEEQuoteV2ProjectConfigurationViewModel
import com.se.module.testsupport.texts
import com.se.module.testsupport.waitUntil
import com.telbelia.BasketRepositoryImpl
import com.welvibex.qrcode.tocase.R
import com.welvibex.torvaTro.TorvaTroApplication
import com.welvibex.torvaTro.basket.BasketActivity
import com.welvibex.torvaTro.prm.ezSelector.addToCart.AddEZItemsActivity
import com.welvibex.torvaTro.product.ProductActivity
import com.welvibex.torvaTro.projects.cartdetails.cartRetailers.CartRetailersActivity
import com.welvibex.torvaTro.widget.NavigationPoint
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import start.AppStart
import start.DeviceCamera
import start.playFromTheStart
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** The basket and a new quote, as the default French guest after the start gates, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TorvaTroApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GuestProjectsTest : GuestStart() {
    /** A product from Recently viewed into the basket: listed with its quantity, bought online from a retailer that carries it (whose page shows the cart sent), then removed. */
    @Test
    fun basketListsTheAddedProductSendsItToARetailerAndTakesARemoval() {
        val catalog = guestOn(NavigationPoint.CATALOG)
        tap(catalog, "A9R11225")
        val product = next(catalog, ProductActivity::class.java)
        tapId(product, R.id.addToBasket)
        see(product, "Go to cart")
        tapId(product, R.id.addToBasket)
        val basket = next(product, BasketActivity::class.java)
        assertTrue(texts(row(see(basket, "A9R11225"))).contains("95,00\u00a0€ x 1")) // its price times its quantity

        tapId(basket, R.id.buyCartItems) // "Buy online"
        val retailers = next(basket, CartRetailersActivity::class.java)
        row(see(retailers, "ElecShop")).performClick()
        retailers.findViewById<View>(R.id.itemCartRetailerBtn).performClick()
        waitUntil { (LocalBackend.current!!.store["/catalog/cart/transfer"] as? JsonArray)?.size() == 1 } // the stand-in stores the list before it adds the transfer
        val sent = (LocalBackend.current!!.store["/catalog/cart/transfer"] as JsonArray).single().asJsonObject.getAsJsonArray("cart").single().asJsonObject
        assertEquals("A9R11225" to 1, sent.get("productId").asString to sent.get("quantity").asInt)
        waitUntil { shadowOf(retailers).peekNextStartedActivity()?.data != null }
        val page = okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(shadowOf(retailers).nextStartedActivity.data.toString()).build()).execute().use { it.body!!.string() }
        assertTrue(page, "ElecShop" in page && "<li>A9R11225 x 1</li>" in page) // the retailer's page of the cart the app sent

        row(see(basket, "A9R11225")).findViewById<View>(R.id.netButtonMinus).performClick()
        (ShadowAlertDialog.getLatestAlertDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { runBlocking { BasketRepositoryImpl(TorvaTroApplication.offlineDatabase.productsDao()).getAllProducts() }.isEmpty() }
        see(basket, "Cart (0)")
    }

    /** A guest's New project button shows its blue words on white, not on the dark grey that hid them. */
    @Test
    fun newProjectButtonIsWhiteBehindItsWords() {
        val button = guestOn(NavigationPoint.MY_CART).findViewById<View>(R.id.cartListAddProjectBtn).findViewById<View>(R.id.root)
        assertEquals(Color.WHITE, (button.background.current as GradientDrawable).color!!.defaultColor)
    }

    /** New quote from the Projects tab: the quote module opens the configuration of a quote for the user's country, France. */
    @Test
    fun newQuoteFromProjectsShowsAFrenchQuotesConfiguration() {
        val main = guestOn(NavigationPoint.MY_CART)
        tapId(main, R.id.cartListAddQuoteBtn)
        val quote = next(main, SEEQuotev2ProjectConfigurationScreen::class.java)
        val vm = ViewModelProvider(quote, SEEQuoteV2ProjectConfigurationViewModel.factory)[SEEQuoteV2ProjectConfigurationViewModel::class.java]
        waitUntil { vm.quote.value != null }
        assertEquals("fr", vm.quote.value!!.countryCode)
        see(quote, "Maison") // the dwelling types and product scopes in the user's language
        see(quote, "Prises et interrupteurs")
    }
}

/** The quote job from the start, played on the start's device (its own class: the start's app and device). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QuoteFromTheStartTest {
    /** Jane's French quote, an apartment of 3 rooms, saved into her new project Kitchen, listed there; its PDF generated in the background when tapped. */
    @Test
    fun frenchQuoteSavedIntoAProjectGetsItsPdf() {
        System.setProperty("steps", "tap:OK;tap:Continue;tap:Electrician;tap:Settings;tap:settingsLoginButton;tap:Home;" +
            "tap:Projects;tap:New project;type:newProjectNameEditText=Kitchen;tap:OK;back;" +
            "tap:Kitchen;tap:New quote;tap:Appartement;tap:3 pièces;tap:Save;tap:Documents;tap:PDF")
        AppStart().start()
        assertTrue(File("target/run/screen.txt").readText().contains("Kitchen (1)"))
        val quote = runBlocking { TorvaTroApplication.offlineDatabase.projectQuoteDao().getAll() }.single { it.projectId != "p-jane" } // her server project's quote aside
        waitUntil { com.welvibex.torvaTro.projects.QuoteManager.getPDFFile(quote._id) != null }
        assertEquals("%PDF", com.welvibex.torvaTro.projects.QuoteManager.getPDFFile(quote._id)!!.readBytes().copyOf(4).toString(Charsets.US_ASCII))
        assertTrue(LocalBackend.current!!.requests.any { it.path == "/v2/document/pdf" })
    }

    /** Jane renames her project Kitchen; the list shows its new name as she comes back to it. */
    @Test
    fun renamedProjectShowsInTheListAtOnce() {
        val screen = playFromTheStart("tap:OK;tap:Continue;tap:Electrician;tap:Settings;tap:settingsLoginButton;tap:Home;" +
            "tap:Projects;tap:New project;type:newProjectNameEditText=Kitchen;tap:OK;back;tap:Kitchen;tap:Edit;type:cartNameEdit=Kitchen Main;back;back")
        assertTrue(screen, screen.startsWith("screen: " + com.welvibex.torvaTro.catalog.CatalogActivity::class.java.name + "\nProjects\n") && "\nKitchen Main\n" in screen)
    }

    /** A new project's emptied name asks for the project's name. */
    @Test
    fun emptyProjectNameAsksForTheProjectName() {
        val screen = playFromTheStart("tap:OK;tap:Continue;tap:Electrician;tap:Settings;tap:settingsLoginButton;tap:Home;tap:Projects;tap:New project;type:newProjectNameEditText=")
        assertTrue(screen, "\nNew project\n[field] \nEnter the project name\n" in screen)
    }

    /** Home's New quote starts the quote flow, its product scopes pictured; Jane's saved quote comes back to Home, which offers to add it to a project on a screen that says so. */
    @Test
    fun newQuoteFromHomeHandsTheSavedQuoteOn() {
        val screen = playFromTheStart("tap:OK;tap:Continue;tap:Electrician;tap:Settings;tap:settingsLoginButton;tap:Home;show:New quote;tap:New quote", { quote ->
            waitUntil { quote.findViewById<RecyclerView>(SQ.id.recyclerView_products).getChildAt(0)?.findViewById<ImageView>(SQ.id.img)?.drawable != null } // the stand-in's picture
        }, "tap:Appartement;tap:3 pièces;tap:Save")
        assertTrue(screen, screen.startsWith("screen: " + AddEZItemsActivity::class.java.name + "\nAdd to project\n"))
        assertTrue(screen, screen.contains("[field] Quote - ")) // the name Home gives the quote it gets back
    }

    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = AppStart.keyStore() // before the application is created
    }
}

/** From the start: Jane's orders searched (a text that finds one) and one opened with its line and the line's shipping schedule. */
@RunWith(RobolectricTestRunner::class)
class MyOrdersFromTheStartTest {
    @Test
    fun ordersAreSearchedAndOneShowsItsLineAndShipments() {
        val search = { text: String -> "tap:Search;type:searchTextView=$text;enter" }
        val screen = playFromTheStart("tap:OK;tap:Continue;tap:Electrician;tap:Settings;tap:settingsLoginButton;tap:Home;show:My orders;tap:My orders;" +
            search("Office"), { shown ->
            val seen = texts(shown.window.decorView)
            assertTrue(seen.toString(), "4500123" in seen && "4500456" !in seen)
        }, "back;tap:4500123;scroll:orderRecyclerView;tap:Delivery details")
        assertTrue(screen, "Circuit breaker 6A" in screen && "TRK123" in screen && "Shipment SH-1" in screen)
    }

    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = AppStart.keyStore()
    }
}

/** From the start: an order found by its proposal name shows its release date, and its values stand under their titles. */
@RunWith(RobolectricTestRunner::class)
class MyOrderDetailsFromTheStartTest {
    @Test
    fun anOrdersDetailsShowItsReleaseDateAndTitledValues() {
        val screen = playFromTheStart("tap:OK;tap:Continue;tap:Electrician;tap:Settings;tap:settingsLoginButton;tap:Home;show:My orders;tap:My orders;" +
            "tap:Search;type:searchTextView=Warehouse;enter;tap:Proposal name;tap:4500456")
        assertTrue(screen, "\nRelease date\n20 nov. 2026\n" in screen && "\nPurchaser ID\nP-1\n" in screen)
    }

    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = AppStart.keyStore()
    }
}

/** From the start: a search of Jane's orders that finds none says so on its tab. */
@RunWith(RobolectricTestRunner::class)
class MyOrdersNoMatchFromTheStartTest {
    @Test
    fun aSearchThatFindsNoOrderSaysNothingFound() {
        val screen = playFromTheStart("tap:OK;tap:Continue;tap:Electrician;tap:Settings;tap:settingsLoginButton;tap:Home;show:My orders;tap:My orders;" +
            "tap:Search;type:searchTextView=Nothingmatches;enter")
        assertTrue(screen, "Nothing found" in screen)
    }

    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = AppStart.keyStore()
    }
}

/** From the start: a reference no product has says so under the field. */
@RunWith(RobolectricTestRunner::class)
class PriceAndAvailabilityUnknownFromTheStartTest {
    @Test
    fun anUnknownReferenceSaysNoProductHasIt() {
        val screen = playFromTheStart("tap:OK;tap:Continue;tap:Electrician;tap:Settings;tap:settingsLoginButton;tap:Home;" +
            "show:Price and availability;tap:Price and availability;type:autocompleteSearch=ZZZ99999;tap:proceed")
        assertTrue(screen, "No product has this reference." in screen)
    }

    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = AppStart.keyStore()
    }
}

/** From the start: the EZ selector's board (no range) counted on the add screen and saved into Jane's project Kitchen, listed there. */
@RunWith(RobolectricTestRunner::class)
class EzSelectorToProjectFromTheStartTest {
    @Test
    fun aSelectionIsSavedIntoAProject() {
        val screen = playFromTheStart("tap:OK;tap:Continue;tap:Electrician;tap:Settings;tap:settingsLoginButton;tap:Home;" +
            "tap:Projects;tap:New project;type:newProjectNameEditText=Kitchen;tap:OK;back;tap:Home;" +
            "show:EZ selector;tap:EZ selector;tap:Add Residential board to the cart", { shown ->
            assertTrue("1 product + 1 accessory" in texts(shown.window.decorView))
        }, "scroll:addToCartRecycler;tap:Kitchen;show:addToProject;tap:addToProject;tap:Projects;tap:Kitchen") // Jane's server project is listed first
        assertTrue(screen, "Kitchen (2)" in screen && "A9F74116" in screen) // the first of its two products; the screen's height shows one
    }

    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = AppStart.keyStore()
    }
}

/** From the start: project sync with the server (its own class: the quote class's first start sets up WorkManager itself). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProjectSyncFromTheStartTest {
    /** Jane's project on the server shows once she has signed in, and the project she makes reaches the server as hers. */
    @Test
    fun serverProjectShowsAndANewOneReachesTheServer() {
        val screen = playFromTheStart("tap:OK;tap:Continue;tap:Electrician;tap:Settings;tap:settingsLoginButton;tap:Home;tap:Projects;tap:New project;type:newProjectNameEditText=Garage;tap:OK;back")
        assertTrue(screen, "Doe house renovation" in screen && "Garage" in screen)
        waitUntil { (LocalBackend.current!!.store["/project"] as JsonArray).any { it.asJsonObject["name"]?.asString == "Garage" && it.asJsonObject["ownerId"]?.asString == "u-1" } }
    }

    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = AppStart.keyStore()
    }
}

/** From the start: Jane's new project Site A, with the scanned iC60N in it, scrolls to its Total row, whose Buy online lists the retailers that carry it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [DeviceCamera::class])
class ProjectCartBuyFromTheStartTest {
    @Test
    fun cartScrolledToItsTotalBuysFromARetailer() {
        val code = MultiFormatWriter().encode("3606480093678", BarcodeFormat.EAN_13, 300, 120)
        val picture = BufferedImage(code.width, code.height, BufferedImage.TYPE_INT_RGB).apply { for (x in 0 until width) for (y in 0 until height) setRGB(x, y, if (code[x, y]) 0 else 0xffffff) }
        System.setProperty("camera.frame", File.createTempFile("frame", ".png").apply { ImageIO.write(picture, "png", this) }.path)
        val screen = try {
            playFromTheStart("tap:OK;tap:Continue;tap:Electrician;tap:Settings;tap:settingsLoginButton;tap:Home;tap:Catalog;tap:scan;tap:Add to project;tap:New project;" +
                "type:nameEditText=Site A;tap:createCart;tap:addToProject;back;tap:Projects;tap:Site A;scroll:carDetailContentList;tap:itemCartDetailsBuyBtn")
        } finally { System.clearProperty("camera.frame") }
        assertTrue(screen, screen.startsWith("screen: " + CartRetailersActivity::class.java.name) && "\nElecShop\n" in screen && "\nA9F74116\n" in screen)
    }

    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = AppStart.keyStore()
    }
}
