/*
 * Drives the search module end to end under Robolectric against a local backend. setUp starts the
 * backend, writes the sign-in data, then creates, configures and activates the module, and
 * tearDown destroys it after each test. The first test types a term, waits for suggestions and
 * then results, opens and closes the filter screen, and clicks a result card, checking the product
 * reference that comes back on the bus. The second calls the module's country and product services
 * directly, checks the OAuth 1 header of the availability request, and sends a session transfer
 * through the products view model to a bus handler registered by the test.
 */
package com.se.module.sesearch

import android.app.Activity
import android.app.Application
import android.view.inputmethod.EditorInfo
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import com.google.gson.Gson
import com.se.module.semodulemanager.bus.SEBus
import com.se.module.semodulemanager.bus.message.SEBusMessage
import com.se.module.semodulemanager.bus.message.handlers.SEBusMessageHandler
import com.se.module.sesearch.core.EShopConfiguration
import com.se.module.sesearch.core.EShopCredentials
import com.se.module.sesearch.core.di.DI
import com.se.module.semodulemanager.bus.message.handlers.SEBusRequestHandler
import com.se.module.sesearch.data.responses.ResultCategory
import com.se.module.sesearch.ui.resultPage.searchResultsTabs.products.SEProductsViewModel
import androidx.lifecycle.viewmodel.MutableCreationExtras
import java.net.URLEncoder
import com.se.module.sesearch.core.utils.RedirectionSource
import com.se.module.sesearch.data.requests.ProductAvailabilityRequest
import com.se.module.sesearch.data.servicesImp.SearchFeatureFlagProvider
import com.se.module.sesearch.data.servicesImp.SearchService
import com.se.module.sesearch.domain.services.models.ResultCardModel
import com.se.module.sesearch.ui.SEModuleMainActivity
import com.se.module.testsupport.findText
import com.se.module.testsupport.signIn
import com.se.module.testsupport.startBackend
import com.se.module.testsupport.texts
import com.se.module.testsupport.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class SearchJobsTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var backend: LocalBackend
    private lateinit var module: SESearchModule

    @Before
    fun setUp() {
        // The backend starts first because signIn writes its URL as the gateway base URL, together
        // with the tokens and a connected network.
        backend = startBackend()
        signIn(app, backend)
        // The eShop calls go to the local backend; the last credential, "client", is the value the
        // second test expects as targetClientId in the session transfer.
        val eShop = EShopConfiguration(backend.url, EShopCredentials("consumer", "consumer-secret", "token", "token-secret", "client"))
        module = SESearchModule.createInstance(app, SearchService(), SearchConfiguration(SearchFeatureFlagProvider(true), eShop))
        // Language and country are set before activate(); "IN" is also the country the pincode and
        // availability calls of the second test ask for.
        module.language = "en"
        module.country = "IN"
        module.activate()
    }

    @After
    fun tearDown() = module.destroy()

    @Test
    fun typedTermGivesSuggestionsThenResultsAndTheChosenProductGoesBackOverTheBus() {
        // Collects every redirection source the module publishes, in arrival order.
        val chosen = mutableListOf<RedirectionSource>()
        // Messages without the data key are skipped by the let, so only real redirections are
        // collected.
        SEBus.subscribe("SESearch_redirection_event", SEBusMessageHandler { message ->
            (message as SEBusMessage).data["SESearch_redirection_event_DATA"]?.let { chosen += it as RedirectionSource }
        })
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        module.showSearchActivity(host)
        // Robolectric does not launch the activity started from the host, so the test takes the
        // intent from the host's shadow and builds the search activity from it.
        val activity = Robolectric.buildActivity(SEModuleMainActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val root = activity.window.decorView

        val field = activity.findViewById<android.widget.EditText>(R.id.et_search_term)
        field.setText("circuit breaker")
        // The text must contain the term yet differ from it, so the field's own text cannot
        // satisfy the wait and only a suggestion such as "circuit breaker 2P" can.
        waitUntil { texts(root).any { it.contains("circuit breaker", ignoreCase = true) && it != "circuit breaker" } }

        // The IME search action submits the term, switching from suggestions to results.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitUntil { findText(root, "Miniature circuit breaker 2P 6A") != null }
        // All four result tabs must be shown.
        assertTrue(texts(root).containsAll(listOf("Products", "Ranges", "Documents", "FAQs")))
        // the eShop pincode picker shows; the filter screen opens over the results and back closes it
        waitUntil { activity.findViewById<android.view.View>(R.id.pincode_picker).isShown }
        activity.findViewById<android.view.View>(R.id.tv_filter_icon).performClick()
        waitUntil { texts(root).contains("Filters") }
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil { !texts(root).contains("Filters") }

        var card = findText(root, "Miniature circuit breaker 2P 6A")!!
        // Walks up from the text view to the first ancestor with a click listener, which is the
        // card itself.
        while (!card.hasOnClickListeners()) card = card.parent as android.view.View
        card.performClick()
        waitUntil { chosen.isNotEmpty() }
        // The redirection carries the card as JSON in itemData; single() fails if more than one
        // redirection arrived.
        val result = Gson().fromJson(chosen.single().itemData, ResultCardModel::class.java)
        assertEquals("A9F74206", result.productReference)
    }

    @Test
    fun eShopAvailabilityIsCheckedWithOAuth1SignedRequestsAndBuyingTransfersTheSession() {
        // The services come from the module's DI container, read after setUp has activated the
        // module.
        val services = DI.diContainer.service
        // runBlocking calls the suspend service from the test thread; getOrThrow rethrows a failed
        // result so the test fails with its cause.
        val pincodes = runBlocking { services.countryInfoService.getPinCodesForCountry("IN").getOrThrow() }
        assertEquals(listOf("Mumbai", "New Delhi"), pincodes.items!!.map { it.city })

        val availability = runBlocking {
            services.productService.checkProductAvailability("IN", ProductAvailabilityRequest("110001", listOf("A9F74206"))).getOrThrow()
        }
        // The answer must hold exactly one product with exactly one item, whose url is the buy
        // link used below.
        val buyUrl = availability.products!!.single().items!!.single().url!!
        assertEquals("https://eshop.example/in/cart/A9F74206", buyUrl)
        // Takes the most recent request whose path ends in checkAvailability and reads its
        // Authorization header.
        val signed = backend.requests.last { it.path!!.endsWith("checkAvailability") }.getHeader("Authorization")!!
        // The header is the assertion message, so a failure shows what was sent.
        assertTrue(signed, signed.startsWith("OAuth") && signed.contains("oauth_signature"))

        // seauth's part: it answers the session transfer request with the url to open
        val transfers = mutableListOf<Map<String, Any>>()
        // Answers each transfer request at once with an empty map after recording its data.
        SEBus.subscribe("seauth.sessiontransfer", object : SEBusRequestHandler {
            override fun handleMessage(message: Any?, callback: (Map<String, Any?>) -> Unit) {
                transfers += (message as SEBusMessage).data
                callback(emptyMap())
            }
        })
        // The view model comes from its own factory with empty creation extras.
        val products = SEProductsViewModel.Factory.create(SEProductsViewModel::class.java, MutableCreationExtras())
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The card has the product reference first, the availability flag set to true, and the buy
        // URL as its last argument.
        products.sessionTransfer(ResultCardModel("A9F74206", null, "", "", "", ResultCategory.PRODUCT, "", "", "", "", "", true, buyUrl), host)
        waitUntil { transfers.isNotEmpty() }
        // The expected URL is the backend URL plus the transfer path, with the buy URL URL-encoded
        // as the callback query value.
        assertEquals(backend.url + "/in/idms/session/transfer?callback=" + URLEncoder.encode(buyUrl, "UTF-8"), transfers.single()["url"])
        assertEquals("client", transfers.single()["targetClientId"])
    }
}
