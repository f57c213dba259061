/*
 * Keeps List<Retailer> intact at runtime so Gson can deserialize retailers.
 */
package com.telbelia

import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.base.model.Retailer

class RetailersTypeToken : TypeToken<List<Retailer>>() {
}
