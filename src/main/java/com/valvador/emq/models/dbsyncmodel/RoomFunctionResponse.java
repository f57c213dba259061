/*
 * Serializable line item for one function in a room: fixed and plain ids, a quantity, a
 * single-function flag, a price and a list of detail entries. Both constructors are private, so
 * only code inside this class can call them directly; after construction every field can be
 * changed through its public setter.
 */
package com.valvador.emq.models.dbsyncmodel;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class RoomFunctionResponse implements Serializable {

    private String functionFixedId = null;
    private String functionId = null;
    /**
     * An Integer that stays null until set, while the private constructor takes an int and boxes
     * it.
     */
    private Integer quantity = null;
    private boolean isSingleFunction;
    private BigDecimal price;

    private List<FunctionDetailResponse> details;

    /**
     * Defaults are not single-function, price zero with scale 0, and an empty detail list.
     */
    private RoomFunctionResponse(){
        this.isSingleFunction = false;
        this.price = new BigDecimal(0);
        this.details = new ArrayList<>();
    }

    /**
     * Calls this() first so the defaults apply, then overwrites price and details with the values
     * from the given response; if those are null, the defaults are lost. The detail list reference
     * is shared with the response, not copied.
     */
    private RoomFunctionResponse(FunctionResponse response, int quantity){
        this();
        this.functionFixedId = response.getFunctionFixedId();
        this.functionId = response.getFunctionId();
        this.price = response.getPrice();
        this.quantity = quantity;
        this.details = response.getDetails();
    }

    public boolean isSingleFunction() {
        return isSingleFunction;
    }

    public void setSingleFunction(boolean singleFunction) {
        isSingleFunction = singleFunction;
    }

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

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public List<FunctionDetailResponse> getDetails() {
        return details;
    }

    public void setDetails(List<FunctionDetailResponse> details) {
        this.details = details;
    }
}
