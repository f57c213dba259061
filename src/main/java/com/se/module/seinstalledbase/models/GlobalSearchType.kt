/*
 * Maps search category keys to enum constants, each supplying two string resource IDs: one for a
 * results header and one for an autosuggestion category label.
 */
package com.se.module.seinstalledbase.models

import com.se.module.seinstalledbase.R

enum class GlobalSearchType(val type: String) {
    PROJECT("Project") {
        override fun displayName(): Int {
            return R.string.seinstalledbase_search_projects_Header
        }

        override fun categoryDisplayName(): Int {
            return R.string.seinstalledbase_search_autosuggestion_category_projects
        }
    },
    SWB("SWB") {
        override fun displayName(): Int {
            return R.string.seinstalledbase_search_switchBoards_Header
        }

        override fun categoryDisplayName(): Int {
            return R.string.seinstalledbase_search_autosuggestion_category_swbs
        }
    },
    DEVICE("Device") {
        override fun displayName(): Int {
            return R.string.seinstalledbase_search_devices_Header
        }

        override fun categoryDisplayName(): Int {
            return R.string.seinstalledbase_search_autosuggestion_category_devices
        }
    };

    companion object {
        /**
         * Both sides are lowercased before comparing, so "swb" or "SWB" gives SWB. Any unmatched
         * key, such as "Site", falls back to PROJECT rather than null.
         */
        fun get(key: String) =
            GlobalSearchType.values().firstOrNull {
                it.type.lowercase() == key.lowercase()
            } ?: PROJECT
    }

    /**
     * Returns an Int string resource ID for the header, not the text itself.
     */
    abstract fun displayName(): Int
    abstract fun categoryDisplayName(): Int
}
