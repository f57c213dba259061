package app.labels

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import backend.LocalBackend
import com.se.module.seeasylabel.cropPhotoScreen.CropPhotoActivity
import com.se.module.seeasylabel.dependencies.BackupManager
import com.se.module.seeasylabel.gridSetupScreen.GridSetupActivity
import com.se.module.seeasylabel.labelsScreen.LabelsScreenActivity
import com.se.module.seeasylabel.startProjectScreen.StartProjectActivity
import com.se.module.seeasylabel.takePhoto.TakePhotoActivity
import com.se.module.testsupport.FakeAndroidKeyStore
import com.se.module.testsupport.findText
import com.se.module.testsupport.texts
import app.modules.tap
import app.modules.tapView
import com.welvibex.torvaTro.prm.ezSelector.addToCart.AddEZItemsActivity
import com.se.module.seeasylabel.gridSetupScreenUS.GridSetupCAActivity
import com.se.module.seeasylabel.gridSetupScreenUS.GridSetupUSActivity
import com.welvibex.torvaTro.utils.LocaleUtils
import com.welvibex.torvaTro.base.model.EasyLabel
import com.welvibex.torvaTro.utils.EasyLabelUtils.parseEasyLabelProject
import com.se.module.testsupport.waitUntil
import com.telbelia.UserRepositoryImpl
import com.welvibex.qrcode.tocase.R
import com.welvibex.torvaTro.TorvaTroApplication
import com.welvibex.torvaTro.base.data.remote.CartsDataStore
import com.welvibex.torvaTro.base.model.Cart
import com.welvibex.torvaTro.base.model.CartAccount
import com.welvibex.torvaTro.catalog.BottomNavigationFragment
import com.welvibex.torvaTro.catalog.CatalogActivity
import com.welvibex.torvaTro.kinvey.AmplifySDKImpl
import com.welvibex.torvaTro.widget.NavigationPoint
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import start.AppStart
import start.playFromTheStart
import java.util.concurrent.Executors
import com.se.module.seeasylabel.R as LR
import com.welvibex.torvaTro.base.data.remote.EasyLabelDataStore

/** Creating a label from the app's projects tab and a cart's details (its own class: the photo steps need the default graphics). */
@RunWith(RobolectricTestRunner::class)
@Config(application = TorvaTroApplication::class)
class LabelCreateTest : LabelTestBase() {
    companion object {
    /** Taps the first row of the list (the part of it that takes taps). */
    private fun RecyclerView.tapFirst() {
        fun tappable(v: View): View? = if (v.hasOnClickListeners()) v else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { tappable(g.getChildAt(it)) } }
        waitUntil { childCount > 0 }
        tappable(getChildAt(0))!!.performClick()
    }

    /** Taps the number shown by the first item of a module count or row count list, as a finger does. */
    private fun RecyclerView.tapFirstNumber() {
        waitUntil { childCount > 0 }
        assertTrue(tapView(getChildAt(0), texts(getChildAt(0)).single()))
    }

    /** On the start screen: past its dialog, the first panel type, module count (not in the US and Canada) and row count, then Next. */
    fun choosePanel(start: Activity, modules: Boolean = true) {
        (start as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<DialogFragment>().forEach {
            (it.view?.findViewById<View>(LR.id.createLabelCl) ?: it.view?.findViewById(LR.id.okBtn))!!.performClick()
        }
        start.findViewById<RecyclerView>(LR.id.recyclerview_electric_pan_type).tapFirst()
        if (modules) start.findViewById<RecyclerView>(LR.id.recyclerview__nbr_module).tapFirstNumber()
        start.findViewById<RecyclerView>(LR.id.recyclerview_nbr_rows).tapFirstNumber()
        start.findViewById<View>(LR.id.btn_next).performClick()
    }
    }

    /** From the start screen: panel, photo, crop, grid and labels, then Finish. */
    private fun design(start: Activity, gridSetup: Class<out Activity> = GridSetupActivity::class.java) {
        choosePanel(start, gridSetup == GridSetupActivity::class.java)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true)
        val photo = next(start, TakePhotoActivity::class.java)
        photo.findViewById<View>(LR.id.btn_take_photo).performClick()
        val crop = next(photo, CropPhotoActivity::class.java)
        crop.findViewById<View>(LR.id.btn_use_picture).performClick()
        val grid = next(crop, gridSetup)
        grid.findViewById<View>(LR.id.btn_next).performClick()
        val labels = next(grid, LabelsScreenActivity::class.java)
        labels.findViewById<View>(LR.id.btn_finish_project).performClick()
    }

    /** The grid setups for the US and Canada: a label started from the projects tab in each country passes its own grid setup to the labels. */
    @Test
    fun usAndCanadaGridSetups() {
        for ((country, grid) in listOf("US" to GridSetupUSActivity::class.java, "CA" to GridSetupCAActivity::class.java)) {
            LocaleUtils.changeLocale(app, "en", country)
            val projects = Robolectric.buildActivity(CatalogActivity::class.java, CatalogActivity.newIntent(app, NavigationPoint.MY_CART)).setup().get()
            waitUntil { projects.screen()?.view != null }
            projects.screen()!!.requireView().findViewById<View>(R.id.cartListNewLabelBtn).performClick()
            design(next(projects, StartProjectActivity::class.java), grid)
            waitUntil { shadowOf(projects).peekNextStartedActivity() != null } // on to the project choice, with the label
            val label = shadowOf(projects).nextStartedActivity.getParcelableExtra<EasyLabel>("KEY_EASY_LABEL")!!
            assertEquals(country, label.parseEasyLabelProject()!!.country.name)
        }
        LocaleUtils.changeLocale(app, "fr", "FR") // back to the other tests' French user (the module keeps the country)
    }

    /** Home's Easy label tile: the label designed is added to the project "Garage" picked after it, and reaches the server. */
    @Test
    fun easyLabelTileAddsALabelToAProject() {
        runBlocking { CartsDataStore().save(Cart("Garage", CartAccount()).apply { _id = "c-lab" }) }
        val home = Robolectric.buildActivity(CatalogActivity::class.java, CatalogActivity.newIntent(app, NavigationPoint.MY_CORNER)).setup()
        val tiles = home.get().findViewById<RecyclerView>(R.id.listTiles)
        var at = 0
        waitUntil { findText(tiles, "Easy label") != null || run { tiles.adapter?.itemCount?.takeIf { it > 0 }?.let { tiles.scrollToPosition(at++ % it) }; false } }
        waitUntil { home.get().hasTilesApiSyncedOnce } // Home refuses a signed-in user's tile taps until its first tiles sync
        tap(home.get(), "Easy label")
        val start = next(home.get(), StartProjectActivity::class.java)
        home.pause().stop() // under the module's screens
        design(start)
        val add = next(home.get(), AddEZItemsActivity::class.java)
        val projects = add.findViewById<RecyclerView>(R.id.addToCartRecycler)
        waitUntil { (0 until projects.childCount).any { "Garage" in texts(projects.getChildAt(it)) } }
        (0 until projects.childCount).map { projects.getChildAt(it) }.first { "Garage" in texts(it) }.performClick()
        add.findViewById<View>(R.id.addToProject).performClick()
        waitUntil { (LocalBackend.current!!.store["/project/c-lab/label"] as? com.google.gson.JsonArray)?.size() == 1 }
    }

    /**
     * The projects tab's new label starts a project with no name, which gets a default one;
     * a label created from a cart, through photo, crop, grid and labels, is kept with the cart and its photo uploaded.
     */
    @Test
    fun labelCreatedFromTheProjectsTabAndFromACart() {
        val projects = Robolectric.buildActivity(CatalogActivity::class.java, CatalogActivity.newIntent(app, NavigationPoint.MY_CART)).setup().get()
        waitUntil { projects.screen()?.view != null }
        projects.screen()!!.requireView().findViewById<View>(R.id.cartListNewLabelBtn).performClick()
        val unnamed = next(projects, StartProjectActivity::class.java)
        assertEquals("", unnamed.intent.getStringExtra("projectName"))
        choosePanel(unnamed)
        assertTrue(BackupManager.project!!.name.startsWith("Project_1_"))
        assertEquals(TakePhotoActivity::class.java.name, shadowOf(unnamed).nextStartedActivity.component!!.className) // on to the photo

        val catalog = openCart("Garage")
        val details = catalog.screen()!!.requireView()
        waitUntil { details.findViewById<View>(R.id.itemCartDetailsNoProductsCreateLabel)?.isShown == true }
        details.findViewById<View>(R.id.itemCartDetailsNoProductsCreateLabel).performClick()
        val start = next(catalog, StartProjectActivity::class.java)
        assertEquals("Garage", start.intent.getStringExtra("projectName"))
        design(start)

        // the cart holds the new label, and its panel photo is uploaded to the server
        waitUntil { runBlocking { EasyLabelDataStore().findEasyLabels("c-lab") }.size == 1 }
        waitUntil { LocalBackend.current!!.let { synchronized(it) { it.store.any { (path, file) -> path.startsWith("/project/files/") && file.asJsonObject.get("size").asLong > 0 } } } }
    }
}

/** The label job from the start, played on the start's device (its own class: the start's app, native graphics, the device's PDF writer). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [start.ShadowPdfDocument::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LabelFromTheStartTest {
    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = AppStart.keyStore()
    }

    /** From Home's Easy label tile: panel, photo and crop, the grid's two rows of modules and Next on screen, two rows' equipment (picked from the top of its list) and room, the PDF, then a new project "Garage" (chosen once made) that keeps the label. */
    @Test
    fun labelFromTheHomeTileIntoANewProject() {
        fun row(n: Int, equipment: String, room: String) = "tap:Edit row $n;tap:btn_equipement;swipe:Lighting=down;tap:$equipment;tap:btn_next;tap:btn_piece;tap:$room;tap:btn_next;tap:save_row"
        playFromTheStart("tap:OK;tap:Continue;tap:Electrician;tap:Settings;tap:settingsLoginButton;tap:Home;tap:Easy label;tap:Resi9;tap:13;tap:2;tap:btn_next;tap:btn_take_photo;tap:btn_use_picture", { grid ->
            assertTrue(grid is GridSetupActivity)
            val panel = grid.findViewById<android.view.ViewGroup>(LR.id.panel_grid)
            val rows = (0 until panel.childCount).map { panel.getChildAt(it) }.filterIsInstance<android.view.ViewGroup>()
            assertEquals(listOf(13, 13), rows.map { it.childCount }) // the two rows of 13 modules chosen at the start
            val seen = android.graphics.Rect()
            for (view in rows + grid.findViewById<View>(LR.id.btn_next)) assertTrue(view.isShown && view.getGlobalVisibleRect(seen)) // on screen, between the steps and Next
        }, listOf("tap:btn_next", row(1, "Lighting", "Kitchen"), row(2, "Sockets", "Bedroom"),
            "tap:btn_generate_pdf;tap:okTv;tap:btn_finish_project;tap:New project;type:nameEditText=Garage;tap:createCart;tap:addToProject").joinToString(";"))
        fun labels() = LocalBackend.current!!.let { b -> synchronized(b) { b.store.filterKeys { Regex("/project/[^/]+/label").matches(it) }.values.joinToString() } }
        waitUntil { listOf("Lighting", "Kitchen", "Sockets", "Bedroom").all { it in labels() } }
        val pdf = File("target/run").listFiles()!!.filter { it.name.startsWith("Etiquetage") }.maxBy { it.lastModified() }
        assertEquals("%PDF", pdf.readBytes().copyOf(4).toString(Charsets.US_ASCII))
        // its page is the image the app drew (the rows on the sheet), not one blank colour
        val written = pdf.readBytes().toString(Charsets.ISO_8859_1)
        val image = Regex("/Subtype /Image .*/Length (\\d+) >>\nstream\n").find(written)!!
        val page = java.util.zip.InflaterInputStream(written.substring(image.range.last + 1).take(image.groupValues[1].toInt()).toByteArray(Charsets.ISO_8859_1).inputStream()).readBytes()
        assertTrue(page.toSet().size > 1)
    }
}
