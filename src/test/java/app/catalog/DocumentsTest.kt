package app.catalog

import android.Manifest
import android.app.DownloadManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import com.se.module.testsupport.FakeAndroidKeyStore
import com.se.module.testsupport.waitUntil
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Issue 17, job 6: a range's documents by language and type; a file row downloads its file. */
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
        assertTrue(shadowOf(downloads.getRequest(0)).uri.toString().contains("acti9_ic60_catalogue.pdf"))
    }

    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = FakeAndroidKeyStore.install()
    }
}
