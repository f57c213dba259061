/*
 * Pairs a URL with a mutable java.util.HashMap of string header names to values.
 */
package com.welvibex.torvaTro.base.model.network

import java.util.HashMap

data class CartFileResponse(val url: String, val headers: HashMap<String, String>)
