/*
 * Carries one product value as a plain string, with no other fields.
 */
package com.welvibex.torvaTro.base.model.network

data class AntifakeRequest(val product: String)
