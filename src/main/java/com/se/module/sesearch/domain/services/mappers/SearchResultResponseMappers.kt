/*
 * Converts nullable search-response objects into domain models and converts filter models back
 * into response objects. getResultResponse is the entry point: it turns each document into a
 * result card tagged with the caller's category, each filter into a recursive filter tree, and the
 * facet list into a flat list of second-level facets. Missing strings mostly become "", numbers 0,
 * booleans false and lists empty, so models built here carry few nulls. The filter mappers in both
 * directions recurse to any depth and keep the order of children.
 */
package com.se.module.sesearch.domain.services.mappers

import com.se.module.sesearch.SESearchModule
import com.se.module.sesearch.data.responses.ChildFilter
import com.se.module.sesearch.data.responses.Facet
import com.se.module.sesearch.data.responses.Filters
import com.se.module.sesearch.data.responses.ResultCategory
import com.se.module.sesearch.data.responses.ResultDocument
import com.se.module.sesearch.data.responses.SearchResultResponse
import com.se.module.sesearch.domain.services.models.ChildFilterModel
import com.se.module.sesearch.domain.services.models.FacetModel
import com.se.module.sesearch.domain.services.models.FacetOptionModel
import com.se.module.sesearch.domain.services.models.FiltersModel
import com.se.module.sesearch.domain.services.models.ResultCardModel
import com.se.module.sesearch.domain.services.models.SearchResultsModel
import java.util.Locale

fun SearchResultResponse.getResultResponse(type: ResultCategory): SearchResultsModel {

    val results: List<ResultCardModel> = this.documents
        ?.map { result ->
            result.getResultCard(type)
        } ?: listOf()

    val searcher: String = this.searcher ?: ""
    val term: String = this.term ?: ""
    // A missing pagination block yields page 0 and, below, 0 current documents.
    val pageCurrent = this.pagination?.pageCurrent ?: 0
    val filters: List<FiltersModel> = this.filters?.map { filters ->
        filters.getFilters()
    } ?: listOf()

    val expression: String = this.facetsOptions?.expression ?: ""
    // Top-level facets are dropped and only their converted children are kept, so facets
    // [A{a1,a2}, B{b1}] become [a1, a2, b1].
    val facetsModel = this.facetsOptions?.facets?.flatMap { facet ->
        facet.getFacets().children
    } ?: listOf()

    val facets = FacetOptionModel(expression, facetsModel)
    val totalHits: Int = this.totalHits ?: 0
    val docsCurrent = this.pagination?.docsCurrent ?: 0

    return SearchResultsModel(
        documents = results,
        searcher = searcher,
        term = term,
        pageCurrent = pageCurrent,
        filters = filters,
        facetOptions = facets,
        totalHits = totalHits,
        docsCurrent = docsCurrent
    )
}

fun Filters.getFilters(): FiltersModel {
    return FiltersModel(
        id = this.id ?: "",
        children = this.children?.map { childFilter -> childFilter.getFilterItems() } ?: listOf()
    )
}

/**
 * Inverse of getFilters, rebuilding the response tree from a model whose fields are already
 * non-null.
 */
fun FiltersModel.fromFiltersModelToFilters(): Filters {
    return Filters(
        id = this.id,
        children = this.children.map { childFilter -> childFilter.fromChildFilterModelToChildFilter() }
    )
}

/**
 * Date prefers publishDate over date, the category icon takes the most specific of f3Cat, f2Cat
 * and f1Cat that is set, and image is passed through without a default.
 */
fun ResultDocument.getResultCard(type: ResultCategory): ResultCardModel {
    return ResultCardModel(
        productReference = this.id ?: "",
        title = this.localizedResult?.title ?: "",
        openUrl = this.localizedResult?.openUrl ?: "",
        image = this.image,
        type = type,
        date = this.publishDate ?: this.date ?: "",
        description = this.localizedResult?.description ?: "",
        docCategoryIcon = this.localizedResult?.f3Cat ?: this.localizedResult?.f2Cat
        ?: this.localizedResult?.f1Cat ?: "",
        docVersion = this.version ?: "",
        docType = this.localizedResult?.f2Cat ?: "",
        docLocal = (getLanguageNameFromCode(this.localizedResult?.doclocal ?: ""))
    )
}

private fun getLanguageNameFromCode(languageCode: String): String {
    // "**" or an empty code falls back to the module's configured locale
    if (languageCode == "**" || languageCode.isEmpty()) {
        // The module instance may be absent, in which case the language and country fall back to
        // en and US.
        val seModule = SESearchModule.getInstance()
        val language = seModule?.language ?: "en"
        val country = seModule?.country?.uppercase() ?: "US"
        val locale = Locale(language, country)
        // Passing the locale to itself names the language in that language, so a French locale
        // returns "français".
        return locale.getDisplayLanguage(locale)
    }

    // A code like "fr_CA" gives language "fr" and country "CA", while "de" has no second part and
    // builds a language-only locale.
    val parts = languageCode.split("_")
    val language = parts[0]
    val country = parts.getOrElse(1) { "" }
    val locale = if (country.isEmpty()) Locale(language) else Locale(language, country)
    return locale.getDisplayLanguage(locale)
}

fun ChildFilter.getFilterItems(): ChildFilterModel {
    return ChildFilterModel(
        value = this.value ?: "",
        children = this.children?.map { childFilter -> childFilter.getFilterItems() } ?: listOf()
    )
}

fun ChildFilterModel.fromChildFilterModelToChildFilter(): ChildFilter {
    return ChildFilter(
        value = this.value,
        children = this.children.map { childFilter -> childFilter.fromChildFilterModelToChildFilter() }
    )
}

/**
 * The id falls back to value when id is missing, and nested facets are converted recursively.
 */
fun Facet.getFacets(): FacetModel {
    return FacetModel(
        id = this.id ?: this.value ?: "",
        children = this.children?.map { facet -> facet.getFacets() } ?: listOf(),
        type = this.type ?: "",
        displayName = this.displayName ?: "",
        selected = this.selected ?: false,
        count = this.count ?: 0
    )
}
