/*
 * Sends Google Analytics screen views, events and timing hits through one shared Tracker held by
 * this singleton. init or enableUserIdTracking must run first: until then tracker is null and
 * every send is skipped through the safe calls. The consent state set there decides whether the
 * user ID is placed on the tracker and sent as custom dimension 8. Screen views gather user
 * attributes from UserManager.gaDetails and attribution data from the application's AppsFlyer
 * object. The event and timing overloads turn enum arguments into strings and each ends in one
 * builder send.
 */
package com.welvibex.torvaTro.analytics

import android.content.Context
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import com.fenmeria.UserManager
import com.welvibex.torvaTro.TorvaTroApplication
import com.welvibex.torvaTro.analytics.AnalyticConstants.Action
import com.welvibex.torvaTro.analytics.AnalyticConstants.Category
import com.welvibex.torvaTro.analytics.AnalyticConstants.Label
import com.welvibex.torvaTro.analytics.AnalyticConstants.LoginType
import com.welvibex.torvaTro.analytics.AnalyticConstants.Page
import com.welvibex.torvaTro.feedback.FeedbackManager
import com.welvibex.qrcode.tocase.R

object GoogleAnalyticsTracker {
    /**
     * Screen views for these pages are sent with no custom dimensions at all; membership is tested
     * with contains on every call.
     */
    private val noCustomDimensionsPages = arrayOf(
        Page.PAGE_WELCOME_SCREEN, Page.PAGE_SPLASH, Page.PAGE_COUNTRY_SELECTION, Page.PAGE_PROFILE_SELECTION,
        Page.PAGE_AREA_OF_FOCUS
    )
    private var tracker: Tracker? = null
    /**
     * Consent flag, written only by enableUserIdTracking and read by the userId setter and by
     * dimension 8 in both screen-view methods.
     */
    private var isConcentAccepted: Boolean = false

    private val TAG = GoogleAnalyticsTracker::class.java.simpleName

    /**
     * The backing field is stored even when consent is off, so a value set before init or before
     * consent is applied to the tracker later by enableUserIdTracking.
     */
    var userId: String? = null
        get() = field
        set(value) {
            // Without consent the tracker keeps whatever &uid it already had; only the backing
            // field changes.
            if (isConcentAccepted) {
                tracker?.set("&uid", value)
            }
            field = value
        }

    fun init(context: Context, isUserIdEnabled: Boolean) {
        enableUserIdTracking(context, isUserIdEnabled)
    }

    /**
     * Each call replaces tracker with a new one built from the app_tracker config, so fields set
     * on the old tracker, such as &uid and the screen name, do not carry over; with isEnable false
     * the new tracker never gets &uid.
     */
    fun enableUserIdTracking(context: Context, isEnable: Boolean) {
        val analytics = GoogleAnalytics.getInstance(context)

        //Concent Accepted
        isConcentAccepted = isEnable

        tracker = analytics.newTracker(R.xml.app_tracker)

        if (isConcentAccepted && userId != null && tracker != null) {
            tracker?.set("&uid", userId)
        }
    }

    /**
     * context may be null and is used only to bump the feedback screen counter; that happens even
     * when page is null and nothing is sent.
     */
    fun setScreenTracking(context: Context?, page: Page?) {

        context?.let {
            FeedbackManager.incrementScreenTrackingSinceSessionStart(it)
        }

        page ?: return

        log("Page tracking: PAGE: ${page.page}")

        // The screen name persists on the tracker, so later event and timing hits also carry it
        // until another screen is set.
        tracker?.setScreenName(page.page)
        val screenViewBuilder = HitBuilders.ScreenViewBuilder()

        // Dimensions 1 to 3 and 7 to 10 come from gaDetails and tracker state, and 4 and 5 from
        // AppsFlyer when that data exists; 6 is not set here.
        if (!noCustomDimensionsPages.contains(page)) {
            val gaDetails = UserManager.gaDetails
            val loginType = if (gaDetails.isGuestUser) LoginType.GUEST else LoginType.REGULAR

            screenViewBuilder.apply {
                setCustomDimension(1, gaDetails.country)
                setCustomDimension(2, gaDetails.profile)
                setCustomDimension(3, gaDetails.areaOfFocus)
                setCustomDimension(7, loginType.type)
                // Empty for guests or without consent; for example, a regular user with consent
                // but a null userId also sends an empty string.
                setCustomDimension(8, if (gaDetails.isGuestUser || !isConcentAccepted) "" else (userId ?: ""))
                // Client ID read back from the tracker's &cid field, or empty when the tracker or
                // the value is missing.
                setCustomDimension(9, tracker?.get("&cid") ?: "")
                setCustomDimension(10, gaDetails.isPrmUser.toString())
            }

            val appsFlyerCustomDimensions =
                TorvaTroApplication.getInstance().appsFlyerAnalytics.appsFlyerCustomDimensions
            // Attribution dimensions are skipped entirely while AppsFlyer has no data, so those
            // screen views lack 4 and 5.
            appsFlyerCustomDimensions?.let {
                screenViewBuilder.apply {
                    setCustomDimension(4, it.mediaSource)
                    setCustomDimension(5, it.campaign)
                }
            }

            log("Page tracking: " + page.page + " custom dimensions: ")
            log("           1 -> " + gaDetails.country)
            log("           2 -> " + gaDetails.profile)
            log("           3 -> " + gaDetails.areaOfFocus)
            log("           7 -> " + loginType.type)
            log("           8 -> " + if (gaDetails.isGuestUser || !isConcentAccepted) "" else (userId ?: ""))
            log("           9 -> " + tracker?.get("&cid"))
            log("           10-> " + gaDetails.isPrmUser)

            appsFlyerCustomDimensions?.let {
                log("           4-> " + it.mediaSource)
                log("           5-> " + it.campaign)
            }


        }

        // Pages on the exclusion list also reach this line and send a plain screen view.
        tracker?.send(screenViewBuilder.build())
    }

    /**
     * Same hit as setScreenTracking, but for a raw page string: it skips the exclusion list, the
     * feedback counter and AppsFlyer dimensions 4 and 5, and sets the other seven dimensions every
     * time a page is given.
     */
    fun setMSEAScreenTracking(page: String?) {

        page ?: return

        log("Page tracking: PAGE: $page")

        tracker?.setScreenName(page)
        val screenViewBuilder = HitBuilders.ScreenViewBuilder()

        val gaDetails = UserManager.gaDetails
        val loginType = if (gaDetails.isGuestUser) LoginType.GUEST else LoginType.REGULAR

        screenViewBuilder.apply {
            setCustomDimension(1, gaDetails.country)
            setCustomDimension(2, gaDetails.profile)
            setCustomDimension(3, gaDetails.areaOfFocus)
            setCustomDimension(7, loginType.type)
            setCustomDimension(8, if (gaDetails.isGuestUser || !isConcentAccepted) "" else (userId ?: ""))
            setCustomDimension(9, tracker?.get("&cid") ?: "")
            setCustomDimension(10, gaDetails.isPrmUser.toString())
        }

        log("Page tracking: $page custom dimensions: ")
        log("           1 -> " + gaDetails.country)
        log("           2 -> " + gaDetails.profile)
        log("           3 -> " + gaDetails.areaOfFocus)
        log("           7 -> " + loginType.type)
        log("           8 -> " + if (gaDetails.isGuestUser || !isConcentAccepted) "" else (userId ?: ""))
        log("           9 -> " + tracker?.get("&cid"))
        log("           10-> " + gaDetails.isPrmUser)

        tracker?.send(screenViewBuilder.build())
    }

    /**
     * Enum overload: turns category, action and label into their strings and passes them down the
     * chain to the string-page version, with Label.EMPTY_STRING as the default label.
     */
    fun setEventTracking(page: Page, eventCategory: Category, eventAction: Action, eventLabel: Label = Label.EMPTY_STRING) {
        setEventTracking(page, eventCategory.category, eventAction.action, eventLabel.label)
    }

    fun setEventTracking(page: Page, eventCategory: String, eventAction: String, eventLabel: String? = "") {
        setEventTracking(page.page, eventCategory, eventAction, eventLabel)
    }

    /**
     * Every event overload ends here; a null label or deeplink becomes an empty string before it
     * reaches the builder.
     */
    fun setEventTracking(
        page: String,
        eventCategory: String,
        eventAction: String,
        eventLabel: String? = "",
        deeplink: String? = "",
        customDimensions: Map<Int, String>? = null,
        value: Long? = null
    ) {

        log("Event tracking: PAGE: " + page +
                ", CATEGORY: " + eventCategory +
                ", ACTION: " + eventAction +
                ", LABEL: " + eventLabel)

        // The screen is set first so the event is tied to page; this overwrites the screen left by
        // the last screen view.
        tracker?.setScreenName(page)
        tracker?.send(
            HitBuilders.EventBuilder()
                .setCategory(eventCategory)
                .setAction(eventAction)
                .setLabel(eventLabel ?: "")
                .apply {
                    // Caller-supplied dimensions are applied as given, keyed by index, with no
                    // check against the indices that screen views use.
                    customDimensions?.forEach {
                        setCustomDimension(it.key, it.value)
                    }
                }
                .apply {
                    // A value is attached only when one is given, so events without it carry no
                    // value field.
                    value?.let { setValue(it) }
                }
                .setCampaignParamsFromUrl(deeplink ?: "")
                .build()
        )
    }

    /**
     * Timing hit with a category, a variable name, a label and a duration value; it does not
     * change the screen name.
     */
    fun setTimeTracking(category: String, value: Long, name: String, label: String) {


        log("Time tracking: CATEGORY: $category, VALUE: $value, NAME: $name, LABEL: $label")

        tracker?.send(
            HitBuilders.TimingBuilder()
                .setCategory(category)
                .setValue(value)
                .setVariable(name)
                .setLabel(label)
                .build()
        )

    }

    /**
     * Typed variant: the category, request name and label enums supply the category, variable and
     * label strings, and value is sent unchanged.
     */
    fun setTimeTracking(category: TimingCategory, value: Long, name: RequestName, label: Label) {

        log("Time tracking: CATEGORY: ${category.category}, VALUE: $value, NAME: ${name.requestName}, LABEL: ${label.label}")

        tracker?.send(
            HitBuilders.TimingBuilder()
                .setCategory(category.category)
                .setValue(value)
                .setVariable(name.requestName)
                .setLabel(label.label)
                .build()
        )

    }

    private fun log(message: String) {
    }

}
