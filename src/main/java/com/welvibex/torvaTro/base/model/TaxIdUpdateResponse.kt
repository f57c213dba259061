/*
 * Pairs an optional tax id with an optional error.
 */
package com.welvibex.torvaTro.base.model

data class TaxIdUpdateResponse(val error: Throwable?, val taxId: String?)
