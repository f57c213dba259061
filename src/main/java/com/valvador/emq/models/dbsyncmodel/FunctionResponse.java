/*
 * Exposes two ids, a price and a list of detail entries through getters only. No code here assigns
 * the fields beyond their start values: null ids, zero price, empty details.
 */
package com.valvador.emq.models.dbsyncmodel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class FunctionResponse {
    private String functionFixedId = null;
    private String functionId = null;
    /**
     * Starts at zero rather than null, so getPrice() can be used in BigDecimal arithmetic without
     * a null check.
     */
    private BigDecimal price = new BigDecimal(0);
    private List<FunctionDetailResponse> details = new ArrayList<FunctionDetailResponse>();;

    public String getFunctionFixedId() {
        return functionFixedId;
    }

    public String getFunctionId() {
        return functionId;
    }

    public List<FunctionDetailResponse> getDetails() {
        return details;
    }

    public BigDecimal getPrice() {
        return price;
    }
}
