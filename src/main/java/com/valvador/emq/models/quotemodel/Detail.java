/*
 * One service-document line made of a reference, a description, a quantity and a price, all stored
 * as text.
 */
package com.valvador.emq.models.quotemodel;

/**
 * One labour or misc line of the service document.
 */
public class Detail {
    private String reference;
    private String description;
    /**
     * Quantity and price are strings, so a line total needs both parsed first, with null or empty
     * values handled before parsing.
     */
    private String quantity;
    private String price;

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
