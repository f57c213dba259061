/*
 * Mutable holder for a reference, a label count, a description and a double price.
 */
package com.valvador.emq.activity.overview.model;

public class ResultModel {
    public String reference;
    public int numberOfLabels;
    public String bomDesc;
    public double price;

    public ResultModel() {

    }

}
