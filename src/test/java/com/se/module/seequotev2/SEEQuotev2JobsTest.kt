/*
 * Tests the quote module's jobs as a host app enters them: the module is created and initialised
 * for "de" and "en" against a local backend before each test. openScreen runs a module entry point
 * from a plain host activity, checks that it started the configuration screen, builds that screen
 * and polls until its view model holds a quote. The screen tests then drive fragments, menu items
 * and fragment results, while the result and error listeners record what the module hands back.
 * The device-count and Wiser tests call the helpers and mapper directly on Gson-parsed quotes. The
 * hub test records the bodies posted to the quote route to see which change type each quantity
 * dialog sends.
 */
package com.se.module.seequotev2

import com.se.module.testsupport.FakeAndroidKeyStore

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import com.google.gson.Gson
import com.se.module.seequotev2.helper.PlusMinus
import com.se.module.seequotev2.helper.getTheDevices
import com.se.module.seequotev2.helper.launcher.SEEQuoteV2EQException
import com.se.module.seequotev2.helper.launcher.SEEQuotev2Module
import com.se.module.seequotev2.model.DocumentOptions
import com.se.module.seequotev2.model.HubItem
import com.se.module.seequotev2.model.backendV2.MasterDataRes
import com.se.module.seequotev2.model.product.Product
import com.se.module.seequotev2.model.quote.Quote
import com.se.module.seequotev2.repository.mappers.QuoteMapper
import com.se.module.seequotev2.view.activity.SEEQuotev2ProjectConfigurationScreen
import com.se.module.seequotev2.view.fragment.SEEQuoteV2CustomizeFragment
import com.se.module.seequotev2.view.fragment.SEEQuoteV2ProductListFragment
import com.se.module.seequotev2.view.fragment.SEEQuoteV2ProjectFragment
import com.se.module.seequotev2.view.fragment.switches.SEEQuoteV2HubCommonFragment
import com.se.module.seequotev2.view.fragment.switches.SEEQuoteV2HubWiserFragment
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.se.module.seequotev2.viewmodel.SEEQuoteV2ProjectConfigurationViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem

/** The quote module's jobs, entered through SEEQuotev2Module as the app's QuoteManager does, against the backend stand-in.
 *  Edit, overview, migration and the background document run from the app: app/projects/ProjectJobsTest. */
@RunWith(RobolectricTestRunner::class)
class SEEQuotev2JobsTest {
    private lateinit var backend: LocalBackend
    private lateinit var app: Application
    private lateinit var module: SEEQuotev2Module
    /**
     * Set by onError whenever the module reports a failure.
     */
    private var error: SEEQuoteV2EQException? = null
    private var saved: String? = null
    /**
     * Keeps the last result the module hands back; the save test reads it as the quote JSON.
     */
    private val onResult = SEEQuotev2Module.EQResultListener<String> { result, _ -> saved = result }
    private val onError = object : SEEQuotev2Module.EQErrorListener {
        override fun onError(exceptionSEEQuoteV2: SEEQuoteV2EQException, tag: String?) { error = exceptionSEEQuoteV2 }
    }

    /**
     * Installs the fake key store before the backend and module are created, then initialises the
     * module for country "de", language "en" and the LOCAL environment.
     */
    @Before
    fun setUp() {
        FakeAndroidKeyStore.install()
        backend = LocalBackend.start()
        app = ApplicationProvider.getApplicationContext()
        module = SEEQuotev2Module.createInstance(app)
        module.init("de", "en", SEEQuotev2Module.Environment.LOCAL)
    }

    /** Runs [open] from a host activity, opens the screen it started and waits for its quote; returns the screen, its view model and the quote mode. */
    private class Screen(val activity: SEEQuotev2ProjectConfigurationScreen, val vm: SEEQuoteV2ProjectConfigurationViewModel, val mode: String)

    /**
     * Fails at once if the host did not start the configuration screen. It waits up to 15 s for
     * the quote but returns even without one.
     */
    private fun openScreen(open: (Activity) -> Unit): Screen {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        open(host)
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(SEEQuotev2ProjectConfigurationScreen::class.java.name, intent.component?.className)
        val screen = Robolectric.buildActivity(SEEQuotev2ProjectConfigurationScreen::class.java, intent).setup().get()
        /**
         * ViewModelProvider with the screen's factory returns the same view model instance the
         * screen created.
         */
        val vm = ViewModelProvider(screen, SEEQuoteV2ProjectConfigurationViewModel.factory)[SEEQuoteV2ProjectConfigurationViewModel::class.java]
        val end = System.currentTimeMillis() + 15_000
        while (vm.quote.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        /**
         * The mode is the quote type the repository stored in preferences when the entry point
         * ran.
         */
        return Screen(screen, vm, module.getRepository().getQuoteTypeFromPref())
    }

    @Test
    fun createQuoteOpensTheConfigurationScreen() {
        val screen = openScreen { module.createQuote(it, onResult, onError) }
        // A new quote is stored as "Create-Quote" mode and is named "New project".
        assertEquals("Create-Quote", screen.mode)
        assertEquals("New project", screen.vm.quote.value?.projectName)
        val project = screen.activity.supportFragmentManager.findFragmentById(R.id.fragment_container)
        assertTrue(project is SEEQuoteV2ProjectFragment)
        // Customize (rooms, devices, hub, switches, switchboard) and the product list open from it.
        fun tap(id: Int): Any? {
            // Each tap idles the main looper so the fragment transaction has run before the
            // container is read.
            screen.activity.findViewById<View>(id).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            return screen.activity.supportFragmentManager.findFragmentById(R.id.fragment_container)
        }
        assertTrue(tap(R.id.linear_customize) is SEEQuoteV2CustomizeFragment)
        // Pressing back between the taps returns the container to the project fragment, which
        // holds the next button.
        screen.activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(tap(R.id.product_list) is SEEQuoteV2ProductListFragment)
        screen.activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        // The save button of the project screen hands the quote to the app and closes the screen.
        screen.activity.supportFragmentManager.findFragmentById(R.id.fragment_container)!!.onOptionsItemSelected(RoboMenuItem(R.id.menu_save))
        // Saving hands the quote JSON to onResult and finishes the screen.
        assertTrue(saved!!.contains("\"projectName\":\"New project\""))
        assertTrue(screen.activity.isFinishing)
    }

    @Test
    fun devicesAreCountedPerRoomAndProduct() {
        // Three devices: room 1 with product 23 twice, and room 12 with product 3 once.
        val quote = Gson().fromJson("""{"allDevices":[{"userDwellingRoomId":1,"productId":23},
            {"userDwellingRoomId":12,"productId":3},{"userDwellingRoomId":1,"productId":23}]}""", Quote::class.java)
        // Duplicates merge into one entry with a quantity, in order of first appearance: (1, 2)
        // then (12, 1).
        assertEquals(listOf(1 to 2, 12 to 1), getTheDevices(quote).map { it.userDwellingRoomId to it.quantity })
    }

    @Test
    fun viewDocumentOpensItThroughTheFileProvider() {
        val screen = openScreen { module.editQuote(it, QUOTE, onResult, onError) }
        screen.vm.onViewOrShareFile(DocumentOptions(true, false, false, false, true), 1, isPdf = true, isViewFile = true)
        // Polls the screen's started activities for up to 10 s until the chooser appears; the
        // document is produced off the main thread.
        var chooser: Intent? = null
        val end = System.currentTimeMillis() + 10_000
        while (chooser == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            chooser = shadowOf(screen.activity).nextStartedActivity
            Thread.sleep(20)
        }
        // The chooser wraps the real view intent in EXTRA_INTENT; the deprecated typed getter is
        // suppressed.
        @Suppress("DEPRECATION") val view = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("application/pdf", view.type)
        // The document's URI must come from the module's file provider authority.
        assertEquals("com.welvibex.qrcode.tocase.seequotev2.fileprovider", view.data?.authority)
    }

    @Test
    fun aQuoteWithoutAWiserSelectionReadsTheDefaultNotTheLastQuotesChoice() {
        // Question 5 has options 51 and 52, with both the current and the default option set to
        // 52.
        val master = Gson().fromJson("""{"masterData":{"questions":[{"questionId":5,"questionName":"WISER_LIGHTING_SWITCH",
            "currentSelectedOptionId":52,"defaultOptionId":52,"options":[{"optionId":51},{"optionId":52}]}]}}""", MasterDataRes::class.java)
        fun lighting(quote: String) = QuoteMapper.mapToDefault(Gson().fromJson(quote, Quote::class.java), master)
            .smartHomeConfiguration.wiserConfiguration.wiserLighting?.isToggledOn
        // A quote that picks 51 for question 5 reads toggled on. A quote with no answer for
        // question 5 falls back to the default 52, not the current selection, and reads off.
        assertEquals(true, lighting("""{"userElectricalContextSelections":[{"questionId":5,"optionId":51}]}"""))
        assertEquals(false, lighting("""{"userElectricalContextSelections":[{"questionId":1,"optionId":11}]}"""))
    }

    @Test
    fun hubCommonQuantityOfASwitchesDeviceGoesAsAWiringDeviceChange() {
        // Bodies are appended on the server thread while the test reads them, hence the concurrent
        // list.
        val bodies = java.util.concurrent.CopyOnWriteArrayList<String>()
        // getValue throws if the backend has no quote route; the wrapper records each body, then
        // delegates to the original route.
        val route = backend.routes.getValue("POST /edesign/de/quote")
        backend.routes["POST /edesign/de/quote"] = { r, b -> bodies += b; route(r, b) }
        // Inserts a single room with id 7, named "Hub", by text replacement; this needs QUOTE to
        // hold the exact substring "\"dwellingSizeId\":1".
        val screen = openScreen { module.editQuote(it, QUOTE.replace("\"dwellingSizeId\":1", "\"dwellingSizeId\":1,\"userDwelling\":{\"userDwellingRooms\":[{\"userDwellingRoomId\":7,\"name\":\"Hub\"}]}"), onResult, onError) }
        val hub = SEEQuoteV2HubCommonFragment()
        // commitNow attaches the fragment at once, so its child fragment manager can take results
        // immediately.
        screen.activity.supportFragmentManager.beginTransaction().add(R.id.fragment_container, hub).commitNow()
        // Sends the quantity dialog's result: an increment to 2 for product 3 with scope 2.
        hub.childFragmentManager.setFragmentResult("QuantityDialog", bundleOf("QuantityDialog.quantity" to 2,
            "QuantityDialog.type" to PlusMinus.INCREMENT, "QuantityDialog.data" to Product(productId = 3, productScopeId = 2)))
        // Polls for up to 10 s until any recorded body mentions "DeviceChanged".
        fun awaitChange() { val end = System.currentTimeMillis() + 10_000
            while (bodies.none { "DeviceChanged" in it } && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        awaitChange()
        // From the hub common screen, the change goes out as a wiring device change.
        assertTrue(bodies.last().contains("\"WDDeviceChanged\""))
        // The hub Wiser screen's devices are Wiser devices.
        val wiser = SEEQuoteV2HubWiserFragment()
        screen.activity.supportFragmentManager.beginTransaction().add(R.id.fragment_container, wiser).commitNow()
        // Clearing the list makes awaitChange wait for a new post; otherwise the earlier wiring
        // change would end the wait at once.
        bodies.clear()
        wiser.childFragmentManager.setFragmentResult("HubRoomQuantityDialog", bundleOf("HubRoomQuantityDialog.quantity" to 2,
            "HubRoomQuantityDialog.type" to PlusMinus.INCREMENT, "HubRoomQuantityDialog.data" to HubItem("Hub", 1, 1, 7, productId = 3)))
        awaitChange()
        // From the hub Wiser screen, the same increment goes out as a Wiser device change.
        assertTrue(bodies.last().contains("\"WiserDeviceChanged\""))
    }

    private companion object {
        /**
         * The base edit quote used by the editing tests; the hub test splices a room in after its
         * dwellingSizeId.
         */
        const val QUOTE = """{"projectName":"Flat","countryCode":"de","wdConfigurationCheck":true,
            "userDwellingSelection":{"dwellingTypeId":1,"dwellingSizeId":1},"userElectricalContextSelections":[{"questionId":1,"optionId":11}]}"""
    }
}
