/*
 * Gson turns this into the JSON body of a request for opportunity records. Its defaults ask for
 * the "Opportunity" entity with a row limit of "20", sorted by closeDate in "DESC" order, with
 * metrics for two fields. userFedId, tabType, viewType and filter default to null. Gson leaves
 * null fields out of the JSON unless serializeNulls is enabled, so these are sent only when set.
 */
package com.se.module.seopportunities.model.request

import com.google.gson.annotations.SerializedName

data class SEOpportunitiesMyOppsRequest(
    @SerializedName("applicationName")
    val applicationName: String? = "MyHomePage",
    @SerializedName("entityName")
    val entityName: String? = "Opportunity",
    @SerializedName("filter")
    val filter: List<Filter?>? = null,
    @SerializedName("filterMetricsFields")
    val filterMetricsFields: List<String?>? = arrayListOf("channelpartnerstage__c", "opptytype__c"),
    @SerializedName("requestType")
    val requestType: String? = "Entity",
    @SerializedName("rowLimit")
    val rowLimit: String? = "20",
    @SerializedName("sortBy")
    val sortBy: String? = "closeDate",
    @SerializedName("sortOrder")
    val sortOrder: String? = "DESC",
    @SerializedName("userFedId")
    val userFedId: String? = null,
    @SerializedName("tabType")
    val tabType: String? = null,
    @SerializedName("viewType")
    val viewType: String? = null
) {
    /**
     * Describes one filter criterion. The Kotlin property fieldStr is sent under the JSON key
     * "field". Both lists may contain null entries.
     */
    data class Filter(
        @SerializedName("endDate")
        val endDate: String? = null,
        @SerializedName("field")
        val fieldStr: String? = null,
        @SerializedName("filterType")
        val filterType: String? = null,
        @SerializedName("startDate")
        val startDate: String? = null,
        @SerializedName("values")
        val values: List<String?>? = null,
        @SerializedName("searchKey")
        val searchKey: String? = null,
        @SerializedName("searchFields")
        val searchFields: List<String?>? = null)
}
