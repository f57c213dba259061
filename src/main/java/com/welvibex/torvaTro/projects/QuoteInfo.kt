/*
 * Holds a quote's contents string paired with its version string.
 */
package com.welvibex.torvaTro.projects

data class QuoteInfo(val contents: String, val version: String)
