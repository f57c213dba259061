/*
 * Defines the four radar tabs in display order, each with a key matching RadarCategory.mapKey and
 * string resources for its name and page title.
 */
package com.welvibex.torvaTro.base.model.onYourRadar

import androidx.annotation.StringRes
import com.welvibex.qrcode.tocase.R

enum class RadarTab(val key: String, @StringRes val tabNameRes: Int, @StringRes val pageTitleRes: Int) {
    WHATS_NEW(
        key = "whats_new",
        tabNameRes = R.string.mysa_on_your_radar_new_tab,
        pageTitleRes = R.string.mysa_on_your_radar_new_tab_desc
    ),
    TOOLS(
        key = "tools",
        tabNameRes = R.string.mysa_on_your_radar_resources_tab,
        pageTitleRes = R.string.mysa_on_your_radar_resources_tab_desc
    ),
    PRODUCTS(
        key = "products",
        tabNameRes = R.string.mysa_on_your_radar_offerings_tab,
        pageTitleRes = R.string.mysa_on_your_radar_offerings_tab_desc
    ),
    SERVICES(
        key = "services",
        tabNameRes = R.string.mysa_on_your_radar_extras_tab,
        pageTitleRes = R.string.mysa_on_your_radar_extras_tab_desc
    );

    companion object {
        /**
         * Position follows declaration order, from 0 for WHATS_NEW to 3 for SERVICES, and any
         * other position, such as -1 or 4, falls back to WHATS_NEW.
         */
        fun getByPosition(position: Int): RadarTab = entries.getOrNull(position) ?: WHATS_NEW
        /**
         * Returns 0, Android's null resource id, when the key is null or matches no tab, for
         * example the API key "extras".
         */
        @StringRes
        fun getPageTitleResByKey(key: String?): Int = entries.find { it.key == key }?.pageTitleRes ?: 0
    }
}
