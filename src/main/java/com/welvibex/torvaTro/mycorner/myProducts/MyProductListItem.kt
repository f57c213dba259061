/*
 * Common shape of products and ranges, so that one adapter list can hold and sort both.
 */
package com.welvibex.torvaTro.mycorner.myProducts

interface MyProductListItem {
	
	val picture: String?
	val title: String
	val description: String?
	val price: String?
	val lastModifiedDate: String?
	val isProduct: Boolean
	val globalStatusCode: String?
	
}
