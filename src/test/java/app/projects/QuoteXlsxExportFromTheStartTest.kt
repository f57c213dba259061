/*
 * Plays the app from its start up to the quote's document generation. At the pause between the two
 * scripts it observes the configuration view model's share event, and the Intent handed by the
 * xlsx Export is captured there. The test then checks the extension of the shared file's path and
 * the Intent's MIME type.
 */
package app.projects

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import com.se.module.seequotev2.viewmodel.SEEQuoteV2ProjectConfigurationViewModel
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppStart
import start.playFromTheStart

/** From the start: the ready documents' xlsx Export of Jane's server quote hands an xlsx file as Excel. */
@RunWith(RobolectricTestRunner::class)
class QuoteXlsxExportFromTheStartTest {
    @Test
    fun xlsxExportHandsTheWorkbook() {
        // Stays null until the observer fires. If the export shares nothing, the assertion
        // compares against "null null".
        var handed: Intent? = null
        // The lambda gets the activity shown after the first script. The view model is taken from
        // that activity's ViewModelProvider, and the observer is attached before the second script
        // taps Export.
        playFromTheStart("tap:OK;tap:Continue;tap:Electrician;tap:Settings;tap:settingsLoginButton;tap:Home;tap:Projects;tap:Doe house renovation;tap:Ground floor quote;" +
            "tap:Personnaliser;tap:Liste des produits;tap:Documents;tap:Avec prix;tap:switch_bom;swipe:up;tap:Générer les documents", { activity ->
            ViewModelProvider(activity as ComponentActivity)[SEEQuoteV2ProjectConfigurationViewModel::class.java].viewShare.observeForever { handed = it.peekContent() }
        }, "tap:xlsx>Export")
        // For example, a path ending in report.xlsx with type application/vnd.ms-excel gives "xlsx
        // application/vnd.ms-excel".
        assertEquals("xlsx application/vnd.ms-excel", "${handed?.data?.path?.substringAfterLast('.')} ${handed?.type}")
    }

    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = AppStart.keyStore()
    }
}
