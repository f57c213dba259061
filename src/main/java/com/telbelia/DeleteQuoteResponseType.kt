/*
 * Untyped target, so quote deletion bodies parse as generic JSON values.
 */
package com.telbelia

import com.google.gson.reflect.TypeToken

class DeleteQuoteResponseType: TypeToken<Any?>()
