/*
 * Room type record whose image, locale name, quantity, range and color can change in place.
 */
package com.se.module.seequotev2.model.product

data class DwellingRoomType(
    val dwellingRoomTypeId: Int,
    var image: String,
    val name: String,
    var localeName: String,
    val userDefined: Int,
    var quantity: Int,
    var range: String,
    var color: String
)
