/*
 * Wraps a list of CaseFileRecord entries with a separate integer totalSize.
 */
package com.se.module.sesupport.model.onlinecase

data class CaseFiles(
    val totalSize: Int,
    val records: List<CaseFileRecord>
)
