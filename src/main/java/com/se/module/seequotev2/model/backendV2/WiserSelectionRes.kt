/*
 * Pairs a smart-home configuration with per-room device lists, extending ParentRes.
 */
package com.se.module.seequotev2.model.backendV2

data class WiserSelectionRes(
    val smartHomeConfiguration: SmartHomeConfiguration?,
    val roomsConfiguration: List<ProductDefaultDevices>?
) : ParentRes()
