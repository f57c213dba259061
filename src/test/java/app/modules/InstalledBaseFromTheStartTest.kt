package app.modules

import androidx.test.core.app.ApplicationProvider
import com.se.module.seinstalledbase.ui.screens.documents.DocumentsActivity
import com.se.module.seinstalledbase.ui.screens.search.GlobalSearchActivity
import com.welvibex.torvaTro.TorvaTroApplication
import java.io.File
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppStart
import start.playFromTheStart

/** From the start: Jane's installed base ("My equipment" on Home), played on the start's device. */
@RunWith(RobolectricTestRunner::class)
class InstalledBaseFromTheStartTest {
    /** Two searches typed and sent with the keyboard's search key: the second shows its own matches, not the first's. */
    @Test
    fun twoSearchesEachShowTheirMatches() {
        val search = "tap:menu_action_global_search;type:editTextSearchField"
        val screen = playFromTheStart("$EQUIPMENT;$search=north;enter;back;$search=board;enter")
        assertTrue(screen, screen.startsWith("screen: " + GlobalSearchActivity::class.java.name))
        assertTrue(screen, "Switchboards \n(3)" in screen && "Main board" in screen && "Side board" in screen) // the rows the screen's height shows
        assertFalse(screen, "North Plant" in screen)
    }

    companion object {
        const val EQUIPMENT = "tap:OK;tap:Continue;tap:Electrician;tap:Settings;tap:settingsLoginButton;tap:Home;tap:My equipment"

        @BeforeClass @JvmStatic
        fun keyStore() = AppStart.keyStore()
    }
}

/** The same start for a document (its own class: a second start in one JVM finds Jane already signed in). */
@RunWith(RobolectricTestRunner::class)
class InstalledBaseDocumentFromTheStartTest {
    private val upload = "tap:Upload document;tap:Choose a file;tap:txtDocTypeValue;tap:Factory acceptance test report;tap:Select;tap:btnAddDocument"

    /** A colleagues-only document uploaded to a switchboard, then opened: after the user's Yes it is downloaded and viewed. */
    @Test
    fun uploadedDocumentIsDownloadedAfterYes() {
        val screen = playFromTheStart("${InstalledBaseFromTheStartTest.EQUIPMENT};tap:North Plant;tap:Main board;tap:menu_action_global_info;tap:layoutDocuments;$upload;tap:document;tap:Yes")
        assertTrue(screen, screen.startsWith("screen: " + DocumentsActivity::class.java.name) && "Document downloaded" in screen)
        val app = ApplicationProvider.getApplicationContext<TorvaTroApplication>()
        assertTrue(File(app.getExternalFilesDir("CC"), "document.pdf").readText().startsWith("%PDF"))
    }

    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = AppStart.keyStore()
    }
}

/** From the start (its own class: one start per JVM): Add document before a type is picked does nothing, the sheet waits for the type. */
@RunWith(RobolectricTestRunner::class)
class InstalledBaseAddDocumentUntypedFromTheStartTest {
    @Test
    fun addDocumentWaitsForADocumentType() {
        val screen = playFromTheStart("${InstalledBaseFromTheStartTest.EQUIPMENT};tap:North Plant;tap:Main board;tap:menu_action_global_info;tap:layoutDocuments;tap:btnUploadDocument;tap:txtChooseFile;tap:btnAddDocument")
        assertTrue(screen, "Add document" in screen && "Back" in screen)
    }

    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = AppStart.keyStore()
    }
}

/** From the start (its own class: one start per JVM): the add-device scanner is titled by what it does and its menu item opens the help on where the code is. */
@RunWith(RobolectricTestRunner::class)
class InstalledBaseScanningHelpFromTheStartTest {
    @Test
    fun scanningHelpSaysWhereTheCodeIs() {
        val screen = playFromTheStart("${InstalledBaseFromTheStartTest.EQUIPMENT};tap:North Plant;tap:Main board;tap:btnAddDevice;tap:Scanning help")
        assertTrue(screen, "Where is the QR code?" in screen && "Scan devices" in screen)
        assertFalse(screen, "TorvaTro" in screen || "scanning_info" in screen)
    }

    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = AppStart.keyStore()
    }
}

/** From the start (its own class: one start per JVM): the device sheet's menu is as wide as its words (not wider than the screen), and after one of Main board's two devices is deleted the tabs count what is left. */
@RunWith(RobolectricTestRunner::class)
class InstalledBaseDeviceDeleteFromTheStartTest {
    @Test
    fun aDeletedDeviceLeavesTheOtherCountedInItsTab() {
        val screen = playFromTheStart("${InstalledBaseFromTheStartTest.EQUIPMENT};tap:North Plant;tap:Main board;tap:Relay B>Details;tap:imgDeviceOptions", { shown ->
            val delete = windows(shown).firstNotNullOf { it.findViewById<android.widget.Button>(com.se.module.seinstalledbase.R.id.btnDeleteDevice) }
            assertTrue("Delete ${delete.width} wide", delete.text == "Delete" && delete.width < shown.window.decorView.width) // it fits on the screen beside its anchor
        }, "tap:btnDeleteDevice;tap:btnDialogPositive")
        assertTrue(screen, "In progress (0)" in screen && "Scanned (1)" in screen && "Breaker A" in screen && "All of this switchboard's devices are scanned." in screen)
    }

    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = AppStart.keyStore()
    }
}
