/*
 * Read-only contract for bodies that expose nullable term, language, country and searcher values.
 */
package com.se.module.sesearch.data.responses

interface BaseBody {
    val term: String?
    val language: String?
    val country: String?
    val searcher: String?
}
