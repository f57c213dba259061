/*
 * Holds one function entry: its fixed id and id, quantity, price and a list of detail objects, as
 * a Serializable bean with private fields. Defaults differ by field: the ids and quantity start
 * null, price starts at BigDecimal zero, and details starts as an empty list.
 */
package com.valvador.emq.activity.overview.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class RoomFunctionMeaJsonResponse implements Serializable {

    /**
     * Function code.
     */
    private String functionFixedId = null;

    private String functionId =null;

    /**
     * Quantity.
     */
    private Integer quantity = null;

    /**
     * Price.
     */
    private BigDecimal price = new BigDecimal(0);

    /**
     * Function details.
     */
    private List<FunctionDetailMeaJsonResponse> details = new ArrayList<FunctionDetailMeaJsonResponse>();

    public String getFunctionFixedId() {
        return functionFixedId;
    }

    public void setFunctionFixedId(String functionFixedId) {
        this.functionFixedId = functionFixedId;
    }

    public String getFunctionId() {
        return functionId;
    }

    public void setFunctionId(String functionId) {
        this.functionId = functionId;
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

    /**
     * Accepts null, which replaces the zero default, so any later arithmetic on getPrice must
     * allow for a null value.
     */
    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    /**
     * Returns the live list, so callers can add details without calling the setter.
     */
    public List<FunctionDetailMeaJsonResponse> getDetails() {
        return details;
    }

    public void setDetails(List<FunctionDetailMeaJsonResponse> details) {
        this.details = details;
    }

}
