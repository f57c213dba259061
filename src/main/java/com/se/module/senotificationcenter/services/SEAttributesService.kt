package com.se.module.senotificationcenter.services

/**
 * Values are typed Any, so each caller chooses every attribute's type.
 */
interface SEAttributesService {
    /**
     * Set Attributes
     * @param attributes the attributes to set, by name
     */
    fun setAttributes(
        attributes: Map<String, Any?>
    )
}
