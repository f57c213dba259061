/*
 * Response model carrying the dwelling room list returned after a copy or delete.
 */
package com.se.module.seequotev2.model.sweden

data class RoomCopyDeleteRes(val dwellingRooms: List<ProductDefaultDevices>) : ParentRes()
