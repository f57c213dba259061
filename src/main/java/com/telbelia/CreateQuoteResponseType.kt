/*
 * Type token so Gson deserializes quote creation bodies as ResponseId.
 */
package com.telbelia

import com.google.gson.reflect.TypeToken

class CreateQuoteResponseType: TypeToken<ResponseId>()
