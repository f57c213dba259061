/*
 * Turns the JSON response of the getAllNotifications selection into a tree of nullable data
 * objects and writes the same tree back out. Data holds one GetAllNotifications, which holds
 * counters and a list of Item, each of which holds a list of MessageContent; each adapter object
 * handles one level and hands nested objects to the next. Every fromJson follows the same pattern:
 * start all fields at null, loop on selectName against that level's RESPONSE_NAMES, read the
 * matching field, and build the data class once the loop ends. Every toJson writes each field
 * name, then its value, in a fixed order.
 */
package com.se.module.senotificationcenter.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.se.module.senotificationcenter.GetNotificationsMutation

object GetNotificationsMutation_ResponseAdapter {
  object Data : Adapter<GetNotificationsMutation.Data> {
    /**
     * The position of each name here is the number matched in fromJson's when, so adding or
     * reordering names requires changing those branches in step.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "getAllNotifications"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetNotificationsMutation.Data {
      // Stays null if the key is missing from the response, so an absent key and an explicit JSON
      // null give the same result.
      var _getAllNotifications: GetNotificationsMutation.GetAllNotifications? = null
      // The loop has no fixed count: it keeps asking the reader for the next wanted name and stops
      // on any result other than a known index; if a name occurs twice, the later value overwrites
      // the earlier one.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the adapter so it reads the surrounding braces of the nested object, and
          // nullable() lets a JSON null here yield null instead of calling the inner adapter.
          0 -> _getAllNotifications =
              GetAllNotifications.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetNotificationsMutation.Data(
        getAllNotifications = _getAllNotifications
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetNotificationsMutation.Data
    ) {
      // No beginObject or endObject call appears here; the caller's obj() wrapper writes the
      // braces, so this only emits name and value pairs.
      writer.name("getAllNotifications")
      GetAllNotifications.obj().nullable().toJson(writer, customScalarAdapters,
          value.getAllNotifications)
    }
  }

  object GetAllNotifications : Adapter<GetNotificationsMutation.GetAllNotifications> {
    val RESPONSE_NAMES: List<String> = listOf(
      "items",
      "totalCount",
      "unreadCount",
      "filteredNotificationCount",
      "unreadMessageCount",
      "unreadCriticalAlertCount",
      "unreadNonCriticalAlertCount"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetNotificationsMutation.GetAllNotifications {
      // Two levels of nullability: the list itself may be null, and so may each entry. For
      // example, items: [null, {...}] gives a list of size 2 whose first element is null, while
      // items: null gives null.
      var _items: List<GetNotificationsMutation.Item?>? = null
      var _totalCount: Int? = null
      var _unreadCount: Int? = null
      var _filteredNotificationCount: Int? = null
      var _unreadMessageCount: Int? = null
      var _unreadCriticalAlertCount: Int? = null
      var _unreadNonCriticalAlertCount: Int? = null
      // Each counter is read with NullableIntAdapter, so a null count stays null rather than
      // becoming 0.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Adapters apply inside out: obj reads one Item object, the first nullable admits null
          // entries, list reads the JSON array, and the outer nullable admits a null array.
          0 -> _items = Item.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          1 -> _totalCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _unreadCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> _filteredNotificationCount =
              NullableIntAdapter.fromJson(reader, customScalarAdapters)
          4 -> _unreadMessageCount =
              NullableIntAdapter.fromJson(reader, customScalarAdapters)
          5 -> _unreadCriticalAlertCount =
              NullableIntAdapter.fromJson(reader, customScalarAdapters)
          6 -> _unreadNonCriticalAlertCount =
              NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetNotificationsMutation.GetAllNotifications(
        items = _items,
        totalCount = _totalCount,
        unreadCount = _unreadCount,
        filteredNotificationCount = _filteredNotificationCount,
        unreadMessageCount = _unreadMessageCount,
        unreadCriticalAlertCount = _unreadCriticalAlertCount,
        unreadNonCriticalAlertCount = _unreadNonCriticalAlertCount
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetNotificationsMutation.GetAllNotifications
    ) {
      // Fields are written in the same order as RESPONSE_NAMES, and null values are written as
      // JSON null rather than skipped, so every key appears in the output.
      writer.name("items")
      Item.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.items)
      writer.name("totalCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
      writer.name("unreadCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.unreadCount)
      writer.name("filteredNotificationCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters,
          value.filteredNotificationCount)
      writer.name("unreadMessageCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.unreadMessageCount)
      writer.name("unreadCriticalAlertCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters,
          value.unreadCriticalAlertCount)
      writer.name("unreadNonCriticalAlertCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters,
          value.unreadNonCriticalAlertCount)
    }
  }

  object Item : Adapter<GetNotificationsMutation.Item> {
    /**
     * Nine names map to indices 0 through 8 in fromJson; all are strings except messageContent at
     * index 5, which is a nested list.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "notificationName",
      "notificationSubType",
      "status",
      "priority",
      "sendTime",
      "messageContent",
      "expiryTime",
      "id",
      "sourceService"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetNotificationsMutation.Item {
      var _notificationName: String? = null
      var _notificationSubType: String? = null
      var _status: String? = null
      var _priority: String? = null
      var _sendTime: String? = null
      var _messageContent: List<GetNotificationsMutation.MessageContent?>? = null
      var _expiryTime: String? = null
      var _id: String? = null
      var _sourceService: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _notificationName =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _notificationSubType =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _status = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _priority = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _sendTime = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Same nullable list of nullable objects as items, handing each entry to the
          // MessageContent adapter.
          5 -> _messageContent = MessageContent.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          6 -> _expiryTime = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> _sourceService =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetNotificationsMutation.Item(
        notificationName = _notificationName,
        notificationSubType = _notificationSubType,
        status = _status,
        priority = _priority,
        sendTime = _sendTime,
        messageContent = _messageContent,
        expiryTime = _expiryTime,
        id = _id,
        sourceService = _sourceService
      )
    }

    /**
     * Writes the nine fields in RESPONSE_NAMES order; sendTime and expiryTime are passed through
     * as plain strings without any parsing.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetNotificationsMutation.Item
    ) {
      writer.name("notificationName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.notificationName)
      writer.name("notificationSubType")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.notificationSubType)
      writer.name("status")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("priority")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.priority)
      writer.name("sendTime")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.sendTime)
      writer.name("messageContent")
      MessageContent.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.messageContent)
      writer.name("expiryTime")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.expiryTime)
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("sourceService")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.sourceService)
    }
  }

  object MessageContent : Adapter<GetNotificationsMutation.MessageContent> {
    /**
     * Indices 0, 1 and 2 correspond to title, body and language in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "title",
      "body",
      "language"
    )

    /**
     * The innermost level holds only strings, so it needs no further nested adapters; keys other
     * than these three set no field here.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetNotificationsMutation.MessageContent {
      var _title: String? = null
      var _body: String? = null
      var _language: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _body = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _language = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetNotificationsMutation.MessageContent(
        title = _title,
        body = _body,
        language = _language
      )
    }

    /**
     * Its output appears inside each messageContent array entry, with the braces supplied by the
     * obj() wrapper in Item.toJson.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetNotificationsMutation.MessageContent
    ) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("body")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.body)
      writer.name("language")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.language)
    }
  }
}
