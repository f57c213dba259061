package app.modules

import androidx.test.core.app.ApplicationProvider
import com.se.module.seopportunities.R
import com.se.module.testsupport.FakeAndroidKeyStore
import com.welvibex.torvaTro.TorvaTroApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import backend.LocalBackend
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// Issue 13 jobs 2 and 4, each from the app's Home tile "Opportunities" (OpportunitiesHomeTest.opportunitiesHome);
// one class per job, as the module keeps the first app it was given.

abstract class OpportunityScreens {
    protected val app get() = ApplicationProvider.getApplicationContext<TorvaTroApplication>()

    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = FakeAndroidKeyStore.install()
    }
}

/** Job 2: My Opps filtered by stage and sorted Z-A, then searched (once with no match). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class OpportunitySearchFilterTest : OpportunityScreens() {
    @Test
    fun myOppsSearchedFilteredAndSorted() {
        val opps = OpportunitiesHomeTest.opportunitiesHome(app)
        tap(opps, app.getString(R.string.seopportunities_lbl_myopps_tab))
        shows(opps, "Warehouse lighting upgrade", "Hospital switchboard retrofit")
        tap(opps, "Filter Icon")
        val filter = next(opps)
        tap(filter, "3 - Identify Strategy")
        tap(filter, app.getString(R.string.seopportunities_fns_header_sortby))
        tap(filter, app.getString(R.string.seopportunities_fns_name_sort_z_a))
        shows(filter, app.getString(R.string.seopportunities_fns_btn_show_result, "2"))
        tap(filter, app.getString(R.string.seopportunities_fns_btn_show_result, "2"))
        returnResult(opps, filter)
        shows(opps, "School EV chargers", "Hospital switchboard retrofit")
        val names = seen(opps).filter { it in listOf("School EV chargers", "Hospital switchboard retrofit", "Warehouse lighting upgrade") }
        assertEquals(listOf("School EV chargers", "Hospital switchboard retrofit"), names)

        fun search(box: String, text: String) {
            press(opps, node(opps, box))
            val search = next(opps)
            type(search, field(search), text, submit = true)
            returnResult(opps, search)
        }
        search(app.getString(R.string.seopportunities_myopps_search_hint), "hospital")
        shows(opps, "Hospital switchboard retrofit")
        assertFalse(seen(opps).any { "School EV chargers" in it })
        search("hospital", "no such opportunity")
        shows(opps, app.getString(R.string.seopportunities_myopps_search_no_result_title))
    }
}

/** Job 4: an opportunity of My Opps: its details edited and saved (shown, and stored on the server). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class OpportunityEditDetailsTest : OpportunityScreens() {
    @Test
    fun detailsEditedAndSaved() {
        val opps = OpportunitiesHomeTest.opportunitiesHome(app)
        tap(opps, app.getString(R.string.seopportunities_lbl_myopps_tab))
        shows(opps, "Hospital switchboard retrofit")
        tap(opps, "Hospital switchboard retrofit")
        shows(opps, app.getString(R.string.seopportunities_detail_details))
        tap(opps, app.getString(R.string.seopportunities_detail_details))
        shows(opps, app.getString(R.string.seopportunities_btn_lbl_edit))
        tap(opps, app.getString(R.string.seopportunities_btn_lbl_edit))
        val edit = next(opps)
        shows(edit, app.getString(R.string.seopportunities_editdetails_save_btn))
        type(edit, node(edit, "Hospital switchboard retrofit"), "Hospital retrofit phase 2")
        type(edit, node(edit, "13/03/2026"), "13/03/${java.time.Year.now().value + 1}") // a close date still to come
        tap(edit, app.getString(R.string.seopportunities_editdetails_save_btn))
        returnResult(opps, edit)
        shows(opps, "Hospital retrofit phase 2")
        assertTrue("Hospital retrofit phase 2" in LocalBackend.current!!.store["/opportunity/details"].toString())
    }
}

