/*
 * Account record with a required id, an optional name and an address.
 */
package com.welvibex.torvaTro.base.model

data class TrainingAccountInformation(
    val id: String, val name: String?,
    val address: TrainingAccountAddress
){
    /**
     * Joins id, name and city with " - "; a null name prints as the word null.
     */
    override fun toString() = "$id - $name - ${address.city}"
}
