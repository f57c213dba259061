package app.catalog

import android.Manifest
import android.app.DownloadManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import com.se.module.testsupport.FakeAndroidKeyStore
import com.se.module.testsupport.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import java.io.File
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Issue 17, job 6: a range's documents by language and type; a file row downloads its file and opens it in the viewer. */
@RunWith(RobolectricTestRunner::class)
class DocumentsTest {
    @Test
    fun rangeDocumentsByTypeAndDownload() {
        val range = openRange(openApp(), "Acti9")
        // The device: a PDF viewer is installed and the app may write its downloads.
        val viewer = ComponentName("com.example.pdf", "com.example.pdf.Viewer")
        shadowOf(range.packageManager).apply {
            addActivityIfNotPresent(viewer)
            addIntentFilterForActivity(viewer, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataType("application/pdf") })
        }
        shadowOf(range.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        tap(range, "Documents")
        see(range, "English")
        tap(range, "Catalogues")
        tap(range, "acti9_ic60_catalogue")
        val downloads = shadowOf(range.getSystemService(DownloadManager::class.java))
        waitUntil { downloads.requestCount > 0 }
        val request = shadowOf(downloads.getRequest(0))
        assertTrue(request.uri.toString().contains("acti9_ic60_catalogue.pdf"))
        // The device's download manager fetches the file and says so; the app then opens it in the viewer.
        File(request.destination.path!!).apply { parentFile!!.mkdirs(); writeText("%PDF-1.4") }
        request.status = DownloadManager.STATUS_SUCCESSFUL
        range.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, request.id))
        waitUntil { shadowOf(range).peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
        assertEquals("application/pdf", shadowOf(range).nextStartedActivity.type)
    }

    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = FakeAndroidKeyStore.install()
    }
}
