/*
 * A Robolectric test of FeedbackManager's counters with a CatalogActivity as host. It checks that
 * enough sessions and screen visits show the survey, whose id MedalliaDigital.shownFormId records.
 * After a rating is submitted, a second dialog shows; its neutral choice keeps it away through
 * five more sessions, and a different dialog appears after the sixth. use() feeds the counters,
 * then idles the main looper so any posted dialog work has run before the checks.
 */
package app.settings

import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import com.medallia.digital.mobilesdk.MedalliaDigital
import com.se.module.testsupport.FakeAndroidKeyStore
import com.se.module.testsupport.findText
import com.telbelia.UserRepositoryImpl
import com.welvibex.qrcode.tocase.R
import com.welvibex.torvaTro.TorvaTroApplication
import com.welvibex.torvaTro.catalog.CatalogActivity
import com.welvibex.torvaTro.feedback.FeedbackManager
import com.welvibex.torvaTro.kinvey.AmplifySDKImpl
import com.welvibex.torvaTro.widget.NavigationPoint
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** After enough sessions and screens the survey shows; "remind me later" brings the store review back later. */
@RunWith(RobolectricTestRunner::class)
class FeedbackSessionTest {
    /**
     * A getter, so each use reads the current test's application.
     */
    private val app get() = ApplicationProvider.getApplicationContext<TorvaTroApplication>()

    @Before
    fun setUp() {
        // The handle is not kept, since this test never reads the backend's store.
        LocalBackend.start()
    }

    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = FakeAndroidKeyStore.install()
    }

    private fun use(sessions: Int, screens: Int, host: CatalogActivity) {
        // Sessions are counted before screens within each call.
        repeat(sessions) { FeedbackManager.incrementSessionStarted(app) }
        // Every visit is recorded under the same bucket name.
        repeat(screens) { FeedbackManager.updateAppBucket(host, "torvaTroAppSearch") }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun sessionCountingAsksForSurveyThenStoreReview() {
        runBlocking { UserRepositoryImpl(AmplifySDKImpl()).createGuestUser(); app.user.getRefreshedUser() }
        val host = Robolectric.buildActivity(CatalogActivity::class.java, CatalogActivity.newIntent(app, NavigationPoint.SETTINGS)).setup().get()
        // Cleared so the check below sees only a form shown during this test.
        MedalliaDigital.shownFormId = null
        // Six sessions and eight screens must be enough for the survey, as the next line asserts.
        use(6, 8, host)
        assertEquals(app.getString(R.string.se_medallia_topic_id), MedalliaDigital.shownFormId)
        shadowOf(Looper.getMainLooper()).idle()
        // The survey is a framework AlertDialog, while the dialog after it is the appcompat one.
        val form = ShadowDialog.getLatestDialog() as android.app.AlertDialog // the survey: the user gives 5 and submits
        findText(form.window!!.decorView, "5")!!.performClick()
        form.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val first = ShadowDialog.getLatestDialog() as AlertDialog
        // Neutral is taken as "remind me later".
        first.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        use(5, 8, host)
        // Five more sessions bring no new dialog.
        assertEquals(first, ShadowDialog.getLatestDialog())
        use(1, 8, host)
        // The sixth session after the reminder does show a different one.
        assertNotSame(first, ShadowDialog.getLatestDialog())
    }
}
