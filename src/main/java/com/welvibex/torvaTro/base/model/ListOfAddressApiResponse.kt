/*
 * Pairs an optional failure with optional address data from one request.
 */
package com.welvibex.torvaTro.base.model

data class ListOfAddressApiResponse(
    val error: Throwable?,
    val result: AddressData?
)
