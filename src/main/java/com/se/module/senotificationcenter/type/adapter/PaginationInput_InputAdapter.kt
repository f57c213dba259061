/*
 * Writes a PaginationInput's fields into a GraphQL request; it is never read back from a response.
 */
package com.se.module.senotificationcenter.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.se.module.senotificationcenter.type.PaginationInput

object PaginationInput_InputAdapter : Adapter<PaginationInput> {
  /**
   * An input type only appears in requests, so reading one fails.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaginationInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PaginationInput,
  ) {
    // Absent fields are left out entirely, while a present null is written as null. For example,
    // Present(2) for pageNumber with pageSize Absent writes only pageNumber: 2.
    if (value.pageNumber is Optional.Present) {
      writer.name("pageNumber")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.pageNumber)
    }
    if (value.pageSize is Optional.Present) {
      writer.name("pageSize")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.pageSize)
    }
  }
}
