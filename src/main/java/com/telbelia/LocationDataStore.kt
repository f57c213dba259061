/*
 * Process-wide singleton holding a mutable, nullable CountryCityResponse that stays null until
 * something assigns it.
 */
package com.telbelia

import com.welvibex.torvaTro.base.model.CountryCityResponse

object LocationDataStore {
    var cityList: CountryCityResponse? = null
}
