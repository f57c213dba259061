/*
 * Request body with the search text for looking up users.
 */
package com.welvibex.torvaTro.base.model.network

data class SearchUserRequest(val search: String)
