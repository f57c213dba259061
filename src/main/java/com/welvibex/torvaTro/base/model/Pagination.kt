/*
 * Records a page's number, size and total record count, any of which may be null, with value
 * equality over all three.
 */
package com.welvibex.torvaTro.base.model

data class Pagination(
    val pageNumber: Int?,
    val pageSize: Int?,
    val totalRecords: Int?
)
{override fun hashCode(): Int {
    // A null Int hashes to zero, and each step folds in by 31, so (1, 2, 3) gives (31*1+2)*31+3 =
    // 1026.
    var result = pageNumber.hashCode()
    result = 31 * result + pageSize.hashCode()
    result = 31 * result + totalRecords.hashCode()
    return result
}

    override fun equals(other: Any?): Boolean = this === other ||
            other is Pagination &&
            pageNumber == other.pageNumber &&
            pageSize == other.pageSize &&
            totalRecords == other.totalRecords

    override fun toString(): String = "Pagination(" +
            "pageNumber=$pageNumber, " +
            "pageSize=$pageSize, " +
            "totalRecords=$totalRecords)"
}
