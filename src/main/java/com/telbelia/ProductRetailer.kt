/*
 * Holds one product entry mapped through Gson serialized names.
 */
package com.telbelia

import com.google.gson.annotations.SerializedName

data class ProductRetailer(
  @SerializedName("ProductId")
  val productId: String,
  @SerializedName("StockLevel")
  val stockLevel: Int,
  @SerializedName("QuantityRequested")
  private val quantityInStock: Int = 0,
  @SerializedName("Quantity")
  private val quantityOutOfStock: Int = 0,
){
  /**
   * Sums the two private counts, so QuantityRequested 2 and Quantity 3 give 5.
   */
  val quantity: Int get() = quantityInStock + quantityOutOfStock
}
