/*
 * Writes the GetUserSubscriptionsMutation variables into an already-open JSON object, writing
 * service and then client only when each Optional is Present, so an omitted variable never appears
 * as a key.
 */
package com.se.module.senotificationcenter.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import com.se.module.senotificationcenter.GetUserSubscriptionsMutation

public object GetUserSubscriptionsMutation_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    value: GetUserSubscriptionsMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ): Unit {
    if (value.service is Optional.Present) {
      writer.name("service")
      // service is a nullable list of nullable strings, so Present(null) writes the key with a
      // JSON null.
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters,
          value.service)
    }
    if (value.client is Optional.Present) {
      writer.name("client")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.client)
    }
  }
}
