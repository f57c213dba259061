/*
 * Pairs a file name with string data kept in base64Data.
 */
package com.se.module.sesupport.model.onlinecase

data class CaseFileToUpload(
    val fileName: String,
    val base64Data: String
)
