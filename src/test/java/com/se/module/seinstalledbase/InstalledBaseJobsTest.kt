/*
 * Robolectric tests that drive the installed-base module's view models and screens against a local
 * backend, which is started and signed into before each test. setUp has to run in a fixed order:
 * start the backend, sign in, create the module with a service aimed at the backend's URL, then
 * activate it. tearDown destroys the module. Most tests build a view model over repositories
 * sharing a fresh API client, fire one call, and wait for an observable value to match the
 * backend's data. Some also read the backend's stored JSON to confirm that a write landed. Screen
 * tests launch MainActivity from the intent that the module's entry point starts from a throwaway
 * host activity.
 */
package com.se.module.seinstalledbase

import android.app.Activity
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import android.net.Uri
import com.se.module.seinstalledbase.constants.SEInstalledBaseConstant
import com.se.module.seinstalledbase.datastore.SEInstalledBaseDataStore
import com.se.module.seinstalledbase.models.AddAssetRequest
import com.se.module.seinstalledbase.models.Asset
import com.se.module.seinstalledbase.models.AssetParent
import com.se.module.seinstalledbase.models.AssetStatus
import com.se.module.seinstalledbase.models.AssetType
import com.se.module.seinstalledbase.models.Document
import com.se.module.seinstalledbase.models.DocumentAction
import com.se.module.seinstalledbase.models.GlobalSearchType
import com.se.module.seinstalledbase.models.Metadata
import com.se.module.seinstalledbase.models.Project
import com.se.module.seinstalledbase.models.ScanDevice
import com.se.module.seinstalledbase.models.ScanDeviceValidation
import com.se.module.seinstalledbase.models.UpdateAssetStatusRequest
import com.se.module.seinstalledbase.models.apigee.ApigeeConfig
import com.se.module.seinstalledbase.networks.SEInstalledBaseApiClient
import com.se.module.seinstalledbase.networks.repositories.AssetRepository
import com.se.module.seinstalledbase.networks.repositories.DocumentRepository
import com.se.module.seinstalledbase.networks.repositories.FileDownloadRepository
import com.se.module.seinstalledbase.networks.repositories.ProductRepository
import com.se.module.seinstalledbase.networks.repositories.ProjectRepository
import com.se.module.seinstalledbase.networks.repositories.SearchRepository
import com.se.module.seinstalledbase.networks.repositories.SiteRepository
import com.se.module.seinstalledbase.services.download.SEInstalledBaseFileDownloader
import com.se.module.seinstalledbase.services.upload.SEInstalledBaseFileUploader
import com.se.module.seinstalledbase.viewmodels.AssetViewModel
import com.se.module.seinstalledbase.viewmodels.DocumentViewModel
import com.se.module.seinstalledbase.viewmodels.FileDownloadViewModel
import com.se.module.seinstalledbase.viewmodels.ProjectViewModel
import com.se.module.seinstalledbase.viewmodels.SearchViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import java.io.File
import com.se.module.seinstalledbase.services.SEIB360Service
import com.se.module.seinstalledbase.ui.screens.MainActivity
import com.se.module.testsupport.signIn
import com.se.module.testsupport.startBackend
import com.se.module.testsupport.waitUntil
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A plain Application and SDK 35 are pinned, so the module's setup comes only from setUp.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class InstalledBaseJobsTest {
    /**
     * The test application context, used for the module, the API clients, the data store and the
     * cache files.
     */
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Assigned in setUp, so each test gets its own backend and module.
     */
    private lateinit var backend: LocalBackend
    private lateinit var module: SEInstalledBaseModule

    @Before
    fun setUp() {
        // Started first because its url is needed by the service config two steps later.
        backend = startBackend()
        signIn(app, backend)
        // The Apigee config points at backend.url, so every call the module makes goes to this
        // test's local backend.
        module = SEInstalledBaseModule.createInstance(app, SEIB360Service(ApigeeConfig("key", "secret", backend.url)))
        module.activate()
    }

    @After
    fun tearDown() = module.destroy()

    /**
     * startInstalledBase only records an intent on the Robolectric host. The intent is taken from
     * nextStartedActivity and used to build MainActivity, so the screen receives the same extras
     * the entry point put in.
     */
    private fun openModule(): MainActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        SEInstalledBase.startInstalledBase(host)
        return Robolectric.buildActivity(MainActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
    }

    /**
     * Each call builds a new API client over the app's data store. The with block brings
     * SEInstalledBaseConstant's dataStore extension into scope on app.
     */
    private fun client() = SEInstalledBaseApiClient(app, SEInstalledBaseDataStore(with(SEInstalledBaseConstant) { app.dataStore }))

    /**
     * Reads the backend's stored value for a reference-data key as text while holding the
     * backend's monitor. For example, stored("installedbase-asset/assets") reads key
     * /v1/reference-data/installedbase-asset/assets. getValue throws if the key is absent.
     */
    private fun stored(path: String) = synchronized(backend) { backend.store.getValue("/v1/reference-data/$path").toString() }

    @Test
    fun theModuleOpensFromItsEntryOnTheProjectsAndTheirSites() {
        // isShown is true only if the fragment container is laid out and visible in the launched
        // activity.
        assertEquals(true, openModule().findViewById<android.view.View>(R.id.fragmentInstalledBase).isShown)
        val projects = ProjectViewModel(ProjectRepository(client()), SiteRepository(client()), Dispatchers.IO)
        projects.getProjects(1, 7)
        // The condition looks through project p1 down to its first site's city, so it holds only
        // after the project list and its sites have both arrived.
        waitUntil { projects.projects.value?.response?.firstOrNull { it.id == "p1" }?.sites?.firstOrNull()?.address?.city == "Lyon" }
    }

    @Test
    fun switchboardsOfASiteAreListedAndOneOpensOnItsDevices() {
        val assets = AssetViewModel(AssetRepository(client()), ioDispatcher = Dispatchers.IO)
        // The same view model is asked first for SWB assets under site s1 and then for DEVICE
        // assets under switchboard w1. Each wait checks the names of whatever list the assets
        // value holds at that moment.
        assets.getAssets("s1", AssetParent.SITE, AssetType.SWB, AssetStatus.PENDING, 1, 7)
        waitUntil { assets.assets.value?.response?.assets?.map { it.name } == listOf("Main board", "Side board") }
        assets.getAssets("w1", AssetParent.SWB, AssetType.DEVICE, AssetStatus.PENDING, 1, 7)
        waitUntil { assets.assets.value?.response?.assets?.map { it.name } == listOf("Relay B") }
    }

    @Test
    fun aDeviceIsViewedRenamedAndMovedToAnotherSwitchboard() {
        val assets = AssetViewModel(AssetRepository(client()), ioDispatcher = Dispatchers.IO)
        assets.getAssetDetail("d2")
        waitUntil { assets.assetDetail.value?.commercialReference == "RLY20" }
        assets.updateAsset("d2", UpdateAssetStatusRequest(name = "Relay C"))
        // The rename must have an answer before the move is sent, so both updates are applied to
        // d2 one after the other.
        waitUntil { assets.updateStatus.value != null }
        assets.updateAsset("d2", UpdateAssetStatusRequest(switchboardId = "w3"))
        // This checks the backend's stored asset JSON, not the view model: the text must contain
        // both the new name and the new switchboard id.
        waitUntil { stored("installedbase-asset/assets").let { "Relay C" in it && "\"switchboardId\":\"w3\"" in it } }
    }

    @Test
    fun devicesAreAddedFromAScannedCodeAndByHandAndAnEmptyReferenceIsRefused() {
        // ProductRepository is passed here because validating a scanned or typed commercial
        // reference goes through it.
        val assets = AssetViewModel(AssetRepository(client()), ProductRepository(client()), ioDispatcher = Dispatchers.IO)
        assets.validateAssetSNo(ScanDevice(commRef = "BRK10", sNo = "SNX1"))
        // A scanned code with a known reference must validate as DEVICE_VALID before the asset is
        // added.
        waitUntil { assets.scanDeviceMediator.value?.scanDeviceValidation == ScanDeviceValidation.DEVICE_VALID }
        assets.addAsset(AddAssetRequest("s1", "w1", "Breaker scanned", "BRK10", "SNX1"))
        waitUntil { assets.addStatus.value?.status == "Asset created successfully" }
        // A manual entry with an empty commercial reference must come back as
        // DEVICE_COMM_REF_NOT_FOUND rather than valid.
        assets.validateAssetSNo(ScanDevice(isManualEntry = true, commRef = "", sNo = "SNX2"))
        waitUntil { assets.scanDeviceMediator.value?.scanDeviceValidation == ScanDeviceValidation.DEVICE_COMM_REF_NOT_FOUND }
        // Only the scanned device is expected in the store, since the refused entry is never
        // added.
        assertEquals(true, "Breaker scanned" in stored("installedbase-asset/assets"))
    }

    @Test
    fun documentsAreListedDownloadedAndUploaded() {
        val documents = DocumentViewModel(DocumentRepository(client()), SEInstalledBaseFileUploader(), Dispatchers.IO)
        documents.getDocuments("w1", 1, 7)
        waitUntil { documents.documents.value?.response?.any { it.metadata.name == "Wiring plan.pdf" } == true }
        val download = FileDownloadViewModel(FileDownloadRepository(SEInstalledBaseFileDownloader(app)))
        download.downloadFile(DocumentAction.DOWNLOAD_DOCUMENT, "doc1", "https://files.installedbase.example/doc1.pdf")
        // A non-null downloadId shows the downloader accepted the request for doc1.
        waitUntil { download.documentActionResponse.value?.downloadId != null }
        documents.addDocument(Document(assetId = "w1", metadata = Metadata("Photo.png", "asset-image", "1 KB")))
        // The URL returned for the new document is the upload target used by uploadDocument below.
        waitUntil { documents.addDocument.value?.url != null }
        // Three bytes are written so the uploaded file is not empty.
        val file = File(app.cacheDir, "Photo.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        documents.uploadDocument(app, documents.addDocument.value!!, Uri.fromFile(file))
        waitUntil { documents.uploadDocument.value != null }
        // The upload must show up as a PUT under /files/ among the requests the backend recorded.
        assertEquals(true, backend.requests.any { it.method == "PUT" && it.path!!.startsWith("/files/") })
    }

    /** Sheets open while the screen is recreated (rotation) close instead of failing to be rebuilt. */
    @Test
    fun openSheetsSurviveRecreation() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        SEInstalledBase.startInstalledBase(host)
        // The controller is kept, not just the activity, because recreate() is called on it later.
        val screen = Robolectric.buildActivity(MainActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        val file = File(app.cacheDir, "Plan.pdf").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        screen.get().openProjectDetailBottomSheet("projectDetail", Project(id = "p1", name = "North", assetCount = null))
        screen.get().openAddDocumentBottomSheet("addDocument", "w1", Uri.fromFile(file))
        val device = Asset(type = "DEVICE", commercialReference = "RLY20", id = "d2", siteId = "s1", status = "PENDING")
        screen.get().openSwbDetailBottomSheet("swbDetail", device.copy(type = "SWB", id = "w1"))
        // The device passed here is the same asset data as the switchboard sheet but with type
        // DEVICE and id d2.
        screen.get().openDeviceDetailBottomSheet("deviceDetail", "test", "s1", "w1", device, AssetStatus.PENDING)
        screen.get().openUploadDocOptionsBottomSheet("uploadDoc", "w1")
        // Idling the main looper commits the pending fragment transactions, so the sheets exist
        // before their views are looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Clicking the document type and access type fields is expected to open the docType and
        // docAccessType sheets checked below.
        screen.get().supportFragmentManager.findFragmentByTag("addDocument")!!.requireView().findViewById<android.view.View>(R.id.txtDocTypeValue).performClick()
        screen.get().supportFragmentManager.findFragmentByTag("addDocument")!!.requireView().findViewById<android.view.View>(R.id.txtDocAccessTypeValue).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // recreate() destroys and rebuilds MainActivity, as a rotation would.
        screen.recreate()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val tags = listOf("projectDetail", "addDocument", "swbDetail", "deviceDetail", "uploadDoc", "docType", "docAccessType")
        // Every tag must map to null: none of the seven sheets may be restored in the recreated
        // activity.
        assertEquals(tags.map { null }, tags.map { screen.get().supportFragmentManager.findFragmentByTag(it) })
    }

    /** Each new auto-complete result list replaces the rows of the one before, whatever its size. */
    @Test
    fun autoCompleteRowsFollowEachNewResultList() {
        // The RecyclerView takes the opened MainActivity as its context so it inflates rows with
        // that activity's theme.
        val list = androidx.recyclerview.widget.RecyclerView(openModule())
        list.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(list.context)
        val adapter = com.se.module.seinstalledbase.ui.screens.search.SearchAutoCompleteResultAdapter(object :
            com.se.module.seinstalledbase.ui.screens.search.SearchAutoCompleteResultAdapter.IOnSearchAutoCompleteListener {
            override fun onAutoCompleteResultItemClick(resultsItem: com.se.module.seinstalledbase.models.ResultsItem) {}
        })
        list.adapter = adapter
        // Each list is fed to the adapter, then measured and laid out at 1080x1920, and the number
        // of child views is recorded. The three-row list must show 3 rows and the one-row list
        // must then show 1.
        val shown = listOf(listOf("a", "b", "c"), listOf("none")).map { rows ->
            adapter.notifyDataChange(rows)
            // Rows are created only during layout, so childCount would stay 0 without this
            // explicit measure and layout.
            list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)
            list.childCount
        }
        assertEquals(listOf(3, 1), shown)
    }

    /** A result row tapped while it is still being removed after the list was cleared is ignored. */
    @Test
    fun aResultTappedAsTheListIsClearedIsIgnored() {
        // The row is laid out once and then the data is cleared with no further layout. The old
        // child view is therefore still attached when it is clicked.
        val list = androidx.recyclerview.widget.RecyclerView(openModule())
        list.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(list.context)
        val tapped = mutableListOf<com.se.module.seinstalledbase.models.ResultsItem>()
        val adapter = com.se.module.seinstalledbase.ui.screens.search.SearchAutoCompleteResultAdapter(object :
            com.se.module.seinstalledbase.ui.screens.search.SearchAutoCompleteResultAdapter.IOnSearchAutoCompleteListener {
            override fun onAutoCompleteResultItemClick(resultsItem: com.se.module.seinstalledbase.models.ResultsItem) { tapped += resultsItem }
        })
        list.adapter = adapter
        adapter.notifyDataChange(listOf(com.se.module.seinstalledbase.models.ResultsItem(name = "North", assetCount = "2")))
        list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)
        adapter.removeAllData()
        list.getChildAt(0).performClick()
        // The click on the stale row must not reach the listener.
        assertEquals(emptyList<Any>(), tapped)
    }

    @Test
    fun globalSearchFindsProjectsWithTheirSitesAndKeepsTheHistory() {
        // Project search needs ProjectRepository and SiteRepository as well, so that each result
        // carries its sites.
        val search = SearchViewModel(SearchRepository(client()), ProjectRepository(client()), SiteRepository(client()), Dispatchers.IO)
        search.globalSearch(GlobalSearchType.PROJECT, "north", 1, 7)
        // A single result is required whose first site is named "North Plant Site".
        waitUntil { search.globalSearch.value?.response?.results?.singleOrNull()?.sites?.firstOrNull()?.name == "North Plant Site" }
        val store = SEInstalledBaseDataStore(with(SEInstalledBaseConstant) { app.dataStore })
        // Recent history is kept as a JSON array string under one data store key. It is written
        // and read back unchanged.
        runBlocking { store.setData(SEInstalledBaseConstant.DATASTORE_KEY_SEARCH_RECENT_HISTORY, "[\"north\"]") }
        assertEquals("[\"north\"]", runBlocking { store.getData(SEInstalledBaseConstant.DATASTORE_KEY_SEARCH_RECENT_HISTORY).first() })
    }
}
