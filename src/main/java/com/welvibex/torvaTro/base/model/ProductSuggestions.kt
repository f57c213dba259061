/*
 * Holds one product suggestion record as sixteen mutable string fields.
 */
package com.welvibex.torvaTro.base.model

/**
 * Every field, including the time fields, is a non-null String, so equals and copy treat all
 * sixteen as text.
 */
data class ProductSuggestions (

     var _batchid: String,
     var _collection: String,
     var _id: String,
     var businessUnit: String,
     var businessUnitName: String,
     var catalogNumber: String,
     var combinedNumbers: String,
     var creationTime: String,
     var indexedTime: String,
     var language : String,
     var lastModTime: String,
     var name: String,
     var productNumber: String,
     var source: String,
     var storeId: String,
     var pictureUrl: String
)
