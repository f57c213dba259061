/*
 * Process-wide holder for the cart being shared and its attached files, quotes and easy labels.
 */
package com.welvibex.torvaTro.projects.share

import com.welvibex.torvaTro.base.model.Cart
import com.welvibex.torvaTro.base.model.CartUserFile
import com.welvibex.torvaTro.base.model.EasyLabel
import com.welvibex.torvaTro.base.model.ProjectQuote

object ShareCartData {
    var cart: Cart? = null
    var userFiles: List<CartUserFile>? = null
    var quotes: List<ProjectQuote>? = null
    var easyLabels: List<EasyLabel>? = null
    /**
     * Replaces all four values at once, so they always come from the same call.
     */
    fun init(cart: Cart,
             userFiles: List<CartUserFile>,
             quotes: List<ProjectQuote>,
             easyLabels: List<EasyLabel>) {
        this.cart = cart
        this.userFiles = userFiles
        this.quotes = quotes
        this.easyLabels = easyLabels
    }
    /**
     * Resets every field to null, and readers must then handle null exactly as they do before
     * init.
     */
    fun clear(){
        cart = null
        userFiles = null
        quotes = null
        easyLabels = null
    }
}
