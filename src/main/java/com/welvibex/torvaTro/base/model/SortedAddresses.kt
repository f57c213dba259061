package com.welvibex.torvaTro.base.model

/** The address list of the gift shop after ordering, newest first. */
data class SortedAddresses(val error: Throwable?, val result: ListOfAddressApiResponse)
