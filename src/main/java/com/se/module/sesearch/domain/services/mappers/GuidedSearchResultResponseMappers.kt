/*
 * Flattens a guided search response into a display list. Groups become GroupModels, are sorted and
 * merged by category, and each non-empty category adds its category value as a header followed by
 * its documents, each tagged with section and overall positions.
 */
package com.se.module.sesearch.domain.services.mappers

import com.se.module.sesearch.data.responses.Document
import com.se.module.sesearch.data.responses.Groups
import com.se.module.sesearch.data.responses.GuidedSearchResponse
import com.se.module.sesearch.data.responses.ResultCategory
import com.se.module.sesearch.domain.services.models.GroupModel
import com.se.module.sesearch.domain.services.models.GuidedSearchDocumentModel
import com.se.module.sesearch.domain.services.models.getItemCategory

internal fun GuidedSearchResponse.getQuickLinksResponse() : List<Any> {
    // A null groups list yields an empty list; sorting before groupBy keeps categories in sorted
    // order, since groupBy preserves first-occurrence order.
    return groups?.map { groups ->
        groups.getGroupModel()
    }?.sortedBy { it.type }?.let { sortedGroupList ->
        sortedGroupList.groupBy { it.type }.map { (type, groupList) ->
            ArrayList<Any>().apply {
                val documentList = ArrayList<GuidedSearchDocumentModel>().apply {
                    groupList.forEach {
                        addAll(it.documents)
                    }
                }
                // Position within its own section and within the whole sorted quick link list
                documentList.forEachIndexed { index, guidedSearchDocumentModel ->
                    guidedSearchDocumentModel.positionInSection = index
                    // Counts documents only, not header entries, and takes the first equal
                    // element; for example, with sorted groups holding 2 and 3 documents, the
                    // second group's first document gets 2.
                    guidedSearchDocumentModel.positionInQuickLinkList = sortedGroupList.flatMap { groupModel ->
                        groupModel.documents
                    }.indexOf(guidedSearchDocumentModel)
                }
                // Categories whose groups hold no documents emit nothing, not even a header.
                if(documentList.isNotEmpty()){
                    add(type)
                    addAll(documentList)
                }
            }
        }.flatten()
    } ?: emptyList()
}

internal fun Groups.getGroupModel(): GroupModel {
    // A group without an id is treated as the suggestion category.
    val groupCategory = getItemCategory(this.id ?: ResultCategory.SUGGESTION.type)
    return GroupModel(
        documents = this.documents?.map {
            it.getGuidedSearchDocumentModel(groupCategory)
        } ?: emptyList(),
        type = groupCategory
    )
}

internal fun Document.getGuidedSearchDocumentModel(groupCategory: ResultCategory): GuidedSearchDocumentModel {
    val documentCategory = getItemCategory(groupCategory.type)
    return GuidedSearchDocumentModel(
        type = documentCategory,
        id = this.id ?: "",
        title = this.titlePlain ?: this.userQuery ?: "",
        documentUrl = this.visitUrl ?: "",
    )
}
