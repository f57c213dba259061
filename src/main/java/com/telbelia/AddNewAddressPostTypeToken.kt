/*
 * Gson type token that captures RewardsApiResponseFormat for parsing JSON responses.
 */
package com.telbelia

import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.base.model.RewardsApiResponseFormat

class AddNewAddressPostTypeToken : TypeToken<RewardsApiResponseFormat>() {}
