/*
 * Exercises sefeedback with the Medallia survey service. A survey is shown through MedalliaDigital
 * and answered by calling its feedback listener directly: once with a grade and a comment, once
 * with an empty grade. The test then asks for a store review and taps the dialog's neutral button,
 * and finally launches the rating activity from its own intent. Each callback result is captured
 * in a local variable and checked after the step that completes it.
 */
package gate

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.medallia.digital.mobilesdk.MDFeedbackListenerData
import com.medallia.digital.mobilesdk.MedalliaDigital
import com.se.module.exception.SEModuleException
import com.se.module.seconstants.feedback.SEFeedbackOrigin
import com.se.module.seconstants.feedback.SEFeedbackStatus
import com.se.module.seconstants.feedback.SEStoreReviewStatus
import com.se.module.sefeedback.SEFeedback
import com.se.module.sefeedback.SEFeedbackModule
import com.se.module.sefeedback.activities.AskForFeedbackActivity
import com.se.module.sefeedback.configuration.SEFeedbackConfiguration
import com.se.module.sefeedback.model.SEFeedbackResult
import com.se.module.sefeedback.model.bugfender.SEBugfenderFormData
import com.se.module.sefeedback.model.medallia.SEMedalliaFormData
import com.se.module.sefeedback.services.medallia.SEMedalliaFeedbackService
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Shadows.shadowOf
import android.os.Looper

/**
 * sefeedback: the survey runs through the survey service (its stand-in plays the user), the store
 * review dialog answers with the button tapped, and the rating screen opens.
 */
@RunWith(RobolectricTestRunner::class)
class SEFeedbackFlowTest {
    @Before
    fun reset() = GateSupport.reset()

    @Test
    fun surveyStoreReviewAndRatingScreenRun() {
        // The configuration values 0, the store URL and 7 are passed as they stand, as is the
        // token the service is built with.
        SEFeedbackModule.createInstance(GateSupport.app, SEMedalliaFeedbackService(GateSupport.app, "medallia-token"),
            SEFeedbackConfiguration(0, "https://play.example/store/apps", 7)).activate()
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

        var survey: Result<SEFeedbackResult>? = null
        SEFeedback.runFeedbackFlow(host, SEMedalliaFormData(SEFeedbackOrigin.USER, false, "form-1", "nss")) { survey = it }
        // MedalliaDigital exposes the last form id shown and the registered listener, which the
        // test uses to answer in the user's place.
        assertEquals("form-1", MedalliaDigital.shownFormId)
        // Two components: the grading one under mobile_app_nss with value 4, and a text area under
        // mobile_app_comment.
        val answers = """{"components":[{"id":1,"type":"grading","unique_name":"mobile_app_nss","value":4,"role":"","isCsat":false},
            {"id":2,"type":"textArea","unique_name":"mobile_app_comment","value":"Handy","role":"","isCsat":false}]}"""
        MedalliaDigital.feedbackListener.onFeedbackSubmitted(MDFeedbackListenerData("form-1", answers))
        // survey is read with no waiting, so the callback has already run inside
        // onFeedbackSubmitted.
        val result = survey!!.getOrThrow()
        assertEquals(SEFeedbackStatus.COMPLETED, result.feedbackStatus)
        // Grade 4 in the answers comes back as rating 8, so the rating is derived from the grade,
        // not copied; the comment passes through unchanged.
        assertEquals(8 to "Handy", result.feedbackItem!!.rating to result.feedbackItem!!.comment)

        // a survey sent with its rating left empty ends as the module's "no rating" failure
        SEFeedback.runFeedbackFlow(host, SEMedalliaFormData(SEFeedbackOrigin.USER, false, "form-1", "nss")) { survey = it }
        // Same form, but the grading value is an empty string and no comment component is sent.
        MedalliaDigital.feedbackListener.onFeedbackSubmitted(MDFeedbackListenerData("form-1",
            """{"components":[{"id":1,"type":"grading","unique_name":"mobile_app_nss","value":"","role":"","isCsat":false}]}"""))
        // The failure must be an SEModuleException with uniqueErrorCode 6; the cast fails the test
        // if another exception comes back.
        assertEquals(6, (survey!!.exceptionOrNull() as SEModuleException).uniqueErrorCode)

        var review: SEStoreReviewStatus? = null
        // getOrThrow inside the callback fails the test if the review request ends in an error.
        SEFeedback.askForStoreReview(host) { review = it.getOrThrow() }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        // Drains the main looper so that any work the click posted runs before review is checked.
        shadowOf(Looper.getMainLooper()).idle()
        // The neutral button answers POSTPONED.
        assertEquals(SEStoreReviewStatus.POSTPONED, review)

        // The activity's own createIntent carries the Bugfender form data; setup then takes the
        // screen through create, start and resume.
        val rating = AskForFeedbackActivity.createIntent(host, SEBugfenderFormData(SEFeedbackOrigin.USER, false, "app"))
        Robolectric.buildActivity(AskForFeedbackActivity::class.java, rating).setup()
    }
}
