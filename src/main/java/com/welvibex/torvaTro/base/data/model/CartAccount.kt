/*
 * Summary of an account attached to a cart, mapped to JSON and filled from an Account's id,
 * company name, and address city and country.
 */
package com.welvibex.torvaTro.base.data.model

import com.google.api.client.json.GenericJson
import com.google.api.client.util.Key
import com.welvibex.torvaTro.base.model.Account

class CartAccount() : GenericJson() {
    @Key
    var assetAccountId: String? = " "         // account id

    @Key
    var companyName: String? = null     // account company name

    @Key
    var city: String? = null     // account city name

    @Key
    var country: String? = null      // account country name

    constructor(account: Account) : this() {
        this.assetAccountId = account._id
        this.companyName = account.companyName
        // A null address leaves both city and country null.
        this.city = account.address?.city
        this.country = account.address?.country
    }
}
