/*
 * Describes a country and its StateData list, with every field defaulting to an empty string or
 * list.
 */
package com.welvibex.torvaTro.base.model

class AlmCountryData(
    val _id: String = "",
    val countryCode: String = "",
    val countryName: String = "",
    val states: List<StateData> = emptyList()
) {

    class StateData(
        val stateId: String = "",
        val stateLabel: String = ""
    )
}
