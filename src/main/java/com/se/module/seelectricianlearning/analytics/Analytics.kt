/*
 * Sends the module's screen changes and custom events to the bus analytics, tagged with the
 * current module instance. The public logEvent writes the event and each parameter to Logcat,
 * packs the pairs into a Bundle and forwards the event under the module name. Custom events are
 * dropped when no instance exists, while screen changes are forwarded with a null module.
 */
package com.se.module.seelectricianlearning.analytics

import android.app.Activity
import android.os.Bundle
import android.util.Log

import androidx.core.os.bundleOf

import com.se.module.seelectricianlearning.SEElectricianLearningModule
import com.se.module.semodulemanager.bus.message.analytics.SEBusAnalytics
import com.se.module.semodulemanager.model.SEModule

object Analytics {
    private val TAG = Analytics::class.qualifiedName

    fun logScreenChangeEvent(activity: Activity, screenName: String) {
        SEBusAnalytics.logScreenChangeEvent(
            activity,
            screenName,
            SEElectricianLearningModule.getInstance() as SEModule?
        )
    }

    fun logEvent(event: Event, vararg params: Pair<String, Any?>) {
        Log.d(TAG, "Log Firebase Analytics event: ${event.eventName} paramsSize: ${params.size}")
        params.forEach { pair ->
            Log.d(TAG, "key: ${pair.first} value: ${pair.second}")
        }
        SEElectricianLearningModule.getInstance()?.let {
            // bundleOf turns each pair into a Bundle entry; for example ("title" to "Intro")
            // becomes the key "title" with the value "Intro".
            logEvent(event, bundleOf(*params), it as SEModule)
        }
    }

    private fun logEvent(event: Event, params: Bundle, seModule: SEModule?) {
        SEBusAnalytics.logEvent(
            "seelectricianlearning",
            event.eventName,
            params,
            seModule
        )
    }

    /**
     * Each constant carries the exact name string sent to the bus, so renaming a constant does not
     * change the reported name.
     */
    enum class Event(val eventName: String) {
        AddToFavorite("add_to_favorite"),
        RemoveFromFavorite("remove_from_favorite"),
        RewardsPointsAwarded("rewardsiz_points_awarded"),
        VideoView("video_view"),
        TrainingSearch("trainingiz_search"),
        FavoritesView("favorites_view"),
        VideoStart("video_start"),
        VideoProgress("video_progress"),
        VideoComplete("video_complete"),
        TrainingFilterApplied("trainingiz_filter_applied")
    }
}
