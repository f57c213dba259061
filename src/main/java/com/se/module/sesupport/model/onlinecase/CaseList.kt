/*
 * Holds one list of Case items plus page and case totals.
 */
package com.se.module.sesupport.model.onlinecase

data class CaseList(
    val totalNumberOfPages: Int,
    val totalNumberOfCases: Int,
    val cases: List<Case>
)
