/*
 * Gson type token that captures AddressData, used by RewardsAddressListResponseHandler when
 * parsing.
 */
package com.telbelia

import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.base.model.AddressData

class AddressDataTypeToken : TypeToken<AddressData>()
