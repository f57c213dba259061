/*
 * Type token for Any, letting Gson parse JSON into generic maps, lists or primitives.
 */
package com.telbelia

import com.google.gson.reflect.TypeToken

class UpdateAssetTypeToken: TypeToken<Any>()
