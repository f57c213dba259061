/*
 * One document type, with a slug and display name, starting unselected and enabled.
 */
package com.se.module.seinstalledbase.models

data class DocumentType(
    var slugName: String,
    var displayName: String,
    var selected: Boolean = false,
    var enable: Boolean = true
)
