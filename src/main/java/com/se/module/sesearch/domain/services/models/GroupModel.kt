/*
 * Bundles guided search documents together with one ResultCategory for the whole group.
 */
package com.se.module.sesearch.domain.services.models

import com.se.module.sesearch.data.responses.ResultCategory

data class GroupModel(val documents: List<GuidedSearchDocumentModel>, val type: ResultCategory)
