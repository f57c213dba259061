/*
 * Declares Any?, so Gson produces generic maps, lists, strings, doubles or booleans.
 */
package com.telbelia

import com.google.gson.reflect.TypeToken

class DeleteAccountTypeToken : TypeToken<Any?>()
