/*
 * Rebuilds a search response by hand from Gson's JSON tree. Top-level fields are read directly.
 * Each document gives its shared fields plus a localized card chosen by the current module locale.
 * Nested objects are turned back into text and parsed again with a fresh Gson. Missing and
 * JSON-null fields both end up null. Only the presence of documents changes the shape of the
 * result: when it is absent, documents is null and the other fields are filled the same way.
 */
package com.se.module.sesearch.core.network.custom_parser

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.se.module.sesearch.SESearchModule
import com.se.module.sesearch.data.responses.FacetOption
import com.se.module.sesearch.data.responses.Filters
import com.se.module.sesearch.data.responses.Pagination
import com.se.module.sesearch.data.responses.ResultCardDocument
import com.se.module.sesearch.data.responses.ResultDocument
import com.se.module.sesearch.data.responses.SearchResultResponse
import java.lang.reflect.Type

/**
 * Folds JSON null into Kotlin null, so callers get the same null for a missing key and for an
 * explicit null value.
 */
fun JsonObject.getNullable(key: String): JsonElement? {
    val element = this.get(key)
    return if (element != null && element.isJsonNull) null else element
}
/**
 * Accepts either a single element or an array. For an array the first item is used, so
 * ["a.png","b.png"] gives "a.png", and an empty array gives null.
 */
fun JsonObject.getImage(key: String): JsonElement?{
    val  element = this.getNullable(key)
    return if(element is JsonArray){
        element.firstOrNull()
    }else{
        element
    }
}
class SearchResultMapDeserializer : JsonDeserializer<SearchResultResponse> {

    /**
     * Recomputed on every read from the module singleton, so a locale change between calls selects
     * a different key; language "en" with country "us" gives "en_US".
     */
    private val local: String
        get() = "${SESearchModule.instance?.language}_${SESearchModule.instance?.country?.uppercase()}"

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): SearchResultResponse {
        val rootObject = json?.asJsonObject
        val documents = rootObject?.getNullable("documents")?.asJsonArray
        val paginationJsonObject = rootObject?.getNullable("pagination")?.asJsonObject
        // When pagination is missing, toString on the null reference yields the text null, which
        // Gson's fromJson turns back into a null Pagination; the filters and facets strings below
        // rely on the same round trip.
        val paginationString = paginationJsonObject.toString()
        val filters = rootObject?.getNullable("filters")?.asJsonArray
        val facetsOptions = rootObject?.getNullable("facetsOptions")?.asJsonObject
        val stats = rootObject?.getNullable("stats")?.asJsonObject

        // An empty documents array still takes this branch and yields an empty list, not null.
        if(documents != null) {
            val resultDocuments = mutableListOf<ResultDocument>()
            documents.forEach { jsonElement ->
                val document = jsonElement.asJsonObject
                // The localized card is stored under the "<language>_<COUNTRY>" key
                val documentJsonStr = document.getNullable(local)?.asJsonObject.toString()
                // ORIGINAL FIELDS (can be null)
                val id = document.getNullable("id")?.asString
                val localeDate = document.getNullable("localeDate")?.asString
                val image = document.getImage("image")?.asString
                val source = document.getNullable("source")?.asString
                // A new Gson here does not see adapters registered on the caller's Gson, unlike
                // the context parameter; a document without its locale key gets a null
                // localizedResult through the same null-text round trip.
                val documentObj = Gson().fromJson<ResultCardDocument>(documentJsonStr, object : TypeToken<ResultCardDocument>() {}.type)

                val publishDate = document.getNullable("publishDate")?.asString
                val date = document.getNullable("date")?.asString
                val version = document.getNullable("version")?.asString
                val resultDocument = ResultDocument(
                    id = id,
                    image = image,
                    localeDate = localeDate,
                    source = source,
                    publishDate = publishDate,
                    localizedResult = documentObj,
                    date = date,
                    version = version?.toString()
                )
                resultDocuments.add(resultDocument)
            }
            val country = rootObject?.getNullable("country")?.asString
            val language = rootObject?.getNullable("language")?.asString
            val pagination = Gson().fromJson<Pagination>(paginationString, object : TypeToken<Pagination>() {}.type)
            val searcher = rootObject?.getNullable("searcher")?.asString
            val term = rootObject?.getNullable("term")?.asString
            val filtersString = filters.toString()
            val filtersList = Gson().fromJson<MutableList<Filters>>(filtersString, object : TypeToken<MutableList<Filters>>() {}.type)
            val facetstr = facetsOptions.toString()
            val facetsOptionObj = Gson().fromJson<FacetOption?>(facetstr, object : TypeToken<FacetOption?>() {}.type)
            // asInt accepts a number or a numeric string; a missing stats object or key leaves
            // totalHits null.
            val totalHits = stats?.getNullable("totalHits")?.asInt
            return SearchResultResponse(
                country = country,
                documents = resultDocuments,
                language = language,
                pagination = pagination,
                searcher = searcher,
                term = term,
                filters = filtersList,
                facetsOptions = facetsOptionObj,
                totalHits = totalHits
            )
        }

        // Reached only when documents is missing or JSON null; the remaining fields are parsed
        // exactly as in the branch above.
        val country = rootObject?.getNullable("country")?.asString
        val language = rootObject?.getNullable("language")?.asString
        val pagination = Gson().fromJson<Pagination>(paginationString, object : TypeToken<Pagination>() {}.type)
        val searcher = rootObject?.getNullable("searcher")?.asString
        val term = rootObject?.getNullable("term")?.asString
        val filtersString = filters.toString()
        val filtersList = Gson().fromJson<MutableList<Filters>>(filtersString, object : TypeToken<MutableList<Filters>>() {}.type)
        val facetstr = facetsOptions.toString()
        val facetsOptionObj = Gson().fromJson<FacetOption?>(facetstr, object : TypeToken<FacetOption?>() {}.type)
        val totalHits = stats?.getNullable("totalHits")?.asInt
        return SearchResultResponse(
            country = country,
            documents = null,
            language = language,
            pagination = pagination,
            searcher = searcher,
            term = term,
            filters = filtersList,
            facetsOptions = facetsOptionObj,
            totalHits = totalHits
        )
    }
}
