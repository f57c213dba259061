/*
 * Holds two lists of DocumentFilter; both are mutable and default to empty lists.
 */
package com.welvibex.torvaTro.base.model.network

import com.welvibex.torvaTro.base.model.DocumentFilter

data class LanguageAndDocumentResponse (

    var localeFilter: List<DocumentFilter> = listOf(),
    var docTypeFilter: List<DocumentFilter> = listOf()
)
