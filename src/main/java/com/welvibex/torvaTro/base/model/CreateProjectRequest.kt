/*
 * Request body for creating a project; all parts are optional and default to null.
 */
package com.welvibex.torvaTro.base.model

data class CreateProjectRequest(
    val title: String? = null,
    val clientDetails: ClientDetails? = null,
    val customFieldsMap: CustomFieldsMapRequest? = null
)
