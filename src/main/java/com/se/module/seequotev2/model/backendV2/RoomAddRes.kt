/*
 * Extends ParentRes with a nullable list of dwelling-room device entries.
 */
package com.se.module.seequotev2.model.backendV2

data class RoomAddRes(
    val dwellingRoom: List<ProductDefaultDevices>?
) : ParentRes()
