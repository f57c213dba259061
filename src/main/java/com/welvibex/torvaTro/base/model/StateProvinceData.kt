package com.welvibex.torvaTro.base.model

/**
 * <b>StateProvinceData</b>
 *
 * Model class to store the State/Province data.
 */
class StateProvinceData {

    var countryCode: String? = null

    /**
     * Both fields stay null when the JSON omits them, so callers must check.
     */
    var data: List<StateProvince>? = null
}
