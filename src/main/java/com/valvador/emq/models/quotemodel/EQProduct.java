/*
 * A quote's product reference with its price and quantity, read and written by Gson under the JSON
 * key named in each annotation.
 */
package com.valvador.emq.models.quotemodel;

import com.google.gson.annotations.SerializedName;

/**
 * A priced commercial reference of a quote.
 */
public class EQProduct {
    @SerializedName("reference")
    private String reference;
    /**
     * Price and quantity are strings here, and any parsing is left to the caller.
     */
    @SerializedName("price")
    private String price;
    @SerializedName("quantity")
    private String quantity;

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }
}
