/*
 * Five Robolectric test classes extend OpportunityScreens, which supplies the application context
 * and installs FakeAndroidKeyStore before a class's tests run. Each test opens the opportunities
 * home through OpportunitiesHomeTest.opportunitiesHome and drives the screens by the texts they
 * show. Where an action writes to the server, the test reads LocalBackend.current's store for the
 * path it touched, as text, to check that the change landed. Child screens are taken with next,
 * and their outcome goes back with returnResult before the parent is checked again. Tests whose
 * screens animate without end call noInfiniteAnimations first.
 */
package app.modules

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.robolectric.Shadows.shadowOf
import com.se.module.seopportunities.R
import com.se.module.testsupport.FakeAndroidKeyStore
import com.se.module.testsupport.waitUntil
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

// The opportunities' jobs (a rejection among them), each from the app's Home tile "Opportunities" (OpportunitiesHomeTest.opportunitiesHome);
// one class per job, as the module keeps the first app it was given.

abstract class OpportunityScreens {
    /**
     * A getter rather than a stored value, so each access asks ApplicationProvider for the current
     * test's application.
     */
    protected val app get() = ApplicationProvider.getApplicationContext<TorvaTroApplication>()

    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = FakeAndroidKeyStore.install()
    }
}

/** My Opps filtered by stage and sorted Z-A, then searched (once with no match). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class OpportunitySearchFilterTest : OpportunityScreens() {
    @Test
    fun myOppsSearchedFilteredAndSorted() {
        val opps = OpportunitiesHomeTest.opportunitiesHome(app)
        tap(opps, app.getString(R.string.seopportunities_lbl_myopps_tab))
        shows(opps, "Warehouse lighting upgrade", "Hospital switchboard retrofit")
        tap(opps, "Filter Icon")
        // Taps go to filter, not opps, until returnResult hands the filter's outcome back to opps.
        val filter = next(opps)
        tap(filter, "3 - Identify Strategy")
        tap(filter, app.getString(R.string.seopportunities_fns_header_sortby))
        tap(filter, app.getString(R.string.seopportunities_fns_name_sort_z_a))
        // The button label takes the match count as a format argument: with stage 3 - Identify
        // Strategy picked, two opportunities are expected, so the label is built with "2".
        shows(filter, app.getString(R.string.seopportunities_fns_btn_show_result, "2"))
        tap(filter, app.getString(R.string.seopportunities_fns_btn_show_result, "2"))
        returnResult(opps, filter)
        shows(opps, "School EV chargers", "Hospital switchboard retrofit")
        // Keeps only the three known names, in screen order. The equality then checks both that
        // Warehouse lighting upgrade was filtered out and that Z-A puts School EV chargers before
        // Hospital switchboard retrofit.
        val names = seen(opps).filter { it in listOf("School EV chargers", "Hospital switchboard retrofit", "Warehouse lighting upgrade") }
        assertEquals(listOf("School EV chargers", "Hospital switchboard retrofit"), names)

        // Presses the box, types into the search screen's field, submits and returns the result.
        // The box is found by the text it currently shows: the hint at first, the last query
        // afterwards.
        fun search(box: String, text: String) {
            press(opps, node(opps, box))
            val search = next(opps)
            type(search, field(search), text, submit = true)
            returnResult(opps, search)
        }
        search(app.getString(R.string.seopportunities_myopps_search_hint), "hospital")
        shows(opps, "Hospital switchboard retrofit")
        assertFalse(seen(opps).any { "School EV chargers" in it })
        // After the first search the box reads "hospital", so that text finds it; a query that
        // matches nothing must bring up the no-result title.
        search("hospital", "no such opportunity")
        shows(opps, app.getString(R.string.seopportunities_myopps_search_no_result_title))
    }
}

/** An opportunity of My Opps: its details edited and saved (shown, and stored on the server). */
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
        // The edit form is a separate screen, and its fields are found by the values they
        // currently hold.
        val edit = next(opps)
        shows(edit, app.getString(R.string.seopportunities_editdetails_save_btn))
        type(edit, node(edit, "Hospital switchboard retrofit"), "Hospital retrofit phase 2")
        // The year is the current one plus one, so the new close date is later than today in any
        // year the test runs.
        type(edit, node(edit, "13/03/2030"), "13/03/${java.time.Year.now().value + 1}") // another close date still to come
        tap(edit, app.getString(R.string.seopportunities_editdetails_save_btn))
        returnResult(opps, edit)
        shows(opps, "Hospital retrofit phase 2")
        // The new name must reach the server's details record, not only the refreshed screen.
        assertTrue("Hospital retrofit phase 2" in LocalBackend.current!!.store["/opportunity/details"].toString())
    }
}


/** An opportunity's lines from My Opps: a line's quantity edited, then a line added (shown, and stored on the server). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class OpportunityLinesTest : OpportunityScreens() {
    @Test
    fun lineEditedThenLineAdded() {
        noInfiniteAnimations() // the product line sheet is a popup
        val opps = OpportunitiesHomeTest.opportunitiesHome(app)
        // Reads the details record while holding the backend object's lock, so the read cannot
        // overlap a write that holds the same lock.
        val stored = { LocalBackend.current!!.let { synchronized(it) { it.store["/opportunity/details"].toString() } } }
        tap(opps, app.getString(R.string.seopportunities_lbl_myopps_tab))
        tap(opps, "Hospital switchboard retrofit")
        tap(opps, app.getString(R.string.seopportunities_detail_opportunityLine))
        tap(opps, app.getString(R.string.seopportunities_btn_lbl_edit))
        val edit = next(opps)
        // Waiting for this product-line name ensures the form has loaded before the quantity field
        // is looked up.
        shows(edit, app.getString(R.string.seopportunities_SEProdLineCLSAS)) // the programme's product lines loaded
        // Every window is searched, popups included, and the quantity field is the node whose
        // editable text is "2"; OL-1's quantity goes from 2 to 5.
        type(edit, windows(edit).flatMap(::nodes).first { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "2" }, "5")
        tap(edit, app.getString(R.string.seopportunities_editdetails_save_btn))
        returnResult(opps, edit)
        // The refetch's loading view takes the list's room, so a line opened before it ends closes again: opened till it shows.
        val more = app.getString(R.string.seopportunities_myopps_see_more)
        // Polls until some row shows Quantity: 5. While none does and See more is on screen, it
        // taps See more and yields false, so polling continues.
        waitUntil { seen(opps).let { s -> s.any { app.getString(R.string.seopportunities_ol_quantity) + ": 5" in it } || run { if (more in s) tap(opps, more); false } } }
        // [^}]* keeps the match inside one JSON object, which ties quantity 5 to OL-1 itself
        // rather than to some other line.
        assertTrue(stored().contains(Regex("\"id\":\"OL-1\",[^}]*\"quantity\":\"5\"")))

        tap(opps, app.getString(R.string.seopportunities_ol_btntitle))
        val add = next(opps)
        tap(add, app.getString(R.string.seopportunities_ol_dropdown_field_placeholder))
        tap(add, app.getString(R.string.seopportunities_SEProdLineCLSAS))
        // Blank editable nodes are the new line's empty inputs. The list is recomputed on each
        // call, so it reflects what has already been typed.
        fun blank() = windows(add).flatMap(::nodes).filter { it.config.getOrNull(SemanticsActions.SetText) != null && nodeText(it).isBlank() }
        type(add, blank().last(), "1000") // unit amount
        type(add, blank().first(), "3") // quantity
        tap(add, app.getString(R.string.seopportunities_editdetails_save_btn))
        returnResult(opps, add)
        shows(opps, app.getString(R.string.seopportunities_ol_txt) + " 2")
        // Finds the first JSON object whose quantity is "3" ([^{}]* stops at any brace) and
        // requires its id to be OL-2, the new line.
        assertTrue("\"id\":\"OL-2\"" in Regex("\\{[^{}]*\"quantity\":\"3\"[^{}]*\\}").find(stored())!!.value)
    }
}

/** An opportunity of the overview rejected from its details, with a reason: closed on the server, its task gone. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class OpportunityRejectTest : OpportunityScreens() {
    @Test
    fun rejectedWithAReason() {
        noInfiniteAnimations() // the reasons sheet
        val opps = OpportunitiesHomeTest.opportunitiesHome(app)
        tap(opps, "Hospital switchboard retrofit")
        tap(opps, app.getString(R.string.seopportunities_btn_reject))
        tap(opps, app.getString(R.string.seopportunities_rejection_reason1))
        tap(opps, app.getString(R.string.seopportunities_rejection_bottomsheet_submit_btn))
        shows(opps, app.getString(R.string.seopportunities_rejection_completed_msg))
        val store = LocalBackend.current!!.store
        // OPP-1's own record must carry stage 0 - Closed, and TASK-1 must be gone from the
        // overview.
        assertTrue(store["/opportunity/records"].toString().contains(Regex("\"id\":\"OPP-1\",[^}]*0 - Closed")))
        assertFalse("TASK-1" in store["/opportunity/overview"].toString())
    }
}

/** An opportunity's attachments: a picked file uploaded, then downloaded (to share) and deleted, each against the server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class OpportunityAttachmentsTest : OpportunityScreens() {
    @Test
    fun fileUploadedDownloadedAndDeleted() {
        noInfiniteAnimations() // the upload's spinner, the add sheet
        val opps = OpportunitiesHomeTest.opportunitiesHome(app)
        val stored = { LocalBackend.current!!.let { synchronized(it) { it.store["/opportunity/details"].toString() } } }
        tap(opps, "Hospital switchboard retrofit")
        tap(opps, app.getString(R.string.seopportunities_attachments_title))
        tap(opps, app.getString(R.string.seopportunities_btn_add_attachment))
        tap(opps, app.getString(R.string.seopportunities_add_attachment_option_file))
        // Choosing the file option starts an activity for a result; the test answers that request
        // directly with the Uri of a file it has just written.
        val pick = shadowOf(opps).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        val file = File(app.filesDir, "site-survey.pdf").apply { writeText("survey") }
        shadowOf(opps).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        shows(opps, "site-survey.pdf")
        // Showing the name on screen is not enough: the stored details are polled until the upload
        // is recorded.
        waitUntil { "site-survey.pdf" in stored() }

        tap(opps, app.getString(R.string.seopportunities_menu_attachment))
        tap(opps, app.getString(R.string.seopportunities_menu_attachment_download))
        // Download ends by starting a share chooser; peeking waits for it while leaving the intent
        // queued for the next line to take.
        waitUntil { shadowOf(opps).peekNextStartedActivity()?.action == Intent.ACTION_CHOOSER }
        @Suppress("DEPRECATION")
        val shared = shadowOf(opps).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The shared file is looked up in the cache directory by the Uri's last segment and must
        // hold the uploaded text "survey".
        assertEquals("survey", File(app.cacheDir, shared.lastPathSegment!!).readText())

        tap(opps, app.getString(R.string.seopportunities_menu_attachment))
        tap(opps, app.getString(R.string.seopportunities_menu_attachment_delete))
        tap(opps, app.getString(R.string.seopportunities_btn_yes))
        shows(opps, app.getString(R.string.seopportunities_delete_attachment_success_msg))
        // After the confirmed delete, the file name must be gone from the server's details record.
        assertFalse("site-survey.pdf" in stored())
    }
}
