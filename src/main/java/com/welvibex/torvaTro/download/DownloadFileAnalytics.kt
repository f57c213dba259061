package com.welvibex.torvaTro.download

import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.AnalyticConstants.Action
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.analytics.AnalyticsUtil

/**
 * This class is responsible to handle analytics event for file actions.
 */
open class DownloadFileAnalytics<T : DownloadableFile>(
    screenName: AnalyticConstants.Page?,
    private val category: AnalyticConstants.Category,
    private val actionsMapper: (DownloadFileAnalytics.FileActions, T) -> DownloadFileAnalytics.AnalyticsInfo = { action, file ->
        when (action) {
            // A null analyticsId is sent as an empty string in every branch. Only the download
            // event also carries the file name and document type.
            FileActions.Downlod -> AnalyticsInfo(
                Action.DOWNLOAD,
                A55Event.DocumentDownload(
                    file.getAnalyticsId() ?: "",
                    file.fileName,
                    file.documentType
                )
            )

            FileActions.View -> AnalyticsInfo(
                Action.VIEW,
                A55Event.DocumentClick(
                    file.getAnalyticsId() ?: ""
                )
            )

            FileActions.Delete ->
                AnalyticsInfo(
                    Action.DELETE,
                    A55Event.DocumentDelete(
                        file.getAnalyticsId() ?: ""
                    )
                )

            FileActions.Share -> AnalyticsInfo(
                Action.SHARE,
                A55Event.DocumentShare(
                    file.getAnalyticsId() ?: ""
                )
            )
        }
    },
    private val nameProvider: (T) -> String,
) : AnalyticsUtil {
    override val screenName: AnalyticConstants.Page? = screenName
    // Both page categories are always UNDEFINED, whatever screenName is.
    override val screenCategory1: AnalyticConstants.PageCategory1
        get() = AnalyticConstants.PageCategory1.UNDEFINED
    override val screenCategory2: AnalyticConstants.PageCategory2
        get() = AnalyticConstants.PageCategory2.UNDEFINED

    /**
     * Track file action like download,view,share or delete based on provided actionMapper configuration.
     * @param action the action that user want to perform.
     * @param file actual file where action is performed.
     */
    open fun trackFileAction(action: FileActions, file: T) {
        // A custom actionsMapper chooses both the tracked action and the Analytics55 event. The
        // overload below does the logging.
        actionsMapper(action, file).let {
            trackFileAction(it.eventAction, it.event55, file)
        }
    }

    /**
     * Track file action.
     * @param eventAction event action to track.
     * @param event55 event logged to Analytics55.
     * @param file actual file where action is performed.
     */
    open fun trackFileAction(eventAction: Action, event55: A55Event, file: T) {
        // Each action is logged twice: once through trackEvent with the provider string, and once
        // to Analytics55.
        trackEvent(category, eventAction, getAnalyticsData(file))
        Analytics55.logEvent(event55)
    }

    /**
     * Extract string value about file to track its performed action using provided [nameProvider].
     */
    protected fun getAnalyticsData(file: T): String {
        // The content of this string is defined entirely by the caller-supplied
        // nameProvider.
        return nameProvider(file)
    }

    // The default mapper's when is exhaustive over these constants, so adding one requires a new
    // branch there.
    enum class FileActions {
        Downlod, View, Delete, Share
    }

    // This pairs the tracked action with the Analytics55 event for one file action.
    class AnalyticsInfo(
        val eventAction: Action,
        val event55: A55Event
    )
}
