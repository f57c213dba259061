/*
 * Holds one localized title and definition, tagged with its language.
 */
package com.se.module.seconsent.models

data class PurposeContent(
    val title: String,
    val definition: String,
    val language: String
)
