/*
 * Holds the schema descriptor for the root Mutation type and one argument definition for each
 * pairing of a field with one of its arguments. Each constant is named __<field>_<argument>, but
 * the builder receives only the argument name, so several definitions share a name such as client
 * and differ only by their Kotlin identifier. No builder sets anything beyond the name.
 */
package com.se.module.senotificationcenter.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class Mutation {
  companion object {
    /**
     * Two arguments of updateNotificationStatus: notifications and client.
     */
    val __updateNotificationStatus_notifications: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("notifications").build()

    val __updateNotificationStatus_client: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("client").build()

    /**
     * The six definitions from language down to pagination all belong to getAllNotifications.
     * Renaming a constant here does not change the argument name the server sees, because that
     * name is the builder string.
     */
    val __getAllNotifications_language: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("language").build()

    val __getAllNotifications_country: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("country").build()

    val __getAllNotifications_client: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("client").build()

    val __getAllNotifications_allService: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("allService").build()

    val __getAllNotifications_filter: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("filter").build()

    val __getAllNotifications_pagination: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("pagination").build()

    /**
     * getUserSubscriptions takes two arguments, service and client.
     */
    val __getUserSubscriptions_service: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("service").build()

    val __getUserSubscriptions_client: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("client").build()

    /**
     * updateUserSubscription takes three arguments: service, status and client.
     */
    val __updateUserSubscription_service: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("service").build()

    val __updateUserSubscription_status: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("status").build()

    val __updateUserSubscription_client: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("client").build()

    /**
     * The six definitions from operationType down to deviceId belong to
     * updateNotificationDeviceMapping.
     */
    val __updateNotificationDeviceMapping_operationType: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("operationType").build()

    val __updateNotificationDeviceMapping_installationId: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("installationId").build()

    val __updateNotificationDeviceMapping_businessAppName: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("businessAppName").build()

    val __updateNotificationDeviceMapping_apiKey: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("apiKey").build()

    val __updateNotificationDeviceMapping_provider: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("provider").build()

    val __updateNotificationDeviceMapping_deviceId: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("deviceId").build()

    /**
     * Descriptor for the root Mutation object type itself, holding only its name.
     */
    val type: ObjectType = ObjectType.Builder("Mutation")
        .build()
  }
}
