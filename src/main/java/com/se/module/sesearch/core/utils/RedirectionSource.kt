/*
 * Records the source of a redirection: either a guided screen or a search result screen, which
 * also carries a tab name.
 */
package com.se.module.sesearch.core.utils

sealed class RedirectionSource private constructor(open val screenName: String, open val itemData: String) {
    data class GuidedScreen(
        override val screenName: String, override val itemData: String
    ) : RedirectionSource(screenName, itemData)

    data class SearchResultScreen(
        val tabName: String,
        override val screenName: String, override val itemData: String
    ) : RedirectionSource(screenName, itemData) {

        /**
         * Joins the screen and tab names with a spaced slash. For example, "Results" and "Docs"
         * give "Results / Docs".
         */
        fun getTabScreenName(): String = "$screenName / $tabName"
    }
}
