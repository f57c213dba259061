/*
 * Pairs a project id with a file id, both required strings.
 */
package com.welvibex.torvaTro.base.model.network

data class CartFileFileRequest(val projectId: String, val fileId: String)
