/*
 * Holds the tab-type argument key and tab-title string arrays used by the label pager adapters,
 * plus country checks that read OfferRepository on each access.
 */
package com.se.module.seeasylabel.helpers

import com.se.module.seeasylabel.R
import com.se.module.seeasylabel.models.offer.BaseOffer.BaseCountry
import com.se.module.seeasylabel.models.offer.OfferRepository

const val TAB_TYPE_KEY = "tab.type.key"
val tabsThree = arrayOf(R.string.seeasylabel_listHeader, R.string.seeasylabel_others, R.string.seeasylabel_customized)
val tabsTwo = arrayOf(R.string.seeasylabel_listHeader, R.string.seeasylabel_customized)
val labelTabName = arrayOf(R.string.seeasylabel_room_screen_location, R.string.seeasylabel_select_application_title)
/**
 * Recomputed on every read; true for seven countries, which get the three-tab layout including the
 * others tab.
 */
val hasOthersData get() = when (OfferRepository.currentCountry) {
    BaseCountry.BE,
    BaseCountry.FR,
    BaseCountry.DE,
    BaseCountry.ES,
    BaseCountry.SE,
    BaseCountry.UA,
    BaseCountry.GR -> true
    else -> false
}
val OfferRepository.isUS get() = when (currentCountry) {
    BaseCountry.US -> true
    else -> false
}
