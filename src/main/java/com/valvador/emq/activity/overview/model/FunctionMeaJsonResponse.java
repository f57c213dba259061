/*
 * Plain holder for one function's two ids, a single-function flag, a price and a detail list, with
 * getters and a toString that prints every field.
 */
package com.valvador.emq.activity.overview.model;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class FunctionMeaJsonResponse {

    public String functionFixedId = null;
    public String functionId = null;

    public Boolean isSingleFunction = false;
    /**
     * price starts at zero as a BigDecimal and details as an empty list, so the getters return
     * non-null values until a field is set to null.
     */
    public BigDecimal price = new BigDecimal(0);
    public List<FunctionDetailMeaJsonResponse> details = new ArrayList<>();


    public String getFunctionFixedId() {
        return functionFixedId;
    }

    public String getFunctionId() {
        return functionId;
    }

    public List<FunctionDetailMeaJsonResponse> getDetails() {
        return details;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public Boolean isSingleFunction() {
        return isSingleFunction;
    }

    @Override
    public String toString() {
        // details is printed through List.toString, which calls each element's toString.
        return "FunctionResponse{" +
                "functionFixedId='" + functionFixedId + '\'' +
                ", functionId='" + functionId + '\'' +
                ", isSingleFunction=" + isSingleFunction +
                ", price=" + price +
                ", details=" + details +
                '}';
    }
}
