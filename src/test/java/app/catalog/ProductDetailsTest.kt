package app.catalog

import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import com.se.module.testsupport.FakeAndroidKeyStore
import com.welvibex.torvaTro.TorvaTroApplication
import com.welvibex.torvaTro.product.details.panelBuilder.PBProductDetailsFragment
import com.welvibex.torvaTro.widget.NavigationPoint
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import com.telbelia.RangeRepositoryImpl
import com.welvibex.torvaTro.kinvey.AmplifySDKImpl
import androidx.appcompat.widget.Toolbar
import org.junit.Assert.assertTrue
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welvibex.qrcode.tocase.R
import com.welvibex.torvaTro.product.gallery.ProductDetailsGalleryFragment
import com.welvibex.torvaTro.product.greenPremium.GreenPremiumActivity
import com.welvibex.torvaTro.product.substitution.ProductSubstitutesActivity
import com.welvibex.torvaTro.videoPlayer.YoutubeVideoPlayerActivity
import org.robolectric.Shadows.shadowOf
import com.se.module.testsupport.texts
import com.se.module.testsupport.waitUntil
import com.welvibex.torvaTro.product.ProductActivity
import com.welvibex.torvaTro.product.commerceConnector.CommerceConnectorActivity
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import android.graphics.Rect
import app.modules.signInUser
import com.welvibex.torvaTro.assets.register.AssetRegisterActivity
import com.welvibex.torvaTro.base.model.Product
import com.welvibex.torvaTro.base.scanner.CodeScanningResults
import okhttp3.mockwebserver.MockResponse
import start.DevicePlayServices

/** A product's details (description, public price, green premium, substitutes, picture gallery, characteristics), opened by its reference; a panel builder's details screen (its gallery with the promotional video, its help tab's how-to video). */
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
        assertEquals("A9F74116", product.findViewById<Toolbar>(R.id.baseToolBar).title.toString()) // titled by its reference
        tap(product, "Green premium information")
        val green = next(product, GreenPremiumActivity::class.java).also { see(it, "A9F74116") }
        green.findViewById<RecyclerView>(R.id.attachments_recycler_view).scrollToPosition(3) // below the product card, the logo and the header
        see(green, "Compliant with exemptions")
        see(product, "Discontinued")
        tapId(product, R.id.substitutesLayout)
        next(product, ProductSubstitutesActivity::class.java).also { see(it, "A9F79116"); see(it, "A9F74116") } // a substitute and the product
        tap(product, "Characteristics")
        see(product, "Rated current")
        see(product, "16A")
        product.onBackPressedDispatcher.onBackPressed()
        val images = product.findViewById<RecyclerView>(R.id.productImages).apply { scrollToPosition(1) }
        waitUntil { images.findViewHolderForAdapterPosition(1) != null }
        Thread.sleep(600) // the screen drops a second push within 500 ms of the last by the wall clock
        click(images.findViewHolderForAdapterPosition(1)!!.itemView.findViewById(R.id.productPicture)) // the second picture
        waitUntil { product.supportFragmentManager.fragments.any { it is ProductDetailsGalleryFragment && it.view != null } }
        val gallery = product.supportFragmentManager.fragments.first { it is ProductDetailsGalleryFragment }.requireView()
        assertEquals(2, gallery.findViewById<RecyclerView>(R.id.pagerIndicator).adapter!!.itemCount)
    }

    /** A gallery opened without a picture list shows no picture instead of crashing. */
    @Test
    fun galleryWithoutPicturesOpens() {
        openApp()
        val product = Robolectric.buildActivity(ProductActivity::class.java, ProductActivity.newIntentForProduct(ApplicationProvider.getApplicationContext(), "A9F74116")).setup().get()
        product.onProductGalleryClicked("A9F74116", null, 0)
        waitUntil { product.supportFragmentManager.fragments.any { it is ProductDetailsGalleryFragment && it.view != null } }
    }

    /** In the gallery, a plain picture chosen after the promotional video opens no video player when tapped. */
    @Test
    fun galleryPictureAfterTheVideoOpensNoPlayer() {
        openApp()
        val product = Robolectric.buildActivity(ProductActivity::class.java, ProductActivity.newIntentForProduct(ApplicationProvider.getApplicationContext(), "A9F74116")).setup().get()
        product.onProductGalleryClicked("A9F74116", listOf(Product.Picture(ProductDetailsGalleryFragment.TYPE_PROMOTIONAL_VIDEO, youtubeId = "promo1"), Product.Picture(ProductDetailsGalleryFragment.TYPE_PICTURE, url = LocalBackend.current!!.url("/pictures/A9F74116.png"))), 0)
        waitUntil { product.supportFragmentManager.fragments.any { it is ProductDetailsGalleryFragment && it.view != null } }
        val gallery = product.supportFragmentManager.fragments.first { it is ProductDetailsGalleryFragment }.requireView()
        val thumbnails = gallery.findViewById<RecyclerView>(R.id.pagerIndicator)
        waitUntil { thumbnails.findViewHolderForAdapterPosition(1) != null }
        click(thumbnails.findViewHolderForAdapterPosition(1)!!.itemView.findViewById(R.id.picturePreview)) // the picture's thumbnail
        while (shadowOf(product).nextStartedActivity != null) Unit // what the screen started before
        gallery.findViewById<View>(R.id.imageContainer).performClick()
        assertNull(shadowOf(product).nextStartedActivity)
    }

    /** A panel builder's Register asset on a scanned product, when the asset look-up fails, opens the registration with the serial number. */
    @Test
    fun panelBuilderRegistersAnAssetWhenTheLookUpFails() {
        val app = ApplicationProvider.getApplicationContext<TorvaTroApplication>()
        signInUser(app)
        LocalBackend.current!!.store["/user"]!!.asJsonObject.getAsJsonObject("details").getAsJsonObject("profile").addProperty("title", "Panel builder")
        runBlocking { app.user.getRefreshedUser(); app.user.refreshUserFeatures() }
        LocalBackend.current!!.routes["GET /assets"] = { _, _ -> MockResponse().setResponseCode(500) }
        val product = Robolectric.buildActivity(ProductActivity::class.java, ProductActivity.newIntentForProduct(app, "A9F74116", codeScanningResults = CodeScanningResults("SN-0002"))).setup().get()
        see(product, "iC60N circuit breaker 1P C 16A")
        assertTrue(product.supportFragmentManager.fragments.any { it is PBProductDetailsFragment })
        tapId(product, R.id.registerAssetLayout)
        waitUntil { shadowOf(product).peekNextStartedActivity()?.component?.className == AssetRegisterActivity::class.java.name }
        assertEquals("SN-0002", shadowOf(product).nextStartedActivity.getStringExtra("EXTRA_SERIAL_NUMBER"))
    }

    /** A parent range id the catalogue does not know gives no range, as the repository's nullable answer says. */
    @Test
    fun unknownParentRangeGivesNoRange() {
        LocalBackend.start()
        val dao = TorvaTroApplication.offlineDatabase.recentlyViewedDao()
        assertNull(runBlocking { RangeRepositoryImpl(AmplifySDKImpl(), dao).getRangeWithRecentlyViewed("NO-SUCH-RANGE", true) })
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
        waitUntil { product.findViewById<RecyclerView>(R.id.productImages)?.adapter?.itemCount == 3 } // two pictures and the promotional video
        (see(product, "Help").parent as View).performClick() // its tab
        see(product, "Installing the iC60N")
        tapId(product, R.id.mainVideoCardView)
        val video = shadowOf(product).nextStartedActivity
        assertEquals(YoutubeVideoPlayerActivity::class.java.name, video.component?.className)
        assertEquals("ic60nHowTo1", video.getStringExtra(YoutubeVideoPlayerActivity.VIDEO_URL))
    }

    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = FakeAndroidKeyStore.install()
    }
}

/** From the start: the product's Buy online lists the dealers that sell it. */
@RunWith(RobolectricTestRunner::class)
class BuyOnlineFromTheStartTest {
    @Test
    fun buyOnlineListsTheDealers() {
        val screen = start.playFromTheStart("tap:OK;tap:Continue;tap:Electrician;tap:Catalog;tap:Low Voltage Products and Systems;tap:Circuit breakers;" +
            "tap:Miniature circuit breakers;tap:Acti9;show:Products;tap:Products;tap:Acti9 iC60 circuit breakers;tap:iC60N circuit breaker 1P C 16A;tap:Buy online")
        assertTrue(screen, screen.startsWith("screen: " + CommerceConnectorActivity::class.java.name) && "Lyon Electric Supply" in screen && "Paris Pro Electric" in screen)
    }

    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = start.AppStart.keyStore()
    }
}

/** From the start: the product page reads as one, its name first, then its price, Buy online, its actions and rows;
 *  once the location is turned on, its map (the distributors' centre) shows last, without the words that asked for it. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DevicePlayServices::class])
class ProductPageFromTheStartTest {
    @Test
    fun pageReadsInOrderAndTheMapTakesTheLayersPlace() {
        val screen = start.playFromTheStart("${WhereToBuyMapTest.PRODUCT};show:turnOnLocationLayer;tap:turnOnLocationLayer")
        val order = listOf("iC60N circuit breaker 1P C 16A", "Price", "Buy online", "Add to project", "Characteristics", "Where to buy", "48.8686, 2.3316").map { screen.indexOf("\n$it\n") }
        assertTrue(screen, order.all { it > 0 } && order == order.sorted())
        assertTrue(screen, "Turn on location to find distributors near you." !in screen)
    }

    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = start.AppStart.keyStore()
    }
}

/** From the start: the product page moves under a finger's swipe down to its where-to-buy card, below "Go to Acti9". */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProductPageSwipeFromTheStartTest {
    @Test
    fun twoSwipesUpShowTheWhereToBuyCard() {
        start.playFromTheStart("${WhereToBuyMapTest.PRODUCT};swipe:up;swipe:up", { product ->
            val card = product.findViewById<View>(R.id.whereToBuyRoot)
            val shown = Rect()
            assertTrue("the card shows ${shown.height()} of its ${card.height} px", card.getGlobalVisibleRect(shown) && shown.height() == card.height)
        }, "")
    }

    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = start.AppStart.keyStore()
    }
}
