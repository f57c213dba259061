/*
 * Holds one project's record: identifiers, owner, editable title, timestamps, files, custom
 * fields, configurations, client details and cart products, which default to empty.
 */
package com.welvibex.torvaTro.base.model

import java.util.ArrayList

data class ProjectBrick(
    val id: String,
    val ownerId: String,
    var title: String,
    val dateCreated: Long,
    val dateUpdated: Long,
    val files: ArrayList<CartFile>,
    val customFieldsMap: CustomFieldsMap,
    val appId: String,
    val configurations: ArrayList<Configurations>,
    val clientDetails: SPIMClientDetails,
    val cartProducts: ArrayList<CartProduct> = arrayListOf()
)
