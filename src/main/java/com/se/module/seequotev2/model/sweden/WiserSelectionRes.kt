/*
 * Response data holding optional smart home and room configurations, extending ParentRes.
 */
package com.se.module.seequotev2.model.sweden

data class WiserSelectionRes(
    val smartHomeConfiguration: SmartHomeConfiguration?,
    val roomsConfiguration: List<ProductDefaultDevices>?,
) : ParentRes()
