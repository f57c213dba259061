package com.welvibex.torvaTro.base.model.network

/** The answer to a delete: how many records went. */
data class DeleteResponse(val count: Int = 0)
