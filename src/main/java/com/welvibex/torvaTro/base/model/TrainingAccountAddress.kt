/*
 * Address value holding only a city, which defaults to an empty string.
 */
package com.welvibex.torvaTro.base.model

data class TrainingAccountAddress(
    val city: String = ""
)
