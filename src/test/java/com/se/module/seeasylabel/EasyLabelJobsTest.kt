/*
 * Robolectric tests of the label module, driven through EasyLabelManager. Each test opens a screen
 * or runs a job, then checks the activity started from a plain host activity, the project held in
 * BackupManager.project, a written file, or stored data. project() creates the module instance for
 * the current application before building and initialising a French Resi9MP project with 12
 * modules. listener() records into a list either the success value or the failure's exception.
 * BackupManager.project is shared between the calls and the screens, so some tests set it or read
 * it after a screen is built. The key store is installed before each test.
 */
package com.se.module.seeasylabel

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.se.module.seeasylabel.cropPhotoScreen.CropPhotoActivity
import com.se.module.seeasylabel.dependencies.BackupManager
import com.se.module.seeasylabel.gridSetupScreen.GridSetupActivity
import com.se.module.seeasylabel.gridSetupScreenUS.GridSetupCAActivity
import com.se.module.seeasylabel.gridSetupScreenUS.GridSetupUSActivity
import com.se.module.seeasylabel.labelsEquipmentScreenNew.ConfirmationDialogFragment
import com.se.module.seeasylabel.labelsRowScreen.LabelWarningDialogFragment
import com.se.module.seeasylabel.labelsScreen.PrintingInstructionsDialogFragment
import com.se.module.seeasylabel.models.ELModule
import com.se.module.seeasylabel.models.EasyLabelProject
import com.se.module.seeasylabel.models.InstallationTypes
import com.se.module.seeasylabel.models.MountTypes
import com.se.module.seeasylabel.models.NumberOfModulesTypes
import com.se.module.seeasylabel.models.PanelTypes
import com.se.module.seeasylabel.models.offer.BaseOffer.BaseCountry
import com.se.module.seeasylabel.models.offer.OfferRepository
import com.se.module.seeasylabel.projectbrick.ELResultListener
import com.se.module.seeasylabel.projectbrick.EasyLabelManager
import com.se.module.seeasylabel.savedGrid.SavedGridActivity
import com.se.module.seeasylabel.startProjectScreen.StartProjectActivity
import com.se.module.seeasylabel.takePhoto.TakePhotoActivity
import com.se.module.semodulemanager.storage.SEPersistentData
import com.se.module.testsupport.FakeAndroidKeyStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The label module's jobs, from its entry EasyLabelManager, as the app's project screen calls it. */
@RunWith(RobolectricTestRunner::class)
class EasyLabelJobsTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun keyStore() = FakeAndroidKeyStore.install()

    private fun project(name: String): EasyLabelProject {
        // The module instance is created for this test's application before any project exists.
        SEEasyLabelModule.createInstance(app)
        return EasyLabelProject(name, BaseCountry.FR, PanelTypes.Resi9MP, InstallationTypes.NotApplicable,
            MountTypes.NotApplicable, NumberOfModulesTypes.ModulesCount12, 2, true, null).also { it.init(app) }
    }

    /**
     * onViewSavedLabels adds nothing, so the list holds only success values and exceptions.
     */
    private fun <T> listener(result: MutableList<Any?>) = object : ELResultListener<T> {
        override fun onSuccess(value: T) { result.add(value) }
        override fun onFailed(e: Exception) { result.add(e) }
        override fun onViewSavedLabels() {}
    }

    /** Creating a label opens the start screen, with the given name and with an empty one. */
    @Test
    fun createLabelOpensTheStartScreen() {
        // The empty name is tested too: it must reach the start screen unchanged.
        for (name in listOf("Kitchen panel", "")) {
            // A plain Activity is enough as host, since only the intent it starts is checked.
            val host = Robolectric.buildActivity(Activity::class.java).setup().get()
            EasyLabelManager.createLabel(host, listener(mutableListOf()), name)
            val intent = shadowOf(host).nextStartedActivity
            assertEquals(StartProjectActivity::class.java.name, intent.component!!.className)
            // The "projectName" extra carries the name, including the empty string.
            assertEquals(name, intent.getStringExtra("projectName"))
            val screen = Robolectric.buildActivity(StartProjectActivity::class.java, intent).setup().get()
            // Idling runs the work the screen posted, so a screen that closes itself would already
            // be finishing.
            shadowOf(Looper.getMainLooper()).idle()
            assertFalse(screen.isFinishing)
        }
        // the photo step: the stand-in camera "takes" its frame, which is saved, and the crop screen opens
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // Both the permission and the camera feature are granted, so the photo screen finds a
        // usable camera.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true)
        // The photo screen saves its picture into BackupManager.project, so the project is set
        // before that screen is built.
        BackupManager.project = project("Kitchen panel")
        val photo = Robolectric.buildActivity(TakePhotoActivity::class.java).setup().get()
        photo.findViewById<View>(R.id.btn_take_photo).performClick()
        // Idling lets the capture callback run before the crop screen start and the saved picture
        // are checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(CropPhotoActivity::class.java.name, shadowOf(photo).nextStartedActivity.component!!.className)
        // A non-empty picture file shows the frame was written into the project.
        assertTrue(BackupManager.project!!.panelPicture!!.length() > 0)
    }

    /** Editing a saved project opens the grid setup of its country (EU, US, CA) in edit mode. */
    @Test
    fun editLabelOpensTheGridSetup() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        EasyLabelManager.editLabel(project("Garage"), host, listener(mutableListOf()))
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(GridSetupActivity::class.java.name, intent.component!!.className)
        // The default is false, so true means the extra was sent as true.
        assertTrue(intent.getBooleanExtra("isEdition", false))
        Robolectric.buildActivity(GridSetupActivity::class.java, intent).setup()
        // Once the grid setup is created, BackupManager.project holds the edited project.
        assertEquals("Garage", BackupManager.project!!.name)
        // US and CA projects open their own grid setup
        for ((iso, screen) in listOf("US" to GridSetupUSActivity::class.java, "CA" to GridSetupCAActivity::class.java)) {
            // The country is written before the module is created again, so the new instance
            // starts with that country.
            SEPersistentData.putString(app, "settings_preferences", "secountry", iso)
            SEEasyLabelModule.createInstance(app)
            val country = BaseCountry.fromIsoCountryCode(iso)
            val panel = EasyLabelProject("Porch $iso", country, PanelTypes.QO, InstallationTypes.NotApplicable,
                MountTypes.NotApplicable, if (iso == "CA") NumberOfModulesTypes.ModulesCountCA2 else NumberOfModulesTypes.ModulesCountUS2, 24, true, null)
                .also { it.init(app) }
            EasyLabelManager.editLabel(panel, host, listener(mutableListOf()))
            // nextStartedActivity removes what it returns, so the reused host gives each loop's
            // intent in turn.
            val next = shadowOf(host).nextStartedActivity
            assertEquals(screen.name, next.component!!.className)
            assertFalse(Robolectric.buildActivity(screen, next).setup().get().isFinishing)
        }
    }

    /** The overview of a saved project shows its grid screen. */
    @Test
    fun overviewShowsTheSavedGrid() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        EasyLabelManager.openOverview(project("Cellar"), host, listener(mutableListOf()))
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(SavedGridActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(SavedGridActivity::class.java, intent).setup().get()
        assertFalse(screen.isFinishing)
        // Building the overview screen leaves the project in BackupManager.project.
        assertEquals("Cellar", BackupManager.project!!.name)
    }

    /** The label PDF is drawn without a screen and written to a file. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = [ShadowPdfDocument::class])
    fun generatePdfWritesALabelPdf() {
        val result = mutableListOf<Any?>()
        EasyLabelManager.generatePDF(project("Shed"), app, listener(result))
        // single() fails unless exactly one callback arrived. An exception is rethrown so the
        // failure shows its own cause; otherwise the value must be a File.
        val file = result.single().also { if (it is Exception) throw it } as File
        assertTrue(file.length() > 0)
        // The first four bytes must be the PDF header.
        assertEquals("%PDF", file.readBytes().copyOf(4).toString(Charsets.US_ASCII))
        // ISO_8859_1 maps each byte to one character, so the binary JPEG data cannot break the
        // text search. The image object comes from ShadowPdfDocument.
        assertTrue(file.readText(Charsets.ISO_8859_1).contains("/Subtype /Image"))
    }

    /** Dialogs the system recreates (rotation) without their listener close instead of crashing on OK. */
    @Test
    fun recreatedDialogsCloseInsteadOfCrashingOnOk() {
        SEEasyLabelModule.createInstance(app)
        // The controller is kept so the activity can be recreated later.
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        LabelWarningDialogFragment.newInstance(object : LabelWarningDialogFragment.WarningLabelDialogDismissListener {
            override fun onAgreeDialogDismissed(name: String, isFromEquipment: Boolean) {}
        }, "Kitchen", true).show(screen.get().supportFragmentManager, "warn")
        PrintingInstructionsDialogFragment.newInstance(object : PrintingInstructionsDialogFragment.DialogDismissListener {
            override fun onOkDialogDismissed() {}
        }, false).show(screen.get().supportFragmentManager, "print")
        ConfirmationDialogFragment.newInstance(arrayListOf(), "usages").show(screen.get().supportFragmentManager, "confirm")
        // Idling commits the three show transactions before the activity is recreated.
        shadowOf(Looper.getMainLooper()).idle()
        // Recreation restores the dialogs from saved state, without the listener objects passed to
        // newInstance.
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        for ((tag, ok) in listOf("warn" to R.id.okBtn, "print" to R.id.okTv, "confirm" to R.id.okTv)) {
            // The safe calls mean that a dialog which was not restored, or has no OK button, is
            // skipped, and the assertion below still requires it to be gone.
            screen.get().supportFragmentManager.findFragmentByTag(tag)?.view?.findViewById<View>(ok)?.performClick()
            // After OK, the dialog must be removed from the fragment manager.
            assertNull(screen.get().supportFragmentManager.findFragmentByTag(tag))
        }
    }

    /** A saved project is listed, then deleted; a custom room list is kept. */
    @Test
    fun localProjectsAreListedAndDeleted() {
        val saved = project("Attic")
        // saveProject gives a non-null result when the save succeeds.
        assertNotNull(BackupManager.saveProject(app, saved))
        val listed = EasyLabelManager.getAllLocalProjects(app)
        assertEquals(listOf("Attic"), listed.map { it.name })
        // deleteProject returns true when it removed the project.
        assertTrue(EasyLabelManager.deleteProject(listed[0], app))
        assertTrue(EasyLabelManager.getAllLocalProjects(app).isEmpty())
        // the custom room list kept for the country and language
        ELModule.saveListOfCustomizedRooms(app, listOf("Workshop"), BaseCountry.FR, OfferRepository.currentLanguage)
        assertEquals(listOf("Workshop"), ELModule.fetchListOfCustomizedRooms(app, BaseCountry.FR, OfferRepository.currentLanguage).toList())
    }
}
