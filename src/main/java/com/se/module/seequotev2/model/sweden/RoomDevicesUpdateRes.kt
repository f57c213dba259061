/*
 * Response model carrying the dwelling room list returned after a device update.
 */
package com.se.module.seequotev2.model.sweden

data class RoomDevicesUpdateRes(val dwellingRooms: List<ProductDefaultDevices>) : ParentRes()
