/*
 * Groups three feature settings, any of which may be null.
 */
package com.welvibex.torvaTro.base.model

data class Features(
       var reward: Reward?,
       var uploadInvoice: Field?,
       var autoEarn: Field?
)
