/*
 * Extends ParentRes with a non-null list of dwelling-room device entries.
 */
package com.se.module.seequotev2.model.backendV2

data class RoomCopyDeleteRes(
    val dwellingRooms: List<ProductDefaultDevices>
) : ParentRes()
