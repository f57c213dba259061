/*
 * Gson type token for Any, so responses parse into plain maps, lists, strings, numbers or
 * booleans.
 */
package com.telbelia

import com.google.gson.reflect.TypeToken

class DeleteFileDeleteTypeToken : TypeToken<Any>() {}
