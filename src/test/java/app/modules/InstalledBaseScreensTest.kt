/*
 * Drives the installed base module's screens under Robolectric, each test class entering through
 * Home's "My equipment" tile with InstalledBaseFromHomeTest.installedBase and then tapping, typing
 * and handing results back with the ModuleScreens helpers. The shared base class supplies the app
 * context, a fake key store installed before each class, a walk into one of North Plant's
 * switchboards, and a reader of what the local backend stored. Each test checks both what the
 * screens show and what reached the backend. All five classes run on the same tall w400dp-h1600dp
 * screen.
 */
package app.modules

import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.content.Intent
import android.net.Uri
import java.io.File
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.se.module.testsupport.waitUntil
import org.junit.Assert.assertFalse
import android.view.View
import android.widget.EditText
import android.view.inputmethod.EditorInfo
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import com.se.module.seinstalledbase.R
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import com.se.module.testsupport.FakeAndroidKeyStore
import com.welvibex.torvaTro.TorvaTroApplication
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The installed base's jobs, each from the app's Home "My equipment" tile (InstalledBaseFromHomeTest.installedBase);
// one class per job, as the module keeps the first app it was given.

abstract class InstalledBaseScreens {
    /**
     * A getter, not a stored value, so each access returns the application Robolectric built for
     * the test now running.
     */
    protected val app get() = ApplicationProvider.getApplicationContext<TorvaTroApplication>()

    companion object {
        // BeforeClass on a JvmStatic companion function runs once per test class, before its tests
        // reach the app's key store.
        @BeforeClass @JvmStatic
        fun keyStore() = FakeAndroidKeyStore.install()
    }

    /** The installed base opened from Home on project North Plant's switchboard [board], showing its devices. */
    protected fun switchboard(board: String): Activity = InstalledBaseFromHomeTest.installedBase(app).also {
        // Each shows waits for the row before it is tapped: first the project in the list, then
        // the board inside the project.
        shows(it, "North Plant")
        tap(it, "North Plant")
        shows(it, board)
        tap(it, board)
    }

    /**
     * Reads the backend's stored value under "/v1/reference-data/" plus [path] as text, holding
     * the backend's lock for the read; it throws if no backend has been started.
     */
    protected fun stored(path: String) = LocalBackend.current!!.let { synchronized(it) { it.store.getValue("/v1/reference-data/$path").toString() } }
}

/** A project opens on its switchboards; a switchboard opens on its devices. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class InstalledBaseSwitchboardsTest : InstalledBaseScreens() {
    @Test
    fun aProjectListsItsSwitchboardsAndOneOpensOnItsDevices() {
        // installedBase signs Jane in, opens Home's tile and builds the module's main screen.
        val ib = InstalledBaseFromHomeTest.installedBase(app)
        shows(ib, "North Plant")
        tap(ib, "North Plant")
        shows(ib, "Main board", "Side board")
        tap(ib, "Main board")
        // The board's screen must show both the device name and its reference RLY20.
        shows(ib, "Relay B", "RLY20")
    }
}

/** A device's details; renamed from its options, then moved to another switchboard. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class InstalledBaseDevicesTest : InstalledBaseScreens() {
    @Test
    fun aDeviceIsViewedRenamedAndMoved() {
        val ib = switchboard("Main board")
        shows(ib, "Relay B")
        tap(ib, "Relay B")
        // Opens the options of the detail sheet, waiting until that sheet shows [device] and
        // RLY20, then taps [option] in the popup the options icon opened last.
        fun option(device: String, option: String) {
            sheet(ib, "deviceDetail", device, "RLY20").findViewById<View>(R.id.imgDeviceOptions).performClick()
            assertTrue(tapView(shadowOf(app).latestPopupWindow.contentView, option))
        }
        option("Relay B", app.getString(R.string.seinstalledbase_btn_edit))
        // next builds the edit screen the detail started; returnResult below waits for it to
        // finish and passes its result back, as the platform would.
        val edit = next(ib)
        edit.findViewById<EditText>(R.id.txtDeviceLabelValue).setText("Relay C")
        tap(edit, app.getString(R.string.seinstalledbase_btn_save))
        returnResult(ib, edit)
        option("Relay C", app.getString(R.string.seinstalledbase_btn_move))
        val move = next(ib)
        shows(move, "Side board")
        tap(move, "Side board")
        tap(move, app.getString(R.string.seinstalledbase_btn_move))
        returnResult(ib, move)
        // The success message formatted with an empty name and trimmed, so only its fixed words
        // are matched, whatever the device is called.
        shows(ib, app.getString(R.string.seinstalledbase_device_move_success_msg, "").trim())
        // Both the rename and the move must be in the stored assets: the new name and a
        // switchboard id of w3.
        assertTrue(stored("installedbase-asset/assets").let { "Relay C" in it && "\"switchboardId\":\"w3\"" in it })
    }
}

/** The global search from the projects' search button finds a project; the next search offers it again from the history. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class InstalledBaseSearchTest : InstalledBaseScreens() {
    @Test
    fun globalSearchFindsAProjectAndKeepsTheHistory() {
        val ib = InstalledBaseFromHomeTest.installedBase(app)
        shows(ib, "North Plant")
        // Taps the search menu item, builds the search screen it started, then takes that intent
        // off the queue so the next call's next finds the new one rather than this one.
        fun searchScreen(): Activity {
            assertTrue(shadowOf(ib).clickMenuItem(R.id.menu_action_global_search))
            return next(ib).also { shadowOf(ib).nextStartedActivity }
        }
        val search = searchScreen()
        // Sends the search as the keyboard's search key would.
        search.findViewById<EditText>(R.id.editTextSearchField).run { setText("north"); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        shows(search, "North Plant", "NP-001")
        val again = searchScreen()
        // The second search screen offers the earlier "north" from its history before anything is
        // typed; tapping it runs that search again.
        shows(again, "north")
        tap(again, "north")
        shows(again, "North Plant", "NP-001")
    }
}

/** Devices added to a switchboard from the scanner: a scanned code, then by hand (not with an empty reference). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class InstalledBaseAddDeviceTest : InstalledBaseScreens() {
    @Test
    fun devicesAddedFromAScannedCodeAndByHandButNotWithoutAReference() {
        // With the camera granted, the scanner opens its camera view without asking.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() } // the scanner's beep
        val ib = switchboard("Main board")
        shows(ib, "Relay B")
        tap(ib, app.getString(R.string.seinstalledbase_btn_add_device))
        val scan = next(ib)
        // The camera reads a device's code: what the scanner view hands to the screen.
        val camera = scan.findViewById<DecoratedBarcodeView>(R.id.barcodeView).barcodeView
        (BarcodeView::class.java.getDeclaredField("callback").apply { isAccessible = true }.get(camera) as BarcodeCallback)
            .barcodeResult(BarcodeResult(Result("https://qr.installedbase.example/sn=SNX1/ref=BRK10", null, null, BarcodeFormat.QR_CODE), null))
        // The scanned code carries sn=SNX1 and ref=BRK10; waiting for a sheet showing both checks
        // the screen read them from the code.
        val scanned = sheet(scan, "deviceScanned", "SNX1", "BRK10")
        scanned.findViewById<EditText>(R.id.txtDeviceLabelValue).setText("Breaker scanned")
        assertTrue(tapView(scanned, app.getString(R.string.seinstalledbase_btn_add_device)))
        shows(scan, app.getString(R.string.seinstalledbase_device_added_success))

        tap(scan, app.getString(R.string.seinstalledbase_btn_manual_entry))
        val manual = sheet(scan, "deviceManualEntry")
        val add = manual.findViewById<View>(R.id.btnAddDevice)
        manual.findViewById<EditText>(R.id.txtDeviceLabelValue).setText("Relay by hand")
        manual.findViewById<EditText>(R.id.txtSNoValue).setText("SNX22")
        // Gives the screen a turn to react to the typed label and serial before the button's state
        // is read.
        waitUntil { true }
        assertFalse(add.isEnabled) // no reference yet
        manual.findViewById<EditText>(R.id.txtCommRefValue).setText("RLY20")
        // Once the reference is filled the button enables; it is waited for, not checked at once.
        waitUntil { add.isEnabled }
        add.performClick()
        // The add reaches the backend asynchronously, so the test waits for the manual device to
        // be stored before checking the scanned one is there too.
        waitUntil { "Relay by hand" in stored("installedbase-asset/assets") }
        assertTrue(stored("installedbase-asset/assets").let { "\"name\":\"Breaker scanned\"" in it && "SNX1" in it })
    }
}

/** A switchboard's documents from its info sheet: listed, one opened (downloaded first), a file uploaded. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class InstalledBaseDocumentsTest : InstalledBaseScreens() {
    @Test
    fun documentsListedDownloadedAndUploaded() {
        val ib = switchboard("Main board")
        shows(ib, "Relay B")
        // The info item opens the switchboard's detail sheet, tagged swbDetail.
        shadowOf(ib).clickMenuItem(R.id.menu_action_global_info)
        val documentsRow = sheet(ib, "swbDetail").findViewById<View>(R.id.layoutDocuments)
        waitUntil { documentsRow.hasOnClickListeners() } // once the switchboard's document count shows
        documentsRow.performClick()
        val docs = next(ib)
        shows(docs, "Wiring plan", "120 KB")
        tap(docs, "Wiring plan")
        val downloads = shadowOf(docs.getSystemService(DownloadManager::class.java))
        // Opening a document not yet on the device must queue exactly one request with the
        // download manager.
        waitUntil { downloads.requestCount == 1 }

        tap(docs, app.getString(R.string.seinstalledbase_btn_upload_document))
        assertTrue(tapView(sheet(docs, "uploadDocument"), app.getString(R.string.seinstalledbase_btn_choose_file)))
        val file = File(app.cacheDir, "Panel.pdf").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // Answers the file picker's request with the file's URI, as a picker would; its three
        // bytes are only some content to upload.
        shadowOf(docs).receiveResult(shadowOf(docs).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        val add = sheet(docs, "addDocument", "Panel.pdf")
        add.findViewById<View>(R.id.txtDocTypeValue).performClick()
        val type = app.getString(R.string.seinstalledbase_doctype_fat_report)
        // Waits until the type sheet lists the factory acceptance test report; tapping it and then
        // Select picks it for the new document.
        val types = sheet(docs, "docType", type)
        assertTrue(tapView(types, type))
        assertTrue(tapView(types, app.getString(R.string.seinstalledbase_btn_select)))
        assertTrue(tapView(add, app.getString(R.string.seinstalledbase_btn_add_document)))
        // The upload has gone out once a PUT to a /files/ path reached the backend; then the
        // stored document must name the file and the type fat-report.
        waitUntil { LocalBackend.current!!.requests.any { it.method == "PUT" && it.path!!.startsWith("/files/") } }
        assertTrue(stored("installedbase-document/documents").let { "Panel.pdf" in it && "fat-report" in it })
        shows(docs, "Panel")
    }
}
