/*
 * Default methods let an implementing screen report views and events under its own screenName and
 * categories. trackScreen() builds a "Loading ..." title for Dynatrace and sends a ScreenView to
 * both Analytics55 and Tealium. The trackEvent overloads and trackDeeplinkEvent all end in
 * GoogleAnalyticsTracker event tracking plus a Dynatrace custom action. When screenName is null or
 * UNDEFINED, every method except trackScreen(context, page) sends nothing.
 */
package com.welvibex.torvaTro.analytics

import android.content.Context
import kotlin.text.isBlank
import com.welvibex.torvaTro.utils.notNullWithElse

interface AnalyticsUtil {

    /**
     * The implementer supplies these, and screenName decides whether anything is tracked at all.
     */
    val screenName: AnalyticConstants.Page?
    val screenCategory1: AnalyticConstants.PageCategory1?
    val screenCategory2: AnalyticConstants.PageCategory2?

    fun trackScreen() {
        screenName.notNullWithElse({
            // UNDEFINED is mapped to null, so the inner block is skipped and nothing is sent.
            val screen = if (it == AnalyticConstants.Page.UNDEFINED) null else it
            screen.notNullWithElse({ page ->
                val category1 = screenCategory1?.value?.let {
                     if(it.isBlank()) ""
                    else " - $it"
                }?:""
                val category2 = screenCategory2?.value?.let {
                    if(it.isBlank()) ""
                    else " - $it"
                }?:""
                val title = "Loading ${page.page}${category1}${category2}"
                DynatraceUtils.trackScreenName(title)
                // The raw category values, which may be blank or null, are passed here rather than
                // the formatted suffixes.
                Analytics55.logEvent(
                    A55Event.ScreenView(
                        sender = this@AnalyticsUtil,
                        name = page.page,
                        category1 = screenCategory1?.value,
                        category2 = screenCategory2?.value
                    )
                )
                TealiumManager.trackView(
                    TealiumManager.TealiumEvent.ScreenView(
                        screenClass = this@AnalyticsUtil,
                        screenName = page.page,
                        screenCategory1 = screenCategory1?.value,
                        screenCategory2 = screenCategory2?.value
                    )
                )
            }, {})
        }, {})
    }

    /**
     * This uses the page argument instead of screenName and has no UNDEFINED check. A null page
     * skips Dynatrace but is still handed to GoogleAnalyticsTracker.
     */
    fun trackScreen(context: Context, page: AnalyticConstants.Page?) {
        page?.page?.let { DynatraceUtils.trackScreenName(it) }
        GoogleAnalyticsTracker.setScreenTracking(context, page)
    }

    fun trackEvent(
        eventCategory: AnalyticConstants.Category,
        eventAction: AnalyticConstants.Action,
        eventLabel: AnalyticConstants.Label
    ) {
        // The Label overload passes the label's string on, and that call ends in the
        // customDimensions variant with null dimensions.
        trackEvent(eventCategory, eventAction, eventLabel.label)
    }

    fun trackEvent(
        eventCategory: AnalyticConstants.Category,
        eventAction: AnalyticConstants.Action = AnalyticConstants.Action.VIEW,
        eventLabel: String? = ""
    ) {
        trackEvent(eventCategory, eventAction, eventLabel, null)
    }

    fun trackEvent(
        eventCategory: AnalyticConstants.Category,
        eventAction: AnalyticConstants.Action = AnalyticConstants.Action.VIEW,
        eventLabel: String? = "",
        customDimensions: Map<Int, String>? = null
    ) {
        val screen = screenName
        // Events without a defined screen are dropped, because the screen's page name is sent as
        // the page of every event.
        if (screen != null && screen != AnalyticConstants.Page.UNDEFINED) {
            GoogleAnalyticsTracker.setEventTracking(
                screen.page,
                eventCategory.category,
                eventAction.action,
                eventLabel,
                null,
                customDimensions
            )
            DynatraceUtils.trackCustomAction(
                actionName = eventAction.action,
                category = eventCategory.category,
                label = eventLabel,
                pageName = screen.page
            )
        }
    }

    fun trackEvent(
        eventCategory: AnalyticConstants.Category,
        eventAction: AnalyticConstants.Action,
        eventLabel: String?,
        eventValue: AnalyticConstants.Value
    ) {
        val screen = screenName
        if (screen != null && screen != AnalyticConstants.Page.UNDEFINED) {
            // Only value is passed by name, so the deeplink and dimensions parameters are left
            // unspecified.
            GoogleAnalyticsTracker.setEventTracking(
                screen.page, eventCategory.category, eventAction.action, eventLabel, value = eventValue.value
            )
            DynatraceUtils.trackCustomAction(
                actionName = eventAction.action,
                category = eventCategory.category,
                label = eventLabel,
                pageName = screen.page
            )
        }
    }

    fun trackDeeplinkEvent(
        deeplink: String?,
        eventCategory: AnalyticConstants.Category,
        eventAction: AnalyticConstants.Action = AnalyticConstants.Action.VIEW,
        eventLabel: String? = ""
    ) {
        val screen = screenName
        // The deeplink goes to both the tracker and Dynatrace, but the event is still dropped when
        // there is no defined screen.
        if (screen != null && screen != AnalyticConstants.Page.UNDEFINED) {
            GoogleAnalyticsTracker.setEventTracking(
                screen.page,
                eventCategory.category,
                eventAction.action,
                eventLabel,
                deeplink = deeplink
            )
            DynatraceUtils.trackCustomAction(
                actionName = eventAction.action,
                category = eventCategory.category,
                label = eventLabel,
                pageName = screen.page,
                deeplink = deeplink
            )
        }
    }
}
