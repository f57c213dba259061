/*
 * Enum for the GraphQL NotificationDeviceOperationType. Each constant keeps its schema string in
 * rawValue, and UNKNOWN__ absorbs any value outside the four schema values.
 */
package com.se.module.senotificationcenter.type

import com.apollographql.apollo.api.EnumType

enum class NotificationDeviceOperationType(
  val rawValue: String,
) {
  INSERT("INSERT"),
  DELETE("DELETE"),
  READ("READ"),
  DELETE_ALL("DELETE_ALL"),
  /**
   * UNKNOWN__ is left out of type.values and knownEntries, so neither one lists it.
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType(
      name = "NotificationDeviceOperationType",
      values = listOf(
        "INSERT",
        "DELETE",
        "READ",
        "DELETE_ALL"
      )
    )


    val knownEntries: List<NotificationDeviceOperationType>
      get() = listOf(
        INSERT,
        DELETE,
        READ,
        DELETE_ALL,
      )

    @Deprecated(message = "Use knownEntries instead", replaceWith = ReplaceWith("this.knownEntries")) 
    fun knownValues(): Array<NotificationDeviceOperationType> = knownEntries.toTypedArray()
    /**
     * Searches every entry by rawValue, so safeValueOf("UPDATE") returns UNKNOWN__ where valueOf
     * would throw.
     */
    fun safeValueOf(rawValue: String): NotificationDeviceOperationType = entries.firstOrNull { it.rawValue == rawValue }
        ?: UNKNOWN__
  }
}
