package app.labels

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.se.module.seeasylabel.labelsEquipmentScreenNew.CustomizedEquipmentActivity
import com.se.module.seeasylabel.labelsEquipmentScreenNew.DeleteCustomLabelActivity
import com.se.module.seeasylabel.labelsEquipmentScreenNew.EquipmentActivity
import com.se.module.seeasylabel.labelsRoomScreenNew.RoomActivity
import com.se.module.seeasylabel.labelsRowScreen.LabelRowActivity
import com.se.module.seeasylabel.models.ELModule
import com.se.module.seeasylabel.models.offer.OfferRepository
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import backend.LocalBackend
import com.se.module.seeasylabel.dependencies.BackupManager
import com.se.module.seeasylabel.gridSetupScreen.GridSetupActivity
import com.se.module.seeasylabel.labelsScreen.LabelsScreenActivity
import com.se.module.testsupport.FakeAndroidKeyStore
import com.se.module.testsupport.catalogueSynced
import com.se.module.testsupport.texts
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
import java.util.concurrent.Executors
import com.se.module.seeasylabel.R as LR
import com.welvibex.torvaTro.projects.EasyLabelManager as AppLabels
import android.content.ComponentName
import android.content.IntentFilter
import android.graphics.Bitmap
import com.google.android.material.tabs.TabLayout
import com.se.module.seeasylabel.SEEasyLabelModule
import com.se.module.seeasylabel.ShadowPdfDocument
import com.se.module.seeasylabel.models.EasyLabelProject
import com.se.module.seeasylabel.models.InstallationTypes
import com.se.module.seeasylabel.models.MountTypes
import com.se.module.seeasylabel.models.NumberOfModulesTypes
import com.se.module.seeasylabel.models.PanelTypes
import com.se.module.seeasylabel.models.offer.BaseOffer.BaseCountry
import com.se.module.seeasylabel.savedGrid.SavedGridActivity
import com.welvibex.torvaTro.base.data.remote.EasyLabelDataStore
import com.welvibex.torvaTro.base.model.EasyLabel
import com.welvibex.torvaTro.utils.EasyLabelUtils
import com.welvibex.torvaTro.utils.EasyLabelUtils.parseEasyLabelProject
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The label jobs from the app: a cart's details in the MY_CART tab open the label module. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TorvaTroApplication::class, shadows = [ShadowPdfDocument::class]) // the PDF is drawn (no native PDF writer here)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LabelJobsTest : LabelTestBase() {
    /** Home, its tiles refreshed from the server (as a pull does). */
    private fun home(): CatalogActivity {
        val home = Robolectric.buildActivity(CatalogActivity::class.java, CatalogActivity.newIntent(app, NavigationPoint.MY_CORNER)).setup().get()
        val pull = home.findViewById<SwipeRefreshLayout>(R.id.pullToRefresh)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(pull) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        return home
    }

    /** A cart's label opens its grid setup in edit mode; saved from the labels screen, the cart keeps it under the cart's name. */
    @Test
    fun labelEditedFromItsCart() {
        val (catalog, row) = cartWithLabel()
        row.performClick()
        val grid = next(catalog, GridSetupActivity::class.java)
        assertTrue(grid.intent.getBooleanExtra("isEdition", false))
        grid.findViewById<View>(LR.id.btn_next).performClick()
        val labels = next(grid, LabelsScreenActivity::class.java)
        labels.findViewById<View>(LR.id.btn_finish_project).performClick()
        fun saved() = runBlocking { EasyLabelDataStore().findEasyLabels("c-lab") }.single().parseEasyLabelProject()!!
        waitUntil { saved().name == "Garage" }
    }

    /** A cart's label overview shows the saved grid: panel type and row count. */
    @Test
    fun labelOverviewFromItsCart() {
        val (catalog, row) = cartWithLabel()
        row.findViewById<View>(R.id.itemCartDetailsEasyLabelOverview).performClick()
        val overview = next(catalog, SavedGridActivity::class.java)
        waitUntil { texts(overview.window.decorView).containsAll(listOf(PanelTypes.Resi9MP.name, "2")) }
    }

    /** The label's PDF in the cart's documents is drawn and opened in a PDF viewer. */
    @Test
    fun labelPdfOpensFromItsCart() {
        val viewer = ComponentName("viewer", "viewer.PdfActivity")
        shadowOf(app.packageManager).addActivityIfNotPresent(viewer)
        shadowOf(app.packageManager).addIntentFilterForActivity(viewer, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("content"); addDataType("application/pdf") })
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val (catalog, _) = cartWithLabel()
        catalog.screen()!!.requireView().findViewById<TabLayout>(R.id.carDetailContentTabs).getTabAt(1)!!.select() // the Documents tab
        val list = catalog.screen()!!.requireView().findViewById<RecyclerView>(R.id.carDetailContentList)
        var at = 0
        fun doc() = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<View>(R.id.itemCartDetailsDocumentTitle) != null && texts(it).any { t -> "Attic" in t } }
        waitUntil { doc() != null || run { list.scrollToPosition(at++ % maxOf(1, list.adapter?.itemCount ?: 1)); false } }
        doc()!!.performClick()
        waitUntil { shadowOf(catalog).peekNextStartedActivity() != null }
        val open = shadowOf(catalog).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertEquals("application/pdf", open.type)
        assertEquals("%PDF", app.contentResolver.openInputStream(open.data!!)!!.use { String(it.readNBytes(4), Charsets.US_ASCII) })
    }

    /** A signed-in user's local label projects are listed and moved by Home into a new cart, then deleted on the device (each project file on its own, its photo kept for the cart's label). */
    @Test
    fun localProjectsMoveIntoACart() {
        BackupManager.saveProject(app, project())
        assertEquals(listOf("Attic"), AppLabels.getAllLocalProjects(app)!!.map { it.name })
        home()
        waitUntil { AppLabels.getAllLocalProjects(app).isNullOrEmpty() }
        val labels = runBlocking { CartsDataStore().findCarts().flatMap { EasyLabelDataStore().findEasyLabels(it._id) } }
        assertEquals(listOf("Attic"), labels.map { it.name })
        assertTrue(labels.single().parseEasyLabelProject()!!.panelPicture!!.exists()) // the local project deleted without its photo, which the cart's label still shows
    }
}

/** The row editor, pickers and custom label lists, from a cart's label (its own class: the PDF test reads a folder fixed by the first app of the run). */
@RunWith(RobolectricTestRunner::class)
@Config(application = TorvaTroApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LabelRowTest : LabelTestBase() {
    /** The cart's label "Attic" opened on its labels screen (grid setup passed). */
    private fun labelsScreen(): LabelsScreenActivity {
        val (catalog, row) = cartWithLabel()
        row.performClick()
        val grid = next(catalog, GridSetupActivity::class.java)
        grid.findViewById<View>(LR.id.btn_next).performClick()
        return next(grid, LabelsScreenActivity::class.java)
    }

    /** The first view of [root]'s tree with the id [id]. */
    private fun first(root: View, id: Int): View? = if (root.id == id) root else (root as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { first(g.getChildAt(it), id) } }

    /** [child]'s result handed back to [parent], as the system does when [child] finishes. */
    private fun back(child: Activity, parent: Activity) = shadowOf(parent).receiveResult(child.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)

    /** The picker [type] opened by [button] of the row editor, its first entry chosen; that entry's name. */
    private fun pick(row: LabelRowActivity, button: Int, type: Class<out Activity>): String {
        row.findViewById<View>(button).performClick()
        val picker = next(row, type)
        waitUntil { first(picker.window.decorView, LR.id.selectable_container) != null }
        val entry = first(picker.window.decorView, LR.id.selectable_container)!!.parent as View
        val name = (first(entry, LR.id.selectable_name) as TextView).text.toString()
        first(entry, LR.id.selectable_container)!!.performClick()
        waitUntil { picker.findViewById<View>(LR.id.btn_next).isEnabled }
        picker.findViewById<View>(LR.id.btn_next).performClick()
        back(picker, row)
        return name
    }

    /** The row editor and pickers: a row's first module gets the equipment and room picked, and the saved project keeps them. */
    @Test
    fun rowEditorKeepsThePickedEquipmentAndRoom() {
        val labels = labelsScreen()
        waitUntil { first(labels.window.decorView, LR.id.textEdit) != null }
        (first(labels.window.decorView, LR.id.textEdit)!!.parent as View).performClick()
        val row = next(labels, LabelRowActivity::class.java)
        val equipment = pick(row, LR.id.btn_equipement, EquipmentActivity::class.java)
        val room = pick(row, LR.id.btn_piece, RoomActivity::class.java)
        row.findViewById<View>(LR.id.save_row).performClick()
        back(row, labels)
        labels.findViewById<View>(LR.id.btn_finish_project).performClick()
        fun saved() = runBlocking { EasyLabelDataStore().findEasyLabels("c-lab") }.single().parseEasyLabelProject()!!.rows[0].modules[0]
        waitUntil { saved().equipment == equipment && saved().room == room }
    }

    /** The icon-only option confirmed for a module gives its cell to the icon; name-only gives it to the name. */
    @Test
    fun iconOrNameOptionFillsTheCell() {
        val labels = labelsScreen()
        waitUntil { first(labels.window.decorView, LR.id.textEdit) != null }
        (first(labels.window.decorView, LR.id.textEdit)!!.parent as View).performClick()
        val row = next(labels, LabelRowActivity::class.java)
        pick(row, LR.id.btn_equipement, EquipmentActivity::class.java)
        fun weight(id: Int) = (first(row.window.decorView, id)!!.layoutParams as LinearLayout.LayoutParams).weight
        for ((option, icon) in listOf(LR.id.showIconRb to 1f, LR.id.showNameRb to 0f)) {
            row.findViewById<View>(LR.id.nameIconOptionSelectionIv).performClick()
            row.findViewById<View>(option).performClick()
            row.findViewById<View>(LR.id.confirmMsgTv).performClick()
            assertEquals(listOf(icon, 1f - icon), listOf(weight(LR.id.module_icon), weight(LR.id.module_name)))
        }
    }

    /** The custom label lists: an equipment added in the picker is listed as custom, and deleted from there. */
    @Test
    fun customEquipmentAddedAndDeleted() {
        val labels = labelsScreen()
        waitUntil { first(labels.window.decorView, LR.id.textEdit) != null }
        (first(labels.window.decorView, LR.id.textEdit)!!.parent as View).performClick()
        val row = next(labels, LabelRowActivity::class.java)
        row.findViewById<View>(LR.id.btn_equipement).performClick()
        val picker = next(row, EquipmentActivity::class.java)
        picker.findViewById<View>(LR.id.seeasylabelTextview3).performClick()
        val custom = next(picker, CustomizedEquipmentActivity::class.java)
        custom.findViewById<EditText>(LR.id.nameYourApplicationEt).setText("Garden pump")
        custom.findViewById<View>(LR.id.btn_save).performClick()
        back(custom, picker)
        fun customs() = ELModule.fetchListOfCustomizedEquipments(app, OfferRepository.currentCountry, OfferRepository.currentLanguage).map { it.name }
        assertEquals(listOf("Garden pump"), customs())
        waitUntil { "Garden pump" in texts(picker.window.decorView) }

        picker.findViewById<View>(LR.id.seeasylabelDeleteTv).performClick()
        val delete = next(picker, DeleteCustomLabelActivity::class.java)
        waitUntil { first(delete.window.decorView, LR.id.checkBox) != null }
        (first(delete.window.decorView, LR.id.checkBox) as CompoundButton).isChecked = true
        delete.findViewById<View>(LR.id.deleteButton).performClick()
        waitUntil { delete.supportFragmentManager.fragments.any { it is DialogFragment } }
        val dialog = delete.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single().requireView()
        dialog.findViewById<View>(LR.id.confirmTv).performClick()
        assertEquals(emptyList<String>(), customs())
    }
}

/** The label tests' start: a French guest with the Easy label tile, the stand-in, WorkManager on one thread. */
abstract class LabelTestBase {
    val app get() = ApplicationProvider.getApplicationContext<TorvaTroApplication>()

    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = FakeAndroidKeyStore.install()
    }

    @Before
    fun setUp() {
        LocalBackend.start()
        WorkManagerImpl::class.java.declaredFields.filter { it.type == WorkManagerImpl::class.java }.forEach { it.isAccessible = true; it.set(null, null) }
        WorkManager.initialize(app, Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build())
        runBlocking { UserRepositoryImpl(AmplifySDKImpl()).run { updateUser(createGuestUser().copy(email = "jane.doe@example.com", countryCode = "FR")) }; app.user.getRefreshedUser(); app.user.refreshUserFeatures() } // as Home loads them: the Easy label tile
    }

    /** A module project "Attic" (a 2-row panel with its photo), as the label module saves it. */
    fun project(): EasyLabelProject {
        SEEasyLabelModule.createInstance(app)
        val photo = File(app.filesDir, "panel.png").apply { outputStream().use { Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        return EasyLabelProject("Attic", BaseCountry.FR, PanelTypes.Resi9MP, InstallationTypes.NotApplicable, MountTypes.NotApplicable,
            NumberOfModulesTypes.ModulesCount12, 2, true, photo).also { it.init(app) }
    }

    /** The cart "Garage" holding the label "Attic", opened; the label's row in the cart. */
    fun cartWithLabel(): Pair<CatalogActivity, View> {
        runBlocking { EasyLabelDataStore().save(EasyLabel("Attic", "FR", EasyLabelUtils.serializeEasyLabelProject(project()), "c-lab", "l-attic")) }
        val catalog = openCart("Garage")
        val list = { catalog.screen()!!.requireView().findViewById<RecyclerView>(R.id.carDetailContentList) }
        fun row() = (0 until list().childCount).map { list().getChildAt(it) }.firstOrNull { v -> v.findViewById<View>(R.id.itemCartDetailsEasyLabelTitle) != null && "Attic" in texts(v) }
        var at = 0
        waitUntil { row() != null || run { list().scrollToPosition(at++ % maxOf(1, list().adapter?.itemCount ?: 1)); false } }
        return catalog to row()!!
    }

    fun CatalogActivity.screen() =
        (supportFragmentManager.findFragmentByTag(NavigationPoint.MY_CART.tag) as BottomNavigationFragment).currentFragment

    /** The cart [name] opened from the MY_CART tab (saved once the sync under way is over: it replaces the device's carts with the server's). */
    fun openCart(name: String): CatalogActivity {
        catalogueSynced(app)
        runBlocking { CartsDataStore().save(Cart(name, CartAccount()).apply { _id = "c-lab" }) }
        val catalog = Robolectric.buildActivity(CatalogActivity::class.java, CatalogActivity.newIntent(app, NavigationPoint.MY_CART)).setup().get()
        val list = { catalog.screen()!!.requireView().findViewById<RecyclerView>(R.id.cartListContentList) }
        waitUntil { (0 until list().childCount).any { name in texts(list().getChildAt(it)) } }
        (0 until list().childCount).map { list().getChildAt(it) }.first { name in texts(it) }.performClick()
        waitUntil { catalog.screen()!!.view?.findViewById<RecyclerView>(R.id.carDetailContentList) != null }
        return catalog
    }

    /** The screen [from] started, of type [type], set up. */
    fun <T : Activity> next(from: Activity, type: Class<T>): T {
        waitUntil(10_000) { shadowOf(from).peekNextStartedActivity() != null }
        val intent: Intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component?.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }
}
