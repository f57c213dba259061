/*
 * Request model listing the products to update in one room, with both room ids, an integer update
 * type and an optional rooms list.
 */
package com.se.module.seequotev2.model.sweden

data class RoomDevicesUpdateReq(
    var countryCode: String,
    val productsToUpdate: List<ProductsToUpdate>,
    var dwellingRoomTypeId: Int,
    var userDwellingRoomTypeId: Int,
    var deviceUpdateType:Int,
    var dwellingRooms:List<ProductDefaultDevices>?,
)
