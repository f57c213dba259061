/*
 * Robolectric tests drive the app's rewards, trainings and programs screens against a local
 * backend. The screen tests sign a user in, open a screen from a Home tile or build it directly,
 * act on its views and Compose nodes, and then check what the screen shows and what the backend
 * stored. The finding and tapping helpers search both the classic view tree and every Compose
 * semantics tree, so a test does not depend on which toolkit draws a screen. Checks poll with
 * waitUntil because loading and Home's tap debouncing take several looper turns. A few tests check
 * single widgets or adapters in isolation, and a small content provider at the end serves the
 * app's files when a test answers the file picker with a content URI.
 */
package app.rewards

import android.app.Activity
import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import com.fenmeria.AmplifySignInAuthData
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.webkit.MimeTypeMap
import android.widget.TextView
import java.io.File
import android.os.Binder
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.modules.homeShowing
import app.modules.signInUser
import app.modules.tapView
import backend.LocalBackend
import com.se.module.testsupport.FakeAndroidKeyStore
import com.se.module.testsupport.findText
import com.se.module.testsupport.texts
import com.se.module.testsupport.waitUntil
import com.telbelia.UserRepositoryImpl
import com.welvibex.qrcode.tocase.R
import com.welvibex.torvaTro.TorvaTroApplication
import com.welvibex.torvaTro.base.model.AccordionContent
import com.welvibex.torvaTro.base.model.ContainerAccordion
import com.welvibex.torvaTro.base.model.SubSegments
import com.welvibex.torvaTro.catalog.CatalogActivity
import com.welvibex.torvaTro.programs.fragments.ProgramsFragment
import com.welvibex.torvaTro.kinvey.AmplifySDKImpl
import com.welvibex.torvaTro.onYourRadar.view.OnYourRadarActivity
import com.welvibex.torvaTro.prm.reward.MyRewardActivity
import com.welvibex.torvaTro.prm.reward.activityDashboard.view.LastTransactionFragment
import com.welvibex.torvaTro.prm.reward.rewardCode.AddRewardBottomSheetFragment
import com.welvibex.torvaTro.prm.reward.rewardsGiftShop.view.OrderSuccessDialogFragment
import com.welvibex.torvaTro.prm.reward.upload.UploadActionBottomSheet
import com.welvibex.torvaTro.prm.reward.upload.UploadInvoiceFragment
import com.welvibex.torvaTro.trainings.TrainingsActivity
import com.welvibex.torvaTro.trainings.details.TrainingDetailsActivity
import com.welvibex.torvaTro.trainings.suggested.SuggestedTrainingAdapter
import com.welvibex.torvaTro.trainings.suggested.SuggestedTrainingsTypes
import com.welvibex.torvaTro.widget.MaterialEditTextReward
import com.welvibex.torvaTro.widget.ProgressStepperView
import com.welvibex.torvaTro.base.model.LevelDto
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment

/** The rewards jobs from the entries the Home tiles open, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class RewardJobsTest {
    /**
     * A getter rather than a stored value, so every access asks ApplicationProvider again and
     * always gets the context of the test that is running.
     */
    private val app get() = ApplicationProvider.getApplicationContext<TorvaTroApplication>()

    @Before
    fun setUp() {
        // Every test gets a newly started backend, and LocalBackend.current is only read after
        // this call.
        LocalBackend.start()
        // The device's browser, whose custom-tab service the reward screens bind.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName("com.android.chrome", "CustomTabsService"), Binder())
        // runBlocking keeps setUp from returning until the guest user exists, so no test begins
        // before that.
        runBlocking { UserRepositoryImpl(AmplifySDKImpl()).createGuestUser() }
    }

    companion object {
        /**
         * Installs the fake keystore once, before the first test of the class, so every later
         * sign-in finds it already in place.
         */
        @BeforeClass @JvmStatic
        fun keyStore() = FakeAndroidKeyStore.install()
    }

    /** Home's pull to refresh initialises WorkManager, once per process. */
    @Before
    fun resetWorkManager() = androidx.work.impl.WorkManagerImpl::class.java.declaredFields
        .filter { it.type == androidx.work.impl.WorkManagerImpl::class.java }.forEach { it.isAccessible = true; it.set(null, null) }

    /** The data file's partner, Jane (whose area of focus has a gift shop and surveys), taps Home's Rewards tile; the dashboard shows the balance. */
    private fun dashboard(backend: (LocalBackend) -> Unit = {}): MyRewardActivity {
        // The user signs in first and the backend hook runs next, so any change the hook makes to
        // the store is already there when Home and the dashboard ask for their data.
        signInUser(app)
        // The !! throws if setUp has not started a backend, because current is read only after
        // LocalBackend.start().
        backend(LocalBackend.current!!)
        val home = homeShowing(app, "Rewards")
        // Taps again until an activity start is recorded; peekNextStartedActivity leaves the
        // intent in the queue, so the nextStartedActivity call below still consumes it.
        waitUntil { tap(home, "Rewards"); shadowOf(app).peekNextStartedActivity() != null }
        // setup() takes the activity through create, start and resume. The dashboard is then
        // checked for the grouped balance "1,250", which is 1250 written with a thousands
        // separator.
        return Robolectric.buildActivity(MyRewardActivity::class.java, shadowOf(app).nextStartedActivity).setup().get().also {
            shows(it, "1,250")
            // Moves the main looper's clock on one second, well past the 500 ms in which the
            // dashboard ignores taps, so the first tap a test makes is handled.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)) // the partner reads the balance (the dashboard takes no tap in its first 500 ms)
        }
    }

    /** Home shows the tile [title] to the partner, Jane; tapping it (again until its manager has read the stored tile) starts [screen]. */
    private fun <T : Activity> fromHomeTile(title: String, screen: Class<T>): T {
        // The condition only looks for a recorded start, not for its target, so the assertion
        // below is what checks the target.
        tapHomeTile(title) { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        // Comparing the intent's component class name with the expected screen makes a wrong tile
        // fail here with both names, instead of failing later with the wrong activity built.
        assertEquals(screen.name, intent.component?.className)
        // Builds the started screen from the intent Home sent, so it receives the same extras.
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    /** The partner, Jane, taps Home's tile [title] until [opened] (Home takes a tap only 500 ms after the last one); hands back Home. */
    private fun tapHomeTile(title: String, opened: (CatalogActivity) -> Boolean): CatalogActivity {
        // Signs in on every call, so each tile test starts from a signed-in Home.
        signInUser(app)
        val home = homeShowing(app, title)
        // Each round taps the tile and then waits, with a limit of 1_000, for opened. runCatching
        // swallows a timeout so that the outer loop can tap again, and the last opened(home) is
        // the outer loop's own condition.
        waitUntil { tapView(home.window.decorView, title); runCatching { waitUntil(1_000) { opened(home) } }; opened(home) }
        return home
    }

    /** Home's Programs tile opens the programs list on Home. */
    private fun programs() = tapHomeTile("Partner programs") { home -> all(home.supportFragmentManager).any { it is ProgramsFragment && it.isResumed } }

    /**
     * Flattens the whole fragment tree depth first, each parent before its children. For example,
     * a host with fragment A whose child manager holds B gives [A, B]. This lets helpers find
     * sheets and pages nested inside other fragments.
     */
    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    /** What the backend stand-in holds at [path], read while no request is being answered. */
    private fun stored(path: String) = LocalBackend.current!!.let { synchronized(it) { it.store[path].toString() } }

    /** The texts of the views and of the Compose nodes on screen. */
    private fun seen(view: View): List<String> = texts(view) + composeTexts(view)

    /**
     * For a Compose root it first measures and lays out, so that the semantics tree is current,
     * and then collects every Text value of every node with merging off. Any other ViewGroup is
     * searched through its children, and plain views add nothing.
     */
    private fun composeTexts(view: View): List<String> = when (view) {
        is RootForTest -> view.run { measureAndLayoutForTest(); semanticsOwner.getAllSemanticsNodes(false) }.flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        is ViewGroup -> (0 until view.childCount).flatMap { composeTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps the clickable view, or Compose node, that holds [text]. */
    private fun tap(activity: Activity, text: String) {
        // Looks for a view by findText first and, failing that, for the first TextView whose text
        // merely contains the words. This lets a label such as "insurance.pdf" be found inside a
        // longer line.
        var view: View? = findText(activity.window.decorView, text) ?: containing(activity.window.decorView, text)
        // The text often sits in a non-clickable TextView inside a clickable row or button, so the
        // loop climbs to the nearest clickable ancestor.
        while (view != null && !view.isClickable) view = view.parent as? View
        // The whole elvis result is ORed with the throw. The test therefore fails with "no <text>"
        // when no Compose node with the text takes the click, or when the clickable view's
        // performClick reports that nothing handled it.
        view?.performClick() ?: composeTap(activity.window.decorView, text) || throw AssertionError("no $text")
    }

    /**
     * A depth-first search that returns the first match. Because EditText and Button extend
     * TextView, typed and button text can match too.
     */
    private fun containing(view: View, text: String): View? = when {
        view is android.widget.TextView && view.text.contains(text) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { containing(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * Collects every RecyclerView that has an adapter, nested ones included, in depth-first order.
     * A list without an adapter is left out so that callers can use adapter!! safely.
     */
    private fun recyclers(view: View): List<RecyclerView> =
        (if (view is RecyclerView && view.adapter != null) listOf(view) else emptyList()) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { recyclers(g.getChildAt(it)) } } ?: emptyList())

    /** Chooses "file" in the upload sheet and answers the file picker with [file]. */
    private fun pickFile(activity: FragmentActivity, file: File, uri: Uri = Uri.fromFile(file)) {
        // The sheet appears asynchronously, so the wait keeps the sheet's view once its fragment
        // has been found in the fragment tree.
        var sheet: View? = null
        waitUntil { all(activity.supportFragmentManager).filterIsInstance<UploadActionBottomSheet>().firstOrNull()?.view?.also { sheet = it } != null }
        // The device's document picker answers ACTION_GET_CONTENT.
        val picker = ComponentName("com.android.documentsui", "com.android.documentsui.picker.PickActivity")
        // Registers the picker activity and a matching intent filter, so an ACTION_GET_CONTENT
        // intent with the openable category and any MIME type resolves to an activity in the
        // shadow package manager.
        shadowOf(app.packageManager).addActivityIfNotPresent(picker)
        shadowOf(app.packageManager).addIntentFilterForActivity(picker, IntentFilter(Intent.ACTION_GET_CONTENT).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addCategory(Intent.CATEGORY_OPENABLE); addDataType("*/*")
        })
        // Finds the choice by its string resource, so the click follows whatever wording the
        // resource has.
        findText(sheet!!, app.getString(R.string.upload_action_file))!!.performClick() // the sheet's choices show their words
        waitUntil { true }
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(uri))
    }

    /**
     * Runs every ScrollBy semantics action with a 5000 pixel vertical offset, and also recurses
     * into the children. A Compose root is also a ViewGroup, so both branches run for it.
     */
    private fun scrollDown(view: View) {
        if (view is RootForTest) view.semanticsOwner.getAllSemanticsNodes(false).forEach { it.config.getOrNull(SemanticsActions.ScrollBy)?.action?.invoke(0f, 5000f) }
        if (view is ViewGroup) (0 until view.childCount).forEach { scrollDown(view.getChildAt(it)) }
    }

    /**
     * Unlike seen, this matches a node only when one of its texts equals the given text exactly.
     * It then climbs through the node's parents to the first one with an OnClick action and
     * returns that action's result. It returns false when no such node or click action exists.
     */
    private fun composeTap(view: View, text: String): Boolean = when (view) {
        is RootForTest -> view.run { measureAndLayoutForTest(); semanticsOwner.getAllSemanticsNodes(false) }.firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
            ?.let { node -> generateSequence(node) { it.parent }.firstNotNullOfOrNull { it.config.getOrNull(SemanticsActions.OnClick) }?.action?.invoke() } ?: false
        is ViewGroup -> (0 until view.childCount).any { composeTap(view.getChildAt(it), text) }
        else -> false
    }

    /**
     * Passes once every wanted string is a substring of some text on screen, so "900" would also
     * be satisfied by "1900". On timeout it fails with the wanted strings and everything that was
     * seen, with the timeout as the cause.
     */
    private fun shows(activity: Activity, vararg wanted: String) = runCatching {
        waitUntil { seen(activity.window.decorView).let { seen -> wanted.all { w -> seen.any { it.contains(w) } } } }
    }.onFailure { throw AssertionError("${wanted.toList()} not in ${seen(activity.window.decorView)}", it) }

    @Test
    fun onYourRadarShowsTheContentAndOpensAnItem() {
        // Opening the screen from its Home tile also checks that the tile starts
        // OnYourRadarActivity.
        val radar = fromHomeTile("On your radar", OnYourRadarActivity::class.java)
        shows(radar, "New breaker range", "Read more")
        findText(radar.window.decorView, "Read more")!!.performClick()
        // The item's link opens as the data of an intent started from the screen, so the URL is
        // read from that intent.
        assertEquals("https://example.com/breakers", shadowOf(radar).nextStartedActivity.dataString)
    }

    @Test
    fun trainingsListShowsTheUsersTrainingsAndOpensOne() {
        // Waiting for "Completed" shows that the trainings list has loaded before the link buttons
        // are pressed.
        val trainings = fromHomeTile("Trainings", TrainingsActivity::class.java)
        shows(trainings, "Completed")
        // The external links: the learning platform's home page and its certifications page open in the browser.
        trainings.findViewById<View>(R.id.goToCornerstoneBtn).performClick()
        assertEquals("https://learning.example.com/home", shadowOf(app).nextStartedActivity.dataString)
        // Calls the link's only ClickableSpan directly, because a plain click on the TextView does
        // not reach the span. single() fails if the text holds no link or more than one.
        trainings.findViewById<TextView>(R.id.certificationLink).let { link -> (link.text as android.text.Spanned).getSpans(0, link.text.length, android.text.style.ClickableSpan::class.java).single().onClick(link) }
        assertEquals("https://learning.example.com/certs", shadowOf(app).nextStartedActivity.dataString)
        // The Registered tab lists its training.
        tap(trainings, app.getString(R.string.training_profile_registered))
        shows(trainings, "Wiring basics")
        tap(trainings, "Completed")
        shows(trainings, "Panel safety")
        tap(trainings, "Panel safety")
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        // Checks inside also that the intent targets the details screen before that screen is
        // built from it.
        val details = Robolectric.buildActivity(TrainingDetailsActivity::class.java, shadowOf(app).nextStartedActivity.also { assertEquals(TrainingDetailsActivity::class.java.name, it.component?.className) }).setup().get()
        shows(details, "Panel safety")
    }

    @Test
    fun requestingTrainingAccessSendsTheCheckedAccount() {
        // Built directly through newIntent(app, false) instead of from Home, so this test needs no
        // Home tile.
        val trainings = Robolectric.buildActivity(TrainingsActivity::class.java, TrainingsActivity.newIntent(app, false)).setup().get()
        // A local function and not a value, because the resumed page changes after the submit
        // button is pressed and each call has to find the current one.
        fun page() = trainings.supportFragmentManager.fragments.first { it.isResumed }.requireView()
        page().findViewById<View>(R.id.noTrainingsButton).performClick()
        waitUntil { page().findViewById<View>(R.id.accountNumberET) != null }
        page().findViewById<EditText>(R.id.accountNumberET).setText("12345")
        page().findViewById<View>(R.id.submitButton).performClick()
        // The first submit looks up the typed account and shows its resolved line. The second
        // submit, below, sends the request.
        shows(trainings, "12345 - Doe Electric - Lyon")
        page().findViewById<View>(R.id.submitButton).performClick()
        // Polls the stored request body until it holds the account number with the suffix the app
        // adds.
        waitUntil { stored("/trainings/request").contains("12345-tbc") }
    }

    @Test
    fun programsListEligibleAndEnrolledPrograms() {
        // The programs list opens inside Home, so host is Home itself, not a separate activity.
        val host = programs()
        shows(host, "EV charging partner")
        tap(host, app.getString(R.string.programs_title_eligible))
        // Waits for the eligible tab's program, after waiting for the enrolled one above.
        shows(host, "Solar partner")
    }

    @Test
    fun joiningAnEligibleProgramEnrolsTheUser() {
        val host = programs()
        shows(host, "EV charging partner") // the lists have loaded
        tap(host, app.getString(R.string.programs_title_eligible))
        shows(host, "Solar partner")
        // Opens the eligible program's page, whose join button appears only once the page has
        // loaded.
        tap(host, "Solar partner")
        waitUntil { host.findViewById<View>(R.id.program_join_program) != null }
        host.findViewById<View>(R.id.program_join_program).performClick()
        // The backend records the enrolment under the program's id before the screen moves on to
        // the details.
        waitUntil { stored("/programs/enrolled").contains("P-1") }
        waitUntil { host.findViewById<View>(R.id.stepper_view_programs)?.isShown == true } // the enrolled program's details
        // Both the reached level and the next level's requirement have to show, which proves the
        // details were reloaded after joining.
        shows(host, "Silver", "Solar installations") // the joined program's level and the next one's requirements show
    }

    /** The programs' level stepper drawn again, as when the details load again, holds one stepper. */
    @Test
    fun aRedrawnStepperHoldsOneStepper() {
        val stepper = ProgressStepperView(app)
        // Two draws with the same single level. If a redraw added to the old views instead of
        // replacing them, the count would be 2.
        repeat(2) { stepper.drawView(arrayListOf(LevelDto("Silver", "active", null, null)), null) }
        assertEquals(1, stepper.childCount)
    }

    /** A program with more levels than the stepper shows keeps all its levels. */
    @Test
    fun theStepperLeavesTheProgramsLevelsWhole() {
        // Six levels are passed in. The check is that the caller's list still holds all six after
        // drawView, however many levels the view shows.
        val levels = listOf("Bronze", "Silver", "Gold", "Platinum", "Diamond", "Elite").mapTo(ArrayList()) { LevelDto(it, "pending", null, null) }
        ProgressStepperView(app).drawView(levels, null)
        assertEquals(6, levels.size)
    }

    @Test
    fun anEnrolledProgramShowsItsBenefitsAndASpanishPartnerGivesTheTaxId() {
        val host = programs()
        // A partner in Spain, where the app asks the tax id on its own screen.
        LocalBackend.current!!.let { synchronized(it) { it.store["/user"]!!.asJsonObject.addProperty("countryCode", "ES") } }
        runBlocking { app.user.getRefreshedUser() }
        shows(host, "EV charging partner") // the programs list has loaded
        tap(host, "EV charging partner")
        shows(host, app.getString(R.string.programs_title_benefits))
        tap(host, app.getString(R.string.programs_title_benefits))
        shows(host, "Marketing", "Co-branded leaflets")
        tap(host, app.getString(R.string.programs_title_requirements))
        // The tax id card only shows because the refreshed user's country is Spain.
        shows(host, app.getString(R.string.program_progressive_taxid_title), app.getString(R.string.program_progressive_enter_taxid))
        tap(host, "Complete")
        waitUntil { host.findViewById<View>(R.id.txt_tax_number_edit) != null }
        host.findViewById<EditText>(R.id.txt_tax_number_edit).setText("B-12 345")
        // The typed "B-12 345" reads back as "B12345", so the field drops the dash and the space
        // as the text is entered.
        assertEquals("B12345", host.findViewById<EditText>(R.id.txt_tax_number_edit).text.toString())
        host.findViewById<View>(R.id.btn_save_tax_id).performClick()
        // The match assumes compact JSON, with no space after the colon, in the stored user.
        waitUntil { stored("/user").contains("\"taxIdentificationNumber\":\"B12345\"") }
    }

    /** A program opened by its id alone, whose details fail to load, loads them on retry. */
    @Test
    fun anEnrolledProgramOpenedByItsIdLoadsAgainOnRetry() {
        val host = programs()
        val backend = LocalBackend.current!!
        // Overrides the details route with a 500 so that the first load fails and the retry view
        // shows.
        backend.routes["GET /programs/enrolled/P-2"] = { _, _ -> MockResponse().setResponseCode(500) }
        // Opens the details with only the id, and null for the first argument, so the screen has
        // to fetch everything.
        host.openProgramsEnrolledDetailsFragment(null, "P-2")
        waitUntil { host.findViewById<View>(R.id.enrolled_detail_retry_view)?.isShown == true }
        // Removing the override lets the backend's normal route answer the retry.
        backend.routes.remove("GET /programs/enrolled/P-2")
        host.findViewById<View>(R.id.enrolled_detail_retry_view).findViewById<View>(R.id.retryButton).performClick()
        // Exactly two requests are expected, the failed one and the retry, and the loading overlay
        // has to be hidden again afterwards.
        waitUntil { backend.requests.count { it.path!!.startsWith("/programs/enrolled/P-2") } == 2 && !host.findViewById<View>(R.id.enrolled_detail_loading_overlay).isShown }
    }

    @Test
    fun aProgramRequirementTakesAnUploadedDocument() {
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE)
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("pdf", "application/pdf")
        // Any failure of the sign-up is swallowed, so the sign-in below always runs.
        runBlocking { AmplifySDKImpl().run { runCatching { signUpAmplify("jane", "secret") }; signIn("jane", "secret", AmplifySignInAuthData()) } }
        val host = programs()
        shows(host, "EV charging partner") // the programs list has loaded
        tap(host, "EV charging partner")
        shows(host, "Insurance certificate")
        // Opens the upload sheet for the requirement shown above.
        host.findViewById<View>(R.id.tv_item_button_upload).performClick()
        // Registers the documents provider under the same authority as the content URI passed
        // below, so that the app's reads of that URI reach it.
        Robolectric.setupContentProvider(DocumentsStandIn::class.java, "com.android.providers.downloads.documents")
        // The file is written into filesDir under the URI's last path segment, which is where
        // DocumentsStandIn looks for it.
        pickFile(host, File(app.filesDir, "insurance.pdf").apply { writeText("%PDF-1.4 insured") }, Uri.parse("content://com.android.providers.downloads.documents/insurance.pdf"))
        shows(host, "insurance.pdf", app.getString(R.string.mysa_file_uploaded))
        // Reads the store under the backend's lock. single() requires exactly one stored document,
        // and that document must be tied to task T-9.
        assertEquals("T-9", synchronized(LocalBackend.current!!) { LocalBackend.current!!.store["/spim/programs/documents"]!!.asJsonArray.single().asJsonObject.get("myLevelTaskId").asString })
        // The uploaded document downloads back and opens as a PDF.
        // On a device the public Downloads folder lies in the external storage the app's file provider shares.
        ShadowEnvironment.setExternalStoragePublicDirectory(android.os.Environment.getExternalStorageDirectory().toPath())
        // Tapping the listed file downloads it again and then opens it.
        tap(host, "insurance.pdf")
        waitUntil { shadowOf(host).peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
        // The type comes from the pdf to application/pdf mapping added at the start of the test.
        assertEquals("application/pdf", shadowOf(host).nextStartedActivity.type)
    }

    @Test
    fun activityDashboardShowsBalanceExpiringPointsAndPointsPerActivity() {
        val rewards = dashboard()
        rewards.findViewById<View>(R.id.rewardActivities).performClick()
        // "1250 points" is the same balance as the dashboard's "1,250", written without a
        // separator. "900" and "700" are the points earned on two activities.
        shows(rewards, "1250 points", "200 points expire on 31 March 2027", "Points on activities", "900", "700")
        // The donut's centre totals its parts, its legend names them.
        shows(rewards, "1600", app.getString(R.string.mysa_rewards_activity_invoices), app.getString(R.string.mysa_rewards_activity_trainings))
    }

    /** Points that expire within a week are counted in days. */
    @Test
    fun activityDashboardCountsTheDaysBeforePointsExpire() {
        // Parses a fresh copy of the bundled rewards data, so the change below affects only this
        // test's store.
        val stats = LocalBackend::class.java.getResourceAsStream("/backend/rewards.json")!!.reader().use { com.google.gson.JsonParser.parseReader(it) }
            .asJsonObject["/prm/reward-stats"].asJsonObject
        // LocalDate.toString() gives an ISO yyyy-MM-dd date. Today plus five days lands inside the
        // one-week window, so the dashboard counts days.
        stats["overallPoints"].asJsonObject.addProperty("expirationDate", java.time.LocalDate.now().plusDays(5).toString())
        // The hook puts the changed stats in place before Home and the dashboard load them.
        val rewards = dashboard { it.store["/prm/reward-stats"] = stats }
        rewards.findViewById<View>(R.id.rewardActivities).performClick()
        shows(rewards, "200 points expire in 5 days")
    }

    @Test
    fun giftShopShowsTheBalanceAndTheGifts() {
        val rewards = dashboard()
        // The dashboard's entries show their words; its check-again button is the not-yet-available state's only.
        shows(rewards, "Access gift shop", "See your points on activities", "Enter your reward code", "Surveys")
        // The retry button belongs to the not-yet-available state, so it has to stay hidden on a
        // loaded dashboard.
        assertFalse(rewards.findViewById<View>(R.id.retry).isShown)
        rewards.findViewById<View>(R.id.giftShop).performClick()
        // The gift shop repeats the balance, shows the expiry date and lists a gift with its
        // price.
        shows(rewards, "1,250", "Expiring 31/03/2027", "Cordless drill", "300 points")
    }

    @Test
    fun surveysAndTheOnboardingJourneyListTheirActivities() {
        val rewards = dashboard()
        rewards.findViewById<View>(R.id.completeSurvey).performClick()
        shows(rewards, "Your business")
        // Goes back from the surveys list to the dashboard, whose journey entry is then waited for
        // until it is attached again.
        rewards.onBackPressed()
        waitUntil { rewards.findViewById<View>(R.id.onBoardingJourneyLayout)?.isAttachedToWindow == true }
        rewards.findViewById<View>(R.id.onBoardingJourneyLayout).performClick()
        // The journey's two activities, 50 and 20, add up to the shown "of 70".
        shows(rewards, "Onboarding journey", "50", "20", "of 70")
    }

    @Test
    fun aRewardCodeAddsItsPointsOnce() {
        val rewards = dashboard()
        rewards.findViewById<View>(R.id.rewardCode).performClick()
        var found: AddRewardBottomSheetFragment? = null
        // Searches only one level of child fragments, unlike all(). It waits for a sheet whose
        // view has been created, so the edit text exists.
        waitUntil { rewards.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }.filterIsInstance<AddRewardBottomSheetFragment>().firstOrNull { it.view != null }?.also { found = it } != null }
        val sheet = found!!
        sheet.requireView().findViewById<EditText>(R.id.edit_reward_code).setText("WELCOME100")
        sheet.requireView().findViewById<View>(R.id.btn_apply).performClick()
        val store = LocalBackend.current!!.store
        waitUntil { stored("/prm/reward-transactions").contains("C-WELCOME100") }
        // 1350 is the starting 1250 plus the code's 100 points. This reads the store without its
        // lock, after the transaction has been seen.
        assertEquals(1350.0, store["/prm/profile"]!!.asJsonObject.get("rewardPoints").asDouble, 0.0)
        // Only the last dialog shown is checked, and the sentence may be part of a longer text.
        waitUntil { ShadowDialog.getLatestDialog()?.let { seen(it.window!!.decorView).any { t -> "You have earned 100 points." in t } } == true } // the dialog says how many
    }

    @Test
    fun activityHistoryListsInvoicesAndTransactions() {
        val rewards = dashboard()
        rewards.findViewById<View>(R.id.rewardActivities).performClick()
        shows(rewards, "Points on activities")
        // Scrolls every scrollable Compose node so that the history below the chart is composed.
        scrollDown(rewards.window.decorView)
        shows(rewards, "2026-118", "+ 500")
        tap(rewards, app.getString(R.string.mysa_rewards_activity_dashboard_historyTransactionTab))
        // The transactions tab shows the same 500 points as the invoice, with a transaction id and
        // a date.
        shows(rewards, "Transaction T-1", "11/02/2026", "+ 500")
        // The full history, from "See all", lists the transactions too.
        scrollDown(rewards.window.decorView)
        shows(rewards, app.getString(R.string.mysa_rewards_activity_dashboard_seeAllButtonLabel))
        tap(rewards, app.getString(R.string.mysa_rewards_activity_dashboard_seeAllButtonLabel))
        // The full history is a separate fragment, and it has to be resumed before its texts are
        // read.
        waitUntil { rewards.supportFragmentManager.fragments.any { it is LastTransactionFragment && it.isResumed } }
        shows(rewards, "Transaction T-1", "Transaction T-2")
        // One entry's details: the full history's invoice tab, where "see more" shows the invoice's purchase date and value.
        val history = rewards.supportFragmentManager.fragments.first { it is LastTransactionFragment }.requireView()
        // check() fails the test if no node under that view carries the invoice tab's label.
        check(composeTap(history, app.getString(R.string.mysa_rewards_activity_dashboard_historyInvoiceTab)))
        shows(rewards, app.getString(R.string.mysa_rewards_activity_dashboard_invoiceSeeMoreLabel))
        tap(rewards, app.getString(R.string.mysa_rewards_activity_dashboard_invoiceSeeMoreLabel))
        // Each line is its label resource followed by ": " and the value.
        shows(rewards, app.getString(R.string.mysa_rewards_activity_dashboard_invoicePurchaseDateLabel) + ": 10/30/2026",
            app.getString(R.string.mysa_rewards_activity_dashboard_invoicePurchaseValueLabel) + ": 2500")
    }

    @Test
    fun giftOrdersNeedAnAddressAndAreStored() {
        val rewards = dashboard()
        rewards.findViewById<View>(R.id.giftShop).performClick()
        shows(rewards, "Cordless drill")
        tap(rewards, "Cordless drill")
        waitUntil { rewards.findViewById<View>(R.id.btn_redeem_now) != null }
        rewards.findViewById<View>(R.id.btn_redeem_now).performClick()
        waitUntil { rewards.findViewById<View>(R.id.btn_order_phy_voucher) != null }
        rewards.findViewById<View>(R.id.btn_order_phy_voucher).performClick()
        // Ordering a physical voucher with no address chosen shows the address error instead of
        // placing an order.
        waitUntil { rewards.findViewById<View>(R.id.tv_address_error).visibility == View.VISIBLE }
        // "[]" is the stored orders list as an empty JSON array, so no order was sent.
        assertEquals("[]", stored("/prm/orders"))
        // Waits until the addresses have been fetched and the loading overlay is gone, so the
        // address picker has something to list.
        waitUntil { LocalBackend.current!!.requests.any { it.path == "/prm/addresses" } && rewards.findViewById<View>(R.id.redeem_now_loading_overlay).visibility != View.VISIBLE }
        rewards.findViewById<View>(R.id.tv_redeem_now_select_address).performClick()
        shows(rewards, "1 Main Street")
        tap(rewards, "1 Main Street")
        waitUntil { rewards.findViewById<View>(R.id.btn_order_phy_voucher) != null }
        rewards.findViewById<View>(R.id.btn_order_phy_voucher).performClick()
        // The stored order names the gift and the chosen address's id.
        waitUntil { stored("/prm/orders").let { it.contains("Cordless drill") && it.contains("A-1") } }

        // Goes back to the gift shop's home, with null and two false arguments, to place a second
        // order.
        rewards.startGiftShopHomeFragment(null, false, false)
        shows(rewards, "Cordless drill")
        redeemFuelVoucher(rewards)
        rewards.findViewById<View>(R.id.btn_order_digital_voucher).performClick()
        // With the phone number left empty, the order shows the phone error.
        waitUntil { rewards.findViewById<View>(R.id.tv_phone_error).visibility == View.VISIBLE }
        rewards.findViewById<MaterialEditTextReward>(R.id.input_rewards_phone).text = "0612345678"
        tap(rewards, app.getString(R.string.giftshop_order_button)) // the order button shows its word
        // Looks for the digits without the leading 0, which the typed "0612345678" also contains,
        // so the check holds whether or not the stored number keeps the 0.
        waitUntil { stored("/prm/orders").let { it.contains("Fuel voucher") && it.contains("612345678") } }
        // The orders took their points from the balance; the success screen leads back to the gift shop.
        var browse: View? = null
        // The success screen is a dialog, so its browse link is found through the latest dialog.
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tv_browse_reward_catalogue)?.also { browse = it } != null }
        assertEquals(app.getString(R.string.giftshop_order_browse_catalogue), (browse as TextView).text.toString())
        browse!!.performClick()
        // 850 is what is left of 1,250 after both orders: the drill's 300 and 100 more for the
        // voucher.
        shows(rewards, "850")
    }

    /** The order success screen, turned with the device, comes back showing. */
    @Test
    fun theOrderSuccessScreenComesBackAfterARotation() {
        // A bare FragmentActivity is enough to host the dialog fragment, with no backend involved.
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        OrderSuccessDialogFragment(true).show(screen.get().supportFragmentManager, "success")
        // Idling runs the pending fragment transaction, so the dialog is showing before the
        // recreation.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // recreate() destroys the activity and builds it again from saved state, as a rotation
        // does, and the fragment manager restores the fragment under its tag.
        screen.recreate()
        assertTrue((screen.get().supportFragmentManager.findFragmentByTag("success") as DialogFragment).dialog!!.isShowing)
    }

    /** The gift shop's list scrolled to its digital "Fuel voucher", which is redeemed up to its order form. */
    private fun redeemFuelVoucher(rewards: MyRewardActivity) {
        // Scrolls every adapter-backed list to its last position. A RecyclerView only binds rows
        // near the visible area, so the voucher row at the end would otherwise have no views.
        recyclers(rewards.window.decorView).forEach { it.scrollToPosition(it.adapter!!.itemCount - 1) }
        shows(rewards, "Fuel voucher")
        tap(rewards, "Fuel voucher")
        waitUntil { rewards.findViewById<View>(R.id.btn_redeem_now_digital_voucher) != null }
        rewards.findViewById<View>(R.id.btn_redeem_now_digital_voucher).performClick()
        // Returns once the digital order form has its order button, leaving the phone number to
        // the caller.
        waitUntil { rewards.findViewById<View>(R.id.btn_order_digital_voucher) != null }
    }

    /** A phone number typed with spaces, as people write it, orders the digital voucher. */
    @Test
    fun aDigitalOrderTakesAPhoneNumberTypedWithSpaces() {
        val rewards = dashboard()
        rewards.findViewById<View>(R.id.giftShop).performClick()
        shows(rewards, "Cordless drill")
        redeemFuelVoucher(rewards)
        // The digits match the stored orders check below only if the spaces are dropped.
        rewards.findViewById<MaterialEditTextReward>(R.id.input_rewards_phone).text = "06 12 34 56 78"
        rewards.findViewById<View>(R.id.btn_order_digital_voucher).performClick()
        waitUntil { stored("/prm/orders").let { it.contains("Fuel voucher") && it.contains("612345678") } }
    }

    @Test
    fun anInvoiceUploadNeedsAFileAndJoinsTheHistory() {
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE)
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("pdf", "application/pdf")
        val rewards = dashboard()
        rewards.findViewById<View>(R.id.upload).performClick()
        // The note's size text shows that the invoice form has opened and loaded.
        waitUntil { rewards.findViewById<TextView>(R.id.note)?.text?.contains("10.5 MB in total") == true }
        // findViewById on the activity would find the dashboard's own "upload" entry first, so the
        // fragment's view is searched instead.
        val form = rewards.supportFragmentManager.fragments.first { it is UploadInvoiceFragment }.requireView() // above the dashboard, whose entry is also "upload"
        form.findViewById<EditText>(R.id.name).setText("March invoice")
        // A name alone is not enough, and the upload button stays disabled until a file is chosen.
        assertFalse(form.findViewById<View>(R.id.upload).isEnabled)
        form.findViewById<View>(R.id.addPhoto).performClick()
        pickFile(rewards, File(app.filesDir, "march.pdf").apply { writeText("%PDF-1.4") })
        waitUntil { form.findViewById<View>(R.id.upload).isEnabled }
        form.findViewById<View>(R.id.upload).performClick()
        val invoices = LocalBackend.current!!.store
        waitUntil { stored("/prm/reward-invoices").contains("March invoice") }
        // 8 is the byte length of "%PDF-1.4", the file's whole content. single() requires exactly
        // one stored file entry.
        assertEquals(8, invoices.filterKeys { it.startsWith("/prm/invoice/files/") }.values.single().asJsonObject.get("size").asInt)
    }

    /** The survey's questions answered to the end: the answers are sent and the survey's points granted. */
    @Test
    fun aSurveyAnsweredToItsEndEarnsItsPoints() {
        val rewards = dashboard()
        rewards.findViewById<View>(R.id.completeSurvey).performClick()
        shows(rewards, "Your business")
        rewards.findViewById<View>(R.id.btn_survey_complete).performClick()
        // Walks up from the answer's text to the row that is a direct child of the list, then
        // presses the control with the given id inside that row, because the text itself takes no
        // click.
        fun option(answer: String, id: Int) {
            shows(rewards, answer)
            var row: View = findText(rewards.window.decorView, answer)!!
            while (row.parent !is RecyclerView) row = row.parent as View
            row.findViewById<View>(id).performClick()
        }
        // The first question takes a single choice by radio button, and the next one below takes a
        // checkbox.
        option("2 to 5", R.id.img_option_radiobutton)
        tap(rewards, app.getString(R.string.next))
        option("Homes", R.id.img_option_checkbox)
        tap(rewards, app.getString(R.string.eq_finish))
        waitUntil { stored("/prm/reward-transactions").contains("S-7") }
        // Both expected values have to appear in the stored answers, one from each answered
        // question.
        assertTrue(stored("/prm/surveys/answers").let { "712" in it && "721" in it })
        // The granted points are checked in the dialog's text, after the transaction above has
        // been stored.
        waitUntil { ShadowDialog.getLatestDialog()?.let { seen(it.window!!.decorView).any { t -> "You have earned 50 points." in t } } == true }
    }

    @Test
    fun suggestedTrainingsShowTheirContent() {
        val trainings = fromHomeTile("Trainings", TrainingsActivity::class.java)
        // Waits for the tab label, which shows the suggested content's tab has been added.
        shows(trainings, app.getString(R.string.suggested_trainings))
        tap(trainings, app.getString(R.string.suggested_trainings))
        shows(trainings, "Grow your skills")
    }

    /** A suggested-trainings accordion row reused for the next accordion lists that accordion's sections. */
    @Test
    fun aReusedAccordionRowListsItsOwnSections() {
        // Builds an accordion item titled "Guides" with one section per given title.
        fun accordion(vararg sections: String) = SuggestedTrainingsTypes.Accordion(ContainerAccordion(AccordionContent("Guides", sections.map { SubSegments(title = it) })))
        val adapter = SuggestedTrainingAdapter(listOf(accordion("Wiring"), accordion("Solar", "Storage"))) {}
        // Creates one view holder for the first item's view type and binds it to both items in
        // turn, as a RecyclerView does when it reuses a row.
        val row = adapter.createViewHolder(android.widget.FrameLayout(app), adapter.getItemViewType(0))
        adapter.bindViewHolder(row, 0)
        adapter.bindViewHolder(row, 1)
        // The second accordion has two sections, so a row still showing the first accordion's
        // section, or both accordions' sections, gives a different count.
        assertEquals(2, row.itemView.findViewById<RecyclerView>(R.id.recommendedTrainingsRcv).adapter!!.itemCount)
    }

    /** An article whose subtitle is null (written for no language) leaves the rest of the content shown; the store's answers drop nulls. */
    @Test
    fun suggestedTrainingsWithANullFieldShowTheirContent() {
        val backend = LocalBackend.current!!
        // Keeps the normal route, so the finally block can put it back.
        val content = backend.routes.getValue("GET /trainings/builder-content")
        backend.routes["GET /trainings/builder-content"] = { _, _ -> MockResponse().setHeader("Content-Type", "application/json").setBody(
            """{"results":[{"data":{"blocks":[{"component":{"tag":"heading-section-tittle-h1-h2-h3","options":{"title":{"Default":"Grow your skills"}}}},""" +
                """{"component":{"tag":"content-article","options":{"title":{"Default":"Panel safety"},"subtitle":{"Default":null}}}}]}}]}""") }
        // The override is undone in finally, so the route map is left as it was found even when
        // the test fails.
        try {
            val trainings = fromHomeTile("Trainings", TrainingsActivity::class.java)
            shows(trainings, app.getString(R.string.suggested_trainings))
            tap(trainings, app.getString(R.string.suggested_trainings))
            shows(trainings, "Grow your skills")
        } finally {
            backend.routes["GET /trainings/builder-content"] = content
        }
    }
}

/** The device's documents provider: serves the app's files by name, as the file picker hands them out. */
class DocumentsStandIn : ContentProvider() {
    /**
     * Returning true reports the provider as loaded.
     */
    override fun onCreate() = true
    /**
     * Ignores projection, selection and order and always returns one row with the file's display
     * name and its size in bytes, which are the columns an app reads to name and size a picked
     * file.
     */
    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
        MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { addRow(arrayOf<Any>(file(uri).name, file(uri).length())) }
    /**
     * Always opens read-only, whatever mode is asked for.
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY)
    /**
     * Every URI is reported as a PDF, whatever the file is.
     */
    override fun getType(uri: Uri) = "application/pdf"
    /**
     * Nothing can be written: insert gives null, and delete and update below report 0 rows.
     */
    override fun insert(uri: Uri, v: ContentValues?): Uri? = null
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    private fun file(uri: Uri) = File(context!!.filesDir, uri.lastPathSegment!!)
}
