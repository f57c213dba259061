/*
 * Carries three non-null strings: language, timestamp and version, all required at construction.
 */
package com.welvibex.torvaTro.base.model.network

data class MarkPrivacyNoticeReadRequest (
        val language: String,
        val timestamp: String,
        val version: String

)
