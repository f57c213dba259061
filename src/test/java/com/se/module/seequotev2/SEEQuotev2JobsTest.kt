package com.se.module.seequotev2

import android.app.Activity
import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import backend.LocalBackend
import com.se.module.seequotev2.helper.launcher.SEEQuoteV2EQException
import com.se.module.seequotev2.helper.launcher.SEEQuotev2Module
import com.se.module.seequotev2.view.activity.SEEQuotev2ProjectConfigurationScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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
    private val onResult = object : SEEQuotev2Module.EQResultListener<String> { override fun onSuccess(result: String, tag: String?) {} }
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

    /** Runs [open] from a host activity and opens the screen it started; returns the screen and its quote mode. */
    private fun openScreen(open: (Activity) -> Unit): Pair<SEEQuotev2ProjectConfigurationScreen, String> {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        open(host)
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(SEEQuotev2ProjectConfigurationScreen::class.java.name, intent.component?.className)
        val screen = Robolectric.buildActivity(SEEQuotev2ProjectConfigurationScreen::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return screen to module.getRepository().getQuoteTypeFromPref()
    }

    @Test
    fun createQuoteOpensTheConfigurationScreen() {
        val (screen, mode) = openScreen { module.createQuote(it, onResult, onError) }
        assertEquals("Create-Quote", mode)
        assertNotNull(screen.supportFragmentManager.findFragmentById(R.id.fragment_container))
    }

    @Test
    fun editQuoteOpensTheScreenWithTheQuote() {
        val (screen, mode) = openScreen { module.editQuote(it, QUOTE, onResult, onError) }
        assertEquals("Edit-Quote", mode)
        assertEquals(QUOTE, screen.intent.getStringExtra("SEEQuotev2ProjectConfigurationScreen.quote.key"))
    }

    @Test
    fun openQuoteOverviewOpensTheScreenInOverviewMode() {
        val (_, mode) = openScreen { module.openQuoteOverview(it, QUOTE, onResult, onError) }
        assertEquals("Quote-Overview", mode)
        assertTrue(module.getRepository().isQuoteOverview())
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
        assertTrue(file!!.name.startsWith("quote1_") && file!!.name.endsWith(".pdf") && file!!.length() > 0)
        assertTrue(backend.requests.any { it.method == "POST" && it.path == "/edesign/document" })
    }

    private companion object {
        const val QUOTE = """{"projectName":"Flat","countryCode":"de","wdConfigurationCheck":true}"""
    }
}
