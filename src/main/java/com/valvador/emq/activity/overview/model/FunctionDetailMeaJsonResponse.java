/*
 * Serializable holder for one part line of a wiring device: its reference, part type, quantity,
 * price and attached data, each read and written through plain accessors with no checks.
 */
package com.valvador.emq.activity.overview.model;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * One part (function, frame, box...) of a wiring device in the overview.
 */
public class FunctionDetailMeaJsonResponse implements Serializable {
    private String reference;
    private FunctionDetailType detailType;
    /**
     * A boxed Integer, so an unset quantity stays null and must be checked before unboxing.
     */
    private Integer quantity;
    /**
     * BigDecimal keeps the price exact for money arithmetic; it is also null until set.
     */
    private BigDecimal price;
    private FunctionDataResponse data;

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public FunctionDetailType getDetailType() {
        return detailType;
    }

    public void setDetailType(FunctionDetailType detailType) {
        this.detailType = detailType;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public FunctionDataResponse getData() {
        return data;
    }

    public void setData(FunctionDataResponse data) {
        this.data = data;
    }
}
