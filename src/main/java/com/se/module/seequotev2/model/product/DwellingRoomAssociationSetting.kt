/*
 * Immutable record tying room type, question, product scope and default option; isActive is an
 * Int, not a Boolean.
 */
package com.se.module.seequotev2.model.product

data class DwellingRoomAssociationSetting(
    val defaultOptionID: Int,
    val dwellingRoomTypeID: Int,
    val isActive: Int,
    val productScopeId: Int,
    val questionId: Int,
    val roomAssociationSettingsID: Int,
)
