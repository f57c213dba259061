/*
 * Decides when to show an in-app feedback survey or a store-rating prompt, and runs both through
 * the SEFeedback module backed by a Medallia data service. Four values live in SEPersistentData:
 * screens since session start, sessions since the last prompt, the time of the last prompt, and a
 * store-rating-postponed flag. incrementSessionStarted and
 * incrementScreenTrackingSinceSessionStart advance the counters, and each counted screen calls
 * testAndShowFeedBackModule. That method shows the store-rating prompt while the flag is set and
 * the generic survey otherwise. manageFlowResult turns each flow result back into counter resets,
 * the flag and analytics events, and init must run first because it sets user and creates the
 * module instance.
 */
package com.welvibex.torvaTro.feedback

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import com.fenmeria.UserManager
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.analytics.GoogleAnalyticsTracker
import com.welvibex.torvaTro.feedback.FeedbackConstants.FEEDBACK_SHARED_PREF_FILE
import com.welvibex.torvaTro.feedback.FeedbackConstants.GENERIC_SCENARIO_NUM_SCREENS_BEFORE_POPPIN
import com.welvibex.torvaTro.feedback.FeedbackConstants.GENERIC_SCENARIO_NUM_SESSIONS_BEFORE_POPPIN
import com.welvibex.torvaTro.feedback.FeedbackConstants.REMIND_ME_SCENARIO_NUM_SCREENS_BEFORE_POPPIN
import com.welvibex.torvaTro.feedback.FeedbackConstants.REMIND_ME_SCENARIO_NUM_SESSIONS_BEFORE_POPPIN
import com.welvibex.torvaTro.feedback.FeedbackConstants.SHARED_PREF_KEY_LAST_TIME_MODULE_WAS_AUTOSHOWED
import com.welvibex.torvaTro.feedback.FeedbackConstants.SHARED_PREF_KEY_SCREEN_SINCE_APP_START
import com.welvibex.torvaTro.feedback.FeedbackConstants.SHARED_PREF_KEY_SESSION_SINCE_MODULE_POPPED
import com.welvibex.torvaTro.feedback.FeedbackConstants.SHARED_PREF_KEY_STORE_RATING_POSTPONED
import com.welvibex.torvaTro.feedback.FeedbackConstants.ScenarioName
import com.welvibex.torvaTro.feedback.FeedbackConstants.TIME_BETWEEN_EACH_SURVEY_MILLISECONDS
import com.welvibex.torvaTro.kinvey.logd
import com.welvibex.torvaTro.longSession.LongSessionManager
import com.welvibex.qrcode.tocase.R
import com.se.module.seconstants.feedback.SEFeedbackOrigin
import com.se.module.seconstants.feedback.SEFeedbackStatus
import com.se.module.seconstants.feedback.SEStoreReviewStatus
import com.se.module.sefeedback.SEFeedback
import com.se.module.sefeedback.SEFeedbackModule
import com.se.module.sefeedback.bus.delegates.SEFeedbackBusDelegate
import com.se.module.sefeedback.configuration.SEFeedbackConfiguration
import com.se.module.sefeedback.configuration.SEFeedbackKeys
import com.se.module.sefeedback.model.SEFeedbackFormData
import com.se.module.sefeedback.model.SEFeedbackItem
import com.se.module.sefeedback.model.medallia.SEMedalliaFormData
import com.se.module.sefeedback.services.medallia.SEMedalliaFeedbackService
import com.se.module.semodulemanager.storage.SEPersistentData

object FeedbackManager {
    const val OFFER_BUCKET = "torvaTroAppSelectOffer"
    const val SEARCH_BUCKET = "torvaTroAppSearch"
    const val SUPPORT_BUCKET = "torvaTroSupport"
    /**
     * Set only through updateAppBucket and passed unchanged into every form built here; it stays
     * null until that first call.
     */
    private var appBucket: String? = null
    /**
     * Assigned in init; reading it earlier throws UninitializedPropertyAccessException, which is
     * why incrementScreenTrackingSinceSessionStart checks isInitialized, while both explicit flows
     * reach it through updateUserProfilePersistentData without a check.
     */
    lateinit var user: UserManager
    /**
     * Builds the Medallia service from the token resource, the configuration from getConfiguration
     * and an AppBusDelegate, then creates and activates the module; updateConfiguration and the
     * delegate rely on this instance existing.
     */
    @SuppressLint("ApplicationContext")
    fun init(application: Application, user: UserManager) {
        this.user = user

        val medalliaToken = application.getString(R.string.se_medallia_token)
        // Create a data service for Medallia using the app's Medallia token.
        val feedbackDataService = SEMedalliaFeedbackService(application, medalliaToken)
        // Create the SEFeedbackConfiguration using app specific attributes.
        val feedbackConfig = getConfiguration(application)
        // Create the AppBusDelegate to implement the desired business rules.
        val appBusDelegate = AppBusDelegate(application)
        // Initialize the SEFeedback module.
        // Call the activate method to enter the flow.
        SEFeedbackModule.createInstance(application, feedbackDataService, feedbackConfig, appBusDelegate).activate()
    }

    /**
     * Copies the profile code and area of focus into the ciam_userprofile_preferences store, but
     * only for guest users with a non-blank profile code; for anyone else nothing is written and
     * earlier values stay as they were.
     */
    private fun updateUserProfilePersistentData(context: Context) {
        val classValue = user.profile?.code
        val areaValue = user.areaOfFocus?.areaOfFocus
        val isGuest = user.isGuestUser
        if (isGuest && !classValue.isNullOrBlank()) {
            //profile
            SEPersistentData.putString(context, "ciam_userprofile_preferences", "classLevel1", classValue)
            SEPersistentData.putString(context, "ciam_userprofile_preferences", "searea_focus", areaValue)
        }
    }

    /**
     * Rebuilds the configuration from the current string resources and swaps it into the running
     * module; if no instance exists yet, the safe call makes this do nothing.
     */
    fun updateConfiguration(context: Context) {
        // Create the SEFeedbackConfiguration using app specific attributes.
        val feedbackConfig = getConfiguration(context)
        // Get the instance of module.
        // Set the new configuration.
        SEFeedbackModule.getInstance()?.configuration = feedbackConfig
    }

    private fun getConfiguration(context: Context): SEFeedbackConfiguration {
        val keys = getTextValues(context)
        return SEFeedbackConfiguration(
            applicationPicture = R.drawable.icon_torvatro,
            storeURL = "market://details?id=${context.packageName}",
            keys = keys
        )
    }


    /**
     * Runs the survey for an explicit topic and scenario without checking any threshold. Results
     * reach manageFlowResult only on success, and a failed result is dropped. The last-shown time
     * is stamped right after the launch rather than when the callback arrives, and the screen and
     * session counters are left unchanged.
     */
    fun runFeedbackFlow(
        context: Context,
        seFeedbackOrigin: SEFeedbackOrigin,
        topic: String,
        scenarioName: ScenarioName,
    ) {
        // setDefaultNightMode is process-wide in AppCompat, so this forces light mode for the
        // whole app, and nothing in this file sets it back.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        updateUserProfilePersistentData(context)
        val formData = SEMedalliaFormData(
            origin = seFeedbackOrigin,
            formId = topic,
            surveyType = scenarioName.scenarioName,
            storeFlowEnabled = true,
            appBucket = appBucket,
        )

        // Run flow.
        SEFeedback.runFeedbackFlow(context, formData) { result ->
            if (result.isSuccess) {
                // getOrThrow cannot throw here because isSuccess was checked first.
                val feedbackResult = result.getOrThrow()
                manageFlowResult(
                    context,
                    feedbackResult.feedbackItem, feedbackResult.feedbackStatus,
                    feedbackResult.storeReviewStatus
                )
            }
        }

        setMsLastFeedbackModuleShowed(context, System.currentTimeMillis())
    }

    /**
     * Launches the generic scenario with the topic id from resources, then treats the launch like
     * an automatic prompt by resetting the counters.
     */
    fun runFeedbackFlowFromDeepLink(context: Context, seFeedbackOrigin: SEFeedbackOrigin) {
        logd("Launch feedback flow from ${seFeedbackOrigin.name}")
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        updateUserProfilePersistentData(context)
        val medalliaTopicId = context.getString(R.string.se_medallia_topic_id)
        val formData = SEMedalliaFormData(
            origin = seFeedbackOrigin,
            formId = medalliaTopicId,
            surveyType = ScenarioName.SCENARIO_GENERIC.scenarioName,
            storeFlowEnabled = true,
            appBucket = appBucket,
        )

        // Run flow.
        SEFeedback.runFeedbackFlow(context, formData) { result ->
            if (result.isSuccess) {
                val feedbackResult = result.getOrThrow()
                manageFlowResult(
                    context,
                    feedbackResult.feedbackItem, feedbackResult.feedbackStatus,
                    feedbackResult.storeReviewStatus
                )
            }
        }

        // The deep-link launch counts as a shown prompt, so the counters and time are reset as on
        // the automatic path.
        setMsLastFeedbackModuleShowed(context, System.currentTimeMillis())
        setNumberOfSessionSinceLastPopup(context, 0)
        setNumberOfScreensSinceAppStart(context, 0)
        // After the reset just above, this leaves the screen count at 1 and the session count at
        // 0.
        setNumberOfScreensSinceAppStart(context, getNumberOfScreensSinceAppStart(context) + 1)
        updateUserProfilePersistentData(context)
        // This check reads the values just written: the fresh time stamp makes the elapsed time
        // near zero for the survey branch, and the store branch compares 1 screen and 0 sessions
        // with the remind-me thresholds.
        testAndShowFeedBackModule(context)
    }


    /**
     * Called once per counted screen; it stores the new count, may register long-session tracking,
     * then tests whether a prompt is due.
     */
    fun incrementScreenTrackingSinceSessionStart(context: Context) {
        val newNumberOfScreens = getNumberOfScreensSinceAppStart(context) + 1
        // The user may not be set yet.
        if (!::user.isInitialized) return
        // The equality fires each time the count steps from 3 to 4; a counter reset at session
        // start or on a prompt can make that happen again, while a count already past 4 never
        // matches.
        if (user.isPanelBuilder && !LongSessionManager.getDidCognitoLogin(context) && newNumberOfScreens == 4) {
            LongSessionManager.addLongSessionTracking(context)
        }
        setNumberOfScreensSinceAppStart(context, newNumberOfScreens)
        updateUserProfilePersistentData(context)
        testAndShowFeedBackModule(context)

    }

    /**
     * Starts a new session: the screen counter returns to 0 and the session counter rises, e.g.
     * from 2 to 3; sessions reset only when a prompt is shown or postponed.
     */
    fun incrementSessionStarted(context: Context) {
        setNumberOfScreensSinceAppStart(context, 0)
        val newNumbSessions = getNumberOfSessionSinceLastPopup(context) + 1
        setNumberOfSessionSinceLastPopup(context, newNumbSessions)
    }

    /**
     * While the store rating is marked postponed, only the store-rating prompt is considered;
     * otherwise only the survey is.
     */
    private fun testAndShowFeedBackModule(context: Context) {
        val isRemindMeShown = getStoreRatingPostponed(context)

        if (isRemindMeShown) {
            testAndShowStoreRating(context)
        } else {
            testAndShowMedalliaTopic(context)
        }
    }

    private fun testAndShowMedalliaTopic(context: Context) {
        val lastScreenShowed = getMsLastFeedbackModuleShowed(context)
        val now = System.currentTimeMillis()
        // A stored time of 0 (never shown) makes diffInMs the whole epoch time, so the time gate
        // passes on first use; e.g. last shown at 1,000,000 and now 1,600,000 gives 600,000 ms,
        // which must reach TIME_BETWEEN_EACH_SURVEY_MILLISECONDS.
        val diffInMs = now - lastScreenShowed
        val diffThreshold = TIME_BETWEEN_EACH_SURVEY_MILLISECONDS
        logd("testAndShowMedalliaTopic() — diffInMs: ${diffInMs} - diffThreshold: ${diffThreshold}")
        if (diffInMs >= diffThreshold && checkValidityToShowFeedbackPage(context)) {
            // reset the count

            setMsLastFeedbackModuleShowed(context, System.currentTimeMillis())
            // Resetting before the asynchronous flow starts means screen events that follow
            // immediately cannot pass the thresholds again and open a second survey.
            setNumberOfSessionSinceLastPopup(context, 0)
            setNumberOfScreensSinceAppStart(context, 0)


            // call the lib
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            // Automatic launches always use the EVENT origin and the generic scenario.
            val origin = SEFeedbackOrigin.EVENT

            val medalliaTopicId = context.getString(R.string.se_medallia_topic_id)
            val formData = SEMedalliaFormData(
                origin = origin,
                formId = medalliaTopicId,
                surveyType = ScenarioName.SCENARIO_GENERIC.scenarioName,
                storeFlowEnabled = true,
                appBucket = appBucket,
            )

            // Call the feedback flow using the specified origin.
            SEFeedback.runFeedbackFlow(context, formData) { result ->
                if (result.isSuccess) {
                    val feedbackResult = result.getOrThrow()

                    val feedbackItem: SEFeedbackItem? = feedbackResult.feedbackItem
                    val feedbackFlowResult: SEFeedbackStatus? = feedbackResult.feedbackStatus
                    val storeReviewStatus: SEStoreReviewStatus? = feedbackResult.storeReviewStatus
                    logd("feedbackItem: $feedbackItem - ${feedbackFlowResult} - ${storeReviewStatus}")

                    // Handled the same way as the explicit flows; the local copies above are only
                    // logged.
                    manageFlowResult(
                        context,
                        feedbackResult.feedbackItem, feedbackResult.feedbackStatus,
                        feedbackResult.storeReviewStatus
                    )
                }
            }
        }

    }

    /**
     * Unlike the survey branch there is no elapsed-time gate here, only the remind-me screen and
     * session thresholds, and both must be met.
     */
    private fun testAndShowStoreRating(context: Context) {
        // check validity to remind me
        val numbScreen = getNumberOfScreensSinceAppStart(context)
        val numbSession = getNumberOfSessionSinceLastPopup(context)
        logd("testAndShowStoreRating() — - numb of screens: $numbScreen - numb Of Session: $numbSession")
        val shouldShowReminderAgain = numbScreen >= REMIND_ME_SCENARIO_NUM_SCREENS_BEFORE_POPPIN &&
                (numbSession >= REMIND_ME_SCENARIO_NUM_SESSIONS_BEFORE_POPPIN)
        if (shouldShowReminderAgain) {
            // Counters and time reset before asking, so the next reminder needs both thresholds
            // reached again from zero.
            setNumberOfSessionSinceLastPopup(context, 0)
            setNumberOfScreensSinceAppStart(context, 0)
            setMsLastFeedbackModuleShowed(context, System.currentTimeMillis())
            // ask for the store review
            SEFeedback.askForStoreReview(context) { result ->
                logd("storeReviewStatus: $result")
                if (result.isSuccess) {
                    val storeReviewStatus = result.getOrThrow()
                    // This path has no survey item or status, so only the store status is
                    // recorded; anything other than POSTPONED clears the flag and returns the user
                    // to the survey branch.
                    manageFlowResult(context, null, null, storeReviewStatus)
                }
            }
        }

    }


    /*************
     * MODULE TRACKING
     ********************/


    private fun getNumberOfScreensSinceAppStart(context: Context): Int {
        // Missing keys read as their defaults (0 here, 0L for the time, false for the flag), so a
        // fresh install starts with no screens, no sessions, no time stamp and no postponement.
        return SEPersistentData.getInt(
            context,
            FEEDBACK_SHARED_PREF_FILE,
            SHARED_PREF_KEY_SCREEN_SINCE_APP_START,
            0
        )
    }

    private fun setNumberOfScreensSinceAppStart(context: Context, value: Int): Boolean {
        // The Boolean results of these setters are ignored by every caller in this file.
        return SEPersistentData.putInt(
            context, FEEDBACK_SHARED_PREF_FILE,
            SHARED_PREF_KEY_SCREEN_SINCE_APP_START, value
        )
    }

    fun getNumberOfSessionSinceLastPopup(context: Context): Int {
        return SEPersistentData.getInt(
            context,
            FEEDBACK_SHARED_PREF_FILE,
            SHARED_PREF_KEY_SESSION_SINCE_MODULE_POPPED,
            0
        )
    }

    private fun setNumberOfSessionSinceLastPopup(context: Context, value: Int): Boolean {
        return SEPersistentData.putInt(
            context,
            FEEDBACK_SHARED_PREF_FILE,
            SHARED_PREF_KEY_SESSION_SINCE_MODULE_POPPED,
            value
        )
    }

    private fun getMsLastFeedbackModuleShowed(context: Context): Long {
        return SEPersistentData.getLong(
            context,
            FEEDBACK_SHARED_PREF_FILE,
            SHARED_PREF_KEY_LAST_TIME_MODULE_WAS_AUTOSHOWED,
            0
        )
    }

    private fun setMsLastFeedbackModuleShowed(context: Context, value: Long): Boolean {
        return SEPersistentData.putLong(
            context,
            FEEDBACK_SHARED_PREF_FILE,
            SHARED_PREF_KEY_LAST_TIME_MODULE_WAS_AUTOSHOWED,
            value
        )
    }

    private fun getStoreRatingPostponed(context: Context): Boolean {
        return SEPersistentData.getBoolean(
            context,
            FEEDBACK_SHARED_PREF_FILE,
            SHARED_PREF_KEY_STORE_RATING_POSTPONED,
            false // default value
        )
    }

    private fun setStoreRatingPostponed(context: Context, value: Boolean): Boolean {
        return SEPersistentData.putBoolean(
            context,
            FEEDBACK_SHARED_PREF_FILE,
            SHARED_PREF_KEY_STORE_RATING_POSTPONED,
            value
        )
    }

    /****************
     * HELPER METHODS
     ********************/

    /**
     * Take the flow result in entry, test it.
     * save the new params in shared preferences
     * log the flow in analytics
     */
    private fun manageFlowResult(
        context: Context,
        seFeedbackItem: SEFeedbackItem?,
        seFeedbackStatus: SEFeedbackStatus?,
        seStoreReviewStatus: SEStoreReviewStatus?
    ) {
        logd("seFeedbackItem:${seFeedbackItem}")
        logd("seFeedbackStatus:${seFeedbackStatus}")
        logd("seStoreReviewStatus:${seStoreReviewStatus?.name}")
        // save in shared pref
        if (seStoreReviewStatus == SEStoreReviewStatus.POSTPONED) {
            // A postponement restarts both counters, so the reminder waits for the remind-me
            // thresholds counted from now, and the flag switches testAndShowFeedBackModule to the
            // store-rating branch.
            setNumberOfSessionSinceLastPopup(context, 0)
            setNumberOfScreensSinceAppStart(context, 0)
            setStoreRatingPostponed(context, true)
        } else {
            // Any other status, including null when the flow never reached the store step, clears
            // the flag.
            setStoreRatingPostponed(context, false)
        }

        // log only if information was entered in feedback
        seFeedbackItem?.let {
            // The same label goes to both Google Analytics and Analytics55, and a null item logs
            // no submission.
            val eventLabel = generateEventLabel(it)
            trackEvent(
                AnalyticConstants.Category.FEEDBACK,
                AnalyticConstants.Action.SUBMIT, eventLabel
            )


            Analytics55.logEvent(A55Event.FeedbackSubmit(eventLabel))
        }

        // Each store status logs one Analytics55 event and one SELECT event; a null status logs
        // neither.
        if (seStoreReviewStatus == SEStoreReviewStatus.POSTPONED) {
            Analytics55.logEvent(A55Event.FeedbackRedirect.RemindLater())
            trackEvent(
                AnalyticConstants.Category.FEEDBACK,
                AnalyticConstants.Action.SELECT,
                AnalyticConstants.Label.REMIND_LATER.label
            )
        }
        if (seStoreReviewStatus == SEStoreReviewStatus.REDIRECTED) {
            Analytics55.logEvent(A55Event.FeedbackRedirect.RateUs())
            trackEvent(
                AnalyticConstants.Category.FEEDBACK,
                AnalyticConstants.Action.SELECT,
                AnalyticConstants.Label.RATE_US.label
            )

        }
        if (seStoreReviewStatus == SEStoreReviewStatus.DECLINED) {
            Analytics55.logEvent(A55Event.FeedbackRedirect.No())
            trackEvent(
                AnalyticConstants.Category.FEEDBACK,
                AnalyticConstants.Action.SELECT,
                AnalyticConstants.Label.NO.label
            )
        }


    }

    /**
     * Every event is filed under PAGE_FEEDBACK_MORE; every call in this file passes both action
     * and label, so the defaults go unused here.
     */
    private fun trackEvent(
        eventCategory: AnalyticConstants.Category,
        eventAction: AnalyticConstants.Action = AnalyticConstants.Action.VIEW,
        eventLabel: String = ""
    ) {
        GoogleAnalyticsTracker.setEventTracking(
            AnalyticConstants.Page.PAGE_FEEDBACK_MORE,
            eventCategory.category,
            eventAction.action,
            eventLabel
        )
    }

    /**
     * Label made of the rating, followed by "-" and the comment when one was entered.
     */
    private fun generateEventLabel(seFeedbackItem: SEFeedbackItem): String {
        // E.g. rating 4 with comment "Great app" gives "4-Great app", and with an empty comment
        // just "4".
        val rating = seFeedbackItem.rating.toString()
        val comment = seFeedbackItem.comment
        return if (comment.isNotEmpty()) "$rating-$comment" else rating
    }

    /**
     * Generate structure for the medallia.
     */


    private fun getTextValues(context: Context): SEFeedbackKeys {
        // The topic, postpone, congrats, comment and submit texts come from the library's own
        // resources, while the store-dialog texts come from the app's resources.
        val feedbackStrings = SEFeedbackKeys().apply {
            sefeedbackTopic = context.getString(com.se.module.sefeedback.R.string.sefeedback_topic)
            sefeedbackPostpone = context.getString(com.se.module.sefeedback.R.string.sefeedback_postpone)
            sefeedbackStoreTitle = context.getString(R.string.sefeedback_store_title)
            sefeedbackStoreText = context.getString(R.string.sefeedback_store_text)
            sefeedbackStoreGo = context.getString(R.string.sefeedback_store_go)
            sefeedbackStorePostpone =
                context.getString(R.string.sefeedback_store_postpone)
            sefeedbackStoreDecline =
                context.getString(R.string.sefeedback_store_decline)
            sefeedbackCongrats = context.getString(com.se.module.sefeedback.R.string.sefeedback_congrats)
            sefeedbackComment = context.getString(com.se.module.sefeedback.R.string.sefeedback_comment)
            sefeedbackSubmit = context.getString(com.se.module.sefeedback.R.string.sefeedback_submit)
        }
        return feedbackStrings
    }

    /**
     * Handed to the module in init; provideFormData returns a form only when the generic screen
     * and session thresholds are met, and null otherwise.
     */
    class AppBusDelegate(application: Application) : SEFeedbackBusDelegate {

        val applicationContext: Application = application

        override fun provideFormData(eventData: Map<String, Any?>): SEFeedbackFormData? {
            logd("testAndShowMedalliaTopic() - appBucket for calling library is ${appBucket}")

            // Unlike testAndShowMedalliaTopic, this path checks no elapsed time and resets no
            // counters or time stamp.
            val canShowMedallia = checkValidityToShowFeedbackPage(applicationContext)
            if (canShowMedallia) {

                // This is a hard cast, so eventData must hold an SEFeedbackOrigin under origin or
                // the cast throws; storeFlowEnabled uses a safe cast and falls back to false when
                // missing or not a Boolean.
                val feedbackOrigin = eventData["origin"] as SEFeedbackOrigin
                val storeReviewFlowEnabled = eventData["storeFlowEnabled"] as? Boolean ?: false
                val medalliaTopicId =
                    applicationContext.getString(R.string.se_medallia_topic_id)

                return SEMedalliaFormData(
                    origin = feedbackOrigin,
                    formId = medalliaTopicId,
                    surveyType = ScenarioName.SCENARIO_GENERIC.scenarioName,
                    storeFlowEnabled = storeReviewFlowEnabled,
                    appBucket = appBucket
                )
            }
            return null
        }

    }

    /**
     * Both counts must reach their generic thresholds; if the thresholds were 3 screens and 2
     * sessions, 5 screens in a session whose session count is still 1 would still fail.
     */
    private fun checkValidityToShowFeedbackPage(context: Context): Boolean {
        val hasAppStart = getNumberOfScreensSinceAppStart(context)
        val numbSession = getNumberOfSessionSinceLastPopup(context)
        logd("testAndShowMedalliaTopic() - numb of screens: $hasAppStart - numb Of Session: $numbSession")
        return (hasAppStart >= GENERIC_SCENARIO_NUM_SCREENS_BEFORE_POPPIN &&
                numbSession >= GENERIC_SCENARIO_NUM_SESSIONS_BEFORE_POPPIN)
    }

    /**
     * Stores the bucket for forms built later and counts the call as a screen, so it can also
     * trigger a prompt.
     */
    fun updateAppBucket(context: Context, bucketName: String) {
        appBucket = bucketName
        incrementScreenTrackingSinceSessionStart(context)
    }

}
