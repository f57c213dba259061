package app.catalog

import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.modules.homeShowing
import com.se.module.testsupport.FakeAndroidKeyStore
import com.se.module.testsupport.findText
import com.se.module.testsupport.waitUntil
import com.welvibex.qrcode.tocase.R
import com.welvibex.torvaTro.catalog.document.filter.DocumentFilterActivity
import com.welvibex.torvaTro.product.list.filter.ProductListFilterActivity
import com.welvibex.torvaTro.range.RangeActivity
import com.welvibex.torvaTro.widget.NavigationPoint
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import java.io.File
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import start.playFromTheStart

/** A range's documents by language and type, the filter screen, Home's key documents; a file row downloads its file and opens it in the viewer. */
@RunWith(RobolectricTestRunner::class)
class DocumentsTest {
    @Test
    fun rangeDocumentsByTypeAndDownload() {
        val range = openRange(openApp(), "Acti9")
        tap(range, "Documents")
        see(range, "English")
        tap(range, "Catalogues")
        downloadsAndOpens(range, "acti9_ic60_catalogue", "acti9_ic60_catalogue.pdf")
    }

    @Test
    fun keyDocumentsFromHome() {
        openApp(NavigationPoint.MY_CORNER).finish()
        val home = homeShowing(ApplicationProvider.getApplicationContext(), "Key documents")
        var tile = findText(home.window.decorView, "Key documents") // the tile's click area, beside its title
        while (tile != null && tile.findViewById<View>(R.id.clickRoot) == null) tile = tile.parent as? View
        click(tile!!.findViewById(R.id.clickRoot))
        see(home, "Installation guide for electricians") // the document for the user's language (fr_FR) and profile
        downloadsAndOpens(home, "Installation guide for electricians", "installation_guide.pdf")
    }

    /** Taps the file row [row]: the device's download manager fetches the file and says so; the app then opens it in a PDF viewer. */
    private fun downloadsAndOpens(screen: Activity, row: String, file: String) {
        val viewer = ComponentName("com.example.pdf", "com.example.pdf.Viewer")
        shadowOf(screen.packageManager).apply {
            addActivityIfNotPresent(viewer)
            addIntentFilterForActivity(viewer, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataType("application/pdf") })
        }
        shadowOf(screen.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        tap(screen, row)
        val downloads = shadowOf(screen.getSystemService(DownloadManager::class.java))
        waitUntil { downloads.requestCount > 0 }
        val request = shadowOf(downloads.getRequest((downloads.requestCount - 1).toLong()))
        assertTrue(request.uri.toString(), request.uri.toString().contains(file))
        File(request.destination.path!!).apply { parentFile!!.mkdirs(); writeText("%PDF-1.4") }
        request.status = DownloadManager.STATUS_SUCCESSFUL
        screen.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, request.id))
        waitUntil { shadowOf(screen).peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
        assertEquals("application/pdf", shadowOf(screen).nextStartedActivity.type)
    }

    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = FakeAndroidKeyStore.install()
    }
}

/** From the start (its own class: the start's app and device): a documents screen shows its own menu once, and its Filter opens the filter screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DocumentsFromTheStartTest {
    private val range = "tap:OK;tap:Continue;tap:Electrician;tap:Catalog;tap:Low Voltage Products and Systems;tap:Circuit breakers;tap:Miniature circuit breakers;tap:Acti9"

    /** The range's Documents: its Filter opens the filter screen with the range's languages and document types, each row as high as its words (all on screen without a swipe). */
    @Test
    fun rangeDocumentsFilterOpensTheFilterScreen() {
        val screen = playFromTheStart("$range;tap:text_documents;tap:Filter")
        assertTrue(screen, screen.startsWith("screen: " + DocumentFilterActivity::class.java.name + "\nFilters\n"))
        assertTrue(screen, screen.contains("English (2)") && screen.contains("User guides (1)"))
    }

    /** The product list's Filter opens its declared, titled screen with the node's filters; under the app's white bar. */
    @Test
    fun productListFilterOpensItsTitledScreen() {
        var bar = 0
        val screen = playFromTheStart("$range;show:Products;tap:Products;tap:Acti9 iC60 circuit breakers;tap:Filter", { filter ->
            val appBar = filter.findViewById<View>(R.id.app_bar_layout)
            bar = Bitmap.createBitmap(appBar.width, appBar.height, Bitmap.Config.ARGB_8888).also { appBar.draw(Canvas(it)) }.getPixel(appBar.width / 2, 1)
        }, "")
        assertTrue(screen, screen.startsWith("screen: " + ProductListFilterActivity::class.java.name + "\nFilters\n") && "16A (1)" in screen)
        assertEquals("the bar's colour", Integer.toHexString(Color.WHITE), Integer.toHexString(bar))
    }

    /** The user taps a document type in the filter and applies it: the range's Documents list only that type. */
    @Test
    fun rangeDocumentsFilterAppliesTheTappedType() {
        val screen = playFromTheStart("$range;tap:text_documents;tap:Filter;scroll:recyclerView;tap:User guides (1);tap:Apply")
        assertTrue(screen, screen.startsWith("screen: " + RangeActivity::class.java.name))
        assertTrue(screen, screen.contains("User guides") && !screen.contains("Catalogues"))
    }

    /** The product's Documents shows its own menu, Filter, once (not the Basket of the product page below it). */
    @Test
    fun productDocumentsShowTheirMenuOnce() {
        val screen = playFromTheStart("$range;show:Products;tap:Products;tap:Acti9 iC60 circuit breakers;tap:iC60N circuit breaker 1P C 16A;tap:docRoot")
        assertTrue(screen, screen.lines().contains("[menu] Filter"))
    }

    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = start.AppStart.keyStore() // before the application is created
    }
}

/** From the start (its own class: the app's file paths are those of its first start in a JVM): a range's user guide,
 *  a direct link on the stand-in, is downloaded into the app's files and handed to the viewer. */
@RunWith(RobolectricTestRunner::class)
class DocumentDownloadFromTheStartTest {
    @Test
    fun rangeUserGuideDownloadsAndOpens() {
        playFromTheStart("tap:OK;tap:Continue;tap:Electrician;tap:Catalog;tap:Low Voltage Products and Systems;tap:Circuit breakers;tap:Miniature circuit breakers;tap:Acti9;show:text_documents;tap:text_documents;tap:User guides;tap:acti9_ic60_user_guide")
        val guide = File(ApplicationProvider.getApplicationContext<android.content.Context>().getExternalFilesDir("CC"), "acti9_ic60_user_guide.pdf")
        waitUntil { guide.isFile }
        assertTrue(guide.readText().startsWith("%PDF"))
    }

    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = start.AppStart.keyStore()
    }
}
