/*
 * Bundles Android resource ids for one error page: an image drawable and three strings.
 */
package com.se.module.sesearch.ui.custom

data class ErrorPageContent(
    val image: Int, val title: Int, val description: Int, val buttonText: Int
)
