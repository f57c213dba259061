/*
 * Holds the optional inputs of a product-list query: node, filter selections, paging, commercial
 * references, search text, reference prefix and city. It overrides toString, equals and hashCode
 * so that the commercialReference array is compared by its elements rather than by instance
 * identity. The other fields rely on their own equals and hashCode.
 */
package com.telbelia

import com.welvibex.torvaTro.product.list.filter.model.FilterSelection

/**
 * eshopCityName is the only var and takes part in equals and hashCode, so changing it after the
 * request is stored in a hash set or used as a map key makes that entry unreachable.
 */
data class ProductListRequest(val nodeOid: String? = null,
                              val filters: List<FilterSelection>? = null,
                              val limit: Int? = null,
                              val skip: Int? = null,
                              val commercialReference: Array<String>? = null,
                              val searchString: String? = null,
                              val productComRefStart: String? = null,
                              var eshopCityName: String? = null) {
    override fun toString(): String {
        // joinToString prints the elements of the list and the array, so a null field shows as
        // "null" while an empty one shows as nothing.
        return "ProductListRequest { nodeOid: $nodeOid, filters: ${filters?.joinToString(",")},limit: $limit,skip: $skip, commercialReference: ${commercialReference?.joinToString(",")}, searchString: $searchString, productComRefStart: $productComRefStart " +
                ", eshopCityName: $eshopCityName}"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ProductListRequest

        if (nodeOid != other.nodeOid) return false
        if (filters != other.filters) return false
        if (limit != other.limit) return false
        if (skip != other.skip) return false
        // Two null arrays count as equal. Two separate arrays such as ["A","B"] and ["A","B"] also
        // count as equal through contentEquals, which plain != on arrays would reject.
        if (commercialReference != null) {
            if (other.commercialReference == null) return false
            if (!commercialReference.contentEquals(other.commercialReference)) return false
        } else if (other.commercialReference != null) return false
        if (searchString != other.searchString) return false
        if (productComRefStart != other.productComRefStart) return false
        if (eshopCityName != other.eshopCityName) return false

        return true
    }

    override fun hashCode(): Int {
        var result = nodeOid?.hashCode() ?: 0
        result = 31 * result + (filters?.hashCode() ?: 0)
        // An Int adds its own value and null adds 0, so limit = null and limit = 0 give the same
        // hash while equals still tells them apart.
        result = 31 * result + (limit ?: 0)
        result = 31 * result + (skip ?: 0)
        // contentHashCode matches the contentEquals check above, so equal requests always produce
        // equal hashes.
        result = 31 * result + (commercialReference?.contentHashCode() ?: 0)
        result = 31 * result + (searchString?.hashCode() ?: 0)
        result = 31 * result + (productComRefStart?.hashCode() ?: 0)
        result = 31 * result + (eshopCityName?.hashCode() ?: 0)
        return result
    }
}
