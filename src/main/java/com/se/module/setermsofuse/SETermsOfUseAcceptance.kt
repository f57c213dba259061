package com.se.module.setermsofuse

/** One stored acceptance of a terms-of-use document: when, which file, under which key and version. */
data class SETermsOfUseAcceptance(
    val date: Long,
    val fileName: String,
    val filePath: String,
    val key: String,
    val version: String?
)
