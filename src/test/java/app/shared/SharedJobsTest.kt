/*
 * Robolectric tests of the app's shared jobs: repositories, polled server tasks, error and offline
 * handling, web views, custom tabs, and file upload and download. Before each test a LocalBackend
 * is started fresh, a guest user is created and the network is connected. catalog() starts
 * WorkManager and opens CatalogActivity on its CATALOG tab. see() waits for a text and, on
 * timeout, fails with the texts on screen and every request the backend received. tap() and
 * click() wait out the app's tap debounce and click the nearest clickable ancestor. Some tests
 * change backend routes or the shadowed connectivity, and one of them restores its route in a
 * finally block.
 */
package app.shared

import android.app.Activity
import android.app.DownloadManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.MimeTypeMap
import android.webkit.WebView
import android.widget.EditText
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import com.google.gson.JsonObject
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeResult
import com.se.module.testsupport.FakeAndroidKeyStore
import com.se.module.testsupport.connectNetwork
import com.se.module.testsupport.startWorkManager
import com.se.module.testsupport.findText
import com.se.module.testsupport.texts
import com.se.module.testsupport.waitUntil
import com.telbelia.UserRepositoryImpl
import com.welvibex.qrcode.tocase.R
import com.welvibex.torvaTro.TorvaTroApplication
import com.welvibex.uicomponent.SchneiderRadioButton
import com.welvibex.torvaTro.assets.detail.verification.AssetVerificationCodeActivity
import com.welvibex.torvaTro.base.model.DocumentFile
import com.welvibex.torvaTro.base.model.network.UploadUrlResponse
import com.welvibex.torvaTro.base.scanner.ScannerActivity
import com.welvibex.torvaTro.base.search.SearchFragment
import com.welvibex.torvaTro.catalog.CatalogActivity
import com.welvibex.torvaTro.catalog.business.BusinessFragment
import com.welvibex.torvaTro.download.DownloadFileManager
import com.welvibex.torvaTro.download.DownloadFileStatusCallback
import com.welvibex.torvaTro.kinvey.AmplifySDKImpl
import com.welvibex.torvaTro.product.ProductActivity
import com.welvibex.torvaTro.upload.Uploader
import com.welvibex.torvaTro.utils.PreferenceHelpers
import com.welvibex.torvaTro.widget.NavigationPoint
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File
import java.time.Duration

/** The jobs of the app's shared code (repositories, async tasks, errors, web views, files) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SharedJobsTest {
    /**
     * A getter, so every use reads the application context of the running test, since Robolectric
     * gives each test its own application.
     */
    private val app get() = ApplicationProvider.getApplicationContext<TorvaTroApplication>()
    /**
     * Reassigned in setUp, so each test gets a backend with fresh requests, routes and store.
     */
    private lateinit var backend: LocalBackend

    @Before
    fun setUp() {
        backend = LocalBackend.start()
        // runBlocking makes the guest user exist before the test body runs.
        runBlocking { UserRepositoryImpl(AmplifySDKImpl()).createGuestUser() }
        connectNetwork(app)
    }

    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = FakeAndroidKeyStore.install()
    }

    /**
     * WorkManager is started before the activity is built, so work the catalogue enqueues while it
     * is created can run. setup() then takes the activity through create, start and resume.
     */
    private fun catalog() = startWorkManager(app).let { Robolectric.buildActivity(CatalogActivity::class.java, CatalogActivity.newIntent(app, NavigationPoint.CATALOG)).setup().get() }

    /**
     * root is a lambda, so each poll reads the current view tree. runCatching turns a timeout into
     * an AssertionError that lists the visible texts and the backend's requests.
     */
    private fun see(root: () -> View, text: String) = runCatching { waitUntil(15_000) { findText(root(), text) != null } }
        .getOrElse { throw AssertionError("'$text' not among ${texts(root())}; requests: ${backend.requests.map { it.method + " " + it.path }}") }

    /**
     * If the text is not on screen, findText gives null and the !! throws.
     */
    private fun tap(root: View, text: String) = click(findText(root, text)!!)

    private fun click(target: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) // the app drops taps closer than 500 ms
        var view: View? = target
        // The text usually sits in a child view of a clickable row, so the loop climbs parents to
        // the first view with a click listener. If no ancestor has one, view ends as null and the
        // !! below throws.
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
    }

    /** The catalogue's search box (base.search.SearchFragment), opened from the CATALOG tab's search panel. */
    private fun searchBox(catalog: CatalogActivity): View {
        // Tapping the business card opens the search dialog.
        click(catalog.findViewById(R.id.businessCardView))
        val tag = SearchFragment::class.java.simpleName
        // A dialog fragment's view exists only after its show transaction runs, so the view is
        // waited for before it is returned.
        waitUntil { (catalog.supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.view != null }
        return (catalog.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireView()
    }

    /** The shared radio button, disabled and then enabled again, can be chosen. */
    @Test
    fun aRadioButtonEnabledAgainCanBeChosen() {
        val radio = SchneiderRadioButton(app).apply { isEnabled = false; isEnabled = true }
        assertTrue(radio.isEnabled && radio.isFocusable)
    }

    @Test
    fun catalogTabShowsAndKeepsTheRecentlyViewedItemsTheServerLists() {
        PreferenceHelpers.clearRecentlyViewedSyncTime(app) // a first start: earlier tests of this JVM left the app's cached sync time
        val catalog = catalog()
        see({ catalog.window.decorView }, "A9R11225") // the newest, a product: its reference
        val kept = runBlocking { TorvaTroApplication.offlineDatabase.recentlyViewedDao().getAll() }
        // Compared as a set, so the two queries may be stored in any order but must be exactly
        // these two.
        assertEquals(setOf("R3", "A9R11225"), kept.map { it.query }.toSet())
    }

    @Test
    fun searchSuggestionsAreTheResultOfAPolledServerTask() {
        val catalog = catalog()
        // Waiting for the business list means the tab has loaded before the search box is opened.
        see({ catalog.window.decorView }, "Low Voltage Products and Systems")
        val box = searchBox(catalog)
        // Typing into the field starts the search that the server runs as an async task.
        box.findViewById<EditText>(R.id.autocompleteSearch).setText("A9F")
        // A GET under /async/ shows the app has started polling for the task's result.
        waitUntil { backend.requests.any { it.path!!.startsWith("/async/") } }
        // indexOfFirst gives -1 if no POST /async was seen. drop(0) then searches all requests,
        // and first throws if no poll is found.
        val start = backend.requests.indexOfFirst { it.method == "POST" && it.path == "/async" }
        val poll = backend.requests.drop(start + 1).first { it.method == "GET" && it.path!!.startsWith("/async/") }
        // The backend's store is keyed by request path, so the poll's path gives the JSON it
        // served, whose "result" array holds the suggested products.
        val result = (backend.store[poll.path!!] as JsonObject).getAsJsonArray("result")
        // Only the first five products must show; take(5) gives fewer if the result is shorter.
        for (product in result.take(5)) see({ box }, product.asJsonObject.get("commercialReference").asString)
    }

    @Test
    fun serverErrorAndNoConnectionReachTheCatalogTab() {
        // getValue throws if the route is missing. The real handler is kept so it can be put back.
        val businesses = backend.routes.getValue("GET /catalog/business")
        backend.routes["GET /catalog/business"] = { _, _ -> MockResponse().setResponseCode(500).setBody("{\"message\":\"internal error\"}") }
        // The try/finally puts the real route back even if the error text never shows, so the
        // retry below reaches working data.
        val catalog = try {
            catalog().also { see({ it.window.decorView }, app.getString(R.string.server_error_pls_try_again)) }
        } finally {
            backend.routes["GET /catalog/business"] = businesses
        }
        // Retry fetches again, now from the restored route, so the business list replaces the
        // error.
        tap(catalog.window.decorView, app.getString(R.string.retry))
        see({ catalog.window.decorView }, "Low Voltage Products and Systems")

        val manager = app.getSystemService(ConnectivityManager::class.java)
        // Empty capabilities plus a null active network info make the app see no connection.
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, ShadowNetworkCapabilities.newInstance())
        shadowOf(manager).setActiveNetworkInfo(null)
        val box = searchBox(catalog)
        box.findViewById<EditText>(R.id.autocompleteSearch).setText("iC6")
        // The search box must show its offline text instead of searching.
        assertEquals(View.VISIBLE, box.findViewById<View>(R.id.offlineText).visibility)
    }

    @Test
    fun webViewAndCustomTabOpenTheirUrl() {
        val url = backend.url("/web/asset-verification")
        val page = Robolectric.buildActivity(AssetVerificationCodeActivity::class.java, AssetVerificationCodeActivity.newIntent(app, url)).setup().get()
        val web = page.findViewById<WebView>(R.id.customWebView)
        // The web view loads the given URL unchanged.
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        // The client is called directly with a product URL, which the page turns into a
        // ProductActivity start instead of loading it in the view.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, backend.url("/product/A9F74116"))
        assertEquals(ProductActivity::class.java.name, shadowOf(page).nextStartedActivity.component?.className)

        val scanner = Robolectric.buildActivity(ScannerActivity::class.java).setup().get()
        val link = "https://shortlink.example/ref=A9F74116/ts=1700000000/fp=0f3a"
        // A QR result whose text is a link goes through the scanner's presenter, as a real scan
        // would.
        scanner.presenter.parse(BarcodeResult(Result(link, null, null, BarcodeFormat.QR_CODE), null))
        // The link opens for a result. Its data is the scanned text, and EXTRA_SESSION marks it as
        // a custom tab intent.
        val tab = shadowOf(scanner).nextStartedActivityForResult
        assertEquals(link, tab.intent.data.toString())
        assertTrue(tab.intent.hasExtra(CustomTabsIntent.EXTRA_SESSION))
        // When the tab comes back cancelled, the scanner moves on to the catalogue.
        shadowOf(scanner).receiveResult(tab.intent, Activity.RESULT_CANCELED, null)
        assertEquals(CatalogActivity::class.java.name, shadowOf(scanner).nextStartedActivity.component?.className)
    }

    @Test
    fun aFileUploadedToItsUrlDownloadsBackAndOpens() {
        // The content is 19 bytes, which matches the filesize "19" given to the document below.
        val local = File(app.cacheDir, "scan.pdf").apply { writeText("%PDF-1.4 invoice 42") }
        val url = backend.url("/files/invoice.pdf")
        // uploadFile returns the file id from the UploadUrlResponse, here "f-1".
        assertEquals("f-1", runBlocking { Uploader.uploadFile(UploadUrlResponse(url, "f-1"), "application/pdf", null, Uri.fromFile(local)) })

        val catalog = catalog()
        see({ catalog.window.decorView }, "Low Voltage Products and Systems")
        // BusinessFragment is nested inside other fragments, so child fragment managers are
        // searched recursively.
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        val screen = all(catalog.supportFragmentManager).filterIsInstance<BusinessFragment>().first() // the CATALOG tab's screen
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The device: a PDF viewer is installed and knows the type.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("pdf", "application/pdf")
        // An implicit startActivity adds CATEGORY_DEFAULT, so the filter must list it for the
        // viewer to match.
        val viewer = ComponentName("com.example.pdf", "com.example.pdf.Viewer")
        shadowOf(app.packageManager).addActivityIfNotPresent(viewer)
        shadowOf(app.packageManager).addIntentFilterForActivity(viewer, IntentFilter(Intent.ACTION_VIEW, "application/pdf").apply { addCategory(Intent.CATEGORY_DEFAULT) })
        // The business fragment is passed for three of the manager's parameters, and the trailing
        // lambda always answers true.
        val files = DownloadFileManager<DocumentFile>(catalog.lifecycle, catalog, null, screen, screen, screen) { true }
        val done = mutableListOf<DocumentFile>()
        files.callback.addCallback(object : DownloadFileStatusCallback<DocumentFile> {
            // The callback opens each finished file, so the view intent checked at the end comes
            // from this step.
            override fun onDownloadCompleted(documentFile: DocumentFile) { done += documentFile; files.openFile(documentFile) }
            override fun onFileStatusChanged(documentFile: DocumentFile) = Unit
            override fun currentDownloadingFilesChanged() = Unit
        })
        // isDirectUrl with docUrl set to the uploaded URL makes the manager download from that
        // address.
        val document = DocumentFile().apply { id = "f-1"; filename = "invoice.pdf"; extension = ".pdf"; filesize = "19"; isDirectUrl = true; docUrl = url }
        files.downloadFile(document, true)

        // The device's download service: fetch the enqueued request into its destination, then report it done.
        val downloads = shadowOf(app.getSystemService(DownloadManager::class.java))
        // first throws if no request was enqueued with an id from 0 to 9.
        val id = (0L..9L).first { downloads.getRequest(it) != null }
        val request = shadowOf(downloads.getRequest(id))
        val body = OkHttpClient().newCall(Request.Builder().url(request.uri.toString()).build()).execute().body!!.bytes()
        // The parent directories are created first, because the download destination may not exist
        // yet.
        File(request.destination.path!!).apply { parentFile!!.mkdirs() }.writeBytes(body)
        request.status = DownloadManager.STATUS_SUCCESSFUL
        // The broadcast is limited to the app's package and carries the id, so the manager can
        // match it to its request.
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id).setPackage(app.packageName))
        waitUntil { done.isNotEmpty() }
        // The downloaded file holds exactly the bytes that were uploaded.
        assertEquals("%PDF-1.4 invoice 42", document.file.readText())
        val open = shadowOf(catalog).nextStartedActivity
        // Comparing the action and the type as a pair checks both in one assertion.
        assertEquals(Intent.ACTION_VIEW to "application/pdf", open.action to open.type)
    }
}
