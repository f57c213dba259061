/*
 * Guided search reply carrying the BaseBody search context plus two nullable lists of Groups.
 */
package com.se.module.sesearch.data.responses

data class GuidedSearchResponse(
    override val searcher: String?,
    override val country: String?,
    override val language: String?,
    override val term: String?,
    val groupOptions: List<Groups>?,
    val groups: List<Groups>?) : BaseBody
