/*
 * Request body for updating a room's devices: country code, products to update, room type ids, an
 * update type and optional dwelling rooms.
 */
package com.se.module.seequotev2.model.backendV2

data class RoomDevicesUpdateReq(
    var countryCode: String,
    val productsToUpdate: List<ProductsToUpdate>,
    var dwellingRoomTypeId: Int,
    var userDwellingRoomTypeId: Int,
    var deviceUpdateType: Int,
    var dwellingRooms: List<ProductDefaultDevices>?
)
