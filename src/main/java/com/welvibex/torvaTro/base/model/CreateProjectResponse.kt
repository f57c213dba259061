/*
 * Response to project creation, carrying a message and the created project.
 */
package com.welvibex.torvaTro.base.model

data class CreateProjectResponse(
    val message: String? = null,
    val project: Project? = null
)
