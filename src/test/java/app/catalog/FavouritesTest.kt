/*
 * Three Robolectric tests of favourites. In the first, a signed-in user stars a product on its
 * screen, a document in a search result row and an FAQ through its details menu. Then one My
 * corner list at a time is opened and the star is taken back, and the test waits for the row to go
 * or the empty view to show. The second checks that a guest's star opens the login prompt instead.
 * The third plays a scripted run from the first launch, with commands joined by ";", and checks
 * the text of the final screen.
 */
package app.catalog

import android.view.View
import android.widget.ImageView
import org.junit.Assert.assertTrue
import androidx.appcompat.widget.Toolbar
import com.se.module.testsupport.texts
import com.se.module.testsupport.waitUntil
import com.welvibex.qrcode.tocase.R
import com.welvibex.torvaTro.faq.faqDetails.FAQDetailsActivity
import com.welvibex.torvaTro.genericSearch.SearchResultsActivity
import com.welvibex.torvaTro.product.ProductActivity
import com.welvibex.torvaTro.widget.NavigationPoint
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import start.AppStart
import start.playFromTheStart

/** A signed-in user stars a product, a document and an FAQ; My corner lists them; a star taken back there (the FAQ's on its details screen) removes them. */
@RunWith(RobolectricTestRunner::class)
class FavouritesTest {
    @Test
    fun favouritesAreListedAndRemoved() {
        val catalog = openApp(email = "jane.doe@example.com")
        see(catalog, "Low Voltage Products and Systems")
        // A full reference opens the product screen directly.
        searchBox(catalog).search("A9F74116")
        val product = next(catalog, ProductActivity::class.java)
        see(product, "iC60N circuit breaker 1P C 16A")
        click(product.findViewById(R.id.btnFav))
        // The second search runs from the catalogue screen, which stays underneath the product
        // screen.
        searchBox(catalog).search("iC60")
        val results = next(catalog, SearchResultsActivity::class.java)
        click(row(see(results, "Acti9 iC60 catalogue")).findViewById(R.id.documentFavorite))
        tap(results, "How do I choose the curve of an iC60 circuit breaker?")
        val faq = next(results, FAQDetailsActivity::class.java)
        seeHtml(faq, "Use curve C for general loads and curve D for motors.")
        // Fires the FAQ details' options-menu item as if it were tapped.
        shadowOf(faq).clickMenuItem(R.id.add_to_favorites)

        // Each list comes from a My corner screen opened afresh, then its tab button.
        val faqs = screen(NavigationPoint.MY_CORNER).also { tapId(it, R.id.btnFAQ) }
        tap(faqs, "How do I choose the curve of an iC60 circuit breaker?")
        val star = next(faqs, FAQDetailsActivity::class.java).findViewById<Toolbar>(R.id.baseToolBar).menu
        // The star must first read as checked, once the FAQ's favourite state has loaded; toggling
        // earlier would act on the unloaded state.
        waitUntil { star.findItem(R.id.add_to_favorites)?.isChecked == true }
        star.performIdentifierAction(R.id.add_to_favorites, 0)
        val noFaqs = screen(NavigationPoint.MY_CORNER).also { tapId(it, R.id.btnFAQ) }
        // The empty view shows only once the single starred FAQ is gone.
        waitUntil { noFaqs.findViewById<View>(R.id.emptyViewFaqs)?.isShown == true }
        val docs = screen(NavigationPoint.MY_CORNER).also { tapId(it, R.id.btnDocuments) }
        click(row(see(docs, "Acti9 iC60 catalogue")).findViewById(R.id.documentFavorite))
        // Removal is awaited as the title leaving every text of the window.
        waitUntil { "Acti9 iC60 catalogue" !in texts(docs.window.decorView) }
        val products = screen(NavigationPoint.MY_CORNER).also { tapId(it, R.id.btnProducts) }
        click(row(see(products, "iC60N circuit breaker 1P C 16A")).findViewById(R.id.favoriteButton))
        waitUntil { "iC60N circuit breaker 1P C 16A" !in texts(products.window.decorView) }
    }

    /** A guest's star opens the login prompt, whose list names each feature a guest can't use (as wide as the prompt, one row each). */
    @Test
    fun guestsStarOpensTheLoginPromptNamingEachLockedFeature() {
        val catalog = openApp()
        // A second reference, opened as a guest.
        searchBox(catalog).search("A9R11225")
        tapId(next(catalog, ProductActivity::class.java), R.id.btnFav)
        // The safe calls keep this false until a dialog exists and lists all three locked
        // features.
        waitUntil { ShadowDialog.getLatestDialog()?.window?.decorView?.let { texts(it).containsAll(listOf("Quotes", "Log in to use Easy Label", "My rewards")) } == true }
        assertTrue(ShadowDialog.getLatestDialog().findViewById<ImageView>(R.id.closeBtnLoginPromoDialog).let { onScreen(it) && it.drawable != null }) // a close to see
    }

    /** From the start: Jane stars the Acti9 range and a product; My products' Offers tab, under All/Offers/Products, lists the range alone. */
    @Test
    fun myProductsTabsHeadTheirRows() {
        // Stars the Acti9 range on its page; the product script then stars one product and backs
        // out six screens.
        val range = "tap:Catalog;tap:Low Voltage Products and Systems;tap:Circuit breakers;tap:Miniature circuit breakers;tap:Acti9;tap:button_favorite"
        val product = "show:Products;tap:Products;tap:Acti9 iC60 circuit breakers;tap:iC60N circuit breaker 1P C 16A;tap:btnFav;back;back;back;back;back;back"
        val screen = playFromTheStart("tap:OK;tap:Continue;tap:Electrician;tap:Settings;tap:settingsLoginButton;$range;$product;tap:Home;show:btnProducts;tap:btnProducts;tap:Offers")
        // The lines must appear in this order, and the starred product's reference must be absent,
        // so the Offers tab lists the range alone.
        assertTrue(screen, "\nMy products\nAll\nOffers\nProducts\nActi9\nActi9 range: iC60 and iID devices\nOffer\n" in screen && "A9F74116" !in screen)
    }

    /**
     * Unlike the other catalogue tests, the keystore comes from the start helper.
     */
    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = AppStart.keyStore() // the start's sign-in page too
    }
}
