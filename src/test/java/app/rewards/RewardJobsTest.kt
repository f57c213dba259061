package app.rewards

import android.app.Activity
import android.content.ComponentName
import android.os.Binder
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import com.se.module.testsupport.FakeAndroidKeyStore
import com.se.module.testsupport.findText
import com.se.module.testsupport.texts
import com.se.module.testsupport.waitUntil
import com.telbelia.UserRepositoryImpl
import com.welvibex.qrcode.tocase.R
import com.welvibex.torvaTro.TorvaTroApplication
import com.welvibex.torvaTro.base.model.ProgramDto
import com.welvibex.torvaTro.catalog.CatalogActivity
import com.welvibex.torvaTro.kinvey.AmplifySDKImpl
import com.welvibex.torvaTro.onYourRadar.view.OnYourRadarActivity
import com.welvibex.torvaTro.prm.reward.MyRewardActivity
import com.welvibex.torvaTro.prm.reward.rewardCode.AddRewardBottomSheetFragment
import com.welvibex.torvaTro.trainings.TrainingsActivity
import com.welvibex.torvaTro.trainings.details.TrainingDetailsActivity
import com.welvibex.torvaTro.widget.NavigationPoint
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Issue 19's jobs from the entries the Home tiles open, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class RewardJobsTest {
    private val app get() = ApplicationProvider.getApplicationContext<TorvaTroApplication>()

    @Before
    fun setUp() {
        LocalBackend.start()
        // The device's browser, whose custom-tab service the reward screens bind.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName("com.android.chrome", "CustomTabsService"), Binder())
        runBlocking { UserRepositoryImpl(AmplifySDKImpl()).createGuestUser() }
    }

    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = FakeAndroidKeyStore.install()
    }

    /** The texts of the views and of the Compose nodes on screen. */
    private fun seen(view: View): List<String> = texts(view) + composeTexts(view)

    private fun composeTexts(view: View): List<String> = when (view) {
        is RootForTest -> view.semanticsOwner.getAllSemanticsNodes(false).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        is ViewGroup -> (0 until view.childCount).flatMap { composeTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps the clickable view that holds [text]. */
    private fun tap(activity: Activity, text: String) {
        var view: View? = findText(activity.window.decorView, text)
        while (view != null && !view.isClickable) view = view.parent as? View
        view!!.performClick()
    }

    private fun shows(activity: Activity, vararg wanted: String) = runCatching {
        waitUntil { seen(activity.window.decorView).let { seen -> wanted.all { w -> seen.any { it.contains(w) } } } }
    }.onFailure { throw AssertionError("${wanted.toList()} not in ${seen(activity.window.decorView)}", it) }

    @Test
    fun onYourRadarShowsTheContentAndOpensAnItem() {
        val radar = Robolectric.buildActivity(OnYourRadarActivity::class.java).setup().get()
        shows(radar, "New breaker range", "Read more")
        findText(radar.window.decorView, "Read more")!!.performClick()
        assertEquals("https://example.com/breakers", shadowOf(radar).nextStartedActivity.dataString)
    }

    @Test
    fun trainingsListShowsTheUsersTrainings() {
        val trainings = Robolectric.buildActivity(TrainingsActivity::class.java, TrainingsActivity.newIntent(app, true)).setup().get()
        shows(trainings, "Training profile completed")
        tap(trainings, "Training profile completed")
        shows(trainings, "Panel safety")
    }

    @Test
    fun trainingDetailsShowTheTraining() {
        val details = Robolectric.buildActivity(TrainingDetailsActivity::class.java, TrainingDetailsActivity.newIntent(app, "TR-2")).setup().get()
        shows(details, "Panel safety")
    }

    @Test
    fun requestingTrainingAccessSendsTheCheckedAccount() {
        val trainings = Robolectric.buildActivity(TrainingsActivity::class.java, TrainingsActivity.newIntent(app, false)).setup().get()
        fun page() = trainings.supportFragmentManager.fragments.first { it.isResumed }.requireView()
        page().findViewById<View>(R.id.noTrainingsButton).performClick()
        waitUntil { page().findViewById<View>(R.id.accountNumberET) != null }
        page().findViewById<EditText>(R.id.accountNumberET).setText("12345")
        page().findViewById<View>(R.id.submitButton).performClick()
        shows(trainings, "12345 - Doe Electric - Lyon")
        page().findViewById<View>(R.id.submitButton).performClick()
        waitUntil { LocalBackend.current!!.store["/trainings/request"].toString().contains("12345-tbc") }
    }

    @Test
    fun programsListEligibleAndEnrolledPrograms() {
        val host = Robolectric.buildActivity(CatalogActivity::class.java, CatalogActivity.newIntent(app, NavigationPoint.MY_CORNER)).setup().get()
        host.openProgramsFragment()
        shows(host, "EV charging partner")
        tap(host, app.getString(R.string.programs_title_eligible))
        shows(host, "Solar partner")
    }

    @Test
    fun joiningAnEligibleProgramEnrolsTheUser() {
        val host = Robolectric.buildActivity(CatalogActivity::class.java, CatalogActivity.newIntent(app, NavigationPoint.MY_CORNER)).setup().get()
        host.openProgramsEligibleDetailsFragment(ProgramDto("P-1", "Solar partner", null, true, "Silver", "", null))
        shows(host, "Solar partner")
        host.findViewById<View>(R.id.program_join_program).performClick()
        waitUntil { LocalBackend.current!!.store["/programs/enrolled"].toString().contains("P-1") }
    }

    @Test
    fun rewardsHomeShowsThePointsBalance() {
        val rewards = Robolectric.buildActivity(MyRewardActivity::class.java, MyRewardActivity.newIntent(app, null)).setup().get()
        shows(rewards, "1,250")
    }

    @Test
    fun activityDashboardShowsBalanceExpiringPointsAndPointsPerActivity() {
        val rewards = Robolectric.buildActivity(MyRewardActivity::class.java, MyRewardActivity.newIntent(app, null)).setup().get()
        rewards.showRewardActivities(false)
        shows(rewards, "1250 points", "200 points expire on 31 March 2027", "Points on activities", "900", "700")
    }

    @Test
    fun giftShopShowsTheBalanceAndTheGifts() {
        val rewards = Robolectric.buildActivity(MyRewardActivity::class.java, MyRewardActivity.newIntent(app, null)).setup().get()
        rewards.startGiftShopHomeFragment(null, false, false)
        shows(rewards, "1,250", "Expiring 31/03/2027", "Cordless drill", "300 points")
    }

    @Test
    fun surveysAndTheOnboardingJourneyListTheirActivities() {
        val rewards = Robolectric.buildActivity(MyRewardActivity::class.java, MyRewardActivity.newIntent(app, null)).setup().get()
        rewards.showCompleteSurvey(false)
        shows(rewards, "Your business")
        rewards.showOnBoardingJourney(false)
        shows(rewards, "Onboarding journey title", "50", "20", "Survey of text 70")
    }

    @Test
    fun aRewardCodeAddsItsPointsOnce() {
        val rewards = Robolectric.buildActivity(MyRewardActivity::class.java, MyRewardActivity.newIntent(app, null)).setup().get()
        val sheet = AddRewardBottomSheetFragment.newInstance().also { it.show(rewards.supportFragmentManager, "code") }
        waitUntil { sheet.view != null }
        sheet.requireView().findViewById<EditText>(R.id.edit_reward_code).setText("WELCOME100")
        sheet.requireView().findViewById<View>(R.id.btn_apply).performClick()
        val store = LocalBackend.current!!.store
        waitUntil { store["/prm/reward-transactions"].toString().contains("C-WELCOME100") }
        assertEquals(1350.0, store["/prm/profile"]!!.asJsonObject.get("rewardPoints").asDouble, 0.0)
    }
}
