/*
 * Builds a SearchResultResponse from a search reply by hand, as a Gson JsonDeserializer. Top-level
 * fields are read through getNullable, so an absent key and a JSON null both give null. Nested
 * sections (pagination, filters, facet options and each document's localized card) are turned back
 * into JSON text and parsed by a separate plain Gson, not the passed context. Each document keeps
 * only the card stored under the locale key fixed when the deserializer is built.
 */
package com.se.module.sesearch.core.utils

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.se.module.sesearch.SESearchModule
import com.se.module.sesearch.data.responses.FacetOption
import com.se.module.sesearch.data.responses.Filters
import com.se.module.sesearch.data.responses.Pagination
import com.se.module.sesearch.data.responses.ResultCardDocument
import com.se.module.sesearch.data.responses.ResultDocument
import com.se.module.sesearch.data.responses.SearchResultResponse
import java.lang.reflect.Type

internal class SearchResultMapDeserializer : JsonDeserializer<SearchResultResponse> {

    /**
     * Plain Gson with default settings, used for every nested section below.
     */
    private val gson = Gson()
    /**
     * Read once at construction. For example, language "en" and country "US" give the key "en_US",
     * and later changes to the module's values do not reach this instance.
     */
    private val local = "${SESearchModule.language}_${SESearchModule.country}"

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): SearchResultResponse {
        val rootObject = json?.asJsonObject
        val documents = rootObject?.getNullable("documents")?.asJsonArray
        // A missing pagination becomes the text "null", which Gson parses to a null Pagination;
        // filters and facets below go the same path.
        val paginationJson = rootObject?.getNullable("pagination")?.asJsonObject.toString()
        val filters = rootObject?.getNullable("filters")?.asJsonArray
        val facets = rootObject?.getNullable("facetsOptions")?.asJsonObject
        val stats = rootObject?.getNullable("stats")?.asJsonObject

        // Without a documents array the response is built from the same fields but with no
        // documents argument.
        if (documents == null) {
            return SearchResultResponse(
                country = rootObject?.getNullable("country")?.asString,
                language = rootObject?.getNullable("language")?.asString,
                pagination = gson.fromJson(
                    paginationJson,
                    object : TypeToken<Pagination?>() {}.type
                ),
                searcher = rootObject?.getNullable("searcher")?.asString,
                term = rootObject?.getNullable("term")?.asString,
                filter = gson.fromJson(
                    filters.toString(),
                    object : TypeToken<List<Filters?>?>() {}.type
                ),
                facetsOptions = gson.fromJson(
                    facets.toString(),
                    object : TypeToken<FacetOption?>() {}.type
                ),
                totalHits = stats?.getNullable("totalHits")?.asInt
            )
        } else {
            val res = mutableListOf<ResultDocument>()
            // Documents keep their reply order; an entry that is not a JSON object makes
            // asJsonObject throw.
            for (document in documents) {
                val doc = document.asJsonObject
                // Locale-specific card, for example the object under "en_US". When it is absent,
                // its text is "null" and localeDocument comes out null.
                val docLang = doc.getNullable(local)?.asJsonObject
                // image takes the first entry when the reply gives an array, and is null for an
                // empty array.
                res.add(
                    ResultDocument(
                        id = doc.getNullable("id")?.asString,
                        localeDate = doc.getNullable("localeDate")?.asString,
                        image = doc.getImage("image")?.asString,
                        source = doc.getNullable("source")?.asString,
                        localeDocument = (docLang.toString())?.let {
                            gson.fromJson(
                                it,
                                object : TypeToken<ResultCardDocument>() {}.type
                            )
                        },
                        publishDate = doc.getNullable("publishDate")?.asString,
                        date = doc.getNullable("date")?.asString,
                        version = doc.getNullable("version")?.asString
                    )
                )
            }
            // totalHits is read from stats.totalHits as an Int and stays null when stats or the
            // count is missing.
            return SearchResultResponse(
                country = rootObject?.getNullable("country")?.asString,
                documents = res,
                language = rootObject?.getNullable("language")?.asString,
                pagination = gson.fromJson(
                    paginationJson,
                    object : TypeToken<Pagination?>() {}.type
                ),
                searcher = rootObject?.getNullable("searcher")?.asString,
                term = rootObject?.getNullable("term")?.asString,
                filter = gson.fromJson(
                    filters.toString(),
                    object : TypeToken<List<Filters?>?>() {}.type
                ),
                facetsOptions = gson.fromJson(
                    facets.toString(),
                    object : TypeToken<FacetOption?>() {}.type
                ),
                totalHits = stats?.getNullable("totalHits")?.asInt
            )
        }
    }
}
