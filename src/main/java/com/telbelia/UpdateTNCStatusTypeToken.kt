/*
 * Sets Unit as the type UpdateTNCStatusPatchConsumer parses PATCH response bodies into.
 */
package com.telbelia

import com.google.gson.reflect.TypeToken

class UpdateTNCStatusTypeToken : TypeToken<Unit>()
