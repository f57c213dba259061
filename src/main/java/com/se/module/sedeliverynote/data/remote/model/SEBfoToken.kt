/*
 * Holds a single access token string, its property named in snake case.
 */
package com.se.module.sedeliverynote.data.remote.model

data class SEBfoToken(
    val access_token: String
)
