package com.se.module.sesupport.model.phonecall

/**
 * Data model for storing information on customer care center in a country
 */
class CountryCustomerCareCenter(
    val countryCode: String,
    val customerCareCenters: List<CustomerCareCenter>
) {

    /**
     * Nested centers print through their own toString, so the output forms a nested block.
     */
    override fun toString(): String {
        var string = "{\n"
        string += "countryCode : $countryCode,\n"
        string += "customerCareCenters : $customerCareCenters \n"
        string += "}"
        return string
    }
}
