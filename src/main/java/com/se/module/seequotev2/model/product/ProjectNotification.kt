/*
 * Immutable pairing of a numeric notification id with its string key.
 */
package com.se.module.seequotev2.model.product

data class ProjectNotification(
    val notificationId: Int,
    val notificationKey: String
)
