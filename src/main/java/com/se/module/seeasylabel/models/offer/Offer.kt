/*
 * Gives the panel product list and the timeline steps for a country. getProductsByCountry maps
 * each BaseCountry to an ordered list of PanelTypes; the when is an expression over the enum, so
 * it must cover every country, and adding a country without a branch fails to compile.
 * getTimelineByCountry ignores its argument and builds four TimeLineItem steps from string
 * resources.
 */
package com.se.module.seeasylabel.models.offer

import com.se.module.seeasylabel.R
import com.se.module.seeasylabel.components.TimeLineItem
import com.se.module.seeasylabel.models.PanelTypes

fun getProductsByCountry(country: BaseOffer.BaseCountry) = when (country) {
    // US and CA share one list of two panel types.
    BaseOffer.BaseCountry.US, BaseOffer.BaseCountry.CA -> listOf(
            PanelTypes.QO, PanelTypes.Homeline)
    BaseOffer.BaseCountry.RU -> listOf(
            PanelTypes.Resi9MP, PanelTypes.Resi9KV,
            PanelTypes.Easy9,
            PanelTypes.Pragma)
    // DEFAULT, which fromIsoCountryCode returns for unknown codes, shares the French and Belgian
    // list.
    BaseOffer.BaseCountry.FR, BaseOffer.BaseCountry.BE, BaseOffer.BaseCountry.DEFAULT ->
        listOf(
                PanelTypes.Resi9,
                PanelTypes.Pragma,
                PanelTypes.Mureva)
    BaseOffer.BaseCountry.DE ->
        listOf(
                PanelTypes.ABNAmigo,
                PanelTypes.Volta,
                PanelTypes.UK600)
    BaseOffer.BaseCountry.ES ->
        listOf(
                PanelTypes.Resi9MP, PanelTypes.Resi9KV,
                PanelTypes.Pragma, PanelTypes.PrismaSetS,
                PanelTypes.Mureva)
    BaseOffer.BaseCountry.MX ->
        listOf(PanelTypes.QO, PanelTypes.QOD, PanelTypes.QOX)
    BaseOffer.BaseCountry.SE ->
        listOf(
                PanelTypes.Mureva,
                PanelTypes.Resi9, PanelTypes.Resi9KV, PanelTypes.Resi9MP,
                PanelTypes.Pragma, PanelTypes.PrismaSetS)
    BaseOffer.BaseCountry.UA ->
        listOf(
                PanelTypes.Mureva,
                PanelTypes.Resi9MP,
                PanelTypes.Easy9,
                PanelTypes.Pragma, PanelTypes.PrismaSetS)
    BaseOffer.BaseCountry.GR ->
        listOf(
                PanelTypes.Resi9MP,
                PanelTypes.Easy9,
                PanelTypes.Pragma, PanelTypes.PrismaSetS,
                PanelTypes.Mureva)
}

/**
 * Each call returns a new list with the same four steps, in this order, whatever country is
 * passed.
 */
fun getTimelineByCountry(country: BaseOffer.BaseCountry): List<TimeLineItem> {
    // same timeline for every country
    return listOf(
            TimeLineItem(R.string.seeasylabel_description),
            TimeLineItem(R.string.seeasylabel_photography),
            TimeLineItem(R.string.seeasylabel_regler_grille),
            TimeLineItem(R.string.seeasylabel_labeling)
    )
}
