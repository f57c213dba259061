/*
 * Carries a list of ProjectQuote items together with a list of string ids in deletedIds.
 */
package com.telbelia

import com.welvibex.torvaTro.base.model.ProjectQuote

data class ProjectQuoteRequest(
    val items: List<ProjectQuote>,
    val deletedIds: List<String>
)
