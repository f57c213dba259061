/*
 * Holds the case id and case number returned for a created case.
 */
package com.se.module.sesupport.model.onlinecase

data class CreateCaseResponse(
    var caseId: String,
    var caseNumber: String
)
