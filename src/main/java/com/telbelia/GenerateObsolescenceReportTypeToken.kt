/*
 * Untyped Any? token, so report responses become generic JSON structures.
 */
package com.telbelia

import com.google.gson.reflect.TypeToken

class GenerateObsolescenceReportTypeToken : TypeToken<Any?>()
