/*
 * Tests the opportunities view models against a local backend through one REST API built per test
 * instance. done waits for a Success or Error state and returns the Success data, so an Error
 * fails the test on the cast. details, record and save wrap the detail and edit view models.
 * Re-reading a record with a fresh details view model after a change confirms what the backend now
 * holds. The tests cover the home dashboard, filter and search, accept/reject, editing and lines,
 * attachments, and related lists.
 */
package com.se.module.seopportunities

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.se.module.seopportunities.model.SEOpportunitiesApiResultState
import com.se.module.seopportunities.model.dashboard.OppRevenueItem
import com.se.module.seopportunities.ui.screens.dashboard.barchart.BarChartScreenViewModel
import com.se.module.seopportunities.utils.DateUtils
import com.se.module.seopportunities.model.request.OppDashboardRequest
import com.se.module.seopportunities.model.apigee.ApigeeConfig
import com.se.module.seopportunities.network.SEOpportunitiesRestClient
import com.se.module.seopportunities.repository.SEOpportunitiesHomeRepository
import com.se.module.seopportunities.repository.SEOpportunitiesMyOppsRepository
import com.se.module.seopportunities.ui.screens.filter.model.FilterSortData
import com.se.module.seopportunities.viewmodel.SEOpportunitiesHomeViewModel
import com.se.module.seopportunities.viewmodel.SEOpportunitiesMyOppsViewModel
import android.net.Uri
import com.se.module.seopportunities.model.request.AcceptRejectOpportunityRequest
import com.se.module.seopportunities.model.request.DeleteAttachmentRequest
import com.se.module.seopportunities.model.request.OppArrayItem
import com.se.module.seopportunities.model.request.SEOpportunitiesDmlData
import com.se.module.seopportunities.model.request.SEOpportunitiesEditOpportunityDetailsRequest
import com.se.module.seopportunities.model.request.SEOpportunitiesFieldData
import com.se.module.seopportunities.model.request.SEOpportunitiesProductFieldData
import com.se.module.seopportunities.model.request.SEOpportunitiesProductRecords
import com.se.module.seopportunities.model.request.SEOpportunitiesProductRelatedData
import com.se.module.seopportunities.model.request.SEOpportunitiesRecord
import com.se.module.seopportunities.model.response.details.AssociatedInstalledProductsFieldData
import com.se.module.seopportunities.model.response.details.AttachmentsFieldData
import com.se.module.seopportunities.model.response.details.ContactRoleFieldData
import com.se.module.seopportunities.model.response.details.OpportunityProductFieldData
import com.se.module.seopportunities.model.response.details.VCPFieldData
import com.se.module.seopportunities.repository.SEOpportunitiesAttachmentRepository
import com.se.module.seopportunities.repository.SEOpportunitiesDetailsRepository
import com.se.module.seopportunities.viewmodel.SEOpportunitiesAttachmentViewModel
import com.se.module.seopportunities.viewmodel.SEOpportunitiesEditDetailsViewModel
import com.se.module.seopportunities.viewmodel.SEOpportunitiesOpportunityDetailsViewModel
import java.io.File
import com.se.module.testsupport.signIn
import com.se.module.testsupport.startBackend
import com.se.module.testsupport.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class OpportunitiesJobsTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * JUnit creates a new instance for each test method, so every test starts and signs into its
     * own backend here.
     */
    private val backend = startBackend().also { signIn(app, it) }
    /**
     * The API is built from a config pointing at this test's backend url.
     */
    private val api = SEOpportunitiesRestClient.getInstance(app, ApigeeConfig("key", "secret", backend.url)).seOpportunitiesApi

    /**
     * Accepts both end states so the wait ends on failure too. The cast then throws for Error and
     * for any non-Success.
     */
    private fun <T> done(state: () -> SEOpportunitiesApiResultState<T>?): T {
        waitUntil { state().let { it is SEOpportunitiesApiResultState.Success || it is SEOpportunitiesApiResultState.Error } }
        return (state() as SEOpportunitiesApiResultState.Success<T>).data
    }

    @Test
    fun homeLoadsOverviewAndMyOppsTab() {
        val home = SEOpportunitiesHomeViewModel(SEOpportunitiesHomeRepository(seOpportunitiesApi = api), SEOpportunitiesMyOppsRepository(seOpportunitiesApi = api))
        home.fetchOpportunitiesDashboardData(OppDashboardRequest("Dashboard", "MyHomePage"))
        // Turns the dashboard Success data into overview items, which must hold the two
        // opportunity names in this order.
        val overview = home.processDataForOverviewList(done { home.seOpportunitiesDashboardData.value })
        assertEquals(listOf("Hospital switchboard retrofit", "Office tower metering"), overview.map { it.name })

        val myOpps = SEOpportunitiesMyOppsViewModel(SEOpportunitiesMyOppsRepository(seOpportunitiesApi = api))
        myOpps.doRecordsRequest(FilterSortData())
        // The unfiltered My Opps request must return 3 opportunities.
        assertEquals(3, done { myOpps.myOppsOpportunities.value }.size)

        // Revenue sent as "0.00" is still no revenue, so the bar chart shows its empty state.
        val chart = BarChartScreenViewModel()
        // Covers the last 13 months, each with amount "0.00" and count 0.
        chart.updateRevenueItems(DateUtils.getLast13Months().map { OppRevenueItem(yer = it.year, mon = it.month, amt = "0.00", count = 0) }, "EUR")
        assertEquals(true, chart.barChartScreenUiState.value.showEmptyState)
    }

    @Test
    fun searchFilterAndSortOpportunitiesOnceWithNoMatch() {
        val myOpps = SEOpportunitiesMyOppsViewModel(SEOpportunitiesMyOppsRepository(seOpportunitiesApi = api))
        myOpps.doRecordsRequest(FilterSortData(stages = listOf("3 - Identify Strategy")))
        // Filtering on one stage must return OPP-3 then OPP-1, in that order.
        assertEquals(listOf("OPP-3", "OPP-1"), done { myOpps.myOppsOpportunities.value }.map { it.id })

        myOpps.doRecordsRequest(FilterSortData(), searchText = "warehouse")
        assertEquals(listOf("OPP-2"), done { myOpps.myOppsOpportunities.value }.map { it.id })

        myOpps.doRecordsRequest(FilterSortData(), searchText = "no such opportunity")
        // A no-match search may end in any non-Loading state, so done is not used here.
        waitUntil { myOpps.myOppsOpportunities.value !is SEOpportunitiesApiResultState.Loading }
        val none = myOpps.myOppsOpportunities.value
        // Passes either for a non-Success state or for an empty Success list.
        assertEquals(true, none !is SEOpportunitiesApiResultState.Success || none.data.isEmpty())
    }

    /**
     * Each call makes a new view model and starts fetching, so the record is read again from the
     * backend.
     */
    private fun details(id: String = "OPP-1"): SEOpportunitiesOpportunityDetailsViewModel =
        SEOpportunitiesOpportunityDetailsViewModel(SEOpportunitiesDetailsRepository(seOpportunitiesApi = api), SEOpportunitiesHomeRepository(seOpportunitiesApi = api))
            .also { it.fetchOpportunityDetails(id) }

    /**
     * Throws unless recordData holds exactly one record.
     */
    private fun record(vm: SEOpportunitiesOpportunityDetailsViewModel) = done { vm.opportunityDetails.value }.recordData!!.single()

    /**
     * line selects addEditOpportunityLine, with false as its first argument, instead of
     * saveDetails. The wait follows the state that matches the chosen call.
     */
    private fun save(record: SEOpportunitiesRecord, line: Boolean) {
        val vm = SEOpportunitiesEditDetailsViewModel(SEOpportunitiesDetailsRepository(seOpportunitiesApi = api), SEOpportunitiesHomeRepository(seOpportunitiesApi = api))
        val body = SEOpportunitiesEditOpportunityDetailsRequest("MyHomePage", SEOpportunitiesDmlData("Update", "Opportunity", record))
        if (line) vm.addEditOpportunityLine(false, body) else vm.saveDetails(body)
        done { if (line) vm.addEditOpportunityLine.value else vm.saved.value }
    }

    @Test
    fun detailsThenAcceptRejectAndRetract() {
        val vm = details()
        assertEquals("Hospital switchboard retrofit", record(vm).fieldData!!.name)
        vm.checkAcceptRejectID("OPP-1", OppDashboardRequest("Dashboard", "MyHomePage"))
        // TASK-1 comes from checkAcceptRejectID and is needed in the accept request that follows.
        waitUntil { vm.opportunityAcceptRejectId.value == "TASK-1" }
        vm.acceptRejectOpportunity(AcceptRejectOpportunityRequest(true, listOf("TASK-1"), listOf(OppArrayItem("OPP-1", "Accepted"))))
        done { vm.seOpportunityAcceptReject.value }
        // Accepting moves OPP-1 to stage "3 - Identify Strategy", as a freshly fetched record
        // shows.
        assertEquals("3 - Identify Strategy", record(details()).fieldData!!.cpStage)
        // Rejecting and retracting both send no task ids, and each must leave the stage at "0 -
        // Closed".
        for (value in listOf("Rejected", "Retracted")) {
            vm.acceptRejectOpportunity(AcceptRejectOpportunityRequest(false, emptyList(), listOf(OppArrayItem("OPP-1", value))))
            done { vm.seOpportunityAcceptReject.value }
            assertEquals("0 - Closed", record(details()).fieldData!!.cpStage)
        }
    }

    @Test
    fun editDetailsAndSaveThenAddAndEditALine() {
        // Changes the name and amount of OPP-1 through the save path.
        save(SEOpportunitiesRecord(SEOpportunitiesFieldData(id = "OPP-1", opportunityName = "Hospital retrofit phase 2", opportunityAmount = "14000.00")), false)
        assertEquals("Hospital retrofit phase 2", record(details()).fieldData!!.name)

        // A null id asks the Upsert to create a line, and an existing id edits that line.
        fun line(id: String?, quantity: String) = SEOpportunitiesRecord(SEOpportunitiesFieldData(id = "OPP-1"), listOf(SEOpportunitiesProductRelatedData("OpportunityProduct", "Upsert",
            arrayListOf(SEOpportunitiesProductRecords(SEOpportunitiesProductFieldData(opportunityID = "OPP-1", id = id, productLine = "SEProdLineDBIBS", quantity = quantity))))))
        save(line(null, "3"), true)
        save(line("OL-1", "5"), true)
        val lines = record(details()).relatedData!!.single { it.entityName == "OpportunityProduct" }.getParsedData()!!.map { it as OpportunityProductFieldData }
        // The edit set OL-1 to quantity 5, and the created line received id OL-2 with quantity 3,
        // listed after OL-1.
        assertEquals(listOf("OL-1" to "5", "OL-2" to "3"), lines.map { it.id to it.quantity })
    }

    @Test
    fun attachmentUploadDownloadAndDelete() {
        val vm = SEOpportunitiesAttachmentViewModel(emptyList(), SEOpportunitiesAttachmentRepository(seOpportunitiesApi = api))
        vm.setCurrentUserName("Ana Lopez")
        val file = File(app.cacheDir, "site-survey.pdf").apply { writeText("survey") }
        vm.addAttachment(app, "Ana Lopez", "OPP-1", Uri.fromFile(file))
        // Waits for the uploaded attachment to get a published version id, which later serves as
        // the document id.
        waitUntil { vm.attachmentsIncludeHeader.value.filterIsInstance<AttachmentsFieldData>().firstOrNull()?.latestPublishedVersionId != null }
        val docId = vm.attachmentsIncludeHeader.value.filterIsInstance<AttachmentsFieldData>().single().latestPublishedVersionId!!
        // The backend record must list the uploaded file's title under its ContentDocument related
        // data.
        assertEquals(listOf("site-survey.pdf"), record(details()).relatedData!!.single { it.entityName == "ContentDocument" }.getParsedData()!!.map { (it as AttachmentsFieldData).title })

        vm.downloadOpportunityAttachment("bfo", app.filesDir.path, docId, "copy.pdf")
        // The downloaded copy must have the same text as the uploaded file.
        assertEquals("survey", done { vm.attachmentData.value }.readText())

        vm.deleteOpportunityAttachment(app, docId, DeleteAttachmentRequest(docId))
        done { vm.attachmentDeleteResponse.value }
        // After deletion, no attachment rows remain in the list, only non-attachment entries such
        // as the header.
        assertEquals(emptyList<Any>(), vm.attachmentsIncludeHeader.value.filterIsInstance<AttachmentsFieldData>())
    }

    @Test
    fun relatedListsContactRolesInstalledProductsValueChainPlayers() {
        // Maps each related list's entity name to its parsed rows. Each list is expected to hold a
        // single row.
        val related = record(details()).relatedData!!.associate { it.entityName to it.getParsedData() }
        assertEquals("Ana Lopez", (related["ContactRole"]!!.single() as ContactRoleFieldData).contactName)
        assertEquals("Main breaker 1600A", (related["InstalledProducts"]!!.single() as AssociatedInstalledProductsFieldData).productName)
        assertEquals("Volt Installers", (related["VCP"]!!.single() as VCPFieldData).accountName)
    }
}
