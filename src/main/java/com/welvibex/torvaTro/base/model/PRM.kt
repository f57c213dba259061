/*
 * Pairs an optional type and brand, which are compared and hashed together.
 */
package com.welvibex.torvaTro.base.model

data class PRM(
    var type: String?,
    var brand: String?,
) {
    override fun hashCode(): Int {
        var result = type.hashCode()
        // Multiplying by 31 makes the hash depend on order, so swapping type and brand usually
        // changes it.
        result = 31 * result + brand.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean = this === other ||
        other is PRM &&
        type == other.type &&
        brand == other.brand

    override fun toString(): String = "PRM(type=$type, " +
        "brand=$brand)"
}
