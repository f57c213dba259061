/*
 * Describes one reference line of a gang: its reference codes, quantity, bomDesc and overview
 * texts, price and detail type. It is a Serializable bean whose private fields are reached only
 * through getters and setters. Every field starts null, including quantity and price, so callers
 * must check before unboxing or doing arithmetic.
 */
package com.valvador.emq.activity.overview.model;

import java.io.Serializable;
import java.math.BigDecimal;

public class GangReferenceMeaJsonResponse implements Serializable {

    private String reference;

    private String additionalReference;

    private Integer quantity;

    private String bomDesc;

    private String overviewDesc;

    /**
     * Kept as BigDecimal so decimal arithmetic stays exact; it is null until setPrice is called.
     */
    private BigDecimal price;

    private FunctionDetailType detailType;

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public String getAdditionalReference() {
        return additionalReference;
    }

    public void setAdditionalReference(String additionalReference) {
        this.additionalReference = additionalReference;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public String getBomDesc() {
        return bomDesc;
    }

    public void setBomDesc(String bomDesc) {
        this.bomDesc = bomDesc;
    }

    public String getOverviewDesc() {
        return overviewDesc;
    }

    public void setOverviewDesc(String overviewDesc) {
        this.overviewDesc = overviewDesc;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public FunctionDetailType getDetailType() {
        return detailType;
    }

    public void setDetailType(FunctionDetailType detailType) {
        this.detailType = detailType;
    }

}
