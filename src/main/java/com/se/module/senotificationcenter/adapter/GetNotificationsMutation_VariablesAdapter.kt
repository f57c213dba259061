/*
 * Writes the GetNotificationsMutation variables as members of a JSON object the caller has already
 * opened on the writer. Each variable is written only when its Optional is Present, always in the
 * same fixed order, so an Absent variable leaves no key at all.
 */
package com.se.module.senotificationcenter.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.se.module.senotificationcenter.GetNotificationsMutation
import com.se.module.senotificationcenter.type.adapter.FilterInput_InputAdapter
import com.se.module.senotificationcenter.type.adapter.PaginationInput_InputAdapter

public object GetNotificationsMutation_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    value: GetNotificationsMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ): Unit {
    if (value.language is Optional.Present) {
      writer.name("language")
      // present() unwraps the Optional before writing, so Present(null) still writes the name
      // followed by a JSON null, which the server can tell apart from an omitted variable.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.language)
    }
    if (value.country is Optional.Present) {
      writer.name("country")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.country)
    }
    if (value.client is Optional.Present) {
      writer.name("client")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.client)
    }
    if (value.allService is Optional.Present) {
      writer.name("allService")
      // allService is a nullable list of nullable strings: Present(listOf("a", null)) writes
      // ["a",null], while Present(null) writes null.
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters,
          value.allService)
    }
    if (value.filter is Optional.Present) {
      writer.name("filter")
      // obj() hands the filter value to the input-type adapter, which writes it as a nested JSON
      // object under this key.
      FilterInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.filter)
    }
    if (value.pagination is Optional.Present) {
      writer.name("pagination")
      PaginationInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.pagination)
    }
  }
}
