/*
 * Supplies GreenPremium as the target type that GreenPremiumResponseConsumer hands to Gson.
 */
package com.telbelia

import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.base.model.GreenPremium

class GreenPremiumTypeToken : TypeToken<GreenPremium>()
