/*
 * Uses Any? so the delete response is read as untyped JSON.
 */
package com.telbelia

import com.google.gson.reflect.TypeToken

class DeleteAssetTypeToken : TypeToken<Any?>()
