/*
 * Describes one node of a product hierarchy tree read from JSON, with its child nodes nested in
 * subNodes, so a whole subtree is one object graph. isExpanded and indentationLevel sit beside the
 * data as mutable fields, starting collapsed at level 0, the value of BASE_INDENTATION_LEVEL.
 */
package com.welvibex.torvaTro.base.model

import com.google.gson.annotations.SerializedName

/**
 * A node in the product hierarchy tree.
 */
class ProductHierarchyNode {
    companion object {
        const val BASE_INDENTATION_LEVEL = 0
    }

    /**
     * Builds a node that holds only the given _id.
     */
    constructor(id: String) : this() {
        _id = id
    }

    constructor() {}

    var name = ""
    var subNodes: List<ProductHierarchyNode>? = null

    //node identifier
    @SerializedName("oid")
    var nodeId = ""
    var _kmd: KinveyMetaData? = null
    var _id = ""

    var visible: Boolean? = null
    var rangeId = ""
    var hasDocument: Boolean? = null
    var hasRichText: Boolean = false
    var hasProduct: Boolean = false
    var hasConfigurable: Boolean? = null
    var isExpanded = false
    var indentationLevel = 0
}
