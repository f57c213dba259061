/*
 * Copies id, label, description and checked from each CorePurpose into a Purpose, keeping list
 * order.
 */
package com.se.module.seconsent.models

fun List<CorePurpose>.toPurposes() : ArrayList<Purpose> {
    val results = ArrayList<Purpose>()
    forEach{
        results.add(Purpose(it.id,it.label,it.description,it.checked))
    }
    return results
}
