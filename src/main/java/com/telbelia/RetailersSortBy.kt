/*
 * Lists the retailer sort orders, each carrying its lowercase string value.
 */
package com.telbelia

enum class RetailersSortBy(val type:String){
    NAME("name"),
    ZIP_CODE("zipcode"),
    DISTANCE("distance")
}
