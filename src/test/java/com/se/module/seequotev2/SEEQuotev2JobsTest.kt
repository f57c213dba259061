package com.se.module.seequotev2

import com.se.module.testsupport.FakeAndroidKeyStore

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import backend.LocalBackend
import com.se.module.seequotev2.helper.launcher.SEEQuoteV2EQException
import com.se.module.seequotev2.helper.launcher.SEEQuotev2Module
import com.se.module.seequotev2.helper.ChangeTypes
import com.se.module.seequotev2.model.DocumentOptions
import com.se.module.seequotev2.model.quote.DwellingSelectionChanged
import com.se.module.seequotev2.model.quote.QuoteRequest
import com.se.module.seequotev2.view.activity.SEEQuotev2ProjectConfigurationScreen
import com.se.module.seequotev2.view.fragment.SEEQuoteV2CustomizeFragment
import com.se.module.seequotev2.view.fragment.SEEQuoteV2ProductListFragment
import com.se.module.seequotev2.view.fragment.SEEQuoteV2ProjectFragment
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
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File
import java.util.concurrent.Executors

/** The quote module's jobs, entered through SEEQuotev2Module as the app's QuoteManager does, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SEEQuotev2JobsTest {
    private lateinit var backend: LocalBackend
    private lateinit var app: Application
    private lateinit var module: SEEQuotev2Module
    private var error: SEEQuoteV2EQException? = null
    private var saved: String? = null
    private val onResult = SEEQuotev2Module.EQResultListener<String> { result, _ -> saved = result }
    private val onError = object : SEEQuotev2Module.EQErrorListener {
        override fun onError(exceptionSEEQuoteV2: SEEQuoteV2EQException, tag: String?) { error = exceptionSEEQuoteV2 }
    }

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

    private fun openScreen(open: (Activity) -> Unit): Screen {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        open(host)
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(SEEQuotev2ProjectConfigurationScreen::class.java.name, intent.component?.className)
        val screen = Robolectric.buildActivity(SEEQuotev2ProjectConfigurationScreen::class.java, intent).setup().get()
        val vm = ViewModelProvider(screen, SEEQuoteV2ProjectConfigurationViewModel.factory)[SEEQuoteV2ProjectConfigurationViewModel::class.java]
        val end = System.currentTimeMillis() + 15_000
        while (vm.quote.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return Screen(screen, vm, module.getRepository().getQuoteTypeFromPref())
    }

    @Test
    fun createQuoteOpensTheConfigurationScreen() {
        val screen = openScreen { module.createQuote(it, onResult, onError) }
        assertEquals("Create-Quote", screen.mode)
        assertEquals("New project", screen.vm.quote.value?.projectName)
        val project = screen.activity.supportFragmentManager.findFragmentById(R.id.fragment_container)
        assertTrue(project is SEEQuoteV2ProjectFragment)
        // Customize (rooms, devices, hub, switches, switchboard) and the product list open from it.
        fun tap(id: Int): Any? {
            screen.activity.findViewById<View>(id).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            return screen.activity.supportFragmentManager.findFragmentById(R.id.fragment_container)
        }
        assertTrue(tap(R.id.linear_customize) is SEEQuoteV2CustomizeFragment)
        screen.activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(tap(R.id.product_list) is SEEQuoteV2ProductListFragment)
        screen.activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        // The save button of the project screen hands the quote to the app and closes the screen.
        screen.activity.supportFragmentManager.findFragmentById(R.id.fragment_container)!!.onOptionsItemSelected(RoboMenuItem(R.id.menu_save))
        assertTrue(saved!!.contains("\"projectName\":\"New project\""))
        assertTrue(screen.activity.isFinishing)
    }

    @Test
    fun editQuoteShowsTheQuoteAndItsChange() {
        val screen = openScreen { module.editQuote(it, QUOTE, onResult, onError) }
        assertEquals("Edit-Quote", screen.mode)
        assertEquals("Flat", screen.vm.quote.value?.projectName)
        // The housing type tap of the project screen: the flat.
        screen.vm.setQuote(QuoteRequest(dwellingSelectionChanged = DwellingSelectionChanged(2, 2, null)), changeType = ChangeTypes.DWELLING_SCREEN_TYPE)
        val end = System.currentTimeMillis() + 10_000
        while (screen.vm.quote.value?.userDwellingSelection?.dwellingTypeId != 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(2, screen.vm.quote.value?.userDwellingSelection?.dwellingTypeId)
    }

    @Test
    fun openQuoteOverviewOpensTheScreenInOverviewMode() {
        val screen = openScreen { module.openQuoteOverview(it, QUOTE, onResult, onError) }
        assertEquals("Quote-Overview", screen.mode)
        assertTrue(screen.vm.isQuoteOverviewCategory())
        assertEquals("Flat", screen.vm.quote.value?.projectName)
    }

    @Test
    fun migrateOldQuoteGivesItAnElectricalContext() {
        val screen = openScreen { module.editQuote(it, OLD_QUOTE, onResult, onError) }
        assertEquals("Old flat", screen.vm.quote.value?.projectName)
        assertEquals(1, screen.vm.quote.value?.userElectricalContextSelections?.size)
        assertTrue(backend.requests.any { it.method == "POST" && it.path == "/edesign/de/quote/migrate" })
    }

    @Test
    fun viewDocumentOpensItThroughTheFileProvider() {
        val screen = openScreen { module.editQuote(it, QUOTE, onResult, onError) }
        screen.vm.onViewOrShareFile(DocumentOptions(true, false, false, false, true), 1, isPdf = true, isViewFile = true)
        var chooser: Intent? = null
        val end = System.currentTimeMillis() + 10_000
        while (chooser == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            chooser = shadowOf(screen.activity).nextStartedActivity
            Thread.sleep(20)
        }
        @Suppress("DEPRECATION") val view = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("application/pdf", view.type)
        assertEquals("com.welvibex.qrcode.tocase.seequotev2.fileprovider", view.data?.authority)
    }

    @Test
    fun generateDocumentWritesThePdfInTheBackground() {
        // The worker waits for a network: Robolectric's connection gets validated internet capabilities.
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        WorkManager.initialize(app, Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build())
        var file: File? = null
        module.generateDocument(QUOTE, null, "quote1", "pdf", object : SEEQuotev2Module.EQResultListener<File> {
            override fun onSuccess(result: File, tag: String?) { file = result }
        }, object : SEEQuotev2Module.EQProgressListener { override fun onProgressChanged(progress: Float) {} }, onError)
        val end = System.currentTimeMillis() + 30_000
        while (file == null && error == null && System.currentTimeMillis() < end) {
            shadowOf(cm).networkCallbacks.forEach { it.onCapabilitiesChanged(cm.activeNetwork!!, caps) }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertEquals(null, error)
        assertTrue(file!!.name.startsWith("quote1_") && file!!.name.endsWith(".pdf") && file!!.readText().startsWith("%PDF"))
        assertTrue(backend.requests.any { it.method == "POST" && it.path == "/edesign/document" })
    }

    private companion object {
        const val QUOTE = """{"projectName":"Flat","countryCode":"de","wdConfigurationCheck":true,
            "userDwellingSelection":{"dwellingTypeId":1,"dwellingSizeId":1},"userElectricalContextSelections":[{"questionId":1,"optionId":11}]}"""
        const val OLD_QUOTE = """{"projectName":"Old flat","countryCode":"de","wdConfigurationCheck":true,"userDwellingSelection":{"dwellingTypeId":1}}"""
    }
}
