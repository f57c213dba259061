/*
 * Response that extends ParentRes and returns a non-null list of dwelling rooms.
 */
package com.se.module.seequotev2.model.backendV2

data class RoomDevicesUpdateRes(
    val dwellingRooms: List<ProductDefaultDevices>,
) : ParentRes()
