/*
 * Names RewardsApiResponseFormat as the Gson target for address-update responses.
 */
package com.telbelia

import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.base.model.RewardsApiResponseFormat

class UpdateAddressTypeToken: TypeToken<RewardsApiResponseFormat>()
