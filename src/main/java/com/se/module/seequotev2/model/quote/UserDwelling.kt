/*
 * Groups a dwelling's size, type and rooms, all nullable and null by default.
 */
package com.se.module.seequotev2.model.quote

data class UserDwelling(
    var dwellingRoom: Any? = null,
    var dwellingSize: DwellingSizeQuote? = null,
    var dwellingType: DwellingTypeQuote? = null,
    var userDwellingRooms: List<UserDwellingRoom>? = null
)
