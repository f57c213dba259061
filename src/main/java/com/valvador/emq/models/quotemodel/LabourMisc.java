package com.valvador.emq.models.quotemodel;

import java.util.ArrayList;

/**
 * Labour or misc lines of the service document, with their discount.
 */
public class LabourMisc {
    private ArrayList<Detail> details;
    private String discount;

    public ArrayList<Detail> getDetails() {
        return details;
    }

    public void setDetails(ArrayList<Detail> details) {
        this.details = details;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }
}
