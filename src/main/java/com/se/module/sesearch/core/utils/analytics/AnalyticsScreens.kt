/*
 * Maps analytics screen constants to their reported names; GUIDED_SCREEN reports as "Search".
 */
package com.se.module.sesearch.core.utils.analytics

object AnalyticsScreens {
    enum class Screens(val screenName : String){
        GUIDED_SCREEN(screenName = "Search")
    }
}
