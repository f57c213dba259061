/*
 * Response model carrying the dwelling room list returned after adding a room.
 */
package com.se.module.seequotev2.model.sweden

data class RoomAddRes(val dwellingRoom: List<ProductDefaultDevices>) : ParentRes()
