/*
 * Gives Gson the single-object UserNotificationConfig type for decoding this response.
 */
package com.telbelia

import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.base.model.UserNotificationConfig

class GetNotificationConfigTypeToken : TypeToken<UserNotificationConfig>()
