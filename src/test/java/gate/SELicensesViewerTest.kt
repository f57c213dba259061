/*
 * Loads a three-entry licences JSON into selicensesviewer, opens the list screen from the intent
 * showLicenses started, and clicks the first row's library name to reach the details screen. The
 * list must hold two rows, so the entry with an empty licences array is not shown. The details
 * screen's action bar must carry the clicked project's name.
 */
package gate

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.se.module.selicensesviewer.R
import com.se.module.selicensesviewer.SELicensesViewer
import com.se.module.selicensesviewer.SELicensesViewerModule
import com.se.module.selicensesviewer.activities.SELicensesDetailsActivity
import com.se.module.selicensesviewer.activities.SELicensesListActivity
import com.se.module.selicensesviewer.services.GradleLicensesViewerService
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** selicensesviewer: the licences of the bundled JSON are listed, and one opens in its details screen. */
@RunWith(RobolectricTestRunner::class)
class SELicensesViewerTest {
    @Before
    fun reset() = GateSupport.reset()

    /**
     * The third entry has no licences and empty fields; the row count below expects it to be left
     * out of the list.
     */
    private val json = """[
      {"project":"OkHttp","description":"HTTP client","version":"4.12.0","developers":["Square"],"url":"https://square.github.io/okhttp/","year":"2019",
       "licenses":[{"license":"The Apache Software License, Version 2.0","license_url":"https://www.apache.org/licenses/LICENSE-2.0.txt"}],"dependency":"com.squareup.okhttp3:okhttp:4.12.0"},
      {"project":"Gson","description":"JSON","version":"2.13.2","developers":["Google"],"url":"https://github.com/google/gson","year":"2008",
       "licenses":[{"license":"Apache-2.0","license_url":"https://www.apache.org/licenses/LICENSE-2.0.txt"}],"dependency":"com.google.code.gson:gson:2.13.2"},
      {"project":"NoLicence","description":"","version":"1","developers":[],"url":"","year":"","licenses":[],"dependency":"x:y:1"}
    ]"""

    @Test
    fun licencesListAndDetailsOpen() {
        SELicensesViewerModule.createInstance(GateSupport.app, GradleLicensesViewerService()).activate()
        // Loaded from a string rather than a bundled file, so the test fixes the content.
        SELicensesViewer.loadLicenses(json)
        val settings = Robolectric.buildActivity(Activity::class.java).setup().get()
        SELicensesViewer.showLicenses(settings)

        // showLicenses only starts an intent; building the activity from it is what runs the list
        // screen.
        val list = Robolectric.buildActivity(SELicensesListActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        val rows = list.findViewById<RecyclerView>(R.id.recyclerViewLicenses)!!
        // Two of the three entries: NoLicence, with its empty licences array, is dropped.
        assertEquals(2, rows.adapter!!.itemCount)
        // Measure and layout are needed before findViewHolderForAdapterPosition has view holders
        // to return.
        rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
        // Position 0 is OkHttp, the first entry, as the title check below confirms.
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.libName)!!.performClick()

        val details = shadowOf(list).nextStartedActivity
        assertEquals(SELicensesDetailsActivity::class.java.name, details.component!!.className)
        val screen = Robolectric.buildActivity(SELicensesDetailsActivity::class.java, details).setup().get()
        // The details title is the project name of the row that was clicked.
        assertEquals("OkHttp", screen.supportActionBar!!.title)
    }
}
