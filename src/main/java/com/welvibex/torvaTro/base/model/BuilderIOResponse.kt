/*
 * Gson data classes that mirror a JSON content response: a list of results, each holding
 * timestamps, an id, a name and a data object with page metadata and a list of blocks, each block
 * naming a component. Every property is nullable and defaults to null, so an absent key leaves
 * null instead of failing the parse.
 */
package com.welvibex.torvaTro.base.model

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin emits a no-argument constructor that Gson
 * uses before setting fields; a missing "results" key yields null, not an empty list.
 */
data class BuilderIOResponse(
    @SerializedName("results")
    val results: List<Result>? = null,
) {
    data class Result(
        @SerializedName("createdDate")
        val createdDate: Long? = null,
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("lastUpdated")
        val lastUpdated: Long? = null,
        @SerializedName("data")
        val data: Data? = null,
    ) {
        /**
         * JsonElement fields stay as raw JSON, so a reader must check whether each is a primitive,
         * object or array first; keywords, typed List<Any>, gets Gson's default element types,
         * with numbers read as Double.
         */
        data class Data(
            @SerializedName("description")
            val description: JsonElement? = null,
            @SerializedName("indexation")
            val indexation: Boolean? = null,
            @SerializedName("keywords")
            val keywords: List<Any>? = null,
            @SerializedName("ogDescription")
            val ogDescription: JsonElement? = null,
            @SerializedName("ogImage")
            val ogImage: String? = null,
            @SerializedName("ogTitle")
            val ogTitle: JsonElement? = null,
            @SerializedName("ogType")
            val ogType: String? = null,
            @SerializedName("ogUrl")
            val ogUrl: String? = null,
            @SerializedName("robotsTag")
            val robotsTag: String? = null,
            @SerializedName("seoPageContent")
            val seoPageContent: JsonElement? = null,
            @SerializedName("title")
            val title: JsonElement? = null,
            @SerializedName("twitterCard")
            val twitterCard: String? = null,
            @SerializedName("twitterSite")
            val twitterSite: String? = null,
            @SerializedName("blocks")
            val blocks: List<Block>? = null,
            @SerializedName("url")
            val url: String? = null,
            @SerializedName("segment")
            val segment: List<String>? = null,
        ) {
            data class Block(
                @SerializedName("@type")
                val type: String? = null,
                @SerializedName("@version")
                val version: Int? = null,
                @SerializedName("id")
                val id: String? = null,
                @SerializedName("component")
                val component: BuilderIOComponent? = null,
            ) {
                /**
                 * options stays unparsed as a JsonElement, so whoever consumes the component
                 * decides how to read it.
                 */
                data class BuilderIOComponent(
                    @SerializedName("name")
                    val name: String? = null,
                    @SerializedName("tag")
                    val tag: String? = null,
                    @SerializedName("options")
                    val options: JsonElement? = null,
                    @SerializedName("isRSC")
                    val isRSC: Boolean? = null,
                )
            }
        }
    }
}
