/*
 * Wraps a non-null list of project notifications, so having no notifications means an empty list.
 */
package com.se.module.seequotev2.model.product

data class Notifications(
    val projectNotification: List<ProjectNotification>
)
