/*
 * Runtime type token letting Gson parse a ResponseId object.
 */
package com.telbelia

import com.google.gson.reflect.TypeToken

class UpdateQuoteType : TypeToken<ResponseId>()
