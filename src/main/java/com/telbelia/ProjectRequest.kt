/*
 * Carries a list of Cart items together with a list of string ids in deletedIds.
 */
package com.telbelia

import com.welvibex.torvaTro.base.model.Cart

data class ProjectRequest(
    val items: List<Cart>,
    val deletedIds: List<String>
)
