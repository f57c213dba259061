/*
 * Describes one reference within a gang: its reference text, a FunctionDetailType, a quantity,
 * bill-of-materials and overview descriptions, and a BigDecimal price. Each field has a plain
 * getter and setter, and none has a preset value.
 */
package com.valvador.emq.models.dbsyncmodel;

import java.io.Serializable;
import java.math.BigDecimal;

public class GangReferenceResponse implements Serializable{
    private String reference;
    private FunctionDetailType detailType;
    /**
     * A boxed Integer that is null until set, so unboxing it into an int before setQuantity has
     * run throws NullPointerException.
     */
    private Integer quantity;
    private String bomDesc;
    private String overviewDesc;
    /**
     * Unlike FunctionResponse's price, this starts as null, so arithmetic on getPrice() needs a
     * null check first.
     */
    private BigDecimal price;

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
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

    /**
     * Returns one of the FunctionDetailType constants, or null when no type has been set.
     */
    public FunctionDetailType getDetailType() {
        return detailType;
    }

    public void setDetailType(FunctionDetailType detailType) {
        this.detailType = detailType;
    }
}
