/*
 * Pairs an optional failure with a Countries result that cannot be null.
 */
package com.welvibex.torvaTro.base.model

data class ListOfCountries(
    val error: Throwable?,
    val result: Countries,

    )
