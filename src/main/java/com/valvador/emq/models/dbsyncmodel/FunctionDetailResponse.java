/*
 * Describes one part of a device: a reference, a FunctionDetailType, a quantity and nested
 * FunctionDataResponse data. The class is Serializable, so the nested objects must also be
 * serializable when it is written.
 */
package com.valvador.emq.models.dbsyncmodel;

import java.io.Serializable;

/**
 * One part (function, frame, box...) of a wiring device in the range data.
 */
public class FunctionDetailResponse implements Serializable {
    private String reference;
    private FunctionDetailType detailType;
    /**
     * This is an Integer, so it is null when absent, and unboxing it into int arithmetic would
     * then throw.
     */
    private Integer quantity;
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

    public FunctionDataResponse getData() {
        return data;
    }

    public void setData(FunctionDataResponse data) {
        this.data = data;
    }
}
