/*
 * Holds one search result whose fields cover products, sites, projects and documents. Every field
 * has a default, so a result can be built with only some of its values set.
 */
package com.se.module.seinstalledbase.models

/**
 * Most text fields default to empty strings. The fields name, serialNumber, assetCount and
 * documentURL default to null, and sites defaults to an empty ArrayList. The fields name, number,
 * siteId, swbId, sites and assetCount are var, so they can be reassigned after construction.
 */
data class ResultsItem(val id: String="",
                       var name: String?=null,
                       var number: String = "",
                       val commercialReference: String="",
                       val serialNumber: String?=null,
                       val longDescription: String="",
                       val shortDescription: String="",
                       val projectId: String="",
                       var siteId: String = "",
                       var swbId: String = "",
                       var sites: List<Site>?= ArrayList(),
                       val status : String = "",
                       val type : String = "",
                       val size : String = "",
                       val city : String = "",
                       val country : String = "",
                       val zipcode : String = "",
                       var assetCount : String? = null,
                       val documentType : String = "",
                       val documentURL : String? = null
                       )
