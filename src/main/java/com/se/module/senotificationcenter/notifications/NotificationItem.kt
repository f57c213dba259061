package com.se.module.senotificationcenter.notifications

import android.content.Context
import java.util.Date

abstract class NotificationItem {
  /** The identifier of the notification item, used for equality. */
  abstract val id: Long

  /** The title of the notification item. */
  abstract val title: String?

  /** The text body of the notification item. */
  abstract val body: String?

  /** The category of the notification item. */
  abstract val category: String

  /** The date of the notification item. */
  abstract val date: Date

  /** The image url of the notification item. */
  abstract val imageUrl: String?

  /** The link of the notification item. */
  abstract val link: String?

  /** Whether the notification item has been read. */
  abstract var isRead: Boolean

  abstract fun onOpen(context: Context)

  abstract fun onClose(context: Context)

  /**
   * Equal only when the id matches and the runtime class is exactly the same, so two subclasses
   * sharing an id differ.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other?.javaClass != javaClass) return false
    other as NotificationItem
    return id == other.id
  }

  override fun hashCode(): Int {
    // Uses only the id, matching equals.
    return id.hashCode()
  }

  /**
   * Not part of equals or hashCode.
   */
  var priority: Int = Int.MAX_VALUE
}
