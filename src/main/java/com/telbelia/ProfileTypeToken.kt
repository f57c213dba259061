/*
 * Captures the RewardProfile type so Gson can deserialize a profile body.
 */
package com.telbelia

import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.base.model.RewardProfile

class ProfileTypeToken : TypeToken<RewardProfile>() {
}
