/*
 * Captures Any, so a parse with this token gives Gson's generic maps, lists and primitive values.
 */
package com.telbelia

import com.google.gson.reflect.TypeToken

class InvoiceUploadTypeToken : TypeToken<Any>()
